/*
 * Read-only summary of a submitted cash-out: amount, service charge, account and time, taken from
 * the ApplyCashEntity passed in. Both the back icon and the complete button simply close the
 * screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ApplyCashEntity;

/**
 * Shows the cash-out application just submitted (the "entity" extra). It always answers
 * RESULT_OK, so the cash-out screen reloads its balance however this one is left.
 */
public class CashSubmitSucActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_submit_suc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("提现申请");
        // The result is set before the entity is checked, so RESULT_OK is returned even when no
        // entity was passed.
        setResult(RESULT_OK);
        ApplyCashEntity entity = (ApplyCashEntity) getIntent().getSerializableExtra("entity");
        // Without an entity, the text views keep whatever the layout gives them.
        if (entity == null) {
            return;
        }
        tvCashMoney.setText(Constant.CHINA_SYMBOL + entity.getApply_cash());
        tvServiceCharge.setText(Constant.CHINA_SYMBOL + entity.getService_charge());
        tvAccount.setText(entity.getTo_account());
        // apply_time is in seconds and may be null.
        if (entity.getApply_time() != null) {
            // Seconds are turned into milliseconds, for example 90 becomes 90000; the long literal
            // keeps the product in long arithmetic.
            tvApplyTime.setText(DateUtils.formatDateTime(entity.getApply_time() * 1000L));
        }
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_complete})
    public void onViewClicked(View view) {
        finish();
    }
}
