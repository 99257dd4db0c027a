/*
 * Runs the payment step for an order whose id, type, price and share code arrive as intent extras.
 * The screen shows the price and a list of payment modes, and it keeps the chosen mode in payMode.
 * Tapping pay asks the presenter for payment parameters. showData then sends those parameters to
 * Alipay, on a worker thread whose result comes back through alipayHandler, or to WeChat, after
 * parsing them from XML. A success from the Alipay handler or from a FinishCashierDeskEvent leads
 * to gotoOrderSuccess. The screen registers on the event bus in initData and unregisters in
 * onDestroy.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CashierDeskAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;
import com.dratalin.dratalin_purchase.event.FinishCashierDeskEvent;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.event.UpdateHomeEvent;
import com.dratalin.dratalin_purchase.event.UpdateOrderEvent;
import com.dratalin.dratalin_purchase.presenter.CashierDeskPresenter;
import com.dratalin.dratalin_purchase.third.alipay.PayResult;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LocalDataUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class CashierDeskActivity extends XBaseActivity<CashierDeskPresenter> {


    @BindView(R.id.tv_title)
    TextView tvTtile;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.stv_alipay)
    SuperTextView stvAlipay;
    @BindView(R.id.stv_wx)
    SuperTextView stvWx;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The order id. It is sent to the presenter and later forwarded to the status screen as
     * "orderSn".
     */
    private String id;
    private String shareCode;
    private String price;
    /**
     * The order type. It decides whether the time-limit row is shown and which "type" extra
     * gotoOrderSuccess passes on.
     */
    private String type;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    private LoadingView loadingView;
    private IWXAPI msgApi;
    /**
     * The payment mode: 1 selects Alipay and 2 selects WeChat in showData, and any other value
     * makes showData do nothing. It starts at 1, so Alipay is used until a list item changes it.
     */
    int payMode = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTtile.setText("支付订单");
        // Passing true registers this screen; onDestroy passes false to unregister it, so Event
        // can receive FinishCashierDeskEvent only while the screen exists.
        EventBusHelper.register(this, true);
        msgApi = XApplication.getxAppication().getWxapi();
        loadingView = new LoadingView(mActivity);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        price = intent.getStringExtra("price");
        shareCode = intent.getStringExtra("share_code");
        // Only the "assembleOrder" type hides the time-limit row. TextUtils.equals tolerates a
        // null type, which shows the row.
        if (TextUtils.equals(type, "assembleOrder")) {
            tvLimitTime.setVisibility(View.GONE);
        } else {
            tvLimitTime.setVisibility(View.VISIBLE);
        }
        // For a price extra of "99.00", the text is the currency symbol from Constant followed by
        // "99.00元".
        tvPrice.setText(Constant.CHINA_SYMBOL + price+"元"); initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        List<LocalResEntity> payModeData = LocalDataUtils.getPayModeData();
        CashierDeskAdapter adapter = new CashierDeskAdapter(payModeData);
        recyclerView.setAdapter(adapter);
        // A tap on the row and a tap on its checkbox (R.id.cbx) do the same thing: both copy the
        // entity id into payMode and move the highlight, so the stored mode and the visible
        // selection stay together.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            payMode = payModeData.get(position).getId();
            adapter.setSelectedIndex(position);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.cbx) {
                payMode = payModeData.get(position).getId();
                adapter.setSelectedIndex(position);
            }
        });
    }

    @Override
    public CashierDeskPresenter newP() {
        return new CashierDeskPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    /**
     * Sends the parameter string to the payment method chosen when pay was tapped. Because payMode
     * is read now, changing the selection while the request is pending changes which payment
     * method receives the string.
     */
    public void showData(String payParms) {
        if (payMode == 1) {
            doPayByAlipay(payParms);
        } else if (payMode == 2) {
            doPayByWx(payParms);
        }
    }

    private void doPayByWx(String payParms) {
        try {
            // Removes literal backslash-n sequences, the two characters "\" and "n", so they do
            // not end up inside the XML values.
            String repStr = payParms.replace("\\n", "");
            Log.i("fanlcly", "repStr-->" + repStr);
            // org.json turns the root <xml> element into a nested object under the key "xml". If
            // "xml" or any of the seven fields is missing, a JSONException is thrown, and the
            // catch shows the failure toast.
            JSONObject jsonObject = XML.toJSONObject(repStr);
            PayReq request = new PayReq();
            JSONObject xmlSuc = jsonObject.getJSONObject("xml");
            request.appId = xmlSuc.getString("appid");
            request.partnerId = xmlSuc.getString("partnerid");
            request.prepayId = xmlSuc.getString("prepayid");
            request.packageValue = xmlSuc.getString("package");
            request.nonceStr = xmlSuc.getString("noncestr");
            request.timeStamp = xmlSuc.getString("timestamp");
            request.sign = xmlSuc.getString("sign");
            // Hands the request to the WeChat API and returns without waiting. This screen only
            // learns the outcome through the Event subscriber.
            msgApi.sendReq(request);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("支付失败");
        }
    }

    private void doPayByAlipay(String payParms) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The second
        // argument asks the SDK to show its own loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payParms, true);
                // The result map travels as a message with what = 1, so the status is handled on
                // the thread that owns alipayHandler rather than on the worker thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Log.i("fanlcly", "resultInfo:-->" + payResult.toString());
                // Only "9000" counts as paid. "8000", "6001" and "6002" each show their own string
                // resource, and any other status, including null, shows the generic failure
                // message.
                String resultInfo = payResult.getResultStatus();
                if (TextUtils.equals(resultInfo, "9000")) {
                    gotoOrderSuccess();
                } else if (TextUtils.equals(resultInfo, "8000")) {
                    ToastUtils.show(getString(R.string.alipay_paying));
                } else if (TextUtils.equals(resultInfo, "6001")) {
                    ToastUtils.show(getString(R.string.alipay_cancel));
                } else if (TextUtils.equals(resultInfo, "6002")) {
                    ToastUtils.show(getString(R.string.network_connection_fail));
                } else {
                    ToastUtils.show(getString(R.string.alipay_pay_fail));
                }
            }
        }
    };

    @OnClick({R.id.iv_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_pay:
                // Sends the current type, id and payMode to the presenter, which fetches the
                // parameters for that payment mode.
                getP().getPayParms(type, id, payMode);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.register(this, false);
    }

    /**
     * Status 0 follows the same success path as Alipay's "9000", and -1 shows a failure toast. Any
     * other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinishCashierDeskEvent event) {
        switch (event.getStatus()) {
            case 0:
                //支付成功
                gotoOrderSuccess();
                break;
            case -1:
                //支付失败
                ToastUtils.show("支付失败");
                break;
        }
    }

    /**
     * Always posts UpdateOrderEvent, then picks the status-screen type from the order type. For
     * example, "shipFee" becomes "freight" and also passes shareCode. "buyVip" becomes "buy_vip"
     * and also refreshes the cart and the home screen. "trade", "order" and "assembleOrder" all
     * become "order". An unlisted type adds no "type" extra. Finishing afterwards removes the
     * cashier from the back stack.
     */
    protected void gotoOrderSuccess() {
        EventBusHelper.post(new UpdateOrderEvent());
        Intent intent = new Intent(mActivity, PayStatusActivity.class);
        intent.putExtra("status", 0);
        switch (type) {
            case "shipFee":
                intent.putExtra("type", "freight");
                intent.putExtra("share_code", shareCode);
                break;
            case "buyVip":
                intent.putExtra("type", "buy_vip");
                EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                EventBusHelper.post(new UpdateHomeEvent());
                break;
            case "dealerApply":
                intent.putExtra("type", "dealerApply");
                break;
            case "trade":
            case "order":
            case "assembleOrder":
                intent.putExtra("type", "order");
                break;

        }
        intent.putExtra("orderSn", id);
        startActivity(intent);
        finish();

    }

    /**
     * Opens the status screen with status -1 and type "fail", but, unlike the success path, it
     * leaves this screen open.
     */
    protected void gotoOrderFaild() {
        Intent intent = new Intent(mActivity, PayStatusActivity.class);
        intent.putExtra("status", -1);
        intent.putExtra("type", "fail");
        startActivity(intent);

    }
}
