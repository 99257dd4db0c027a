/*
 * Holds one record row, with ids, time, type, a deposit amount and a message, as mutable fields
 * with plain accessors. record_id is a primitive int and record_deposit an Integer, and both start
 * at 0. member_deposit beside them and every other field are strings that read null until set.
 * Nothing here keeps record_deposit and member_deposit in step.
 */
package com.dratalin.dratalin_purchase.entity;

public class IntegraEntity {
    /**
     * As a primitive int, record_id defaults to 0, so an unset id cannot be told apart from an id
     * of 0.
     */
    private int record_id;
    private String member_id;
    private String record_time;
    private String record_type;
    private Integer   record_deposit=0;
    private String member_deposit;
    private String order_sn;
    private String record_msg;
    /**
     * pattern and disabled are free strings; no allowed values are checked here.
     */
    private String pattern;
    private String disabled;

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public Integer getRecord_deposit() {
        return record_deposit;
    }

    public void setRecord_deposit(Integer record_deposit) {
        this.record_deposit = record_deposit;
    }

    public String getMember_deposit() {
        return member_deposit;
    }

    public void setMember_deposit(String member_deposit) {
        this.member_deposit = member_deposit;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRecord_msg() {
        return record_msg;
    }

    public void setRecord_msg(String record_msg) {
        this.record_msg = record_msg;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }
}
