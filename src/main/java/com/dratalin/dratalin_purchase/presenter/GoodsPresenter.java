/*
 * Backs the goods list screen with two requests: loading list data and adding to cart. Both take a
 * JSONObject built by the caller, are bound to the activity's lifecycle and are answered through
 * the caller's RxMyCallBack.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.activity.GoodsListActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class GoodsPresenter extends XBasePresent<GoodsListActivity> {
    public void getGoodsListData(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGoodsListData(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    /**
     * Uses the same addCart service call as GoodsDetailPresenter and
     * MicroneExcellentByDetailPresenter.
     */
    public void addCart(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().addCart(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }
}
