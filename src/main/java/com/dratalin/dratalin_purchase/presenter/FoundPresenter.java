/*
 * Issues the requests behind the found fragment: a short discover list, the one-level list, paged
 * material data, and follow or cancel on a material. Every method sends its call through the
 * shared HttpClient, binds it to the fragment's lifecycle and reports to the caller's
 * RxMyCallBack.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.fragment.FoundFragment;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class FoundPresenter extends XBasePresent<FoundFragment> {
    public void getDiscover(RxMyCallBack callBack) {
        // The discover request always asks for page "1" with pageSize "3", both sent as strings,
        // so only the first three entries are ever requested.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", "1");
        jsonObject.put("pageSize","3");
        HttpClient.getInstance().getObservable(Api.getApiService().getDiscover(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getOneLevel(RxMyCallBack callBackInfo) {

        HttpClient.getInstance().getObservable(Api.getApiService().getOneLevel())
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void getMateriaData(JSONObject jsonObject, RxMyCallBack callBackInfo) {

        // Writes pageSize 10, as a number, into the caller's object and replaces any pageSize
        // already set there. The page value is left for the caller to supply.
        jsonObject.put("pageSize",10);
        HttpClient.getInstance().getObservable(Api.getApiService().getMateriaData(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void followDiscover(String materialIdFixed, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().followDiscover(materialIdFixed))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void cancelDiscover(String matericlId, RxMyCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().cancelDiscover(matericlId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

}
