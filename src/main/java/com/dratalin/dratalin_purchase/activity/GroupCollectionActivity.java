/*
 * Hosts the collection screen: a fragment fills the frame, and a two-item bottom bar sits below
 * it. Tab 0 keeps the already-shown fragment. Tab 1 asks the server for a default station and
 * opens the group-buy list when one exists, or otherwise the leader chooser.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.fragment.CollectMiningFragment;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * 功能：集采
 */
public class GroupCollectionActivity extends XBaseActivity {
    /**
     * titles and imgs are parallel arrays: index i gives the label and the icon selector of bottom
     * tab i.
     */
    private final String[] titles = {"拼团集采", "社区直采"};
    private final int[] imgs = {R.drawable.group_one_selector, R.drawable.group_two_selector};
    private BottomNavigationBar bottom_view;
    private CollectMiningFragment collectMiningFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activit_group_collection;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bottom_view = findViewById(R.id.bottom_navigation_bar);
        // The fragment is committed before the bar is set up, so the frame has content when tab 0
        // starts selected.
        initFragments();
        // The third argument starts with tab 0 selected.
        bottom_view.setDataSource(titles, imgs, 0);
        bottom_view.setImageSize(16, 18);
        bottom_view.setTextStyle(10, R.color.text_999999, R.color.text_main);
        bottom_view.initDatas();
        bottom_view.setOnItemOnclickListener(this::selectedFragment);
    }

    private void selectedFragment(int position) {
        // Tab 0 needs no action, because its fragment is the only one ever placed in the frame.
        switch (position) {
            case 0:
                break;
            case 1:
                HttpClient
                        .getInstance()
                        .getObservable(Api.getApiService().getDefaultStationCheck())
                        .compose(bindToLifecycle())
                        .subscribe(new RxMyCallBack<GroupInfoEntity>(mActivity) {
                            @Override
                            protected void onSuccess(GroupInfoEntity entity) {
                                // A station id above zero opens the group-buy list with that
                                // entity. A null entity, a null id, or an id such as "0" goes to
                                // the chooser. A non-numeric id throws NumberFormatException from
                                // parseInt.
                                if (entity != null && entity.getStation_id() != null &&
                                        Integer.parseInt(entity.getStation_id()) > 0) {
                                    Intent intent = new Intent(mActivity, GroupBuyListActivity.class);
                                    intent.putExtra("entity", entity);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mActivity, ChooseRegimentalCommanderActivity.class);
                                    // intoType marks for the chooser that it was opened from this
                                    // screen.
                                    intent.putExtra("intoType", "jumpByHome");
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onFail(String desc, int code) {
                                // On failure only the message is shown; neither screen opens.
                                ToastUtils.show(desc);
                            }
                        });
                break;
            default:
                break;
        }
    }

    @SuppressLint("CommitTransaction")
    private FragmentTransaction obtainFragmentTransaction(int position) {
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        return ft1;
    }

    private void initFragments() {
        collectMiningFragment = new CollectMiningFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout, collectMiningFragment);
        // commitAllowingStateLoss does not throw if state was already saved, but the change may
        // then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
