/*
 * Sends the login screen's requests: fetching a verification code and an image code, then logging
 * in either by code or by password. Every method forwards a JSONObject built by the caller to the
 * matching service call, binds it to the activity's lifecycle and subscribes the caller's
 * callback. getCode takes an RxMyCallBack, and the rest take an RxBaseCallBack.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class LoginPresenter extends XBasePresent<LoginActivity> {

    // 获取登录验证码
    public void getCode(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    // 获取图形验证码
    public void getImgCode(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getImgCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    /**
     * Login results arrive only through the callback, and nothing is stored in the presenter.
     */
    public void loginByCode(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().loginByCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void loginByPassword(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().loginByPassword(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
