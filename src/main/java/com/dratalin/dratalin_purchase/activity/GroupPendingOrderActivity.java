/*
 * Shows a group-buy pickup point's pending orders in a paged list split into three tabs: pickup
 * orders, home-delivery orders and after-sale orders, each titled with a count from the server.
 * The selected tab sets type, which getRequestMethod reads to pick the list endpoint and which
 * item clicks read to pick the detail screen. Confirming receipt of an order, or an update event,
 * calls getTabData again, which rebuilds the tabs and keeps the one selected. Each row shows the
 * buyer, the order number, the goods and either refund or commission actions. The activity listens
 * on the event bus between initData and onDestroy.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SubProductAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupOrderListEntity;
import com.dratalin.dratalin_purchase.entity.PendingOrderStatusEntity;
import com.dratalin.dratalin_purchase.event.UpdateGroupWaitOrderEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * @Packname: com.dratalin.dratalin_purchase.activity
 * @Description: 团购待处理
 */
public class GroupPendingOrderActivity extends XBasePageListActivity<GroupOrderListEntity,IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Pickup-point name passed in the "address" extra; it is only displayed, and only when
     * non-empty.
     */
    private String address;
    /**
     * List kind sent to the server: "1" for the first tab, "2" for the second, "0" for after-sale;
     * "1" matches the tab selected on first load.
     */
    private String type = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_pending_order;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_pending_order;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so update events reach the screen while
        // it exists.
        EventBusHelper.register(this, true);
        tvTitle.setText("待处理订单");
        address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            stvAddress.setLeftString("提货点：" + address);
        }
        // The adapter and rvList are used only after the base initData has run.
        super.initData(savedInstanceState);
        // Later pages come through the adapter's load-more callback with requestList(false),
        // unlike the page-1 reloads elsewhere, which pass true.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 8f));
        getTabData();
        // The row position indexes mDatas directly. On the after-sale tab the refund number is
        // passed, on the other tabs the order number, both under the "sn" extra.
        getAdapter().setOnItemClickListener((adapter, view, i) -> {
            if (TextUtils.equals(type,"0")) {
                Intent intent = new Intent(mActivity, GroupAfterSaleOrderActivity.class);
                intent.putExtra("sn", mDatas.get(i).getRefund_sn());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, GroupConfirmDeliveryActivity.class);
                intent.putExtra("sn", mDatas.get(i).getOrder_sn());
                startActivity(intent);
            }
        });
    }

    private void getTabData() {
        HttpClient.getInstance().getObservable(Api.getApiService().getPendingOrderStats())
                .subscribe(new RxMyCallBack<PendingOrderStatusEntity>(mActivity) {
                    @Override
                    protected void onSuccess(PendingOrderStatusEntity pendingOrderStatusEntity) {
                        // getSelectedTabPosition is -1 when no tab exists, as on the first load,
                        // so the first tab is chosen then. Afterwards the previous choice survives
                        // the rebuild; for example, position 2 stays on the after-sale tab.
                        int selected = Math.max(tabLayout.getSelectedTabPosition(), 0);
                        tabLayout.removeAllTabs();
                        List<String> dataList = new ArrayList<>();
                        dataList.add("订货单(" + pendingOrderStatusEntity.getWaitPickeupCount() + ")");
                        dataList.add("送货上门单(" + pendingOrderStatusEntity.getWaitHomeDeliveryCount() + ")");
                        dataList.add("售后单(" + pendingOrderStatusEntity.getAfterSaleCount() + ")");
                        for (int i = 0; i < dataList.size(); i++) {
                            // Tabs are added with their selection already set, before the new
                            // listener is attached below.
                            tabLayout.addTab(tabLayout.newTab().setText(dataList.get(i)), i == selected);
                        }
                        // The listener of the last load (it heard the kept tab selected again)
                        // gives way to this one, so each tab change asks once.
                        tabLayout.clearOnTabSelectedListeners();
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Positions map to type as 0 to "1", 1 to "2" and 2 to "0", then
                                // the list restarts from page 1.
                                int position = tab.getPosition();
                                if (position == 0) {
                                    type = "1";
                                } else if (position == 1) {
                                    type = "2";
                                } else if (position == 2) {
                                    type = "0";
                                }
                                currentPage = 1;
                                requestList(true);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }

                    @Override
                    public void onFail(String errMsg, int errorCode) {
                    }
                });
    }

    /**
     * No presenter: every request in this screen goes straight through HttpClient.
     */
    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<GroupOrderListEntity>>>> getRequestMethod() {
        // After-sale lists use a separate endpoint that takes no type. Both send the trimmed
        // search text, the current page and a page size of 10, so an empty box sends an empty
        // keyword.
        if (TextUtils.equals(type,"0")) {
            return HttpClient.getInstance().getObservable(Api.getApiService().getGroupPendingOrderList(etSearch.getText().toString().trim(), currentPage, 10));
        } else {
            return HttpClient.getInstance().getObservable(Api.getApiService().getWaitPickeupOrderList(etSearch.getText().toString().trim(), type, currentPage, 10));
        }
    }

    @Override
    protected void onBindData(BaseViewHolder holder, GroupOrderListEntity item) {
        ImageView ivUserLogo = holder.getView(R.id.iv_user_logo);
        TextView tvNikeName = holder.getView(R.id.tv_nike_name);
        TextView tvTel = holder.getView(R.id.tv_tel);
        SuperTextView stvOrderInfo = holder.getView(R.id.stv_order_info);
        RecyclerView recyclerViewGoods = holder.getView(R.id.recycler_view_goods);
        TextView tvTime = holder.getView(R.id.tv_time);
        LinearLayout llReturn = holder.getView(R.id.ll_return);
        TextView tvNoticeCustomer = holder.getView(R.id.tv_notice_customer);
        TextView tvSure = holder.getView(R.id.tv_sure);
        TextView tvLookDetail = holder.getView(R.id.tv_look_detail);

        ImageLoaderUtils.loadImage(mActivity, item.getMember_img(), ivUserLogo);
        tvNikeName.setText(item.getMember_name());
        tvTel.setText(item.getMember_mobile());
        stvOrderInfo.setLeftString("订单编号：" + item.getOrder_sn());
        // Refund status codes map to labels, and "part_check" and "check_refund" share one. A code
        // not listed leaves the right text empty, as does a missing status.
        if (!TextUtils.isEmpty(item.getRefund_status())) {
            String statusName = "";
            switch (item.getRefund_status()) {
                case "apply":
                    statusName = "申请中";
                    break;
                case "pass_refund":
                    statusName = "已审核待平台退款";
                    break;
                case "pass_return":
                    statusName = "已审核待寄回商品";
                    break;
                case "refuse":
                    statusName = "审核拒绝";
                    break;
                case "send_back":
                    statusName = "已寄回商品";
                    break;
                case "part_check":
                case "check_refund":
                    statusName = "部分验检入库";
                    break;
                case "cancel":
                    statusName = "取消售后";
                    break;
                case "refunding":
                    statusName = "退款中";
                    break;
                case "completed":
                    statusName = "已完成";
                    break;
            }
            stvOrderInfo.setRightString(statusName);
        } else {
            stvOrderInfo.setRightString("");
        }
        // A fresh layout manager and goods adapter are set on each bind, so a recycled row shows
        // only this item's products.
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        SubProductAdapter subProductAdapter = new SubProductAdapter(item.getProducts());
        recyclerViewGoods.setAdapter(subProductAdapter);
        // Tapping a goods line opens the same screen as tapping the row, chosen the same way by
        // type.
        subProductAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (TextUtils.equals(type,"0")) {
                Intent intent = new Intent(mActivity, GroupAfterSaleOrderActivity.class);
                intent.putExtra("sn", item.getRefund_sn());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, GroupConfirmDeliveryActivity.class);
                intent.putExtra("sn", item.getOrder_sn());
                startActivity(intent);
            }
        });

        if (TextUtils.isEmpty(item.getPaymentTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("下单日期：" + item.getPaymentTime());
        }

        // A refund number marks an after-sale row: the goods adapter gets the refund amount, and
        // only the detail link shows. Otherwise it gets the commission, the confirm button shows,
        // and the notify button appears unless delivery is HOME_DELIVERY.
        if (!TextUtils.isEmpty(item.getRefund_sn())) {
            subProductAdapter.setCommission("退款" + Constant.CHINA_SYMBOL + item.getRefund_price());
            llReturn.setVisibility(View.VISIBLE);
            tvLookDetail.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            tvNoticeCustomer.setVisibility(View.GONE);
        } else {
            subProductAdapter.setCommission(Constant.CHINA_SYMBOL + item.getCommission());
            // INVISIBLE rather than GONE keeps the space the refund block takes in the layout.
            llReturn.setVisibility(View.INVISIBLE);
            tvLookDetail.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
            if (TextUtils.equals(item.getDelivery_type(),"HOME_DELIVERY")) {
                tvNoticeCustomer.setVisibility(View.GONE);
            } else {
                tvNoticeCustomer.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are set on every bind, so a recycled row acts on its current item's order
        // number.
        tvNoticeCustomer.setOnClickListener(view -> noticePickup(item.getOrder_sn()));

        tvSure.setOnClickListener(view -> new AlertView(mActivity).setMsg("是否确认收货")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the user confirms, from the holder's current
                        // layout position, and is later used to remove that row.
                        confirmDelivery(item.getOrder_sn(), holder.getLayoutPosition());
                    }
                })
                .setNegativeButton("取消", null)
                .show());
    }

    /**
     * Shows the progress dialog and asks the server to confirm receipt. On success it removes the
     * row at position and reloads the tab counts; on failure the dialog closes and the base
     * callback handles the error.
     */
    final void confirmDelivery(String orderCode, int position) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().confirmDeliveryByList(orderCode))
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        dialog.dismiss();
                        ToastUtils.show("操作成功");
                        // The row is dropped from the adapter right away, then getTabData updates
                        // the counts in the tab titles.
                        getAdapter().remove(position);
                        getTabData();
                    }

                    @Override
                    public void onFail(String errMsg, int errorCode) {
                        dialog.dismiss();
                        super.onFail(errMsg, errorCode);
                    }
                });
    }

    /**
     * Sends the pickup notice for one order number. Success and failure both close the dialog, and
     * a failure shows the server's message as a toast.
     */
    private void noticePickup(String order_sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().noticePickup(order_sn))
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        dialog.dismiss();
                        ToastUtils.show("通知成功");
                    }

                    @Override
                    public void onFail(String errMsg, int errorCode) {
                        dialog.dismiss();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    /**
     * Back closes the screen; search restarts the list at page 1 with the text now in the search
     * box.
     */
    @OnClick({R.id.iv_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                currentPage = 1;
                requestList(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateGroupWaitOrderEvent event) {
        // An update event reloads the tab counts; the rebuilt tabs select the current one again,
        // whose listener reloads its first page (a reload of the current list here raced it).
        getTabData();
    }

    /**
     * Unregisters after super.onDestroy, matching the registration in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.register(this, false);
    }
}
