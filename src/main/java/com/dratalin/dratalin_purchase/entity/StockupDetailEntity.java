/*
 * Holds the detail of one stock order (goods name and thumbnail, prices, counts, free-shipping
 * uses left and end date) with getters and setters and no logic of its own.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * The detail of one stock order: goods, counts, prices and free-shipping count left.
 */
public class StockupDetailEntity {
    private String goods_name;
    private String thumbnail;
    /**
     * Prices are Double wrappers and can be null when unset, and unboxing a null into double
     * throws NullPointerException, so check them before arithmetic.
     */
    private Double unit_price;
    private Double paymoney;
    /**
     * total_num is an Integer that can be null, while surplus_num below is a primitive int that
     * reads 0 when unset, so the two behave differently on missing data.
     */
    private Integer total_num;
    private int surplus_num;//未提取数量
    private String ship_free_surplus;//剩余包邮次数
    private String end_date;//秒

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

    public Double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(Double unit_price) {
        this.unit_price = unit_price;
    }

    public Double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(Double paymoney) {
        this.paymoney = paymoney;
    }

    public Integer getTotal_num() {
        return total_num;
    }

    public void setTotal_num(Integer total_num) {
        this.total_num = total_num;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getShip_free_surplus() {
        return ship_free_surplus;
    }

    public void setShip_free_surplus(String ship_free_surplus) {
        this.ship_free_surplus = ship_free_surplus;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
