/*
 * Holds one customer row for display: avatar, nickname, member type, masked mobile and
 * registration time. member_type is a primitive int, so an unset value reads as 0, while the
 * String fields read as null.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * A customer in the shop keeper's customer list.
 */
public class CustomerManageEntity {
    private String face;
    private String nickname;
    /**
     * 2 is VIP.
     */
    private int member_type;
    /**
     * Mobile with the middle digits masked.
     */
    private String encryptMobile;
    /**
     * Epoch seconds as text.
     */
    private String regtime;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public String getEncryptMobile() {
        return encryptMobile;
    }

    public void setEncryptMobile(String encryptMobile) {
        this.encryptMobile = encryptMobile;
    }

    /**
     * Returns text, so parse it to a long before formatting. Null or non-numeric text makes
     * Long.parseLong throw NumberFormatException.
     */
    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }
}
