/*
 * Sends add-address and edit-address requests for AddToAddressActivity. Each call wraps the API
 * call in HttpClient's observable, ties the subscription to the activity's lifecycle and hands
 * results to the caller's callback, with the JSON parameters passed through unchanged.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.AddToAddressActivity;
import com.dratalin.dratalin_purchase.net.Api;

public class AddToAddressPresenter extends XBasePresent<AddToAddressActivity> {

    public void addToAddress(JSONObject parms, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().addToAddress(parms))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void editAddress(JSONObject parms,RxBaseCallBack callBack){
        HttpClient.getInstance().getObservable(Api.getApiService().editAddress(parms))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
