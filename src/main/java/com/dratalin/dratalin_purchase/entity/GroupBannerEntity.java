package com.dratalin.dratalin_purchase.entity;

/**
 * Banner of the group buy pages.
 */
public class GroupBannerEntity {
    private String atturl;

    public String getAtturl() {
        return atturl;
    }

    public void setAtturl(String atturl) {
        this.atturl = atturl;
    }
}
