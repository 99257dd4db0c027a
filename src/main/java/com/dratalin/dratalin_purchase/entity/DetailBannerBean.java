package com.dratalin.dratalin_purchase.entity;

/**
 * One image of the goods detail gallery.
 */
public class DetailBannerBean {
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
