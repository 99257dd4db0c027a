/*
 * Shows a paged list of group members, each with avatar, name and mobile, and opens
 * GroupTotalCustomerActivity for a tapped member. XBasePageListActivity drives the adapter, the
 * paging and the loading. This class supplies the request for the current page, the row binding
 * and the layout ids. It also adds a load-more listener that calls requestList(false).
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupAlreadyOrderEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**客户列表数据*/
public class GroupAlreadyOrderActivity extends XBasePageListActivity<GroupAlreadyOrderEntity,IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {

        return R.layout.activity_group_already_order;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("已下单的客户");
        super.initData(savedInstanceState);
        //上拉加载
        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList(false);
            }
        }, rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<GroupAlreadyOrderEntity>>>> getRequestMethod() {
        // Page size is fixed at 10. currentPage comes from the base class, so the page fetched
        // depends on its value when the base calls this.
        return HttpClient.getInstance()
                .getObservable(Api.getApiService().getGroupMemberList(currentPage,10));
    }

    @Override
    protected void onBindData(BaseViewHolder holder, GroupAlreadyOrderEntity entity) {

        SuperTextView stv = holder.getView(R.id.stv);
        // The avatar URL loads into the SuperTextView's left icon, with the name on the left and
        // the mobile beneath it.
        ImageLoaderUtils.loadImage(mActivity,entity.getFace(),stv.getLeftIconIV());
        stv.setLeftString(entity.getName());
        stv.setLeftBottomString(entity.getMobile());
        // A new listener is set on every bind, so a recycled row always opens the member it
        // currently shows. The member id travels as the "id" extra.
        stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Intent intent = new Intent(mActivity, GroupTotalCustomerActivity.class);
                intent.putExtra("id", entity.getMember_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_already_order;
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
    protected int getErrorViewID() {
        return 0;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
