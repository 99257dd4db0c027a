/*
 * Holds one cash application and its audit and transfer details as a serializable value object
 * with no logic of its own. Identifiers and counters are primitive ints that read 0 until set,
 * times and text are nullable objects, and the three money amounts are Double fields that start at
 * 0.0. Because the class implements Serializable, every field type must stay serializable for
 * instances to be written out.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

public class ApplyCashEntity implements Serializable {


    /**
     * apply_id : 1
     * apply_sn : aaaa
     * apply_time : null
     * member_id : 2
     * apply_cash : 999
     * apply_remark : test
     * audit_time : null
     * auditor : null
     * audit_result : null
     * audit_remark : null
     * status : 1
     * record_id : 99
     * transfer_sn : null
     * transfer_msg : null
     * payment_plugin : null
     * to_account : null
     * income_type : 0
     */

    private int apply_id;
    private String apply_sn;
    /**
     * A Long rather than a long, so a null apply_time, as in the sample, can be held instead of
     * being forced to 0.
     */
    private Long apply_time;
    private int member_id;
    private String apply_remark;
    /**
     * audit_time is kept as a String while apply_time is a Long, so the two times need different
     * handling when compared or formatted.
     */
    private String audit_time;
    private String auditor;
    private String audit_result;
    private String audit_remark;
    /**
     * status and income_type are plain ints, so an unset value and an explicit 0 read the same.
     */
    private int status;
    private int record_id;
    private String transfer_sn;
    private String transfer_msg;
    private String payment_plugin;
    private String to_account;
    private int income_type;
    /**
     * Initialised to 0.0 so getApply_cash returns a number rather than null on a fresh instance;
     * setApply_cash still accepts null.
     */
    private Double apply_cash = 0.0;
    /**
     * getService_charge and getService_rate return a primitive double by unboxing these Double
     * fields, so they would throw NullPointerException if a field ever held null; their setters
     * take a primitive and cannot store null.
     */
    private Double service_charge = 0.0;
    private Double service_rate = 0.0;

    public ApplyCashEntity() {
    }

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_sn() {
        return apply_sn;
    }

    public void setApply_sn(String apply_sn) {
        this.apply_sn = apply_sn;
    }

    public Long getApply_time() {
        return apply_time;
    }

    public void setApply_time(Long apply_time) {
        this.apply_time = apply_time;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public Double getApply_cash() {
        return apply_cash;
    }

    public void setApply_cash(Double apply_cash) {
        this.apply_cash = apply_cash;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAudit_result() {
        return audit_result;
    }

    public void setAudit_result(String audit_result) {
        this.audit_result = audit_result;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getTransfer_sn() {
        return transfer_sn;
    }

    public void setTransfer_sn(String transfer_sn) {
        this.transfer_sn = transfer_sn;
    }

    public String getTransfer_msg() {
        return transfer_msg;
    }

    public void setTransfer_msg(String transfer_msg) {
        this.transfer_msg = transfer_msg;
    }

    public String getPayment_plugin() {
        return payment_plugin;
    }

    public void setPayment_plugin(String payment_plugin) {
        this.payment_plugin = payment_plugin;
    }

    public String getTo_account() {
        return to_account;
    }

    public void setTo_account(String to_account) {
        this.to_account = to_account;
    }

    public int getIncome_type() {
        return income_type;
    }

    public void setIncome_type(int income_type) {
        this.income_type = income_type;
    }

    public double getService_charge() {
        return service_charge;
    }

    public void setService_charge(double service_charge) {
        this.service_charge = service_charge;
    }

    public double getService_rate() {
        return service_rate;
    }

    public void setService_rate(double service_rate) {
        this.service_rate = service_rate;
    }

    /**
     * Declared after the accessors above; its place in the class has no effect, and like the other
     * String fields it is null until set.
     */
    private String apply_opt;

    public String getApply_opt() {
        return apply_opt;
    }

    public void setApply_opt(String apply_opt) {
        this.apply_opt = apply_opt;
    }
}
