/*
 * Holds the detail of one order as plain fields with no logic: each getter returns the stored
 * value and each setter replaces it, with nothing checked or computed. Status, source and
 * after-sale state are kept as text codes, and times as text or as a count of seconds. Money is
 * kept partly as text and partly as boxed Double, so readers must convert it themselves. The goods
 * lines are kept as the very list that was set.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * The detail of one order: status, receiver, dealer, money breakdown and goods lines.
 */
public class OrderDetailEntity {
    private String sn;
    /**
     * order_status is the code and order_status_text the display text; they are set separately, so
     * nothing here keeps them in step.
     */
    private String order_status;
    private String order_status_text;
    /**
     * Compare service_status as text, e.g. "NOT_APPLY".equals(getService_status()), which gives
     * false instead of throwing when the value is null.
     */
    private String service_status;//NOT_APPLY:未申请售后
    /**
     * order_source is plain text, not an enum, so a value outside the listed ones is stored as is,
     * and a switch over it needs a default branch.
     */
    private String order_source;//REWARD, REDEEM, TAKESTOCKUP, AGENT_PICKUP
    private String batch_sn;
    private String cancelReasonStr;
    /**
     * create_time holds seconds as text; for milliseconds parse it and multiply by 1000, e.g.
     * "1600" becomes 1,600,000 ms. Long.parseLong throws NumberFormatException when the value is
     * null.
     */
    private String create_time;//秒
    /**
     * payDeadlineSecond is a primitive long, so it reads as 0 rather than null when never set; a
     * countdown from 125 shows 2 minutes 5 seconds.
     */
    private long payDeadlineSecond;//剩余付款时间，秒
    /**
     * need_pay_money and goods_price are text while the amounts below are Double, so sums across
     * the two groups need a parse first.
     */
    private String need_pay_money;
    private String goods_price;
    /**
     * These amounts are boxed Double and stay null when not set; unboxing a null one in double
     * arithmetic throws NullPointerException, so check before adding.
     */
    private Double shipping_price;
    private Double freight_vouchers;
    private Double vouchers_price;
    private Double deposit;
    private Double paymoney;
    /**
     * vip_economical is text here, while the field of the same name in ProductListBean is a
     * Double.
     */
    private String vip_economical;
    /**
     * The receiver's name, phone and address parts are separate fields, any of which may be null;
     * joining them for display is left to the reader.
     */
    private String ship_name;
    private String ship_mobile;
    private String ship_province;
    private String ship_city;
    private String ship_region;
    private String ship_town;
    private String ship_addr;
    private String warehouse_name;
    private String seller_name;
    private String dealer_id;
    private String dealer_name;
    private String dealer_img;
    private String dealer_mobile;
    private String station_id;
    /**
     * getProductList returns this same list reference, so changes made through it are seen by
     * every holder; it is null when never set.
     */
    private List<ProductListBean> productList;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getBatch_sn() {
        return batch_sn;
    }

    public void setBatch_sn(String batch_sn) {
        this.batch_sn = batch_sn;
    }

    public String getCancelReasonStr() {
        return cancelReasonStr;
    }

    public void setCancelReasonStr(String cancelReasonStr) {
        this.cancelReasonStr = cancelReasonStr;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getPayDeadlineSecond() {
        return payDeadlineSecond;
    }

    public void setPayDeadlineSecond(long payDeadlineSecond) {
        this.payDeadlineSecond = payDeadlineSecond;
    }

    public String getNeed_pay_money() {
        return need_pay_money;
    }

    public void setNeed_pay_money(String need_pay_money) {
        this.need_pay_money = need_pay_money;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public Double getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(Double shipping_price) {
        this.shipping_price = shipping_price;
    }

    public Double getFreight_vouchers() {
        return freight_vouchers;
    }

    public void setFreight_vouchers(Double freight_vouchers) {
        this.freight_vouchers = freight_vouchers;
    }

    public Double getVouchers_price() {
        return vouchers_price;
    }

    public void setVouchers_price(Double vouchers_price) {
        this.vouchers_price = vouchers_price;
    }

    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public Double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(Double paymoney) {
        this.paymoney = paymoney;
    }

    public String getVip_economical() {
        return vip_economical;
    }

    public void setVip_economical(String vip_economical) {
        this.vip_economical = vip_economical;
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

    public String getShip_town() {
        return ship_town;
    }

    public void setShip_town(String ship_town) {
        this.ship_town = ship_town;
    }

    public String getShip_addr() {
        return ship_addr;
    }

    public void setShip_addr(String ship_addr) {
        this.ship_addr = ship_addr;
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

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getDealer_img() {
        return dealer_img;
    }

    public void setDealer_img(String dealer_img) {
        this.dealer_img = dealer_img;
    }

    public String getDealer_mobile() {
        return dealer_mobile;
    }

    public void setDealer_mobile(String dealer_mobile) {
        this.dealer_mobile = dealer_mobile;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }
}
