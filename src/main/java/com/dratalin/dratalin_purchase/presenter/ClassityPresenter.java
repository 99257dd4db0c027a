/*
 * Loads the category data ClassifyFragment shows: top level, brand level, second level by id, hot
 * categories and top factories. Each is a lifecycle-bound observable handed to an RxMyCallBack.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.fragment.ClassifyFragment;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class ClassityPresenter extends XBasePresent<ClassifyFragment> {

    public void getOneLevel(RxMyCallBack callBack) {
        // The first-level request always sends these three fixed codes and size "1", given as a
        // string rather than a number; callers cannot override any of them.
        JSONObject args = new JSONObject();
        args.put("recommendCode", "WAP_CLASSIFY_CATEGOR");
        args.put("brandCode","WAP_CLASSIFY_BRAND");
        args.put("topCode","WAP_CLASSIFY_TOP");
        args.put("size","1");
        HttpClient.getInstance().getObservable(Api.getApiService().getOneLevel(args))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getBrandLevel(RxMyCallBack callBack) {
        // getBrandLevel, getHotCatgroy and getTopFactory take no arguments and differ only in the
        // API method they call.
        HttpClient.getInstance().getObservable(Api.getApiService().getBrandClassityLevel())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getTwoLevel(String id, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getTwoLevel(id))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getHotCatgroy(RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getHotCategroy())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getTopFactory(RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().topFactoryClassity())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


}
