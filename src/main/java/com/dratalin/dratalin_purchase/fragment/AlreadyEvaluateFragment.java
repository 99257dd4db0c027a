/*
 * Shows a paged list of evaluations the user has already written and fills one item_comment row
 * per CommentEntity. getRequestMethod and onBindData are the hooks this class supplies to
 * XBasePageListFragment. The request asks the API for page currentPage with ten entries.
 * onBindData maps each entity onto avatar, name, star rating, image grid, goods info, date,
 * content and an optional seller reply. No presenter is created, so requests go straight through
 * HttpClient.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CommentImgAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListFragment;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.CommentEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import retrofit2.Response;

//已评价
public class AlreadyEvaluateFragment extends XBasePageListFragment<CommentEntity, IPresent> {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reaching the end of rvList calls requestList(false); the page fetched is whatever
        // currentPage holds when getRequestMethod runs.
        getAdapter().setOnLoadMoreListener(() ->
                requestList(false), rvList);
        // Separates comment cards with a 10-unit divider in bg_F2f2f3.
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<CommentEntity>>>> getRequestMethod() {
        // Page size is fixed at 10; currentPage comes from the base class, so this method only
        // builds the call and does not advance paging.
        return HttpClient.getInstance().getObservable(Api.getApiService().getAlreadyEvaluate(
                currentPage,
                10
        ));
    }

    @Override
    protected void onBindData(BaseViewHolder holder, CommentEntity item) {
        ImageView ivUserLogo = holder.getView(R.id.iv_user_logo);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        ImageView ivIsVip = holder.getView(R.id.iv_is_vip);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvContent = holder.getView(R.id.tv_content);
        MaterialRatingBar mrbService = holder.getView(R.id.mrb_service);
        RecyclerView recyclerViewComment = holder.getView(R.id.recycler_view_comment_img);
        ImageView ivGoodsLogo = holder.getView(R.id.iv_goods_logo);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvGoodsDesc = holder.getView(R.id.tv_goods_desc);
        TextView tvReplayContent = holder.getView(R.id.tv_replay_content);
        RelativeLayout rlReplayLayout = holder.getView(R.id.rl_replay_layout);

        ImageLoaderUtils.loadImage(mActivity,  item.getFace(), ivUserLogo);
        tvUserName.setText(item.getUname());
        // The VIP badge is hidden for every row, whatever the entity contains.
        ivIsVip.setVisibility(View.GONE);

        // Grade is mapped to stars: 1 gives 1 star, 2 gives 3 stars, and any other value (3, 0 or
        // anything unexpected) gives 5 stars.
        if (item.getGrade() == 1) {
            mrbService.setRating(1);
        } else if (item.getGrade() == 2){
            mrbService.setRating(3);
        } else
            mrbService.setRating(5);


        // Gallery is one comma-separated string of image paths; null or empty hides the grid.
        // Otherwise a new 3-column grid and adapter are set on each bind, because the holder may
        // be recycled from another comment.
        if (TextUtils.isEmpty(item.getGallery())) {
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            recyclerViewComment.setVisibility(View.VISIBLE);
            recyclerViewComment.setLayoutManager(new GridLayoutManager(mActivity, 3));
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two images, but
            // an empty piece between commas stays in the list.
            List list = Arrays.asList(item.getGallery().split(","));
            CommentImgAdapter adapter = new CommentImgAdapter(list);
            recyclerViewComment.setAdapter(adapter);
        }

        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivGoodsLogo);
        tvGoodsName.setText(item.getGoods_name());

        // Dateline is in seconds. Multiplying by 1000L makes the product a long, so a value such
        // as 1,600,000,000 does not wrap an int before being formatted as yyyy-MM-dd.
        tvDate.setText(DateUtils.formatDateTime(item.getDateline() * 1000L, "yyyy-MM-dd"));
        tvContent.setText(item.getContent());
        tvReplayContent.setText(item.getReply());

        // The reply text is always set, but its layout is shown only when replystatus is exactly
        // 1, so any other status hides it even if reply has text.
        if (item.getReplystatus() == 1) {
            rlReplayLayout.setVisibility(View.VISIBLE);
        }else{
            rlReplayLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Both error-view and refresh-layout IDs are 0 here: the screen defines no error view or
     * pull-to-refresh, only R.id.recycler_view inside activity_already_evaluate.
     */
    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_comment;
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
    public int getLayoutId() {
        return R.layout.activity_already_evaluate;
    }

    /**
     * No presenter; getRequestMethod calls the API directly.
     */
    @Override
    public IPresent newP() {
        return null;
    }
}
