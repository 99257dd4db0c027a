/*
 * Holds one post of the discover list as plain getter and setter fields with no logic of its own.
 * Every field is a String that stays null until set, so upvote_count must be parsed before any
 * arithmetic and ifFollow is compared as text.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One post of the discover (发现) list.
 */
public class ShareGoodsEntity {
    private String id;
    private String title;
    private String brief;
    private String main_img;
    /**
     * Kept as text, so a null or non-numeric value makes Integer.parseInt throw; callers need to
     * check it before parsing.
     */
    private String upvote_count;
    private String ifFollow;//1:已点赞

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getMain_img() {
        return main_img;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public String getUpvote_count() {
        return upvote_count;
    }

    public void setUpvote_count(String upvote_count) {
        this.upvote_count = upvote_count;
    }

    public String getIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(String ifFollow) {
        this.ifFollow = ifFollow;
    }
}
