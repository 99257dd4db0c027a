/*
 * Shows a paged list of cash-voucher records filtered by a type string taken from the fragment
 * arguments. initData reads the filter, lets the base list class start loading, then wires
 * load-more and row clicks. requestData fetches one page of ten from getCashList and passes the
 * result list to onSuccessProcessData, or the error text to onFailProcessData. onBindData draws
 * each row: the balance, the time, an arrow on rows that open another screen, and the available
 * and frozen amount changes with their colors and a frozen badge. currentPage is shared state, and
 * onRefresh resets it to 1 before requesting again.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.MyFansActivity;
import com.dratalin.dratalin_purchase.activity.OrderDetailActivity;
import com.dratalin.dratalin_purchase.activity.VIPUpDateRecordActivity;
import com.dratalin.dratalin_purchase.adapter.BaseAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListFragment;
import com.dratalin.dratalin_purchase.entity.CashCouponEntity;
import com.dratalin.dratalin_purchase.entity.CashCouponListEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

import io.reactivex.Observable;

import static com.drabeto.androidutils.utils.DateUtils.formatDateTime;
import static com.dratalin.dratalin_purchase.utils.BigDecimalUtils.add;
import static com.dratalin.dratalin_purchase.utils.BigDecimalUtils.doubleTrans;

public class ItemCashCouponFragment extends XBaseListFragment<CashCouponEntity, IPresent> {
    public static final String TYPE_1 = "IN";
    public static final String TYPE_2 = "FREEZED";
    public static final String TYPE_3 = "OUT";
    /**
     * Filter sent as the first argument of getCashList; it is set only from the dataType argument
     * in initData.
     */
    private String mDataType;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before super.initData, which sends the first request. Without arguments mDataType
        // stays null, and requestData then sends an empty string as the filter.
        if (getArguments() != null) {
            mDataType = getArguments().getString("dataType");
        }
        super.initData(savedInstanceState);

        BaseAdapter adapter = getAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        // Load-more on rvList asks for another page through requestList(false), the same call
        // onRefresh makes after resetting currentPage.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList(false);
            }
        }, rvList);
        // Routes a tapped row by record_type: 1 opens the fans screen and 2 or 8 opens the VIP
        // upgrade records. 5, 10, 12, 14 or 16 opens the order detail, but only when the row
        // carries an order sn. Any other type does nothing. onBindData shows the right arrow for
        // exactly these cases, so change both together.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CashCouponEntity cashCouponEntity = mDatas.get(position);
            if (cashCouponEntity.getRecord_type() == 1) {
                Intent fansIntent = new Intent(mActivity, MyFansActivity.class);
                startActivity(fansIntent);

            } else if (cashCouponEntity.getRecord_type() == 2 || cashCouponEntity.getRecord_type() == 8) {
                Intent upDateIntent = new Intent(mActivity, VIPUpDateRecordActivity.class);
                startActivity(upDateIntent);

            }  else if (cashCouponEntity.getRecord_type() == 5 ||
                    cashCouponEntity.getRecord_type() == 10 ||
                    cashCouponEntity.getRecord_type() == 12 ||
                    cashCouponEntity.getRecord_type() == 14 ||
                    cashCouponEntity.getRecord_type() == 16){
                if (!TextUtils.isEmpty(cashCouponEntity.getVourcher_order_sn())) {
                    //得到订单sn
                    Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                    intent.putExtra("id", cashCouponEntity.getVourcher_order_sn());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void requestData() {

        // The page number is whatever currentPage holds at call time, and the page size is fixed
        // at 10.
        Observable ob = HttpClient.getInstance().getObservable(Api.getApiService().getCashList(mDataType==null? "" : mDataType, currentPage, 10));
        // bindToLifecycle ties the subscription to the fragment lifecycle, so a response that
        // arrives after the fragment is gone does not reach these callbacks.
        HttpClient.getInstance().getObservable(ob.compose(this.bindToLifecycle())).subscribe(new RxMyCallBack<CashCouponListEntity>(mActivity) {


            @Override
            protected void onSuccess(CashCouponListEntity cashCouponListEntity) {
                // If the entity, its record list or its result list is null, neither
                // onSuccessProcessData nor onFailProcessData runs, so the list gets no update for
                // this page.
                if (cashCouponListEntity == null
                        ||cashCouponListEntity.getRecordList() ==null
                        || cashCouponListEntity.getRecordList().getResult() ==null ){
                    return;
                }
                onSuccessProcessData(cashCouponListEntity.getRecordList().getResult());
            }


            @Override
            public void onFail(String errorMsg, int errorCode) {
                onFailProcessData(errorMsg);
            }
        });
    }

    @Override
    public IPresent newP() {
        // No presenter: requests are made directly from the fragment through HttpClient.
        return null;
    }

    @Override
    protected void onBindData(BaseViewHolder helper, CashCouponEntity item) {
        SuperTextView stvContent = helper.getView(R.id.stv_content);
        TextView tvGroze = helper.getView(R.id.tv_groze);

        stvContent.setLeftString(item.getRecord_msg());

        // The balance is member_vourcher plus member_freeze_vourcher, added with
        // BigDecimalUtils.add and then formatted by doubleTrans; e.g. 12.5 available plus 3 frozen
        // gives 15.5 before formatting.
        stvContent.setLeftBottomString("余额" + doubleTrans(add(item.getMember_vourcher(), item.getMember_freeze_vourcher())));
        // record_time holds seconds and is multiplied by 1000 for the millisecond formatter; a
        // non-numeric value throws NumberFormatException during binding.
        stvContent.setRightBottomString(formatDateTime(Long.parseLong(item.getRecord_time()) * 1000));
        // The arrow icon mirrors the click routing in initData. Types 1, 2 and 8 always get it,
        // and the order types get it only with a non-empty order sn. All others get the
        // transparent color.
        if (item.getRecord_type() == 1) {
            stvContent.setRightIcon(R.drawable.arrow_right);
        } else if (item.getRecord_type() == 2 || item.getRecord_type() == 8) {
            stvContent.setRightIcon(R.drawable.arrow_right);
        }  else if (item.getRecord_type() == 5 ||
                item.getRecord_type() == 10 ||
                item.getRecord_type() == 12||
                item.getRecord_type() == 14||
                item.getRecord_type() == 16) {
            if (!TextUtils.isEmpty(item.getVourcher_order_sn())) {
                stvContent.setRightIcon(R.drawable.arrow_right);
            } else {
                stvContent.setRightIcon(R.color.transparent);
            }
        }  else {
            stvContent.setRightIcon(R.color.transparent);
        }


        //设置文字和颜色
        String unFreezeSr = "";
        String freezeSr = "";
        int mColorNormal = ContextCompat.getColor(mActivity, R.color.text_1FAE44);
        int colorFreeze = ContextCompat.getColor(mActivity, R.color.text_main);
        boolean isUnFreeze = false;

        // Four cases, by which of the available change (record_vourcher) and the frozen change
        // (record_freeze_vourcher) are non-zero: both, only available, only frozen, or neither. A
        // positive available change gets a plus sign and text_1FAE44, and a negative one gets
        // text_FFA200; e.g. -5 shows as doubleTrans of -5 in text_FFA200.
        if ((item.getRecord_vourcher().doubleValue() != 0 &&
                item.getRecord_freeze_vourcher().doubleValue() != 0)) {

            if (item.getRecord_vourcher() > 0) {
                unFreezeSr = "+" + doubleTrans(item.getRecord_vourcher());
                mColorNormal = ContextCompat.getColor(mActivity, R.color.text_1FAE44);
            } else {
                unFreezeSr = doubleTrans(item.getRecord_vourcher());
                mColorNormal = ContextCompat.getColor(mActivity, R.color.text_FFA200);
            }
            if (item.getRecord_freeze_vourcher().doubleValue() > 0) {
                freezeSr = "+" + doubleTrans(item.getRecord_freeze_vourcher());
            } else {
                freezeSr = doubleTrans(item.getRecord_freeze_vourcher());
            }

            // A frozen amount counts as released only when unfreeze_time is a positive number; an
            // empty or non-positive value keeps it grey (text_999999). The empty check runs first
            // so parseLong never sees an empty string.
            if (TextUtils.isEmpty(item.getUnfreeze_time()) || Long.parseLong(item.getUnfreeze_time()) <= 0) {

                colorFreeze = ContextCompat.getColor(mActivity, R.color.text_999999);
            } else {
                isUnFreeze = true;
                colorFreeze = ContextCompat.getColor(mActivity, R.color.text_main);
            }
        } else if ((item.getRecord_vourcher().doubleValue() != 0 &&
                item.getRecord_freeze_vourcher().doubleValue() == 0)) {
            if (item.getRecord_vourcher() > 0) {
                unFreezeSr = "+" + doubleTrans(item.getRecord_vourcher());
                mColorNormal = ContextCompat.getColor(mActivity, R.color.text_1FAE44);
            } else {
                unFreezeSr = doubleTrans(item.getRecord_vourcher());
                mColorNormal = ContextCompat.getColor(mActivity, R.color.text_FFA200);
            }
        } else if ((item.getRecord_vourcher().doubleValue() == 0 &&
                item.getRecord_freeze_vourcher().doubleValue() != 0)) {
            if (item.getRecord_freeze_vourcher() > 0) {
                freezeSr = "+" + doubleTrans(item.getRecord_freeze_vourcher());
            } else {
                freezeSr = doubleTrans(item.getRecord_freeze_vourcher());
            }
            if (TextUtils.isEmpty(item.getUnfreeze_time()) || Long.parseLong(item.getUnfreeze_time()) <= 0) {
                colorFreeze = ContextCompat.getColor(mActivity, R.color.text_999999);
            } else {
                isUnFreeze = true;
                colorFreeze = ContextCompat.getColor(mActivity, R.color.text_main);
            }
        } else {
            // Both changes are zero: "0" goes in the top-right slot with the default green color,
            // and there is no frozen text.
            unFreezeSr = "0";
        }
        stvContent.setRightTopTextColor(mColorNormal);
        // An empty unFreezeSr, as in the frozen-only case, hides the top-right view so that only
        // the frozen amount shows.
        if (!TextUtils.isEmpty(unFreezeSr)) {
            stvContent.getRightTopTextView().setVisibility(View.VISIBLE);
            stvContent.setRightTopString(unFreezeSr);
        } else {
            stvContent.getRightTopTextView().setVisibility(View.GONE);
            stvContent.setRightTopString("");
        }
        stvContent.setRightTextColor(colorFreeze);
        tvGroze.setTextColor(colorFreeze);
        // The badge background is chosen by comparing resolved color ints. text_main (released, or
        // the untouched default) gets the main background, and the grey color gets the grey one.
        if (colorFreeze == ContextCompat.getColor(mActivity, R.color.text_main)) {
            tvGroze.setBackgroundResource(R.drawable.bg_trans_main_2);
        } else {
            tvGroze.setBackgroundResource(R.drawable.bg_trans_gray_2);
        }
        // The frozen text shows whenever a frozen change exists, but the badge shows only for a
        // positive frozen change, labelled released when isUnFreeze is set and frozen earnings
        // otherwise. With no frozen change, the text and badge are hidden so a recycled row keeps
        // nothing from its previous item.
        if (!TextUtils.isEmpty(freezeSr)) {
            stvContent.getRightTextView().setVisibility(View.VISIBLE);
            stvContent.setRightString(freezeSr);
            if (item.getRecord_freeze_vourcher() > 0) {
                tvGroze.setVisibility(View.VISIBLE);
            } else {
                tvGroze.setVisibility(View.GONE);
            }
            if (isUnFreeze) {
                tvGroze.setText("已解冻");
            } else {
                tvGroze.setText("冻结收益");
            }
        } else {
            stvContent.getRightTextView().setVisibility(View.GONE);
            stvContent.setRightString("");
            tvGroze.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        return R.id.refresh_layout;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cash_coupon;
    }

    /**
     * Resets currentPage to 1 before requestList(false), so requestData, which reads currentPage,
     * fetches page 1 on its next call.
     */
    public void onRefresh() {
        currentPage = 1;
        requestList(false);
    }
}
