package com.umeng.socialize.media;

/**
 * Stand-in for the unserved com.umeng.socialize UMMin: a WeChat mini program page to share, with
 * a fallback web URL (stubs/).
 */
public class UMMin extends BaseMediaObject {

    private final String webUrl;
    private String path;
    private String userName;

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    /** Page path inside the mini program. */
    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
