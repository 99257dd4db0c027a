/*
 * Holds the signed-in member's full profile as one mutable, serializable object: identity and
 * referrer, level and VIP expiry, dealer and station data, wallet balances and order and fan
 * counters. Each field is stored and returned as-is by its getter and setter, with no checks or
 * derived values, so every rule about a field's meaning lives in callers. Primitive fields read 0
 * when unset, boxed Integer and Long fields read null, and most counters are text that must be
 * parsed.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

/**
 * The member profile: account, level (member_type), dealer and group-leader (station) data,
 * wallet values and order/fans counters. Kept in UserInfo and passed between screens, so it is
 * Serializable.
 */
public class MemberEntity implements Serializable {
    /**
     * Without a declared serialVersionUID the JVM computes one from the class's fields and
     * methods, so adding, removing or retyping a field makes instances serialized before the
     * change fail to read back with InvalidClassException.
     */
    private int member_id;
    private String uname;
    private String nickname;
    private String face;
    private int sex;//1:男
    private String mobile;
    private String encryptMobile;//加密后的手机号
    private String share_code;
    /**
     * member_type is a primitive int, so a profile whose level was never set reads 0, which cannot
     * be told apart from the ordinary-member value.
     */
    private int member_type;//0:普通用户 2:VIP
    /**
     * vip_expiration_time is in seconds while System.currentTimeMillis is in milliseconds: with an
     * expiry of 1700000000 and a clock of 1700000500000 ms, dividing the clock by 1000 gives
     * 1700000500, past the expiry. Being a boxed Long, it can be null and must be checked before
     * unboxing.
     */
    private Long vip_expiration_time;//VIP到期时间，秒
    private String referrer_id;
    private String referrer_nickname;
    private String referrer_mobile;
    /**
     * dealer_id is a boxed Integer, so a test such as getDealer_id() > 0 unboxes it and throws
     * NullPointerException when the value is null; a null check must come first.
     */
    private Integer dealer_id;//大于0为店主
    private String dealer_name;
    private String dealer_img;
    private String dealer_code;
    /**
     * station_id is a primitive int, so an unset value reads 0 and fails the greater-than-zero
     * test without any null check; it differs in type from the String station_id of
     * GroupInfoEntity.
     */
    private int station_id;//大于0为团长
    private String station_name;
    private String station_img;
    private String station_code;
    /**
     * The station address and contact fields, station_province through freight, have same-named
     * counterparts without the station_ prefix in GroupInfoEntity, and all are Strings in both, so
     * values copy across without conversion.
     */
    private String station_province;
    private String station_city;
    private String station_region;
    private String station_town;
    private String station_addr;
    private String linkman_name;
    private String linkman_mobile;
    private String linkman_wechat;
    private String freight;
    /**
     * deposit is a boxed Integer and may be null; unboxing it for display or arithmetic without a
     * null check throws NullPointerException.
     */
    private Integer deposit;//金币
    /**
     * The voucher and saving amounts are doubles, so sums pick up binary rounding, as with 0.1 +
     * 0.2 giving 0.30000000000000004; round them, for example to two places, before display.
     */
    private double useable_vouchers;//可用现金券
    private double freeze_vouchers;//冻结现金券
    private double privilege_saving;
    private double vouchers_saving;
    /**
     * favorite_sum and focus_brand_sum are text counts: Integer.parseInt turns "12" into 12 but
     * throws NumberFormatException on null or non-numeric text.
     */
    private String favorite_sum;
    private String focus_brand_sum;
    private String is_material;
    /**
     * The four wait_ counters are text, one per order stage, and are set independently, so nothing
     * here keeps them in step with any order list.
     */
    private String wait_pay;
    private String wait_ship;
    private String wait_rog;
    private String wait_comment;
    /**
     * total_num is a boxed Integer while today_num and yesterday_num are Strings, so the three fan
     * counts need different handling: a null check for the first and parsing for the other two.
     */
    private Integer total_num;//粉丝总数
    private String today_num;
    private String yesterday_num;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEncryptMobile() {
        return encryptMobile;
    }

