package com.dratalin.dratalin_purchase.entity;

/**
 * A person shown by avatar and nickname (group-buy joiners, gift receivers).
 */
public class PeopleEntity {
    private String face;
    private String nickname;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
