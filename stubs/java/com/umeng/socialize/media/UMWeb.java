package com.umeng.socialize.media;

/**
 * Stand-in for the unserved com.umeng.socialize UMWeb: a web link to share (stubs/).
 */
public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
