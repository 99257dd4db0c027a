/*
 * Provides add-to-cart, collect and promotion-data requests for the detail activity. They use the
 * same service calls as the GoodsDetailPresenter methods of the same names. Each request binds to
 * the activity's lifecycle and reports to an RxMyCallBack supplied by the caller.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.activity.MicroneExcellentByDetailActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class MicroneExcellentByDetailPresenter extends XBasePresent<MicroneExcellentByDetailActivity> {

    public void addCart(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().addCart(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void collectGoods(String goodsId, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().collectGoods(goodsId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    /**
     * Despite the method name, the data comes from the service's getGoodsActivityPromotion call
     * for the given goods id.
     */
    public void getGoodsActivityData(String goodsId, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGoodsActivityPromotion(goodsId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }
}
