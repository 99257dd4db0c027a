/*
 * Loads the dispatch lists for the my-receipt screen and confirms receipts. dispatchListRecently
 * takes no arguments. The previous and next calls each take a cursor and a size, both as strings,
 * and deliver GroupMyReceiptEntity results. Every request is bound to the activity's lifecycle.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.activity.GroupMyReceiptActivity;
import com.dratalin.dratalin_purchase.entity.GroupMyReceiptEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class GroupMyReceiptPresenter extends XBasePresent<GroupMyReceiptActivity> {

    public void dispatchListRecently(RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().dispatchListRecently())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void dispatchListPrevious(String cursor, String previousSize, RxMyCallBack<GroupMyReceiptEntity> callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().dispatchListPrevious(cursor, previousSize))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * Mirrors dispatchListPrevious but uses the service's next variant, with the same
     * cursor-then-size argument order.
     */
    public void dispatchListNext(String cursor, String nextSize, RxMyCallBack<GroupMyReceiptEntity> callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().dispatchListNext(cursor, nextSize))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    /**
     * The confirmation body is the caller's JSONObject, forwarded unchanged.
     */
    public void confirmReceipt(JSONObject jsonObject, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().confirmReceipt(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
