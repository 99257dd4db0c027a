/*
 * Holds one group purchase order row: order number, status, warehouse and seller names, payment
 * time, the goods as raw JSON text, and counts and amounts. Every field is a String, including
 * numbers and money, so any sum or comparison needs parsing first. Any field left unset reads as
 * null.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 集采订单 row. The goods come as a JSON array in items_json.
 */
public class CollectionOrderEntity {
    private String order_sn;
    private String status;
    private String warehouse_name;
    private String seller_name;
    /**
     * Epoch seconds as text.
     */
    private String payment_time;
    /**
     * This stays unparsed text. The goods must be deserialized separately before any item can be
     * read, and that step has to cope with null or malformed text.
     */
    private String items_json;
    private String goods_num;
    private String order_price;
    /**
     * Stored as text like order_price, so the two can only be compared after parsing both.
     * Comparing the strings instead would rank "9" above "10".
     */
    private String need_pay_money;
    private String gift_deposit;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getItems_json() {
        return items_json;
    }

    public void setItems_json(String items_json) {
        this.items_json = items_json;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getNeed_pay_money() {
        return need_pay_money;
    }

    public void setNeed_pay_money(String need_pay_money) {
        this.need_pay_money = need_pay_money;
    }

    public String getGift_deposit() {
        return gift_deposit;
    }

    public void setGift_deposit(String gift_deposit) {
        this.gift_deposit = gift_deposit;
    }
}
