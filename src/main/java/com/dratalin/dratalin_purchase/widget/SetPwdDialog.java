/*
 * Sets the account's trade password in two stages: tapping the get-code text opens a captcha
 * dialog, and a passing captcha result is sent with the member's mobile to request a verification
 * code, after which the countdown helper starts on that text. Save checks the code and both
 * password fields locally, then posts them with the mobile and dismisses on success. show() loads
 * memberEntity, so getCode and saveTradePwd depend on the dialog having been shown first. The
 * layout is built once in the constructor at 80% of the screen width.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.rxmvp.net.HttpClient;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.tuo.customview.VerificationCodeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:设置交易密码对话框
 */

public class SetPwdDialog extends BaseDialog {

    /**
     * Filled by the constructor from the default display; only widthPixels is read, to size the
     * dialog.
     */
    private final DisplayMetrics dm = new DisplayMetrics();
    private TextView tvTel, tvGetCode, tvSave;
    private EditText etCode, etPwd, etPwdAgain;
    private CountDownButtonHelper countDownButtonHelper;
    private BtnClickListener mBtnClickListener;
    private TextView tvMoney;
    private SuperTextView stvServiceCharge;
    private Double money;


    //第一步：初始化验证码的信息
    private TCaptchaDialog dialog;
    private boolean isComplete;
    /**
     * Reloaded by setLayout on every show; getCode and saveTradePwd read the mobile from it.
     */
    private MemberEntity memberEntity;
    private VerificationCodeView codeView;


    /**
     * Given to the captcha dialog as its cancel callback, so closing the captcha without finishing
     * only shows a toast.
     */
    private DialogInterface.OnCancelListener cancelListener = (DialogInterface.OnCancelListener) dialogInterface ->
            ToastUtils.show("用戶可能按了返回键，关闭验证码未验证成功");


    public SetPwdDialog(Context context) {
        super(context);
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_pwd, null);
        tvTel = view.findViewById(R.id.tv_tel);
        etCode = view.findViewById(R.id.et_vcode);
        tvGetCode = view.findViewById(R.id.tv_get_code);
        etPwd = view.findViewById(R.id.et_pwd);
        etPwdAgain = view.findViewById(R.id.et_pwd_again);
        tvSave = view.findViewById(R.id.tv_save);
        // Bound to tvGetCode, but started only from getCode's success callback, so the countdown
        // never runs before the server accepts a code request.
        countDownButtonHelper = new CountDownButtonHelper(mContext, tvGetCode, "获取验证码", 60, 1);
        tvGetCode.setOnClickListener(e -> {
            //第二步：弹出验证码
            try {
                // Dismissing the previous captcha before replacing the reference keeps repeated
                // taps from stacking captcha dialogs.
                if (dialog != null)
                    dialog.dismiss();

                // The captcha result JSON reaches handleCallback through captchaVerifyListener.
                dialog = new TCaptchaDialog(mContext, true, cancelListener,
                        "YOUR_CAPTCHA_APP_ID",
                        captchaVerifyListener, null);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        });
        tvSave.setOnClickListener(e -> {
            // Checks run in order: code, then password, then equality; the first failure shows its
            // toast and stops.
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtils.show("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                ToastUtils.show("请输入交易密码");
                return;
            }
            // Both sides are trimmed, so "abc " and "abc" match and are saved. An empty confirm
            // field with a filled password fails here, since the empty check above covers only the
            // first password.
            if (TextUtils.equals(etPwd.getText().toString().trim(), etPwdAgain.getText().toString().trim())) {
                saveTradePwd();
            } else {
                ToastUtils.show("请确认二次输入的交易密码是否一致");
            }

        });
        // For example, a 1080 px wide screen gives an 864 px dialog; the height wraps the content.
        contentView(view, new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sends the trimmed code and both passwords with the member mobile; the response body is Void,
     * so success only shows a toast and closes the dialog.
     */
    private void saveTradePwd() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("mobile", memberEntity.getMobile());
        jsonObject.put("validcode", etCode.getText().toString().trim());
        jsonObject.put("password", etPwd.getText().toString().trim());
        jsonObject.put("affirmPassword", etPwdAgain.getText().toString().trim());
        HttpClient.getInstance().getObservable(Api.getApiService().saveTradePwd(jsonObject))
                .subscribe(new RxMyCallBack<Void>(mContext) {
                    @Override
                    protected void onSuccess(Void result) {
                        ToastUtils.show("修改成功");
                        SetPwdDialog.this.dismiss();
                    }
                });
    }

    /**
     * Forwards each captcha result unchanged to handleCallback.
     */
    private TCaptchaVerifyListener captchaVerifyListener = (TCaptchaVerifyListener) captchaResult -> {
        handleCallback(captchaResult);
    };

    private void handleCallback(JSONObject json) {
        try {
            //返回验证结果，成功时为0
            int ret = json.getInt("ret");

            // Only ret 0 goes on to request a code; -1001 and every other value stop here without
            // a request.
            if (ret == 0) {
                String ticket = String.format("验证成功:%s", json.toString());
                getCode(json);
            } else if (ret == -1001) {
                String errorMsg = String.format("验证码加载错误:%s", json.toString());
            } else {
                String ticket = String.format("用戶(可能)关闭验证码未验证成功:%s", json.toString());
            }
        } catch (Exception e) {
            // A missing or non-integer ret, or a JSONException from getCode, ends up here; no code
            // is requested and the countdown does not start.
            e.printStackTrace();
        }
    }

    /**
     * Builds the code request from a fixed key, the captcha's randstr and ticket, and the member
     * mobile. getString throws if either captcha field is absent, and handleCallback catches it.
     */
    public void getCode(JSONObject json) throws JSONException {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("key", "MODIFYTREADPASSWORD");
        jsonObject.put("randstr", json.getString("randstr"));
        jsonObject.put("tikect", json.getString("ticket"));
        jsonObject.put("mobile", memberEntity.getMobile());
        HttpClient.getInstance().getObservable(Api.getApiService().getCode(jsonObject))
                .subscribe(new RxMyCallBack<Void>(mContext) {
                    @Override
                    protected void onSuccess(Void result) {
                        // If the request fails, the countdown is not started, so the get-code text
                        // stays usable for another try.
                        countDownButtonHelper.start();
                    }
                });
    }


    @Override
    public void show() {
        // setLayout runs before super.show so the member and phone text are refreshed each time
        // the dialog opens. An exception from super.show is printed, not rethrown.
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        // Shows getEncryptMobile, while the requests send getMobile.
        tvTel.setText(memberEntity.getEncryptMobile());

    }


    public void setBtnClickListener(BtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }


    public interface BtnClickListener {
        void btnClick(String str);
    }

}
