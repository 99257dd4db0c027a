package com.umeng.socialize;

/**
 * Stand-in for the unserved com.umeng.socialize PlatformConfig: the share platform keys set at
 * start-up (stubs/).
 */
public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinSecret;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }
}
