/*
 * Holds one selected-goods entry as plain mutable state, with getters and setters that store
 * values unchanged. Prices are split by type: mktprice and commission are text, while price,
 * vouchers, vip_price and vip_vouchers are boxed Doubles that read null when unset.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One goods of the selected-goods (微选/VIP精选) lists.
 */
public class MicroneGoodsEntity {
    private String goods_id;
    private String sku_id;
    private String goods_name;
    private String brief;
    private String intro;//商品详情html
    private String small;
    /**
     * mktprice is text while price is a Double, so comparing them needs mktprice parsed first.
     */
    private String mktprice;
    /**
     * Unboxing a null Double, such as assigning getPrice() to a primitive double, throws
     * NullPointerException, so each of the four Double fields needs a null check before
     * arithmetic.
     */
    private Double price;
    private Double vouchers;
    /**
     * vip_price and vip_vouchers sit beside price and vouchers as separate values; nothing here
     * chooses between them by member level, so that choice is left to callers.
     */
    private Double vip_price;
    private Double vip_vouchers;
    private String commission;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getVouchers() {
        return vouchers;
    }

    public void setVouchers(Double vouchers) {
        this.vouchers = vouchers;
    }

    public Double getVip_price() {
        return vip_price;
    }

    public void setVip_price(Double vip_price) {
        this.vip_price = vip_price;
    }

    public Double getVip_vouchers() {
        return vip_vouchers;
    }

    public void setVip_vouchers(Double vip_vouchers) {
        this.vip_vouchers = vip_vouchers;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
