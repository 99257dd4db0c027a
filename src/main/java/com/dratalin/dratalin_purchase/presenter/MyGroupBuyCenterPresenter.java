/*
 * Loads the group-buy centre's data: group info, group base info, sale info from a cursor, and an
 * order looked up by pickup code. All four requests use the shared HttpClient, are bound to the
 * activity's lifecycle and report to a callback supplied by the caller.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.MyGroupBuyCenterActivity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class MyGroupBuyCenterPresenter extends XBasePresent<MyGroupBuyCenterActivity> {
    public void getGroupInfo(RxBaseCallBack callBackInfo) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupInfo())
                .compose(getV().bindToLifecycle())
                .subscribe(callBackInfo);
    }

    public void getGroupBaseInfo(RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupBaseInfo())
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getGroupSaleInfo(String cursor, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupSaleInfo(cursor))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    /**
     * The parameter named trim is passed to the service exactly as received, and no trimming
     * happens here.
     */
    public void orderDetailByPickupcode(String trim, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().orderDetailByPickupcode(trim))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
