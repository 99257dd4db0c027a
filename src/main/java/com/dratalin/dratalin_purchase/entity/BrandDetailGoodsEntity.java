/*
 * Holds one goods cell of the brand page grid: the id, the name and the small image as text, and
 * the two prices as numbers.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * A goods cell of the brand page grid.
 */
public class BrandDetailGoodsEntity {
    private String goods_id;
    private String goods_name;
    private String small;
    /**
     * These prices are boxed Doubles, so a missing value is null and unboxing it into a double
     * throws NullPointerException. Binary doubles also round: 0.1 + 0.2 gives 0.30000000000000004,
     * so format the value before display.
     */
    private Double vip_price;
    private Double vip_vouchers;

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

    public Double getVip_vouchers() {
        return vip_vouchers;
    }

    public void setVip_vouchers(Double vip_vouchers) {
        this.vip_vouchers = vip_vouchers;
    }
}
