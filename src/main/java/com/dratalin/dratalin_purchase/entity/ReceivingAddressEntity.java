/*
 * Holds one receiving address of the member: receiver name and phone, four place levels each kept
 * as an id and a name, the street text and a default flag. It is Serializable and every field is a
 * String, so the whole object serializes with no further work.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

/**
 * A receiving address of the member. Passed back from the address list as the "entity" extra,
 * so it is Serializable.
 */
public class ReceivingAddressEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing
     * members changes it, and older serialized data then fails to read with InvalidClassException.
     */
    private String addr_id;
    private String name;
    private String mobile;
    /**
     * Each level's id and name are separate fields that nothing here ties together: setting
     * province_id leaves province as it was, so change both when changing the place.
     */
    private String province_id;
    private String province;
    private String city_id;
    private String city;
    private String region_id;
    private String region;
    private String town_id;
    private String town;
    private String addr;
    /**
     * def_addr is text, tested as "1".equals(getDef_addr()), which is false when it is null.
     */
    private String def_addr;//1:默认地址

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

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

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDef_addr() {
        return def_addr;
    }

    public void setDef_addr(String def_addr) {
        this.def_addr = def_addr;
    }
}
