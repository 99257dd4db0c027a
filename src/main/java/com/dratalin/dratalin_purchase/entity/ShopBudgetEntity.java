/*
 * Holds one shop budget record, with every property, amount and time included, kept as a String.
 * Nothing is parsed or checked, so a caller summing record_income must convert each value first:
 * joining "12.5" and "7.5" with + gives "12.57.5", not 20.
 */
package com.dratalin.dratalin_purchase.entity;

public class ShopBudgetEntity {

    private String record_income;
    private String record_type;
    private String nickname;
    private String record_msg;
    private String order_sn;
    /**
     * disabled is text too, so a flag check must compare against the stored string rather than
     * treat it as a boolean.
     */
    private String disabled;
    private String record_time;

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getRecord_income() {
        return record_income;
    }

    public void setRecord_income(String record_income) {
        this.record_income = record_income;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRecord_msg() {
        return record_msg;
    }

    public void setRecord_msg(String record_msg) {
        this.record_msg = record_msg;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }
}
