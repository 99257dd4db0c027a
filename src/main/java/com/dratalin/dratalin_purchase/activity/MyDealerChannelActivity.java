/*
 * Lists the dealers below the user, built on XBasePageListActivity. getRequestMethod supplies the
 * page request, setResultData shows the total count and onBindData fills each DealerEntity row;
 * load-more asks for the next page with requestList(false). The "entity" extra read in initData is
 * stored and passed on, unchanged, to WholeSaleChannelActivity when tvRight is tapped.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 我的渠道: the dealers who buy from the user, ten a page. The dealer passed as the "entity" extra
 * (the user) is handed on to WholeSaleChannelActivity to open a new channel, which only dealers
 * above level 1 (the "lvl" extra) may do; DealerAddHistoryActivity lists the applications made.
 */
public class MyDealerChannelActivity extends XBasePageListActivity<DealerEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Null when the extra is missing; tvRight is then gone and cannot be tapped, so it is never
     * passed on as null.
     */
    private DealerEntity dealerEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dealer_channel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的渠道");
        tvRight.setText("新增渠道");
        dealerEntity = (DealerEntity) getIntent().getSerializableExtra("entity");
        // Level 1 is the lowest and has nobody to supply.
        tvRight.setVisibility(getIntent().getIntExtra("lvl", 0) > 1 && dealerEntity != null ? View.VISIBLE : View.GONE);
        super.initData(savedInstanceState);
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<DealerEntity>>>> getRequestMethod() {
        // The page size is fixed at 10, and currentPage is the page counter kept by the list base
        // class.
        return HttpClient.getInstance().getObservable(Api.getApiService().getMySubPurcharsDealer(currentPage, 10));
    }

    @Override
    protected void setResultData(String totalCount) {
        // The total arrives as text and goes inside full-width brackets, so "5" shows as 渠道经销商（5）.
        tvCount.setText("渠道经销商（" + totalCount + "）");
    }

    @Override
    protected void onBindData(BaseViewHolder helper, DealerEntity item) {
        ImageView ivUserLogo = helper.getView(R.id.iv_user_logo);
        ImageLoaderUtils.loadImage(mActivity, item.getFace(), ivUserLogo);
        helper.setText(R.id.tv_nike_name, item.getDealer_name());
        helper.setText(R.id.tv_tel, item.getMobile());
        helper.setText(R.id.tv_status, "编号：" + item.getDealer_code());
        ImageView ivSign = helper.getView(R.id.iv_sign);
        // Levels 3 and 2 have their own badges; level 1 and any other value, such as 0, fall back
        // to the level-one badge.
        if (item.getDealer_lvl() == 3) {
            ivSign.setImageResource(R.drawable.seller_three_level);
        } else if (item.getDealer_lvl() == 2) {
            ivSign.setImageResource(R.drawable.seller_two_level);
        } else {
            ivSign.setImageResource(R.drawable.seller_one_level);
        }
        // create_time is the date text as the server keeps it ("2024-01-01 10:00:00").
        helper.setText(R.id.tv_time, item.getCreate_time());
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dealer_channel;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_add_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // The user's own dealer record goes along as the "entity" extra.
                Intent intent = new Intent(mActivity, WholeSaleChannelActivity.class);
                intent.putExtra("entity", dealerEntity);
                startActivity(intent);
                break;
            case R.id.tv_add_history:
                // The history screen gets no extras.
                startActivity(new Intent(mActivity, DealerAddHistoryActivity.class));
                break;
        }
    }
}
