/*
 * Builds a three-page coupon screen. initData fills two totals from the member extra and creates
 * one ItemCashCouponFragment per entry of dataTypes, passing that entry as its "dataType"
 * argument. The fragments are shown in a ViewPager whose tab titles come from titles by the same
 * index, so page i shows dataTypes[i] under titles[i]. The two arrays must stay the same length
 * and order.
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
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.fragment.ItemCashCouponFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的现金券: the usable and frozen totals of the member passed as the "entity" extra, and the
 * voucher records in three tabs (received, frozen, spent). The "type" extra 2 opens the frozen
 * tab.
 */
public class MyCashCouponActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_usable_coupon)
    TextView tvUsableCoupon;
    @BindView(R.id.tv_frozen_coupon)
    TextView tvFrozenCoupon;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Entry i labels the page whose fragment gets dataTypes[i].
     */
    private final String[] titles = {"收入", "冻结", "支出"};
    private final String[] dataTypes = {ItemCashCouponFragment.TYPE_1, ItemCashCouponFragment.TYPE_2,
            ItemCashCouponFragment.TYPE_3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cash_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的现金券");
        MemberEntity entity = (MemberEntity) getIntent().getSerializableExtra("entity");
        // Without the extra the totals keep what the layout shows, and the pages still load.
        if (entity != null) {
            tvUsableCoupon.setText(String.valueOf(entity.getUseable_vouchers()));
            tvFrozenCoupon.setText(String.valueOf(entity.getFreeze_vouchers()));
        }

        List<ItemCashCouponFragment> fragmentList = new ArrayList<>();
        for (String dataType : dataTypes) {
            ItemCashCouponFragment fragment = new ItemCashCouponFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dataType", dataType);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // The adapter returns the fragments built above by position instead of creating new ones.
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
        // With three titles the limit is 2, so both neighbours of any page stay alive and
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        tabLayout.setViewPager(viewPager);
        // Index 1 is the frozen page; any other value, including the default 0, leaves the first
        // page showing.
        if (getIntent().getIntExtra("type", 0) == 2) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public IPresent newP() {
        // No presenter, because this activity makes no request of its own.
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
