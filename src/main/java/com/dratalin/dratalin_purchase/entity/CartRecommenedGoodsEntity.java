/*
 * Holds the display and pricing values of one goods entry as a mutable bean whose getters and
 * setters pass fields through unchanged. Most values, prices included, are kept as text and start
 * as null. The two vip fields are boxed Double values preset to 0.00, so they read as zero before
 * anything is set.
 */
package com.dratalin.dratalin_purchase.entity;

public class CartRecommenedGoodsEntity {

    private String goods_id;
    private String gift_deposit;
    private String goods_name;
    /**
     * A count kept as text; arithmetic requires parsing, which fails on null or non-numeric
     * values.
     */
    private String buy_count;
    private String goods_img;
    /**
     * Stored as text alongside the Double vip_price, so comparing the two needs price to be parsed
     * first, e.g. "12.50" to 12.5.
     */
    private String price;
    /**
     * Boxed rather than primitive: the setter accepts null, after which the getter returns null
     * and any automatic unboxing to double throws NullPointerException.
     */
    private Double vip_price = 0.00;
    private String partner_price;
    private String vouchers;
    /**
     * Same 0.00 default and null behaviour as vip_price.
     */
    private Double vip_vouchers = 0.00;
    private String partner_vouchers;
    private String brief;
    private String mktprice;
    private String country_name;
    private String national_flag;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(String gift_deposit) {
        this.gift_deposit = gift_deposit;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Double getVip_price() {
        return vip_price;
    }

    /**
     * Overwrites the 0.00 default, so passing null here replaces a readable zero with null.
     */
    public void setVip_price(Double vip_price) {
        this.vip_price = vip_price;
    }

    public String getPartner_price() {
        return partner_price;
    }

    public void setPartner_price(String partner_price) {
        this.partner_price = partner_price;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    public Double getVip_vouchers() {
        return vip_vouchers;
    }

    public void setVip_vouchers(Double vip_vouchers) {
        this.vip_vouchers = vip_vouchers;
    }

    public String getPartner_vouchers() {
        return partner_vouchers;
    }

    public void setPartner_vouchers(String partner_vouchers) {
        this.partner_vouchers = partner_vouchers;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }
}
