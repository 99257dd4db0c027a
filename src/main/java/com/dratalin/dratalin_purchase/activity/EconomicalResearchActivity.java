/*
 * Shows the 省钱研究院 menu screen. Each of its four SuperTextView rows opens WebviewActivity with a
 * fixed URL from WebUrlConfig and a Chinese page title, passed as the "url" and "title" extras.
 * The back arrow finishes the activity. The screen has no presenter and makes no network requests
 * of its own.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;

/**
 * @描述 省钱研究院页面
 */
public class EconomicalResearchActivity extends XBaseActivity  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_buy)
    SuperTextView stvBuy;
    @BindView(R.id.stv_vip)
    SuperTextView stvVip;
    @BindView(R.id.stv_money)
    SuperTextView stvMoney;
    @BindView(R.id.stv_question)
    SuperTextView stvQuestion;
    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("省钱研究院");
        // The first row uses a lambda and the other three use anonymous classes, but all four
        // behave the same way. Every tap starts a new WebviewActivity, and only the URL constant
        // and title differ.
        stvBuy.setOnSuperTextViewClickListener(view -> {
            Intent intent = new Intent(mActivity,WebviewActivity.class);
            // The rows map as follows: buy opens the purchase procedure, vip opens the membership
            // system, money opens cash coupons and question opens common questions.
            intent.putExtra("url", WebUrlConfig.BUY_PROCEDURE_URL);
            intent.putExtra("title", "购物流程");
            startActivity(intent);
        });
        stvVip.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Intent intent = new Intent(mActivity,WebviewActivity.class);
                intent.putExtra("url", WebUrlConfig.VIP_SYSTEM_URL);
                intent.putExtra("title", "会员体系");
                startActivity(intent);
            }
        });
        stvMoney.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Intent intent = new Intent(mActivity,WebviewActivity.class);
                intent.putExtra("url", WebUrlConfig.CASH_COUPON_URL);
                intent.putExtra("title", "现金券");
                startActivity(intent);
            }
        });
        stvQuestion.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Intent intent = new Intent(mActivity,WebviewActivity.class);
                intent.putExtra("url", WebUrlConfig.COMMON_QUESTION_URL);
                intent.putExtra("title", "常用问题");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only iv_left is listed in @OnClick, so this is the only case that can arrive.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_economical_research;
    }

    @Override
    public Object newP() {
        // A null presenter is fine here, because nothing in this class calls getP().
        return null;
    }

}
