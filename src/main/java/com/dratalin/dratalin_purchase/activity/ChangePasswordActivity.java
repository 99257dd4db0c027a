/*
 * Changes the signed-in user's password. On start, and on each tap of the image, it loads a base64
 * captcha image from the presenter and shows it. Before the request is sent, the trimmed inputs
 * are checked in order. A successful change ends the session: all activities except MainActivity
 * are closed, login opens, and the stored tokens are blanked.
 */
package com.dratalin.dratalin_purchase.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.ChangePasswordPresenter;
import com.dratalin.dratalin_purchase.utils.Base64ImageUtils;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

public class ChangePasswordActivity extends XBaseActivity<ChangePasswordPresenter> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_pwd_again)
    ClearEditText etPwdAgain;
    @BindView(R.id.ll_mobile_layout)
    LinearLayout llMobileLayout;
    @BindView(R.id.et_img_code)
    ClearEditText etImgCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_change)
    TextView tvChange;
    private LoadingView loadingView;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");
        loadingView = new LoadingView(mActivity);
        getImgCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public ChangePasswordPresenter newP() {
        return new ChangePasswordPresenter();
    }


    @OnClick({R.id.iv_left, R.id.iv_code, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_code:
                getImgCode();
                break;
            case R.id.tv_change:
                // The checks run in order, and the first one to fail shows its toast and returns.
                // The password must be at least 6 characters after trimming, so "abc12" fails. The
                // confirmation must match it exactly, and the captcha must not be empty.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim()) || etPwd.getText().toString().trim().length() < 6) {
                    ToastUtils.show("请输入正确格式的密码");
                    return;
                }
                if (TextUtils.isEmpty(etPwdAgain.getText().toString().trim()) || !TextUtils.equals(etPwd.getText().toString().trim(), etPwdAgain.getText().toString().trim())) {
                    ToastUtils.show("请确认两次输入的密码是否一致");
                    return;
                }
                if (TextUtils.isEmpty(etImgCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                changePassword();
                break;
        }
    }

    private void changePassword() {
        JSONObject jsonObject = new JSONObject();
        // The values are trimmed the same way they were validated, so " abc123 " is sent as
        // "abc123".
        jsonObject.put("newpassword", etPwd.getText().toString().trim());
        jsonObject.put("re_passwd", etPwdAgain.getText().toString().trim());
        jsonObject.put("authCode", etImgCode.getText().toString().trim());
        getP().changePassword(jsonObject, new RxMyCallBack(mActivity) {
            @Override
            public void onFail(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            protected void onSuccess(Object result) {
                ToastUtils.show("修改密码成功,退出再重新登录");
                // The other activities are finished before login starts, and the event is posted
                // before the local login state and the tokens are cleared. Both tokens are blanked
                // with empty strings in the "private_key" store rather than removed.
                AppManager.getAppManager().finishAllActivityExceptActivity(MainActivity.class);
                LoginActivity.startLoginActivity(XApplication.getxAppication());
                EventBusHelper.post(new BackHomeEvent(0,"commonType"));
                LoginShared.logout(XApplication.getxAppication());
                SharedWrapper.with(XApplication.getxAppication(), "private_key").setString("authToken", "");
                SharedWrapper.with(XApplication.getxAppication(), "private_key").setString("refreshToken", "");
            }
        });

    }

    /**
     * Requests a captcha of type "member_valid" as base64 and decodes it straight into the image
     * view. A failure does nothing, so the previous image, if any, stays on screen.
     */
    private void getImgCode() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("datatype", "base64");
        jsonObject.put("vtype", "member_valid");
        getP().getImgCode(jsonObject, new RxBaseCallBack<BaseModle<String>>(mActivity) {
            @Override
            public void onSuc(BaseModle<String> modle) {
                Bitmap bitmap = Base64ImageUtils.stringToBitmap(modle.getData());
                ivCode.setImageBitmap(bitmap);
            }

            @Override
            public void onFail(String error, int errorr) {

            }
        });
    }
}
