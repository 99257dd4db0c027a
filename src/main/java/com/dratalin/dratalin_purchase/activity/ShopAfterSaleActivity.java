/*
 * Lists after-sale refund requests under two tabs, one per processing state, using the paged list
 * base class. The selected tab sets type, which getRequestMethod sends along with currentPage and
 * a page size of 10. Switching tabs resets to page 1 and requests the list again, while load-more
 * asks for further pages. onBindData fills each row with the member's name and mobile, a status
 * text, the products in a nested list and the refund reason.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.OrderItemAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.ShopAfterSaleDef;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ShopAfterSaleEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;

import io.reactivex.Observable;

import retrofit2.Response;

public class ShopAfterSaleActivity extends XBasePageListActivity<ShopAfterSaleEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTtile;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Tab labels in display order. onTabSelected maps index 0 to TOBEPROCESSED and index 1 to
     * PROCESSED.
     */
    String[] titles = new String[]{"待处理", "已处理"};
    /**
     * Starts as TOBEPROCESSED to match the first tab. That tab is selected when it is added,
     * before the listener exists, so onTabSelected does not set type for it.
     */
    String type = "TOBEPROCESSED";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_after_sale;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        tvTtile.setText("退货/售后");
        super.initData(bundle);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // The page is reset before the type changes and before the request, so a new tab
                // always starts at page 1. An index other than 0 or 1 keeps the previous type.
                currentPage = 1;
                if (index == 0) {
                    type = "TOBEPROCESSED";
                } else if (index == 1) {
                    type = "PROCESSED";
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

        // Load-more calls requestList with false, whereas a tab switch passes true, and reuses the
        // current type.
        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList(false);
            }
        }, rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<ShopAfterSaleEntity>>>> getRequestMethod() {
        // The page size is fixed at 10. type and currentPage are read each time the request is
        // built, so a tab switch applies to the next call.
        return HttpClient.getInstance().getObservable(Api.getApiService().getShopAfterSaleList(type, currentPage, 10));
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_after_sale;
    }

    @Override
    protected void onBindData(BaseViewHolder helper, ShopAfterSaleEntity item) {
        // The nested list gets a new layout manager and OrderItemAdapter on every bind, so a
        // recycled row shows only its current item's products.
        SuperTextView superTextView = helper.getView(R.id.stv_status);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_order_detail);
        TextView tvRefundReason = helper.getView(R.id.tv_refund_reason);
        // The left text joins the name and mobile with spaces. The right text is the refund status
        // converted by ShopAfterSaleDef.getView.
        superTextView.setLeftString(item.getMember_name() + "        " + item.getMember_mobile());
        superTextView.setRightString(ShopAfterSaleDef.getView(item.getRefund_status()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new OrderItemAdapter(item.getProducts()));
        tvRefundReason.setText(item.getRefund_reason());
    }

    @Override
    protected int getRecyclerViewID() {
        // The page list uses R.id.recycler_view, while each row's nested products list is
        // R.id.recycler_view_order_detail.
        return R.id.recycler_view;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }
}
