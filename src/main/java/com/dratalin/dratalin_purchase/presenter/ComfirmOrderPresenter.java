/*
 * Wraps the order-confirmation requests for ConfirmOrderActivity: loading settings and goods info,
 * setting the delivery type, remark and coupon, and loading dealer data. Each passes its arguments
 * to the API, binds the observable to the activity lifecycle and subscribes the given
 * RxMyCallBack.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class ComfirmOrderPresenter extends XBasePresent<ConfirmOrderActivity> {

    public void comfirmSetting(String orderId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().comfirmSetting(orderId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getGoodsInfo(int id, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGoodsInfo(id))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void setDeliveryType(int type, String orderId, RxMyCallBack callBack) {
        // Parameter order flips here: the method takes (type, orderId) but the API call takes
        // (orderId, type), so callers must use the method's order, not the API's.
        HttpClient.getInstance().getObservable(Api.getApiService().setDeliveryType(orderId, type))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void setConfirmRemark(String orderId, String args, RxMyCallBack callBack) {
        // The remark goes as a plain String, while setCouponInfo sends a JSONObject.
        HttpClient.getInstance().getObservable(Api.getApiService().setConfirmRemark(orderId, args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void setCouponInfo(String orderId, JSONObject object, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().setCouponInfo(orderId, object))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void getMyDealerInfo(RxMyCallBack callBack) {
        // getMyDealerInfo and getDealerConfig take no arguments, and each call issues a fresh
        // request with no caching here.
        HttpClient.getInstance().getObservable(Api.getApiService().getMyDealerInfo())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getDealerConfig(RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getDealerConfig())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


}
