/*
 * Shows one brand's page from the "id" intent extra: the header, a follow button, and the brand's
 * goods in a grid. initData shows the loading view and starts getBrandInfo. Its success fills the
 * header, checks follow state only when a refresh token is stored, and then starts getBrandGoods.
 * Loading ends when getBrandGoods finishes or when any request in that chain fails. The right-hand
 * text of stvBrandInfo is the only record of follow state. Follow and unfollow change that text,
 * then rerun getBrandInfo so the follower count refreshes.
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

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.BrandDetailGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.BrandDetailEntity;
import com.dratalin.dratalin_purchase.entity.BrandDetailGoodsEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.BrandDetailPresenter;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailActivity extends XBaseActivity<BrandDetailPresenter> {

    @BindView(R.id.iv_brand_banner)
    ImageView ivBrandBanner;
    @BindView(R.id.stv_brand_info)
    SuperTextView stvBrandInfo;
    @BindView(R.id.stv_material)
    SuperTextView stvMaterial;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expand_text_view)
    ExpandTextView expandTextView;

    /**
     * Brand id from the launching intent, which is null if the extra is absent; it is passed to
     * every presenter call and forwarded to MaterialCenterActivity.
     */
    private String id;
    /**
     * The list given to the adapter at construction; item clicks read goods ids from it by
     * position.
     */
    private List<BrandDetailGoodsEntity> goodsList;
    private BrandDetailGoodsAdapter goodsAdapter;
    /**
     * Shown before the first load and before follow or unfollow; dismissed only by a failure
     * callback or by getBrandGoods succeeding.
     */
    private LoadingView loadingView;

    @Override
    public BrandDetailPresenter newP() {
        return new BrandDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        loadingView = new LoadingView(mActivity);
        // Goods are laid out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        goodsList = new ArrayList<>();
        goodsAdapter = new BrandDetailGoodsAdapter(goodsList);
        recyclerView.setAdapter(goodsAdapter);
        loadingView.show();
        getBrandInfo();
        initListen();

    }

    private void initListen() {
        // The label itself decides the action: "已关注" (followed) unfollows, and "+关注" follows or
        // sends the user to log in. Any other text, such as before a label has been set, makes the
        // click do nothing.
        stvBrandInfo.setRightTvClickListener(() -> {
            if (TextUtils.equals(stvBrandInfo.getRightString(), "已关注")) {
                cancelFocusBrand();
            } else if (TextUtils.equals(stvBrandInfo.getRightString(), "+关注")) {
                // An empty refreshToken in the "private_key" store is treated as not logged in.
                String token = SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    focusBrand();
                }
            }
        });
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            // The position indexes goodsList, so the adapter must keep showing that list.
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        });
    }

    private void focusBrand() {
        loadingView.show();
        // On success the label flips at once and getBrandInfo reruns; the loading view stays up
        // until that chain reaches getBrandGoods.
        getP().focusBrand(id, new RxMyCallBack<JSONObject>(mActivity) {
            @Override
            protected void onSuccess(JSONObject t) {
                stvBrandInfo.setRightString("已关注");
                getBrandInfo();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                super.onFail(errorMsg, errorCode);
                // On failure the refresh chain never starts, so the loading view must be dismissed
                // here.
                loadingView.dismiss();
            }
        });
    }

    private void cancelFocusBrand() {
        loadingView.show();
        getP().cancelFocusBrand(id, new RxMyCallBack<JSONObject>(mActivity) {
            @Override
            protected void onSuccess(JSONObject t) {
                stvBrandInfo.setRightString("+关注");
                getBrandInfo();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                super.onFail(errorMsg, errorCode);
                loadingView.dismiss();
            }
        });
    }

    /**
     * Success does not dismiss the loading view, because getBrandGoods takes over that job.
     */
    private void getBrandInfo() {
        getP().getGoodsBrand(id, new RxMyCallBack<BrandDetailEntity>(mActivity) {
            @Override
            protected void onSuccess(BrandDetailEntity t) {
                BrandDetailEntity brandDetailEntity = t;
                tvTitle.setText(brandDetailEntity.getBrand().getName());
                ImageLoaderUtils.loadImage(mActivity, brandDetailEntity.getBrand().getCover_imgs(), ivBrandBanner);
                ImageLoaderUtils.loadImage(mActivity, brandDetailEntity.getBrand().getLogo(), stvBrandInfo.getLeftIconIV());
                stvBrandInfo.setLeftString(t.getBrand().getName());
                // For example, a focus count of 12 gives "12人关注".
                stvBrandInfo.setLeftBottomString(brandDetailEntity.getBrand().getFocus_count() + "人关注");
                // TextUtils.isEmpty also covers a null brief, so the view is hidden in both cases
                // and the brief is otherwise rendered as HTML.
                if (!TextUtils.isEmpty(brandDetailEntity.getBrand().getBrief())) {
                    expandTextView.setVisibility(View.VISIBLE);
                    expandTextView.setText(Html.fromHtml(brandDetailEntity.getBrand().getBrief()));
                } else {
                    expandTextView.setVisibility(View.GONE);
                }
                String token = SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "");
                // Logged-out users get "+关注" without a request. Otherwise checkIsFocused runs
                // asynchronously, alongside the goods request below.
                if (TextUtils.isEmpty(token)) {
                    stvBrandInfo.setRightString("+关注");
                } else {
                    checkIsFocused();
                }
                getBrandGoods();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                super.onFail(errorMsg, errorCode);
                loadingView.dismiss();
            }
        });
    }

    private void checkIsFocused() {
        // There is no onFail override here, so a failure gets only the base callback's handling
        // and leaves the label as it was.
        getP().checkIsFocused(id, new RxMyCallBack<JSONObject>(mActivity) {
            @Override
            protected void onSuccess(JSONObject isFocused) {
                // A null body leaves the label unchanged.
                if (isFocused == null) return;
                if (isFocused.getBoolean("isFocused")) {
                    stvBrandInfo.setRightString("已关注");
                } else {
                    stvBrandInfo.setRightString("+关注");
                }
            }
        });
    }

    private void getBrandGoods() {
        getP().getBrandGoods(id, new RxMyCallBack<List<BrandDetailGoodsEntity>>(mActivity) {
            @Override
            protected void onSuccess(List<BrandDetailGoodsEntity> t) {
                // This ends the loading chain. goodsList is cleared before addData hands over the
                // new goods; follow and unfollow rerun this fetch through getBrandInfo.
                loadingView.dismiss();
                goodsList.clear();
                goodsAdapter.addData(t);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                super.onFail(errorMsg, errorCode);
                loadingView.dismiss();
            }
        });
    }

    /**
     * The back arrow closes the page, and the material row opens MaterialCenterActivity with this
     * brand id and sourceType 2.
     */
    @OnClick({R.id.iv_left, R.id.stv_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_material:
                Intent intent = new Intent(mActivity, MaterialCenterActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("sourceType", 2);
                startActivity(intent);
                break;
        }
    }
}
