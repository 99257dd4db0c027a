/*
 * Holds system settings whose one field is the VIP order configuration, which lives in a static
 * nested bean. The outer object only wraps that bean reference. The bean carries three string
 * settings, a prices string, a gift deposit condition and twenty per-plan Integer values. Nothing
 * here parses, validates or derives a value: data goes in through setters and comes out through
 * getters unchanged, apart from the Integer-to-int unboxing in the numeric accessors.
 */
package com.dratalin.dratalin_purchase.entity;

public class SystemConfig {

    /**
     * Starts null and stays null until setVipOrderConfig is called; nothing in this class builds a
     * default bean, so callers must check it before reading any VIP setting.
     */
    private VipOrderConfigBean vipOrderConfig;

    /**
     * Returns the same bean instance that was set, not a copy, so changes made through it are seen
     * by every holder of this SystemConfig.
     */
    public VipOrderConfigBean getVipOrderConfig() {
        return vipOrderConfig;
    }

    public void setVipOrderConfig(VipOrderConfigBean vipOrderConfig) {
        this.vipOrderConfig = vipOrderConfig;
    }

    /**
     * Static, so it can be created on its own without an enclosing SystemConfig. Four plans (one
     * month, one season, half year and one year) each carry the same five values in the same
     * order: price, voucher, gift voucher, referer voucher and center profit, giving twenty
     * Integer fields.
     */
    public static class VipOrderConfigBean {

        //vip有效期
        private String exp_vip_days;
        //vip会过期提示的天数
        private String exp_remind_days;
        //注册之后是否赠送vip
        private String gift_vip_by_register;

        /**
         * Kept as an unparsed String next to the per-plan Integer prices below; this class never
         * links the two, so keeping them in step falls to whoever fills the bean. Like the three
         * string settings above it, it has no initializer and is null until set.
         */
        private String prices;

        //领取收货礼的礼包的条件
        private Integer gift_deposit_condition = 0;

        /**
         * Each numeric field is initialized to 0, so a freshly built bean reports 0 for any plan
         * value that was never set; because the setters take int, null cannot be stored through
         * them.
         */
        private Integer one_month_price = 0;
        private Integer one_month_voucher = 0;
        private Integer one_month_gift_voucher = 0;
        private Integer one_month_referer_voucher = 0;
        private Integer one_month_center_profit = 0;
        /**
         * Season group, with the same five values in the same order as the one-month group above.
         */
        private Integer one_season_price = 0;
        private Integer one_season_voucher = 0;
        private Integer one_season_gift_voucher = 0;
        private Integer one_season_referer_voucher = 0;
        private Integer one_season_center_profit = 0;
        /**
         * Half-year group, same layout as the groups above.
         */
        private Integer half_year_price = 0;
        private Integer half_year_voucher = 0;
        private Integer half_year_gift_voucher = 0;
        private Integer half_year_referer_voucher = 0;
        private Integer half_year_center_profit = 0;
        /**
         * One-year group, same layout; renaming any field here must be matched in its getter and
         * setter pair.
         */
        private Integer one_year_price = 0;
        private Integer one_year_voucher = 0;
        private Integer one_year_gift_voucher = 0;
        private Integer one_year_referer_voucher = 0;
        private Integer one_year_center_profit = 0;

        /**
         * The three String settings are returned exactly as stored, so a caller that wants a day
         * count must parse them and handle null or non-numeric text itself.
         */
        public String getExp_vip_days() {
            return exp_vip_days;
        }

        public void setExp_vip_days(String exp_vip_days) {
            this.exp_vip_days = exp_vip_days;
        }

        public String getExp_remind_days() {
            return exp_remind_days;
        }

        public void setExp_remind_days(String exp_remind_days) {
            this.exp_remind_days = exp_remind_days;
        }

        public String getGift_vip_by_register() {
            return gift_vip_by_register;
        }

        public void setGift_vip_by_register(String gift_vip_by_register) {
            this.gift_vip_by_register = gift_vip_by_register;
        }

        /**
         * Returns int by unboxing the Integer field, so the value is 0 unless set; every numeric
         * accessor below follows the same int-facing pattern.
         */
        public int getGift_deposit_condition() {
            return gift_deposit_condition;
        }

        public void setGift_deposit_condition(int gift_deposit_condition) {
            this.gift_deposit_condition = gift_deposit_condition;
        }

