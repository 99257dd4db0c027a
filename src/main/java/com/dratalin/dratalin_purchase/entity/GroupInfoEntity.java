/*
 * Carries one pickup station and its contact person as plain mutable state that can be serialized.
 * Every field is a String read and written through a getter and setter with no checks, so flags
 * such as home_delivery and suspend_biz are compared as text, and freight must be parsed before
 * use.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

/**
 * A pickup station (团长/自提点) and its leader. Serializable because screens pass it as the
 * "entity" extra; ConfirmOrderActivity also fills one from the member's station fields.
 */
public class GroupInfoEntity implements Serializable {
    /**
     * Without a declared serialVersionUID the JVM derives one from the class shape, so adding,
     * removing or retyping a field makes copies serialized before the change fail to read back
     * with InvalidClassException.
     */
    private String station_id;
    private String station_name;
    private String station_code;
    private String station_img;
    private String linkman_name;
    private String linkman_mobile;
    private String linkman_wechat;
    /**
     * The address is held in five separate parts, province through station_addr, and each may be
     * null when not set.
     */
    private String province;
    private String city;
    private String region;
    private String town;
    private String station_addr;
    /**
     * "1" when the leader delivers to the door.
     */
    private String home_delivery;
    /**
     * freight is text, so a value such as "5.00" has to be parsed, for example with
     * Double.parseDouble, before it can be added to a total.
     */
    private String freight;
    private String delivery_area;
    /**
     * "1" while business is suspended.
     */
    private String suspend_biz;

    /**
     * station_id is a String here, unlike the int station_id of MemberEntity, so copying between
     * the two needs String.valueOf or Integer.parseInt, and parseInt throws NumberFormatException
     * on null or non-numeric text.
     */
    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getStation_code() {
        return station_code;
    }

    public void setStation_code(String station_code) {
        this.station_code = station_code;
    }

    public String getStation_img() {
        return station_img;
    }

    public void setStation_img(String station_img) {
        this.station_img = station_img;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getLinkman_mobile() {
        return linkman_mobile;
    }

    public void setLinkman_mobile(String linkman_mobile) {
        this.linkman_mobile = linkman_mobile;
    }

    public String getLinkman_wechat() {
        return linkman_wechat;
    }

    public void setLinkman_wechat(String linkman_wechat) {
        this.linkman_wechat = linkman_wechat;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getStation_addr() {
        return station_addr;
    }

    public void setStation_addr(String station_addr) {
        this.station_addr = station_addr;
    }

    public String getHome_delivery() {
        return home_delivery;
    }

    public void setHome_delivery(String home_delivery) {
        this.home_delivery = home_delivery;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDelivery_area() {
        return delivery_area;
    }

    public void setDelivery_area(String delivery_area) {
        this.delivery_area = delivery_area;
    }

    public String getSuspend_biz() {
        return suspend_biz;
    }

    public void setSuspend_biz(String suspend_biz) {
        this.suspend_biz = suspend_biz;
    }
}
