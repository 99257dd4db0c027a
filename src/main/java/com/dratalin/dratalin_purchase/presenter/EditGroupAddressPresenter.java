/*
 * Provides two requests for the group-address edit screen. Each is sent through the shared
 * HttpClient, bound to the activity's lifecycle and delivered to an RxBaseCallBack supplied by the
 * caller.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.EditGroupAddressActivity;
import com.dratalin.dratalin_purchase.net.Api;

public class EditGroupAddressPresenter extends XBasePresent<EditGroupAddressActivity> {

    /**
     * The JSONObject is passed to the service call exactly as the caller built it, with no fields
     * added here.
     */
    public void editRroupAddress(JSONObject jsonObject, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().editRroupAddress(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void getGroupInfo(RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupInfo())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
