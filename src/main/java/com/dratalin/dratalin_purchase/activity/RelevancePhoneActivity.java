/*
 * Lets a user bind a mobile number to a login, then finishes login with the member record the
 * server returns. On start it loads an image captcha. An SMS code is requested only after the
 * phone number passes the format check and the captcha has been typed; a successful request starts
 * the resend countdown. Confirming sends the phone number and SMS code. On success the member is
 * stored and logged in, the cart and home screens are told to update, the login page is told to
 * close, and this screen returns RESULT_OK. Each request is tied to the activity lifecycle through
 * bindToLifecycle.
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

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.utils.RegexUtils;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.event.FinishLoginPageEvent;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.Base64ImageUtils;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * 绑定手机号Activity
 */

public class RelevancePhoneActivity extends XBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    ClearEditText etAccount;
    @BindView(R.id.et_vcode)
    ClearEditText etVcode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_img_code)
    ClearEditText etImgCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Built in initData on the get-code text view and only started after a code request succeeds;
     * onDestroy cancels it, so it must exist before destruction.
     */
    private CountDownButtonHelper countDownButtonHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_relevance_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("绑定手机号");
        // The captcha image is loaded right away because the user needs it before an SMS code can
        // be requested.
        getImgCode();
        countDownButtonHelper = new CountDownButtonHelper(mActivity, tvGetCode, "获取验证码", 60, 1);
    }

    @OnClick({R.id.iv_left, R.id.tv_get_code, R.id.tv_sure, R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                // The number and the captcha text are checked here, before any request is sent; a
                // failed check shows a toast and returns without calling getCode.
                if (!RegexUtils.isMobileSimple(etAccount.getText().toString().trim())) {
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

                // Confirming checks only the phone format and that the SMS code is not empty; the
                // captcha field is not read on this path.
                if (checkView()) {
                    bindBobile();
                }
                break;
            case R.id.iv_code:
                getImgCode();
                break;
        }
    }

    /**
     * Asks the server for a captcha as base64 text and shows it in ivCode. It runs on start and
     * again on each tap of the image, which replaces the old picture.
     */
    private void getImgCode() {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("datatype", "base64");
        jsonBody.put("vtype", "send_sms_code");
        HttpClient.getInstance().getObservable(Api.getApiService().getImgCode(jsonBody))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<BaseModle<String>>(mActivity) {
                    @Override
                    public void onSuc(BaseModle<String> data) {
                        // The response data is base64 text; Base64ImageUtils turns it into a
                        // Bitmap before it is shown.
                        Bitmap bitmap = Base64ImageUtils.stringToBitmap(data.getData());
                        ivCode.setImageBitmap(bitmap);

                    }

                    @Override
                    public void onFail(String msg, int code) {

                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The request body carries the trimmed phone number and the captcha text the user typed,
        // under the same key value that bindBobile sends.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", "CHECKMOBILE");
        jsonObject.put("mobile", etAccount.getText().toString().trim());
        jsonObject.put("validcode", etImgCode.getText().toString().trim());

        HttpClient.getInstance().getObservable(Api.getApiService().getCode(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        // The countdown runs only when the server accepts the request, so a
                        // rejected captcha leaves the button ready to press again.
                        countDownButtonHelper.start();
                    }
                });

    }

    /**
     * 验证View
     */
    private boolean checkView() {
        if (!RegexUtils.isMobileSimple(etAccount.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(etVcode.getText().toString().trim())) {
            ToastUtils.show("请输入短信验证码");
            return false;
        }
        return true;
    }

    /**
     * 绑定手机号
     */
    private void bindBobile() {
        // Sends the phone number with the SMS code as mobileCode; what the server returns becomes
        // the logged-in member.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", "CHECKMOBILE");
        jsonObject.put("mobile", etAccount.getText().toString().trim());
        jsonObject.put("mobileCode", etVcode.getText().toString().trim());

        HttpClient.getInstance().getObservable(Api.getApiService().appWxLoginByBindMobile(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<MemberEntity>(mActivity) {
                    @Override
                    protected void onSuccess(MemberEntity data) {

                        // The returned member is set on the user info already held by the
                        // application before LoginShared saves the login, so both hold the new
                        // member.
                        UserInfo userInfo = XApplication.getxAppication().getUserInfo();
                        userInfo.setMember(data);
                        LoginShared.loginSucceed(mActivity, userInfo);
                        //更新购物车
                        EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                        //设置极光别名
                        JPushInterface.setAlias(mActivity, data.getMember_id(), String.valueOf(data.getMember_id()));
                        // A dealer_id above zero sends the home screen the "myShopType" variant;
                        // zero or less sends "commonType".
                        if (data.getDealer_id() > 0) {
                            ///通知首页跳转到我的店铺页面
                            EventBusHelper.post(new BackHomeEvent(4, "myShopType"));
                        } else {
                            //通知首页跳转到普通个人页面
                            EventBusHelper.post(new BackHomeEvent(4, "commonType"));
                        }
                        //通知销毁登录页面
                        EventBusHelper.post(new FinishLoginPageEvent());
                        // setResult comes before finish so the calling screen receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that initData created, once the activity is destroyed.
        countDownButtonHelper.cancle();
    }

    @Override
    public Object newP() {
        return null;
    }
}
