/*
 * Screen that binds a bank card for cash-out after the user fills in the bank name, card number
 * and an SMS code. Requests go straight through HttpClient and Api, because there is no presenter.
 * checkView must pass before bindBankCard sends anything. The code button asks the server for an
 * SMS and starts its countdown only after the server reports success.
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
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * Binds a bank card as the cash-out account, confirmed by an SMS code. On success it sets
 * RESULT_OK and closes.
 */
public class BindBankCardActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_bank_name)
    ClearEditText etBankName;
    @BindView(R.id.et_bank_account)
    ClearEditText etBankAccount;
    @BindView(R.id.et_input_code)
    ClearEditText etInputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private CountDownButtonHelper countDownButtonHelper;
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public IPresent newP() {
        // No presenter is used, so getP() must not be called on this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("绑定银行卡");
        // Created once here and shown only while bindBankCard is waiting for the server.
        loadingView = new LoadingView(mActivity);
        countDownButtonHelper = new CountDownButtonHelper(mActivity, tvGetCode, "获取验证码", 60, 1);
    }

    @OnClick({R.id.iv_left, R.id.tv_get_code, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                getVerificationCode();
                break;
            case R.id.tv_ok:
                // Nothing is sent unless all three fields are filled in.
                if (checkView()) {
                    bindBankCard();
                }
                break;
        }
    }

    /**
     * Fields are checked in screen order, and only the first empty one is reported. Because of
     * trim(), a field holding only spaces counts as empty.
     */
    private boolean checkView() {
        if (TextUtils.isEmpty(etBankName.getText().toString().trim())) {
            ToastUtils.show("请输入开户银行！");
            return false;
        }
        if (TextUtils.isEmpty(etBankAccount.getText().toString().trim())) {
            ToastUtils.show("请输入银行卡号！");
            return false;
        }
        if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
            ToastUtils.show("请输入验证码！");
            return false;
        }
        return true;
    }

    private void bindBankCard() {
        loadingView.show();
        // The values are trimmed in the same way as in checkView, so the server gets exactly what
        // was checked.
        JSONObject param = new JSONObject();
        param.put("bankName", etBankName.getText().toString().trim());
        param.put("bankAccount", etBankAccount.getText().toString().trim());
        param.put("smsCode", etInputCode.getText().toString().trim());
        // bindToLifecycle ties the request to this screen's lifecycle.
        HttpClient.getInstance().getObservable(Api.getApiService().bindBankCard(param))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        // The loading view is dismissed on both paths, so the screen is never left
                        // blocked once an answer arrives.
                        loadingView.dismiss();
                        ToastUtils.show("绑定成功");
                        // RESULT_OK tells the screen that opened this one that a card is now
                        // bound.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * The countdown starts only when the server has sent the code.
     */
    private void getVerificationCode() {
        // No loading view is shown and onFail is not overridden, so a failure is handled by
        // RxMyCallBack's own code.
        HttpClient.getInstance().getObservable(Api.getApiService().getVerificationCode())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        countDownButtonHelper.start();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that getVerificationCode may have started.
        countDownButtonHelper.cancle();
    }
}
