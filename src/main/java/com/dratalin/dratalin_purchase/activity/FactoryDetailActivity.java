/*
 * Shows one factory's banner, logo, name, goods count, optional description and a two-column grid
 * of its hot goods. initData reads the factory id from the intent, sets up the grid and shows a
 * loading view, then asks FactoryDetailPresenter for the details. The success callback fills every
 * view and replaces the goods list. Both the success and failure callbacks hide the loading view.
 * Tapping a goods cell opens GoodsDetailActivity with that goods id.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.FactoryDetailGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.FactoryDetailEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.FactoryDetailPresenter;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class FactoryDetailActivity extends XBaseActivity<FactoryDetailPresenter> {


    @BindView(R.id.iv_factory_banner)
    ImageView ivFactoryBanner;
    @BindView(R.id.stv_factory_info)
    SuperTextView stvFactoryInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expand_text_view)
    ExpandTextView expandTextView;
    private String id;
    private List<GoodsDetailBean> goodsList;
    private FactoryDetailGoodsAdapter goodsAdapter;
    private LoadingView loadingView;

    @Override
    public FactoryDetailPresenter newP() {
        return new FactoryDetailPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id is passed to the presenter as is. It is null if the launching intent did not
        // include it.
        id = getIntent().getStringExtra("id");
        loadingView = new LoadingView(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsList = new ArrayList<>();
        goodsAdapter = new FactoryDetailGoodsAdapter(goodsList);
        recyclerView.setAdapter(goodsAdapter);
        // The loading view is shown before the request starts. Each callback below dismisses it.
        loadingView.show();
        getFactoryInfo();
        // The tapped goods is read from goodsList by position, so goodsList must stay the list the
        // adapter displays.
        goodsAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        });
    }

    /**
     * 获取工厂详情数据
     */
    private void getFactoryInfo() {
        getP().getFactoryInfo(id, new RxMyCallBack<FactoryDetailEntity>(mActivity) {
            @Override
            protected void onSuccess(FactoryDetailEntity result) {
                loadingView.dismiss();
                tvTitle.setText(result.getFactory_name());
                ImageLoaderUtils.loadImage(mActivity, result.getCover_imgs(), ivFactoryBanner);
                ImageLoaderUtils.loadImage(mActivity, result.getFactory_logo(), stvFactoryInfo.getLeftIconIV());
                stvFactoryInfo.setLeftString(result.getFactory_name());
                // The count goes between two fixed text parts; for example, a goods_num of 12
                // gives the prefix, then 12, then the suffix.
                stvFactoryInfo.setLeftBottomString("在售商品" + result.getGoods_num() + "种");
                // The description is treated as HTML. When it is null or empty, the view is hidden
                // so no blank area is left.
                if (!TextUtils.isEmpty(result.getFactory_brief())) {
                    expandTextView.setVisibility(View.VISIBLE);
                    expandTextView.setText(Html.fromHtml(result.getFactory_brief()));
                } else
                    expandTextView.setVisibility(View.GONE);
                // The list is cleared before adding, so a repeated load replaces the old goods
                // instead of adding to them.
                goodsList.clear();
                goodsAdapter.addData(result.getHot_goods());
            }

            @Override
            public void onFail(String message, int code) {
                // The shared failure handling runs first, then the loading view is dismissed so
                // the screen does not stay blocked.
                super.onFail(message, code);
                loadingView.dismiss();
            }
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
    public int getLayoutId() {
        return R.layout.activity_factory_detail;
    }
}
