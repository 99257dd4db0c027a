/*
 * Lists income records in pages, with two tabs that switch between pending and settled records.
 * getRequestMethod supplies the request for the page-list base class: it sends the current status
 * and a JSON body with the page number and a fixed page size of 10. onBindData fills each row.
 * Tapping a tab restyles both tabs, sets status, resets currentPage to 1 and reloads with
 * requestList(true); the load-more listener calls requestList(false).
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

/**
 * 收入明细
 */
public class IncomeDetailActivity extends XBasePageListActivity<IncomeEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    //待结算
    @BindView(R.id.tv_wait)
    TextView tvWait;
    //已结算
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.v_wait_line)
    View waitLine;
    @BindView(R.id.v_already_line)
    View AlreadyLine;

    //账单类型，SETTLED-已结算；TOBESETTLE-待结算
    String type = "TOBESETTLE";
    //账单状态，0-待结算；1-已结算
    int status=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_budget;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<IncomeEntity>>>> getRequestMethod() {
        // Rebuilt on each call, so pageNo always reflects currentPage at the moment the request is
        // made.
        JSONObject openId = new JSONObject();
        openId.put("pageNo", currentPage);
        openId.put("pageSize", 10);
        // The request passes through HttpClient before it is handed back to the base class.
        return HttpClient.getInstance().getObservable(Api.getApiService().getBudget(status,openId));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_budget;
    }

    @Override
    protected void onBindData(BaseViewHolder viewHolder, IncomeEntity itemEntity) {
        SuperTextView stvContent = viewHolder.getView(R.id.stv_content);
        stvContent.setLeftString(itemEntity.getRecord_msg());
        // The else branch clears the text because row views are reused; without it, a row with no
        // order number could show the number from an earlier record.
        if (!TextUtils.isEmpty(itemEntity.getRecord_opt())){
            stvContent.setLeftBottomString("订单号："+ itemEntity.getRecord_opt());
        }else {
            stvContent.setLeftBottomString("");
        }
        stvContent.setRightString("+" + itemEntity.getRecord_amount());
        // Record time is multiplied by 1000 to get milliseconds, and the long literal keeps the
        // product in long arithmetic: 1,600,000,000 seconds gives 1,600,000,000,000 ms, which is
        // beyond the int range.
        stvContent.setRightBottomString(DateUtils.formatDateTime(itemEntity.getRecord_time()*1000L));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Called first; the load-more hookup below uses getAdapter() and rvList, which come from
        // the base class.
        super.initData(savedInstanceState);
        tvTitle.setText("收入明细");
        // Load-more passes false, unlike the tab handlers, which pass true after resetting
        // currentPage.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);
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
    protected int getRecyclerViewID() {
        // Id of the list view inside activity_shop_budget, the layout returned by getLayoutId.
        return R.id.recycler_view;
    }

    @OnClick({R.id.iv_left, R.id.tv_wait, R.id.tv_already})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_wait:
                tvWait.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
                waitLine.setVisibility(View.VISIBLE);
                tvAlready.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
                // INVISIBLE rather than GONE keeps the underline's space, so the tab row does not
                // shift when tabs are switched.
                AlreadyLine.setVisibility(View.INVISIBLE);

                type = "TOBESETTLE";
                status=0;
                // Reset to page 1 before reloading, so the new tab starts from its first page
                // instead of continuing the other tab's paging.
                currentPage = 1;
                requestList(true);

                break;
            case R.id.tv_already:
                tvAlready.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
                AlreadyLine.setVisibility(View.VISIBLE);
                tvWait.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
                waitLine.setVisibility(View.INVISIBLE);

                type = "SETTLED";
                status=1;
                currentPage = 1;
                requestList(true);
                break;
        }
    }

}
