/*
 * Shows a paged list of expired records. The base class drives paging, calling getRequestMethod
 * for each page and onBindData for each row, and initData adds load-more and row dividers on top
 * of that setup. Pages are requested ten records at a time using the base class's currentPage.
 * Each row shows the taken, gifted and expired counts, price, total, two dates converted from
 * seconds, and a status label for codes 2 and 3.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListFragment;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.PastDueRecordEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 过期记录
 */
public class PastDueRecordFragment extends XBasePageListFragment<PastDueRecordEntity, IPresent> {

    @Override
    public void initData(Bundle savedInstanceState) {
        // super runs first, and the load-more listener and divider are then attached to the
        // adapter and rvList that the base class provides.
        super.initData(savedInstanceState);
        // Reaching the end of the list calls requestList(false). How the page number advances is
        // left to the base class.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_presenter_record;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<PastDueRecordEntity>>>> getRequestMethod() {
        // Builds the request for page currentPage with a fixed page size of 10.
        return HttpClient.getInstance().getObservable(Api.getApiService().getPastDueRecord(currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder holder, PastDueRecordEntity entity) {
        SuperTextView stvOrder = holder.getView(R.id.stv_order);
        ImageView ivGoodsLogo = holder.getView(R.id.iv_goods_logo);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvExtracted = holder.getView(R.id.tv_extracted);
        TextView tvUnextract = holder.getView(R.id.tv_unextract);
        TextView tvPastdue = holder.getView(R.id.tv_pastdue);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvGoodsCount = holder.getView(R.id.tv_goods_count);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvDateTitle = holder.getView(R.id.tv_date_title);
        TextView tvTimeUp = holder.getView(R.id.tv_time_up);
        // Rows share the gift-record item layout, so this forces the expiry views visible and
        // hides the date title that layout also contains.
        tvTimeUp.setVisibility(View.VISIBLE);
        tvDateTitle.setVisibility(View.GONE);
        tvPastdue.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadImage(mActivity, entity.getThumbnail(), ivGoodsLogo);
        tvName.setText(entity.getGoods_name());
        tvExtracted.setText("已提取•" + entity.getMy_take_num());
        tvUnextract.setText("已赠送•" + entity.getShare_num());
        tvPastdue.setText("已过期•" + entity.getSurplus_num());
        tvPrice.setText(Constant.CHINA_SYMBOL + entity.getUnit_price());
        tvGoodsCount.setText("x" + entity.getTotal_num());
        // end_date and overdue_date are seconds as strings. parseLong times 1000 turns them into
        // milliseconds, e.g. "1700000000" becomes 1700000000000 before it is formatted as
        // yyyy-MM-dd. A null or non-numeric string throws here.
        tvTimeUp.setText("已于" + DateUtils.formatDateTime(Long.parseLong(entity.getEnd_date()) * 1000, "yyyy-MM-dd") + "过期");
        tvTime.setText("已于" + DateUtils.formatDateTime(Long.parseLong(entity.getOverdue_date()) * 1000, "yyyy-MM-dd") + "失效");
        stvOrder.setLeftString("订单编号：" + entity.getOrder_sn());
        String status = entity.getStatus();
        String statusStr;
        // A switch on a String throws on null, so status must be set. Any code other than "2" or
        // "3" leaves the right-hand label empty.
        switch (status){
            case "2":
                statusStr = "已失效等待期";
                break;
            case "3":
                statusStr = "已失效";
                break;
            default:
                statusStr = "";
                break;
        }
        stvOrder.setRightString(statusStr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_record;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Returns 0, so no error view id is supplied, and getRefreshLayoutID below does the same for
     * the refresh layout.
     */
    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }
}
