/*
 * Fetches the information for one factory by id through the shared HttpClient. It binds the
 * request to the activity's lifecycle and leaves all handling of the result to the RxBaseCallBack
 * passed in by the caller.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.activity.FactoryDetailActivity;
import com.dratalin.dratalin_purchase.net.Api;

public class FactoryDetailPresenter extends XBasePresent<FactoryDetailActivity> {

    public void getFactoryInfo(String factoryId, RxBaseCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getFactoryInfo(factoryId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
