/*
 * Sends the two requests of the gift exchange screen: an image-code fetch and the code exchange
 * itself. Each takes a JSONObject built by the caller, binds to the activity's lifecycle and
 * reports to an RxBaseCallBack supplied by the caller.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.GiftExchangeActivity;
import com.dratalin.dratalin_purchase.net.Api;

public class GiftExchangePresenter extends XBasePresent<GiftExchangeActivity> {

    public void getImgCode(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getImgCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * The caller's JSONObject goes to the service unchanged.
     */
    public void exchangeCode(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().exchangeCode(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
