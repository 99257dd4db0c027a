/*
 * Runs the requests for a goods detail screen: the goods detail, a brand list, add to cart,
 * collect, promotion and stock-up data, confirming a stock-up order, a collect detail and a list
 * of collect people. Each method turns a service call into an observable with the shared
 * HttpClient, binds it to the activity's lifecycle and subscribes the caller's callback. All
 * result handling stays with the caller.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.RandomUtils;

public class GoodsDetailPresenter extends XBasePresent<GoodsDetailActivity> {
    public void getGoodsDetail(String goodsId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGoodsDetail(goodsId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getBrandList(String brandname, RxBaseCallBack callBack) {
        // The parameter is named brandname, but its value is sent under the key brandId, along
        // with a fixed size of 6 as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("brandId", brandname);
        jsonObject.put("size", 6);
        HttpClient.getInstance().getObservable(Api.getApiService().getBrandList(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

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

    public void getGoodsActivityData(String goodsId, RxMyCallBack callBackInfo) {
        // The service call behind this method is getGoodsActivityPromotion, the same one that
        // MicroneExcellentByDetailPresenter uses with the goods id.
        HttpClient.getInstance().getObservable(Api.getApiService().getGoodsActivityPromotion(goodsId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void getGoodsDetailStockUpData(String goodsId, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGoodsDetailStockUpData(goodsId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void confirmStockupOrder(JSONObject jsonObject, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().confirmStockupOrder(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void getCollectDetail(String collectId, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getCollectDetail(collectId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void getCollectPeople(RxMyCallBack callBackInfo) {
        // Each call takes a fresh random start index from RandomUtils, bounded by 1 and 50, so
        // repeated calls can ask for a different part of the people list.
        int startIndex = RandomUtils.getRandomForIntegerBounded(1, 50);
        HttpClient.getInstance().getObservable(Api.getApiService().getCollectPeopleList(startIndex))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }
}
