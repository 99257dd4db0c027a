/*
 * Shows the user's balance records as a paged list. The base page-list activity calls
 * getRequestMethod for each page, and onBindData fills each row from an IncomeEntity. The
 * load-more listener set in initData calls requestList(false) to fetch the next page. The back
 * arrow finishes the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.IncomeEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;

import io.reactivex.Observable;

import retrofit2.Response;

public class BalanceRecordActivity extends XBasePageListActivity<IncomeEntity,IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_budget;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_record;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("余额明细");
        // Registered after super.initData, once the adapter and rvList are available.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        },rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<IncomeEntity>>>> getRequestMethod() {
        //填写参数
        JSONObject param=new JSONObject();
        param.put("pageNo",currentPage);
        param.put("pageSize", 10);

        // The page number comes from currentPage and the page size is fixed at 10.
        Observable requestMethod = HttpClient.getInstance().getObservable(Api.getApiService().getBalanceRecord(currentPage,10));
        return requestMethod;
    }

    @Override
    protected void onBindData(BaseViewHolder baseViewHolder, IncomeEntity item) {
        SuperTextView superTextView = baseViewHolder.getView(R.id.stv_content);
        superTextView.setLeftString(item.getRecord_msg());

        // A row with no record_opt has its order line set to empty, so a recycled row doesn't keep
        // the previous record's order number.
        if (!TextUtils.isEmpty(item.getRecord_opt()))
        superTextView.setLeftBottomString("订单号："+item.getRecord_opt());
        else
            superTextView.setLeftBottomString("");

        // Zero and positive amounts get a "+" prefix, so 0 shows as "+0". A negative amount keeps
        // the minus sign from its own text.
        if (item.getRecord_amount() >= 0)
        superTextView.setRightString("+" + item.getRecord_amount());
        else
            superTextView.setRightString(item.getRecord_amount()+"");

        // record_time is scaled by 1000 before formatting. The 1000L literal keeps the
        // multiplication in long arithmetic.
        superTextView.setRightBottomString(DateUtils.formatDateTime(item.getRecord_time() * 1000L));
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
