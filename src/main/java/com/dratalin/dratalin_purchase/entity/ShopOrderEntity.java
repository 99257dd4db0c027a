/*
 * Holds one customer order of the shop as plain fields with getters and setters: its number and
 * status, the warehouse, the buyer's face and nickname, the amounts, and the ordered goods as
 * ProductListBean items. No method computes or checks anything, so every value arrives and leaves
 * exactly as given.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One order of the shop's customers.
 */
public class ShopOrderEntity {
    private String order_sn;
    private String order_status;
    private String warehouse_name;
    private String face;
    private String nickname;
    /**
     * Both money fields are strings, so a sum or comparison needs them parsed first, and a null or
     * malformed value makes that parsing fail.
     */
    private String paymoney;
    private String commission;
    /**
     * May be null when never set, and the getter hands out this same list.
     */
    private List<ProductListBean> products;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }
}
