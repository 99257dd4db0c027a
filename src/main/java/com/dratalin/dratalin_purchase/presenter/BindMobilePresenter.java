/*
 * Issues the image-code, verification-code and bind-mobile requests BindMobileActivity needs. Each
 * request is bound to the activity lifecycle and delivered to the callback the caller passes.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.BindMobileActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class BindMobilePresenter extends XBasePresent<BindMobileActivity> {

    public void getImgCode(JSONObject args, RxBaseCallBack callBack) {
        // Accepts any RxBaseCallBack, so the result-1 check of RxMyCallBack applies only if the
        // caller passes one.
        HttpClient.getInstance().getObservable(Api.getApiService().getImgCode(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getCode(JSONObject args, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getCode(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * Typed RxMyCallBack<Void>: success carries no data, and any result other than 1 goes to
     * onFail.
     */
    public void bindMobile(JSONObject args, RxMyCallBack<Void> callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().bindMobile(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
