/*
 * Carries one goods entry with its id, name and image plus stock, retail, voucher, VIP and
 * per-level dealer prices, each behind a plain getter and setter with no logic of its own. Every
 * numeric field is boxed and starts at zero, so a new instance never returns null, though any
 * setter can still store null.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

public class DealerGoodsEntity implements Serializable {
    private String goods_id;
    private String goods_name;
    private String thumbnail;
    /**
     * The field and its accessors keep this spelling (avaliable_stock, getAvaliable_stock), so any
     * code or mapping that looks it up by name must use the same spelling.
     */
    private Integer avaliable_stock = 0;
    private Double price = 0.0;

    private Double vouchers = 0.0;
    private Double vip_price = 0.0;
    private Double vip_vouchers = 0.0;
    private Double dealer_price = 0.0;
    /**
     * A count that defaults to 0. As an Integer it unboxes during arithmetic, so count + 1 after
     * setOperation_count(null) throws NullPointerException.
     */
    private Integer operation_count = 0;
    /**
     * The three level prices are separate fields with no link to dealer_price or to each other.
     * Picking the price for a level is up to the caller, for example getDealer_price_lvl2() for
     * level 2.
     */
    private Double dealer_price_lvl1 = 0.0;
    private Double dealer_price_lvl2 = 0.0;
    private Double dealer_price_lvl3 = 0.0;

    public Integer getAvaliable_stock() {
        return avaliable_stock;
    }

    public void setAvaliable_stock(Integer avaliable_stock) {
        this.avaliable_stock = avaliable_stock;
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Double getDealer_price() {
        return dealer_price;
    }

    public void setDealer_price(Double dealer_price) {
        this.dealer_price = dealer_price;
    }

    public Integer getOperation_count() {
        return operation_count;
    }

    public void setOperation_count(Integer operation_count) {
        this.operation_count = operation_count;
    }

    public Double getDealer_price_lvl1() {
        return dealer_price_lvl1;
    }

    public void setDealer_price_lvl1(Double dealer_price_lvl1) {
        this.dealer_price_lvl1 = dealer_price_lvl1;
    }

    public Double getDealer_price_lvl2() {
        return dealer_price_lvl2;
    }

    public void setDealer_price_lvl2(Double dealer_price_lvl2) {
        this.dealer_price_lvl2 = dealer_price_lvl2;
    }

    public Double getDealer_price_lvl3() {
        return dealer_price_lvl3;
    }

    public void setDealer_price_lvl3(Double dealer_price_lvl3) {
        this.dealer_price_lvl3 = dealer_price_lvl3;
    }
}
