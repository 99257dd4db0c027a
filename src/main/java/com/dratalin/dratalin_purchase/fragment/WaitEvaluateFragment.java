/*
 * Shows a paged list of orders that still await evaluation, relying on XBaseListFragment for the
 * adapter, paging and list state. requestData fetches page currentPage with ten rows per page and
 * hands the order results to onSuccessProcessData, or the error text to onFailProcessData. Each
 * row builds its own nested product list and two buttons, one opening the order detail and one
 * opening the comment screen. The fragment registers on the event bus in initData and unregisters
 * in onDestroy; an UpdateEvaluationEvent between those calls resets paging to page 1 and reloads.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.OrderDetailActivity;
import com.dratalin.dratalin_purchase.activity.WaitingCommentActivity;
import com.dratalin.dratalin_purchase.adapter.ApplyAfterDetailGoodsAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListFragment;
import com.dratalin.dratalin_purchase.entity.EvaluateModel;
import com.dratalin.dratalin_purchase.entity.OrderItemEntity;
import com.dratalin.dratalin_purchase.event.UpdateEvaluationEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 待评价
 */
public class WaitEvaluateFragment extends XBaseListFragment<OrderItemEntity, IPresent> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration makes the Event method below receive UpdateEvaluationEvent; it is paired
        // with register(this, false) in onDestroy.
        EventBusHelper.register(this, true);
        super.initData(savedInstanceState);
        // Scrolling to the end of the list triggers the next page through requestList(false).
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
    }

    @Override
    protected void requestData() {
        // Asks the server for page currentPage with a fixed page size of 10.
        Observable observable = HttpClient.getInstance().getObservable(Api.getApiService().getWaitEvaluateList(currentPage, 10));

        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<EvaluateModel>(mActivity) {
                    @Override
                    protected void onSuccess(EvaluateModel model) {
                        // Only the result list inside orderList is passed on to the base class for
                        // display.
                        onSuccessProcessData(model.getOrderList().getResult());
                    }

                    @Override
                    public void onFail(String errorStr, int failType) {
                        onFailProcessData(errorStr);
                    }
                });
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
        // The list view is looked up by this id in the fragment layout.
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_wait_evaluate;
    }

    @Override
    protected void onBindData(BaseViewHolder helper, OrderItemEntity data) {
        // A new layout manager and products adapter are created on every bind, so a recycled row
        // always shows the products of the order it is bound to.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        TextView tvLookOrder = helper.getView(R.id.tv_look_order);
        TextView tvPublish = helper.getView(R.id.tv_publish);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new ApplyAfterDetailGoodsAdapter(data.getProductList()));

        tvLookOrder.setOnClickListener(view1 -> {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            // The order detail screen receives the order sn under the "id" extra key.
            intent.putExtra("id", data.getSn());
            startActivity(intent);
        });

        tvPublish.setOnClickListener(view1 -> {
            Intent intent = new Intent(mActivity, WaitingCommentActivity.class);
            // The whole order object is passed as an extra, which requires OrderItemEntity to be
            // Serializable or Parcelable for putExtra to accept it.
            intent.putExtra("entity", data);
            startActivity(intent);
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateEvaluationEvent event) {
        // Paging restarts from the first page before reloading, e.g. after viewing page 3 the list
        // is fetched again from page 1.
        currentPage = 1;
        requestList(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.register(this, false);
    }

    @Override
    public IPresent newP() {
        return null;
    }


}
