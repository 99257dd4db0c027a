/*
 * Loads a brand's details, its goods and whether it is followed for BrandDetailActivity, and
 * follows or unfollows it. Every method passes brandId straight to the API, ties the observable to
 * the activity lifecycle and subscribes the given callback.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.BrandDetailActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class BrandDetailPresenter extends XBasePresent<BrandDetailActivity> {
    /**
     * 获取品牌信息
     */
    public void getGoodsBrand(String brandId, RxBaseCallBack callBack) {
        // Takes a plain RxBaseCallBack, so no result-1 unwrapping happens unless the caller
        // supplies an RxMyCallBack.
        HttpClient.getInstance().getObservable(Api.getApiService().getGoodsBrand(brandId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * 获取品牌商品信息
     */
    public void getBrandGoods(String brandId, RxMyCallBack callBack) {
        // A fixed 999 is sent as the second argument on every call; callers cannot change it.
        HttpClient.getInstance().getObservable(Api.getApiService().getBrandGoods(brandId, 999))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);

    }

    /**
     * 检查品牌是否已被关注
     */
    public void checkIsFocused(String brandId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().checkIsFocused(brandId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * 关注品牌
     */
    public void focusBrand(String brandId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().focusBrand(brandId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    /**
     * 取消关注品牌
     */
    public void cancelFocusBrand(String brandId, RxMyCallBack<JSONObject> callBack) {
        // Maps onto the API method spelled cancleFocusBrand, and its callback is typed to receive
        // a JSONObject.
        HttpClient.getInstance().getObservable(Api.getApiService().cancleFocusBrand(brandId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
