/*
 * Holds one dealer's record as a plain mutable bean. Each private field is reached only through
 * its own getter and setter pair, with no validation, derived values or shared state, so whatever
 * a setter receives is what the matching getter returns. The class implements Serializable, so any
 * field added later must also be of a serializable type, like the int, Integer, Double and String
 * fields used here. Accessor names keep each field's underscores, for example getDealer_lvl for
 * dealer_lvl, and JavaBeans introspection reads that back as the property name dealer_lvl.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

public class DealerEntity implements Serializable {
    /**
     * A primitive int, so a new instance reports 0 and this value can never be null, unlike the
     * String ids below such as superior_id and referrer_id.
     */
    private int dealer_id;
    private String dealer_code;
    private String dealer_name;
    private int member_id;
    /**
     * A boxed Integer that starts at 0, so a new instance returns 0 instead of null.
     * setDealer_lvl(null) is still accepted, and a caller that then unboxes the result, as in int
     * lvl = e.getDealer_lvl(), throws NullPointerException.
     */
    private Integer dealer_lvl = 0;
    private String superior_id;
    /**
     * superior_lvl is text while dealer_lvl is an Integer, so comparing the two levels needs
     * Integer.parseInt or similar, which throws NumberFormatException on non-numeric text.
     */
    private String superior_lvl;
    private String referrer_id;
    private String referrer_path;
    private String lvl_two;
    private String lvl_three;
    /**
     * The times are kept as plain strings with no parsing or format check, so any text set here
     * comes back unchanged.
     */
    private String create_time;
    private String lvl_two_time;
    private String lvl_three_time;
    private String status;
    private String partner_id;
    private String center_id;
    /**
     * A boxed Double that defaults to 0.0, with the same null caveat as dealer_lvl. As a binary
     * floating-point value, 0.1 + 0.2 gives 0.30000000000000004, so money arithmetic on it is
     * approximate.
     */
    private Double pay_money = 0.0;
    private String linkman;
    private String linkman_phone;
    private String linkman_email;
    private String order_sn;
    private String dealer_img;
    private String wechat_qr;
    private String mobile;
    private String face;

    public int getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(int dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public Integer getDealer_lvl() {
        return dealer_lvl;
    }

    public void setDealer_lvl(Integer dealer_lvl) {
        this.dealer_lvl = dealer_lvl;
    }

    public String getSuperior_id() {
        return superior_id;
    }

    public void setSuperior_id(String superior_id) {
        this.superior_id = superior_id;
    }

    public String getSuperior_lvl() {
        return superior_lvl;
    }

    public void setSuperior_lvl(String superior_lvl) {
        this.superior_lvl = superior_lvl;
    }

    public String getReferrer_id() {
        return referrer_id;
    }

    public void setReferrer_id(String referrer_id) {
        this.referrer_id = referrer_id;
    }

    public String getReferrer_path() {
        return referrer_path;
    }

    public void setReferrer_path(String referrer_path) {
        this.referrer_path = referrer_path;
    }

    public String getLvl_two() {
        return lvl_two;
    }

    public void setLvl_two(String lvl_two) {
        this.lvl_two = lvl_two;
    }

    public String getLvl_three() {
        return lvl_three;
    }

    public void setLvl_three(String lvl_three) {
        this.lvl_three = lvl_three;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLvl_two_time() {
        return lvl_two_time;
    }

    public void setLvl_two_time(String lvl_two_time) {
        this.lvl_two_time = lvl_two_time;
    }

    public String getLvl_three_time() {
        return lvl_three_time;
    }

    public void setLvl_three_time(String lvl_three_time) {
        this.lvl_three_time = lvl_three_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getCenter_id() {
        return center_id;
    }

    public void setCenter_id(String center_id) {
        this.center_id = center_id;
    }

    public Double getPay_money() {
        return pay_money;
    }

    public void setPay_money(Double pay_money) {
        this.pay_money = pay_money;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public String getLinkman_email() {
        return linkman_email;
    }

    public void setLinkman_email(String linkman_email) {
        this.linkman_email = linkman_email;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDealer_img() {
        return dealer_img;
    }

    public void setDealer_img(String dealer_img) {
        this.dealer_img = dealer_img;
    }

    public String getWechat_qr() {
        return wechat_qr;
    }

    public void setWechat_qr(String wechat_qr) {
        this.wechat_qr = wechat_qr;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
