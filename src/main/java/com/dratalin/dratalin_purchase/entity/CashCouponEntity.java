/*
 * Holds one voucher record as a mutable bean, pairing a per-record available and frozen amount
 * with a member's current available and frozen totals. Getters and setters pass values through
 * unchanged. Nothing here keeps the member totals consistent with the record amounts or with each
 * other.
 */
package com.dratalin.dratalin_purchase.entity;

public class CashCouponEntity {

    private String record_id;
    private String member_id;
    /**
     * Kept as text with no format enforced, and independent of recordTime: setting one leaves the
     * other unchanged.
     */
    private String record_time;
    /**
     * Boxed Integer preset to 0, so an unset record reads as type 0; setting null replaces that
     * default and makes unboxing throw NullPointerException.
     */
    private Integer record_type=0;
    /**
     * This and the three amount fields below are boxed Double values preset to 0.0; each reads as
     * zero until set, yet each setter also accepts null.
     */
    private Double record_vourcher = 0.0; // 记录可用现金券
    private Double record_freeze_vourcher = 0.0; // 记录冻结现金券
    private Double member_vourcher = 0.0; // 会员当前可用现金券
    private Double member_freeze_vourcher = 0.0; //会员冻结现金券
    private String vourcher_order_sn;
    private String disabled;
    private String unfreeze_time;
    private String record_msg;
    /**
     * Holds an id as text; no lookup or check ties it to an existing record here.
     */
    private String revert_record_id;
    /**
     * A separate field from record_time with its own accessor pair; this class never synchronises
     * the two.
     */
    private String recordTime;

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

    public Integer getRecord_type() {
        return record_type;
    }

    public void setRecord_type(Integer record_type) {
        this.record_type = record_type;
    }

    public Double getRecord_vourcher() {
        return record_vourcher;
    }

    public void setRecord_vourcher(Double record_vourcher) {
        this.record_vourcher = record_vourcher;
    }

    public Double getRecord_freeze_vourcher() {
        return record_freeze_vourcher;
    }

    public void setRecord_freeze_vourcher(Double record_freeze_vourcher) {
        this.record_freeze_vourcher = record_freeze_vourcher;
    }

    public Double getMember_vourcher() {
        return member_vourcher;
    }

    public void setMember_vourcher(Double member_vourcher) {
        this.member_vourcher = member_vourcher;
    }

    public Double getMember_freeze_vourcher() {
        return member_freeze_vourcher;
    }

    public void setMember_freeze_vourcher(Double member_freeze_vourcher) {
        this.member_freeze_vourcher = member_freeze_vourcher;
    }

    public String getVourcher_order_sn() {
        return vourcher_order_sn;
    }

    public void setVourcher_order_sn(String vourcher_order_sn) {
        this.vourcher_order_sn = vourcher_order_sn;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getUnfreeze_time() {
        return unfreeze_time;
    }

    public void setUnfreeze_time(String unfreeze_time) {
        this.unfreeze_time = unfreeze_time;
    }

    public String getRecord_msg() {
        return record_msg;
    }

    public void setRecord_msg(String record_msg) {
        this.record_msg = record_msg;
    }

    public String getRevert_record_id() {
        return revert_record_id;
    }

    public void setRevert_record_id(String revert_record_id) {
        this.revert_record_id = revert_record_id;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
