/*
 * Shows the delivery record of one stock order whose id arrives in the "id" intent extra. initData
 * builds a three-column batch grid, then getOrderBatchDeliver loads the source order and address;
 * only on its success does getBatchList load the batches, so the two requests run in that order.
 * Tapping a batch with an order number opens order tracking. Tapping the address row while some
 * batch has no ship date opens the address picker; setAddressData sends the chosen address to the
 * server and shows it only after that call succeeds.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.BatchListAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BatchListEntity;
import com.dratalin.dratalin_purchase.entity.OrderBatchOrderEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送记录
 */
public class StockDeliveryRecordActivity extends XBaseActivity {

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
    @BindView(R.id.tv_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_addr_icon)
    ImageView ivAddrIcon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_contact_layout)
    RelativeLayout rlContactLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;

    private BatchListAdapter adapter;
    /**
     * Handed to the adapter as its data and read by position in both click handlers, so batches
     * added through the adapter must land in this list.
     */
    private List<BatchListEntity.BatchListBean> batchList;
    /**
     * Order id from the intent, used by all three server requests.
     */
    private String id;
    /**
     * Shown at the start of every request and dismissed in both its success and failure paths.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_delivery_record;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("配送记录");
        tvDeliveryTime.setVisibility(View.GONE);
        llDeliveryTime.setVisibility(View.GONE);
        loadingView = new LoadingView(mActivity);
        id = getIntent().getStringExtra("id");

        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        batchList = new ArrayList<>();
        adapter = new BatchListAdapter(batchList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Batches without an order number do nothing when tapped; others open tracking with
            // that number as the "id" extra.
            if (!TextUtils.isEmpty(batchList.get(position).getOrder_sn())) {
                Intent intent = new Intent(mActivity, OrderTrackingActivity.class);
                intent.putExtra("id", batchList.get(position).getOrder_sn());
                startActivity(intent);
            }
        });

        getOrderBatchDeliver();
    }

    private void getBatchList() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getBatchList(id))
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<BatchListEntity>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(BatchListEntity entity) {
                        loadingView.dismiss();
                        // A missing or empty batch list leaves the grid as it is; the loading view
                        // is already dismissed above.
                        if (entity.getBatchList() == null || entity.getBatchList().isEmpty()) return;
                        adapter.addData(entity.getBatchList());
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        loadingView.dismiss();
                        super.onFail(msg, code);
                    }
                });
    }

    private void getOrderBatchDeliver() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getOrderBatchDeliver(id))
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<OrderBatchOrderEntity>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(OrderBatchOrderEntity entity) {
                        // Batch loading is chained from this success path rather than started in
                        // initData, so it runs only after this request succeeds; if it fails,
                        // batchList stays empty.
                        loadingView.dismiss();
                        //商品信息
                        if (entity.getSourceOrder() != null) {
                            tvGoodsName.setText(entity.getSourceOrder().getGoods_name());
                            tvOrderSn.setText(entity.getSourceOrder().getSn());
                            // Create and payment times arrive as strings of seconds, are parsed
                            // and multiplied by 1000, so "2" becomes 2000 milliseconds.
                            tvCreateTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getSourceOrder().getCreate_time()) * 1000));
                            tvPayTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getSourceOrder().getPayment_time()) * 1000));
                        }

                        //收货地址
                        if (entity.getAddress() != null) {
                            ReceivingAddressEntity addresss = entity.getAddress();
                            setAddressView(addresss);
                        }

                        //配送记录
                        getBatchList();

                    }

                    @Override
                    public void onFail(String msg, int code) {
                        loadingView.dismiss();
                        super.onFail(msg, code);
                    }
                });
    }


    @OnClick({R.id.iv_left, R.id.rl_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_address_layout:
                //去设置配送地址需检查是否有未完未配送的订单信息
                boolean hasUnDeliverOrder = false;
                // A batch with an empty ship date counts as undelivered, and the first one found
                // ends the scan. With no such batch, for example an empty list or every batch
                // shipped, the tap does nothing.
                for (BatchListEntity.BatchListBean entity : batchList) {
                    if (TextUtils.isEmpty(entity.getShip_date())) {
                        hasUnDeliverOrder = true;
                        break;
                    }
                }

                if (hasUnDeliverOrder) {
                    Intent intent = new Intent(mActivity, ReceivingAddressActivity.class);
                    intent.putExtra("type", "stock");
                    // The request code is matched in onActivityResult to pick up the chosen
                    // address.
                    startActivityForResult(intent, Constant.REQUEST_ADDRESS_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择收货地址返回
        if (requestCode == Constant.REQUEST_ADDRESS_CODE && resultCode == Activity.RESULT_OK) {
            // A cancelled pick or a result without data leaves the current address untouched.
            if (data == null) {
                return;
            }
            ReceivingAddressEntity addresss = (ReceivingAddressEntity) data.getSerializableExtra("entity");
            setAddressData(addresss);
        }

    }

    private void setAddressData(ReceivingAddressEntity addresss){
        loadingView.show();
        // The view is updated only after the server accepts the new addr_id, so a failure keeps
        // the old address on screen.
        HttpClient.getInstance().getObservable(Api.getApiService().setStockDeliveryRecordAddress(id, addresss.getAddr_id()))
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        setAddressView(addresss);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        loadingView.dismiss();
                        super.onFail(msg, code);
                    }
                });
    }

    private void setAddressView(ReceivingAddressEntity addresss) {
        // Showing the contact block and hiding the no-address hint together keeps only one of them
        // visible.
        rlContactLayout.setVisibility(View.VISIBLE);
        tvNoAddressHint.setVisibility(View.GONE);

        tvName.setText(addresss.getName());
        tvTel.setText(addresss.getMobile());
        // Parts are joined without separators; town is left out when null or empty, so an address
        // with no town shows province, city, region and street back to back.
        tvAddress.setText(addresss.getProvince() + addresss.getCity() + addresss.getRegion()
                + (TextUtils.isEmpty(addresss.getTown()) ? "" : addresss.getTown()) + addresss.getAddr());
    }
}
