package com.dratalin.dratalin_purchase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.UserInfo;

/**
 * 登录信息存储
 * Keeps the logged-in UserInfo as fastjson text in the "login_info" preferences and mirrors it
 * into XApplication. The tokens are kept apart, in the "private_key" store.
 */
public class LoginShared {
    private static final String PREFS_NAME = "login_info";
    private static final String KEY_USER_INFO = "user_info";

    /**
     * Restores the saved user into XApplication. With nothing saved an empty UserInfo is set, so
     * getUserInfo() never returns null.
     */
    public static void loadLoginInfo(Context context) {
        String json = prefs(context).getString(KEY_USER_INFO, "");
        UserInfo userInfo = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserInfo.class);
        XApplication.getxAppication().setUserInfo(userInfo == null ? new UserInfo() : userInfo);
    }

    /**
     * 登录成功，保存用户信息
     */
    public static void loginSucceed(Context context, UserInfo userInfo) {
        update(context, userInfo);
    }

    /**
     * 更新用户信息
     */
    public static void update(Context context, UserInfo userInfo) {
        prefs(context).edit().putString(KEY_USER_INFO, JSON.toJSONString(userInfo)).apply();
        XApplication.getxAppication().setUserInfo(userInfo);
    }

    /**
     * 退出登录: clears the saved user and resets the one in memory to the signed-out state.
     */
    public static void logout(Context context) {
        prefs(context).edit().remove(KEY_USER_INFO).apply();
        XApplication.getxAppication().getUserInfo().reset();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
