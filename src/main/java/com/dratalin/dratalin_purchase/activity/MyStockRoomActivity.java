/*
 * Shows the user's stock-room entries as a paged list and turns each entry's order type and status
 * into labels, date lines and up to three action buttons. getRequestMethod builds the request for
 * the page held in the shared currentPage field, ten rows at a time, and onBindData fills each
 * recycled row. Each row button chooses its action from its own label text, so a label set during
 * binding also decides which screen a tap opens. Screens opened for a result send the list back to
 * page 1 when they return RESULT_OK. The re-buy call goes straight to the API, because no
 * presenter is created.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.StockRoomEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 我的备货库
 */
public class MyStockRoomActivity extends XBasePageListActivity<StockRoomEntity, IPresent> {


    /**
     * Tapping this hides llHeadLayout, and nothing in this class shows that header again.
     */
    @BindView(R.id.tv_iknow)
    TextView tvIknow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    /**
     * Right-hand title action, labelled in initData; tapping it opens StockRecordActivity.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_stock_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的备货库");
        tvRight.setText("明细");
        super.initData(savedInstanceState);
        // Load-more calls the same requestList(false) as the refresh in onActivityResult; which
        // page is fetched depends only on currentPage, which getRequestMethod reads.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // only order types "0" and "1" open the order detail
            if (TextUtils.equals(mDatas.get(position).getOrder_type(), "0") ||
                    TextUtils.equals(mDatas.get(position).getOrder_type(), "1")) {
                // The detail screen is keyed by order_sn, while the delay and delivery-record
                // screens further down take stockup_sn.
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("id", mDatas.get(position).getOrder_sn());
                startActivity(intent);
            }
        });
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
    }


    @Override
    protected Observable<Response<BaseModle<BaseListEntity<StockRoomEntity>>>> getRequestMethod() {
        // Page size is fixed at 10, and the page number is whatever currentPage holds when the
        // request is built.
        return HttpClient.getInstance().getObservable(Api.getApiService().getStockRoomList(currentPage, 10));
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
        return R.layout.item_stock_room;
    }

    /**
     * Fills one recycled row: first the fields common to every entry, then a branch on order_type
     * "0", "1" or anything else. Each branch sets both the visibility and the label of every date
     * line and button it relies on, so nothing from a previously bound item carries over. The
     * first button is never hidden in any branch.
     */
    @Override
    protected void onBindData(BaseViewHolder baseViewHolder, StockRoomEntity item) {
        TextView tvOrderSn = baseViewHolder.getView(R.id.tv_order_sn);
        TextView tvOrderStatus = baseViewHolder.getView(R.id.tv_order_status);
        ImageView ivGoodsLogo = baseViewHolder.getView(R.id.iv_goods_logo);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvExtracted = baseViewHolder.getView(R.id.tv_extracted);
        TextView tvUnextract = baseViewHolder.getView(R.id.tv_unextract);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        TextView tvGoodsCount = baseViewHolder.getView(R.id.tv_goods_count);
        TextView tvOverdueDate = baseViewHolder.getView(R.id.tv_overdue_date);
        TextView tvInvalidDate = baseViewHolder.getView(R.id.tv_invalid_date);
        TextView tvBtnOne = baseViewHolder.getView(R.id.tv_btn_one);
        TextView tvBtnTwo = baseViewHolder.getView(R.id.tv_btn_two);
        TextView tvBtnThree = baseViewHolder.getView(R.id.tv_btn_three);

        tvOrderSn.setText("订单编号：" + item.getOrder_sn());
        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivGoodsLogo);
        tvName.setText(item.getGoods_name());
        tvPrice.setText(Constant.CHINA_SYMBOL + item.getUnit_price());
        // The extracted count is total minus surplus; for total_num 10 and surplus_num 4 the row
        // shows 已提取数量•6 and 未提取数量•4.
        tvExtracted.setText("已提取数量•" + (item.getTotal_num() - item.getSurplus_num()));
        tvUnextract.setText("未提取数量•" + item.getSurplus_num());
        tvGoodsCount.setText("x" + item.getTotal_num());
        if (TextUtils.equals(item.getOrder_type(), "0")) {
            tvOverdueDate.setVisibility(View.INVISIBLE);
            tvInvalidDate.setVisibility(View.INVISIBLE);
            // A COMPLETE order keeps only one button, labelled 每月发货表. Any other status shows a
            // second button, moves 每月发货表 to it, and puts 申请延期 on the first.
            if (TextUtils.equals(item.getOrder_status(), "COMPLETE")) {
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnOne.setText("每月发货表");
            } else {
                tvBtnTwo.setVisibility(View.VISIBLE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnOne.setText("申请延期");
                tvBtnTwo.setText("每月发货表");
            }
            tvOrderStatus.setText("分批发货");
        } else if (TextUtils.equals(item.getOrder_type(), "1")) {
            // Sub-status string: "0", "2" and "3" show both date lines, while "1" and any
            // unmatched value hide them and offer only 重新购买.
            switch (item.getStatus()) {
                case "0":
                    tvOverdueDate.setVisibility(View.VISIBLE);
                    tvInvalidDate.setVisibility(View.VISIBLE);
                    // end_date and overdue_date are read as seconds held in strings and multiplied
                    // by 1000 to get milliseconds; a null or non-numeric value makes
                    // Long.parseLong throw NumberFormatException during binding. Here the end date
                    // is wrapped in an HTML font color tag.
                    tvOverdueDate.setText(Html.fromHtml("提取截止日期：<font color='#D8113A'>" + DateUtils.formatDateTime(Long.parseLong(item.getEnd_date()) * 1000, "yyyy-MM-dd") + "</font>"));
                    tvInvalidDate.setText("请于" + DateUtils.formatDateTime(Long.parseLong(item.getOverdue_date()) * 1000, "yyyy-MM-dd") + "前兑换换货金币");
                    tvBtnTwo.setVisibility(View.VISIBLE);
                    tvBtnThree.setVisibility(View.VISIBLE);
                    tvBtnOne.setText("提货");
                    tvBtnTwo.setText("送朋友");
                    tvBtnThree.setText("兑换");
                    break;
                case "1":
                    tvOverdueDate.setVisibility(View.INVISIBLE);
                    tvInvalidDate.setVisibility(View.INVISIBLE);
                    tvBtnTwo.setVisibility(View.GONE);
                    tvBtnThree.setVisibility(View.GONE);
                    tvBtnOne.setText("重新购买");
                    break;
                case "2":
                    tvOverdueDate.setVisibility(View.VISIBLE);
                    tvInvalidDate.setVisibility(View.VISIBLE);
                    // Same two dates as case "0", but the end date is plain text, and 兑换 sits on
                    // the first button instead of the third.
                    tvOverdueDate.setText("提取截止日期：" + DateUtils.formatDateTime(Long.parseLong(item.getEnd_date()) * 1000, "yyyy-MM-dd"));
                    tvInvalidDate.setText("请于" + DateUtils.formatDateTime(Long.parseLong(item.getOverdue_date()) * 1000, "yyyy-MM-dd") + "前兑换换货金币");
                    tvBtnTwo.setVisibility(View.GONE);
                    tvBtnThree.setVisibility(View.GONE);
                    tvBtnOne.setText("兑换");
                    break;
                case "3":
                    tvOverdueDate.setVisibility(View.VISIBLE);
                    tvInvalidDate.setVisibility(View.VISIBLE);
                    // Both dates use past-tense wording here, and the only action left is 重新购买.
                    tvOverdueDate.setText("已于" + DateUtils.formatDateTime(Long.parseLong(item.getEnd_date()) * 1000, "yyyy-MM-dd") + "过期");
                    tvInvalidDate.setText("已于" + DateUtils.formatDateTime(Long.parseLong(item.getOverdue_date()) * 1000, "yyyy-MM-dd") + "失效");
                    tvBtnTwo.setVisibility(View.GONE);
                    tvBtnThree.setVisibility(View.GONE);
                    tvBtnOne.setText("重新购买");
                    break;
                default:
                    tvOverdueDate.setVisibility(View.INVISIBLE);
                    tvInvalidDate.setVisibility(View.INVISIBLE);
                    tvBtnTwo.setVisibility(View.GONE);
                    tvBtnThree.setVisibility(View.GONE);
                    tvBtnOne.setText("重新购买");
                    break;
            }
            tvOrderStatus.setText("备货订单");
        } else {
            tvOverdueDate.setVisibility(View.INVISIBLE);
            tvInvalidDate.setVisibility(View.INVISIBLE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.GONE);
            tvBtnOne.setText("提货");
            tvBtnTwo.setText("送朋友");
            tvOrderStatus.setText("备货订单（经销商）");
        }

        // the first button's action depends on its current label
        tvBtnOne.setOnClickListener(v -> {
            // The listener is replaced on every bind, so item is always this row's current entity.
            // The strings compared here must match the labels set above exactly, or the tap does
            // nothing.
            if (TextUtils.equals(tvBtnOne.getText(), "提货")) {
                Intent intent = new Intent(mActivity, StockTakeGoodsActivity.class);
                intent.putExtra("id", item.getOrder_sn());
                // Every child screen started with Constant.REQUEST_CODE triggers a page-1 reload
                // in onActivityResult if it returns RESULT_OK.
                startActivityForResult(intent, Constant.REQUEST_CODE);
            } else if (TextUtils.equals(tvBtnOne.getText(), "重新购买")) {
                //重新购买
                againBuy(item.getOrder_sn());
            } else if (TextUtils.equals(tvBtnOne.getText(), "兑换")) {
                Intent intent = new Intent(mActivity, StockOrderProcessActivity.class);
                intent.putExtra("id", item.getOrder_sn());
                startActivityForResult(intent, Constant.REQUEST_CODE);
            } else if (TextUtils.equals(tvBtnOne.getText(), "申请延期")) {
                Intent intent = new Intent(mActivity, StockOrderApplyDelayActivity.class);
                // The delay request and the delivery record are keyed by stockup_sn, not order_sn.
                intent.putExtra("id", item.getStockup_sn());
                startActivityForResult(intent, Constant.REQUEST_CODE);
            } else if (TextUtils.equals(tvBtnOne.getText(), "每月发货表")) {
                Intent intent = new Intent(mActivity, StockDeliveryRecordActivity.class);
                intent.putExtra("id", item.getStockup_sn());
                startActivityForResult(intent, Constant.REQUEST_CODE);
            }
        });
        //送朋友
        tvBtnTwo.setOnClickListener(v -> {
            // Button two reads 每月发货表 only on unfinished type "0" rows; it reads 送朋友 on type "1"
            // status "0" rows and on rows of any other type.
            if (TextUtils.equals(tvBtnTwo.getText(), "每月发货表")) {
                Intent intent = new Intent(mActivity, StockDeliveryRecordActivity.class);
                intent.putExtra("id", item.getStockup_sn());
                startActivityForResult(intent, Constant.REQUEST_CODE);
            } else if (TextUtils.equals(tvBtnTwo.getText(), "送朋友")) {
                Intent intent = new Intent(mActivity, StockOrderGiveFriendActivity.class);
                intent.putExtra("id", item.getOrder_sn());
                startActivityForResult(intent, Constant.REQUEST_CODE);
            }

        });
        //兑换
        tvBtnThree.setOnClickListener(v -> {
            // Button three is visible only for type "1" status "0", where its label is 兑换.
            if (TextUtils.equals(tvBtnThree.getText(), "兑换")) {
                Intent intent = new Intent(mActivity, StockOrderProcessActivity.class);
                intent.putExtra("id", item.getOrder_sn());
                startActivityForResult(intent, Constant.REQUEST_CODE);
            }
        });
    }

