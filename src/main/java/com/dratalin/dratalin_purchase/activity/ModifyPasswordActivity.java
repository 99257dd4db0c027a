/*
 * Lets the user prove control of the account's mobile before a password change. initData takes the
 * logged-in member from the application's user info, shows one form of its mobile and fetches an
 * image code. The user then requests an SMS code, which needs the image code, and submits it. Both
 * requests go through the presenter with JSON bodies built here and use the member set in
 * initData. On success the next screen is opened with a plain startActivity and no result is
 * awaited.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.ModifyPasswordPresenter;
import com.dratalin.dratalin_purchase.utils.Base64ImageUtils;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * First step of changing the login password: the user's mobile is confirmed with an image code
 * and an SMS code (requestChange), then ChangePasswordActivity sets the new password.
 */
public class ModifyPasswordActivity extends XBaseActivity<ModifyPasswordPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_img_code)
    ClearEditText etImgCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_vcode)
    ClearEditText etVcode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Set in initData. Requests send its getMobile value, while the screen shows getEncryptMobile.
     */
    private MemberEntity memberEntity;
    /**
     * Started only when the server accepts the SMS request and cancelled in onDestroy.
     */
    private CountDownButtonHelper countDownButtonHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public ModifyPasswordPresenter newP() {
        return new ModifyPasswordPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改登录密码");
        // There is no null check, so a logged-in member must be present before this screen opens.
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        tvMobile.setText(memberEntity.getEncryptMobile());
        countDownButtonHelper = new CountDownButtonHelper(mActivity, tvGetCode, "获取验证码", 60, 1);
        // Fetching at once means an image code is on screen before the user can ask for the SMS
        // code.
        getImgCode();
    }

    @OnClick({R.id.iv_left, R.id.iv_code, R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_code:
                getImgCode();
                break;
            case R.id.tv_get_code:
                // Blank or space-only input stops here with a toast, and getCode never runs.
                if (TextUtils.isEmpty(etImgCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                getCode();
                break;
            case R.id.tv_next:
                // Without an SMS code nothing is sent to the server.
                if (TextUtils.isEmpty(etVcode.getText().toString().trim())) {
                    ToastUtils.show("请输入短信验证码");
                    return;
                }
                requestChange();
                break;
        }
    }

    private void getImgCode() {
        JSONObject jsonObject = new JSONObject();
        // The image comes back as base64 text and is decoded into a Bitmap in onSuc.
        jsonObject.put("datatype", "base64");
        jsonObject.put("vtype", "send_sms_code");
        getP().getImgCode(jsonObject, new RxBaseCallBack<BaseModle<String>>(mActivity) {
            @Override
            public void onSuc(BaseModle<String> modle) {
                Bitmap bitmap = Base64ImageUtils.stringToBitmap(modle.getData());
                ivCode.setImageBitmap(bitmap);
            }

            // The old image stays when a new one cannot be had.
            @Override
            public void onFail(String error, int code) {
            }
        });
    }

    private void getCode() {
        JSONObject jsonObject = new JSONObject();
        // Same key and mobile as requestChange; the only differing field is the typed image code.
        jsonObject.put("key", "CHECKMOBILE");
        jsonObject.put("mobile", memberEntity.getMobile());
        jsonObject.put("validcode", etImgCode.getText().toString().trim());
        getP().getCode(jsonObject, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                countDownButtonHelper.start();
            }
        });
    }

    /**
     * Once the mobile is confirmed this screen gives way to the new-password screen.
     */
    private void requestChange() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", "CHECKMOBILE");
        jsonObject.put("mobile", memberEntity.getMobile());
        // The SMS code typed by the user is trimmed, the same way the emptiness check in
        // onViewClicked trims it.
        jsonObject.put("mobileCode", etVcode.getText().toString().trim());
        getP().requestChange(jsonObject, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                startActivity(new Intent(mActivity, ChangePasswordActivity.class));
                // Finishing right after the start means going back from ChangePasswordActivity
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating tvGetCode after the screen is
        // destroyed.
        countDownButtonHelper.cancle();
    }
}
