/*
 * Holds one record row as mutable fields with plain getters and setters and no logic. The two
 * amounts record_income and record_freeze_income are Double and default to 0.0. Their member_*
 * counterparts, the times and the ids are strings with no default, so they read null until set.
 * Nothing in the class relates the record amounts to the member amounts or computes one from
 * another.
 */
package com.dratalin.dratalin_purchase.entity;

public class GroupRecordEntity {
    private String record_id;
    private String member_id;
    private String record_time;
    private String record_type;
    /**
     * Defaults to 0.0, so a getter call before any set returns 0.0. Explicitly setting null still
     * makes the getter return null.
     */
    private Double record_income=0.0;
    private String member_income;
    /**
     * Same 0.0 default as record_income. member_freeze_income next to it is a string with no
     * default.
     */
    private Double record_freeze_income=0.0;
    private String member_freeze_income;
    private String order_sn;
    private String record_msg;
    /**
     * unfreeze_time is stored as a string like record_time, with no parsing or format check here.
     */
    private String unfreeze_time;
    private String sub_member_id;
    /**
     * disabled is a string, not a boolean, so callers compare its text themselves.
     */
    private String disabled;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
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

    public Double getRecord_income() {
        return record_income;
    }

    public void setRecord_income(Double record_income) {
        this.record_income = record_income;
    }

    public String getMember_income() {
        return member_income;
    }

    public void setMember_income(String member_income) {
        this.member_income = member_income;
    }

    public Double getRecord_freeze_income() {
        return record_freeze_income;
    }

    public void setRecord_freeze_income(Double record_freeze_income) {
        this.record_freeze_income = record_freeze_income;
    }

    public String getMember_freeze_income() {
        return member_freeze_income;
    }

    public void setMember_freeze_income(String member_freeze_income) {
        this.member_freeze_income = member_freeze_income;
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

    public String getUnfreeze_time() {
        return unfreeze_time;
    }

    public void setUnfreeze_time(String unfreeze_time) {
        this.unfreeze_time = unfreeze_time;
    }

    public String getSub_member_id() {
        return sub_member_id;
    }

    public void setSub_member_id(String sub_member_id) {
        this.sub_member_id = sub_member_id;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }
}
