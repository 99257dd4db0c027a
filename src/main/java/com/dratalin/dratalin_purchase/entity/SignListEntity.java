/*
 * Holds one sign-in of the month, its time and running streak, as two string fields with getters
 * and setters; both need parsing before use as numbers.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One sign-in of the month.
 */
public class SignListEntity {
    private String sign_time;//秒
    private String continue_days;//累计连续签到天数

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getContinue_days() {
        return continue_days;
    }

    public void setContinue_days(String continue_days) {
        this.continue_days = continue_days;
    }
}
