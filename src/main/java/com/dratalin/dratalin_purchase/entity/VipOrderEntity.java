/*
 * Holds one VIP membership order as a data record: who placed it, its prices and payment, voucher
 * and deposit use, status, VIP period and payment deadline. All values are Strings except
 * vip_order_id, an int, and pay_order_no, an untyped Object. Every getter returns what its setter
 * stored, with no checks or derived values.
 */
package com.dratalin.dratalin_purchase.entity;

public class VipOrderEntity {

    /**
     * Every String field is null until set; amounts, times and status codes stay as text, so
     * callers must parse them.
     */
    private String buy_type;
    private String create_time;
    private String deposit;
    private String deposit_gold;
    /**
     * discount_price, order_price and paymoney are stored independently; this class neither
     * computes one from the others nor checks that they agree.
     */
    private String discount_price;
    private String member_id;
    private String member_name;
    private String order_price;
    private String order_source;
    private String order_status;
    /**
     * Declared Object, so it may hold any type or null; callers must test the type with instanceof
     * before casting what getPay_order_no returns.
     */
    private Object pay_order_no;
    private String paymoney;
    private String trade_sn;
    private String use_voucher;
    /**
     * vip_begin_time and vip_end_time are separate strings; nothing here ensures the end comes
     * after the begin.
     */
    private String vip_begin_time;
    private String vip_end_time;
    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from an order whose
     * id is 0.
     */
    private int vip_order_id;
    /**
     * A String, so a caller must parse it before using it as a number; being camelCase, its bean
     * property is payDeadlineSecond.
     */
    private String payDeadlineSecond;

    public int getVip_order_id() {
        return vip_order_id;
    }

    public void setVip_order_id(int vip_order_id) {
        this.vip_order_id = vip_order_id;
    }

    public String getTrade_sn() {
        return trade_sn;
    }

    public void setTrade_sn(String trade_sn) {
        this.trade_sn = trade_sn;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVip_begin_time() {
        return vip_begin_time;
    }

    public void setVip_begin_time(String vip_begin_time) {
        this.vip_begin_time = vip_begin_time;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public Object getPay_order_no() {
        return pay_order_no;
    }

    public void setPay_order_no(Object pay_order_no) {
        this.pay_order_no = pay_order_no;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getUse_voucher() {
        return use_voucher;
    }

    public void setUse_voucher(String use_voucher) {
        this.use_voucher = use_voucher;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit_gold() {
        return deposit_gold;
    }

    public void setDeposit_gold(String deposit_gold) {
        this.deposit_gold = deposit_gold;
    }

    public String getPayDeadlineSecond() {
        return payDeadlineSecond;
    }

    public void setPayDeadlineSecond(String payDeadlineSecond) {
        this.payDeadlineSecond = payDeadlineSecond;
    }
}
