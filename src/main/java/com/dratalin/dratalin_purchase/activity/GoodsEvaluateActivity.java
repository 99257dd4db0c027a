/*
 * Displays the paged list of user reviews for one product, whose id arrives as the "id" intent
 * extra. Paging, the adapter and the list view come from the XBasePageListActivity base. This
 * class supplies the row layout, the recycler view id and the network request, and fills each row
 * in onBindData. Each request asks the API service for page currentPage of the stored id, ten
 * reviews at a time. No presenter is created, and the back arrow closes the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CommentImgAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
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

/**
 * 商品评论列表
 */
public class GoodsEvaluateActivity extends XBasePageListActivity<CommentEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String id;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("用户评价");
        // The id must be set before getRequestMethod runs, because every page request embeds it; a
        // missing extra leaves it null.
        id = getIntent().getStringExtra("id");
        super.initData(savedInstanceState);
        // Reaching the end of the list calls the base class's requestList with false to fetch the
        // next page.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);

        // Rows are separated by a 10-unit divider in the bg_F2f2f3 color.
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10f));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, CommentEntity item) {
        ImageView ivUserLogo = helper.getView(R.id.iv_user_logo);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        ImageView ivIsVip = helper.getView(R.id.iv_is_vip);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvContent = helper.getView(R.id.tv_content);
        MaterialRatingBar mrbService = helper.getView(R.id.mrb_service);
        RecyclerView recyclerViewCommentImg = helper.getView(R.id.recycler_view_comment_img);
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);

        TextView tvReplayContent = helper.getView(R.id.tv_replay_content);
        RelativeLayout rlReplayLayout = helper.getView(R.id.rl_replay_layout);
        LinearLayout llGoodsInfo = helper.getView(R.id.ll_goods_info);


        ImageLoaderUtils.loadImage(mActivity, item.getFace(), ivUserLogo);
        tvUserName.setText(item.getUname());
        // The dateline is multiplied by 1000 before DateUtils formats it as year-month-day.
        tvDate.setText(DateUtils.formatDateTime(item.getDateline() * 1000, "yyyy-MM-dd"));
        //是否需要显示V标志
        if (item.getMember_type() == 2) {
            // The badge shows only for member type 2; every other type hides it.
            ivIsVip.setVisibility(View.VISIBLE);
        } else {
            ivIsVip.setVisibility(View.GONE);
        }
        //评价星级
        if (item.getGrade() == 1) {
            // Grade maps to stars as 1 to one star and 2 to three stars; any other value, 0 and
            // negatives included, gives five stars.
            mrbService.setRating(1f);
        } else if (item.getGrade() == 2) {
            mrbService.setRating(3f);
        } else {
            mrbService.setRating(5f);
        }
        //图片集
        if (TextUtils.isEmpty(item.getGallery())) {
            // A null or empty gallery hides the image grid entirely.
            recyclerViewCommentImg.setVisibility(View.GONE);
        } else {
            recyclerViewCommentImg.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every bind, so a recycled row never
            // keeps another review's pictures.
            recyclerViewCommentImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
            //评论图片
            List<String> dataList = Arrays.asList(item.getGallery().split(","));
            // The gallery is one comma-separated string: "a.jpg,b.jpg" becomes two images laid out
            // three to a row.
            CommentImgAdapter commentImgAdapter = new CommentImgAdapter(dataList);
            recyclerViewCommentImg.setAdapter(commentImgAdapter);
        }

        // The goods block in the shared row layout is always hidden on this screen.
        llGoodsInfo.setVisibility(View.GONE);
        //评论内容
        tvContent.setText(item.getContent());
        // Reply text is set even when its block stays hidden; only a replystatus of 1 shows it.
        tvReplayContent.setText(item.getReply());

        //是否显示回复
        if (item.getReplystatus() == 1) {
            rlReplayLayout.setVisibility(View.VISIBLE);
        } else {
            rlReplayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    protected int getErrorViewID() {
        // 0 is handed to the base class in place of an error view id.
        return 0;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        // 0 is handed to the base class in place of a refresh layout id.
        return 0;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<CommentEntity>>>> getRequestMethod() {
        // currentPage is kept by the base class; the page size of 10 is fixed here.
        return HttpClient.getInstance().getObservable(Api.getApiService().getGoodsEvaluate(id, currentPage, 10));
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.iv_right})
    public void onViewClicked(View view) {
        // Only the back arrow acts; the two right-side ids are bound as click targets but fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                break;
            case R.id.iv_right:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    public IPresent newP() {
        // No presenter is created; requests go straight through HttpClient in getRequestMethod.
        return null;
    }
}
