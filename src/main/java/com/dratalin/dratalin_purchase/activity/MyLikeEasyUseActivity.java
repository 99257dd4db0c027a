/*
 * Shows a paged list of the user's liked "easy use" cards. The list base class drives paging: it
 * calls getRequestMethod for each page, onBindData for each row, and setResultData with the total
 * count. This class only supplies the request, the row layout and binding, the title and count
 * text, and a tap that opens a card's detail screen by id.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailBean;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class MyLikeEasyUseActivity extends XBasePageListActivity<EasyUseDetailBean, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_like_count)
    SuperTextView stvLikeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_like_easy_use;
    }

    @Override
    public IPresent newP() {
        // No presenter is created; the page request below goes through HttpClient and Api
        // directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("好用分享");

        super.initData(savedInstanceState);

        // 设置加载更多监听器
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);

        // 列表item点击事件
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // Indexes mDatas by the adapter position, so the data list must stay in the adapter's
            // order.
            Intent intent = new Intent(mActivity, EasyUseDetailActivity.class);
            intent.putExtra("id", mDatas.get(position).getId());
            startActivity(intent);
        });
    }

    //--------------------------------- 请求列表数据 -------------------------------------------

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<EasyUseDetailBean>>>> getRequestMethod() {
        // Requests page currentPage with 10 cards per page.
        return HttpClient.getInstance().getObservable(Api.getApiService().myFollow(currentPage, 10));
    }

    @Override
    protected void setResultData(String totalCount) {
        // The total arrives as text and is inserted as is; for example "5" shows 已喜欢5张卡片.
        stvLikeCount.setRightString("已喜欢" + totalCount + "张卡片");
    }

    //---------------------- 关闭 ----------------------------------------------------------
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //------------------------------- - 适配器 -------------------------------------------------
    @Override
    protected void onBindData(BaseViewHolder helper, EasyUseDetailBean item) {
        // Each row shows a banner image, title, brief and upvote count from the card.
        ImageView ivBanner = helper.getView(R.id.iv_banner);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);

        ImageLoaderUtils.loadImage(mActivity, item.getMain_img(), ivBanner);
        tvName.setText(item.getTitle());
        tvDesc.setText(item.getBrief());
        tvLikeCount.setText(item.getUpvote_count());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_share_goods;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        // 0 is not a valid Android resource id, so no refresh layout is named here, and likewise
        // no error view below.
        return 0;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }
}
