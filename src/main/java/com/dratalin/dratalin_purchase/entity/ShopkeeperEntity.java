/*
 * Holds one shopkeeper of the member's team (face, nickname, mobile, whether formal, sale time and
 * choice-goods sale count) as plain string fields with getters and setters and no logic.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One shopkeeper of the member's team.
 */
public class ShopkeeperEntity {
    private String face;
    private String nickName;
    private String mobile;
    /**
     * Compared as text, so only the exact string 1 carries the marked meaning, and a null value
     * matches nothing.
     */
    private String formal;//1:正式
    private String saleTime;
    /**
     * A count stored as a string, so it must be parsed before adding or comparing.
     */
    private String choicenessSaleCount;//精品销售数

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFormal() {
        return formal;
    }

    public void setFormal(String formal) {
        this.formal = formal;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getChoicenessSaleCount() {
        return choicenessSaleCount;
    }

    public void setChoicenessSaleCount(String choicenessSaleCount) {
        this.choicenessSaleCount = choicenessSaleCount;
    }
}
