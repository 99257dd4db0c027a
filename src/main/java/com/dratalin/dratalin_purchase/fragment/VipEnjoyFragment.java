/*
 * Shows VIP goods by category in two lists. initData builds both lists and then requests the
 * categories; when they arrive, the goods of the first category are requested. Tapping a tab marks
 * it selected and requests that category's goods. Tapping a goods row opens GoodsDetailActivity
 * for that goods. Each goods load refills goodsList, the list goodsAdapter was built on, under a
 * loading indicator.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.adapter.FoundLevelAdapter;
import com.dratalin.dratalin_purchase.adapter.VipGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.OnLevelEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员尊享: the VIP goods categories as a row of tabs and the VIP goods of the selected one.
 */
public class VipEnjoyFragment extends XBaseFragment<IPresent> {

    @BindView(R.id.recycler_view_tab)
    RecyclerView recyclerViewTab;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<OnLevelEntity> tabList;
    private FoundLevelAdapter tabAdapter;
    private List<GoodsDetailBean> goodsList;
    private VipGoodsAdapter goodsAdapter;
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_enjoy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingView = new LoadingView(mActivity);

        tabList = new ArrayList<>();
        // Horizontal orientation lays the categories out as one scrolling row of tabs.
        recyclerViewTab.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new FoundLevelAdapter(tabList);
        recyclerViewTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.selectedIndex(position);
            // The category id is read from tabList, so tabList must hold the categories in the
            // same order as the tabs.
            getVipGoods(tabList.get(position).getCategory_id());
        });

        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsAdapter = new VipGoodsAdapter(goodsList);
        // While goodsList is empty this view takes the list's place, for example when the category
        // request returned nothing.
        goodsAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_custom_empty, null, false));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            // The goods id travels under the extra key "id".
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        });

        // Runs last because its success handler adds tabs and loads goods, which needs both
        // adapters to exist already.
        getVipTab();
    }

    /**
     * The first category's goods load as soon as the categories arrive.
     */
    private void getVipTab() {
        HttpClient.getInstance().getObservable(Api.getApiService().getVipTab())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<OnLevelEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<OnLevelEntity> data) {
                        // With no categories, no tab is added and no goods request is made, so the
                        // goods list stays on its empty view.
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        tabAdapter.addData(data);
                        getVipGoods(data.get(0).getCategory_id());
                    }
                });
    }

    private void getVipGoods(String cateId) {
        // Each goods request shows the indicator; both onSuccess and onFail dismiss it.
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getVipGoods(cateId))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<GoodsDetailBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<GoodsDetailBean> data) {
                        loadingView.dismiss();
                        // Clearing first replaces the previous category's goods instead of
                        // appending to them; null data leaves the list empty.
                        goodsList.clear();
                        if (data != null) {
                            goodsList.addAll(data);
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        loadingView.dismiss();
                        // After the indicator is gone, the base callback's own failure handling
                        // still runs.
                        super.onFail(msg, code);
                    }
                });
    }

    @Override
    public IPresent newP() {
        // No presenter is used: the fragment issues both requests itself.
        return null;
    }
}
