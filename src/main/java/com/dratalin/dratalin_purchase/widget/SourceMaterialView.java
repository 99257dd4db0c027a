/*
 * Fragment that lists paged materials under a horizontal row of category tabs loaded from the
 * server. Two toggles switch sourceType between goods (1) and marketing (3) material. currentPage,
 * sourceType and categoryId are shared state read by getMateriaData. Every trigger except
 * load-more resets currentPage to 1 first, so the new first page replaces the list, while
 * load-more reuses the state left by the last full page. initData must build both adapters before
 * getOneLevelData runs, because its callback adds tabs to one adapter and then starts the first
 * material load.
 */
package com.dratalin.dratalin_purchase.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.FoundLevelAdapter;
import com.dratalin.dratalin_purchase.adapter.MateriaAdapter;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.MateriaEntity;
import com.dratalin.dratalin_purchase.entity.OnLevelEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.MyImageWatcher;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述        素材库组件
 */
public class SourceMaterialView extends XBaseFragment {

    @BindView(R.id.tv_goods_material)
    TextView tvGoodsMaterial;
    @BindView(R.id.tv_sale_material)
    TextView tvSaleMaterial;
    @BindView(R.id.recycler_view_tab)
    RecyclerView RecyclerViewTab;
    @BindView(R.id.recycler_view_material)
    RecyclerView recyclerViewMaterial;
    @BindView(R.id.iv_shop_banner)
    ImageView ivShopBanner;

    private LoadingView loadingView;
    private List<OnLevelEntity> onLevelList;
    private FoundLevelAdapter oneLevelAdapter;
    private List<MateriaEntity> materiaList;
    private MateriaAdapter materiaAdapter;
    /**
     * Page number of the next request. It goes back to 1 on a tab or toggle click and advances
     * only after a full page arrives.
     */
    private int currentPage = 1;
    private int sourceType = 1;    // 1为商品素材，3为营销素材
    /**
     * Category filter sent with each material request; the toggles reset it to an empty string.
     */
    private String categoryId = "";
    private ImageWatcherHelper iwHelper;

    @Override
    public Object newP() {
        // No presenter is used; this fragment issues its requests directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_source_material;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        loadingView = new LoadingView(mActivity);

        // 一级分类数据
        onLevelList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        RecyclerViewTab.setLayoutManager(layoutManager);
        oneLevelAdapter = new FoundLevelAdapter(onLevelList);
        RecyclerViewTab.setAdapter(oneLevelAdapter);

        // 素材库数据
        materiaList = new ArrayList<>();
        recyclerViewMaterial.setLayoutManager(new LinearLayoutManager(mActivity));
        materiaAdapter = new MateriaAdapter(materiaList);
        // One image viewer helper is created here and handed to the material adapter for its
        // items.
        iwHelper = ImageWatcherHelper.with(mActivity, new MyImageWatcher());
        materiaAdapter.setIvHelper(iwHelper);
        recyclerViewMaterial.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10f));
        // The empty view appears while materiaList has no items, for example before the first
        // response or after an empty first page.
        materiaAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_custom_empty, null, false));
        recyclerViewMaterial.setAdapter(materiaAdapter);

        // The material list is not requested here; it is first loaded from the success callback of
        // this tab request.
        getOneLevelData();

        initListen();
    }

    private void initListen() {
        // 一级菜单点击
        oneLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
            oneLevelAdapter.selectedIndex(position);
            sourceType = 1;
            currentPage = 1;
            // The position indexes onLevelList, the list given to the adapter, so index 0 is the
            // 全部 entry added in getOneLevelData.
            categoryId = onLevelList.get(position).getCategory_id();
            loadingView.show();
            getMateriaData();
        });
        // 素材库加载更多
        materiaAdapter.setOnLoadMoreListener(this::getMateriaData, recyclerViewMaterial);
    }

    /**
     * 获取一级分类
     */
    private void getOneLevelData(){
        HttpClient.getInstance().getObservable(Api.getApiService().getOneLevel())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<OnLevelEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<OnLevelEntity> data) {
                        // Tabs without a category id are dropped before they are shown.
                        List<OnLevelEntity> list = new ArrayList<>();
                        for (OnLevelEntity item : data) {
                            if (!TextUtils.isEmpty(item.getCategory_id()))
                                list.add(item);
                        }
                        // The 全部 entry is added first so it sits at index 0, which the goods
                        // toggle selects.
                        oneLevelAdapter.addData(new OnLevelEntity("全部"));
                        oneLevelAdapter.addData(list);
                        // The first load uses the initial state: page 1, type 1, empty category.
                        getMateriaData();
                    }
                    @Override
                    public void onFail(String msg, int code) {
                        // On failure no material request is made, so the list stays empty until a
                        // tab or toggle is clicked.
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 获取素材库数据
     */
    private void getMateriaData() {
        JSONObject param = new JSONObject();
        param.put("pageNo", currentPage);
        // The page size must match the size check in onSuccess, which treats a shorter page as the
        // last one.
        param.put("pageSize", 10);
        param.put("sourceType", sourceType);
        // Null is sent as an empty string, so the request always carries the key.
        param.put("categoryId", categoryId == null ? "" : categoryId);
        HttpClient.getInstance().getObservable(Api.getApiService().getMateriaData(param)).compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<BaseListEntity<MateriaEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<MateriaEntity> data) {
                        loadingView.dismiss();
                        List<MateriaEntity> list = data.getResult();
                        // A null result leaves the list and paging state as they were.
                        if (list == null) { return; }
                        // Page 1 means a new tab or type was chosen, so the old items are cleared
                        // before the new ones are appended.
                        if (currentPage == 1) { materiaList.clear(); }
                        materiaAdapter.addData(list);
                        // With 10 items, loading completes normally and currentPage goes from 1 to
                        // 2. With 7 items, load-more is ended and the page stays the same.
                        if (list.size() < 10) {
                            materiaAdapter.loadMoreEnd();
                        } else {
                            materiaAdapter.loadMoreComplete();
                            currentPage++;
                        }
                    }
                    @Override
                    public void onFail(String msg, int code) {
                        loadingView.dismiss();
                        // currentPage is unchanged, so the next load-more call asks for the same
                        // page again.
                        materiaAdapter.loadMoreFail();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * The goods toggle shows the tab row and resets the selection to tab 0. The marketing toggle
     * hides the row and sends type 3 with no category. Both reset to page 1 and reload the list.
     */
    @OnClick({R.id.tv_goods_material, R.id.tv_sale_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_material:
                textSelected(tvGoodsMaterial); textUnselected(tvSaleMaterial);
                RecyclerViewTab.setVisibility(View.VISIBLE);
                oneLevelAdapter.selectedIndex(0);
                sourceType = 1;
                currentPage = 1;
                categoryId = "";
                loadingView.show();
                getMateriaData();
                break;
            case R.id.tv_sale_material:
                textSelected(tvSaleMaterial); textUnselected(tvGoodsMaterial);
                RecyclerViewTab.setVisibility(View.GONE);
                sourceType = 3;
                categoryId = "";
                currentPage = 1;
                loadingView.show();
                getMateriaData();
                break;
        }
    }

    private void textSelected(TextView tvSelected) {
        tvSelected.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
    }

    private void textUnselected(TextView tvUnselected) {
        tvUnselected.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
    }

}
