/*
 * Shows a paged list of pickup records. The inherited paged-list fragment gets each page from
 * getRequestMethod, which asks the receive-record endpoint for page currentPage with 10 rows, and
 * calls onBindData once per returned item to fill a row. initData attaches load-more to the list
 * and adds spacing dividers between rows. The row's price line depends on take_type: "0" shows the
 * amount paid, "1" shows coins earned, and any other value hides it.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.dratalin.dratalin_purchase.entity.ReceiveRecordEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class ReceiveRecordFragment extends XBasePageListFragment<ReceiveRecordEntity, IPresent> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_record;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_receive_record;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When the adapter reaches the end of the list it calls requestList(false); the page that
        // gets requested is whatever currentPage holds when getRequestMethod runs.
        getAdapter().setOnLoadMoreListener(()->requestList(false), rvList);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity,R.color.bg_F2f2f3,10f));
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<ReceiveRecordEntity>>>> getRequestMethod() {
        return HttpClient.getInstance().getObservable(
                Api.getApiService().getReceiveRecord(currentPage,10)
                );
    }

    @Override
    protected void onBindData(BaseViewHolder holder, ReceiveRecordEntity item) {
        SuperTextView stvUser = holder.getView(R.id.stv_user);
        SuperTextView stvOrder = holder.getView(R.id.stv_order);
        SuperTextView stvGoods = holder.getView(R.id.stv_goods);
        TextView tvPrice = holder.getView(R.id.tv_price);
        ImageLoaderUtils.loadImage(mActivity,item.getFace(),stvUser.getLeftIconIV());
        stvUser.setLeftString(item.getNickname());
        // TextUtils.equals is null-safe, so a null take_type matches neither "0" nor "1" and falls
        // through to the else branch.
        if (TextUtils.equals(item.getTake_type(),"0")){
            stvUser.setRightString("已提货");
            tvPrice.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the font tag, so only the currency symbol and amount take the
            // colour and the label before them keeps the default colour.
            tvPrice.setText(Html.fromHtml("实付金额："+"<font color='#D8113A'>"+ Constant.CHINA_SYMBOL+item.getMoney()+"</font>"));
        }else if (TextUtils.equals(item.getTake_type(),"1")){
            stvUser.setRightString("兑换提货金币");
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(Html.fromHtml("获取提货金币："+"<font color='#D8113A'>"+item.getMoney()+"</font>"));
        } else {
            stvUser.setRightString("");
            // INVISIBLE rather than GONE keeps the price line's space, so rows with and without a
            // price have the same height.
            tvPrice.setVisibility(View.INVISIBLE);
        }
        stvOrder.setLeftString("订单编号："+item.getOrder_sn());
        // take_time must be a numeric string in seconds, because Long.parseLong throws
        // NumberFormatException on anything else. Multiplying by 1000 gives milliseconds, so "120"
        // becomes 120000 ms before it is formatted as a date.
        stvOrder.setRightString(DateUtils.formatDateTime(Long.parseLong(item.getTake_time())*1000,"yyyy-MM-dd"));
        ImageLoaderUtils.loadImage(mActivity,item.getThumbnail(),stvGoods.getLeftIconIV());
        stvGoods.setLeftTopString(item.getGoods_name());
        // The goods row has no bottom-left text, so it is hidden but still takes up its space.
        stvGoods.getLeftBottomTextView().setVisibility(View.INVISIBLE);
        stvGoods.setRightTopString(Constant.CHINA_SYMBOL+item.getUnit_price());
        stvGoods.setRightBottomString("提取数量x"+item.getTake_num());
    }

}
