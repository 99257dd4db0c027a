/*
 * Abstract base for single-list screens backed by a RecyclerView, with optional pull-to-refresh,
 * load-more and an error view. initData finds the views, builds a BaseAdapter that hands row
 * binding to onBindData, and fires the first request. Subclasses implement requestData and report
 * back through onSuccessProcessData or onFailProcessData. currentPage is the shared paging cursor:
 * refresh resets it to 1, and each full page of results advances it. setLoadMore, setEmptyViewId
 * and getAdapter rely on the adapter made in initData, so they must be called after it.
 */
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
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.BaseAdapter;
import com.dratalin.dratalin_purchase.utils.SwipeRefreshUtil;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表基类
 * 采用BaseAdapter
 * 使用泛型数据类型T(Presenter)
 * 使用泛型数据类型E(数据bean)
 */
public abstract class XBaseListActivity<E, T extends IPresent> extends XBaseActivity<T> {
    protected RecyclerView rvList;
    private SwipeRefreshLayout refreshLayout;
    private BaseAdapter mBaseAdapter;  //RecyclerView适配器
    protected List<E> mDatas;         //列表数据
    /**
     * Page to request next; the first page is 1, and it advances only after a page returns at
     * least ten items.
     */
    protected int currentPage = 1;    //列表加载第几页
    protected LoadingView dialog;
    private CustomErrorView errorView;  //自定义错误view

    /**
     * 列表控件Id
     * @return
     */
    @IdRes
    protected abstract int getRecyclerViewID();

    /**
     * 下拉刷新控件id
     * @return
     */
    @IdRes
    protected abstract int getRefreshLayoutID();

    /**
     * 错误页面
     * @return
     */
    @IdRes
    protected abstract int getErrorViewID();

    /**
     * 列表item布局ID
     * @return
     */
    @LayoutRes
    protected abstract int getItemLayoutId();



    @Override
    public void initData(Bundle savedInstanceState) {
        // The refresh layout and error view ids may resolve to null; both are null-checked below,
        // while the RecyclerView must exist.
        rvList = findViewById(getRecyclerViewID());
        refreshLayout = findViewById(getRefreshLayoutID());
        errorView = findViewById(getErrorViewID());

        mDatas = new ArrayList<>();
        dialog = new LoadingView(mActivity);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));

        // Anonymous adapter that forwards binding to the activity's abstract onBindData, so
        // subclasses never write an adapter.
        mBaseAdapter = new BaseAdapter<E,RecyclerView.ViewHolder>(getItemLayoutId(), mDatas) {
            @Override
            public void onBindData(BaseViewHolder helper, E item) {

                XBaseListActivity.this.onBindData(helper,item);
            }
        };
        rvList.setAdapter(mBaseAdapter);
        // The default empty view is attached under the RecyclerView's parent and is shown when the
        // data list is empty.
        mBaseAdapter.setEmptyView(R.layout.view_custom_empty,(ViewGroup)rvList.getParent());
        // The first load shows the loading dialog, and it runs before the refresh and retry
        // listeners are attached.
        requestList(true);

        if (refreshLayout != null){
            SwipeRefreshUtil.setListen(refreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh resets to page 1 without the dialog, since the refresh
                    // spinner already shows progress; the old data is cleared only when the new
                    // page arrives.
                    currentPage = 1;
                    requestList(false);
                }
            });
        }

        if (errorView != null){
            errorView.setBtnClickListener(new CustomErrorView.BtnClickListener() {
                @Override
                public void btnClick() {
                    // Retry hides the error view and reloads with the dialog, keeping the current
                    // page value.
                    errorView.setVisibility(View.GONE);
                    requestList(true);
                }
            });
        }

    }

    /**
     * 绑定数据
     * @param helper
     * @param item
     */
    protected abstract void onBindData(BaseViewHolder helper, E item);

    /**
     * 设置RecyclerView 的LayoutManager
     * @param layoutManager
     */
    protected void setLayoutManager(GridLayoutManager layoutManager){
        rvList.setLayoutManager(layoutManager);
    }

    /**
     * 获取BaseAdapter
     * @return
     */
    protected BaseAdapter getAdapter(){
        return mBaseAdapter;
    }

    /**
     * 设置是否加载更多
     * @param isLoadMore
     */
    protected void setLoadMore(boolean isLoadMore){
        // Passing false does nothing, so load-more stays off unless a subclass turns it on.
        if (isLoadMore){
            mBaseAdapter.setOnLoadMoreListener(()->{
                requestList(false);
            },rvList);
        }
    }

    /**
     * 设置空布局
     * @param layoutId
     */
    protected void setEmptyViewId(@LayoutRes int layoutId){
        mBaseAdapter.setEmptyView(getLayoutInflater().inflate(layoutId,null,false));
    }

    /**
     * 请求数据包括下拉刷新、加载更多
     */
    protected abstract void requestData();

    /**
     * 列表刷新调用方式(自定义)
     */
    protected void requestList(boolean isShowLoading){
        // Callers choose the dialog; refresh and load-more pass false, while the first load and
        // retry pass true.
        if (isShowLoading){
            dialog.show();
        }
        requestData();
    }

    /**
     * 网络请求失败处理方式
     */
    protected void onFailProcessData(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        //去除加载框或者其他处理
        dialog.dismiss();
        //关闭刷新状态或者加载更多状态
        if (currentPage == 1) {
            // On page 1 the failure is shown as the error view when one exists, or otherwise as a
            // toast.
            if (errorView != null){
                errorView.setVisibility(View.VISIBLE);
            }else {
                ToastUtils.show(message);
            }
        } else {
            // Later pages keep the rows already loaded and mark load-more as failed so the user
            // can try again.
            mBaseAdapter.loadMoreFail();
            ToastUtils.show(message);
        }
    }

    /**
     * 网络请求成功处理方式
     * @param list
     */
    protected void onSuccessProcessData(List<E> list){
        dialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A null result only stops the dialog and spinner; the data and page number are left as
        // they were.
        if (list == null) {
            return;
        }
        // Page 1 replaces the list and later pages append, so a refresh does not duplicate rows.
        if (currentPage == 1) {
            mDatas.clear();
        }
        mBaseAdapter.addData(list);
        // Ten is the assumed page size. For example, a first page of ten items moves currentPage
        // to 2, while a page of seven ends load-more and leaves the page unchanged.
        if (list.size() < 10) {
            mBaseAdapter.loadMoreEnd();
        } else {
            mBaseAdapter.loadMoreComplete();
            currentPage++;
        }

    }



    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so it does not outlive its
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        ToastUtils.cancel();
    }
}
