package com.dratalin.dratalin_purchase.entity;

/**
 * Answer to an image upload: the url of the stored image.
 */
public class UploadEntity {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
