/*
 * Fetches the member's personal-center info from the server and merges it into the application's
 * stored user info. Two overloads differ only in where the lifecycle binding and context come
 * from: an activity or a fragment. On success the member data is set on the current UserInfo held
 * by the application, and the updated object is then saved through LoginShared.update. Failures
 * are ignored, so the stored user info stays as it was.
 */
package com.dratalin.dratalin_purchase.model;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.LoginShared;

public class UserInfoModel {
    /**
     * The request is bound to the activity's lifecycle and uses the activity as the callback
     * context.
     */
    public static void requestUserinfo(XBaseActivity activity) {
        HttpClient.getInstance().getObservable(Api.getApiService().getPersonalCenterInfo())
                .compose(activity.bindToLifecycle())
                .subscribe(new RxMyCallBack<MemberEntity>(activity) {
                    @Override
                    protected void onSuccess(MemberEntity data) {
                        // The application's current UserInfo object is changed in place before
                        // being saved, so readers of the application copy see the new member data
                        // at once.
                        UserInfo userInfo = XApplication.getxAppication().getUserInfo();
                        userInfo.setMember(data);
                        // Saves the updated user info using the callback's context.
                        LoginShared.update(mContext, userInfo);
                    }

                    @Override
                    public void onFail(String errorStr, int failType) {

                    }
                });
    }

    /**
     * Same flow as the activity overload, but bound to the fragment's lifecycle and using the
     * fragment's context.
     */
    public static void requestUserinfo(XBaseFragment fragment) {
        HttpClient.getInstance().getObservable(Api.getApiService().getPersonalCenterInfo())
                .compose(fragment.bindToLifecycle())
                .subscribe(new RxMyCallBack<MemberEntity>(fragment.getContext()) {
                    @Override
                    protected void onSuccess(MemberEntity data) {
                        UserInfo userInfo = XApplication.getxAppication().getUserInfo();
                        // The same in-place update and save as in the activity overload.
                        userInfo.setMember(data);
                        LoginShared.update(mContext, userInfo);
                    }

                    @Override
                    public void onFail(String errorStr, int failType) {

                    }
                });
    }
}
