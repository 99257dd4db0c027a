/*
 * Runs the app's main screen, where a bottom navigation bar chooses which fragment is visible in
 * one frame layout. Tabs 3 and 4 open LoginActivity when no refresh token is stored. Tab 2 shows
 * MyShopFragment for a logged-in member with a positive dealer id and FoundFragment for everyone
 * else. Fragments are created on first selection, added once, and after that only hidden or shown,
 * so each keeps its state while the activity lives. initData wires the bar, registers for
 * EventBus, requests system configuration and binds KeepConnectService, and BackHomeEvent messages
 * later rebuild the bar's labels or switch tabs.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.fragment.CartFragment;
import com.dratalin.dratalin_purchase.fragment.ClassifyFragment;
import com.dratalin.dratalin_purchase.fragment.FoundFragment;
import com.dratalin.dratalin_purchase.fragment.HomeFragment;
import com.dratalin.dratalin_purchase.fragment.MyShopFragment;
import com.dratalin.dratalin_purchase.fragment.UserCenterFragment;
import com.dratalin.dratalin_purchase.model.SystemConfigModel;
import com.dratalin.dratalin_purchase.service.KeepConnectService;
import com.dratalin.dratalin_purchase.service.MyServiceConnection;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.utils.file_download.DownloadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends XBaseActivity implements DownloadManager.ProgressListener {

    /**
     * Labels and icons are paired by index, and index i is the case i that selectedFragment
     * handles.
     */
    private final String[] titles = {"首页", "分类", "好用", "购物车", "个人中心"};
    private final int[] imgs = {R.drawable.home_one_selector, R.drawable.home_two_selector, R.drawable.home_three_selector, R.drawable.home_four_selector, R.drawable.home_five_selector};

    /**
     * Differs from the common set only at index 2, where the label and icon match the
     * MyShopFragment choice.
     */
    private final String[] titlesByShop = {"首页", "分类", "经销中心", "购物车", "个人中心"};
    private final int[]
            imgsByShop = {R.drawable.home_one_selector, R.drawable.home_two_selector, R.drawable.home_shop_selector, R.drawable.home_four_selector, R.drawable.home_five_selector};

    private BottomNavigationBar bottom_view;
    private FrameLayout frameLayout;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always counts as a first press.
     */
    private long firstTime;


    private void selectedFragment(int index) {

        // The gate returns before touching the bar or the transaction, so without a token the
        // visible tab and highlight stay as they were.
        if (index == 3 || index == 4) {
            if (TextUtils.isEmpty(SharedWrapper.with(mActivity, "private_key").getString("refreshToken", ""))) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                return;
            }
        }

        bottom_view.setSelectStyle(index);

        FragmentTransaction transaction = obtainFragmentTransaction(index);
        // Hiding every existing fragment first leaves exactly one visible once the chosen one is
        // added or shown.
        hideFragment(transaction);

        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.frame_layout, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (classifyFragment == null) {
                    classifyFragment = new ClassifyFragment();
                    transaction.add(R.id.frame_layout, classifyFragment);
                } else {
                    transaction.show(classifyFragment);
                }
                break;
            case 2:

                // getMember can return null, so the null check has to come before getDealer_id in
                // the condition below.
                MemberEntity mmeber = XApplication.getxAppication().getUserInfo().getMember();
                // This test also appears in initData and in the update_bottom_view event, and the
                // three copies must agree. For example, a stored token with dealer_id 7 shows
                // MyShopFragment, while dealer_id 0 or no token shows FoundFragment.
                if (!TextUtils.isEmpty(SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "")) && mmeber != null && mmeber.getDealer_id() > 0) {
                    if (myShopFragment == null) {
                        myShopFragment = new MyShopFragment();
                        transaction.add(R.id.frame_layout, myShopFragment);
                    } else {
                        transaction.show(myShopFragment);
                    }
                } else {
                    if (foundFragment == null) {
                        foundFragment = new FoundFragment();
                        transaction.add(R.id.frame_layout, foundFragment);
                    } else {
                        transaction.show(foundFragment);
                    }
                }

                break;
            case 3:
                if (cartFragment == null) {
                    cartFragment = new CartFragment();
                    transaction.add(R.id.frame_layout, cartFragment);
                } else {
                    transaction.show(cartFragment);
                }
                break;
            case 4:
                if (userCenterFragment == null) {
                    userCenterFragment = new UserCenterFragment();
                    transaction.add(R.id.frame_layout, userCenterFragment);
                } else {
                    transaction.show(userCenterFragment);
                }
                break;
        }
        // This commit still goes through after the activity's state is saved, but then the change
        // may be missing when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each stays null until its tab is first shown; hideFragment and the switch cases test this
     * null value to decide between add and show.
     */
    private HomeFragment homeFragment;
    private ClassifyFragment classifyFragment;
    private FoundFragment foundFragment;
    private CartFragment cartFragment;
    private UserCenterFragment userCenterFragment;
    private MyShopFragment myShopFragment;

    @SuppressLint("CommitTransaction")
    private FragmentTransaction obtainFragmentTransaction(int index) {
        // The index is not used; every call returns a fresh transaction from the support fragment
        // manager.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        return transaction;
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classifyFragment != null) {
            transaction.hide(classifyFragment);
        }
        if (foundFragment != null) {
            transaction.hide(foundFragment);
        }
        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }
        if (userCenterFragment != null) {
            transaction.hide(userCenterFragment);
        }

        if (myShopFragment != null) {
            transaction.hide(myShopFragment);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object newP() {
        // Returns null, so the base activity gets no object from this hook.
        return null;
    }

    private void initFragments() {
        // Assigning homeFragment here lets a later selectedFragment(0) show it rather than add a
        // second copy; replace clears anything already in the frame.
        homeFragment = new HomeFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, homeFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // 注册 EventBus
        EventBusHelper.register(this, true);
        // These lookups must run before anything below that uses bottom_view.
        bottom_view = findViewById(R.id.bottom_navigation_bar);
        frameLayout = findViewById(R.id.frame_layout);

        initFragments();
        // Writes a fixed value under the is_show_guide key each time this screen initialises.
        SharedWrapper.with(mActivity, "private_key").setString("is_show_guide", "fanlcly");

        MemberEntity mmeber = XApplication.getxAppication().getUserInfo().getMember();
        // Chooses the dealer or the common tab set at startup with the same test as
        // selectedFragment, starting with index 0 selected.
        if (!TextUtils.isEmpty(SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "")) && mmeber != null && mmeber.getDealer_id() > 0) {
            bottom_view.setDataSource(titlesByShop, imgsByShop, 0);
        } else {
            bottom_view.setDataSource(titles, imgs, 0);
        }

        bottom_view.setImageSize(20, 20);
        bottom_view.setTextStyle(10, R.color.text_333333, R.color.text_main);
        // Must run after the data source, image size and text style are set, because it builds the
        // items from them.
        bottom_view.initDatas();

        bottom_view.setOnItemOnclickListener(position -> {
            selectedFragment(position);
        });

        // Requests system configuration again here; the Event handler repeats this call for every
        // BackHomeEvent.
        SystemConfigModel.getSystemConfig(this, null);

        startService();

        // 初始化下载管理器
        initUpdateDiglog();
    }

    private void initUpdateDiglog() {
        // 设置下载进度监听
        downloadManager = new DownloadManager();
        // The activity itself receives progress through progressChanged.
        downloadManager.setProgressListener(this);
    }

    private DownloadManager downloadManager;

    private MyServiceConnection myServiceConnection;

    /**
     * BIND_AUTO_CREATE creates KeepConnectService if it is not running, and the connection is kept
     * in a field.
     */
    private void startService() {
        Intent intent = new Intent(mActivity, KeepConnectService.class);
        myServiceConnection = new MyServiceConnection();
        this.bindService(intent, myServiceConnection, Context.BIND_AUTO_CREATE);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses at 5000 and 5600 ms: the first shows the toast, stores 5000 and consumes the
        // key; the second, 600 ms later, closes every activity through AppManager and then falls
        // through to the default handling. A second press at 6200 ms would show the toast again
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 1000) {// 如果两次按键时间间隔大于1000豪秒，则不退出
                if (mActivity != null) {
                    ToastUtils.show("再按一次退出程序..");
                }
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread and dispatches on the event type; TextUtils.equals treats a null
     * type as matching none of the names, so it goes to the last branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BackHomeEvent event) {

        SystemConfigModel.getSystemConfig(this, null);

        if (TextUtils.equals(event.getType(), "myShopType")) {
            // The bar's old child views are cleared before the new label set is built, and the
            // event's index becomes the selected tab.
            bottom_view.removeAllViews();
            bottom_view.setDataSource(titlesByShop, imgsByShop, event.getIndex());
            bottom_view.initDatas();

            selectedFragment(event.getIndex());
            bottom_view.setSelectStyle(event.getIndex());

        } else if (TextUtils.equals(event.getType(), "commonType")) {
            bottom_view.removeAllViews();
            bottom_view.setDataSource(titles, imgs, event.getIndex());
            bottom_view.initDatas();

            selectedFragment(event.getIndex());
            bottom_view.setSelectStyle(event.getIndex());

        } else if (TextUtils.equals(event.getType(), "update_bottom_view")) {

            // Rebuilds the labels with the same dealer test but keeps the current index and leaves
            // the visible fragment unchanged.
            MemberEntity mmeber = XApplication.getxAppication().getUserInfo().getMember();
            if (!TextUtils.isEmpty(SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "")) && mmeber != null && mmeber.getDealer_id() > 0) {
                bottom_view.removeAllViews();
                bottom_view.setDataSource(titlesByShop, imgsByShop, bottom_view.getCurrentIndex());
                bottom_view.initDatas();
            } else {
                bottom_view.removeAllViews();
                bottom_view.setDataSource(titles, imgs, bottom_view.getCurrentIndex());
                bottom_view.initDatas();
            }

        } else {
            // Any other type only switches the tab, and the login gate in selectedFragment still
            // applies.
            selectedFragment(event.getIndex());
            bottom_view.setSelectStyle(event.getIndex());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the handler while the activity is
        // being torn down.
        EventBusHelper.register(this, false);
        super.onDestroy();
    }

    @Override
    public void progressChanged(long currentByte, long totalByte, boolean done) {
        // Integer percentage: 512 of 2048 bytes gives 51200 / 2048 = 25.
        long progress = (currentByte * 100) / totalByte;
    }
}
