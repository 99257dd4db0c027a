/*
 * Shows a paged list of shared items under the title 好用分享, requesting ten items per page from the
 * easy-use list endpoint. It opens EasyUseDetailActivity with the tapped item's id. The paged-list
 * base class drives loading. This class supplies the layout and view ids, the request for the
 * current page, and how each item fills its row. Load-more calls requestList(false).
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
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailBean;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

//好用分享--界面
public class EasyUseListActivity extends XBasePageListActivity<EasyUseDetailBean,IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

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
        return R.id.recycler_view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_share_goods;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_easy_use_list;
    }

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("好用分享");
        // The listeners below use getAdapter() and rvList only after super.initData(bundle) has
        // run.
        super.initData(bundle);
        getAdapter().setOnLoadMoreListener(() -> requestList(false),rvList);
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity,EasyUseDetailActivity.class);
            // The adapter position indexes mDatas directly, so rows must map one-to-one onto
            // mDatas, with no header offset.
            intent.putExtra("id",mDatas.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    protected void onBindData(BaseViewHolder baseViewHolder, EasyUseDetailBean entity) {
        ImageView ivBanner = baseViewHolder.getView(R.id.iv_banner);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvDesc = baseViewHolder.getView(R.id.tv_desc);
        TextView tvLikeCount = baseViewHolder.getView(R.id.tv_like_count);
        // Each row shows the main image, title, brief and upvote count from the bound entity.
        ImageLoaderUtils.loadImage(mActivity,entity.getMain_img(),ivBanner);
        tvName.setText(entity.getTitle());
        tvDesc.setText(entity.getBrief());
        tvLikeCount.setText(entity.getUpvote_count());
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<EasyUseDetailBean>>>> getRequestMethod() {
        // The page size is fixed at 10. currentPage is read each time this is called, so every
        // call asks for whatever page is current at that moment.
        return HttpClient.getInstance().getObservable(Api.getApiService().getEasyUseList(currentPage,10));
    }

    @Override
    public IPresent newP() {
        // There is no presenter, because the list request goes straight through HttpClient and the
        // API service.
        return null;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
