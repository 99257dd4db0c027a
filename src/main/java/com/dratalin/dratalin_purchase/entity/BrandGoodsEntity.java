/*
 * Holds one product listing for a brand as a serializable value object; amounts and counts are
 * text except vip_price and vip_vouchers, which are Doubles starting at 0.0, and no method
 * converts or checks any of them.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

public class BrandGoodsEntity implements Serializable {

    /**
     * goods_id : 206408
     * brand_id : 1
     * goods_name : 武狄蒽DIDINGRONG^ 胃康灵胶囊
     * price : 12.5
     * mktprice :
     * buy_count : 544
     * vip_price :
     */

    private String goods_id;
    private String brand_id;
    private String goods_name;
    /**
     * price, mktprice, buy_count and partner_price are Strings that callers must parse; the sample
     * shows mktprice empty, which Double.parseDouble would reject with NumberFormatException.
     */
    private String price;
    private String mktprice;
    private String buy_count;
    private String small;
    /**
     * memberPrice is the only camelCase name here; every other key uses underscores.
     */
    private String memberPrice;
    /**
     * Starts at 0.0 so getVip_price returns a number on a fresh instance, although the sample
     * shows this key empty and setVip_price accepts null.
     */
    private Double vip_price=0.0;
    private String partner_price;
    private String partner_vouchers;//代金券
    private String vouchers;//购物券
    /**
     * vip_vouchers is the only voucher amount stored as a Double; partner_vouchers and vouchers
     * stay Strings.
     */
    private Double vip_vouchers=0.0;//vip购物券

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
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

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }
}
