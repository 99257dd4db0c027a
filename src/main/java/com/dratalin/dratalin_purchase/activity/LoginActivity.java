/*
 * Login screen with two modes chosen by loginFlag: SMS code login (0) and account/password login
 * (1). Each mode first fetches a base64 image captcha whose vtype depends on the mode. SMS mode
 * needs that captcha to request a text code, then logs in with mobile and SMS code. Password mode
 * sends username, password and captcha. Every successful login ends in processLoginSuc, which
 * saves the login, sets the push alias, posts cart and home events, and finishes. A
 * FinishLoginPageEvent from EventBus also closes the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.utils.RegexUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.event.FinishLoginPageEvent;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.LoginPresenter;
import com.dratalin.dratalin_purchase.utils.Base64ImageUtils;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.RegisterDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 *
 */
public class LoginActivity extends XBaseActivity<LoginPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    // 手机号
    @BindView(R.id.et_account)
    EditText etAccount;
    // 密码
    @BindView(R.id.et_password)
    EditText etPassWord;
    // 获取验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    // 验证码
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_password_layout)
    LinearLayout passwordLaout;
    @BindView(R.id.ll_mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.cbx_view)
    CheckBox cbxView;
    @BindView(R.id.tv_login_mode)
    TextView tvLoginMode;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;


    /**
     * Runs the countdown on the get-code button after an SMS is sent. It is created in initData
     * and cancelled in onDestroy.
     */
    private CountDownButtonHelper countDownButtonHelper;
    private LoadingView loadingView;

    // loginflag  0:短信登录  1:密码登录
    private int loginFlag = 0;

    @Override
    public void initData(Bundle savedInstanceState) {  // 初始化数据
        // Registered here and unregistered with the same helper in onDestroy, so the
        // FinishLoginPageEvent subscriber only lives while the screen exists.
        EventBusHelper.register(this, true);
        tvTitle.setText("登录");
        countDownButtonHelper = new CountDownButtonHelper(mActivity, tvGetCode,
                "获取验证码", 60, 1);

        loadingView = new LoadingView(mActivity);
        tvAgreement.setText(Html.fromHtml("<font color='#333333' >温馨提示：</font>" +
                "<font color='#999999' >未注册本站的手机号码，登录时将自动注册且代表您已同意</font>" +
                "<font color='#499FFD' >《用户服务协议》</font>"));

        // The first captcha is fetched for SMS mode, because loginFlag starts at 0.
        getImgCode();

        // An unchecked box shows the password as plain text and a checked one masks it. After each
        // change the cursor is moved back to the end of the text.
        cbxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//明文显示
                etPassWord.setSelection(etPassWord.getText().toString().length());

            } else {
                etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassWord.setSelection(etPassWord.getText().toString().length());
            }
        });

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
     * start this screen.
     */
    public static void startLoginActivity(@NonNull Context context) {

        Intent intent = new Intent(context, LoginActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }


    /**
     * vtype tells the server which action the captcha guards, so it must match the current
     * loginFlag. The returned string is decoded into the bitmap shown in ivCode. A failure is
     * ignored and leaves the old image in place.
     */
    private void getImgCode() {     // 请求图形验证码

        JSONObject obj = new JSONObject();
        obj.put("datatype", "base64");
        // 短信登录
        if (loginFlag == 0) {
            obj.put("vtype", "send_sms_code");
        } else {
            obj.put("vtype", "member_login");
        }

        getP().getImgCode(obj, new RxBaseCallBack<BaseModle<String>>(mActivity) {
            @Override
            public void onSuc(BaseModle<String> data) {
                Bitmap bitmap = Base64ImageUtils.stringToBitmap(data.getData());
                ivCode.setImageBitmap(bitmap);
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

    @Override
    public LoginPresenter newP() {  // 实例化p层
        return new LoginPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_wx_login, R.id.tv_login_mode, R.id.iv_code, R.id.iv_left, R.id.tv_get_code, R.id.tv_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 微信登录
            case R.id.iv_wx_login:
                // Sends only an auth request with scope snsapi_userinfo. This class does not
                // handle the reply.
                IWXAPI wxApi = XApplication.getxAppication().getWxapi();
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.show("您未安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                wxApi.sendReq(req);
                break;
            case R.id.iv_code:
                getImgCode();
                break;
            case R.id.iv_left:
                this.finish();
                break;
            //用户注册协议
            case R.id.tv_agreement:
                Intent intent = new Intent(mActivity, WebviewActivity.class);
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", WebUrlConfig.USER_AGREEMENT);
                startActivity(intent);
                break;

            // Asking for an SMS code needs a mobile number that passes the simple regex and a
            // non-empty captcha, because getCode sends both.
            case R.id.tv_get_code:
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

            // The mode label shows the mode the user can switch to. The captcha is fetched again
            // because its vtype follows loginFlag.
            case R.id.tv_login_mode:

                if (loginFlag == 0) {   // 短信登录 --> 密码登录
                    passwordLaout.setVisibility(View.VISIBLE);
                    mobileLayout.setVisibility(View.GONE);
                    tvLoginMode.setText("验证码登录");
                    loginFlag = 1;

                } else {    // 密码登录 --->  短信登录
                    passwordLaout.setVisibility(View.GONE);
                    mobileLayout.setVisibility(View.VISIBLE);
                    tvLoginMode.setText("帐号登录");
                    loginFlag = 0;
                }
                getImgCode();   // 请求图形验证码

                break;

            case R.id.tv_login:
                if (checkView()) {
                    requestLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only SMS login goes through processData, which may need a registration step first. Password
     * login merges the member straight into the cached user info. Both failure paths dismiss the
     * loading view after the default failure handling.
     */
    private void requestLogin() {   // 请求登录
        loadingView.show();
        JSONObject object = new JSONObject();
        // 短信登录
        if (loginFlag == 0) {
            object.put("mobile", etAccount.getText().toString().trim());
            object.put("validcode", etVcode.getText().toString().trim());

            getP().loginByCode(object, new RxMyCallBack<UserInfo>(mActivity) {
                @Override
                protected void onSuccess(UserInfo data) {
                    processData(data);
                }

                @Override
                public void onFail(String msg, int code) {
                    super.onFail(msg, code);
                    loadingView.dismiss();
                }
            });

        } else {    // 密码登录
            object.put("username", etAccount.getText().toString().trim());
            object.put("password", etPassWord.getText().toString().trim());
            object.put("validcode", etImgCode.getText().toString().trim());

            getP().loginByPassword(object, new RxMyCallBack<MemberEntity>(mActivity) {
                @Override
                protected void onSuccess(MemberEntity data) {
                    loadingView.dismiss();
                    // The returned member is set on the application's existing UserInfo, so other
                    // data in that object is kept.
                    UserInfo info = XApplication.getxAppication().getUserInfo();
                    info.setMember(data);
                    processLoginSuc(info, data);
                }

                @Override
                public void onFail(String msg, int code) {
                    super.onFail(msg, code);
                    loadingView.dismiss();
                }
            });
        }
    }

    /**
     * 处理请求数据
     */
    private void processData(UserInfo data) {
        loadingView.dismiss();
        // 需要完善信息的
        if (null != data && TextUtils.equals(data.getCheck_type(), "REGISTERMOBILE")) {
            RegisterDialog registerDialog = new RegisterDialog(mActivity);
            registerDialog.setData(etAccount.getText().toString().trim(), data.getTicket());

            registerDialog.setSureBtnListener(member -> {
                UserInfo userInfo = XApplication.getxAppication().getUserInfo();
                userInfo.setMember(member);
                processLoginSuc(userInfo, member);
            });
            registerDialog.show();
        } else {
            processLoginSuc(data, data.getMember());
        }
    }

    /**
     * 处理登录成功
     */
    private void processLoginSuc(UserInfo userInfo, MemberEntity member) {
        // The login is saved before the push alias and the events, so screens that react to the
        // events find the user already logged in.
        LoginShared.loginSucceed(mActivity, userInfo);

        // 极光推送设置别名
        JPushInterface.setAlias(mActivity, member.getMember_id(), String.valueOf(member.getMember_id()));

        EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));

        // A positive dealer_id selects "myShopType", and zero or a negative value selects
        // "commonType". For example, dealer_id 3 posts BackHomeEvent(4, "myShopType"). Both events
        // carry 4.
        if (member.getDealer_id()>0) {
            EventBusHelper.post(new BackHomeEvent(4, "myShopType"));
        } else {
            EventBusHelper.post(new BackHomeEvent(4, "commonType"));
        }
        finish();
    }

    /**
     * The countdown only starts after the server accepts the request. Because onFail is not
     * overridden, a failure leaves the button ready to tap again.
     */
    public void getCode() {     //  请求短信验证码
        JSONObject object = new JSONObject();
        object.put("key", "LOGINMOBILE");
        object.put("mobile", etAccount.getText().toString().trim());
        object.put("validcode", etImgCode.getText().toString().trim());

        getP().getCode(object, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                countDownButtonHelper.start();
            }
        });
    }


    /**
     * Runs on the main thread, so another screen can post FinishLoginPageEvent from any thread to
     * close this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinishLoginPageEvent event) {
        this.finish();
    }


    /**
     * Stops at the first failed check and shows its toast. SMS mode checks the mobile format and
     * the SMS code; it does not check the captcha, which was only needed to request the SMS.
     * Password mode only checks that the account, password and captcha are not empty; there is no
     * format check on the account.
     */
    private boolean checkView() {
        // 验证码登录
        if (loginFlag == 0) {
            if (!RegexUtils.isMobileSimple(etAccount.getText().toString().trim())) {
                ToastUtils.show("请输入正确的手机号");
                return false;
            }

            if (TextUtils.isEmpty(etVcode.getText().toString().trim())) {
                ToastUtils.show("请输入短信验证码");
                return false;
            }

        } else {    // 密码登录
            if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                ToastUtils.show("请输入帐号");
                return false;
            }

            if (TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
                ToastUtils.show("请输入密码");
                return false;
            }

            if (TextUtils.isEmpty(etImgCode.getText().toString().trim())) {
                ToastUtils.show("请输入图片验证码");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the countdown keeps events and timer ticks from reaching
        // the finished screen.
        EventBusHelper.register(this, false);
        countDownButtonHelper.cancle();
    }
}
