/*
 * Result screen shown after a take-delivery action, set up by an optional "sn" extra. Without sn
 * it reports a transfer into the stock room, and its right button opens MyStockRoomActivity. With
 * sn it shows the transaction number, and the right button opens OrderManageActivity. The back
 * icon and the left button both close the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;

/**
 * 提货状态
 */
public class TakeStockStatusActivity extends XBaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_left_button)
    TextView tvLeftButton;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    /**
     * Transaction number from the intent; an empty or missing value selects the stock-room variant
     * in both initData and the right-button handler.
     */
    private String sn;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_stock_status;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("提货状态");
        sn = getIntent().getStringExtra("sn");
        // Only this branch rewrites the status text and the button texts; with sn they keep the
        // text they already have.
        if (TextUtils.isEmpty(sn)){
            tvOrderSn.setVisibility(View.GONE);
            tvPayStatus.setText("已成功转入备货库");
            tvLeftButton.setText("继续转入");
            tvRightButton.setText("查看备货库");
        }else {
            tvOrderSn.setVisibility(View.VISIBLE);
            tvOrderSn.setText("交易号：" + sn);
        }

    }

    @OnClick({R.id.iv_left, R.id.tv_left_button, R.id.tv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // In both variants the left button just closes the screen.
            case R.id.tv_left_button:
                finish();
                break;
            case R.id.tv_right_button:
                if (TextUtils.isEmpty(sn)) {//查看备货库
                    startActivity(new Intent(mActivity, MyStockRoomActivity.class));
                }else {//查看订单
                    startActivity(new Intent(mActivity, OrderManageActivity.class));
                }


                break;
        }
    }
}
