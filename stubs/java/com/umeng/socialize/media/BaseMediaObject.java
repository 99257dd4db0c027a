package com.umeng.socialize.media;

/**
 * Stand-in for the unserved com.umeng.socialize BaseMediaObject: common base of the shareable
 * contents, with the title, description and thumbnail the app sets (stubs/).
 */
public abstract class BaseMediaObject {

    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
