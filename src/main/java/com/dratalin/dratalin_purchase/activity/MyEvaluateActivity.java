/*
 * Shows a two-page ViewPager of evaluation fragments, with tabs drawn by SlidingTabLayout.
 * initData builds both fragments and an adapter that serves them by position. It then connects the
 * tab layout, which takes its tab labels from the adapter's page titles. No presenter is used, and
 * the back arrow finishes the activity.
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
import com.dratalin.dratalin_purchase.fragment.AlreadyEvaluateFragment;
import com.dratalin.dratalin_purchase.fragment.WaitEvaluateFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 我的评价: orders waiting for a comment and the comments already written, one tab each.
 */
public class MyEvaluateActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index i labels page i, so this order must match fragmentList: 0 is the waiting page and 1
     * the written page.
     */
    private final String[] titles = {"待评价", "已评价"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的评价");
        // Arrays.asList gives a fixed-size list, so getCount is always 2 and getItem(0) and
        // getItem(1) are the only valid calls.
        List<Fragment> fragmentList = Arrays.asList(new WaitEvaluateFragment(), new AlreadyEvaluateFragment());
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
        // The adapter must be set first, because the tab layout reads the page count and titles
        // from it when building its tabs.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public IPresent newP() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
