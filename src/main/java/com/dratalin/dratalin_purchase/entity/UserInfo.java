/*
 * Holds the signed-in user's session state (level, review status, login ticket and member record),
 * and reset returns it to a signed-out form.
 */
package com.dratalin.dratalin_purchase.entity;

public class UserInfo {
   private int member_type;//用户等级，普通会员还是VIP, -1:重置
    private String check_type;// 审核状态
    private String ticket;//用户登录后的token
    private MemberEntity member;

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public String getCheck_type() {
        return check_type;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public MemberEntity getMember() {
        return member;
    }

    public void setMember(MemberEntity member) {
        this.member = member;
    }

    /**
     * Clears member to null but blanks ticket and check_type to empty strings rather than null, so
     * those two getters return an empty string afterward.
     */
    public void reset() {
        member_type = -1;
        member = null;
        ticket = "";
        check_type = "";

    }

}
