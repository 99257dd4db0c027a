/*
 * One fan's profile and stats as a mutable bean whose getters and setters only read and write
 * their field. Most values, even the counts and the earnings amount, are Strings; member_type
 * alone is a primitive int, so it reads 0 when never set rather than null.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 粉丝基本信息
 */

public class FunsEntity {

    /**
     * name : 345
     * nickname : 567
     * face : x/i/uc/ucenter/images/face/default.jpg
     * member_type : 1
     * regtime : 2016-04-07 11:21:18
     * fans_id : 711
     * hasInvitation : 邀请有礼
     * earn : 0.00
     * fans_count : 2
     * lastlogin : 2016-04-29 18:21:27
     */
    //名称
    private String name;
    //昵称
    private String nickname;
    // 头像
    private String face;
    //会员类型
    private int member_type;
    //注册时间
    private String regtime;
    //关系id
    private String fans_id;
    //是否可用
    private String hasInvitation;
    /**
     * Earnings kept as text such as "0.00"; a sum or comparison needs parsing, for example new
     * BigDecimal(earn), and a null value fails there.
     */
    private String earn;
    //会员数量
    private String fans_count;
    //最后登录
    private String lastlogin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public String getFans_id() {
        return fans_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    /**
     * Returns a String despite the is prefix, and the sample value is display text rather than a
     * flag, so callers must not read it as true or false.
     */
    public String isHasInvitation() {
        return hasInvitation;
    }

    public void setHasInvitation(String hasInvitation) {
        this.hasInvitation = hasInvitation;
    }

    public String getEarn() {
        return earn;
    }

    public void setEarn(String earn) {
        this.earn = earn;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }
}
