/*
 * Holds one row of the after-sale list: plain text fields plus a list of ProductListBean rows,
 * with no checks on any value. Unlike AfterSaleDetailEntity, it is not Serializable.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One row of the after-sale list: the request, its order and the goods in it.
 */
public class AfterSaleOrderEntity {
    private String sn;
    private String order_sn;
    private String refund_status;
    private String refuse_type;
    /**
     * Epoch seconds as text.
     */
    private String create_time;
    private List<ProductListBean> products;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefuse_type() {
        return refuse_type;
    }

    public void setRefuse_type(String refuse_type) {
        this.refuse_type = refuse_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * The value is in seconds, so building a java.util.Date from it needs a multiply by 1000; for
     * example, "100" becomes 100000 ms.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }
}
