/*
 * Holds a set of sale totals and a time range as six string fields behind plain getters and
 * setters. Counts, times and money totals all stay as text here, with no parsing, defaults or
 * checks, so each reads null until set.
 */
package com.dratalin.dratalin_purchase.entity;

public class GroupSaleInfoEntity {
    private String goodsCount;
    private String buyerCount;
    /**
     * startTime and endTime are independent strings; nothing here enforces that one comes before
     * the other.
     */
    private String startTime;
    private String endTime;

    private String totalOrderPrice;
    private String totalCommission;

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getBuyerCount() {
        return buyerCount;
    }

    public void setBuyerCount(String buyerCount) {
        this.buyerCount = buyerCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalOrderPrice() {
        return totalOrderPrice;
    }

    public void setTotalOrderPrice(String totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }
}
