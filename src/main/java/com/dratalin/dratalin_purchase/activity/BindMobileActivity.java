/*
 * Screen that binds a new mobile number in three steps: an image code loaded from the server, an
 * SMS code sent once the mobile and image code are filled in, and a final bind call. All requests
 * go through BindMobilePresenter. On success, the stored member gets the new number in plain and
 * masked form, the change is saved through LoginShared, and the screen closes with RESULT_OK.
 */
package com.dratalin.dratalin_purchase.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.utils.RegexUtils;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.BindMobilePresenter;
import com.dratalin.dratalin_purchase.utils.Base64ImageUtils;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * Second step of changing the mobile: binds the new mobile with an image code and an SMS code,
 * saves it into the stored member and returns RESULT_OK.
 */
public class BindMobileActivity extends XBaseActivity<BindMobilePresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.et_img_code)
    ClearEditText etImgCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_vcode)
    ClearEditText etVcode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private CountDownButtonHelper countDownButtonHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public BindMobilePresenter newP() {
        return new BindMobilePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("绑定新手机号");
        countDownButtonHelper = new CountDownButtonHelper(mActivity, tvGetCode, "获取验证码", 60, 1);
        // The image code is fetched as soon as the screen opens, because an SMS code cannot be
        // requested without it.
        getImgCode();
    }

    @OnClick({R.id.iv_left, R.id.iv_code, R.id.tv_get_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_code:
                // Tapping the image fetches a new image code.
                getImgCode();
                break;
            case R.id.tv_get_code:
                // An SMS code is requested only if the mobile passes RegexUtils.isMobileSimple and
                // an image code has been typed.
                if (!RegexUtils.isMobileSimple(etMobile.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etImgCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                getCode();
                break;
            case R.id.tv_sure:
                // The bind step checks the mobile and the SMS code again, but not the image code.
                if (!RegexUtils.isMobileSimple(etMobile.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etVcode.getText().toString().trim())) {
                    ToastUtils.show("请输入短信验证码");
                    return;
                }
                bindMobile();
                break;
        }
    }

    private void getImgCode() {
        JSONObject jsonObject = new JSONObject();
        // Asks for the image as base64 text for the SMS-code check; the answer's data is decoded
        // into a bitmap in onSuc.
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
        // getCode and bindMobile send the same key value, so both calls refer to the same check.
        jsonObject.put("key", "CHECKMOBILE");
        jsonObject.put("mobile", etMobile.getText().toString().trim());
        jsonObject.put("validcode", etImgCode.getText().toString().trim());
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the button ready to tap again.
        getP().getCode(jsonObject, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                countDownButtonHelper.start();
            }
        });
    }

    private void bindMobile() {
        // The mobile is read once before the request, so the number saved on success is the one
        // that was sent, even if the field is edited meanwhile.
        String mobile = etMobile.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", "CHECKMOBILE");
        jsonObject.put("mobile", mobile);
        jsonObject.put("mobileCode", etVcode.getText().toString().trim());
        getP().bindMobile(jsonObject, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                // The stored member takes the new mobile, shown masked as 138****8000.
                UserInfo userInfo = XApplication.getxAppication().getUserInfo();
                // The member object from XApplication's user info is changed in place, and
                // LoginShared.update then stores that same userInfo, so the app's user info and
                // the saved copy hold the same number.
                MemberEntity member = userInfo.getMember();
                member.setMobile(mobile);
                // The first three digits and everything from index 7 on are kept; with 11 digits,
                // indexes 3 to 6 become the four asterisks.
                member.setEncryptMobile(mobile.substring(0, 3) + "****" + mobile.substring(7));
                LoginShared.update(mActivity, userInfo);
                ToastUtils.show("手机号修改成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown that getCode started.
        countDownButtonHelper.cancle();
    }
}
