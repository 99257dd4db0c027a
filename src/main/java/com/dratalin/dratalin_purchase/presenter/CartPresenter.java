/*
 * Drives CartFragment's requests: the cart list and total, the check-all toggle, deleting an item,
 * recommendations and the order-list check. Every request is bound to the fragment lifecycle, so
 * the subscription ends with the fragment, and results go to the callback supplied.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.fragment.CartFragment;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class CartPresenter extends XBasePresent<CartFragment> {

    public void getCartList(RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getCartList())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getTotalPrice(RxMyCallBack callBack) {
        // The total comes from the server; nothing is summed locally.
        HttpClient.getInstance().getObservable(Api.getApiService().getTotalPrice())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void totalIsCheck(int isCheck, RxBaseCallBack callBack) {
        // isCheck is forwarded as-is; no range check is made here.
        HttpClient.getInstance().getObservable(Api.getApiService().totalIsCheck(isCheck))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void delPro(String proId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().delPro(proId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getRecommendGoods(RxMyCallBack callBack) {
        // The body is always {"size": 99}, built here, so callers cannot change the size sent.
        JSONObject parm = new JSONObject();
        parm.put("size", 99);
        HttpClient.getInstance().getObservable(Api.getApiService().getRecommendGoods(parm))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void checkOrderList(RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().checkOrderList())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
