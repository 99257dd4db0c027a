/*
 * Describes one dealer application record together with the dealer's and member's display details,
 * as a getter and setter bean with no logic. The fields use three kinds of type: Strings for ids,
 * times and levels, primitive doubles for the amounts, and Object for the payment, remark, audit
 * and option fields. An Object field holds whatever type its setter was given. Nothing is checked,
 * so a record can hold any combination of values, and each accessor pair simply stores and returns
 * one field.
 */
package com.dratalin.dratalin_purchase.entity;

public class DealerHistoryEntity {
    private String apply_id;
    private String apply_sn;
    private String apply_time;
    /**
     * dealer_id and member_id are Strings here, while DealerEntity keeps both as int. Matching a
     * history row to a dealer therefore means converting one side, for example
     * Integer.parseInt("12") == 12.
     */
    private String dealer_id;
    private String member_id;
    private String apply_type;
    /**
     * from_lvl and to_lvl are text while dealer_lvl further down is an int. Comparing them needs
     * parsing, which throws NumberFormatException on non-numeric text.
     */
    private String from_lvl;
    private String to_lvl;
    private String addr_id;
    /**
     * The amounts are primitive doubles: they start at 0.0 and cannot be null, so a missing amount
     * looks the same as zero. pay_point, by contrast, is a String and can be null.
     */
    private double total_price;
    private String pay_point;
    private double pay_balance;
    private double pay_money;
    private String payment_time;
    /**
     * Declared as Object, so the getter hands back whatever was set. Callers must check or cast,
     * as in (String) getPayment_method_id(), which throws ClassCastException if a number was
     * stored instead.
     */
    private Object payment_method_id;
    private Object payment_plugin_id;
    private Object payment_method_name;
    private Object payment_type;
    private Object pay_order_no;
    private String apply_stock;
    private Object apply_remark;
    /**
     * audit_time is an Object rather than the String used by apply_time and payment_time, so it
     * cannot be read as text without a check or cast.
     */
    private Object audit_time;
    private Object audit_remark;
    private String status;// 申请状态
    private Object auditor;
    /**
     * apply_opt is also an Object and needs the same check or cast as the payment fields.
     */
    private Object apply_opt;
    private String dealer_code;
    private String dealer_name;
    private String mobile;
    private String member_name;
    /**
     * A primitive int that defaults to 0. Unlike DealerEntity's Integer dealer_lvl it cannot hold
     * null, so passing a null Integer variable to setDealer_lvl throws NullPointerException during
     * unboxing.
     */
    private int dealer_lvl;
    private String face;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_sn() {
        return apply_sn;
    }

    public void setApply_sn(String apply_sn) {
        this.apply_sn = apply_sn;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getFrom_lvl() {
        return from_lvl;
    }

    public void setFrom_lvl(String from_lvl) {
        this.from_lvl = from_lvl;
    }

    public String getTo_lvl() {
        return to_lvl;
    }

    public void setTo_lvl(String to_lvl) {
        this.to_lvl = to_lvl;
    }

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getPay_point() {
        return pay_point;
    }

    public void setPay_point(String pay_point) {
        this.pay_point = pay_point;
    }

    public double getPay_balance() {
        return pay_balance;
    }

    public void setPay_balance(double pay_balance) {
        this.pay_balance = pay_balance;
    }

    public double getPay_money() {
        return pay_money;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public Object getPayment_method_id() {
        return payment_method_id;
    }

    public void setPayment_method_id(Object payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public Object getPayment_plugin_id() {
        return payment_plugin_id;
    }

    public void setPayment_plugin_id(Object payment_plugin_id) {
        this.payment_plugin_id = payment_plugin_id;
    }

    public Object getPayment_method_name() {
        return payment_method_name;
    }

    public void setPayment_method_name(Object payment_method_name) {
        this.payment_method_name = payment_method_name;
    }

    public Object getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(Object payment_type) {
        this.payment_type = payment_type;
    }

    public Object getPay_order_no() {
        return pay_order_no;
    }

    public void setPay_order_no(Object pay_order_no) {
        this.pay_order_no = pay_order_no;
    }

    public String getApply_stock() {
        return apply_stock;
    }

    public void setApply_stock(String apply_stock) {
        this.apply_stock = apply_stock;
    }

    public Object getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(Object apply_remark) {
        this.apply_remark = apply_remark;
    }

    public Object getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(Object audit_time) {
        this.audit_time = audit_time;
    }

    public Object getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(Object audit_remark) {
        this.audit_remark = audit_remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getAuditor() {
        return auditor;
    }

    public void setAuditor(Object auditor) {
        this.auditor = auditor;
    }

    public Object getApply_opt() {
        return apply_opt;
    }

    public void setApply_opt(Object apply_opt) {
        this.apply_opt = apply_opt;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public int getDealer_lvl() {
        return dealer_lvl;
    }

    public void setDealer_lvl(int dealer_lvl) {
        this.dealer_lvl = dealer_lvl;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
