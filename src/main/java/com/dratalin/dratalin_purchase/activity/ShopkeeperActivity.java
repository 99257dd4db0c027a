/*
 * Shows a paged list of purchase shopkeepers, with two tabs for personal and channel shopkeepers,
 * on top of XBasePageListActivity. This class supplies the request, the row layout, the row
 * binding and the view ids, and it calls the base's requestList and currentPage. Selecting a tab
 * sets type, resets currentPage to 1 and calls requestList(true). The adapter's load-more callback
 * calls requestList(false). getRequestMethod picks the endpoint by type with a page size of 10,
 * and setResultData writes a count header for the same type. The back icon finishes the activity.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ShopkeeperEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 采购店主
 */
public class ShopkeeperActivity extends XBasePageListActivity<ShopkeeperEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTtile;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopkeeper;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Tab positions follow this array's order. Position 0 maps to type 0 and position 1 to type 1
     * in the tab listener.
     */
    String[] titles = new String[]{
            "个人采购店主", "渠道采购店主"};

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTtile.setText("采购店主");

        // The tabs are added before the listener is registered. The automatic selection of the
        // first tab by TabLayout therefore fires no onTabSelected and makes no request here.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                // The page is reset before the request because getRequestMethod reads currentPage
                // when building the call.
                currentPage = 1;
                // Any other position keeps the previous type.
                if (position == 0) {
                    type = 0;
                } else if (position == 1) {
                    type = 1;
                }
                requestList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Load-more reuses the current type and currentPage, so it continues the list of the
        // selected tab.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);
    }

    /**
     * 0 means personal and 1 means channel. getRequestMethod and setResultData both read it, and
     * the starting value 0 matches the first tab.
     */
    private int type = 0;// 个人采购店主

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<ShopkeeperEntity>>>> getRequestMethod() {
        // Both endpoints get currentPage and a fixed page size of 10.
        if (type == 0) {
            // 个人采购店主
            return HttpClient.getInstance().getObservable(Api.getApiService().getPersonalShopkeeperList(currentPage, 10));
        } else if (type == 1) {
            // 渠道采购店主
            return HttpClient.getInstance().getObservable(Api.getApiService().getChannelShopkeeperList(currentPage, 10));
        }
        // Any type other than 0 or 1 yields no request.
        return null;
    }

    @Override
    protected void setResultData(String totalRecords) {
        if (type == 0) {
            tvCount.setText("个人采购店主记录（" + totalRecords + ")");
        } else if (type == 1) {
            tvCount.setText("渠道采购店主记录（" + totalRecords + ")");
        }
    }

    @Override
    protected int getErrorViewID() {
        return 0;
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
    protected int getItemLayoutId() {
        return R.layout.item_shopkeeper;
    }

    @Override
    protected void onBindData(BaseViewHolder helper, ShopkeeperEntity item) {
        //加载头像
        ImageView ivUserLogo = helper.getView(R.id.iv_user_logo);
        // Loads the avatar URL from item.getFace() into the row's image view.
        ImageLoaderUtils.loadImage(mActivity, item.getFace(), ivUserLogo);
        //昵称
        helper.setText(R.id.tv_nike_name, item.getNickName());
        //电话
        helper.setText(R.id.tv_tel, item.getMobile());
        //标签
        ImageView ivSign = helper.getView(R.id.iv_sign);
        // TextUtils.equals tolerates null, so any value other than "1", including null, shows the
        // grant drawable.
        if (TextUtils.equals(item.getFormal(), "1")) {// 1-正式
            ivSign.setImageResource(R.drawable.shopkeeper);
        } else {
            ivSign.setImageResource(R.drawable.grant);
        }
        helper.setText(R.id.tv_time, item.getSaleTime());

        LinearLayout llOpenShopTime = helper.getView(R.id.ll_open_shop_time);
        TextView tvSaleCount = helper.getView(R.id.tv_sale_count);
        // The text is set before the check. When the count is empty, the label is hidden anyway.
        tvSaleCount.setText("精品销售（" + item.getChoicenessSaleCount() + ")");
        // Both visibilities are set on every bind. Recycled rows would otherwise keep the previous
        // item's state. isEmpty is true for both null and "".
        if (TextUtils.isEmpty(item.getChoicenessSaleCount())) {
            tvSaleCount.setVisibility(View.GONE);
            llOpenShopTime.setVisibility(View.VISIBLE);
        } else {
            tvSaleCount.setVisibility(View.VISIBLE);
            llOpenShopTime.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
