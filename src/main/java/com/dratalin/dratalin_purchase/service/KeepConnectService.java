package com.dratalin.dratalin_purchase.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.dratalin.dratalin_purchase.net.Api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 保持连接服务
 * Bound by MainActivity for as long as it lives. While bound, and while a user is logged in (a
 * refresh token is stored), it calls keepConnect every five minutes so the server keeps the
 * session; the first call goes out when the service starts.
 */
public class KeepConnectService extends Service {
    private static final long INTERVAL = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable keepConnect = new Runnable() {
        @Override
        public void run() {
            String refreshToken = SharedWrapper.with(KeepConnectService.this, "private_key").getString("refreshToken", "");
            if (!TextUtils.isEmpty(refreshToken)) {
                // The answer carries nothing the app needs; a failed call is simply retried at the
                // next interval.
                Api.getApiService().keepConnect().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.post(keepConnect);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(keepConnect);
        super.onDestroy();
    }
}
