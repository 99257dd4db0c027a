package com.dratalin.dratalin_purchase.entity;

/**
 * A withdrawal made by the group leader.
 */
public class GroupCashOutEntity {
    /**
     * "0" to "5": pending, passed, rejected, transferring, transferred, transfer failed.
     */
    private String status;
    /**
     * Epoch seconds as text.
     */
    private String apply_time;
    private String apply_cash;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getApply_cash() {
        return apply_cash;
    }

    public void setApply_cash(String apply_cash) {
        this.apply_cash = apply_cash;
    }
}
