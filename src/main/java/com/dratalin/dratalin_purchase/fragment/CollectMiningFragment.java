/*
 * Hosts two child fragments in one container and switches between them with a two-tab TabLayout.
 * initData adds one tab per title, connects tab selection to selectedFragment, then calls
 * initFragments to show the first page. Each switch hides whichever children already exist, then
 * shows or lazily adds the chosen one. This keeps one page visible and reuses instances, because
 * the two fields cache them across switches. The back icon finishes the hosting activity.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class CollectMiningFragment extends XBaseFragment  {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * The order sets tab positions: index 0 maps to ItemCollectingFragment and index 1 to
     * ItemSoonCollectingFragment in selectedFragment.
     */
    String[] titles = {"正在疯抢","即将开抢"};

    private ItemCollectingFragment itemCollectingFragment;
    private ItemSoonCollectingFragment itemSoonCollectingFragment;

    @Override
    public void initData(Bundle savedInstanceState) {

        for (String name : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab does not call selectedFragment; initFragments shows the first page instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initFragments();
    }

    /**
     * After recreation the child fragment manager may already hold restored instances; picking
     * them up here avoids adding a second copy into frame_layout.
     */
    private void initFragments() {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof ItemCollectingFragment) {
                itemCollectingFragment = (ItemCollectingFragment) f;
            } else if (f instanceof ItemSoonCollectingFragment) {
                itemSoonCollectingFragment = (ItemSoonCollectingFragment) f;
            }
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        hideFragment(ft);
        // On a fresh start nothing exists, so the collecting page is added; after a restore it is
        // shown again, and any restored soon page stays hidden by hideFragment.
        if (itemCollectingFragment == null) {
            itemCollectingFragment = new ItemCollectingFragment();
            ft.add(R.id.frame_layout, itemCollectingFragment);
        } else {
            ft.show(itemCollectingFragment);
        }
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, but
        // this change may then be lost when the state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Example: choosing tab 1 for the first time hides the collecting page, adds a new
     * ItemSoonCollectingFragment and commits, leaving only it visible; choosing tab 0 later reuses
     * the cached instance through show. Any other position only hides.
     */
    private void selectedFragment(int position) {
        FragmentTransaction ft = obtainFragmentTransaction(position);
        hideFragment(ft);
        switch (position) {
            case 0:
                if (itemCollectingFragment == null) {
                    itemCollectingFragment = new ItemCollectingFragment();
                    ft.add(R.id.frame_layout, itemCollectingFragment);
                } else {
                    ft.show(itemCollectingFragment);
                }
                break;
            case 1:
                if (itemSoonCollectingFragment == null) {
                    itemSoonCollectingFragment = new ItemSoonCollectingFragment();
                    ft.add(R.id.frame_layout, itemSoonCollectingFragment);
                } else {
                    ft.show(itemSoonCollectingFragment);
                }
                break;
        }
        ft.commitAllowingStateLoss();
    }

    @SuppressLint("CommitTransaction")
    private FragmentTransaction obtainFragmentTransaction(int index) {
        // Each call opens a new transaction on the child fragment manager; the index does not
        // change it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        return ft;
    }

    /**
     * Only fragments that have been created are hidden; a null field has nothing attached to hide.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (itemCollectingFragment != null) {
            ft.hide(itemCollectingFragment);
        }

        if (itemSoonCollectingFragment != null) {
            ft.hide(itemSoonCollectingFragment);
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_mining;
    }

    @OnClick({R.id.iv_left, R.id.tab_layout, R.id.frame_layout})
    public void onViewClicked(View view) {
        // Only the back icon has an action; clicks on the tab layout and frame layout fall through
        // the switch.
        switch (view.getId()) {
            case R.id.iv_left:
                //返回
                mActivity.finish();
                break;
        }
    }
}
