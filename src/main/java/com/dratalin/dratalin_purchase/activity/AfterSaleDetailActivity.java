/*
 * Shows one return or refund request: fetches its detail, draws a progress bar, an info card, a
 * bottom button bar and, for returns, a shipping section. initData reads the serial numbers from
 * the intent and calls getAfterSaleDetail; its success handler runs processData, which maps
 * refund_status to a state code and picks the description, step index and buttons for that state.
 * A button click goes through setClick, which dispatches on the button's visible label to one of
 * four requests. Sending back goods and changing logistics both reload the detail on success.
 * Cancelling closes the screen instead.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.AfterSaleOrderStatusAdapter;
import com.dratalin.dratalin_purchase.adapter.RefundGoodsAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.AfterSaleDetailEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ExpressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :  售后详情
 */

public class AfterSaleDetailActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.stv_order_detail)
    SuperTextView stvOrderDetail;
    @BindView(R.id.stv_speed_detail)
    SuperTextView stvSpeedDetail;
    @BindView(R.id.tv_return_info)
    TextView tvReturnInfo;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_return_way)
    TextView tvReturnWay;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_cash_coupon)
    TextView tvCashCoupon;
    @BindView(R.id.tv_glod_coupon)
    TextView tvGlodCoupon;
    @BindView(R.id.tv_hot_line)
    TextView tvHotLine;
    @BindView(R.id.delivery_layout)
    LinearLayout deliveryLayout;
    @BindView(R.id.tv_left_button)
    TextView tvLeftButton;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.stv_express)
    SuperTextView stvExpress;
    @BindView(R.id.et_express_orderno)
    EditText etExpressOrderno;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_place_holder)
    View vPlaceHolder;
    @BindView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;

    private LoadingView loadingView;
    /**
     * Refund serial number from the intent. processData replaces an empty value with the one in
     * the response, and the send-back, change-logistics and cancel requests all send it.
     */
    private String refundSn;
    /**
     * Order serial number from the intent. It is sent with the detail request, passed to the order
     * detail screen and used by the buy-again request.
     */
    private String orderSn;
    /**
     * Carrier picker, opened from the express row; the chosen name arrives through setExpressName.
     */
    private ExpressDialog expressDialog;

    /**
     * loadingView must exist before getAfterSaleDetail runs, because that method shows it straight
     * away.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("退货退款售后");
        loadingView = new LoadingView(mActivity);

        refundSn = getIntent().getStringExtra("refundSn");
        orderSn = getIntent().getStringExtra("orderSn");

        expressDialog = new ExpressDialog(mActivity);

        getAfterSaleDetail();
    }

    /**
     * @Description 获取售后详情
     */
    private void getAfterSaleDetail() {
        JSONObject jsonObject = new JSONObject();
        // A null refund number goes out as an empty string, while orderSn goes out as it is, even
        // when null.
        jsonObject.put("refundSn", refundSn != null ? refundSn : "");
        jsonObject.put("orderSn", orderSn);
        loadingView.show();
        // bindToLifecycle ties the subscription to this activity's lifecycle. Both callbacks
        // dismiss the loading view so it never stays on screen.
        HttpClient.getInstance().getObservable(Api.getApiService().getAfterSaleDetail(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<AfterSaleDetailEntity>(mActivity) {
                    @Override
                    protected void onSuccess(AfterSaleDetailEntity entity) {
                        loadingView.dismiss();
                        processData(entity);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void processData(AfterSaleDetailEntity entity) {
        // refundBean is read without a null check, so a response without a refund object throws
        // here.
        AfterSaleDetailEntity.RefundBean refundBean = entity.getRefund();
        // Opened from the order detail with only the order sn: the actions go to the request shown.
        if (TextUtils.isEmpty(refundSn)) refundSn = refundBean.getSn();
        // The bottom bar appears once a refund number is known. Every branch of the state switch
        // below then sets its buttons through setBottomLayout.
        if (!TextUtils.isEmpty(refundSn)) {
            llBottomLayout.setVisibility(View.VISIBLE);
        }
        // refundOnly separates a money-only refund ("return_money") from a return of goods. It
        // picks the step list, shifts the step index and decides whether the shipping section
        // shows.
        boolean refundOnly = TextUtils.equals(refundBean.getRefuse_type(), "return_money");
        // A status string not listed below leaves -1, which falls to the default branch (pending
        // review). A null refund_status throws NullPointerException from the string switch.
        int status = -1;
        switch (refundBean.getRefund_status()) {
            case "cancel":
                status = 8;
                break;
            case "send_back":
                status = 1;
                break;
            case "check_refund":
                status = 2;
                break;
            case "part_check":
                status = 3;
                break;
            case "completed":
                status = 0;
                break;
            case "pass_refund":
                status = 4;
                break;
            case "pass_return":
                status = 5;
                break;
            case "refuse":
                status = 6;
                break;
            case "refunding":
                status = 7;
                break;
        }
        // Defaults for the awaiting-send-back case. Cases 4 and 5 break early before overwriting
        // them.
        String statusDescribe = "已审核，待寄回商品";//售后状态描述
        String reasonFromSale = "商家已通过您的退货退款申请，请在7个工作日内寄回商品；";//售后理由
        // Set to false only for a refusal, which switches the step list to a two-step rejection
        // list.
        boolean isNormalFlow = true;
        // Zero-based index into the step list built below, chosen to land on the step that matches
        // the state. For example, "refunding" gives 3 for a goods return, which is "退款中" in the
        // five-step list, and 2 for a money-only refund, which is the same label in the four-step
        // list.
        int speedNum = 0;
        switch (status) {
            // Completed: index 3 of four or 4 of five is the last step, "退款完成", for both flows.
            case 0:
                if (refundOnly) {
                    speedNum = 3;
                } else {
                    speedNum = 4;
                }
                setBottomLayout("重新购买", "");
                statusDescribe = "退款已完成";
                reasonFromSale = "退货退款完成，感谢您在商城购物，欢迎您的再次光临！";
                break;
            // Goods sent back: only a goods return can still edit its logistics, so the right
            // button shows only when refundOnly is false.
            case 1:
                if (refundOnly) {
                    speedNum = 0;
                } else {
                    speedNum = 1;
                }
                if (!refundOnly) {
                    setBottomLayout("重新购买", "修改物流");
                } else {
                    setBottomLayout("重新购买", "");
                }
                statusDescribe = "已退货，等待商家收货";
                reasonFromSale = "您的商品已寄回，等待商家确认收货。";
                break;
            case 2:
                speedNum = 2;
                setBottomLayout("重新购买", "");
                statusDescribe = "商家已收货，等待退款";
                reasonFromSale = "商家已收到退货，正在退款中，在3~5个工作日退款！";
                break;
            case 3:
                speedNum = 0;
                setBottomLayout("重新购买", "");
                statusDescribe = "部分验检入库";
                reasonFromSale = "商家已收到退货，正在退款中，在3~5个工作日退款！";
                break;
            // Cases 4 and 5 differ only in their final description. If no carrier name has been
            // recorded yet, the user must submit the send-back first, and the early break keeps
            // both the default description and the default reason text.
            case 4:
                speedNum = 1;
                if (!refundOnly) {
                    if (TextUtils.isEmpty(refundBean.getReturn_loginame())) {
                        setBottomLayout("", "提交寄回");
                        //尚未寄回时保留默认的待寄回描述
                        break;
                    } else {
                        setBottomLayout("重新购买", "修改物流");
                    }
                } else {
                    setBottomLayout("重新购买", "");
                }
                statusDescribe = "申请已通过，待退款";
                break;
            case 5:
                speedNum = 1;
                if (!refundOnly) {
                    if (TextUtils.isEmpty(refundBean.getReturn_loginame())) {
                        setBottomLayout("", "提交寄回");
                        //尚未寄回时保留默认的待寄回描述
                        break;
                    } else {
                        setBottomLayout("重新购买", "修改物流");
                    }
                } else {
                    setBottomLayout("重新购买", "");
                }
                statusDescribe = "申请已通过，等待退货";
                break;
            // With isNormalFlow false the list has two entries, so index 1 is "商家审核不通过". A null
            // seller_remark is concatenated as the text "null".
            case 6:
                speedNum = 1;
                isNormalFlow = false;
                statusDescribe = "审核拒绝";
                reasonFromSale = "商家审核不通过退款申请，原因是：" + refundBean.getSeller_remark();
                setBottomLayout("重新购买", "");
                break;
            case 7:
                if (refundOnly){
                    speedNum = 2;
                }else {
                    speedNum = 3;
                }
                setBottomLayout("重新购买", "");
                statusDescribe = "退款中";
                reasonFromSale = "商家已收到退货，正在退款中，在3~5个工作日退款！";
                break;
            // A cancelled request shows the completed description but stays on the first step.
            case 8:
                setBottomLayout("重新购买", "");
                reasonFromSale = "您已取消退货退款申请，感谢您在商城购物，欢迎您的再次光临！";
                statusDescribe = "退款已完成";
                speedNum = 0;
                break;
            // Pending review, including any unrecognised status. A money-only refund can still be
            // cancelled, and a goods return shows either edit or submit depending on whether a
            // carrier name is already recorded.
            default:
                if (!refundOnly) {
                    if (!TextUtils.isEmpty(refundBean.getReturn_loginame())) {
                        setBottomLayout("重新购买", "修改物流");
                    } else {
                        setBottomLayout("", "提交寄回");
                    }
                } else {
                    setBottomLayout("重新购买", "取消申请");
                }
                reasonFromSale = "您的退货退款申请已提交，请耐心等待商家审核；";
                statusDescribe = "待审核";
                speedNum = 0;

                break;
        }

        //售后订单状态
        List<String> sequence = new ArrayList<>();
        if (isNormalFlow) {
            if (refundOnly) {
                sequence.add("申请退款");
                sequence.add("商家确认");
                sequence.add("退款中");
                sequence.add("退款完成");
            } else {
                sequence.add("申请退货");
                sequence.add("寄回商品");
                sequence.add("商家收货");
                sequence.add("退款中");
                sequence.add("退款完成");
            }
        } else {
            sequence.add("申请退款/退货");
            sequence.add("商家审核不通过");
        }
        // The span count equals the number of steps, so all of them fit on one row: four, five or
        // two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, sequence.size()));
        AfterSaleOrderStatusAdapter afterSaleOrderStatusAdapter = new AfterSaleOrderStatusAdapter(sequence);
        afterSaleOrderStatusAdapter.setSpeedNum(speedNum);
        recyclerView.setAdapter(afterSaleOrderStatusAdapter);

        //售后进度
        stvSpeedDetail.setLeftTopString(reasonFromSale);
        // create_time holds seconds (as in the list and the progress screen), scaled to
        // milliseconds. A null or non-numeric value throws
        // NumberFormatException and stops the rest of the rendering.
        stvSpeedDetail.setLeftBottomString(DateUtils.formatDateTime(Long.parseLong(refundBean.getCreate_time()) * 1000));

        //订单状态
        String orderSn = "订单编号：" + "<font color='#333333'>" + refundBean.getOrder_sn() + "</font>";
        stvOrderDetail.setLeftTopString(Html.fromHtml(orderSn));
        String status2 = "退款退货进度：" + "<font color='#D8113A'>" + statusDescribe + "</font>";
        stvOrderDetail.setLeftBottomString(Html.fromHtml(status2));

        //售后信息
        tvReturnInfo.setText(refundBean.getSn());
        tvReturnReason.setText(refundBean.getRefund_reason());
        // Same seconds-to-milliseconds conversion as the progress row, with the same exception on
        // a null or non-numeric value.
        tvApplyTime.setText(DateUtils.formatDateTime(Long.parseLong(refundBean.getCreate_time()) * 1000));
        tvOrderStatus.setText(statusDescribe);
        tvReturnWay.setText("原支付方式退款");
        tvReturnMoney.setText(Constant.CHINA_SYMBOL + refundBean.getRefund_price());
        // Null voucher and gold amounts show as "0". The gold amount carries no currency symbol.
        tvCashCoupon.setText(Constant.CHINA_SYMBOL + (refundBean.getRefund_vouchers() == null ? "0" : refundBean.getRefund_vouchers()));
        tvGlodCoupon.setText(refundBean.getRefund_deposit_gold() == null ? "0" : refundBean.getRefund_deposit_gold());

        //物流信息
        if (!refundOnly) {
            // The shipping section exists only for goods returns. In a money-only refund it keeps
            // whatever visibility the layout gives it.
            deliveryLayout.setVisibility(View.VISIBLE);
            // The address block shows if any one of contact, phone or address is non-empty. A
            // missing contact or phone is replaced by an empty string in the combined line.
            if (!TextUtils.isEmpty(refundBean.getReturn_contacts()) || !TextUtils.isEmpty(refundBean.getReturn_tel())
                    || !TextUtils.isEmpty(refundBean.getReturn_address())) {
                llAddressLayout.setVisibility(View.VISIBLE);
                tvContact.setText("收货人：" +
                        (refundBean.getReturn_contacts() == null ? "" : refundBean.getReturn_contacts()) +
                        "    " +
                        (refundBean.getReturn_tel() != null ? refundBean.getReturn_tel() : ""));
                tvAddress.setText(refundBean.getReturn_address());
            } else {
                llAddressLayout.setVisibility(View.GONE);
            }

            // Pre-fills the carrier and tracking number already on record. setClick validates
            // these same two fields before sending an update.
            stvExpress.setRightString(refundBean.getReturn_loginame());
            etExpressOrderno.setText(refundBean.getReturn_shipno());

            // The goods list is filled only when it is non-empty and only for goods returns.
            // Otherwise it keeps its previous state.
            if (entity.getGoodsList() != null && !entity.getGoodsList().isEmpty()) {
                recyclerViewGoods.setVisibility(View.VISIBLE);
                recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
                RefundGoodsAdapter refundGoodsAdapter = new RefundGoodsAdapter(entity.getGoodsList());
                recyclerViewGoods.setAdapter(refundGoodsAdapter);
            }
        }
        // Listeners are re-attached on every reload, so each one captures the latest entity.
        initListen(entity);
    }

    /**
     * Shows the bar, the buttons and the spacer to match which labels are non-empty. The spacer is
     * visible only when both buttons are. Both labels empty hides the whole bar. The labels set
     * here are the ones setClick later matches on.
     */
    private void setBottomLayout(String leftButtonText, String rightButtonText) {
        tvLeftButton.setText(leftButtonText);
        tvRightButton.setText(rightButtonText);
        if (!TextUtils.isEmpty(leftButtonText) && !TextUtils.isEmpty(rightButtonText)) {
            llBottomLayout.setVisibility(View.VISIBLE);
            tvLeftButton.setVisibility(View.VISIBLE);
            tvRightButton.setVisibility(View.VISIBLE);
            vPlaceHolder.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(leftButtonText) && TextUtils.isEmpty(rightButtonText)) {
            llBottomLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(leftButtonText) && TextUtils.isEmpty(rightButtonText)) {
            llBottomLayout.setVisibility(View.VISIBLE);
            tvLeftButton.setVisibility(View.VISIBLE);
            tvRightButton.setVisibility(View.GONE);
            vPlaceHolder.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(leftButtonText) && !TextUtils.isEmpty(rightButtonText)) {
            llBottomLayout.setVisibility(View.VISIBLE);
            tvLeftButton.setVisibility(View.GONE);
            tvRightButton.setVisibility(View.VISIBLE);
            vPlaceHolder.setVisibility(View.GONE);
        }
    }

    /**
     * @Description 点击事件
     */
    private void initListen(AfterSaleDetailEntity entity) {
        stvOrderDetail.setRightTvClickListener(() -> {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            // Uses the orderSn field from the intent, not the order_sn from the response that the
            // local variable in processData holds.
            intent.putExtra("id", orderSn);
            startActivity(intent);
        });

        stvSpeedDetail.setRightTvClickListener(() -> {
            Intent intent = new Intent(mActivity, AfterSaleSpeedActivity.class);
            // The whole detail entity is handed to the progress screen, so that screen needs no
            // request of its own.
            intent.putExtra("entity", entity);
            startActivity(intent);
        });
    }

    /**
     * @Description 选择快递回调
     */
    public void setExpressName(String name) {
        // Sets the carrier name in the express row. setClick checks this value, and the send-back
        // and change-logistics requests send it as logiName.
        stvExpress.setRightString(name);
    }

    /**
     * The back arrow closes the screen. The express row opens the picker only when it is not
     * already showing, so repeated taps do not stack dialogs.
     */
    @OnClick({R.id.iv_left, R.id.tv_left_button, R.id.tv_right_button, R.id.stv_express, R.id.tv_hot_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_express:
                if (!expressDialog.isShowing()) {
                    expressDialog.show();
                }
                break;
            case R.id.tv_left_button:
                // Both buttons route by their current text, because one button can hold different
                // actions depending on the state.
                setClick(tvLeftButton.getText().toString());
                break;
            case R.id.tv_right_button:
                setClick(tvRightButton.getText().toString());
                break;
        }
    }

    private void setClick(String buttonName) {
        // Matching is exact string equality with the labels passed to setBottomLayout, so changing
        // a label in one place requires the same change in the other. An empty label matches
        // nothing and does nothing.
        if (TextUtils.equals(buttonName, "重新购买")) {
            againBuy();
        } else if (TextUtils.equals(buttonName, "修改物流")) {
            // Both the tracking number and the carrier name must be non-empty before a request is
            // sent. Otherwise a toast asks for the logistics information.
            if (!TextUtils.isEmpty(etExpressOrderno.getText().toString()) && !TextUtils.isEmpty(stvExpress.getRightString())) {
                changeExpress();
            } else {
                ToastUtils.show("请填写物流信息");
            }
        } else if (TextUtils.equals(buttonName, "提交寄回")) {
            if (!TextUtils.isEmpty(etExpressOrderno.getText().toString()) && !TextUtils.isEmpty(stvExpress.getRightString())) {
                submitSendback();
            } else {
                ToastUtils.show("请填写物流信息");
            }
        } else if (TextUtils.equals(buttonName, "取消申请")) {
            cancleApply();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }

    /**
     * No presenter: every network call is made directly from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }

    /**
     * @Description 提交寄回
     */
    private void submitSendback() {
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        // refundSn here may have come from the response rather than the intent, through
        // processData.
        jsonObject.put("refundSn", refundSn);
        jsonObject.put("logiName", stvExpress.getRightString());
        // The tracking number is trimmed before it is sent.
        jsonObject.put("shipNo", etExpressOrderno.getText().toString().trim());
        HttpClient.getInstance().getObservable(Api.getApiService().submitSendback(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        ToastUtils.show("提交成功");
                        // Reloading redraws the whole screen, so the new status and buttons
                        // replace the ones that were tapped.
                        getAfterSaleDetail();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * @Description 修改物流信息
     */
    private void changeExpress() {
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("refundSn", refundSn);
        jsonObject.put("logiName", stvExpress.getRightString());
        jsonObject.put("shipNo", etExpressOrderno.getText().toString().trim());
        HttpClient.getInstance().getObservable(Api.getApiService().changeExpress(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {

                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        ToastUtils.show("修改成功");
                        // Same payload as submitSendback, sent to a different endpoint, followed
                        // by the same full reload.
                        getAfterSaleDetail();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /***
     * 取消申请
     */
    private void cancleApply() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().cancleApply(refundSn))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        ToastUtils.show("申请成功");
                        // Instead of reloading, it reports RESULT_OK to the launching screen and
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * @Description 重新购买
     */
    private void againBuy() {
        loadingView.show();
        // Buy-again uses the order number, not the refund number.
        HttpClient.getInstance().getObservable(Api.getApiService().againBuy(orderSn))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String type) {
                        loadingView.dismiss();
                        Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                        // The response string picks the confirm-order mode: "BUYNOW" gives
                        // fromType 1, and any other value, including null, gives 0.
                        if (TextUtils.equals(type, "BUYNOW")) {
                            intent.putExtra("fromType", 1);
                        } else {
                            intent.putExtra("fromType", 0);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }
}
