/*
 * Reports a member's sign-in state: the current streak, whether today is signed, and reward texts,
 * with the streak kept as a String.
 */
package com.dratalin.dratalin_purchase.entity;

public class SignStatusEntity {

    //继续签到天数
    private  String continueDays;
    //今天是否签到
    private  Boolean hasSignIn;
    //签到赠送总优惠券
    private  String vouchers;
    //签到赠送 门券 or 佣金
    private String signInGiven;

    public String getSignInGiven() {
        return signInGiven;
    }

    public void setSignInGiven(String signInGiven) {
        this.signInGiven = signInGiven;
    }

    public String getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(String continueDays) {
        this.continueDays = continueDays;
    }

    /**
     * Returns a boxed Boolean that stays null until set, so if (getHasSignIn()) throws
     * NullPointerException on an unfilled instance; Boolean.TRUE.equals(getHasSignIn()) treats
     * null as false.
     */
    public Boolean getHasSignIn() {
        return hasSignIn;
    }

    public void setHasSignIn(Boolean hasSignIn) {
        this.hasSignIn = hasSignIn;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }
}
