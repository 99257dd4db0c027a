/*
 * Holds one income record in boxed fields, but exposes the Integer and Long ones through primitive
 * int and long accessors. The getters for record_id, dealer_id, record_type, status, record_time
 * and final_time unbox their field, so each field must be set before it is read; reading an unset
 * one throws NullPointerException. The three Double amounts default to 0.0 and are exposed as
 * Double.
 */
package com.dratalin.dratalin_purchase.entity;

public class IncomeEntity {
    private Integer record_id;
    private Integer dealer_id;
    private Double record_amount=0.0;
    private Double credit_sales_amount=0.0;
    private Integer record_type;
    private Long record_time;
    private String record_msg;
    /**
     * after_amount is a value of its own; nothing here derives it from record_amount or
     * credit_sales_amount.
     */
    private Double after_amount=0.0;
    private String record_opt;
    private Integer status;
    private Long final_time;

    /**
     * Auto-unboxing means this throws NullPointerException while record_id is still null. The
     * setter boxes the int it receives, so after any set call the field is non-null.
     */
    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(int dealer_id) {
        this.dealer_id = dealer_id;
    }

    public Double getRecord_amount() {
        return record_amount;
    }

    public void setRecord_amount(Double record_amount) {
        this.record_amount = record_amount;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public long getRecord_time() {
        return record_time;
    }

    public void setRecord_time(long record_time) {
        this.record_time = record_time;
    }

    public Double getAfter_amount() {
        return after_amount;
    }

    public void setAfter_amount(Double after_amount) {
        this.after_amount = after_amount;
    }

    public String getRecord_opt() {
        return record_opt;
    }

    public void setRecord_opt(String record_opt) {
        this.record_opt = record_opt;
    }

    public String getRecord_msg() {
        return record_msg;
    }

    public void setRecord_msg(String record_msg) {
        this.record_msg = record_msg;
    }

    public Double getCredit_sales_amount() {
        return credit_sales_amount;
    }

    public void setCredit_sales_amount(Double credit_sales_amount) {
        this.credit_sales_amount = credit_sales_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getFinal_time() {
        return final_time;
    }

    public void setFinal_time(long final_time) {
        this.final_time = final_time;
    }
}
