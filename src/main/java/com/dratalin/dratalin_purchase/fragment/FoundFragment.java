/*
 * Shows a list of shared goods with like toggles, an embedded material panel and a shop entry
 * button. initData builds the adapter over shareGoodsList, loads the list through the presenter,
 * wires listeners and embeds the child fragment. Pull-to-refresh repeats both the load and the
 * child replace. Each request shows loadingView first and every result path dismisses it; follow
 * and cancel end by reloading the whole list. Being logged in is read as a non-empty saved refresh
 * token.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.EasyUseDetailActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MyStoreManagerActivity;
import com.dratalin.dratalin_purchase.adapter.ShareGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ShareGoodsEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.FoundPresenter;
import com.dratalin.dratalin_purchase.widget.SourceMaterialView;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends XBaseFragment<FoundPresenter> {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.recycer_view_easy_used)
    RecyclerView recyclerViewEasyUsed;
    @BindView(R.id.iv_set_up_shop)
    ImageView ivSetUpShop;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Shown before each request and dismissed in every callback path below, including the hand-off
     * from follow or cancel to the list reload.
     */
    private LoadingView loadingView;
    private ShareGoodsAdapter shareGoodsAdapter;
    /**
     * Both click listeners index this list by adapter position, so it must hold the same items, in
     * the same order, as the rows shown.
     */
    private List<ShareGoodsEntity> shareGoodsList;

    @Override
    public FoundPresenter newP() {
        return new FoundPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found_;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ivLeft.setVisibility(View.GONE);
        tvTitle.setText("好用分享");

        loadingView = new LoadingView(mActivity);

        shareGoodsList = new ArrayList<>();
        recyclerViewEasyUsed.setLayoutManager(new LinearLayoutManager(mActivity));
        shareGoodsAdapter = new ShareGoodsAdapter(shareGoodsList);
        recyclerViewEasyUsed.setAdapter(shareGoodsAdapter);

        loadingView.show();
        getShareLikeData();
        // Must run after the adapter is built, because it registers the item click listener on
        // shareGoodsAdapter.
        initListen();
        initFragment();


        // Evaluated only when initData runs; the button's click handler rechecks the token on each
        // tap.
        if (!TextUtils.isEmpty(SharedWrapper.with(mActivity, "private_key").getString("refreshToken", ""))) {//判断是否登录
            ivSetUpShop.setVisibility(View.VISIBLE);
        } else {
            ivSetUpShop.setVisibility(View.GONE);
        }

        shareGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_like_layout){
                // An ifFollow of "1" marks the item as already liked, so the tap removes the like;
                // any other value, null included, adds one.
                if (TextUtils.equals(shareGoodsList.get(position).getIfFollow(),"1")){
                    cancelDiscover(shareGoodsList.get(position).getId());
                }else {
                    followDiscover(shareGoodsList.get(position).getId());
                }
            }
        });
    }

    /**
     * On success the loading view stays up until the list reload dismisses it, so the new like
     * state comes from the server; on failure it is dismissed here after the base handling.
     */
    private void followDiscover(String shareId) {
        loadingView.show();
        getP().followDiscover(shareId, new RxMyCallBack<Void>(mActivity) {

            @Override
            protected void onSuccess(Void data) {
                getShareLikeData();
            }

            @Override
            public void onFail(String message, int code) {
                super.onFail(message, code);
                loadingView.dismiss();
            }
        });

    }

    /**
     * Same as followDiscover but removes the like, with the same loading-view hand-off.
     */
    private void cancelDiscover(String shareId) {
        loadingView.show();
        getP().cancelDiscover(shareId, new RxMyCallBack<Void>(mActivity) {

            @Override
            protected void onSuccess(Void data) {
                getShareLikeData();
            }

            @Override
            public void onFail(String message, int code) {
                super.onFail(message, code);
                loadingView.dismiss();
            }
        });
    }


    /**
     * Each call puts a new SourceMaterialView into frame_layout in place of the previous one, so a
     * refresh reloads that panel too; commitAllowingStateLoss lets the commit proceed after state
     * has been saved instead of throwing.
     */
    private void initFragment() {
        SourceMaterialView sourceMaterialFragment = new SourceMaterialView();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, sourceMaterialFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initListen() {
        shareGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity,EasyUseDetailActivity.class);
            intent.putExtra("id",shareGoodsList.get(position).getId());
            startActivity(intent);
        });
        // Pull-to-refresh is enabled only at scrollY 0; at scrollY 120 a downward drag scrolls the
        // content back up instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(
                () -> refreshLayout.setEnabled((scrollView.getScrollY() == 0)));
        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(() -> {
            loadingView.show();
            getShareLikeData();
            initFragment();
        });


        ivSetUpShop.setOnClickListener(v -> {
            // Reread on each tap so the destination follows the current login state, not the one
            // seen in initData.
            if (!TextUtils.isEmpty(SharedWrapper.with(mActivity, "private_key").getString("refreshToken", ""))) {
                //本地已经保存了token说明已经登录
                startActivity(new Intent(mActivity,MyStoreManagerActivity.class));
            } else {
                startActivity(new Intent(mActivity,LoginActivity.class));
            }
        });
    }

    /**
     * 获取好用分享的列表信息
     */
    private void getShareLikeData() {
        getP().getDiscover(new RxMyCallBack<BaseListEntity<ShareGoodsEntity>>(mActivity) {

            @Override
            protected void onSuccess(BaseListEntity<ShareGoodsEntity> data) {
                // Both result paths stop the refresh spinner and dismiss the loading view, ending
                // whichever load, refresh or like toggle started the request.
                refreshLayout.setRefreshing(false);
                loadingView.dismiss();
                // Clearing before addData makes each load replace the shown list instead of
                // appending to it.
                shareGoodsList.clear();
                shareGoodsAdapter.addData(data.getResult());
            }

            @Override
            public void onFail(String message, int code) {
                super.onFail(message, code);
                refreshLayout.setRefreshing(false);
                loadingView.dismiss();
                if (shareGoodsList.size() == 0) {
                }
            }

        });
    }


}
