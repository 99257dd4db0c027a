/*
 * Shows the user's group-purchase records as a paged list that can be filtered with three tabs.
 * Choosing a tab sets the `type` filter, resets `currentPage` to 1 and reloads. Scrolling to the
 * end calls `requestList(false)`. `getRequestMethod` builds each page request from the current
 * `type` and `currentPage`. `onBindData` turns each record's status and order number into a status
 * label and an optional action button. That button's click handler then chooses its target screen
 * from the label text.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SubBaseProductAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.CollectionOrderEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

/**
 * 集采记录
 */
public class CollectionOrderActivity extends XBasePageListActivity<CollectionOrderEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Filter sent with every list request. It starts as "", which matches tab 0, the first tab
     * added. `onTabSelected` rewrites it.
     */
    String type = "";//"" == 全部;0 == 未成团;1 == 已成团
    /**
     * The array order sets the tab positions 0, 1 and 2 that `onTabSelected` maps to the type
     * values "", "0" and "1".
     */
    String[] titles = {"全部", "未成团", "已成团"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_order;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("集采记录");
        super.initData(savedInstanceState);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Only a change of tab reloads the list. `onTabReselected` is empty, so tapping the
            // current tab again does nothing.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The page is reset before the reload, so a new filter always starts from page 1
                // and not from a page reached under the old filter.
                currentPage = 1;
                if (position == 0) {
                    type = "";
                } else if (position == 1) {
                    type = "0";
                } else if (position == 2) {
                    type = "1";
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
        // Load-more passes false where a tab change passes true. It reuses the current `type`, so
        // further pages stay within the selected filter.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<CollectionOrderEntity>>>> getRequestMethod() {
        // `type` and `currentPage` are read each time the request is built, and the page size is
        // fixed at 10 records.
        return HttpClient.getInstance().getObservable(Api.getApiService().getCollectOrderList(type, currentPage, 10));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_collection_order;
    }

    @Override
    protected void onBindData(BaseViewHolder holder, CollectionOrderEntity item) {
        TextView tv_warehouse_name = holder.getView(R.id.tv_warehouse_name);//仓库名称
        TextView tv_com = holder.getView(R.id.tv_com); //商戶名称
        TextView tv_group_time = holder.getView(R.id.tv_group_time);//参团时间
        TextView tv_order_status = holder.getView(R.id.tv_order_status);//拼单状态
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);//商品列表
        SuperTextView stv_price = holder.getView(R.id.stv_price);//应付金额
        TextView tv_right_button = holder.getView(R.id.tv_right_button);//按钮

        tv_warehouse_name.setText(item.getWarehouse_name());
        tv_com.setText("(" + item.getSeller_name() + ")");
        // `payment_time` must be a numeric string of seconds. It is multiplied by 1000 to give
        // milliseconds, so "1600000000" becomes 1600000000000 before formatting.
        tv_group_time.setText("参团时间：" + DateUtils.formatDateTime(Long.parseLong(item.getPayment_time()) * 1000));
        if (!TextUtils.isEmpty(item.getStatus())) {
            // Every branch sets both the label and the button's visibility, so a recycled row
            // never keeps the previous record's state. PAYMENT splits on `order_sn`: if it is
            // empty the record is still waiting for its group, otherwise the group has formed and
            // details can be opened.
            switch (item.getStatus()) {
                case "PREORDER":
                    tv_order_status.setText("已预购");
                    tv_right_button.setVisibility(View.VISIBLE);
                    tv_right_button.setText("去支付");
                    break;
                case "PAYMENT":
                    if (TextUtils.isEmpty(item.getOrder_sn())) {
                        tv_order_status.setText("等待成团");
                        tv_right_button.setVisibility(View.GONE);
                    } else {
                        tv_order_status.setText("已成团");
                        tv_right_button.setVisibility(View.VISIBLE);
                        tv_right_button.setText("查看详情");
                    }
                    break;
                case "CANCEL":
                    tv_order_status.setText("订单取消");
                    tv_right_button.setVisibility(View.GONE);
                    break;
                default:
                    tv_order_status.setText("");
                    tv_right_button.setVisibility(View.GONE);
                    break;
            }

        } else {
            tv_order_status.setText("");
            tv_right_button.setVisibility(View.GONE);
        }
        // The nested list gets a new layout manager and adapter on every bind. Its products come
        // from parsing `items_json` into `ProductListBean` objects.
        recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
        List<ProductListBean> beanList = JSONArray.parseArray(item.getItems_json(), ProductListBean.class);
        recycler_view.setAdapter(new SubBaseProductAdapter(beanList));
        // The action depends on the button's current text. The labels compared here must stay
        // identical to those set in the switch, and any other text makes the click do nothing.
        tv_right_button.setOnClickListener(v -> {
            if (TextUtils.equals(tv_right_button.getText().toString(), "去支付")) {
                Intent intent = new Intent(mActivity, CashierDeskActivity.class);
                // The cashier screen receives the order number as "id", the order price, and
                // "assembleOrder" as the payment type.
                intent.putExtra("id", item.getOrder_sn());
                intent.putExtra("price", item.getOrder_price());
                intent.putExtra("type", "assembleOrder");
                startActivity(intent);
            } else if (TextUtils.equals(tv_right_button.getText().toString(), "查看详情")) {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("id", item.getOrder_sn());
                startActivity(intent);
            }

        });
        stv_price.setLeftString("返回" + item.getGift_deposit() + "金币");
        // The right side is rendered as HTML. It shows the item count, then the amount payable in
        // red, prefixed with `Constant.CHINA_SYMBOL`.
        stv_price.setRightString(Html.fromHtml("共" + item.getGoods_num() + "件      应付金额：<font color='#D8113A'>" + Constant.CHINA_SYMBOL + item.getNeed_pay_money() + "</font>"));
    }

    /**
     * Both views are routed here, but only `iv_left` has a case. It closes the screen, and
     * `tv_right` falls through to the default.
     */
    @OnClick({R.id.tv_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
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
}
