package com.dratalin.dratalin_purchase.event;

/**
 * Answer to submitting a stock gift: the order and the share code for the gift link.
 */
public class StockupShareConfEntity {
    private String order_sn;
    private String share_code;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }
}
