package com.dratalin.dratalin_purchase.event;

/**
 * 支付结果，通知收银台
 * status 0 means paid and -1 failed; CashierDeskActivity ignores any other value.
 */
public class FinishCashierDeskEvent {
    private final int status;

    public FinishCashierDeskEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
