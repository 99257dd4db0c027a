/*
 * Shows a paged list of commission records. Each page of 10 is fetched by getRequestMethod using
 * the inherited currentPage, and the inherited list handling passes each record to onBindData.
 * Each row shows the record time, the order number, a red fee total, a settlement label mapped
 * from the status code, and its own nested product list built with SubProductAdapter. Reaching the
 * end of the list calls requestList(false) to load the next page.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SubProductAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupCommissionListEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 *  佣金明细
 */
public class GroupCommissionListActivity extends XBasePageListActivity<GroupCommissionListEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_commission_list;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("佣金明细");
        super.initData(savedInstanceState);
        // Reaching the end of rvList calls requestList(false), which asks for the next page.
        getAdapter().setOnLoadMoreListener(() -> requestList(false),rvList);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity,R.color.bg_F2f2f3,5f));
    }

    @Override
    public IPresent newP() {
        // No presenter is supplied; the list request goes straight through HttpClient in
        // getRequestMethod.
        return null;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_commission_list;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        // Returns 0 instead of a refresh layout ID, and getErrorViewID below does the same for the
        // error view.
        return 0;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<GroupCommissionListEntity>>>> getRequestMethod() {
        // Page size is fixed at 10, and currentPage comes from the base class, so the requested
        // page follows its paging state.
        return HttpClient.getInstance().getObservable(Api.getApiService().getGroupCommissionList(currentPage,10));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, GroupCommissionListEntity item) {
        SuperTextView stvOrder = helper.getView(R.id.stv_order);
        SuperTextView stvPrice = helper.getView(R.id.stv_price);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_goods);
        stvOrder.setLeftString(item.getRecordTime());
        stvOrder.setRightString(item.getOrder_sn());
        // Income is placed after CHINA_SYMBOL inside a red font tag, so an income of 12.5 shows
        // the label followed by the symbol and 12.5 in red.
        stvPrice.setLeftString(Html.fromHtml("服务费合计：<font color='#D8113A'>"+ Constant.CHINA_SYMBOL+item.getIncome()+"</font>"));
        // Invalid maps to 售后订单不结算, Valid to 已结算 and Frozen to 待结算; any other status, null
        // included, leaves the right text empty, so Frozen, for example, shows 待结算.
        stvPrice.setRightString(TextUtils.equals(item.getStatus(),"Invalid")?"售后订单不结算":TextUtils.equals(item.getStatus(),"Valid")?"已结算":TextUtils.equals(item.getStatus(),"Frozen")?"待结算":"");
        // Each bind gives the nested list a new layout manager and a new adapter over this
        // record's products, and also passes the record's income to that adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        SubProductAdapter subProductAdapter = new SubProductAdapter(item.getProducts());
        subProductAdapter.setCommission(item.getIncome());
        recyclerView.setAdapter(subProductAdapter);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_left)finish();
    }
}
