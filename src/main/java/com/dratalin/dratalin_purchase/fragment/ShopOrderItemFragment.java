/*
 * One page of the shop order pager, showing orders for a single status filter. initData copies the
 * "dataType" string argument into status before the base setup runs. getRequestMethod sends
 * status, currentPage and a page size of 10 as a JSON body to the shop-order endpoint. onBindData
 * fills each row with the warehouse name, status text, buyer, order number, a nested product list,
 * the total piece count, commission and amount paid. onRefresh resets to page 1 and asks again;
 * ShopOrderFragment calls it when this tab is selected.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.OrderItemAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListFragment;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.ShopOrderStatusDef;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.entity.ShopOrderEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class ShopOrderItemFragment extends XBasePageListFragment<ShopOrderEntity, IPresent> {
    //    订单状态0全部，1待发货，2待收货，3已完成
    public static final String TYPE_1 = "";
    /**
     * Each TYPE value goes unchanged into the request's "status" field, and ShopOrderFragment
     * assigns one per tab index.
     */
    public static final String TYPE_2= "wait_ship";
    public static final String TYPE_3 = "wait_rog";
    public static final String TYPE_4 = "complete";

    /**
     * Stays null when the fragment was created without arguments.
     */
    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_order_item;
    }

    @Override
    public IPresent newP() {
        return null;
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
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before super.initData so that status is already set for any request the base
            // setup starts.
            status = getArguments().getString("dataType");
        }
        super.initData(savedInstanceState);
        getAdapter().setOnLoadMoreListener(()->requestList(false), rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<ShopOrderEntity>>>> getRequestMethod() {
        // The request body carries the filter and the paging: currentPage is taken at the moment
        // the request is built, and the page size is fixed at 10.
        JSONObject object  = new JSONObject();
        object.put("status",status);
        object.put("pageNo",currentPage);
        object.put("pageSize",10);
        return HttpClient.getInstance().getObservable(
                Api.getApiService().getShopOrder(object)
                );
    }

    @Override
    protected void onBindData(BaseViewHolder holder, ShopOrderEntity item) {
        SuperTextView stvHouseStatus = holder.getView(R.id.stv_house_status);
        SuperTextView stvUserOrder = holder.getView(R.id.stv_user_order);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view_order_detail);
        TextView tvPayPrice = holder.getView(R.id.tv_pay_price);
        TextView tvMakeMoney = holder.getView(R.id.tv_make_money);
        TextView tvCount = holder.getView(R.id.tv_count);

        stvHouseStatus.setLeftString(item.getWarehouse_name());
        // ShopOrderStatusDef.getView turns the raw order_status into the text shown at the row's
        // right.
        stvHouseStatus.setRightString(
                ShopOrderStatusDef.getView(item.getOrder_status())
        );

        ImageLoaderUtils.loadImage(mActivity,item.getFace(),stvUserOrder.getLeftIconIV());
        stvUserOrder.setLeftString(item.getNickname());
        stvUserOrder.setRightString("订单编号："+item.getOrder_sn());
        //详情列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each bind gives the nested list a new layout manager and OrderItemAdapter, so a recycled
        // row shows only the current order's products.
        recyclerView.setAdapter(new OrderItemAdapter(item.getProducts()));
        // Adds up num across the products, for example quantities 2 and 3 give "共5件". getProducts
        // must not be null here, since it is read for both the adapter and the loop.
        int count = 0;
        for (int i = 0; i < item.getProducts().size(); i++) {
            ProductListBean productListBean = item.getProducts().get(i);
            count+=productListBean.getNum();
        }
        tvMakeMoney.setText(Constant.CHINA_SYMBOL+item.getCommission());
        tvCount.setText("共"+count+"件");
        tvPayPrice.setText(Constant.CHINA_SYMBOL+item.getPaymoney());
    }

    public void onRefresh() {
        // Resets paging so the next request fetches the first page again instead of the page after
        // the last one loaded.
        currentPage = 1;
        requestList(false);
    }
}
