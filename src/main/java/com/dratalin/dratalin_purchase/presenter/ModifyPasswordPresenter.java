/*
 * Supports the modify-password screen with the same three service calls as ModifyMobilePresenter:
 * getImgCode, getCode and requestChange. Each forwards the caller's JSONObject unchanged, binds to
 * the activity's lifecycle and subscribes the caller's callback.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.ModifyPasswordActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class ModifyPasswordPresenter extends XBasePresent<ModifyPasswordActivity> {

    // 获取图形验证码
    public void getImgCode(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getImgCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * getCode takes an RxMyCallBack while getImgCode above takes an RxBaseCallBack, so callers
     * must pass the matching callback type.
     */
    public void getCode(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void requestChange(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().requestChange(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }
}
