/*
 * Builds six OrderItemFragment pages, one per entry of dataTypes. Each page gets its status string
 * as the "dataType" argument and is served to the ViewPager by position. SlidingTabLayout is
 * connected once the adapter is set and takes its labels from titles. Last, the "type" intent
 * extra picks the opening tab, with out-of-range values falling back to the first.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.fragment.OrderItemFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one OrderItemFragment per order status. The int extra "type" picks the first tab:
 * 0 (or absent) all orders, 1 待付款, 2 待发货, 3 待收货, 4 待评价, 5 已完成.
 */
public class OrderManageActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * titles and dataTypes are parallel arrays: index i of each describes tab i, and their shared
     * length of six is the tab count.
     */
    private final String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成"};
    /**
     * The dataType of each tab, in the order of titles; null asks for every status.
     */
    private final String[] dataTypes = {null, OrderItemFragment.TYPE_1, OrderItemFragment.TYPE_2,
            OrderItemFragment.TYPE_3, OrderItemFragment.TYPE_4, OrderItemFragment.TYPE_5};
    /**
     * Filled in initData in dataTypes order, so position i holds the fragment for dataTypes[i].
     */
    private List<OrderItemFragment> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
        fragmentList = new ArrayList<>();
        for (String dataType : dataTypes) {
            OrderItemFragment fragment = new OrderItemFragment();
            Bundle bundle = new Bundle();
            // The first tab's dataType is null; Bundle stores the null under the key, so that
            // fragment receives a null "dataType".
            bundle.putString("dataType", dataType);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A limit of five (six tabs minus one) keeps every page alive once created, so switching
        // tabs does not destroy and rebuild them.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        // Called after setAdapter so the tab layout can read the page count and titles.
        tabLayout.setViewPager(viewPager);
        // A missing extra gives the default 0, the all-orders tab.
        int type = getIntent().getIntExtra("type", 0);
        // A type of 3 opens tab 3, 待收货. Values of 6 or more, or below 0, open tab 0.
        viewPager.setCurrentItem(type >= 0 && type < titles.length ? type : 0);
    }

    @Override
    public IPresent newP() {
        // No presenter is used; pages load their own data.
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