    public void setEncryptMobile(String encryptMobile) {
        this.encryptMobile = encryptMobile;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    /**
     * Returns the stored Long itself, possibly null; assigning it to a primitive long unboxes it
     * and throws NullPointerException on null.
     */
    public Long getVip_expiration_time() {
        return vip_expiration_time;
    }

    public void setVip_expiration_time(Long vip_expiration_time) {
        this.vip_expiration_time = vip_expiration_time;
    }

    public String getReferrer_id() {
        return referrer_id;
    }

    public void setReferrer_id(String referrer_id) {
        this.referrer_id = referrer_id;
    }

    public String getReferrer_nickname() {
        return referrer_nickname;
    }

    public void setReferrer_nickname(String referrer_nickname) {
        this.referrer_nickname = referrer_nickname;
    }

    public String getReferrer_mobile() {
        return referrer_mobile;
    }

    public void setReferrer_mobile(String referrer_mobile) {
        this.referrer_mobile = referrer_mobile;
    }

    public Integer getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(Integer dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getDealer_img() {
        return dealer_img;
    }

    public void setDealer_img(String dealer_img) {
        this.dealer_img = dealer_img;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public int getStation_id() {
        return station_id;
    }

    public void setStation_id(int station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getStation_img() {
        return station_img;
    }

    public void setStation_img(String station_img) {
        this.station_img = station_img;
    }

    public String getStation_code() {
        return station_code;
    }

    public void setStation_code(String station_code) {
        this.station_code = station_code;
    }

    public String getStation_province() {
        return station_province;
    }

    public void setStation_province(String station_province) {
        this.station_province = station_province;
    }

    public String getStation_city() {
        return station_city;
    }

    public void setStation_city(String station_city) {
        this.station_city = station_city;
    }

    public String getStation_region() {
        return station_region;
    }

    public void setStation_region(String station_region) {
        this.station_region = station_region;
    }

    public String getStation_town() {
        return station_town;
    }

    public void setStation_town(String station_town) {
        this.station_town = station_town;
    }

    public String getStation_addr() {
        return station_addr;
    }

    public void setStation_addr(String station_addr) {
        this.station_addr = station_addr;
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

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public Integer getDeposit() {
        return deposit;
    }

    public void setDeposit(Integer deposit) {
        this.deposit = deposit;
    }

    public double getUseable_vouchers() {
        return useable_vouchers;
    }

    public void setUseable_vouchers(double useable_vouchers) {
        this.useable_vouchers = useable_vouchers;
    }

    public double getFreeze_vouchers() {
        return freeze_vouchers;
    }

    public void setFreeze_vouchers(double freeze_vouchers) {
        this.freeze_vouchers = freeze_vouchers;
    }

    public double getPrivilege_saving() {
        return privilege_saving;
    }

    public void setPrivilege_saving(double privilege_saving) {
        this.privilege_saving = privilege_saving;
    }

    public double getVouchers_saving() {
        return vouchers_saving;
    }

    public void setVouchers_saving(double vouchers_saving) {
        this.vouchers_saving = vouchers_saving;
    }

    public String getFavorite_sum() {
        return favorite_sum;
    }

    public void setFavorite_sum(String favorite_sum) {
        this.favorite_sum = favorite_sum;
    }

    public String getFocus_brand_sum() {
        return focus_brand_sum;
    }

    public void setFocus_brand_sum(String focus_brand_sum) {
        this.focus_brand_sum = focus_brand_sum;
    }

    public String getIs_material() {
        return is_material;
    }

    public void setIs_material(String is_material) {
        this.is_material = is_material;
    }

    public String getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(String wait_pay) {
        this.wait_pay = wait_pay;
    }

    public String getWait_ship() {
        return wait_ship;
    }

    public void setWait_ship(String wait_ship) {
        this.wait_ship = wait_ship;
    }

    public String getWait_rog() {
        return wait_rog;
    }

    public void setWait_rog(String wait_rog) {
        this.wait_rog = wait_rog;
    }

    public String getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(String wait_comment) {
        this.wait_comment = wait_comment;
    }

    public Integer getTotal_num() {
        return total_num;
    }

    public void setTotal_num(Integer total_num) {
        this.total_num = total_num;
    }

    public String getToday_num() {
        return today_num;
    }

    public void setToday_num(String today_num) {
        this.today_num = today_num;
    }

    public String getYesterday_num() {
        return yesterday_num;
    }

    public void setYesterday_num(String yesterday_num) {
        this.yesterday_num = yesterday_num;
    }
}
