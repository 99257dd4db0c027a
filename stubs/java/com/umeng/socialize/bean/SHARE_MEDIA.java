package com.umeng.socialize.bean;

/**
 * Stand-in for the unserved com.umeng.socialize SHARE_MEDIA: the share targets the app offers,
 * with the client each one needs (stubs/).
 */
public enum SHARE_MEDIA {
    WEIXIN("WeChat"),
    WEIXIN_CIRCLE("WeChat"),
    SINA("Weibo"),
    EMAIL("e-mail"),
    DINGTALK("DingTalk");

    private final String client;

    SHARE_MEDIA(String client) {
        this.client = client;
    }

    /** Name of the app that carries out shares to this target. */
    public String getClient() {
        return client;
    }
}
