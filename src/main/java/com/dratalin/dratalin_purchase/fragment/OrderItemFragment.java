/*
 * Shows one paged list of purchase orders, filtered by a data type taken from the fragment
 * arguments, and turns each order's status into up to four action buttons. requestData asks the
 * API for ten orders of the current page and passes them to the base list's success or failure
 * handling, and onBindData fills each row. Button clicks pick their action from the button's
 * current text, so the labels set in the status switch also serve as action keys. Actions that
 * change an order reset currentPage to 1 and reload, and an UpdateOrderEvent from the event bus
 * does the same; the fragment registers for events in initData and unregisters in onDestroy.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.OrderDetailActivity;
import com.dratalin.dratalin_purchase.activity.OrderTrackingActivity;
import com.dratalin.dratalin_purchase.activity.StockDeliveryRecordActivity;
import com.dratalin.dratalin_purchase.activity.StockOrderApplyDelayActivity;
import com.dratalin.dratalin_purchase.activity.WaitingCommentActivity;
import com.dratalin.dratalin_purchase.adapter.BaseAdapter;
import com.dratalin.dratalin_purchase.adapter.OrderItemAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListFragment;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.ShopOrderStatusDef;
import com.dratalin.dratalin_purchase.entity.OrderItemEntity;
import com.dratalin.dratalin_purchase.entity.OrderListEntity;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.event.UpdateOrderEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CancleDialog;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表子Fragment
 */
