/*
 * Bundles a todayIncome amount with a nested DealerStatsBean that holds a set of per-dealer
 * totals, all as plain mutable data. todayIncome and the first five bean fields start at 0 or 0.0.
 * The remaining Double fields start null, and the two int fields start at 0 as primitives. The
 * outer object's dealerStats is null until setDealerStats is called, so callers must check it for
 * null before reading nested values.
 */
package com.dratalin.dratalin_purchase.entity;

public class IncomeManageEntity {
    /**
     * Null until set. getDealerStats returns the stored bean itself, so edits to that bean change
     * what this object holds.
     */
    private DealerStatsBean dealerStats;
    /**
     * Defaults to 0.0, so an unset value reads as zero rather than null.
     */
    private Double todayIncome = 0.0;

    public DealerStatsBean getDealerStats() {
        return dealerStats;
    }

    public void setDealerStats(DealerStatsBean dealerStats) {
        this.dealerStats = dealerStats;
    }

    public Double getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(Double todayIncome) {
        this.todayIncome = todayIncome;
    }

    /**
     * Groups dealer totals. Nothing here computes one field from another; for example,
     * avaliable_amount is not derived from the settled or withdrawal figures.
     */
    public static class DealerStatsBean {

        /**
         * dealer_id and the four income fields below it start at 0 or 0.0, so they read as zero
         * until set.
         */
        private Integer dealer_id = 0;
        private Double avaliable_amount = 0.0;
        private Double withdrawals_income = 0.0;
        private Double withdrawalling_income = 0.0;
        private Double tobe_settle_income = 0.0;
        private Double settled_income = 0.0;
        /**
         * version and stock_purchase are primitive ints: they start at 0 and cannot be null,
         * unlike the Double fields around them.
         */
        private int version;
        /**
         * goods_sale, ip_sale, vip_sale, credit_sales_amount and the two tobe_ fields have no
         * default, so their getters return null until set.
         */
        private Double goods_sale;
        private Double ip_sale;
        private Double vip_sale;
        private Double credit_sales_amount;
        private int stock_purchase;
        private Double tobe_goods_sale;
        private Double tobe_ip_sale;

        public Double getAvaliable_amount() {
            return avaliable_amount;
        }

        public void setAvaliable_amount(Double avaliable_amount) {
            this.avaliable_amount = avaliable_amount;
        }

        public Double getWithdrawals_income() {
            return withdrawals_income;
        }

        public void setWithdrawals_income(Double withdrawals_income) {
            this.withdrawals_income = withdrawals_income;
        }

        public Double getWithdrawalling_income() {
            return withdrawalling_income;
        }

        public void setWithdrawalling_income(Double withdrawalling_income) {
            this.withdrawalling_income = withdrawalling_income;
        }

        public Double getTobe_settle_income() {
            return tobe_settle_income;
        }

        public void setTobe_settle_income(Double tobe_settle_income) {
            this.tobe_settle_income = tobe_settle_income;
        }

        public void setDealer_id(Integer dealer_id) {
            this.dealer_id = dealer_id;
        }

        public Double getSettled_income() {
            return settled_income;
        }

        public void setSettled_income(Double settled_income) {
            this.settled_income = settled_income;
        }

        public Double getVip_sale() {
            return vip_sale;
        }

        public void setVip_sale(Double vip_sale) {
            this.vip_sale = vip_sale;
        }

        public Double getTobe_goods_sale() {
            return tobe_goods_sale;
        }

        public void setTobe_goods_sale(Double tobe_goods_sale) {
            this.tobe_goods_sale = tobe_goods_sale;
        }

        public Double getGoods_sale() {
            return goods_sale;
        }

        public void setGoods_sale(Double goods_sale) {
            this.goods_sale = goods_sale;
        }

        public Double getTobe_ip_sale() {
            return tobe_ip_sale;
        }

        public void setTobe_ip_sale(Double tobe_ip_sale) {
            this.tobe_ip_sale = tobe_ip_sale;
        }

        public Double getIp_sale() {
            return ip_sale;
        }

        public void setIp_sale(Double ip_sale) {
            this.ip_sale = ip_sale;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getStock_purchase() {
            return stock_purchase;
        }

        public void setStock_purchase(int stock_purchase) {
            this.stock_purchase = stock_purchase;
        }

        public Double getCredit_sales_amount() {
            return credit_sales_amount;
        }

        public void setCredit_sales_amount(Double credit_sales_amount) {
            this.credit_sales_amount = credit_sales_amount;
        }

    }
}
