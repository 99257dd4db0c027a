/*
 * Holds three order counts as primitive ints, so each reads as 0 rather than null until set, and
 * getters never need a null check.
 */
package com.dratalin.dratalin_purchase.entity;

public class PendingOrderStatusEntity {

    /**
     * Setters accept any int, negatives included; nothing here clamps a count.
     */
    private int afterSaleCount;

    private int waitPickeupCount;

    private int waitHomeDeliveryCount;

    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(int afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    public int getWaitHomeDeliveryCount() {
        return waitHomeDeliveryCount;
    }

    public void setWaitHomeDeliveryCount(int waitHomeDeliveryCount) {
        this.waitHomeDeliveryCount = waitHomeDeliveryCount;
    }

    public int getWaitPickeupCount() {
        return waitPickeupCount;
    }

    public void setWaitPickeupCount(int waitPickeupCount) {
        this.waitPickeupCount = waitPickeupCount;
    }
}