public class OrderItemFragment extends XBaseListFragment<OrderItemEntity,IPresent> {
    public static final String TYPE_1 = "wait_pay";//待付款
    public static final String TYPE_2 = "wait_ship";//待发货
    public static final String TYPE_3 = "wait_rog";//待收货
    public static final String TYPE_4 = "wait_comment";//待评论
    public static final String TYPE_5 = "complete";//已完成
    /**
     * Filter sent with every list request, read from the "dataType" argument. It stays null when
     * there are no arguments or no such key, and requestData then sends an empty string in its
     * place.
     */
    private String mDataType;
    private AlertView alertView;
    /**
     * Shared slot for the confirm prompts. Each confirm, delete or complete click replaces it with
     * a fresh AlertView.
     */
    private AlertView alertDialog;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this fragment so Event(UpdateOrderEvent) is delivered. onDestroy calls the
        // same helper with false to undo it.
        EventBusHelper.register(this, true);
        // The filter is read before super.initData, so mDataType is already set when any
        // base-class setup runs.
        if (getArguments() != null) {
            mDataType = getArguments().getString("dataType");
        }
        super.initData(savedInstanceState);
        BaseAdapter mAdapter = getAdapter();
        // Adds a divider between order cards in the grey divider colour.
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.divide_c6c6c6, 10));
        alertDialog = new AlertView(mActivity);
        //加载更多
        mAdapter.setOnLoadMoreListener(() ->requestList(false), rvList);
        // Tapping an order card opens its detail screen, passing the order sn as "id". The
        // position i indexes mDatas, so that list must stay in step with the adapter's rows.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra("id", mDatas.get(i).getSn());
            startActivity(intent);
        });

    }



    @Override
    protected void requestData() {
        // Builds the list call as filter, page, page size 10. For example, page 2 of unpaid orders
        // becomes getOrderList("wait_pay", 2, 10), and a null filter becomes getOrderList("", 2,
        // 10).
        Observable mObservable = HttpClient.getInstance().getObservable(Api.getApiService().getOrderList(
                        mDataType == null? "" : mDataType,
                        currentPage,10));
        // bindToLifecycle ties the subscription to this fragment's lifecycle, so a reply that
        // arrives after the view is gone is not delivered to these callbacks.
        HttpClient.getInstance().getObservable(mObservable
                .compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<OrderListEntity>(mActivity) {

                    @Override
                    protected void onSuccess(OrderListEntity result) {
                        // The reply is nested three levels deep (entity, order list, result). If
                        // any level is null, nothing is handed to onSuccessProcessData.
                        if (result != null && result.getOrderList() != null && result.getOrderList().getResult() != null){
                            onSuccessProcessData(result.getOrderList().getResult());
                        }

                    }

                    @Override
                    public void onFail(String error, int errCode) {
                        // Failures go to the base list handling with only the message; errCode is
                        // not used.
                        onFailProcessData(error);
                    }
                });

    }

    /**
     * Marks an order as complete on the server. This is reached only after the user accepts the
     * completion prompt from the third button. On success the list restarts at page 1; on failure
     * the progress dialog is closed and the server message is toasted.
     */
    private void completeOrder(String order_sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().completeOrder(order_sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void aVoid) {
                currentPage = 1;
                requestList(false);
            }

            @Override
            public void onFail(String error, int errCode) {
                dialog.dismiss();
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Confirms receipt of a shipped order, with the same flow as completeOrder: reload from page 1
     * on success, dismiss and toast on failure.
     */
    private void confirmOrder(String order_sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().confirmOrder(order_sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void aVoid) {
                currentPage = 1;
                requestList(false);
            }

            @Override
            public void onFail(String error, int errCode) {
                dialog.dismiss();
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Asks the server to rebuild the cart from an old order, then opens the order confirmation
     * screen. Unlike the status-changing calls, it does not reload the list.
     */
    private void againBuy(String order_sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().againBuy(order_sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<String>(mActivity) {
            @Override
            protected void onSuccess(String s) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                // The server's string reply picks the confirm screen's source. "BUYNOW" gives
                // fromType 1; any other reply, including null, gives fromType 0.
                if (TextUtils.equals(s,"BUYNOW")){
                    intent.putExtra("fromType",1);
                }else {
                    intent.putExtra("fromType",0);
                }
                startActivity(intent);
            }

            @Override
            public void onFail(String error, int errCode) {
                dialog.dismiss();
                // When the error text contains "下架" (a product has been taken off sale), the
                // message appears in a dialog instead of a toast. Its positive button leads back
                // to the home screen, and any other error is only toasted.
                if (error.contains("下架")){
                    alertView = new AlertView(mActivity);
                    alertView.setMsg(error).setNegativeButton("取消",null).setPositiveButton("查看", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns to MainActivity through the app's activity stack, then posts
                            // BackHomeEvent(1) so listeners on that screen can react.
                            AppManager.getAppManager().returnToActivity(MainActivity.class);
                            EventBusHelper.post(new BackHomeEvent(1));
                        }
                    }).show();
                }else {
                    ToastUtils.show(error);
                }

            }
        });
    }

    /**
     * Deletes an order after the user confirms the delete prompt, then reloads from page 1. On
     * failure it dismisses the dialog and toasts the error.
     */
    private void delOrder(String order_sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().delOrder(order_sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void aVoid) {
                currentPage = 1;
                requestList(false);
            }

            @Override
            public void onFail(String error, int errCode) {
                dialog.dismiss();
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Asks the seller to ship. Nothing on the order changes, so it only closes the dialog and
     * toasts success, with no reload.
     */
    private void remindDelivery(String order_sn) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().remindDelivery(order_sn)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void aVoid) {
                dialog.dismiss();
                ToastUtils.show("提醒成功");
            }

            @Override
            public void onFail(String error, int errCode) {
                dialog.dismiss();
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Cancels an order with the reason the user picked in CancleDialog, then reloads from page 1.
     * On failure it dismisses the dialog and shows the error.
     */
    private void cancleOrder(String order_sn,String reason) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().cancleOrder(order_sn,reason)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void aVoid) {
                currentPage = 1;
                requestList(false);
            }

            @Override
            public void onFail(String error, int errCode) {
                dialog.dismiss();
                ToastUtils.show(error);
            }
        });
    }


    @Override
    protected void onBindData(BaseViewHolder holder, OrderItemEntity orderItemEntity) {
        // Binds one order card. Rows are recycled, so every view whose state depends on the order
        // gets its visibility set in both branches of each check below.
        holder.setText(R.id.tv_loc, orderItemEntity.getWarehouse_name());
        holder.setText(R.id.tv_com_name, orderItemEntity.getSeller_name());

        ImageView iv_complete = holder.getView(R.id.iv_complete);
        TextView tv_order_status = holder.getView(R.id.tv_order_status);
        //物流布局
        RelativeLayout rl_express = holder.getView(R.id.rl_express);
        TextView tv_express_status = holder.getView(R.id.tv_express_status);
        TextView tv_express_time = holder.getView(R.id.tv_express_time);

        //只有待收货显示物流信息
        if (TextUtils.equals(ShopOrderStatusDef.getCommonOrderView(orderItemEntity.getOrder_status()),"待收货")
                && orderItemEntity.getProcessList() != null && orderItemEntity.getProcessList().size() > 0){
            // Shows the last processList entry as the latest tracking step. With three entries it
            // reads index 2 for both message and time. This block appears only when the status
            // maps to the awaiting-receipt view and the list is not empty.
            tv_express_status.setText(orderItemEntity.getProcessList().get(orderItemEntity.getProcessList().size()-1).getMsg());
            tv_express_time.setText(orderItemEntity.getProcessList().get(orderItemEntity.getProcessList().size()-1).getTime());
            rl_express.setVisibility(View.VISIBLE);
        }else {
            // Hidden in every other case, so a recycled row cannot keep a previous order's
            // tracking block.
            rl_express.setVisibility(View.GONE);
        }


        // Completed orders show the completion stamp image in place of the status text; all other
        // orders show getOrder_status_text().
        if (TextUtils.equals(ShopOrderStatusDef.getCommonOrderView(orderItemEntity.getOrder_status()),"已完成")){
            iv_complete.setVisibility(View.VISIBLE);
            tv_order_status.setVisibility(View.GONE);
        }else {
            iv_complete.setVisibility(View.GONE);
            tv_order_status.setVisibility(View.VISIBLE);
            tv_order_status.setText(orderItemEntity.getOrder_status_text());
        }

        holder.setText(R.id.tv_order_no, orderItemEntity.getSn());
        //商品明细
        RecyclerView recycler_view_goods = holder.getView(R.id.recycler_view_goods);
        // The nested product list gets a new layout manager and adapter on every bind, built from
        // this order's product list.
        recycler_view_goods.setLayoutManager(new LinearLayoutManager(mActivity));
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(orderItemEntity.getProductList());
        // The order source goes to the product adapter along with the products.
        orderItemAdapter.setOrderSource(orderItemEntity.getOrder_source());
        recycler_view_goods.setAdapter(orderItemAdapter);

        // Tapping any product line opens the same order detail screen as tapping the card.
        orderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("id", orderItemEntity.getSn());
                startActivity(intent);
            }
        });


        //金币
        ImageView iv_glod_icon = holder.getView(R.id.iv_glod_icon);
        TextView tv_glod_count = holder.getView(R.id.tv_glod_count);
        // The gold amount is shown only when the string parses to a number above zero. For
        // example, "" or "0.00" hide the icon and count, while "12.5" shows them.
        if (TextUtils.isEmpty(orderItemEntity.getGift_deposit()) || !(Double.parseDouble(orderItemEntity.getGift_deposit()) > 0.0)){
            iv_glod_icon.setVisibility(View.GONE);
            tv_glod_count.setVisibility(View.GONE);
        }else {
            iv_glod_icon.setVisibility(View.VISIBLE);
            tv_glod_count.setVisibility(View.VISIBLE);
            tv_glod_count.setText(orderItemEntity.getGift_deposit());
            // CONFIRM and AFTER_SERVICE orders use the grey gold icon; every other status uses the
            // normal one.
            if (TextUtils.equals(orderItemEntity.getOrder_status(),"CONFIRM") || TextUtils.equals(orderItemEntity.getOrder_status(),"AFTER_SERVICE")){
                iv_glod_icon.setImageResource(R.drawable.gray_glod);
            }else {
                iv_glod_icon.setImageResource(R.drawable.glod);
            }
        }

        TextView tv_one_buttom = holder.getView(R.id.tv_one_buttom);
        TextView tv_two_buttom = holder.getView(R.id.tv_two_buttom);
        TextView tv_three_buttom = holder.getView(R.id.tv_three_buttom);
        TextView tv_four_buttom = holder.getView(R.id.tv_four_buttom);

        // The count is the number of product entries, not a sum of quantities. Three entries show
        // "共3件", and a null list shows "共0件".
        if (orderItemEntity.getProductList() == null){
            holder.setText(R.id.tv_goods_num, "共0件");
        }else {
            holder.setText(R.id.tv_goods_num, "共" + orderItemEntity.getProductList().size() + "件");
        }

        // The order total with the currency symbol from Constant placed in front.
        holder.setText(R.id.tv_buy_price, Constant.CHINA_SYMBOL + orderItemEntity.getOrder_amount());

        // The raw status string decides which of the four buttons appear and what they say. The
        // click listeners further down match on these exact labels.
        switch (orderItemEntity.getOrder_status()){
            //已付款
            case "PAID_OFF":
                // A non-empty batch_sn marks a batch order. For paid orders it adds the delivery
                // schedule and delay request buttons, which open their screens with batch_sn
                // instead of the order sn.
                if (TextUtils.isEmpty(orderItemEntity.getBatch_sn())){
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.GONE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("取消订单");
                    tv_two_buttom.setText("提醒发货");
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.VISIBLE);
                    tv_four_buttom.setVisibility(View.VISIBLE);
                    tv_one_buttom.setText("取消订单");
                    tv_two_buttom.setText("提醒发货");
                    tv_three_buttom.setText("分期分货表");
                    tv_four_buttom.setText("申请延期");
                }

                //如果是兑换订单隐藏取消订单
                if (TextUtils.equals(orderItemEntity.getOrder_source(), "REDEEM")) {
                    // This runs after the button setup above, so it overrides its visibility:
                    // redeemed orders (source "REDEEM") never get the cancel button.
                    tv_one_buttom.setVisibility(View.GONE);
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                }
                break;
            //新订单
            case "NEW":
                // New orders have no actions, so all four buttons are hidden.
                tv_one_buttom.setVisibility(View.GONE);
                tv_two_buttom.setVisibility(View.GONE);
                tv_three_buttom.setVisibility(View.GONE);
                tv_four_buttom.setVisibility(View.GONE);
                break;
            //已确认
            case "CONFIRM":
                // Confirmed orders show cancel and pay now whether or not batch_sn is set.
                if (TextUtils.isEmpty(orderItemEntity.getBatch_sn())){
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.GONE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("取消订单");
                    tv_two_buttom.setText("立即付款");
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.GONE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("取消订单");
                    tv_two_buttom.setText("立即付款");
                }
                //如果是兑换订单隐藏取消订单
                if (TextUtils.equals(orderItemEntity.getOrder_source(), "REDEEM")) {
                    // Same redeem rule as for paid orders: the cancel button is removed after the
                    // general setup.
                    tv_one_buttom.setVisibility(View.GONE);
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                }
                break;
            //待收货/已发货
            case "SHIPPED":{
                // Shipped orders offer confirm receipt and view tracking. The third slot is buy
                // again for a plain order, but a batch order gets the delivery schedule and delay
                // request buttons instead.
                if (TextUtils.isEmpty(orderItemEntity.getBatch_sn())){
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.VISIBLE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("确认收货");
                    tv_two_buttom.setText("查看物流");
                    tv_three_buttom.setText("再次购买");
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.VISIBLE);
                    tv_four_buttom.setVisibility(View.VISIBLE);
                    tv_one_buttom.setText("确认收货");
                    tv_two_buttom.setText("查看物流");
                    tv_three_buttom.setText("分期分货表");
                    tv_four_buttom.setText("申请延期");
                }
            }
                break;
            //签收
            case "ROG":
                // Received orders offer buy again, review and complete order, and batch_sn makes
                // no difference here.
                if (TextUtils.isEmpty(orderItemEntity.getBatch_sn())){
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.VISIBLE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("再次购买");
                    tv_two_buttom.setText("评价晒单");
                    tv_three_buttom.setText("完成订单");
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.VISIBLE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("再次购买");
                    tv_two_buttom.setText("评价晒单");
                    tv_three_buttom.setText("完成订单");
                }
                break;
            //完成
            case "COMPLETE":
                tv_one_buttom.setVisibility(View.VISIBLE);
                tv_two_buttom.setVisibility(View.VISIBLE);
                tv_three_buttom.setVisibility(View.GONE);
                tv_four_buttom.setVisibility(View.GONE);
                tv_one_buttom.setText("再次购买");
                tv_two_buttom.setText("删除订单");
                // The review button appears only when comment_status is non-empty and not
                // "FINISHED". For example, "" and "FINISHED" hide it, and any other value shows
                // it.
                if (TextUtils.isEmpty(orderItemEntity.getComment_status()) || TextUtils.equals(orderItemEntity.getComment_status(),"FINISHED")){
                    tv_three_buttom.setVisibility(View.GONE);
                }else {
                    tv_three_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setText("评价晒单");
                }

                break;
            //取消
            case "CANCELLED":
                // Cancelled orders offer buy again and delete, with or without batch_sn.
                if (TextUtils.isEmpty(orderItemEntity.getBatch_sn())){
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.GONE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("再次购买");
                    tv_two_buttom.setText("删除订单");
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.GONE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("再次购买");
                    tv_two_buttom.setText("删除订单");
                }

                break;
            //已关闭
            case "CLOSED":
                // Closed orders offer buy again and delete, and batch orders also get the delivery
                // schedule and delay request buttons.
                if (TextUtils.isEmpty(orderItemEntity.getBatch_sn())){
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.GONE);
                    tv_four_buttom.setVisibility(View.GONE);
                    tv_one_buttom.setText("再次购买");
                    tv_two_buttom.setText("删除订单");
                }else {
                    tv_one_buttom.setVisibility(View.VISIBLE);
                    tv_two_buttom.setVisibility(View.VISIBLE);
                    tv_three_buttom.setVisibility(View.VISIBLE);
                    tv_four_buttom.setVisibility(View.VISIBLE);
                    tv_one_buttom.setText("再次购买");
                    tv_two_buttom.setText("删除订单");
                    tv_three_buttom.setText("分期分货表");
                    tv_four_buttom.setText("申请延期");
                }

                break;
            //售后
            case "AFTER_SERVICE":
                // After-sale orders and any status not listed hide all four buttons.
                tv_one_buttom.setVisibility(View.GONE);
                tv_two_buttom.setVisibility(View.GONE);
                tv_three_buttom.setVisibility(View.GONE);
                tv_four_buttom.setVisibility(View.GONE);
                break;
            default:
                tv_one_buttom.setVisibility(View.GONE);
                tv_two_buttom.setVisibility(View.GONE);
                tv_three_buttom.setVisibility(View.GONE);
                tv_four_buttom.setVisibility(View.GONE);
                break;
        }

        // Each listener reads its button's current text to choose the action. If a label is
        // renamed in the switch above, it must be renamed here too, or the click does nothing.
        tv_one_buttom.setOnClickListener(v -> {
            //取消订单
            if (TextUtils.equals(tv_one_buttom.getText().toString(),"取消订单")){
                // The dialog collects a cancellation reason and passes it to cancleOrder with this
                // order's sn.
                CancleDialog cancleDialog = new CancleDialog(mActivity);
                cancleDialog.setBtnClickListener(reason -> {
                    cancleOrder(orderItemEntity.getSn(),reason);
                });
                cancleDialog.show();
            }else if (TextUtils.equals(tv_one_buttom.getText().toString(),"确认收货")){//确认收货
                alertDialog = new AlertView(mActivity);
                // Confirming receipt needs an explicit yes; only the positive button calls
                // confirmOrder.
                alertDialog.setMsg("要确认收货吗？").setNegativeButton("取消",null).setPositiveButton("确定", v1 -> confirmOrder(orderItemEntity.getSn())).show();
            }  else if (TextUtils.equals(tv_one_buttom.getText().toString(),"再次购买")){//再次购买
                againBuy(orderItemEntity.getSn());
            }
        });

        tv_two_buttom.setOnClickListener(v -> {
            if (TextUtils.equals(tv_two_buttom.getText().toString(),"提醒发货")){//提醒发货
                remindDelivery(orderItemEntity.getSn());
            }else if (TextUtils.equals(tv_two_buttom.getText().toString(),"立即付款")){//立即付款
                // Opens the payment screen with the order sn as "id", the order amount as "price"
                // and the type "order".
                Intent intent = new Intent(mActivity, CashierDeskActivity.class);
                intent.putExtra("id", orderItemEntity.getSn());
                intent.putExtra("price", orderItemEntity.getOrder_amount());
                intent.putExtra("type","order");
                intent.putExtra("id",orderItemEntity.getSn());
                startActivity(intent);
            }else if (TextUtils.equals(tv_two_buttom.getText().toString(),"查看物流")){//查看物流
                Intent intent = new Intent(mActivity, OrderTrackingActivity.class);
                intent.putExtra("id", orderItemEntity.getSn());
                startActivity(intent);
            } else if (TextUtils.equals(tv_two_buttom.getText().toString(),"评价晒单")){
                Intent intent = new Intent(mActivity, WaitingCommentActivity.class);
                // Passes the whole order entity to the review screen, which needs OrderItemEntity
                // to be usable as an Intent extra.
                intent.putExtra("entity", orderItemEntity);
                startActivity(intent);
            }else if (TextUtils.equals(tv_two_buttom.getText().toString(),"删除订单")){
                alertDialog = new AlertView(mActivity);
                // Deleting asks first, and delOrder runs only from the positive button.
                alertDialog.setMsg("确定要删除吗？").setNegativeButton("取消",null).setPositiveButton("确定", v1 -> delOrder(orderItemEntity.getSn())).show();
            }
        });
        tv_three_buttom.setOnClickListener(v -> {
            if (TextUtils.equals(tv_three_buttom.getText().toString(),"分期分货表")){//分期分货表
                Intent intent = new Intent(mActivity, StockDeliveryRecordActivity.class);
                intent.putExtra("id", orderItemEntity.getBatch_sn());
                // The delivery schedule screen is started for a result under Constant.REQUEST_CODE
                // and keyed by batch_sn.
                startActivityForResult(intent, Constant.REQUEST_CODE);
            }else if (TextUtils.equals(tv_three_buttom.getText().toString(),"完成订单")){
                alertDialog = new AlertView(mActivity);
                // Completing also asks first, warning that after-sale service can no longer be
                // requested once the order is completed.
                alertDialog.setMsg("确认完成后将不能申请售后，是否继续？").setNegativeButton("取消",null).setPositiveButton("确定", v1 -> completeOrder(orderItemEntity.getSn())).show();
            } else if (TextUtils.equals(tv_three_buttom.getText().toString(),"评价晒单")){
                Intent intent = new Intent(mActivity, WaitingCommentActivity.class);
                intent.putExtra("entity", orderItemEntity);
                startActivity(intent);
            }else if (TextUtils.equals(tv_three_buttom.getText().toString(),"再次购买")){//再次购买
                againBuy(orderItemEntity.getSn());
            }
        });
        tv_four_buttom.setOnClickListener(v -> {
            // The fourth button only ever shows the delay request, which opens its screen by
            // batch_sn and expects a result.
            if (TextUtils.equals(tv_four_buttom.getText().toString(),"申请延期")){//申请延期
                Intent intent = new Intent(mActivity, StockOrderApplyDelayActivity.class);
                intent.putExtra("id", orderItemEntity.getBatch_sn());
                startActivityForResult(intent, Constant.REQUEST_CODE);
            }
        });

        // Tapping the tracking block opens the same tracking screen as the view-tracking button.
        rl_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, OrderTrackingActivity.class);
                intent.putExtra("id", orderItemEntity.getSn());
                startActivity(intent);
            }
        });
    }

    /**
     * Any UpdateOrderEvent posted elsewhere reloads this list from page 1. It is delivered on the
     * main thread, so the list can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateOrderEvent event){
        currentPage = 1;
        requestList(false);
    }


    /**
     * Restarts the list at page 1, the same way the order actions and the update event do.
     */
    public void onRefresh() {
        currentPage = 1;
        requestList(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus, which undoes the registration made in initData.
        EventBusHelper.register(this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    public IPresent newP() {
        // This fragment has no presenter, and every request is made directly through HttpClient in
        // this class.
        return null;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getRefreshLayoutID() {
        return R.id.refresh_layout;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        // The card layout whose views onBindData fills for each order.
        return R.layout.item_order_manage;
    }
}
