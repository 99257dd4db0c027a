/*
 * Holds one VIP purchase made by a shop customer (buyer face and nickname, time, amount and plan)
 * as plain string fields with getters and setters only.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One VIP purchase of the shop's customers.
 */
public class ShopVipOrderEntity {
    private String face;
    private String nickname;
    /**
     * java.util.Date takes milliseconds, so the parsed value must be multiplied by 1000; for
     * example, 1 becomes 1000L.
     */
    private String create_time;//秒
    private String paymoney;
    private String buy_type;//ONE_MONTH, ONE_SEASON, HALF_YEAR, ONE_YEAR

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }
}
