/*
 * Holds one distributor record as a flat set of String properties covering the member and level,
 * the superior and referrer links, storefront details, level-up times and status flags. Each field
 * is reached only through its own getter and setter pair, with no validation or derived values, so
 * whatever is stored comes back unchanged. Because every field is a String, level and time values
 * must be parsed by the caller before any numeric comparison or arithmetic.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String fields, so a whole instance can pass through
 * standard Java serialization; adding a field of a non-serializable type would make writing an
 * instance throw NotSerializableException.
 */
public class MyDistributorEntity implements Serializable {

    /**
     * Every field starts as null until its setter runs, and no getter substitutes a default. The
     * accessors are named getDistributor_code and so on, so property names keep the underscores,
     * and any name-based mapping must use keys such as distributor_code rather than camelCase
     * forms.
     */
    private String distributor_code;
    private String member_id;
    /**
     * Levels are kept as text, so comparing two levels as strings orders them lexically:
     * "10".compareTo("9") is negative, which would rank level 10 below level 9 unless both are
     * parsed to numbers first.
     */
    private String distributor_lvl;
    private String superior_id;
    private String superior_lvl;
    private String referrer_id;
    private String referrer_path;
    private String store_img;
    private String store_name;
    private String store_mobile;
    private String wechat_qr;
    private String lvl_two;
    private String lvl_three;
    private String odm_time;
    private String status;
    private String order_sn;
    private String disabled;
    private String formal;
    private String partner_id;
    private String center_id;
    private String odm;
    /**
     * The last three properties use camelCase while the rest use underscores, so their keys are
     * createTime, lvlTwoTime and lvlThreeTime, not create_time or lvl_two_time.
     */
    private String createTime;

    private String lvlTwoTime;

    private String lvlThreeTime;

    public String getDistributor_code() {
        return distributor_code;
    }

    public void setDistributor_code(String distributor_code) {
        this.distributor_code = distributor_code;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getDistributor_lvl() {
        return distributor_lvl;
    }

    public void setDistributor_lvl(String distributor_lvl) {
        this.distributor_lvl = distributor_lvl;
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

    public String getStore_img() {
        return store_img;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_mobile() {
        return store_mobile;
    }

    public void setStore_mobile(String store_mobile) {
        this.store_mobile = store_mobile;
    }

    public String getWechat_qr() {
        return wechat_qr;
    }

    public void setWechat_qr(String wechat_qr) {
        this.wechat_qr = wechat_qr;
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

    public String getOdm_time() {
        return odm_time;
    }

    public void setOdm_time(String odm_time) {
        this.odm_time = odm_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getFormal() {
        return formal;
    }

    public void setFormal(String formal) {
        this.formal = formal;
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

    public String getOdm() {
        return odm;
    }

    public void setOdm(String odm) {
        this.odm = odm;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLvlTwoTime() {
        return lvlTwoTime;
    }

    public void setLvlTwoTime(String lvlTwoTime) {
        this.lvlTwoTime = lvlTwoTime;
    }

    public String getLvlThreeTime() {
        return lvlThreeTime;
    }

    public void setLvlThreeTime(String lvlThreeTime) {
        this.lvlThreeTime = lvlThreeTime;
    }
}
