/*
 * Holds three headline totals; income and sale start at boxed 0.0 and orderCount at 0, so an
 * unfilled instance reads as zeros.
 */
package com.dratalin.dratalin_purchase.entity;

public class ShopHomeOrderEntity {

    //收益
    private Double income = 0.0;
    //销售额
    private Double sale= 0.0;
    //订单数
    private int orderCount;

    public Double getIncome() {
        return income;
    }

    /**
     * Passing null here replaces the 0.0 default.
     */
    public void setIncome(Double income) {
        this.income = income;
    }

    public Double getSale() {
        return sale;
    }

    public void setSale(Double sale) {
        this.sale = sale;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
