package com.dratalin.dratalin_purchase.entity;

/**
 * Web content to share, built by the app: link, title, description and image.
 */
public class ShareUrlEntity {
    private String url;
    private String title;
    private String body;
    private String img;

    public ShareUrlEntity() {
    }

    public ShareUrlEntity(String url, String title, String body, String img) {
        this.url = url;
        this.title = title;
        this.body = body;
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImg() {
        return img;
    }
}
