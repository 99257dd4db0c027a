/*
 * Holds a dealer's profile as seven String properties: dealer_name, dealer_code, dealer_lvl,
 * mobile, dealer_img, face and wechat_qr. Each accessor returns exactly what was stored, null
 * until set, with no formatting or validation.
 */
package com.dratalin.dratalin_purchase.entity;

public class SuperDealerEntity {

    private String dealer_name;
    private String dealer_code;
    /**
     * dealer_lvl is text, so ordering dealers by level as strings puts "10" before "2"; parse it
     * first.
     */
    private String dealer_lvl;
    private String mobile;
    private String dealer_img;
    private String face;
    private String wechat_qr;

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getDealer_lvl() {
        return dealer_lvl;
    }

    public void setDealer_lvl(String dealer_lvl) {
        this.dealer_lvl = dealer_lvl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDealer_img() {
        return dealer_img;
    }

    public void setDealer_img(String dealer_img) {
        this.dealer_img = dealer_img;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getWechat_qr() {
        return wechat_qr;
    }

    public void setWechat_qr(String wechat_qr) {
        this.wechat_qr = wechat_qr;
    }
}
