/*
 * Sends image-code, bind-mobile and change-password requests for ChangePasswordActivity. Each
 * builds the API observable, binds it to the activity lifecycle and subscribes the caller's
 * callback, passing the JSON arguments through unchanged.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.ChangePasswordActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class ChangePasswordPresenter extends XBasePresent<ChangePasswordActivity> {

    public void getImgCode(JSONObject args, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getImgCode(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    /**
     * Uses the same bindMobile endpoint as BindMobilePresenter, with a Void-typed RxMyCallBack.
     */
    public void bindMobile(JSONObject args, RxMyCallBack<Void> callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().bindMobile(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    /**
     * Takes a plain RxBaseCallBack, so response handling depends entirely on the callback
     * supplied.
     */
    public void changePassword(JSONObject parms, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().changePassword(parms))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
