/*
 * Lets the logged-in member set a new trade password after proving control of their mobile number
 * with a verification code. Tapping the get-code view opens a Tencent captcha dialog, and its
 * result reaches handleCallback through captchaVerifyListener; only a ret of 0 leads getCode to
 * request a code, and only a successful request starts the countdown on that view. Saving
 * validates the fields locally, then posts the mobile, code and both passwords and opens
 * PwdSettingSucActivity on success. initData must run before any click, because it sets
 * memberEntity and the countdown helper that the handlers use.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.ChangeTradePasswordPresenter;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTradePasswordActivity extends XBaseActivity<ChangeTradePasswordPresenter> {

    /**
     * Set in initData from the application's user info; its mobile number is sent with both the
     * code request and the save request.
     */
    private MemberEntity memberEntity;
    private CountDownButtonHelper countDownButtonHelper;
    private LoadingView loadingView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_vcode)
    ClearEditText etVcode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_mobile_layout)
    LinearLayout llMobileLayout;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_pwd_again)
    ClearEditText etPwdAgain;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    public ChangeTradePasswordPresenter newP() {
        return new ChangeTradePasswordPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改交易密码");
        loadingView = new LoadingView(mActivity);
        // The helper drives tvGetCode; it is started only from getCode's success callback and
        // cancelled in onDestroy.
        countDownButtonHelper = new CountDownButtonHelper(mActivity, tvGetCode, "获取验证码", 60, 1);
        // The chained getters expect user info to be present, so this screen assumes a logged-in
        // member.
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
    }

    //验证码服务的 appId
    private String appId = "YOUR_CAPTCHA_APP_ID";

    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            handleCallback(jsonObject);
        }
    };

    /**
     * Holds at most one captcha dialog; each get-code tap replaces it, and onDestroy dismisses
     * whichever one is current.
     */
    private TCaptchaDialog dialog;

    @OnClick({R.id.iv_left, R.id.tv_get_code, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                try {
                    // Dismissing the previous dialog first keeps repeated taps from stacking
                    // several captcha dialogs on screen.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = new TCaptchaDialog(mActivity, true, cancelListener, appId, captchaVerifyListener, null);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_save:
                // The checks run in a fixed order (code present, password present, both entries
                // equal) and stop at the first failure with a toast. Values are compared after
                // trimming, so "abc " and "abc" count as equal.
                if (TextUtils.isEmpty(etVcode.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.show("请输入交易密码");
                    return;
                }
                if (!TextUtils.equals(etPwd.getText().toString().trim(), etPwdAgain.getText().toString().trim())) {
                    ToastUtils.show("请确认二次输入的交易密码是否一致");
                    return;
                }

                saveTradePwd();
                break;
        }
    }

    /**
     * Runs when the captcha dialog is cancelled, for example with the back key; it only shows a
     * toast, and no code is requested.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            ToastUtils.show("用戶可能按了返回键，关闭验证码未验证成功");
        }
    };

    /**
     * Sorts the captcha result by "ret": 0 goes on to getCode, -1001 is reported as a load error,
     * and any other value is reported as the user closing the captcha. Only the non-zero branches
     * show the raw JSON in a toast.
     */
    private void handleCallback(JSONObject jsonObject) {
        try {
            // getInt throws if "ret" is missing or not a number; the catch below reports it and
            // no code is requested.
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {//成功必须以ret==0为判断条件
                String msg = String.format("验证成功:%s", jsonObject.toString());
                getCode(jsonObject);
            } else if (ret == -1001) {
                String msg = String.format("验证码加载错误:%s", jsonObject.toString());
                ToastUtils.show(msg);
            } else {
                String msg = String.format("用戶(可能)关闭验证码未验证成功:%s", jsonObject.toString());//用戶(可能)关闭验证码未验证成功
                ToastUtils.show(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("验证码验证失败");
        }
    }

    /**
     * The JSONException thrown when "randstr" or "ticket" is missing reaches handleCallback's
     * catch, which shows the failure toast and requests no code.
     */
    public void getCode(JSONObject jsonObject) throws JSONException {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("key", "MODIFYTREADPASSWORD");
        object.put("randstr", jsonObject.getString("randstr"));
        object.put("tikect", jsonObject.getString("ticket"));
        object.put("mobile", this.memberEntity.getMobile());

        getP().getCode(object, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                // Starting the countdown only on success leaves the button usable when the code
                // request fails.
                countDownButtonHelper.start();
            }
        });
    }

    /**
     * Reads the fields again, trimmed as in the checks, so after validation affirmPassword always
     * equals password.
     */
    private void saveTradePwd() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("mobile", memberEntity.getMobile());
        object.put("validcode", etVcode.getText().toString().trim());
        object.put("password", etPwd.getText().toString().trim());
        object.put("affirmPassword", etPwdAgain.getText().toString().trim());

        getP().saveTradePwd(object, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                // This activity stays open underneath the success screen.
                Intent intent = new Intent(mActivity, PwdSettingSucActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        countDownButtonHelper.cancle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_trade_password;
    }
}
