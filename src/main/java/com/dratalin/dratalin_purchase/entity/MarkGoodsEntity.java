/*
 * Holds one goods entry's display and price data as mutable fields with plain accessors and no
 * logic. Only vip_price and vip_vouchers are Double, defaulting to 0.0. price, partner_price,
 * vouchers, partner_vouchers and mktprice are strings, so any arithmetic needs parsing outside
 * this class and must cope with null for unset values.
 */
package com.dratalin.dratalin_purchase.entity;

public class MarkGoodsEntity {
    private String goods_id;
    private String goods_name;
    private String goods_img;
    /**
     * buy_count is a string like the prices, not a number.
     */
    private String buy_count;
    /**
     * price is text while vip_price below is a Double, so comparing them means converting price
     * first.
     */
    private String price;
    private String partner_price;
    private String  vouchers;
    private String partner_vouchers;
    private String brief;
    /**
     * Starts at 0.0, so an item with no VIP price set reads as 0.0 rather than null. vip_vouchers
     * behaves the same way.
     */
    private Double vip_price=0.0;
    private Double vip_vouchers=0.0;
    private String mktprice;
    private String country_name;
    /**
     * gift_deposit, country_name and national_flag are plain strings with no default, null until
     * their setters run.
     */
    private String gift_deposit;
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
