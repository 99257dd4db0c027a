package com.dratalin.dratalin_purchase.entity;

/**
 * 首页 banner entry: the image and the link opened when it is tapped.
 */
public class BannerAdvertEntity {
    private String pic_url;
    private String operation_url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getOperation_url() {
        return operation_url;
    }

    public void setOperation_url(String operation_url) {
        this.operation_url = operation_url;
    }
}
