package com.dratalin.dratalin_purchase.entity;

/**
 * The full-refund (全返) activity a goods item takes part in.
 */
public class FullRefundGoodsEntity {
    private String refund_period;
    /**
     * Epoch seconds as text.
     */
    private String end_time;

    public String getRefund_period() {
        return refund_period;
    }

    public void setRefund_period(String refund_period) {
        this.refund_period = refund_period;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
