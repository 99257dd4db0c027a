/*
 * Shows a paged list of materials for one resource and lets the user view their pictures full
 * screen. initData reads the extras, sets up the adapter with the picture viewer and an empty
 * layout, and loads page 1. The adapter's load-more callback calls the same getMateriaData, and
 * currentPage decides which page it fetches. Back, from the toolbar or from the system, closes an
 * open picture viewer before leaving the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.MateriaAdapter;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.MateriaEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.MyImageWatcher;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材中心: the shared materials of one resource, the "id" extra, whose kind is the "sourceType"
 * extra (1 goods, 2 brand). Pages of 10 load as the list scrolls.
 */
public class MaterialCenterActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String resourceId;
    private int sourceType;
    /**
     * Next page to request, counted from 1; it advances only after a full page arrives, so a
     * failed, short or empty page leaves it in place.
     */
    private int currentPage = 1;
    private List<MateriaEntity> materiaList;
    private MateriaAdapter materiaAdapter;
    private ImageWatcherHelper iwHelper;
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("素材中心");
        resourceId = getIntent().getStringExtra("id");
        // With no sourceType extra the request uses 1.
        sourceType = getIntent().getIntExtra("sourceType", 1);
        loadingView = new LoadingView(mActivity);

        materiaList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10f));
        materiaAdapter = new MateriaAdapter(materiaList);
        // One viewer is shared with the adapter, so onBackPressed can ask it to close a viewer the
        // adapter opened.
        iwHelper = ImageWatcherHelper.with(mActivity, new MyImageWatcher());
        materiaAdapter.setIvHelper(iwHelper);
        // The empty layout is given to the adapter for the case where it holds no items.
        materiaAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_custom_empty, null, false));
        recyclerView.setAdapter(materiaAdapter);
        // Reaching the end of the list calls getMateriaData again, which fetches whatever page
        // currentPage names.
        materiaAdapter.setOnLoadMoreListener(this::getMateriaData, recyclerView);

        // The loading view is shown only for the first page, yet each response, success or
        // failure, dismisses it.
        loadingView.show();
        getMateriaData();
    }

    private void getMateriaData() {
        HttpClient.getInstance().getObservable(Api.getApiService().getSourceMaterial(resourceId, sourceType, currentPage, 10))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<BaseListEntity<MateriaEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<MateriaEntity> data) {
                        loadingView.dismiss();
                        // A null response or a null result ends paging without adding any rows.
                        List<MateriaEntity> list = data == null ? null : data.getResult();
                        if (list == null) {
                            materiaAdapter.loadMoreEnd();
                            return;
                        }
                        // With 23 materials, pages 1 and 2 bring 10 each and move currentPage to
                        // 3, and page 3 brings 3 and ends paging; if a page comes back with 0
                        // items, paging ends there too.
                        materiaAdapter.addData(list);
                        // A short page is the last one; a full page moves on to the next.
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
                        // currentPage is not advanced, so the next load asks for the same page
                        // again.
                        materiaAdapter.loadMoreFail();
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // An open picture viewer closes first.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
