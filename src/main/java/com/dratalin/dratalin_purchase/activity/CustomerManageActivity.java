/*
 * Shows a paged list of customers with tabs for all, VIP and normal members, plus a keyword
 * search. At start it fetches member counts and builds the three tabs from them; choosing a tab
 * sets memberType and reloads the list from page 1. The search button also reloads from page 1,
 * and scrolling to the end asks for the next page. getRequestMethod builds each page request from
 * memberType, keyword and currentPage, and onBindData fills each row.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.CustomerInfoEntity;
import com.dratalin.dratalin_purchase.entity.CustomerManageEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 客户管理页面
 */
public class CustomerManageActivity extends XBasePageListActivity<CustomerManageEntity, IPresent> {


    @BindView(R.id.tv_title)
    TextView tvTtile;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Member filter sent with every list request: empty for the first tab, "2" for the VIP tab and
     * "0" for the normal tab.
     */
    String memberType = "";

    /**
     * Keyword sent with each list request. It is taken from the search box when page 1 is loaded
     * and kept for the following pages.
     */
    String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_custormer_manage;
    }

    @Override
    public IPresent newP() {
        // No presenter is used: the count and list requests go straight through HttpClient.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTtile.setText("客户管理");
        super.initData(savedInstanceState);
        // Tabs exist only after the count request succeeds; onFail does nothing, so if it fails
        // there are no tabs and no tab listener.
        getTabData();
        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more passes false and keeps currentPage, so getRequestMethod reuses the
                // keyword stored when page 1 was loaded.
                requestList(false);
            }
        }, rvList);
    }

    private void getTabData() {
        HttpClient.getInstance().getObservable(Api.getApiService().getCustomerInfo())
                .subscribe(new RxMyCallBack<CustomerInfoEntity>(mActivity) {
                    @Override
                    protected void onSuccess(CustomerInfoEntity data) {

                        List<String> titles = new ArrayList<>();
                        titles.add("全部");
                        titles.add("VIP会员(" + data.getVIP() + ")");
                        titles.add("普通会员(" + data.getNORMAL() + ")");

                        // The first tab added to an empty TabLayout is selected automatically.
                        // Because the listener is attached afterwards, that selection does not
                        // trigger a list request.
                        for (String title : titles) {
                            tabLayout.addTab(tabLayout.newTab().setText(title));
                        }
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Maps a tab to a filter. For example, the tab at position 1 sets
                                // memberType to "2" and reloads. Any other position leaves
                                // memberType unchanged.
                                int position = tab.getPosition();
                                if (position == 0) {
                                    memberType = "";
                                } else if (position == 1) {
                                    memberType = "2";
                                } else if (position == 2) {
                                    memberType = "0";
                                }
                                // Going back to page 1 also makes getRequestMethod read the search
                                // box again.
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
                    }

                    @Override
                    public void onFail(String msg, int code) {

                    }
                });
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<CustomerManageEntity>>>> getRequestMethod() {
        // The body is rebuilt for every page with a fixed pageSize of 10. The keyword is read and
        // trimmed from the search box when page 1 is loaded, so load more keeps the same keyword
        // as the list it appends to.
        if (currentPage == 1) {
            keyword = etSearch.getText().toString().trim();
        }
        // For example, on the VIP tab, page 2, with keyword "li", the body is memberType "2",
        // pageNo 2, pageSize 10, keyword "li".
        JSONObject object = new JSONObject();
        object.put("memberType", memberType);
        object.put("pageNo", currentPage);
        object.put("pageSize", 10);
        object.put("keyword", keyword);
        return HttpClient.getInstance().getObservable(Api.getApiService().getCustomerList(object));
    }

    /**
     * Bound by ButterKnife: the back icon closes the screen, and search restarts from page 1 with
     * the current text and tab filter.
     */
    @OnClick({R.id.iv_left, R.id.tv_search})
    public void onViewCliked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                currentPage = 1;
                requestList(true);

                break;
            default:
                break;
        }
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

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_customer_manage;
    }

    @Override
    protected void onBindData(BaseViewHolder helper, CustomerManageEntity item) {

        ImageView ivUserLogo = helper.getView(R.id.iv_user_logo);
        TextView tvNikeName = helper.getView(R.id.tv_nike_name);
        ImageView ivVipSign = helper.getView(R.id.iv_vip_sign);
        TextView tvTel = helper.getView(R.id.tv_tel);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvInvite = helper.getView(R.id.tv_invite);

        ImageLoaderUtils.loadImage(mActivity, item.getFace(), ivUserLogo);
        tvNikeName.setText(item.getNickname());
        // A member_type of 2 shows the VIP badge and hides the invite button; any other value does
        // the reverse.
        if (item.getMember_type() == 2) {
            ivVipSign.setVisibility(View.VISIBLE);
            tvInvite.setVisibility(View.GONE);
        } else {
            ivVipSign.setVisibility(View.GONE);
            tvInvite.setVisibility(View.VISIBLE);
        }
        tvTel.setText(item.getEncryptMobile());

        // regtime is a string of seconds, converted to milliseconds before formatting; "60"
        // becomes 60000. parseLong throws on a null or non-numeric value.
        tvTime.setText(DateUtils.formatDateTime(Long.parseLong(item.getRegtime()) * 1000L));

        // The listener is set again on every bind, since rows are reused; each row's invite button
        // opens VIPActivity.
        tvInvite.setOnClickListener(view -> startActivity(new Intent(mActivity, VIPActivity.class)));


    }
}
