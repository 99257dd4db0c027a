/*
 * Adds JSON and auth headers to each outgoing request and saves the auth tokens that come back in
 * response headers, keeping both in the "private_key" SharedWrapper store. Before each request,
 * refreshToken() checks how long it has been since the last request. If that gap is long enough
 * and a refresh token exists, getToken() asks the server for new credentials in the background. A
 * failed refresh runs onErrorAuth(), which sends the user to the login screen and empties both
 * stored tokens.
 */
package com.dratalin.dratalin_purchase.net;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.rxmvp.net.interceptor.RequestHeader;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements RequestHeader {

    @Override
    public Request onProceedRequest(Request request, Interceptor.Chain chain) throws IOException {
        // The token is read before refreshToken() runs, and getToken() only enqueues an
        // asynchronous call, so this request carries the token stored so far, not one the refresh
        // returns.
        String token = SharedWrapper.with(XApplication.getxAppication(), "private_key").getString("authToken", "");
        refreshToken();

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-Type", "application/json");
        // URLs containing the literal text "?rt" go out without X-Auth-Token; every other request
        // gets the stored token, or an empty value if none was saved.
        if (!request.url().toString().contains("?rt")) {
            requestBuilder.addHeader("X-Auth-Token", token == null ? "" : token);
        }
        return requestBuilder.build();
    }

    @Override
    public Response onProceedResponse(Response response, Interceptor.Chain chain) throws IOException {

        Headers headers = response.headers();
        // Both X-Auth-Token and X-Auth-RefreshToken are saved, in whatever order they appear.
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Names match ignoring case; if a header repeats, each copy overwrites the one before,
            // so the last value is kept.
            if ("X-Auth-Token".equalsIgnoreCase(name)) {
                String v = headers.value(i);
                SharedWrapper.with(XApplication.getxAppication(), "private_key").setString("authToken", v);
            } else if ("X-Auth-RefreshToken".equalsIgnoreCase(name)) {
                String v = headers.value(i);
                SharedWrapper.with(XApplication.getxAppication(), "private_key").setString("refreshToken", v);
            }
        }
        return response;
    }



    private void refreshToken(){
        // Locking on the class makes reading, comparing and writing "request_time" one step across
        // threads and across instances, so of two requests that arrive together after a long pause
        // only the first sees the gap.
        synchronized (HeaderInterceptor.class) {
            SharedWrapper sharedWrapper = SharedWrapper.with(XApplication.getxAppication(), "private_key");
            String refreshToken = sharedWrapper.getString("refreshToken", "");
            long prefsRequestTime = sharedWrapper.getLong("request_time", 0);
            long currentTime = System.currentTimeMillis();

            // refresh the token once more than 20 minutes have passed since the last request
            if(currentTime - prefsRequestTime > 1000*60*20){
                if(!TextUtils.isEmpty(refreshToken)){
                    getToken(refreshToken);
                }
            }
            // The time is saved on every request, refreshed or not, so requests every 5 minutes
            // never trigger a refresh.
            sharedWrapper.setLong("request_time", currentTime);
        }
    }

    protected void getToken(String refreshToken) {
        JSONObject object=new JSONObject();
        object.put("rt",refreshToken==null?"":refreshToken);

        retrofit2.Call<BaseModle<MemberEntity>> call = Api.getApiService().getToken(object);
        // Every failure MyCallBack reports, including a non-1 result, null data, a non-200 status
        // or a network error, ends in onErrorAuth() and a forced logout.
        call.enqueue(new MyCallBack<MemberEntity>(XApplication.getxAppication()) {

            @Override
            public void onSuccess(MemberEntity data) {
                UserInfo userInfo=XApplication.getxAppication().getUserInfo();
                userInfo.setMember(data);
                LoginShared.update(XApplication.getxAppication(), userInfo);
            }

            @Override
            public void onFail(String msg, int code) {
                Log.i("authcheck","onFail: "+msg);
                onErrorAuth();
            }
        });
    }

    protected void onErrorAuth() {
        AppManager.getAppManager().finishAllActivityExceptActivity(MainActivity.class);
        LoginActivity.startLoginActivity(XApplication.getxAppication());
        EventBusHelper.post(new BackHomeEvent(0, "commonType"));
        //清除token
        LoginShared.logout(XApplication.getxAppication());
        // Emptying refreshToken also stops refreshToken() from calling getToken() until a new
        // login stores one.
        SharedWrapper.with(XApplication.getxAppication(), "private_key").setString("authToken", "");
        SharedWrapper.with(XApplication.getxAppication(), "private_key").setString("refreshToken", "");

        ToastUtils.show("当前登录信息失效，请重新登录");
    }


}
