/*
 * Shows a paged list of the user's after-sale requests and opens the detail screen for a tapped
 * one. initData sets the title, the item divider, load-more paging and the click handling, then
 * defers to the base list activity. requestData fetches page currentPage, 10 rows at a time, and
 * passes the rows or the error message to the base class's onSuccessProcessData or
 * onFailProcessData. onBindData fills each row with a status label, a nested product list, the
 * request time and the request type. When the detail screen returns RESULT_OK for
 * Constant.REQUEST_CODE, the list reloads from page 1.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.OrderItemAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.AfterSaleOrderEntity;
import com.dratalin.dratalin_purchase.entity.ReturnListEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

/**
 * 售后申请列表
 */
public class AfterSaleActivity extends XBaseListActivity<AfterSaleOrderEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("售后申请列表");
        super.initData(savedInstanceState);

        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.divide_c6c6c6, 10.0F));
        // Reaching the end of the list asks for the next page through the same requestList path.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        // The position indexes mDatas, so it must stay aligned with the adapter's rows. Both the
        // refund sn and the order sn are passed, and the detail screen is started for a result so
        // that onActivityResult can refresh the list.
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, AfterSaleDetailActivity.class);
            intent.putExtra("refundSn", mDatas.get(position).getSn());
            intent.putExtra("orderSn", mDatas.get(position).getOrder_sn());
            startActivityForResult(intent, Constant.REQUEST_CODE);
        });
    }

    @Override
    protected void requestData() {
        // The page size is fixed at 10, and the page number comes from the base class's
        // currentPage.
        HttpClient.getInstance().getObservable(Api.getApiService().getReturnList(currentPage, 10))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<ReturnListEntity<AfterSaleOrderEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(ReturnListEntity<AfterSaleOrderEntity> listEntity) {
                        onSuccessProcessData(listEntity.getResultList());
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        onFailProcessData(msg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public IPresent newP() {
        return null;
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
        return R.layout.item_after_sale;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onBindData(BaseViewHolder holder, AfterSaleOrderEntity entity) {
        // These views come from the row's own holder, so the local rvList is the nested product
        // list and not the activity's list.
        SuperTextView stvSn = holder.getView(R.id.stv_sn_status);
        RecyclerView rvList = holder.getView(R.id.recycler_view);
        SuperTextView stvDate = holder.getView(R.id.stv_date_return);

        stvSn.setLeftString("售后单号：" + entity.getSn());
        // Maps the nine known refund_status codes to labels. TextUtils.equals tolerates null, and
        // any other value, including null, falls through to "待审核".
        stvSn.setRightString(
                TextUtils.equals(entity.getRefund_status(), "completed") ? "退款已完成" :
                        TextUtils.equals(entity.getRefund_status(), "send_back") ? "已退货，等待商家收货" :
                                TextUtils.equals(entity.getRefund_status(), "check_refund") ? "商家已收货，等待退款" :
                                        TextUtils.equals(entity.getRefund_status(), "part_check") ? "部分验检入库" :
                                                TextUtils.equals(entity.getRefund_status(), "pass_refund") ? "申请已通过，待退款" :
                                                        TextUtils.equals(entity.getRefund_status(), "pass_return") ? "申请已通过，等待退货" :
                                                                TextUtils.equals(entity.getRefund_status(), "refuse") ? "审核拒绝" :
                                                                        TextUtils.equals(entity.getRefund_status(), "refunding") ? "退款中" :
                                                                                TextUtils.equals(entity.getRefund_status(), "cancel") ? "取消售后" : "待审核"
        );
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        OrderItemAdapter adapter = new OrderItemAdapter(entity.getProducts());
        rvList.setAdapter(adapter);
        // A tap on a product line opens the same detail screen, but without a request code, so
        // returning from it does not trigger the reload in onActivityResult.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, AfterSaleDetailActivity.class);
                intent.putExtra("refundSn", entity.getSn());
                intent.putExtra("orderSn", entity.getOrder_sn());
                startActivity(intent);
            }
        });

        // create_time holds seconds as a numeric string and is scaled to milliseconds for
        // formatting, for example "120" becomes 120000. An empty or null value shows no time, and
        // non-numeric text makes parseLong throw NumberFormatException.
        stvDate.setLeftString("申请时间：" + (TextUtils.isEmpty(entity.getCreate_time()) ? "" : DateUtils.formatDateTime(Long.parseLong(entity.getCreate_time()) * 1000)));
        // Only "return_money" is labelled "退款". Every other value, including null, shows "退货".
        stvDate.setRightString(
                TextUtils.equals(entity.getRefuse_type(), "return_money") ? "退款" : "退货"
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            // Resetting to page 1 before requesting means the reload starts from the first page
            // rather than appending after the last loaded one.
            currentPage = 1;
            requestList(false);
        }
    }
}
