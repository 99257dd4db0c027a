/*
 * Keeps the system config in a static field for the life of the process so the endpoint is not
 * called repeatedly. getSystemConfig first checks for a stored refresh token: without one it
 * clears the cache and returns without calling the listener. With a token it serves the cached
 * value, or calls requestSystemConfig when the cache is empty. requestSystemConfig always goes to
 * the network; on success it notifies the listener and then fills the cache, and on failure it
 * does nothing, so the listener is not called and the cache keeps its previous value.
 */
package com.dratalin.dratalin_purchase.model;

import android.content.Context;
import android.text.TextUtils;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.dratalin.dratalin_purchase.entity.SystemConfig;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.MyCallBack;

public class SystemConfigModel {
    //避免多次请求此接口，缓存结果
    private static SystemConfig systemConfig;

    public static void getSystemConfig(Context context, OnResponseListener listener) {
        // The token is read from the "private_key" preferences, defaulting to an empty string when
        // absent.
        String refreshToken = SharedWrapper.with(context, "private_key").getString("refreshToken", "");
        if (TextUtils.isEmpty(refreshToken)) {
            systemConfig = null;
            return;
        }
        if (systemConfig != null) {
            // A null listener is allowed; the call then only warms or checks the cache.
            if (listener != null) {
                listener.OnResponse(systemConfig);
            }
        } else {
            requestSystemConfig(context, listener);
        }
    }

    /**
     * 请求系统配置接口
     *
     * @param context
     */
    public static void requestSystemConfig(Context context, OnResponseListener listener) {
        Api.getApiService().getSystemConfigByCall().enqueue(new MyCallBack<SystemConfig>(context) {
            @Override
            public void onSuccess(SystemConfig data) {
                if (listener != null) {
                    listener.OnResponse(data);
                }
                // The cache is filled after the listener runs, so the listener sees the fresh data
                // while the field may still hold the older value.
                systemConfig = data;
            }

            @Override
            public void onFail(String errorStr, int failType) {

            }
        });
    }

    public interface OnResponseListener {
        void OnResponse(SystemConfig systemConfig);
    }
}
