/*
 * One redeem-code row, holding id, scheme id, code text, status and redeem count in boxed types,
 * so each reads null until set instead of 0; each accessor only reads or writes its own field.
 */
package com.dratalin.dratalin_purchase.entity;

public class GiftVoucherEntity {


    /**
     * code_id : 1
     * scheme_id : 35
     * redeem_code : REDEEM_CODE
     * status : 1
     * redeem_count : 0
     */
    //ID
    private Long code_id;
    //兑换码模式的ID
    private Integer scheme_id;
    //兑换码
    private String redeem_code;
    //状态
    private Integer status;
    //兑换次数
    private Integer redeem_count;
    private static final long serialVersionUID = 1L;

    /**
     * A Long here, while DataBean.code_id is an int, so copying from this class into that one
     * needs a narrowing cast that changes values above 2147483647.
     */
    public Long getCode_id() {
        return code_id;
    }

    public void setCode_id(Long code_id) {
        this.code_id = code_id;
    }

    public Integer getScheme_id() {
        return scheme_id;
    }

    public void setScheme_id(Integer scheme_id) {
        this.scheme_id = scheme_id;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public void setRedeem_code(String redeem_code) {
        this.redeem_code = redeem_code;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRedeem_count() {
        return redeem_count;
    }

    public void setRedeem_count(Integer redeem_count) {
        this.redeem_count = redeem_count;
    }
}
