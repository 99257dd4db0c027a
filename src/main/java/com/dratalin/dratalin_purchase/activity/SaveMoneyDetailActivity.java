/*
 * Shows a paged list of savings records, with an animated figure at the top taken from the "price"
 * extra. The base list activity loads each page with getRequestMethod and draws each row with
 * onBindData. A row lists its goods, parsed from the record's JSON info text, and shows the order
 * number, the order date, the VIP saving, the coupon saving and their sum. A tap on a row opens
 * the VIP upgrade record when the type is "BUY_VIP" and the order detail otherwise, passing the
 * record's sn as "id".
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SaveMoneyDetailGoodsAdapter;
import com.dratalin.dratalin_purchase.adapter.SaveMoneyDetailGoodsHorizontalAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.entity.SaveMoneyDetailEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.widget.RandomTextView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

/**
 * 省钱明细
 */
public class SaveMoneyDetailActivity extends XBasePageListActivity<SaveMoneyDetailEntity, IPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rtv)
    RandomTextView rtv;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("省钱明细");
        // The title is set before super.initData; the adapter and rvList used below come from the
        // base class, so they are read only after this call.
        super.initData(savedInstanceState);
        String price = getIntent().getStringExtra("price");
        // The figure shown is the "price" extra exactly as passed in; start begins the animation,
        // and onDestroy ends it with rtv.destroy.
        rtv.setText(price);
        rtv.setPianyilian(2);
        rtv.start();

        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request asks the base class for the next page with
                // requestList(false).
                requestList(false);
            }
        }, rvList);

        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));

        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // The row's type picks the screen to open: "BUY_VIP" opens VIPUpDateRecordActivity,
            // and any other value opens OrderDetailActivity; both get the record's sn as "id".
            if (TextUtils.equals(mDatas.get(position).getType(), "BUY_VIP")) {
                Intent intent = new Intent(mActivity, VIPUpDateRecordActivity.class);
                intent.putExtra("id", mDatas.get(position).getSn());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("id", mDatas.get(position).getSn());
                startActivity(intent);
            }
        });
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<SaveMoneyDetailEntity>>>> getRequestMethod() {
        // The request carries no page arguments here, so paging depends on the base class and the
        // service call.
        return HttpClient.getInstance().getObservable(Api.getApiService().getSaveMoneyDetail());
    }

    @Override
    protected void onBindData(BaseViewHolder helper, SaveMoneyDetailEntity item) {

        SuperTextView stvOrder = helper.getView(R.id.stv_order);
        SuperTextView stvMoney = helper.getView(R.id.stv_money);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        String info = item.getInfo();
        //商品信息
        if (!TextUtils.isEmpty(info)) {

            // The info text is a JSON array of products. With exactly one product it is drawn as a
            // vertical list that is also given the order price; with any other count, including
            // zero, it becomes a horizontal strip.
            List<ProductListBean> items = JSONObject.parseArray(info, ProductListBean.class);
            if (items.size() == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                SaveMoneyDetailGoodsAdapter goodsListAdapter = new SaveMoneyDetailGoodsAdapter(items);
                goodsListAdapter.setOrderPirce(item.getOrder_price());
                recyclerView.setAdapter(goodsListAdapter);
                goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                    intent.putExtra("id", item.getSn());
                    startActivity(intent);
                });
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                // The horizontal adapter gets one blank ProductListBean after the real items, so
                // three products make four cells.
                items.add(new ProductListBean());
                SaveMoneyDetailGoodsHorizontalAdapter goodsHorizontalAdapter = new SaveMoneyDetailGoodsHorizontalAdapter(items);
                recyclerView.setAdapter(goodsHorizontalAdapter);
                // A tap on any cell of the strip opens the order detail of the whole record, not
                // of one product.
                goodsHorizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                        intent.putExtra("id", item.getSn());
                        startActivity(intent);
                    }
                });
            }
        } else {
            // Rows are recycled, so when the info text is empty the old adapter is removed;
            // otherwise the goods of an earlier row would stay on screen.
            recyclerView.setAdapter(null);
        }
        stvOrder.setLeftString("订单编号：" + item.getSn());
        // create_time is text in seconds and is multiplied by 1000 to give milliseconds, so "60"
        // becomes 60000; text that is not a whole number makes Long.parseLong throw.
        stvOrder.setRightString(DateUtils.formatDateTime(Long.parseLong(item.getCreate_time()) * 1000L, "yyyy-MM-dd"));
        stvMoney.setLeftTopString("VIP特权节省");
        stvMoney.setCenterTopString("使用券节省");
        stvMoney.setRightTopString("合计节省");
        // Only member_type 2 counts the VIP saving; any other type shows 0.0, since a Double
        // prints 0.00 as "0.0".
        Double vip_Price = 0.00;
        if (item.getMember_type() == 2) {
            vip_Price = item.getVip_economical();
        }
        stvMoney.setLeftBottomString(Constant.CHINA_SYMBOL + vip_Price + "");
        stvMoney.setCenterBottomString(Constant.CHINA_SYMBOL + item.getVouchers_price() + "");
        // The total is summed with BigDecimalUtils.add, not with double +. Given a VIP saving of
        // 5.5 and a coupon saving of 2.0, the total is the sum of the two, and with a member_type
        // other than 2 it equals the coupon saving alone.
        stvMoney.setRightBottomString(Constant.CHINA_SYMBOL + BigDecimalUtils.add(vip_Price, item.getVouchers_price()) + "");
    }


    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        finish();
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
        return R.layout.item_save_money_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_money_detail;
    }

    @Override
    public IPresent newP() {
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; then the animated figure is told to stop.
        rtv.destroy();
    }

}