        /**
         * Plan accessors are one getter and one setter per field, named after the snake_case
         * field, so the bean property names are one_month_price, one_month_voucher and so on.
         */
        public int getOne_month_price() {
            return one_month_price;
        }

        public void setOne_month_price(int one_month_price) {
            this.one_month_price = one_month_price;
        }

        public int getOne_month_voucher() {
            return one_month_voucher;
        }

        public void setOne_month_voucher(int one_month_voucher) {
            this.one_month_voucher = one_month_voucher;
        }

        public int getOne_month_gift_voucher() {
            return one_month_gift_voucher;
        }

        public void setOne_month_gift_voucher(int one_month_gift_voucher) {
            this.one_month_gift_voucher = one_month_gift_voucher;
        }

        public int getOne_month_referer_voucher() {
            return one_month_referer_voucher;
        }

        public void setOne_month_referer_voucher(int one_month_referer_voucher) {
            this.one_month_referer_voucher = one_month_referer_voucher;
        }

        public int getOne_month_center_profit() {
            return one_month_center_profit;
        }

        public void setOne_month_center_profit(int one_month_center_profit) {
            this.one_month_center_profit = one_month_center_profit;
        }

        public int getOne_season_price() {
            return one_season_price;
        }

        public void setOne_season_price(int one_season_price) {
            this.one_season_price = one_season_price;
        }

        public int getOne_season_voucher() {
            return one_season_voucher;
        }

        public void setOne_season_voucher(int one_season_voucher) {
            this.one_season_voucher = one_season_voucher;
        }

        public int getOne_season_gift_voucher() {
            return one_season_gift_voucher;
        }

        public void setOne_season_gift_voucher(int one_season_gift_voucher) {
            this.one_season_gift_voucher = one_season_gift_voucher;
        }

        public int getOne_season_referer_voucher() {
            return one_season_referer_voucher;
        }

        public void setOne_season_referer_voucher(int one_season_referer_voucher) {
            this.one_season_referer_voucher = one_season_referer_voucher;
        }

        public int getOne_season_center_profit() {
            return one_season_center_profit;
        }

        public void setOne_season_center_profit(int one_season_center_profit) {
            this.one_season_center_profit = one_season_center_profit;
        }

        public int getHalf_year_price() {
            return half_year_price;
        }

        public void setHalf_year_price(int half_year_price) {
            this.half_year_price = half_year_price;
        }

        public int getHalf_year_voucher() {
            return half_year_voucher;
        }

        public void setHalf_year_voucher(int half_year_voucher) {
            this.half_year_voucher = half_year_voucher;
        }

        public int getHalf_year_gift_voucher() {
            return half_year_gift_voucher;
        }

        public void setHalf_year_gift_voucher(int half_year_gift_voucher) {
            this.half_year_gift_voucher = half_year_gift_voucher;
        }

        public int getHalf_year_referer_voucher() {
            return half_year_referer_voucher;
        }

        public void setHalf_year_referer_voucher(int half_year_referer_voucher) {
            this.half_year_referer_voucher = half_year_referer_voucher;
        }

        public int getHalf_year_center_profit() {
            return half_year_center_profit;
        }

        public void setHalf_year_center_profit(int half_year_center_profit) {
            this.half_year_center_profit = half_year_center_profit;
        }

        public int getOne_year_price() {
            return one_year_price;
        }

        public void setOne_year_price(int one_year_price) {
            this.one_year_price = one_year_price;
        }

        public int getOne_year_voucher() {
            return one_year_voucher;
        }

        public void setOne_year_voucher(int one_year_voucher) {
            this.one_year_voucher = one_year_voucher;
        }

        public int getOne_year_gift_voucher() {
            return one_year_gift_voucher;
        }

        public void setOne_year_gift_voucher(int one_year_gift_voucher) {
            this.one_year_gift_voucher = one_year_gift_voucher;
        }

        public int getOne_year_referer_voucher() {
            return one_year_referer_voucher;
        }

        public void setOne_year_referer_voucher(int one_year_referer_voucher) {
            this.one_year_referer_voucher = one_year_referer_voucher;
        }

        public int getOne_year_center_profit() {
            return one_year_center_profit;
        }

        public void setOne_year_center_profit(int one_year_center_profit) {
            this.one_year_center_profit = one_year_center_profit;
        }

        /**
         * Returns null until setPrices is called, unlike the numeric getters, which default to 0.
         */
        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }
    }
}
