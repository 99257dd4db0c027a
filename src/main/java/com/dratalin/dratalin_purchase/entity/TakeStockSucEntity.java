package com.dratalin.dratalin_purchase.entity;

/**
 * Answer to a take-goods or stock change: the order sn it created.
 */
public class TakeStockSucEntity {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
