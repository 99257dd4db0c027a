package com.dratalin.dratalin_purchase.presenter;

import com.drabeto.rxmvp.mvp.XBasePresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.fragment.UserCenterFragment;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.LoginShared;

/**
 * Presenter for UserCenterFragment. The request is tied to the fragment's lifecycle.
 */
public class UserCenterPresenter extends XBasePresent<UserCenterFragment> {

    /**
     * Loads the member's personal centre data. The fresh member also replaces the saved one, as
     * UserInfoModel does, so the rest of the app sees the same level and counts; then the
     * fragment shows it. Failures go to the fragment's onFail.
     */
    public void getPersonalCenterInfo() {
        HttpClient.getInstance().getObservable(Api.getApiService().getPersonalCenterInfo())
                .compose(getV().bindToLifecycle())
                .subscribe(new RxMyCallBack<MemberEntity>(getV().getContext()) {
                    @Override
                    protected void onSuccess(MemberEntity memberEntity) {
                        UserInfo userInfo = XApplication.getxAppication().getUserInfo();
                        userInfo.setMember(memberEntity);
                        LoginShared.update(mContext, userInfo);
                        getV().showData(memberEntity);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        getV().onFail(msg, code);
                    }
                });
    }
}
