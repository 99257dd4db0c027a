/*
 * One tab of the VIP purchase pager, listing purchases for one type filter. The int "dataType"
 * argument becomes status, which getRequestMethod sends as "type" along with currentPage and a
 * page size of 10 to the VIP order endpoint. Each row shows the buyer's avatar and nickname, the
 * creation time, the amount paid and a plan label derived from buy_type. onRefresh restarts from
 * page 1 and is called by ShopVipOrderFragment when this tab is selected.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListFragment;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ShopVipOrderEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class ShopVipOrderItemFragment extends XBasePageListFragment<ShopVipOrderEntity, IPresent> {
    /**
     * These values are sent unchanged as the request's "type" field, and ShopVipOrderFragment
     * picks one per tab index.
     */
    public static final int TYPE_1 = 0;
    public static final int TYPE_2= 2;
    public static final int TYPE_3 = 4;

    /**
     * With no arguments this keeps the int default 0, which equals TYPE_1.
     */
    private int status;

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
        return R.layout.item_shop_vip_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getInt("dataType");
        }
        super.initData(savedInstanceState);
        // Asks for more rows when the list end is reached; the page fetched is whatever
        // currentPage holds when getRequestMethod runs.
        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList(false);
            }
        }, rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<ShopVipOrderEntity>>>> getRequestMethod() {
        JSONObject object  = new JSONObject();
        // The status is sent under the key "type", not "status" as in the shop order list.
        object.put("type",status);
        object.put("pageNo",currentPage);
        object.put("pageSize",10);
        return HttpClient.getInstance().getObservable(
                Api.getApiService().getVipShopOrder(object)
                );
    }

    @Override
    protected void onBindData(BaseViewHolder holder, ShopVipOrderEntity item) {
        SuperTextView stv = holder.getView(R.id.stv);

        ImageLoaderUtils.loadImage(mActivity,item.getFace(),stv.getLeftIconIV());
        stv.setLeftTopString(item.getNickname());
        // TextUtils.isEmpty is true for both null and "", which avoids parseLong on a missing
        // value. Otherwise seconds become milliseconds, so "60" is formatted as 60000 ms.
        if (!TextUtils.isEmpty(item.getCreate_time())){
            stv.setLeftBottomString(DateUtils.formatDateTime(Long.parseLong(item.getCreate_time())*1000));
        }else{
            stv.setLeftBottomString("");
        }
        stv.setRightBottomString("实付金额："+ Constant.CHINA_SYMBOL+item.getPaymoney());
        // unknown buy types fall back to the yearly label
        String viewStatus = "年度VIP";
        // TextUtils.equals treats a null buy_type as matching none of the branches, so null also
        // keeps the default label. The ONE_YEAR branch sets the same label as the default.
        if (TextUtils.equals(item.getBuy_type(),"ONE_MONTH")){
            viewStatus = "月度VIP";
        }else if (TextUtils.equals(item.getBuy_type(),"HALF_YEAR")){
            viewStatus = "半年VIP";
        }else if (TextUtils.equals(item.getBuy_type(),"ONE_SEASON")){
            viewStatus = "季度VIP";
        }else if (TextUtils.equals(item.getBuy_type(),"ONE_YEAR")){
            viewStatus = "年度VIP";
        }
        stv.setRightTopString(viewStatus);

    }

    public void onRefresh() {
        // Restarts paging at 1 before the request, so the first page is fetched again instead of
        // continuing from the last page loaded.
        currentPage = 1;
        requestList(false);
    }
}
