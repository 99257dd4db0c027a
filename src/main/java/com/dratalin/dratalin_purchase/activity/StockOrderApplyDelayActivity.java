/*
 * Screen where the user asks to postpone a batch delivery of the order whose id arrives as the
 * "id" intent extra. Setup loads the order's batch-delivery details into read-only text views.
 * Tapping the period row opens a popup of three choices that stores the chosen period, and the
 * apply button sends the id and period to the server. A period must be picked before applying. A
 * successful request replaces this screen with the delivery-record screen for the same id, and the
 * LoadingView is shown before each request and dismissed on both success and failure.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.adapter.ArrayAdapter;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.OrderBatchOrderEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.BatchPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请延期
 */
public class StockOrderApplyDelayActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.stv_time)
    SuperTextView stvTime;
    private LoadingView loadingView;
    private String id;
    /**
     * Chosen delay period, from 1 to 3, set by the popup. The value 0 means nothing is chosen yet
     * and makes the apply button show a toast instead of sending.
     */
    int period = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_order_apply_delay;
    }

    @Override
    public Object newP() {
        // No presenter object is created; both network requests are started from this activity's
        // own methods.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单延期申请");
        // The same id is used for loading details, for the delay request and for the follow-up
        // screen, so it must be read before getOrderBatchDeliver runs.
        id = getIntent().getStringExtra("id");
        loadingView = new LoadingView(mActivity);
        getOrderBatchDeliver();
    }

    private void getOrderBatchDeliver() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getOrderBatchDeliver(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<OrderBatchOrderEntity>(mActivity) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(OrderBatchOrderEntity entity) {
                        loadingView.dismiss();
                        // The source-order part and the batch part are filled independently, so a
                        // missing part only leaves its own views unchanged.
                        if (entity.getSourceOrder() != null) {
                            tvGoodsName.setText(entity.getSourceOrder().getGoods_name());
                            tvOrderSn.setText(entity.getSourceOrder().getSn());
                            // Server times are parsed as seconds and multiplied by 1000 to give
                            // the milliseconds DateUtils formats; for example "1600000000" becomes
                            // 1600000000000.
                            tvCreateTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getSourceOrder().getCreate_time()) * 1000L));
                            tvPayTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getSourceOrder().getPayment_time()) * 1000L));
                        }
                        if (entity.getOrderBatch() != null) {
                            // The next delivery date is shown exactly as the server sent it,
                            // without reformatting.
                            tvDeliveryTime.setText(entity.getOrderBatch().getNext_date());
                        }

                    }

                    @Override
                    public void onFail(String msg, int code) {
                        loadingView.dismiss();
                        super.onFail(msg, code);
                    }
                });
    }

    @OnClick({R.id.iv_left, R.id.stv_time, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_time:
                // A new popup is built on every tap, so the option list and its click listener are
                // rebuilt each time.
                BatchPopup popup = new BatchPopup(mActivity);
                // Matching the row's measured width lines the dropdown up with the row it is
                // anchored to.
                popup.setWidth(stvTime.getMeasuredWidth());
                popup.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
                RecyclerView recyclerView = (RecyclerView) popup.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                List<String> list = new ArrayList<>();
                list.add("一期");
                list.add("二期");
                list.add("三期");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(list);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(((adapter1, view1, position) -> {
                    // Positions are zero-based, so the first option gives period 1 and the third
                    // gives period 3. The row also shows the picked label.
                    period = (position + 1);
                    stvTime.setLeftString(list.get(position));
                    popup.dismiss();
                }));
                popup.showPopupWindow(stvTime);
                break;
            case R.id.tv_apply:
                if (period == 0) {
                    ToastUtils.show("请选择延期时间");
                } else {
                    applyDelay();
                }
                break;
            default:
                break;
        }
    }

    private void applyDelay() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().applyDelay(id, period))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<OrderBatchOrderEntity>(mActivity) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(OrderBatchOrderEntity entity) {
                        loadingView.dismiss();
                        ToastUtils.show("延期成功");
                        // After a successful request the user lands on the delivery-record screen
                        // for the same order id. This screen is closed, so back does not return to
                        // the form.
                        Intent intent = new Intent(mActivity, StockDeliveryRecordActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });
    }
}
