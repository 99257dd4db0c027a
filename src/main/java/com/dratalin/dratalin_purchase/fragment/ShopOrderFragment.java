/*
 * Hosts a tabbed pager of shop order lists. initData reads the tab titles from a string array and
 * builds one ShopOrderItemFragment per title. Each child gets a "dataType" status string chosen by
 * its tab index. The children are served through a ViewPager that is linked to a SlidingTabLayout.
 * Every page selection calls refresh, which reloads the newly current child from page 1.
 * fragmentList and titles are shared by the adapter and refresh, so intiFragment has to fill them
 * before the adapter is set.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dratalin.dratalin_purchase.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopOrderFragment extends XBaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    /**
     * Index of the tab to open first, taken from the "type" argument. It stays 0 when there are no
     * arguments, and -1 also maps to 0.
     */
    private int type;
    private List<ShopOrderItemFragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    private List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(null != getArguments()){
            type = getArguments().getInt("type");
        }
        titles = Arrays.asList(getResources().getStringArray(R.array.shop_order_status_tab));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Must run before the adapter is created, because getCount and getItem read fragmentList
        // directly.
        intiFragment();
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        // A limit of titles.size()-1 keeps every page alive. With 4 titles the limit is 3, so all
        // four child fragments keep their loaded lists while the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.size()-1);
        tabLayout.setViewPager(viewPager);
        // Any value other than -1 is used as a page index as it stands.
        viewPager.setCurrentItem(type==-1?0:type);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each time a tab becomes current its list is reloaded, so switching tabs always
                // shows fresh data.
                refresh();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * 刷新数据
     */
    public void refresh(){
        // refresh can be reached before initData has run or after the views are unbound, and these
        // guards make it a no-op in those states.
        if(viewPager==null){
            return;
        }
        if(fragmentList == null) {
            return;
        }
        if(fragmentList.isEmpty()) {
            return;
        }
        // getCurrentItem lines up with fragmentList because the adapter's item i is
        // fragmentList.get(i).
        ShopOrderItemFragment fragment = fragmentList.get(viewPager.getCurrentItem());
        if(null != fragment){
            fragment.onRefresh();
        }
    }
    /**
     * Returns the fragments prebuilt in fragmentList instead of creating new ones in getItem. This
     * keeps the instances refresh reaches the same as the ones the adapter hands out.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to an empty title when titles is null.
            return titles == null ? "" : titles.get(position);
        }
    }

    /**
     * Maps tab index to a status: 0 to TYPE_1, 1 to TYPE_2, 2 to TYPE_3, and every index from 3 up
     * to TYPE_4. With five titles, tabs 3 and 4 would therefore both list TYPE_4 orders.
     */
    private void intiFragment(){
        fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            String dataType;
            if (i == 0){
                dataType = ShopOrderItemFragment.TYPE_1;
            }else if (i == 1){
                dataType = ShopOrderItemFragment.TYPE_2;
            }else if (i == 2){
                dataType = ShopOrderItemFragment.TYPE_3;
            }else{
                dataType = ShopOrderItemFragment.TYPE_4;
            }
            Bundle bundle = new Bundle();
            bundle.putString("dataType",dataType);
            ShopOrderItemFragment fragment = new ShopOrderItemFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

    }
}
