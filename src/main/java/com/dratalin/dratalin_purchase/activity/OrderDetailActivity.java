/*
 * Shows the detail of one order, whose id comes from the "id" intent extra. getStockOrderDetail
 * fetches the order, maps its order_status text to a number and fills in the header, address,
 * product list, price rows and up to four bottom buttons for that status. Each button has one
 * listener that picks its action by the button's current label, so the label is what ties a status
 * to its action. The action methods send their own requests and then refresh the screen, either by
 * calling getStockOrderDetail directly or by posting UpdateOrderDetailEvent, which this activity
 * receives. The entity field holds the last fetched order and is shared by the click handlers, and
 * EventBus registration opens in initData and closes in onDestroy.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SubAfterSaleProAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.entity.OrderDetailEntity;
import com.dratalin.dratalin_purchase.entity.OrderItemEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.event.UpdateOrderDetailEvent;
import com.dratalin.dratalin_purchase.event.UpdateOrderEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CallMeDialog;
import com.dratalin.dratalin_purchase.widget.CancleDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc  ：备货订单详情
 */
public class OrderDetailActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order_status_icon)
    ImageView ivOrderStatusIcon;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.ll_order_status_layout)
    LinearLayout llOrderStatuslayout;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.iv_dealer_img)
    ImageView ivDealerImg;
    @BindView(R.id.tv_dealer_name)
    TextView tvDealerName;
    @BindView(R.id.ll_dealer_layout)
    LinearLayout llDealerLayout;

    /**
     * Payment strip with the countdown and amount due; each fetch hides it first, and only the
     * CONFIRM status shows it again.
     */
    @BindView(R.id.ll_pay_layout)
    LinearLayout llPayLayout;
    /**
     * Counts down the payment deadline for a CONFIRM order; initData sets it to re-fetch the
     * detail when it reaches zero.
     */
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.tv_surplus_time)
    TextView tvSurPlusTime;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delivery_contact)
    TextView tvDeliveryContact;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.stv_goods_price)
    SuperTextView stvGoodsPrice;
    @BindView(R.id.stv_freight)
    SuperTextView stvFreight;
    @BindView(R.id.stv_cash_voucher)
    SuperTextView stvCashVoucher;
    @BindView(R.id.stv_glod_voucher)
    SuperTextView stvGlodVoucher;
    @BindView(R.id.stv_payment)
    SuperTextView stvPayment;
    @BindView(R.id.stv_cash_voucher_detail)
    SuperTextView stvCashVoucherDetail;
    @BindView(R.id.stv_order_info)
    SuperTextView stvOrderInfo;
    @BindView(R.id.stv_telme)
    SuperTextView stvTelme;
    /**
     * After-sale entry; its label ("申请售后" or "查看售后") decides which screen onViewClicked opens.
     */
    @BindView(R.id.tv_apply_after)
    TextView tvApplyAfter;
    /**
     * Shown only for PAID_OFF, SHIPPED, ROG and COMPLETE, the same statuses for which tapping the
     * status block opens order tracking.
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Normal delivery-address block; getStationInfo hides it and shows llStockAddress when the
     * order's first item is a groupbuy.
     */
    @BindView(R.id.ll_common_layout)
    LinearLayout llCommonLayout;
    /**
     * Pickup-station block, filled only by getStationInfo.
     */
    @BindView(R.id.ll_stock_address)
    LinearLayout llStockAddress;
    @BindView(R.id.iv_stock_logo)
    ImageView ivStockLogo;
    @BindView(R.id.tv_stock_bottom_name)
    TextView tvStockBottomName;
    @BindView(R.id.tv_stock_bottom_code)
    TextView tvStockBottomCode;
    @BindView(R.id.tv_stock_bottom_contact)
    TextView tvStockBottomContact;
    @BindView(R.id.tv_stock_bottom_wx)
    TextView tvStockBottomWx;
    @BindView(R.id.tv_stock_bottom_tel)
    TextView tvStockBottomTel;
    @BindView(R.id.tv_stock_bottom_address)
    TextView tvStockBottomAddress;
    /**
     * The four bottom buttons; the status switch sets their labels and visibility, and their click
     * listeners act on the label text.
     */
    @BindView(R.id.tv_one_buttom)
    TextView tvOneButtom;
    @BindView(R.id.tv_two_buttom)
    TextView tvTwoButtom;
    @BindView(R.id.tv_three_buttom)
    TextView tvThreeButtom;
    @BindView(R.id.tv_four_buttom)
    TextView tvFourButtom;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;


    /**
     * Loading view that each order action shows before its request and dismisses on both success
     * and failure; the detail fetch itself does not use it.
     */
    private LoadingView dialog;

    /**
     * Order id from the launching intent; used for the detail request and passed on to the
     * after-sale type screen.
     */
    private String id;

    /**
     * Last order detail returned by the server; null until the first fetch succeeds, replaced on
     * every fetch, and read by the button listeners and onViewClicked.
     */
    private OrderDetailEntity entity;
    /**
     * Holds the most recent confirmation dialog; it is replaced each time a button opens a new
     * one.
     */
    private AlertView alertDialog;


    /**
     * Registers for EventBus before the first fetch so an UpdateOrderDetailEvent posted later
     * reaches Event; onDestroy undoes this with register(this, false).
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBusHelper.register(this, true);
        tvTitle.setText("我的订单");
        id = getIntent().getStringExtra("id");
        dialog = new LoadingView(mActivity);
        getStockOrderDetail();
        // When the payment countdown runs out, the detail is fetched again so the screen shows
        // whatever status the server now reports for the order.
        countdownView.setOnCountdownEndListener(cv -> getStockOrderDetail());
    }

    /**
     * Requests the order detail for id and rebuilds the whole screen from the reply; it runs on
     * open, when the countdown ends, after a cancel, and on UpdateOrderDetailEvent. The request is
     * tied to the activity lifecycle through bindToLifecycle.
     */
    private void getStockOrderDetail() {
        HttpClient.getInstance().getObservable(Api.getApiService().getOrderDetail(id)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<OrderTotalDetailEntity>(mActivity) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(OrderTotalDetailEntity data) {

                // The field is overwritten first so the listeners attached further down always
                // read this reply.
                entity = data.getOrderDetail();
                // Hidden up front; only the CONFIRM case turns it back on, so a refresh after
                // payment or cancellation removes it.
                llPayLayout.setVisibility(View.GONE);
                // With no status the method stops here, so every view keeps what an earlier fetch
                // set, or its layout default on the first fetch.
                if (TextUtils.isEmpty(entity.getOrder_status())) {
                    return;
                }

                if (TextUtils.equals(entity.getOrder_status(), "PAID_OFF") || TextUtils.equals(entity.getOrder_status(), "SHIPPED")
                        || TextUtils.equals(entity.getOrder_status(), "ROG")
                        || TextUtils.equals(entity.getOrder_status(), "COMPLETE")
                ) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
                // Turns the status text into a case number; the numbers don't follow server order
                // (PAID_OFF is 0, NEW is 1), and any unlisted text gives -1, which reaches the
                // default case below.
                int statusType;
                switch (entity.getOrder_status()) {
                    case "NEW":
                        statusType = 1;
                        break;
                    case "INTODB_ERROR":
                        statusType = 2;
                        break;
                    case "CONFIRM":
                        statusType = 3;
                        break;
                    case "PAID_OFF":
                        statusType = 0;
                        break;
                    case "SHIPPED":
                        statusType = 4;
                        break;
                    case "ROG":
                        statusType = 5;
                        break;
                    case "COMPLETE":
                        statusType = 6;
                        break;
                    case "CANCELLED":
                        statusType = 7;
                        break;
                    case "AFTER_SERVICE":
                        statusType = 8;
                        break;
                    case "CLOSED":
                        statusType = 9;
                        break;
                    default:
                        statusType = -1;
                        break;
                }

                // Defaults for the status icon and description. The default text (order paid,
                // awaiting shipment) is kept only by case 0 (PAID_OFF) and case 4 (SHIPPED); every
                // other case overwrites it.
                int statusBg = 0;
                String v = "您的订单已支付成功，上九将在1~3个工作日内为您发货（直邮订单7-15个工作日到货）。";
                // Each case sets the after-sale entry, the bottom bar and the button labels. A
                // non-empty batch_sn marks a batch order, which adds "分期分货表" and "申请延期" buttons;
                // those buttons send batch_sn rather than sn.
                switch (statusType) {
                    case 0:
                        tvApplyAfter.setVisibility(View.GONE);
                        statusBg = R.drawable.order_detail_py;
                        llBottomLayout.setVisibility(View.VISIBLE);
                        // PAID_OFF: cancel and remind-to-ship, plus the batch buttons when
                        // batch_sn is set.
                        if (TextUtils.isEmpty(entity.getBatch_sn())) {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("取消订单");
                            tvTwoButtom.setText("提醒发货");
                        } else {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.VISIBLE);
                            tvFourButtom.setVisibility(View.VISIBLE);
                            tvOneButtom.setText("取消订单");
                            tvTwoButtom.setText("提醒发货");
                            tvThreeButtom.setText("分期分货表");
                            tvFourButtom.setText("申请延期");
                        }
                        break;
                    // NEW: no bottom actions and no countdown, only the pay-in-time text.
                    case 1:
                        tvApplyAfter.setVisibility(View.GONE);
                        llBottomLayout.setVisibility(View.GONE);
                        v = "请在规定的时间内完成支付，超时订单将自动取消。";
                        statusBg = R.drawable.order_detail_sj;
                        break;
                    // INTODB_ERROR: no actions, and the description shows the outbound-failure
                    // text.
                    case 2:
                        tvApplyAfter.setVisibility(View.GONE);
                        statusBg = R.drawable.order_detail_no;
                        llBottomLayout.setVisibility(View.GONE);
                        v = "出库失败";
                        break;
                    // CONFIRM: the one case that shows the payment strip and starts the countdown.
                    case 3:
                        tvApplyAfter.setVisibility(View.GONE);
                        llPayLayout.setVisibility(View.VISIBLE);

                        // The server gives the remaining time in seconds and CountdownView takes
                        // milliseconds; for example, 900 seconds starts a 900000 ms (15 minute)
                        // countdown.
                        countdownView.start(entity.getPayDeadlineSecond() * 1000);
                        tvNeedPay.setText("需付款：" + Constant.CHINA_SYMBOL + entity.getNeed_pay_money());
                        statusBg = R.drawable.order_detail_sj;
                        llBottomLayout.setVisibility(View.VISIBLE);
                        // Both branches set the same cancel and buy-now buttons, so batch_sn
                        // changes nothing here.
                        if (TextUtils.isEmpty(entity.getBatch_sn())) {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("取消订单");
                            tvTwoButtom.setText("立即购买");
                        } else {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("取消订单");
                            tvTwoButtom.setText("立即购买");
                        }

                        v = "请在规定的时间内完成支付，超时订单将自动取消。";
                        break;
                    // SHIPPED: confirm receipt, plus view logistics for a plain order.
                    case 4:
                        tvApplyAfter.setVisibility(View.GONE);
                        statusBg = R.drawable.order_detail_rog;
                        llBottomLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(entity.getBatch_sn())) {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("确认收货");
                            tvTwoButtom.setText("查看物流");
                        } else {
                            // For a batch order, button two (logistics) is hidden; tracking is
                            // still reachable by tapping the status block.
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.GONE);
                            tvThreeButtom.setVisibility(View.VISIBLE);
                            tvFourButtom.setVisibility(View.VISIBLE);
                            tvOneButtom.setText("确认收货");
                            tvThreeButtom.setText("分期分货表");
                            tvFourButtom.setText("申请延期");
                        }
                        break;
                    // ROG: the only case that shows the after-sale entry.
                    case 5:
                        tvApplyAfter.setVisibility(View.VISIBLE);
                        // Only the exact value NOT_APPLY gives the apply label; any other value,
                        // including empty, gives the view label and leads to the after-sale detail
                        // screen.
                        if (TextUtils.equals(entity.getService_status(), "NOT_APPLY")) {
                            tvApplyAfter.setText("申请售后");
                        } else {
                            tvApplyAfter.setText("查看售后");
                        }
                        statusBg = R.drawable.order_detail_pj;
                        llBottomLayout.setVisibility(View.VISIBLE);
                        // A plain order gets buy-again, review and complete-order; a batch order
                        // gets the batch buttons in place of complete-order.
                        if (TextUtils.isEmpty(entity.getBatch_sn())) {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.VISIBLE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("评价晒单");
                            tvThreeButtom.setText("完成订单");
                        } else {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.VISIBLE);
                            tvFourButtom.setVisibility(View.VISIBLE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("评价晒单");
                            tvThreeButtom.setText("分期分货表");
                            tvFourButtom.setText("申请延期");
                        }
                        v = "快来给你的宝贝评价晒单吧！";
                        break;
                    // COMPLETE: buy again and delete, the same for both kinds of order.
                    case 6:
                        tvApplyAfter.setVisibility(View.GONE);
                        statusBg = R.drawable.order_detail_sc;
                        llBottomLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(entity.getBatch_sn())) {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("删除订单");
                        } else {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("删除订单");
                        }
                        v = "感谢您在商城购物，欢迎您的再次光临！";
                        break;
                    // CANCELLED: the description is the reason prefix followed by the server's
                    // cancel reason.
                    case 7:
                        tvApplyAfter.setVisibility(View.GONE);
                        statusBg = R.drawable.order_detail_sc;
                        String cancelStr = "取消/退款原因：";
                        // With an empty reason the description is just the prefix, e.g. "取消/退款原因："
                        // with nothing after it.
                        if (TextUtils.isEmpty(entity.getCancelReasonStr())) {
                            cancelStr += "";
                        } else {
                            cancelStr += entity.getCancelReasonStr();
                        }
                        v = cancelStr;
                        llBottomLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(entity.getBatch_sn())) {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("删除订单");
                        } else {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("删除订单");
                        }
                        break;
                    // AFTER_SERVICE: no bottom actions while after-sale handling is open.
                    case 8:
                        tvApplyAfter.setVisibility(View.GONE);
                        llBottomLayout.setVisibility(View.GONE);
                        v = "感谢您在商城购物，欢迎您的再次光临！";
                        statusBg = R.drawable.order_detail_sj;
                        break;
                    // CLOSED: same buttons and text as COMPLETE, with the failure icon.
                    case 9:
                        tvApplyAfter.setVisibility(View.GONE);
                        statusBg = R.drawable.order_detail_no;
                        llBottomLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(entity.getBatch_sn())) {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("删除订单");
                            v = "感谢您在商城购物，欢迎您的再次光临！";
                        } else {
                            tvOneButtom.setVisibility(View.VISIBLE);
                            tvTwoButtom.setVisibility(View.VISIBLE);
                            tvThreeButtom.setVisibility(View.GONE);
                            tvFourButtom.setVisibility(View.GONE);
                            tvOneButtom.setText("再次购买");
                            tvTwoButtom.setText("删除订单");
                            v = "感谢您在商城购物，欢迎您的再次光临！";

                        }
                        break;
                    // Unknown status: empty description and icon resource 0. The bottom bar,
                    // buttons and after-sale entry keep whatever an earlier fetch left.
                    default:
                        v = "";
                        statusBg = 0;
                        break;
                }
                // Only the first single item of the first product group is checked; a groupbuy
                // promotion there starts a second request that swaps the address block for the
                // pickup station.
                if (entity.getProductList().get(0).getSingle_list() != null && !entity.getProductList().get(0).getSingle_list().isEmpty()) {
                    if (TextUtils.equals(entity.getProductList().get(0).getSingle_list().get(0).getPromotion_type(), "groupbuy")) {
                        getStationInfo(entity);
                    }
                }



                // The dealer row appears only when dealer_id is non-empty, showing name and mobile
                // separated by spaces.
                if (!TextUtils.isEmpty(entity.getDealer_id())) {
                    llDealerLayout.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImage(mContext, entity.getDealer_img(), ivDealerImg);
                    tvDealerName.setText(entity.getDealer_name() + "    " + entity.getDealer_mobile());
                } else {
                    llDealerLayout.setVisibility(View.GONE);
                }
                // Known sources map to fixed labels; any other non-empty value leaves the view
                // visible with empty text.
                if (!TextUtils.isEmpty(entity.getOrder_source())) {
                    tvOrderSource.setVisibility(View.VISIBLE);
                    String sourceStr = "";
                    if (TextUtils.equals(entity.getOrder_source(), "REWARD")) {
                        sourceStr = "任务奖励订单";
                    } else if (TextUtils.equals(entity.getOrder_source(), "REDEEM")) {
                        sourceStr = "礼品卡兑换订单";
                    } else if (TextUtils.equals(entity.getOrder_source(), "TAKESTOCKUP")) {
                        sourceStr = "备货库领取订单";
                    } else if (TextUtils.equals(entity.getOrder_source(), "AGENT_PICKUP")) {
                        sourceStr = "代理商提货";
                    }
                    tvOrderSource.setText(sourceStr);
                } else {
                    tvOrderSource.setVisibility(View.GONE);
                }
                // The status title comes from the server's display text, while the icon and
                // description come from the switch above.
                tvOrderStatus.setText(entity.getOrder_status_text());
                ivOrderStatusIcon.setImageResource(statusBg);
                tvOrderStatusDesc.setText(v);
                tvName.setText(entity.getShip_name());
                tvTel.setText(entity.getShip_mobile());
                String town = "";
                // Builds the full address as province + city + region + town + street, with an
                // empty town dropped so no text appears in its place.
                tvAddress.setText(entity.getShip_province() + entity.getShip_city() + entity.getShip_region() + (TextUtils.isEmpty(entity.getShip_town()) ? town : entity.getShip_town()) + entity.getShip_addr());
                tvWarehouse.setText(entity.getWarehouse_name());
                tvCompany.setText(entity.getSeller_name());
                // A new layout manager and adapter are set on every fetch, so the product list is
                // replaced and not appended to.
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                SubAfterSaleProAdapter adapter = new SubAfterSaleProAdapter(entity.getProductList());
                recyclerView.setAdapter(adapter);
                stvGoodsPrice.setRightString(Constant.CHINA_SYMBOL + entity.getGoods_price());
                stvFreight.setRightString(Constant.CHINA_SYMBOL + entity.getFreight_vouchers());
                stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + entity.getVouchers_price());
                stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + entity.getDeposit());
                stvPayment.setRightString(Constant.CHINA_SYMBOL + entity.getNeed_pay_money());
                stvCashVoucherDetail.setLeftString("已使用现金券抵扣" + Constant.CHINA_SYMBOL + entity.getVouchers_price());
                stvCashVoucherDetail.setLeftBottomString("VIP特权已为您节省" + Constant.CHINA_SYMBOL + entity.getVip_economical());
                stvOrderInfo.setLeftString("订单编号：" + entity.getSn());
                // create_time is a seconds string that is multiplied by 1000 for milliseconds,
                // e.g. "100" gives 100000; a non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                stvOrderInfo.setLeftBottomString("下单时间：" + DateUtils.formatDateTime(Long.parseLong(entity.getCreate_time()) * 1000L));

                // Listeners are replaced on every fetch; each one compares the button's label with
                // known texts and does nothing if none match.
                tvOneButtom.setOnClickListener(button -> {
                    if (TextUtils.equals(tvOneButtom.getText().toString(), "取消订单")) {
                        CancleDialog dialog = new CancleDialog(mActivity);
                        // The reason picked in the cancel dialog is sent along with the order sn.
                        dialog.setBtnClickListener(reason -> cancleOrder(entity.getSn(), reason));
                        dialog.show();
                    } else if (TextUtils.equals(tvOneButtom.getText().toString(), "确认收货")) {
                        alertDialog = new AlertView(mActivity);
                        // Receipt is confirmed only after the user presses the positive button;
                        // the negative button just closes the dialog.
                        alertDialog.setMsg("要确认收货吗？").setNegativeButton("取消", null).setPositiveButton("确定", view -> confirmOrder(entity.getSn())).show();
                    } else if (TextUtils.equals(tvOneButtom.getText().toString(), "再次购买")) {
                        againBuy(entity.getSn());
                    }
                });

                // Button two serves remind-to-ship, pay, logistics, review and delete, depending
                // on its label.
                tvTwoButtom.setOnClickListener(button -> {
                    if (TextUtils.equals(tvTwoButtom.getText().toString(), "提醒发货")) {
                        remindDelivery(entity.getSn());
                    } else if (TextUtils.equals(tvTwoButtom.getText().toString(), "立即购买")) {
                        // The cashier screen gets the sn as "id", the amount due as "price" and
                        // the type "order".
                        Intent intent = new Intent(mActivity,CashierDeskActivity.class);
                        intent.putExtra("id",entity.getSn());
                        intent.putExtra("price",entity.getNeed_pay_money());
                        intent.putExtra("type","order");
                        intent.putExtra("id",entity.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals(tvTwoButtom.getText().toString(), "查看物流")) {
                        Intent intent = new Intent(mActivity, OrderTrackingActivity.class);
                        intent.putExtra("id", entity.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals(tvTwoButtom.getText().toString(), "评价晒单")) {
                        // The comment screen receives a new OrderItemEntity that carries only this
                        // order's sn and product list.
                        Intent intent = new Intent(mActivity, WaitingCommentActivity.class);
                        OrderItemEntity orderEntity = new OrderItemEntity();
                        orderEntity.setSn(entity.getSn());
                        orderEntity.setProductList(entity.getProductList());
                        intent.putExtra("entity", orderEntity);
                        startActivity(intent);
                    } else if (TextUtils.equals(tvTwoButtom.getText().toString(), "删除订单")) {
                        // Deletion also waits for confirmation, and delOrder closes this screen on
                        // success.
                        alertDialog = new AlertView(mActivity);
                        alertDialog.setMsg("确定要删除吗？").setNegativeButton("取消", null).setPositiveButton("确定", view -> delOrder(entity.getSn())).show();
                    }
                });

                // The batch record screen is opened for a result with the batch sn; completing the
                // order needs a confirmation that warns after-sale requests can't follow.
                tvThreeButtom.setOnClickListener(button -> {
                    if (TextUtils.equals(tvThreeButtom.getText().toString(), "分期分货表")) {
                        Intent intent = new Intent(mActivity, StockDeliveryRecordActivity.class);
                        intent.putExtra("id", entity.getBatch_sn());
                        startActivityForResult(intent, Constant.REQUEST_CODE);
                    } else if (TextUtils.equals(tvThreeButtom.getText().toString(), "完成订单")) {
                        alertDialog = new AlertView(mActivity);
                        alertDialog.setMsg("确认完成后将不能申请售后，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", view -> completeOrder(entity.getSn())).show();
                    }
                });

                // Only the delay-request label does anything on button four; it opens that screen
                // for a result with the batch sn.
                tvFourButtom.setOnClickListener(button -> {
                    if (TextUtils.equals(tvFourButtom.getText().toString(), "申请延期")) {
                        Intent intent = new Intent(mActivity, StockOrderApplyDelayActivity.class);
                        intent.putExtra("id", entity.getBatch_sn());
                        startActivityForResult(intent, Constant.REQUEST_CODE);
                    }
                });

            }
        });
    }

    /**
     * Runs only after the user accepts that after-sale requests end here. Success closes the
     * loading view and posts UpdateOrderEvent and UpdateOrderDetailEvent; failure closes the
     * loading view and shows the server message.
     */
    private void completeOrder(String sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().completeOrder(sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                dialog.dismiss();
                EventBusHelper.post(new UpdateOrderEvent());
                EventBusHelper.post(new UpdateOrderDetailEvent());
            }

            @Override
            public void onFail(String errMsg, int statusCode) {
                dialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Confirms receipt of a shipped order. Success closes the loading view and posts
     * UpdateOrderEvent and UpdateOrderDetailEvent; failure closes the loading view and shows the
     * server message.
     */
    private void confirmOrder(String sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().confirmOrder(sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                dialog.dismiss();
                EventBusHelper.post(new UpdateOrderEvent());
                EventBusHelper.post(new UpdateOrderDetailEvent());
            }

            @Override
            public void onFail(String errMsg, int statusCode) {
                dialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Asks the server to rebuild the order's items for a new purchase and opens the confirm-order
     * screen. A reply of "BUYNOW" passes fromType 1; any other reply, including null, passes 0.
     */
    private void againBuy(String sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().againBuy(sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<String>(mActivity) {
            @Override
            protected void onSuccess(String data) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                if (TextUtils.equals(data, "BUYNOW")) {
                    intent.putExtra("fromType", 1);
                } else {
                    intent.putExtra("fromType", 0);
                }
                startActivity(intent);
            }

            @Override
            public void onFail(String errMsg, int statusCode) {
                dialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Deletes the order. Success posts UpdateOrderEvent and closes this screen, since the order no
     * longer exists to show; failure closes the loading view and shows the server message.
     */
    private void delOrder(String sn) {
        // Success closes this activity, so no refresh of the detail is needed.
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().delOrder(sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                dialog.dismiss();
                EventBusHelper.post(new UpdateOrderEvent());
                finish();
            }

            @Override
            public void onFail(String errMsg, int statusCode) {
                dialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Sends a shipping reminder. Success only shows a toast, since the order status does not
     * change here.
     */
    private void remindDelivery(String sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().remindDelivery(sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                dialog.dismiss();
                ToastUtils.show("提醒成功");
            }

            @Override
            public void onFail(String errMsg, int statusCode) {
                dialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Cancels the order with the chosen reason. Success re-fetches this screen directly and posts
     * UpdateOrderEvent for other listeners, but not UpdateOrderDetailEvent.
     */
    private void cancleOrder(String sn, String reason) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().cancleOrder(sn, reason)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                dialog.dismiss();
                ToastUtils.show("取消成功");

                // Calling the fetch directly refreshes this screen without a round trip through
                // EventBus.
                getStockOrderDetail();
                EventBusHelper.post(new UpdateOrderEvent());
            }

            @Override
            public void onFail(String errMsg, int statusCode) {
                dialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });

    }



    /**
     * Loads the pickup station for a groupbuy order and shows it in place of the delivery address.
     * The consignee comes from the order passed in, the station fields from the reply.
     */
    private void getStationInfo(OrderDetailEntity orderDetailEntity) {
        HttpClient.getInstance().getObservable(Api.getApiService().getPickupstation(orderDetailEntity.getStation_id())).compose(bindToLifecycle()).subscribe(new RxMyCallBack<GroupInfoEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupInfoEntity entity) {

                // The delivery-address block is hidden only when the station request succeeds; on
                // failure it stays as it was.
                llCommonLayout.setVisibility(View.GONE);
                llStockAddress.setVisibility(View.VISIBLE);

                tvDeliveryContact.setText("收货人：" + orderDetailEntity.getShip_name() + "    " + orderDetailEntity.getShip_mobile());
                ImageLoaderUtils.loadImage(mActivity, entity.getStation_img(), ivStockLogo);
                tvStockBottomName.setText(entity.getStation_name());
                tvStockBottomCode.setText(entity.getStation_code());
                tvStockBottomContact.setText("联系人：" + entity.getLinkman_name());
                tvStockBottomWx.setText("微信号：" + entity.getLinkman_wechat());
                tvStockBottomTel.setText("联系电话：" + entity.getLinkman_mobile());
                tvStockBottomAddress.setText(entity.getProvince() + entity.getCity() + entity.getRegion() + (TextUtils.isEmpty(entity.getTown()) ? "" : entity.getTown()) + entity.getStation_addr());
            }

            @Override
            public void onFail(String errMsg, int statusCode) {
                // Failure is left entirely to RxMyCallBack's default handling; no view changes.
                super.onFail(errMsg, statusCode);
            }
        });
    }

    /**
     * Returns no presenter; this screen sends its requests itself through HttpClient.
     */
    @Override
    public Object newP() {
        return null;
    }

    /**
     * Runs on the main thread because the fetch it triggers updates views. completeOrder and
     * confirmOrder in this class post this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateOrderDetailEvent event) {
        getStockOrderDetail();
    }

    /**
     * Handles the fixed views bound by ButterKnife: back, the status block, the contact row and
     * the after-sale entry.
     */
    @OnClick({R.id.iv_left, R.id.ll_order_status_layout, R.id.stv_telme, R.id.tv_apply_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_order_status_layout:
                // Before the first fetch succeeds there is no order, so a tap on the status block
                // does nothing.
                if (entity == null) {
                    break;
                }
                if (TextUtils.equals(entity.getOrder_status(), "PAID_OFF") || TextUtils.equals(entity.getOrder_status(), "SHIPPED")
                        || TextUtils.equals(entity.getOrder_status(), "ROG")
                        || TextUtils.equals(entity.getOrder_status(), "COMPLETE")
                ) {
                    Intent intent = new Intent(mActivity, OrderTrackingActivity.class);
                    intent.putExtra("id", entity.getSn());
                    startActivity(intent);
                }
                break;
            // The local dialog here hides the loading-view field for the rest of this case.
            case R.id.stv_telme:
                CallMeDialog dialog = new CallMeDialog(mActivity);
                dialog.show();
                break;
            // The apply screen gets the order id used for the detail request, while the after-sale
            // detail screen gets the order sn as "orderSn".
            case R.id.tv_apply_after:
                if (TextUtils.equals(tvApplyAfter.getText().toString(), "申请售后")) {
                    Intent intent = new Intent(mActivity, AfterSaleTypeActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, AfterSaleDetailActivity.class);
                    intent.putExtra("orderSn", entity.getSn());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends event delivery that initData started, so no
        // UpdateOrderDetailEvent reaches a destroyed activity.
        super.onDestroy();
        EventBusHelper.register(this, false);
    }

    @Override
    public int getLayoutId() {
        // Layout that contains every view bound above.
        return R.layout.activity_stock_order_detail;
    }
}
