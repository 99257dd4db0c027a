/*
 * Sends verification-code, bind-mobile and save-trade-password requests for
 * ChangeTradePasswordActivity. Each is a lifecycle-bound observable delivered to an RxMyCallBack,
 * so server results other than 1 reach onFail.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.activity.ChangeTradePasswordActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class ChangeTradePasswordPresenter extends XBasePresent<ChangeTradePasswordActivity> {
    /**
     * Same getCode endpoint as BindMobilePresenter.getCode.
     */
    public void getCode(JSONObject args, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getCode(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void bindMobile(JSONObject args, RxMyCallBack<Void> callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().bindMobile(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * Typed Void: success carries no data, and any non-1 result goes to onFail.
     */
    public void saveTradePwd(JSONObject args, RxMyCallBack<Void> callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().saveTradePwd(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


}
