/*
 * Loads the group information and sends station updates for the group delivery setting screen.
 * Each request goes through the shared HttpClient and the activity's lifecycle binding.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.GroupDeliverySettingActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class GroupDeliverySettingPresenter extends XBasePresent<GroupDeliverySettingActivity> {

    public void getGroupInfo(RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupInfo())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    /**
     * The callback is typed RxMyCallBack<Void>, so the caller receives no typed result to use. The
     * JSONObject is forwarded as given.
     */
    public void updateStation(JSONObject jsonObject, RxMyCallBack<Void> callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().updateStation(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
