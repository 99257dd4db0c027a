/*
 * Drives the home fragment's data: flash-sale times, limited-time and limited-tomorrow goods,
 * banner images and the personal-centre info. getTimeData and getPersonalCenterInfo build their
 * own RxMyCallBack and push results straight into the fragment, to showData and changeBottomView
 * respectively. Their failures go to the fragment's onFail. The other methods leave handling to a
 * callback passed in by the caller. Every request goes through the shared HttpClient and is bound
 * to the fragment's lifecycle.
 */
package com.dratalin.dratalin_purchase.presenter;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.entity.HomeTimeEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.fragment.HomeFragment;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

public class HomePresenter extends XBasePresent<HomeFragment> {

    public void getTimeData() {
        // This callback takes the fragment's Context, where EasyUseDetailPresenter passes an
        // Application.
        HttpClient.getInstance().getObservable(Api.getApiService().getHomeFlashSale())
                .compose(getV().bindToLifecycle())
                .subscribe(new RxMyCallBack<HomeTimeEntity>(getV().getContext()) {
                    @Override
                    protected void onSuccess(HomeTimeEntity homeTimeEntity) {
                        getV().showData(homeTimeEntity);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        getV().onFail(msg, code);
                    }
                });
    }

    public void getLimitedTimeGoods(JSONObject jsonObject, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getLimitedTimeGoods(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getBannerImgs(RxMyCallBack callBack) {
        // The banner request always passes the fixed string "mobile" to the service.
        HttpClient.getInstance().getObservable(Api.getApiService().getHomeBanner("mobile"))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getLimitedTomorrowGoods(JSONObject jsonObject, RxMyCallBack callBack) {
        HttpClient.getInstance().getObservable(Api.getApiService().getLimitedTomorrowGoods(jsonObject))
                .compose(getV().bindToLifecycle())
                .subscribe(callBack);
    }

    public void getPersonalCenterInfo() {
        // The member data returned here is used only to change the fragment's bottom view.
        HttpClient.getInstance().getObservable(Api.getApiService().getPersonalCenterInfo())
                .compose(getV().bindToLifecycle())
                .subscribe(new RxMyCallBack<MemberEntity>(getV().getContext()) {
                    @Override
                    protected void onSuccess(MemberEntity memberEntity) {
                        getV().changeBottomView(memberEntity);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        getV().onFail(msg, code);
                    }
                });
    }
}
