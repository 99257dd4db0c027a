package com.dratalin.dratalin_purchase.config;

/**
 * Server address. It comes from the "api.base.url" system property and defaults to a server on
 * this machine; it must end with "/".
 */
public class UrlConfig {

    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");

    /**
     * WeChat's open API (api.weixin.qq.com, which ApiService names in full); the "wx.api.url"
     * system property sends those calls to another server instead, such as a stand-in.
     */
    public static final String WX_API_URL = System.getProperty("wx.api.url", "https://api.weixin.qq.com/");
}
