/*
 * Sends the detail-screen requests for the item identified by discoverId: its details, other
 * related items, and following or unfollowing it. Each method builds an observable from the shared
 * HttpClient using a call on Api's service, applies the view's bindToLifecycle transformer, and
 * subscribes. getEasyUseDetail handles its own result and pushes it to the activity's showData or
 * onFail. The other three pass the response to a callback supplied by the caller.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.activity.EasyUseDetailActivity;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class EasyUseDetailPresenter extends XBasePresent<EasyUseDetailActivity> {

    public void getEasyUseDetail(String discoverId) {
        // The callback is built with the activity's Application as its context, and both of its
        // branches reach back into the view through getV().
        HttpClient.getInstance().getObservable(Api.getApiService().getEasyUseDetail(discoverId))
                .compose(getV().bindToLifecycle())
                .subscribe(new RxMyCallBack<EasyUseDetailEntity>(getV().getApplication()) {

                    @Override
                    protected void onSuccess(EasyUseDetailEntity easyUseDetailEntity) {
                        getV().showData(easyUseDetailEntity);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        getV().onFail(msg, code);
                    }
                });
    }

    public void getOtherDiscover(String discoverId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getOtherDiscover(discoverId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void follow(String discoverId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().follow(discoverId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }


    public void cancelFollow(String discoverId, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().cancelFollow(discoverId))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }
}
