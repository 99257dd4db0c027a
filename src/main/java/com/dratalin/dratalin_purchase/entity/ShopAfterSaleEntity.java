/*
 * Holds one after-sale request from the shop's customers: who asked, the refund status and reason,
 * and the goods involved, as plain fields with getters and setters and no logic of its own.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One after-sale request of the shop's customers.
 */
public class ShopAfterSaleEntity {
    private String member_name;
    private String member_mobile;
    private String refund_status;
    private String refund_reason;
    /**
     * Unset until assigned, so it can be null as well as empty. The getter returns this same list
     * rather than a copy, so changes made through it show in this entity.
     */
    private List<ProductListBean> products;

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }
}
