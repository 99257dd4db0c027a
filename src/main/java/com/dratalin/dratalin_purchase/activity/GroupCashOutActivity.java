/*
 * Shows a paged list of cash-out records. The base list activity drives paging: it calls
 * getRequestMethod for the current page and then onBindData for each returned item. Each row shows
 * a colored status label, the apply time and the amount. No presenter, error view or refresh
 * layout is supplied; only the back arrow is handled here.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupCashOutEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 类：提现记录
 */
public class GroupCashOutActivity extends XBasePageListActivity<GroupCashOutEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("提现记录");
        // When the adapter reaches the end of rvList, it triggers requestList(false) to fetch more
        // rows.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<GroupCashOutEntity>>>> getRequestMethod() {
        // The page size is fixed at 10, and currentPage is paging state kept by the base class.
        return HttpClient.getInstance().getObservable(Api.getApiService().getGroupCashOutList(currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, GroupCashOutEntity item) {
        SuperTextView superTextView = helper.getView(R.id.stv);
        Spanned leftTopString;
        // Status codes "0" to "5" each map to a colored label, and any other code gets empty text.
        // A null status throws NullPointerException, because a switch on a String dereferences it.
        switch (item.getStatus()) {
            case "0":
                leftTopString = Html.fromHtml("<font color='#D4626C'>审核中</font>");
                break;
            case "1":
                leftTopString = Html.fromHtml("<font color='#00ff00'>审核通过</font>");
                break;
            case "2":
                leftTopString = Html.fromHtml("<font color='#ff0000'>未通过</font>");
                break;
            case "3":
                leftTopString = Html.fromHtml("<font color='#D4626C'>转账中</font>");
                break;
            case "4":
                leftTopString = Html.fromHtml("<font color='#00ff00'>转账完成</font>");
                break;
            case "5":
                leftTopString = Html.fromHtml("<font color='#ff0000'>转账失败</font>");
                break;
            default:
                leftTopString = Html.fromHtml("");
                break;
        }
        superTextView.setLeftString(leftTopString);
        // apply_time holds seconds, so it is scaled to milliseconds before formatting; "60"
        // becomes 60000 ms. A null or non-numeric value throws NumberFormatException.
        superTextView.setLeftBottomString(DateUtils.formatDateTime(Long.parseLong(item.getApply_time()) * 1000));
        // The amount is shown as received, with the currency suffix appended.
        superTextView.setRightTopString(item.getApply_cash() + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_cash_out;
    }

    @Override
    protected int getErrorViewID() {
        // Android never assigns 0 as a resource id, so no view matches it here.
        return 0;
    }

    @Override
    protected int getRefreshLayoutID() {
        // No refresh layout id is given either, for the same reason.
        return 0;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_cash_out;
    }

    @Override
    public IPresent newP() {
        // No presenter is created; the list request goes straight through HttpClient.
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only the back arrow is bound, so every other id falls through to default.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
