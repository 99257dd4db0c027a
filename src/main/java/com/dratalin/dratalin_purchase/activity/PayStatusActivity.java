/*
 * Shows the result of a payment and offers follow-up navigation chosen by Intent extras. initData
 * reads "status", "type", "orderSn" and "share_code". A status of -1 selects the failure texts and
 * image; any other value, including the default 0 when the extra is absent, selects the success
 * texts and shows the transaction number. The type then adjusts the buttons and, in onViewClicked,
 * decides whether the left button closes the screen, returns to MainActivity or copies a share
 * link. Leaving through the back arrow or the back key sets RESULT_OK before finishing.
 */
package com.dratalin.dratalin_purchase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * 支付结果界面
 */
public class PayStatusActivity extends XBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_pay_info)
    TextView tvPayInfo;
    @BindView(R.id.tv_left_button)
    TextView tvLeftButton;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    /**
     * -1 means the payment failed; every other value is handled as success.
     */
    private int payStatus;
    /**
     * The kind of payment. The branches check "fail", "order", "freight" and "buy_vip", while null
     * or any other value passes through with no extra handling.
     */
    private String type;
    private String orderSn;
    /**
     * Fills the placeholder of WebUrlConfig.GIVE_FRIEND_URL when the "freight" left button is
     * pressed.
     */
    private String shareCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_status;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        payStatus = intent.getIntExtra("status", 0);
        type = intent.getStringExtra("type");
        orderSn = intent.getStringExtra("orderSn");
        shareCode = intent.getStringExtra("share_code");
        if (payStatus == -1) {
            tvTitle.setText("支付失败");
            ivPayStatus.setImageResource(R.drawable.pay_error);
            tvPayStatus.setText("支付失败，请得新支付");
            tvOrderStatus.setText("订单信息");
            tvPayInfo.setText("该订单会为你保留30分钟（从下单之时算起），30分钟后如果还未付款，系统将自动取消该订单。");
            tvLeftButton.setText("重新支付");
        } else {
            tvTitle.setText("支付成功");
            ivPayStatus.setImageResource(R.drawable.pay_success);
            tvPayStatus.setText("恭喜，支付成功！");
            tvOrderStatus.setText("送货信息");
            tvPayInfo.setText("我们将尽快安排发货，请保持手机通讯畅通，以便快递哥哥能第一时间联系到您。");
            tvLeftButton.setText("继续购物");
            // orderSn is shown only in the success branch; the failure branch leaves tvOrderSn as
            // the layout defines it.
            tvOrderSn.setText("交易号：" + orderSn);
            tvOrderSn.setVisibility(View.VISIBLE);
        }

        // The emptiness check keeps null out of the string switch, which would otherwise throw a
        // NullPointerException.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "freight":
                    tvLeftButton.setVisibility(View.VISIBLE);
                    tvRightButton.setVisibility(View.GONE);
                    // For "freight", only the left button stays, and its text replaces the label
                    // set above so it offers the share link.
                    tvLeftButton.setText("生成赠送链接");
                    break;
            }
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key reports RESULT_OK and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.iv_left, R.id.tv_left_button, R.id.tv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tv_left_button:
                // The type switch runs only after a payment that did not fail and has a type, so
                // with status -1 this button does nothing here. The null check also protects the
                // switch from a NullPointerException.
                if (payStatus != -1 && type != null) {
                    switch (type) {
                        case "fail":
                            finish();
                            break;
                        case "order":
                            // Closes every activity except MainActivity, then posts
                            // BackHomeEvent(1) for subscribers; "buy_vip" repeats the same two
                            // steps.
                            AppManager.getAppManager().finishAllActivityExceptActivity(MainActivity.class);
                            EventBusHelper.post(new BackHomeEvent(1));
                            break;
                        case "freight":
                            // String.format puts shareCode into the link template before the
                            // result goes to the clipboard.
                            SystemUtils.storeContentToClipboard(mActivity, String.format(WebUrlConfig.GIVE_FRIEND_URL, shareCode));
                            ToastUtils.show("复制成功");
                            break;
                        case "buy_vip":
                            AppManager.getAppManager().finishAllActivityExceptActivity(MainActivity.class);
                            EventBusHelper.post(new BackHomeEvent(1));
                            break;
                    }
                }
                break;
            case R.id.tv_right_button:
                // TextUtils.equals accepts null, so a missing type falls to the else branch and
                // opens OrderManageActivity.
                if (TextUtils.equals(type, "buy_vip")) {
                    startActivity(new Intent(mActivity, VIPUpDateRecordActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(mActivity, OrderManageActivity.class));
                    finish();
                }
                break;
        }
    }
}
