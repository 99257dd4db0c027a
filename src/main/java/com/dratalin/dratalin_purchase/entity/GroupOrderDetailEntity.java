/*
 * Holds the detail of one order for delivery confirmation: the order number and pickup code, the
 * recipient and split shipping address, payment time, amounts and the product lines. All scalar
 * fields are Strings read and written through getters and setters with no checks. products holds
 * ProductListBean rows, a type from this same package since no import names it.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * Order detail as the group leader sees it when confirming delivery.
 */
public class GroupOrderDetailEntity {
    private String order_sn;
    private String pickup_code;
    /**
     * "HOME_DELIVERY" or pickup.
     */
    private String delivery_type;
    /**
     * The recipient and address fields, ship_name through ship_addr, are independent Strings, and
     * any of them may be null when not set.
     */
    private String ship_name;
    private String ship_mobile;
    private String ship_province;
    private String ship_city;
    private String ship_region;
    private String ship_addr;
    private String paymentTime;
    /**
     * order_price, commission and door are text amounts: a door fee of "3.00" and an order_price
     * of "20.00" add to 23.00 only after both are parsed, and an empty door must be taken as zero
     * rather than parsed, since Double.parseDouble throws on an empty string.
     */
    private String order_price;
    private String commission;
    /**
     * Service fee of home delivery; empty for pickup.
     */
    private String door;
    /**
     * products may be null or empty; the setter stores the given list reference itself, so later
     * changes to that list show through getProducts.
     */
    private List<ProductListBean> products;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPickup_code() {
        return pickup_code;
    }

    public void setPickup_code(String pickup_code) {
        this.pickup_code = pickup_code;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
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

    public String getShip_province() {
        return ship_province;
    }

    public void setShip_province(String ship_province) {
        this.ship_province = ship_province;
    }

    public String getShip_city() {
        return ship_city;
    }

    public void setShip_city(String ship_city) {
        this.ship_city = ship_city;
    }

    public String getShip_region() {
        return ship_region;
    }

    public void setShip_region(String ship_region) {
        this.ship_region = ship_region;
    }

    public String getShip_addr() {
        return ship_addr;
    }

    public void setShip_addr(String ship_addr) {
        this.ship_addr = ship_addr;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public List<ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductListBean> products) {
        this.products = products;
    }
}
