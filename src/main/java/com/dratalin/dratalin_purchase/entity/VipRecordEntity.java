package com.dratalin.dratalin_purchase.entity;

/**
 * One recent VIP upgrade shown in the scrolling notice.
 */
public class VipRecordEntity {
    private String nickname;
    private String mobile;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
