/*
 * Shows one full-refund campaign and its goods. initData first fetches the campaign info and
 * stores its id and title, and only then hands over to the paged-list base class; getRequestMethod
 * sends that id with each page request. Each page asks for ten goods at currentPage, and tapping a
 * row opens GoodsDetailActivity with that row's goods id. The info request is bound to the
 * activity lifecycle, and when its body is null the list is never started.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.FullReturnGoodsEntity;
import com.dratalin.dratalin_purchase.entity.FullReturnInfoEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 全返内购: the current full-refund activity and its goods, ten a page. The goods list can only
 * be asked for once the activity's id is known, so it starts after the info has loaded.
 */
public class FullReturnActivity extends XBasePageListActivity<FullReturnGoodsEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;

    /**
     * Null until the info request succeeds. Every page request reads it, so no list request may
     * run before it is set.
     */
    private String fullRefundId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_return;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("全返内购");
        // "t" is the current time, so no cache answers for the server.
        HttpClient.getInstance().getObservable(Api.getApiService().getFullReturnInfo(System.currentTimeMillis()))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<FullReturnInfoEntity>(mActivity) {
                    @Override
                    protected void onSuccess(FullReturnInfoEntity info) {
                        // A null body leaves the title blank and the list unstarted, because no id
                        // is available for the goods requests.
                        if (info == null) {
                            return;
                        }
                        fullRefundId = info.getFull_refund_id();
                        tvActivityTitle.setText(info.getTitle());
                        // The qualified super call reaches the base class's initData from inside
                        // the callback. It runs only after fullRefundId is set, so the first page
                        // request already carries the id.
                        FullReturnActivity.super.initData(savedInstanceState);
                        // Load-more fetches each following page through requestList(false), with
                        // the same stored id.
                        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
                        getAdapter().setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                            // The row's position indexes mDatas to pick the goods whose id is sent
                            // under the key "id".
                            intent.putExtra("id", mDatas.get(position).getGoods_id());
                            startActivity(intent);
                        });
                    }
                });
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<FullReturnGoodsEntity>>>> getRequestMethod() {
        // The page size is fixed at ten and currentPage picks the page; for example, currentPage 3
        // asks for goods 21 to 30.
        return HttpClient.getInstance().getObservable(Api.getApiService().getFullReturnGoodsList(fullRefundId, currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, FullReturnGoodsEntity item) {
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivGoodsLogo);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_price, Constant.CHINA_SYMBOL + item.getPrice());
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
        return R.layout.item_full_return_goods;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * iv_left is the only click target on this screen, so the view is not checked before closing.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
