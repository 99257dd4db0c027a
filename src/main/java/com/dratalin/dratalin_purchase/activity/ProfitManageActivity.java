/*
 * Shows four income figures and routes to cash-out and to two record screens. getIncome runs on
 * every onResume, so the figures are fetched again whenever the screen returns to the front. The
 * cash button makes a second request, for bind info, and opens cash-out only when a real name
 * comes back. Otherwise it shows a dialog that leads to real-name verification. Both requests are
 * composed with bindToLifecycle().
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BindInfoEntity;
import com.dratalin.dratalin_purchase.entity.IncomeManageEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

/**
 * 利润管理: the dealer's income today, withdrawable balance, income waiting for settlement and
 * settled income, with the way to cash out and to the income and balance records. The figures
 * are fetched again each time the screen comes back, e.g. after a cash-out.
 */
public class ProfitManageActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_available_amount)
    TextView tvAvailableAmount;
    @BindView(R.id.tv_tobe_settle)
    TextView tvTobeSettle;
    @BindView(R.id.tv_settled)
    TextView tvSettled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the title is set here; the figures load in onResume.
        tvTitle.setText("利润管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends a new request, so returning from cash-out or verification refreshes
        // the balance.
        getIncome();
    }

    private void getIncome() {
        HttpClient.getInstance().getObservable(Api.getApiService().getIncomeManage())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<IncomeManageEntity>(mActivity) {
                    @Override
                    protected void onSuccess(IncomeManageEntity entity) {
                        // The currency symbol is joined to the value as the server sent it, with
                        // no number formatting; a value of "12.50" shows as the symbol followed by
                        // "12.50".
                        tvTodayIncome.setText(Constant.CHINA_SYMBOL + entity.getTodayIncome());
                        IncomeManageEntity.DealerStatsBean stats = entity.getDealerStats();
                        // If the response has no stats block, the three stats views keep whatever
                        // text they held before.
                        if (stats != null) {
                            tvAvailableAmount.setText(Constant.CHINA_SYMBOL + stats.getAvaliable_amount());
                            tvTobeSettle.setText(Constant.CHINA_SYMBOL + stats.getTobe_settle_income());
                            tvSettled.setText(Constant.CHINA_SYMBOL + stats.getSettled_income());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_left, R.id.tv_cash, R.id.stv_income_detail, R.id.stv_balance_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The cash button never opens cash-out directly; getBindInfo first checks for a
            // verified real name.
            case R.id.tv_cash:
                getBindInfo();
                break;
            case R.id.stv_income_detail:
                // The income and balance record screens open without extras.
                startActivity(new Intent(mActivity, IncomeDetailActivity.class));
                break;
            case R.id.stv_balance_record:
                startActivity(new Intent(mActivity, BalanceRecordActivity.class));
                break;
        }
    }

    /**
     * Cash-out needs a verified real name; without one the user is offered the verification.
     */
    private void getBindInfo() {
        HttpClient.getInstance().getObservable(Api.getApiService().getBindInfo())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<BindInfoEntity>(mActivity) {
                    @Override
                    protected void onSuccess(BindInfoEntity bindInfoEntity) {
                        // A null response or an empty real name both lead to the verification
                        // dialog and not to cash-out.
                        if (bindInfoEntity != null && !TextUtils.isEmpty(bindInfoEntity.getReal_name())) {
                            startActivity(new Intent(mActivity, ApplyCashOutActivity.class));
                        } else {
                            // The positive button opens real-name verification. After returning,
                            // the user must tap the cash button again, since nothing here retries
                            // the cash-out.
                            new AlertView(mActivity)
                                    .setMsg("您还未完成本人实名认证，请先完成实名认证")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("进行实名认证", v ->
                                            startActivity(new Intent(mActivity, AddToAuthenticationActivity.class)))
                                    .show();
                        }
                    }
                });
    }

    @Override
    public IPresent newP() {
        // Returning null means this screen has no presenter and makes its requests directly.
        return null;
    }
}
