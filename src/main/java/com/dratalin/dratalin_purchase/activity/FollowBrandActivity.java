/*
 * Shows a paged list of the brands the user follows. Each row shows the brand's logo, name and
 * follower count, plus a small three-column grid of at most three of its top goods. requestData
 * fetches pages of 10 by currentPage, bound to the activity lifecycle, and passes the result list
 * to onSuccessProcessData or the error message to onFailProcessData. Tapping a goods cell opens
 * GoodsDetailActivity. Tapping the brand line opens BrandDetailActivity with the brand id.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SubBrandGoodsAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.entity.FollowBrandEntity;
import com.dratalin.dratalin_purchase.entity.FollowBrandListEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FollowBrandActivity extends XBaseListActivity<FollowBrandEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("关注品牌");
        super.initData(savedInstanceState);
        // Load-more passes false so the next page is added to the rows already shown.
        getAdapter().setOnLoadMoreListener(()->requestList(false), rvList);
        // Rows are separated by a coloured divider of size 10.
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10.0f));
    }

    @Override
    protected void requestData() {
        // Requests page currentPage with 10 brands per page.
        Observable responseObservable =
                HttpClient.getInstance().getObservable(Api.getApiService().getFollowBrand(currentPage, 10));
        // compose(bindToLifecycle()) stops delivering results once the activity's lifecycle ends,
        // so callbacks do not reach a finished screen.
        HttpClient.getInstance().getObservable(responseObservable.compose(bindToLifecycle())).subscribe(new RxMyCallBack<FollowBrandListEntity>(mActivity) {
            @Override
            protected void onSuccess(FollowBrandListEntity result) {
                // Data is handed on only when the result, the brand list and its inner result are
                // all non-null. Otherwise neither processing method is called.
                if (result != null && result.getBrandList() != null && result.getBrandList().getResult() != null)
                    onSuccessProcessData(result.getBrandList().getResult());
            }

            @Override
            public void onFail(String message, int code) {
                onFailProcessData(message);
            }
        });
    }

    @Override
    protected void onBindData(BaseViewHolder helper, FollowBrandEntity item) {
        SuperTextView stvBrand = helper.getView(R.id.stv_brand);
        ImageLoaderUtils.loadImage(mActivity, item.getLogo(), stvBrand.getLeftIconIV());
        stvBrand.setLeftString(item.getName());
        stvBrand.setLeftBottomString(item.getFocus_count() + "人关注");
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Each bind gives the row's nested grid a new three-column layout and a new adapter, so a
        // recycled row shows only the current brand.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        List<GoodsDetailBean> goodsList = new ArrayList<>();
        // The goods are capped at three. With 5 top goods, subList(0, 3) shows the first three.
        // With 2, both are shown. With null, the empty list is kept.
        if (item.getTopGoods() != null)
            if (item.getTopGoods().size() <= 3)
                goodsList = item.getTopGoods();
            else
                goodsList = item.getTopGoods().subList(0, 3);
        SubBrandGoodsAdapter adapter = new SubBrandGoodsAdapter(goodsList);
        recyclerView.setAdapter(adapter);
        // goodsList is reassigned above, so the lambda takes this unchanged copy of the reference
        // instead.
        List<GoodsDetailBean> shownGoods = goodsList;
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", shownGoods.get(position).getGoods_id());
            startActivity(intent);
        });
        // Tapping anywhere on the brand line opens the brand detail, with the numeric brand id
        // passed as a String extra.
        stvBrand.setOnSuperTextViewClickListener(superTextView -> {
            Intent intent = new Intent(mActivity, BrandDetailActivity.class);
            intent.putExtra("id", String.valueOf(item.getBrand_id()));
            startActivity(intent);
        });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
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
        return R.layout.item_follow_brand;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_brand;
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
