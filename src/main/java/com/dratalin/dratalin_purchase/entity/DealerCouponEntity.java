/*
 * Holds three dealer coupon amounts: available amount, deposit and stock purchase, each starting
 * at 0.0.
 */
package com.dratalin.dratalin_purchase.entity;

public class DealerCouponEntity {

    private Double avaliable_amount=0.0;
    private Double deposit=0.0;
    private Double stock_purchase=0.0;

    /**
     * The available-amount and deposit accessors use primitive double, so null can never be set
     * through them and these getters never throw on unboxing.
     */
    public double getAvaliable_amount() {
        return avaliable_amount;
    }

    public void setAvaliable_amount(double available_amount) {
        this.avaliable_amount = available_amount;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    /**
     * Unlike the other two, this pair uses boxed Double, so it can be set to null and then returns
     * null.
     */
    public Double getStock_purchase() {
        return stock_purchase;
    }

    public void setStock_purchase(Double stock_purchase) {
        this.stock_purchase = stock_purchase;
    }
}
