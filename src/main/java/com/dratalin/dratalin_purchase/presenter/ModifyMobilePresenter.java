/*
 * Supports the modify-mobile screen with three requests: an image code, a verification code and
 * the change request. Each sends a JSONObject built by the caller through the shared HttpClient
 * and is bound to the activity's lifecycle.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.ModifyMobileActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class ModifyMobilePresenter extends XBasePresent<ModifyMobileActivity> {
    public void getImgCode(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getImgCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getCode(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    /**
     * This is the same requestChange service call that ModifyPasswordPresenter uses, so any
     * difference between the two screens lies in the JSONObject the caller builds.
     */
    public void requestChange(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().requestChange(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }
}
