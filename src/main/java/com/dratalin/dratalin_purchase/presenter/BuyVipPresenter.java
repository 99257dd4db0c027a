/*
 * Fetches the VIP price list and submits a VIP order for BuyVipActivity. Each request is a
 * lifecycle-bound observable subscribed by the caller's callback.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.BuyVipActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class BuyVipPresenter extends XBasePresent<BuyVipActivity> {
    public void getVipPriceList(RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getVipPriceList())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void submitVipOrder(String vipId, JSONObject args, RxMyCallBack callBack) {
        // vipId and the args body pass through untouched; callBack applies the result-1 check to
        // the response.
        HttpClient.getInstance().getObservable(Api.getApiService().submitVipOrder(vipId, args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


}
