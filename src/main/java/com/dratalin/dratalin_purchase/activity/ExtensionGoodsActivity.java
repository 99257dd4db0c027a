/*
 * Shows a paged, searchable list of promoted goods, with a row of four sort tabs above it. The
 * base list activity gets each page from getRequestMethod, which builds a JSON body from the
 * search box, the sortStr field and currentPage. The sort tabs and the search button change that
 * state, set currentPage back to 1 and call requestList(true). Reaching the end of the list calls
 * requestList(false) for the next page. Tapping a row opens GoodsDetailActivity with that row's
 * goods id.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.ExtensionSortAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ExtensionGoodsBean;
import com.dratalin.dratalin_purchase.entity.SortSelectEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ExtensionGoodsActivity extends XBasePageListActivity<ExtensionGoodsBean, IPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view_tab)
    RecyclerView recyclerViewTab;
    private List<SortSelectEntity> sorts;
    private ExtensionSortAdapter sortAdapter;
    /**
     * Current sort key, shared by the tab click handler and getRequestMethod. It starts empty, so
     * the first load sends an empty sort value.
     */
    String sortStr = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set here. Everything that uses rvList or getAdapter() comes after
        // super.initData has run.
        tvTitle.setText("推广商品");
        super.initData(savedInstanceState);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity));
        // The row is looked up in mDatas by adapter position, so mDatas must stay in the same
        // order as the rows shown.
        getAdapter().setOnItemClickListener((adapter1, view1, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", mDatas.get(position).getGoods_id());
            startActivity(intent);
        });
        // Load-more passes false, which keeps the current rows and asks for the page held in
        // currentPage.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        // Four columns, so the four sort tabs fill a single row.
        recyclerViewTab.setLayoutManager(new GridLayoutManager(mActivity, 4));
        sorts = new ArrayList<>();
        setSortData();
        sortAdapter = new ExtensionSortAdapter(sorts);
        recyclerViewTab.setAdapter(sortAdapter);
        // Tab positions match the order in setSortData: commission, newest, hottest, price. A tap
        // picks the sort key and then reloads from page 1.
        sortAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            switch (position) {
                case 0:
                    sortStr = "commission_desc";
                    break;
                case 1:
                    sortStr = "createtime_desc";
                    break;
                case 2:
                    sortStr = "";
                    break;
                case 3:
                    // Price is the only tab that toggles. From any other sort, the first tap gives
                    // price_asc, the second gives price_desc and the third gives price_asc again.
                    if (TextUtils.equals(sortStr, "price_asc"))
                        sortStr = "price_desc";
                    else
                        sortStr = "price_asc";
                    break;
                default:
                    break;
            }
            // The key is passed along with the index so the adapter can show the price direction,
            // not only which tab is selected.
            sortAdapter.setSelectedIndex(position, sortStr);
            sortAdapter.notifyDataSetChanged();
            // The page is reset before reloading so the new sort starts from its first page.
            currentPage = 1;
            requestList(true);
        });

    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<ExtensionGoodsBean>>>> getRequestMethod() {
        JSONObject object = new JSONObject();
        // The search text is trimmed. An empty box sends an empty keyword.
        object.put("keyword", etSearch.getText().toString().trim());
        object.put("sort", sortStr);
        // Pages are requested 10 rows at a time, numbered from currentPage.
        object.put("pageNo", currentPage);
        object.put("pageSize", 10);
        return HttpClient.getInstance().getObservable(Api.getApiService().getExtensionGoodsList(object));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, ExtensionGoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mActivity, item.getSmall(), imageView);
        helper.setText(R.id.tv_goods_name, item.getName());
        // The price shown is the vip price minus the voucher; for example, 99 and 10 show 89. Both
        // values must be non-null, since doubleValue is called on each.
        helper.setText(R.id.tv_goods_price, "售价：" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()));
        // The commission is shown exactly as the bean returns it, after the currency symbol.
        helper.setText(R.id.tv_profit_price, "赚" + Constant.CHINA_SYMBOL + item.getCommission());
    }

    @OnClick({R.id.iv_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // Search restarts at page 1 using the current text and the current sort.
                currentPage = 1;
                requestList(true);
                break;
        }
    }

    /**
     * 设置排序数据
     */
    private void setSortData() {
        sorts.clear();
        // Insertion order sets each tab's position, so it must match the cases in the tab click
        // handler.
        SortSelectEntity byCommission = new SortSelectEntity("佣金", 2);
        SortSelectEntity byNewest = new SortSelectEntity("最新", 2);
        SortSelectEntity byHottest = new SortSelectEntity("最热", 2);
        SortSelectEntity byPrice = new SortSelectEntity("价格", 2);
        sorts.add(byCommission);
        sorts.add(byNewest);
        sorts.add(byHottest);
        sorts.add(byPrice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extension_goods;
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
        return R.layout.item_extension_goods;
    }

    /**
     * There is no presenter. The list request is built in getRequestMethod and sent through
     * HttpClient.
     */
    @Override
    public IPresent newP() {
        return null;
    }
}
