/*
 * Holds one member who has ordered: id, display name, avatar and mobile. All four are Strings and
 * read as null when unset.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * A member who has ordered from the group leader.
 */
public class GroupAlreadyOrderEntity {
    /**
     * Ids are text, so compare them with equals, not ==.
     */
    private String member_id;
    private String name;
    private String face;
    private String mobile;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
