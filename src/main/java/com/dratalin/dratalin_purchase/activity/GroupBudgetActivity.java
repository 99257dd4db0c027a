/*
 * Shows a paged list of income and expenditure records, each with its message, time and a signed,
 * coloured amount. XBasePageListActivity drives the loading. This class supplies the page request,
 * the row binding and the layout ids, plus a load-more listener that calls requestList(false).
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupRecordEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class GroupBudgetActivity extends XBasePageListActivity<GroupRecordEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_budget;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("收支明细");
        super.initData(savedInstanceState);
        //上拉加载
        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the end of rvList asks the base class for more through
                // requestList(false).
                requestList(false);
            }
        }, rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<GroupRecordEntity>>>> getRequestMethod() {
        // Requests 10 records for the base class's currentPage.
        return HttpClient.getInstance()
                .getObservable(Api.getApiService().getGroupRecordList(currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder holder, GroupRecordEntity entity) {
        SuperTextView stv = holder.getView(R.id.stv);
        stv.setLeftString(entity.getRecord_msg());
        // record_time is parsed as seconds and multiplied by 1000 into milliseconds before
        // formatting, so "1500" becomes 1500000. A null or non-numeric string makes Long.parseLong
        // throw.
        stv.setLeftBottomString(DateUtils.formatDateTime(Long.parseLong(entity.getRecord_time()) * 1000));
        // Combines record_income and record_freeze_income through BigDecimalUtils.add. The Double
        // result is unboxed in the comparison below.
        Double add = BigDecimalUtils.add(entity.getRecord_income(), entity.getRecord_freeze_income());
        // Zero counts as income: a result of 0.0 gets the text_1FAE44 colour and a "+" prefix.
        // Only a negative result takes text_EE9A1B and is shown with no added sign.
        if (add >= 0) {
            stv.setRightTopTextColor(ContextCompat.getColor(mActivity, R.color.text_1FAE44));
            stv.setRightTopString("+" + BigDecimalUtils.doubleTrans(add));
        } else {
            stv.setRightTopTextColor(ContextCompat.getColor(mActivity, R.color.text_EE9A1B));
            stv.setRightTopString(BigDecimalUtils.doubleTrans(add));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_budget;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
