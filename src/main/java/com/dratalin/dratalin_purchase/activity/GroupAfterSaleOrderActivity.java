/*
 * Shows one group-purchase after-sale (refund) request and lets the user approve or reject it.
 * initData reads the "sn" extra and starts the detail request. onSuccess fills the header, price
 * rows and product list, and stores the entity. It shows the agree/disagree choice only while the
 * status is "apply". The agree and disagree buttons set processWay, and the confirm button submits
 * dealwithAftersaleOrder only once a choice exists and the detail has loaded. A successful submit
 * switches the screen to its processed look without fetching the detail again.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SubAfterSaleProAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.AfterSaleOrderDetailEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购退款详情
 */
public class GroupAfterSaleOrderActivity extends XBaseActivity {


    @BindView(R.id.tv_receiving_name)
    TextView tvReceivingName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_after_no)
    TextView tvAfterNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_addr_code)
    TextView tvAddrCode;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.stv_total_price)
    SuperTextView stvTotalPrice;
    @BindView(R.id.stv_deduction)
    SuperTextView stvDeduction;
    @BindView(R.id.stv_pay_price)
    SuperTextView stvPayPrice;
    @BindView(R.id.tv_after_reason)
    TextView tvAfterReason;
    @BindView(R.id.tv_process_way)
    TextView tvProcessWay;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.ll_process_idea)
    LinearLayout llProcessIdea;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Refund order key from the launching Intent's "sn" extra. It is passed unchanged to the
     * detail request and is null if the extra is absent.
     */
    private String sn;
    /**
     * Loading dialog shared by both requests: each request shows it before subscribing, and both
     * the success and failure callbacks dismiss it.
     */
    private LoadingView loadingView;
    /**
     * Backing list handed to subAfterSaleProAdapter. Products arrive through addData in onSuccess
     * rather than by editing this list directly.
     */
    private List<ProductListBean> proList;
    private SubAfterSaleProAdapter subAfterSaleProAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_after_order;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("处理售后单");
        loadingView = new LoadingView(mActivity);
        sn = getIntent().getStringExtra("sn");
        getAfterSaleOrderdetail();

        // The adapter starts empty and is filled when the detail response arrives.
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        proList = new ArrayList<>();
        subAfterSaleProAdapter = new SubAfterSaleProAdapter(proList);
        recyclerViewGoods.setAdapter(subAfterSaleProAdapter);
    }


    /**
     * 获取售后订单详情
     */
    private void getAfterSaleOrderdetail() {
        loadingView.show();
        HttpClient.getInstance()
                .getObservable(Api.getApiService().getAfterSaleOrderdetail(sn))
                .subscribe(new RxMyCallBack<AfterSaleOrderDetailEntity>(mActivity) {
                    @Override
                    protected void onSuccess(AfterSaleOrderDetailEntity detailEntity) {
                        loadingView.dismiss();
                        // Kept in a field because dealwithAftersaleOrder builds its request body
                        // from it. The confirm button does nothing while this is still null.
                        GroupAfterSaleOrderActivity.this.detailEntity = detailEntity;
                        tvReceivingName.setText(detailEntity.getShip_name() + "    " + detailEntity.getShip_mobile());
                        tvAfterNo.setText("售后编号：" + detailEntity.getRefund_sn());
                        tvOrderNo.setText("订单编号：" + detailEntity.getOrder_sn());
                        tvTime.setText("申请时间：" + detailEntity.getApplyTime());
                        tvAddress.setText(detailEntity.getStation_name());
                        tvAddrCode.setText(detailEntity.getStation_code());
                        stvTotalPrice.setRightString(Constant.CHINA_SYMBOL + detailEntity.getOrder_price());
                        // A null or empty voucher price is displayed as "0.0", so the deduction
                        // row shows the symbol followed by 0.0 instead of a bare symbol.
                        stvDeduction.setRightString(Constant.CHINA_SYMBOL + (TextUtils.isEmpty(detailEntity.getVoucher_price()) ? "0.0" : detailEntity.getVoucher_price()));
                        stvPayPrice.setRightString(Constant.CHINA_SYMBOL + detailEntity.getPaymoney());
                        tvAfterReason.setText(detailEntity.getRefund_reason());
                        tvProcessWay.setText(detailEntity.getRefund_way());
                        subAfterSaleProAdapter.addData(detailEntity.getProducts());

                        // apply 表示申请中
                        if (TextUtils.equals(detailEntity.getRefund_status(),"apply")){
                            // Only the exact status "apply" reaches here. TextUtils.equals returns
                            // false for null or any other value, so those take the else branch and
                            // the order is shown as processed with the choice hidden.
                            llProcessIdea.setVisibility(View.VISIBLE);
                            tvOk.setBackgroundResource(R.color.main_color);
                            tvOk.setText("确认处理");
                            tvOk.setClickable(true);
                        }else {
                            // Hiding ll_process_idea removes the agree/disagree choice, and tv_ok
                            // is greyed and marked not clickable.
                            llProcessIdea.setVisibility(View.GONE);
                            tvOk.setBackgroundResource(R.color.text_999999);
                            tvOk.setText("已处理");
                            tvOk.setClickable(false);
                        }
                    }

                    @Override
                    public void onFail(String ex, int errCode) {
                        loadingView.dismiss();
                        super.onFail(ex, errCode);
                    }
                });
    }


    @OnClick({R.id.iv_left, R.id.tv_agree, R.id.tv_disagree, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_agree:
                // Highlights agree and resets disagree to the neutral style, so only the chosen
                // option looks selected.
                processWay = 1;
                tvAgree.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
                tvAgree.setBackgroundResource(R.drawable.bg_gray_main_5);
                tvDisagree.setTextColor(ContextCompat.getColor(mActivity, R.color.text_666666));
                tvDisagree.setBackgroundResource(R.drawable.bg_gray_5);
                break;
            case R.id.tv_disagree:
                // 0 is what auditResult carries for a rejection.
                processWay = 0;
                tvDisagree.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
                tvDisagree.setBackgroundResource(R.drawable.bg_gray_main_5);
                tvAgree.setTextColor(ContextCompat.getColor(mActivity, R.color.text_666666));
                tvAgree.setBackgroundResource(R.drawable.bg_gray_5);
                break;
            case R.id.tv_ok:
                // Ignored until a choice is made and the detail has loaded, because the request
                // body reads detailEntity.
                if (processWay != -1 && detailEntity != null)
                    dealwithAftersaleOrder();
                break;
        }
    }

    /**
     * Sent as auditResult. It stays -1 until agree or disagree is tapped, which keeps the confirm
     * button inert.
     */
    private int processWay = -1; //-1 表示未选择，1 表示同意，0 表示拒绝

    /**
     * Null until the detail request succeeds, and onViewClicked checks it before submitting.
     */
    private AfterSaleOrderDetailEntity detailEntity;

    private void dealwithAftersaleOrder() {
        JSONObject requestBody = new JSONObject();
        requestBody.put("return_address", "original");
        // The return contact and phone are copied from the order's shipping name and mobile, and
        // the refund amount comes from refund_price.
        requestBody.put("return_tel", detailEntity.getShip_mobile());
        requestBody.put("return_contacts", detailEntity.getShip_name());
        requestBody.put("refundSn", detailEntity.getRefund_sn());
        requestBody.put("auditResult", processWay);
        requestBody.put("returnPrice", detailEntity.getRefund_price());
        // Unlike the display, an empty voucher price is sent as an empty string, not "0.0".
        requestBody.put("returnVouchers", TextUtils.isEmpty(detailEntity.getVoucher_price()) ? "" : detailEntity.getVoucher_price());
        requestBody.put("auditRemark", "");
        loadingView.show();
        HttpClient.getInstance()
                .getObservable(Api.getApiService().dealwithAftersaleOrder(requestBody))
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        ToastUtils.show("处理成功");
                        // Mirrors the non-"apply" branch of the detail callback, so the screen
                        // matches a processed order without reloading.
                        llProcessIdea.setVisibility(View.GONE);
                        tvOk.setBackgroundResource(R.color.text_999999);
                        tvOk.setText("已处理");
                        tvOk.setClickable(false);
                    }

                    @Override
                    public void onFail(String ex, int errCode) {
                        loadingView.dismiss();
                        super.onFail(ex, errCode);
                    }
                });
    }


}
