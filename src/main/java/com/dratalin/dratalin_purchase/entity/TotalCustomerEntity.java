/*
 * Holds one customer of the group leader (name, mobile and face, an address split into province,
 * city, region and street, and order count and income) as plain string fields with getters and
 * setters and no logic.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One customer of the group leader, with order count and income.
 */
public class TotalCustomerEntity {
    private String name;
    private String mobile;
    private String face;
    /**
     * The address is kept in four parts and joining them for display is left to the caller; any
     * part may be null if it was never set.
     */
    private String province;
    private String city;
    private String region;
    private String addr;
    /**
     * order_count and income are text and need parsing before any sum, and a null stays null.
     */
    private String order_count;
    private String income;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
