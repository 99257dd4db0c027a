package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the unserved cn.jpush JPushInterface: there is no push service here, so start-up
 * and alias registration do nothing (stubs/).
 */
public class JPushInterface {

    public static void init(Context context) {
    }

    /** Would tie this device to the member's alias; sequence identifies the request. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
