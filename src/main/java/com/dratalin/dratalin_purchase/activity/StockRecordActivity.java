/*
 * Shows three record lists under a tab bar, one fragment per tab, with the first list shown at
 * start. A fragment is created lazily the first time its tab is picked and after that is only
 * hidden and shown, so it keeps its view and state while another tab is visible. Each switch runs
 * in one transaction that hides every fragment that exists, then adds or shows the chosen one. The
 * back arrow closes the screen with RESULT_OK.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.fragment.PastDueRecordFragment;
import com.dratalin.dratalin_purchase.fragment.PresenterRecordFragment;
import com.dratalin.dratalin_purchase.fragment.ReceiveRecordFragment;

/**
 * 记录
 */
public class StockRecordActivity extends XBaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Tab labels in order; positions 0, 1 and 2 map to the receive, presenter and past-due
     * fragments in selectedFragment.
     */
    String[] titles = {"领取记录", "赠送记录", "过期记录"};
    String type = "TOBEPROCESSED";
    private ReceiveRecordFragment receiveRecordFragment;
    private PresenterRecordFragment presenterRecordFragment;
    private PastDueRecordFragment pastDueRecordFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_receive_record;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        for (String str : titles) {
            // Adding the first tab selects it before the listener is registered, so no callback
            // fires for tab 0 at start; initFragments covers that case.
            tabLayout.addTab(tabLayout.newTab().setText(str));
        }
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

    private void initFragments() {
        receiveRecordFragment = new ReceiveRecordFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first fragment is placed with replace and its field is set, so later switches find
        // it non-null and hide or show it instead of adding a second copy.
        transaction.replace(R.id.frame_layout, receiveRecordFragment);
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, but
        // that change is then not restored.
        transaction.commitAllowingStateLoss();
    }

    private void selectedFragment(int position) {
        FragmentTransaction transaction = obtainFragmentTransaction(position);
        // Hiding every existing fragment first leaves the chosen one as the only visible fragment;
        // for example, going from tab 2 back to tab 0 hides all three and then shows the receive
        // list.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (receiveRecordFragment == null) {
                    receiveRecordFragment = new ReceiveRecordFragment();
                    transaction.add(R.id.frame_layout, receiveRecordFragment);
                } else {
                    transaction.show(receiveRecordFragment);
                }
                break;
            case 1:
                if (presenterRecordFragment == null) {
                    presenterRecordFragment = new PresenterRecordFragment();
                    transaction.add(R.id.frame_layout, presenterRecordFragment);
                } else {
                    transaction.show(presenterRecordFragment);
                }
                break;
            case 2:
                if (pastDueRecordFragment == null) {
                    pastDueRecordFragment = new PastDueRecordFragment();
                    transaction.add(R.id.frame_layout, pastDueRecordFragment);
                } else {
                    transaction.show(pastDueRecordFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("CommitTransaction")
    private FragmentTransaction obtainFragmentTransaction(int index) {
        // Returns a new, uncommitted transaction that the caller must commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        return ft;
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        if (receiveRecordFragment != null) {
            ft.hide(receiveRecordFragment);
        }

        if (presenterRecordFragment != null) {
            ft.hide(presenterRecordFragment);
        }

        if (pastDueRecordFragment != null) {
            ft.hide(pastDueRecordFragment);
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        // Back reports RESULT_OK whichever tab was viewed.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
