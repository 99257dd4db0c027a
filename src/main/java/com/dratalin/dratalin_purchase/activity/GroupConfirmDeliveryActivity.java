/*
 * Loads one group order by the sn intent extra and shows its pickup code, delivery method,
 * recipient, items and amounts, then lets the user confirm pickup. getGroupOrderdetail fills the
 * views, stores the pickup code in pickupCode and only then makes tvOk visible. Tapping tvOk asks
 * for confirmation in an AlertView, and confirmDelivery sends pickupCode; on success it posts
 * UpdateGroupWaitOrderEvent and closes the screen. Both requests show loadingView and dismiss it
 * on success and on failure.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SubAfterSaleProAdapter;
import com.dratalin.dratalin_purchase.entity.GroupOrderDetailEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.event.UpdateGroupWaitOrderEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认提货
 */
public class GroupConfirmDeliveryActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delivery_code)
    TextView tvDeliveryCode;
    @BindView(R.id.stv_delivery_way)
    SuperTextView stvDeliveryWay;
    @BindView(R.id.tv_delivery_contact)
    TextView tvDeliveryContact;
    @BindView(R.id.tv_delivery_tel)
    TextView tvDeliveryTel;
    @BindView(R.id.tv_delivery_addr)
    TextView tvDeliveryAddr;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_commission_price)
    TextView tvCommissionPrice;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private String sn;
    private LoadingView loadingView;
    private SubAfterSaleProAdapter subAfterSaleProAdapter;
    /**
     * Backing list of the item adapter; it starts empty and receives the order's products through
     * addData.
     */
    private List<ProductListBean> proList;
    /**
     * Set in the detail success callback, the same one that makes tvOk visible, and sent by
     * confirmDelivery.
     */
    private String pickupCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goup_confirm_delivery;
    }


    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("客户提货确认");
        loadingView = new LoadingView(mActivity);
        // The sn extra is the order number that the detail request uses.
        sn = getIntent().getStringExtra("sn");
        getGroupOrderdetail();
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        proList = new ArrayList<>();
        subAfterSaleProAdapter = new SubAfterSaleProAdapter(proList);
        recyclerViewGoods.setAdapter(subAfterSaleProAdapter);
    }

    private void getGroupOrderdetail() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupOrderdetail(sn)).subscribe(new RxMyCallBack<GroupOrderDetailEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupOrderDetailEntity item) {
                loadingView.dismiss();
                tvDeliveryCode.setText("提货码："+item.getPickup_code());
                // Only the exact value HOME_DELIVERY shows 团长送货上门; any other value, null included,
                // shows 自提点自提.
                if (TextUtils.equals(item.getDelivery_type(),"HOME_DELIVERY")){
                    stvDeliveryWay.setLeftString("团长送货上门");
                }else {
                    stvDeliveryWay.setLeftString("自提点自提");
                }
                tvDeliveryContact.setText("收货人："+item.getShip_name());
                tvDeliveryTel.setText(item.getShip_mobile());
                // Province, city, region and street are joined with no separator between them.
                tvDeliveryAddr.setText(item.getShip_province()+item.getShip_city()+item.getShip_region()+item.getShip_addr());
                tvOrderNo.setText("订单编号："+item.getOrder_sn());
                tvTime.setText("下单时间："+item.getPaymentTime());
                // Appends the products through the adapter that initData created over proList.
                subAfterSaleProAdapter.addData(item.getProducts());
                // Amounts are inserted as given inside a red font tag, with no currency symbol
                // added.
                tvPayMoney.setText(Html.fromHtml("实付金额："+"<font color='#D8113A'>"+item.getOrder_price()+"</font>"));
                tvCommissionPrice.setText(Html.fromHtml("佣金合计："+"<font color='#D8113A'>"+item.getCommission()+"</font>"));
                // An empty or null door amount hides the service fee line; otherwise it is shown
                // in red like the other totals.
                if (TextUtils.isEmpty(item.getDoor())){
                    tvServicePrice.setVisibility(View.GONE);
                }else {
                    tvServicePrice.setVisibility(View.VISIBLE);
                    tvServicePrice.setText(Html.fromHtml("服务费合计："+"<font color='#D8113A'>"+item.getDoor()+"</font>"));
                }
                pickupCode = item.getPickup_code();
                tvOk.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String msg, int code) {
                // The loader is dismissed first so it does not stay on screen, then the callback's
                // default failure handling runs.
                loadingView.dismiss();
                super.onFail(msg, code);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_ok:
                // Only the positive button calls confirmDelivery; the negative button is given no
                // listener of its own.
                new AlertView(mActivity).setMsg("是否确认收货").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelivery();
                    }
                }).setNegativeButton("取消",null).show();
                break;
        }
    }

    private void confirmDelivery() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().confirmDelivery(pickupCode)).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void item) {
                loadingView.dismiss();
                ToastUtils.show("操作成功");
                // The event is posted before finish so that subscribers to
                // UpdateGroupWaitOrderEvent can react to the confirmed pickup.
                EventBusHelper.post(new UpdateGroupWaitOrderEvent());
                finish();
            }

            @Override
            public void onFail(String msg, int code) {
                loadingView.dismiss();
                super.onFail(msg, code);
            }
        });
    }
}
