/*
 * Runs the withdrawal-request screen. On start it reads the "type" extra. It then loads the
 * withdrawable balance, the user's bound WeChat, Alipay and bank accounts, and the withdrawal
 * settings, each through its own lifecycle-bound request. Tapping a bound account row selects it
 * as the payment plugin, and tapping an unbound one starts binding. Either withdraw button checks
 * that a plugin is chosen and the amount is valid, asks the server whether a trade password
 * exists, and shows either the amount dialog or the set-password dialog. Confirming the amount
 * dialog posts the request, and success results or events reload the page data.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ApplyCashEntity;
import com.dratalin.dratalin_purchase.entity.BindInfoEntity;
import com.dratalin.dratalin_purchase.entity.CashSettingEntity;
import com.dratalin.dratalin_purchase.entity.GroupBaseInfoEntity;
import com.dratalin.dratalin_purchase.entity.IncomeManageEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.event.UpDateCashOutPageEvent;
import com.dratalin.dratalin_purchase.event.UpdateGroupCenterEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.DoubleDotFilter;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CashOutDialog;
import com.dratalin.dratalin_purchase.widget.SetPwdDialog;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 申请提现界面
 */
public class ApplyCashOutActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.stv_bind_alipay)
    SuperTextView stvBindAlipay;
    @BindView(R.id.stv_bind_wachet)
    SuperTextView stvBindWachet;
    @BindView(R.id.stv_bind_bankcard)
    SuperTextView stvBindBankcard;
    @BindView(R.id.et_input_price)
    ClearEditText etInputPrice;
    @BindView(R.id.tv_cash_out_price)
    TextView tvCashOutPrice;
    @BindView(R.id.tv_cash_desc)
    TextView tvCashDesc;
    @BindView(R.id.tv_service_rate)
    TextView tvServiceRate;
    @BindView(R.id.stv_all_cash_out)
    SuperTextView stvAllCashOut;
    private LoadingView loadingView;


    /**
     * Created in initData; its confirm listener is the only caller of applyCashOut, so every
     * withdrawal goes through this dialog.
     */
    private CashOutDialog cashOutDialog;
    /**
     * Filled from the bind-info response and handed to the Alipay binding screen as the "realName"
     * extra.
     */
    private String realName;
    //微信账号
    private String wxAccount;
    //支付宝账号
    private String alipayAccount;
    //银行账号
    private String bankAccount;
    //当前选择的提现方式（支付插件）
    private String fromApplyCash;
    /**
     * Withdrawable balance from the last successful balance response; it stays null until one
     * succeeds, and the full-withdrawal check refuses null.
     */
    private Double price;
    /**
     * Set from the "type" extra in setData; 0 makes getCashOut load income management, and any
     * other value loads group base info.
     */
    private int type;
    /**
     * 1 means withdraw the loaded balance and 2 means the typed amount; set by the button handlers
     * and read only when the dialog is confirmed.
     */
    private int cashoutWay;
    private MemberEntity memberEntity;
    private SetPwdDialog setPwdDialog;
    /**
     * Request code for the success screen; an OK result under this code reloads the balance in
     * onActivityResult.
     */
    public static final int APPLY_CASH_CODE = 2020;
    private double rate;//手续费

    /**
     * No presenter is used; the requests below are made directly from this activity through
     * HttpClient.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cash_out;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the call passing false in onDestroy, so the two Event handlers only receive
        // while this screen exists.
        EventBusHelper.register(this, true);
        tvTitle.setText("申请提现");
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        cashOutDialog = new CashOutDialog(mActivity);
        // LengthFilter caps the text at six characters, so 999.99 can be typed but 1234.56, at
        // seven characters, cannot.
        etInputPrice.setFilters(new InputFilter[]{new DoubleDotFilter(2), new InputFilter.LengthFilter(6)});
        loadingView = new LoadingView(mActivity);
        // Runs when the dialog is confirmed: cashoutWay 1 sends the loaded price, and otherwise
        // the field is parsed again, with empty text giving 0.
        cashOutDialog.setBtnClickListener(tradePwd -> {
            if (cashoutWay == 1) {
                applyCashOut(price, tradePwd);
            } else {
                applyCashOut(TextUtils.isEmpty(etInputPrice.getText().toString().trim()) ? 0 : Double.parseDouble(etInputPrice.getText().toString().trim()), tradePwd);
            }
        });
        // setData must run before getCashOut, because getCashOut chooses its request from the type
        // that setData reads.
        setData();
        getBindInfo();
        getCashOut();
        getCashSetting();
        // Used by checkCashPwd when the server reports that no trade password exists yet.
        setPwdDialog = new SetPwdDialog(mActivity);
    }

    /**
     * Also called after the success screen returns OK, so the shown balance and price are
     * refreshed after a withdrawal.
     */
    public void getCashOut() {
        if (type == 0) {
            getIncome();
        } else {
            getGroupBaseInfo();
        }
    }

    /**
     * On success both the label and price take the dealer stats' available amount, e.g. 88.5 is
     * shown as the currency symbol followed by 88.5. On failure the base callback handles the
     * message and only the loading view is closed here.
     */
    private void getIncome() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getIncomeManage())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<IncomeManageEntity>(mActivity) {
                    @Override
                    protected void onSuccess(IncomeManageEntity entity) {
                        loadingView.dismiss();
                        tvCashOutPrice.setText(Constant.CHINA_SYMBOL + entity.getDealerStats().getAvaliable_amount());
                        price = entity.getDealerStats().getAvaliable_amount();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        super.onFail(message, code);
                        loadingView.dismiss();
                    }
                });
    }

    /**
     * Same flow as getIncome, but the label and price take the group's withdrawable income
     * instead.
     */
    private void getGroupBaseInfo() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupBaseInfo())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<GroupBaseInfoEntity>(mActivity) {
                    @Override
                    protected void onSuccess(GroupBaseInfoEntity entity) {
                        loadingView.dismiss();
                        tvCashOutPrice.setText(Constant.CHINA_SYMBOL + entity.getWithdrawableIncome());
                        price = entity.getWithdrawableIncome();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        super.onFail(message, code);
                        loadingView.dismiss();
                    }
                });
    }

    /**
     * Has no loading view and no failure override, so if this request fails rate stays at its
     * default 0 and the description texts keep what they held.
     */
    private void getCashSetting() {
        HttpClient.getInstance().getObservable(Api.getApiService().withdrawCashSetting())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<CashSettingEntity>(mActivity) {
                    @Override
                    protected void onSuccess(CashSettingEntity entity) {
                        //手续费率
                        rate = entity.getService_rate();
                        // The cash_out_explain format receives the monthly withdrawal count, then
                        // the minimum and maximum amounts, both passed through doubleTrans.
                        tvCashDesc.setText(String.format(getString(R.string.cash_out_explain),
                                String.valueOf(entity.getMonth_withdraw_count()), BigDecimalUtils.doubleTrans(Double.valueOf(entity.getMin_withdraw())), BigDecimalUtils.doubleTrans(Double.valueOf(entity.getMax_withdraw()))));
                        tvServiceRate.setText("手续费" + BigDecimalUtils.doubleTrans(Double.valueOf(entity.getService_rate())) + "%");
                        stvAllCashOut.setLeftString("每次提现金额限" + BigDecimalUtils.doubleTrans(entity.getMin_withdraw()) + "-" + BigDecimalUtils.doubleTrans(entity.getMax_withdraw()) + "以内");
                    }
                });
    }

    /**
     * The inner observable is bound to the lifecycle and then wrapped again by getObservable
     * before subscribing. An account field is only ever assigned here, never cleared, so a later
     * response with an empty account leaves an earlier value in place.
     */
    private void getBindInfo() {
        Observable observable = HttpClient.getInstance().getObservable(Api.getApiService().getBindInfo());
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<BindInfoEntity>(mActivity) {
                    @Override
                    protected void onSuccess(BindInfoEntity entity) {
                        // Stored before the rows are updated so a later tap on the unbound Alipay
                        // row can pass the name on.
                        realName = entity.getReal_name();
                        tvRealName.setText("你本人的实名认证姓名为“" + entity.getReal_name() + "”，请确保一下账户为你本人账户，否则提现申请无法通过。");
                        // A non-empty account both fills the field, which makes a tap on this row
                        // select the method instead of binding, and switches the row to show icon,
                        // label and account.
                        if (entity != null && !TextUtils.isEmpty(entity.getWx_account())) {
                            wxAccount = entity.getWx_account();
                            stvBindWachet.setLeftIcon(R.drawable.share_weixin);
                            stvBindWachet.setLeftTopString("微信");
                            stvBindWachet.setCenterString("");
                            stvBindWachet.setLeftBottomString(entity.getWx_account());
                        } else {
                            stvBindWachet.setCenterString("+添加微信账户（仅支持微信实名用户）");
                        }

                        if (entity != null && !TextUtils.isEmpty(entity.getAlipay_account())) {
                            alipayAccount = entity.getAlipay_account();
                            stvBindAlipay.setLeftIcon(R.drawable.sales_pay);
                            stvBindAlipay.setCenterString("");
                            stvBindAlipay.setLeftTopString("支付宝");
                            stvBindAlipay.setLeftBottomString(entity.getAlipay_account());
                        } else {
                            stvBindAlipay.setCenterString("+添加支付宝账户（快速到账）");
                        }

                        if (entity != null && !TextUtils.isEmpty(entity.getBank_account())) {
                            bankAccount = entity.getBank_account();
                            stvBindBankcard.setCenterString("");
                            stvBindBankcard.setLeftIcon(R.drawable.bank_icon);
                            stvBindBankcard.setLeftTopString("银行卡");
                            stvBindBankcard.setLeftBottomString(entity.getBank_account());
                        } else {
                            stvBindBankcard.setCenterString("+添加银行帐号");
                        }
                    }

                    // Failures leave the rows as they were and show the message.
                    @Override
                    public void onFail(String message, int code) {
                        super.onFail(message, code);
                    }
                });
    }

    private void setData() {
        // Defaults to 0 when the extra is missing, which selects the income request.
        type = getIntent().getIntExtra("type", 0);
    }

    @OnClick({R.id.iv_left, R.id.stv_bind_alipay, R.id.stv_bind_wachet, R.id.stv_bind_bankcard, R.id.stv_all_cash_out, R.id.tv_cash_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_bind_alipay:
                if (TextUtils.isEmpty(alipayAccount)) {
                    Intent intent = new Intent(mActivity, BindAlipayActivity.class);
                    intent.putExtra("realName", realName);
                    // An OK result under Constant.REQUEST_CODE makes onActivityResult reload the
                    // bind info.
                    startActivityForResult(intent, Constant.REQUEST_CODE);
                } else {
                    // These plugin strings are sent as payment_plugin by applyCashOut.
                    fromApplyCash = "alipayDirectPlugin";
                    stvBindAlipay.setRightIcon(R.drawable.circular_check);
                    stvBindWachet.setRightIcon(R.color.transparent);
                    stvBindBankcard.setRightIcon(R.color.transparent);
                }
                break;
            case R.id.stv_bind_wachet:
                if (TextUtils.isEmpty(wxAccount)) {
                    IWXAPI wxapi = XApplication.getxAppication().getWxapi();
                    //微信是否安装
                    boolean wXAppInstalled = wxapi.isWXAppInstalled();
                    // Without WeChat installed nothing is sent and the click ends after the toast.
                    if (!wXAppInstalled) {
                        ToastUtils.show("您未安装微信");
                        return;
                    }
                    // This branch starts no activity for result, so the row is refreshed through
                    // the Event handlers rather than onActivityResult.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";//设置微信SDK的授权域
                    req.state = "bind";//设置微信SDK的请求标识
                    wxapi.sendReq(req);
                } else {
                    fromApplyCash = "weixinPayPlugin";
                    stvBindWachet.setRightIcon(R.drawable.circular_check);
                    stvBindAlipay.setRightIcon(R.color.transparent);
                    stvBindBankcard.setRightIcon(R.color.transparent);
                }
                break;
            case R.id.stv_bind_bankcard:
                if (TextUtils.isEmpty(bankAccount)) {
                    Intent intent = new Intent(mActivity, BindBankCardActivity.class);
                    startActivityForResult(intent, Constant.REQUEST_CODE);
                } else {
                    fromApplyCash = "bankpayPlugin";
                    stvBindBankcard.setRightIcon(R.drawable.circular_check);
                    stvBindAlipay.setRightIcon(R.color.transparent);
                    stvBindWachet.setRightIcon(R.color.transparent);
                }
                break;
            case R.id.stv_all_cash_out:
                if (TextUtils.isEmpty(fromApplyCash)) {
                    ToastUtils.show("请选择提现方式");
                    return;
                }
                // Full withdrawal needs a loaded balance from 1 to 1000 inclusive: null or 0.5 is
                // refused, 1 and 1000 pass.
                if(price == null || !(price>=1&&price<=1000)){
                    ToastUtils.show("输入的提现金额不满足要求");
                    return;
                }
                // checkCashPwd only starts an asynchronous request, so setting cashoutWay on the
                // next line still happens before the dialog can be confirmed.
                checkCashPwd(price);
                cashoutWay = 1;
                break;
            case R.id.tv_cash_apply:
                if (TextUtils.isEmpty(fromApplyCash)) {
                    ToastUtils.show("请选择提现方式");
                    return;
                }
                // Empty text or a value not above 0 is refused, e.g. "0" and "0.00" show the
                // prompt while "0.01" passes.
                if ((TextUtils.isEmpty(etInputPrice.getText().toString().trim()) || !(Double.parseDouble(etInputPrice.getText().toString().trim()) > 0))) {
                    ToastUtils.show("请输入金额");
                    return;
                }
                checkCashPwd(Double.parseDouble(etInputPrice.getText().toString().trim()));
                cashoutWay = 2;
                break;
            default:
        }
    }

    //检查是否设置过提现密码
    public void checkCashPwd(final double outPrice) {
        HttpClient.getInstance().getObservable(Api.getApiService().checkPwd())
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String str) {
                        if (TextUtils.equals(str, "EXIST")) {
                            if (!cashOutDialog.isShowing()) {
                                cashOutDialog.setMoney(outPrice, rate);
                                cashOutDialog.show();
                            }
                        } else {
                            if (!setPwdDialog.isShowing()) {
                                setPwdDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message, int code) {
                        super.onFail(message, code);
                    }
                });
    }

    //申请提现
    private void applyCashOut(Double amount, String pwd) {
        loadingView.show();
        JSONObject object = new JSONObject();
        object.put("amount", amount);
        object.put("payment_plugin", fromApplyCash);
        object.put("treadPsw", pwd);
        HttpClient.getInstance().getObservable(Api.getApiService().applyCashOut(object))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<ApplyCashEntity>(mActivity) {
                    @Override
                    protected void onSuccess(ApplyCashEntity entity) {
                        Intent intent = new Intent(mActivity, CashSubmitSucActivity.class);
                        intent.putExtra("entity", entity);
                        startActivityForResult(intent, APPLY_CASH_CODE);
                        loadingView.dismiss();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            getBindInfo();
        } else if (requestCode == APPLY_CASH_CODE && resultCode == RESULT_OK) {
            getCashOut();
        }
    }

    /**
     * Both events reload the account rows on the main thread, which getBindInfo needs because it
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateGroupCenterEvent event) {
        getBindInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpDateCashOutPageEvent event) {
        getBindInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.register(this, false);
    }
}
