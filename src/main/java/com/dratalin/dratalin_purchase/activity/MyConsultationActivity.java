/*
 * Shows the user's questions as a paged list built on XBaseListActivity. requestData asks the API
 * for page currentPage with ten items, filtered by status, and passes the comments list of the
 * answer to onSuccessProcessData, or the error message to onFailProcessData. A tab change sets
 * status to the tab's position, goes back to page 1 and requests the list again. Load-more asks
 * for the next page with requestList(false). onBindData fills each row with the question text
 * only.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.entity.ConsultationEntity;
import com.dratalin.dratalin_purchase.entity.ConsultationModle;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的问答: the user's goods questions, ten a page, in two tabs by status (0 not answered yet,
 * 1 answered).
 */
public class MyConsultationActivity extends XBaseListActivity<ConsultationEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Order matters: a title's index becomes the status value sent to the server.
     */
    private final String[] titles = {"待回复", "已回复"};
    /**
     * The status filter sent with each page; it is also the selected tab's position.
     */
    private int status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_consultation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的问答");
        // Tabs go in before the listener, so selecting the first one sends no extra request.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 gives status 0 and tab 1 gives status 1.
                status = tab.getPosition();
                // The new filter starts from its first page instead of the page reached under the
                // old one.
                currentPage = 1;
                requestList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The load-more listener is attached after the base setup has run.
        super.initData(savedInstanceState);
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
    }

    @Override
    protected void requestData() {
        // Every request carries page size 10 and the current status, and bindToLifecycle ties the
        // call to this screen's lifecycle.
        HttpClient.getInstance().getObservable(Api.getApiService().getMyConsultationList(currentPage, 10, status))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<ConsultationModle>(mActivity) {
                    @Override
                    protected void onSuccess(ConsultationModle data) {
                        // A null body is passed on as a null list instead of throwing here.
                        onSuccessProcessData(data == null ? null : data.getCommentsList());
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        onFailProcessData(msg);
                    }
                });
    }

    @Override
    protected void onBindData(BaseViewHolder helper, ConsultationEntity item) {
        // Only the question text is shown in a row.
        helper.setText(R.id.tv_ask, item.getContent());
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
        return R.layout.item_consult_by_goods;
    }

    @Override
    public IPresent newP() {
        // No presenter; requestData calls the API directly.
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
