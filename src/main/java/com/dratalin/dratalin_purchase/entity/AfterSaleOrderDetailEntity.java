/*
 * Holds one after-sale order as the leader sees it, in flat fields with no nested refund record,
 * and its products use the same ProductListBean row type as AfterSaleOrderEntity. Unlike
 * AfterSaleDetailEntity it does not implement Serializable, so it cannot be put into an Intent as
 * a Serializable extra.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * 售后单详情 as the group leader sees it when handling an after-sale order.
 */
public class AfterSaleOrderDetailEntity {
    private String refund_sn;
    private String order_sn;
    /**
     * "apply" while the request still waits for the leader.
     */
    private String refund_status;
    private String refund_reason;
    private String refund_way;
    /**
     * refund_price, order_price, voucher_price and paymoney are all text, and nothing here ties
     * them together, for example by keeping the refund within the amount paid.
     */
    private String refund_price;
    private String order_price;
    private String voucher_price;
    private String paymoney;
    private String applyTime;
    private String ship_name;
    private String ship_mobile;
    private String station_name;
    private String station_code;
    /**
     * The products list is stored and returned by reference and stays null until set, so a loop
     * over getProducts needs a null check.
     */
    private List<ProductListBean> products;

    public String getRefund_sn() {
        return refund_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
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

    /**
     * ShopAfterSaleDef.getView has no "apply" case, so a pending request passed through it falls
     * to the default label "待审核".
     */
    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_way() {
        return refund_way;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getShip_name() {
        return ship_name;
    }

    public void setShip_name(String ship_name) {
        this.ship_name = ship_name;
    }

    public String getShip_mobile() {
        return ship_mobile;
    }

    public void setShip_mobile(String ship_mobile) {
        this.ship_mobile = ship_mobile;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getStation_code() {
        return station_code;
    }

    public void setStation_code(String station_code) {
        this.station_code = station_code;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }
}
