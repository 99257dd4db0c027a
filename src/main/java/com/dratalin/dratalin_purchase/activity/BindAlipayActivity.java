/*
 * Binds an Alipay account to the user from an account name and an SMS code. Tapping tv_get_code
 * asks the server for a code and starts the button countdown only when that request succeeds.
 * Tapping tv_ok checks that both trimmed fields are non-empty, then posts them as JSON through
 * bindBankAlipay. On success the screen returns RESULT_OK and closes; on failure it shows the
 * server message. The real name shown comes from the "realName" intent extra.
 */
package com.dratalin.dratalin_purchase.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

public class BindAlipayActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.et_alipay_account)
    ClearEditText etAlipayAccount;
    @BindView(R.id.et_input_code)
    ClearEditText etInputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private CountDownButtonHelper countDownButtonHelper;
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("绑定支付宝");
        String realName = getIntent().getStringExtra("realName");
        loadingView = new LoadingView(mActivity);
        // Created once for tvGetCode with the given label and values. It is started after a
        // successful code request and cancelled in onDestroy.
        countDownButtonHelper = new CountDownButtonHelper(mActivity,tvGetCode,"获取验证码",60,1);


        // The real name is only set when the stored user info has a member. Otherwise the label
        // keeps its layout text.
        if (XApplication.getxAppication().getUserInfo().getMember() != null)
        {
            tvRealName.setText(realName);
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_get_code,R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                getVerificationCode();
                break;
            case R.id.tv_ok:
                // A failed check returns before any request is sent.
                if (!checkView()) {
                    return;
                }
                bindBankAlipay();
                break;
        }
    }



    private void bindBankAlipay(){
        //填写参数
        loadingView.show();
        JSONObject param=new JSONObject();
        // The values are trimmed the same way checkView tested them, so input made only of spaces
        // is never sent.
        param.put("alipayAccount",etAlipayAccount.getText().toString().trim());
        param.put("smsCode",etInputCode.getText().toString().trim());

        HttpClient.getInstance().getObservable(Api.getApiService().bindBankAlipay(param))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        ToastUtils.show("绑定成功");
                        // RESULT_OK tells the caller the bind succeeded before the screen closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                        loadingView.dismiss();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Checks the account first and then the code. Only the first empty field gets a toast.
     */
    private boolean checkView() {
        if (TextUtils.isEmpty(etAlipayAccount.getText().toString().trim())) {
            ToastUtils.show("请输入支付宝帐号！");
            return false;
        }
        if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
            ToastUtils.show("请输入验证码！");
            return false;
        }
        return true;
    }


    private void getVerificationCode() {
        HttpClient.getInstance().getObservable(Api.getApiService().getVerificationCode())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        // The countdown starts only after the server accepted the request, so a
                        // failed request leaves the button usable.
                        countDownButtonHelper.start();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed.
        countDownButtonHelper.cancle();
    }
}