    private void againBuy(String orderSn) {
        // The progress dialog is dismissed in both callbacks. bindToLifecycle ties the
        // subscription to this activity's lifecycle, so a response arriving after the screen is
        // destroyed is dropped.
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().againBuy(orderSn))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String s) {
                        dialog.dismiss();
                        Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                        // The server's reply picks the confirm-order mode: "BUYNOW" sends fromType
                        // 1, and any other string, including null, sends 0.
                        if (TextUtils.equals(s, "BUYNOW")) {
                            intent.putExtra("fromType", 1);
                        } else {
                            intent.putExtra("fromType", 0);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        dialog.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens started with Constant.REQUEST_CODE that end with RESULT_OK cause a reload;
        // a cancelled return leaves the list as it is.
        if (requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            // Resetting the page makes the next getRequestMethod call ask for page 1 again.
            currentPage = 1;
            requestList(false);
        }
    }

    @OnClick({R.id.tv_iknow, R.id.tv_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_iknow:
                if (llHeadLayout.getVisibility() == View.VISIBLE) {
                    llHeadLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_right:
                startActivity(new Intent(mActivity, StockRecordActivity.class));
                break;
        }
    }

    @Override
    public IPresent newP() {
        // No presenter is used; requests go through HttpClient directly.
        return null;
    }
}
