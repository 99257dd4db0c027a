/*
 * Holds one order of the leader's order lists with its buyer, payment time, commission, delivery
 * type, any after-sale data and its product lines, as plain mutable state. Every scalar field is a
 * String set and read with no checks, so status and type values are compared as text.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * An order of the group leader's pending and pickup lists.
 */
public class GroupOrderListEntity {
    private String order_sn;
    /**
     * Set when the order has an after-sale request.
     */
    private String refund_sn;
    /**
     * Nothing here ties refund_status and refund_price to refund_sn; the three are set
     * independently, so each must be checked on its own.
     */
    private String refund_status;
    private String refund_price;
    private String member_name;
    private String member_img;
    private String member_mobile;
    /**
     * paymentTime is kept as text exactly as set, with no parsing or formatting.
     */
    private String paymentTime;
    private String commission;
    private String delivery_type;
    /**
     * products holds ProductListBean rows, the same element type as GroupOrderDetailEntity uses,
     * so a list read here can be passed where the detail expects its products.
     */
    private List<ProductListBean> products;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }
}
