/*
 * Holds the commission from one order: the order number, record time, income as text, a status
 * string and the products of that order.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * The group leader's commission from one order.
 */
public class GroupCommissionListEntity {
    private String order_sn;
    private String recordTime;
    /**
     * This is text, so totals across orders need parsing: "3.5" and "1.5" add to 5.0, while
     * joining the strings gives "3.51.5".
     */
    private String income;
    /**
     * "Valid", "Frozen" or "Invalid".
     */
    private String status;
    private List<ProductListBean> products;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * Status is compared as text, so match the exact spelling and case, because String.equals is
     * case-sensitive.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }
}
