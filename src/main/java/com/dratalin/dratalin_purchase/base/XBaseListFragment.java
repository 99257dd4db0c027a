package com.dratalin.dratalin_purchase.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.BaseAdapter;
import com.dratalin.dratalin_purchase.utils.SwipeRefreshUtil;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Fragment基类
 * The fragment counterpart of XBaseListActivity: a RecyclerView over BaseAdapter, optional
 * pull-to-refresh and error view, and pages of 10 starting at 1.
 * 使用泛型数据类型T(Presenter)
 * 使用泛型数据类型E(数据bean)
 */
public abstract class XBaseListFragment<E, T extends IPresent> extends XBaseFragment<T> {
    protected RecyclerView rvList;
    private SwipeRefreshLayout refreshLayout;
    private BaseAdapter mBaseAdapter;  //RecyclerView适配器
    protected List<E> mDatas;         //列表数据
    /**
     * Pages start at 1. Only a full page of 10 items advances it; subclasses reset it to 1 before
     * reloading from the top.
     */
    protected int currentPage = 1;    //列表加载第几页
    protected LoadingView dialog;
    private CustomErrorView errorView;  //自定义错误view

    /**
     * 列表控件Id
     */
    @IdRes
    protected abstract int getRecyclerViewID();

    /**
     * 下拉刷新控件id, or 0 for none
     */
    @IdRes
    protected abstract int getRefreshLayoutID();

    /**
     * 错误页面id, or 0 for none
     */
    @IdRes
    protected abstract int getErrorViewID();

    /**
     * 列表item布局ID
     */
    @LayoutRes
    protected abstract int getItemLayoutId();

    /**
     * Runs once the fragment's view exists (XBaseFragment calls it from onViewCreated), so the
     * views are looked up in getView().
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        View root = getView();
        rvList = root.findViewById(getRecyclerViewID());
        refreshLayout = root.findViewById(getRefreshLayoutID());
        errorView = root.findViewById(getErrorViewID());

        // The adapter is built on this same list object, so clearing it on page 1 also empties the
        // adapter's rows.
        mDatas = new ArrayList<>();
        dialog = new LoadingView(mActivity);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));

        mBaseAdapter = new BaseAdapter<E, RecyclerView.ViewHolder>(getItemLayoutId(), mDatas) {
            @Override
            public void onBindData(BaseViewHolder helper, E item) {
                XBaseListFragment.this.onBindData(helper, item);
            }
        };
        rvList.setAdapter(mBaseAdapter);
        mBaseAdapter.setEmptyView(R.layout.view_custom_empty, (ViewGroup) rvList.getParent());
        // Only the first load and the error retry show the dialog.
        requestList(true);

        if (refreshLayout != null) {
            SwipeRefreshUtil.setListen(refreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    currentPage = 1;
                    requestList(false);
                }
            });
        }

        if (errorView != null) {
            errorView.setBtnClickListener(new CustomErrorView.BtnClickListener() {
                @Override
                public void btnClick() {
                    errorView.setVisibility(View.GONE);
                    requestList(true);
                }
            });
        }
    }

    /**
     * 绑定数据
     */
    protected abstract void onBindData(BaseViewHolder helper, E item);

    /**
     * 设置RecyclerView 的LayoutManager
     */
    protected void setLayoutManager(GridLayoutManager layoutManager) {
        rvList.setLayoutManager(layoutManager);
    }

    /**
     * 获取BaseAdapter
     */
    protected BaseAdapter getAdapter() {
        return mBaseAdapter;
    }

    /**
     * 请求数据包括下拉刷新、加载更多
     */
    protected abstract void requestData();

    /**
     * 列表刷新调用方式
     */
    protected void requestList(boolean isShowLoading) {
        if (isShowLoading) {
            dialog.show();
        }
        requestData();
    }

    /**
     * 网络请求失败处理方式: on page 1 the error view (or a toast), on later pages a failed
     * load-more footer that retries the same page.
     */
    protected void onFailProcessData(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        dialog.dismiss();
        if (currentPage == 1) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(message);
            }
        } else {
            mBaseAdapter.loadMoreFail();
            ToastUtils.show(message);
        }
    }

    /**
     * 网络请求成功处理方式: page 1 replaces the rows, later pages append. Fewer than 10 items ends
     * loading; a full page moves currentPage on.
     */
    protected void onSuccessProcessData(List<E> list) {
        dialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (list == null) {
            return;
        }
        if (currentPage == 1) {
            mDatas.clear();
        }
        mBaseAdapter.addData(list);
        if (list.size() < 10) {
            mBaseAdapter.loadMoreEnd();
        } else {
            mBaseAdapter.loadMoreComplete();
            currentPage++;
        }
    }
}
