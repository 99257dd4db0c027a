/*
 * Holds dealer configuration as plain data: ten String settings covering a level-3 stock award,
 * two gift-VIP purchase rules, a VIP-payment commission rate and six referrer-level gains, plus
 * five Double amounts for level money and stock purchases. Every field has a simple getter and
 * setter with no parsing, range check or derived value. The String settings therefore reach
 * callers as raw text and must be parsed before use, while the Double amounts start at 0.0, so an
 * untouched instance reads zero there and null for the text settings.
 */
package com.dratalin.dratalin_purchase.entity;

public class DealerConfigEntity {

    /**
     * Null until set; kept as text, so it must be parsed before any arithmetic.
     */
    private String dealerlvl3_stcok_award;

    private String buy_ipgoods_gift_vip;
    private String gift_vip_buy_ipgoods;
    /**
     * Shares its name with the field in ComfirmOrderEntity.ConfigBean, but it is a separate field,
     * and setting one never changes the other.
     */
    private String rateOfVipPaymentAsCommission;
    /**
     * The six gain fields follow the pattern lvlX_referrer_lvlY for the pairs 1/1, 2/1, 3/1, 2/2,
     * 3/2 and 3/3; no pair has Y above X, so a lookup for such a pair has no field to read.
     */
    private String lvl1_referrer_lvl1_gain;
    private String lvl2_referrer_lvl1_gain;
    private String lvl3_referrer_lvl1_gain;
    private String lvl2_referrer_lvl2_gain;
    private String lvl3_referrer_lvl2_gain;
    private String lvl3_referrer_lvl3_gain;

    public String getBuy_ipgoods_gift_vip() {
        return buy_ipgoods_gift_vip;
    }

    public void setBuy_ipgoods_gift_vip(String buy_ipgoods_gift_vip) {
        this.buy_ipgoods_gift_vip = buy_ipgoods_gift_vip;
    }

    public String getGift_vip_buy_ipgoods() {
        return gift_vip_buy_ipgoods;
    }

    public void setGift_vip_buy_ipgoods(String gift_vip_buy_ipgoods) {
        this.gift_vip_buy_ipgoods = gift_vip_buy_ipgoods;
    }

    public String getRateOfVipPaymentAsCommission() {
        return rateOfVipPaymentAsCommission;
    }

    public void setRateOfVipPaymentAsCommission(String rateOfVipPaymentAsCommission) {
        this.rateOfVipPaymentAsCommission = rateOfVipPaymentAsCommission;
    }

    public String getDealerlvl3_stcok_award() {
        return dealerlvl3_stcok_award;
    }

    public void setDealerlvl3_stcok_award(String dealerlvl3_stcok_award) {
        this.dealerlvl3_stcok_award = dealerlvl3_stcok_award;
    }

    /**
     * These getters return boxed Double, so after setDealer_lvl1_money(null), the assignment
     * double d = getDealer_lvl1_money() throws NullPointerException on unboxing.
     */
    public Double getDealer_lvl1_money() {
        return dealer_lvl1_money;
    }

    public void setDealer_lvl1_money(Double dealer_lvl1_money) {
        this.dealer_lvl1_money = dealer_lvl1_money;
    }

    public Double getDealer_lvl2_money() {
        return dealer_lvl2_money;
    }

    public void setDealer_lvl2_money(Double dealer_lvl2_money) {
        this.dealer_lvl2_money = dealer_lvl2_money;
    }

    public Double getDealer_lvl3_money() {
        return dealer_lvl3_money;
    }

    public void setDealer_lvl3_money(Double dealer_lvl3_money) {
        this.dealer_lvl3_money = dealer_lvl3_money;
    }

    /**
     * The stock-purchase amounts exist only for levels 2 and 3; there is no level-1 counterpart in
     * this class.
     */
    public Double getDealer_lvl2_stockPuchase() {
        return dealer_lvl2_stockPuchase;
    }

    public void setDealer_lvl2_stockPuchase(Double dealer_lvl2_stockPuchase) {
        this.dealer_lvl2_stockPuchase = dealer_lvl2_stockPuchase;
    }

    public Double getDealer_lvl3_stockPuchase() {
        return dealer_lvl3_stockPuchase;
    }

    public void setDealer_lvl3_stockPuchase(Double dealer_lvl3_stockPuchase) {
        this.dealer_lvl3_stockPuchase = dealer_lvl3_stockPuchase;
    }

    /**
     * Declared after the accessors that use them; each starts at 0.0, so reading an untouched
     * instance gives zero rather than null.
     */
    private Double dealer_lvl1_money=0.0;
    private Double dealer_lvl2_money=0.0;
    private Double dealer_lvl3_money=0.0;
    private Double dealer_lvl2_stockPuchase=0.0;
    private Double dealer_lvl3_stockPuchase=0.0;

    /**
     * Returns the text exactly as stored, e.g. "0.1", with no parsing, trimming or null default.
     */
    public String getLvl1_referrer_lvl1_gain() {
        return lvl1_referrer_lvl1_gain;
    }

    public void setLvl1_referrer_lvl1_gain(String lvl1_referrer_lvl1_gain) {
        this.lvl1_referrer_lvl1_gain = lvl1_referrer_lvl1_gain;
    }

    public String getLvl2_referrer_lvl1_gain() {
        return lvl2_referrer_lvl1_gain;
    }

    public void setLvl2_referrer_lvl1_gain(String lvl2_referrer_lvl1_gain) {
        this.lvl2_referrer_lvl1_gain = lvl2_referrer_lvl1_gain;
    }

    public String getLvl3_referrer_lvl1_gain() {
        return lvl3_referrer_lvl1_gain;
    }

    public void setLvl3_referrer_lvl1_gain(String lvl3_referrer_lvl1_gain) {
        this.lvl3_referrer_lvl1_gain = lvl3_referrer_lvl1_gain;
    }

    public String getLvl2_referrer_lvl2_gain() {
        return lvl2_referrer_lvl2_gain;
    }

    public void setLvl2_referrer_lvl2_gain(String lvl2_referrer_lvl2_gain) {
        this.lvl2_referrer_lvl2_gain = lvl2_referrer_lvl2_gain;
    }

    public String getLvl3_referrer_lvl2_gain() {
        return lvl3_referrer_lvl2_gain;
    }

    public void setLvl3_referrer_lvl2_gain(String lvl3_referrer_lvl2_gain) {
        this.lvl3_referrer_lvl2_gain = lvl3_referrer_lvl2_gain;
    }

    public String getLvl3_referrer_lvl3_gain() {
        return lvl3_referrer_lvl3_gain;
    }

    public void setLvl3_referrer_lvl3_gain(String lvl3_referrer_lvl3_gain) {
        this.lvl3_referrer_lvl3_gain = lvl3_referrer_lvl3_gain;
    }
}
