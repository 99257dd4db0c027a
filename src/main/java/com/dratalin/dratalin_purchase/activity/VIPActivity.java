/*
 * Hosts two tabbed pages in one frame and switches between them from a title bar. initData reads
 * the launch intent, fills the bar with the two titles, places the first page, and then hooks bar
 * taps to selectedFragment. A memberType extra of 2 opens the screen on the second page.
 * selectedFragment creates each page on first use, keeps it in a field, and afterwards only hides
 * or shows it, so each page instance is reused.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.fragment.VipEnjoyFragment;
import com.dratalin.dratalin_purchase.fragment.VipUpdateFragment;
import com.dratalin.dratalin_purchase.widget.TitleSelectedBar;

public class VIPActivity extends XBaseActivity {

    @BindView(R.id.title_bar)
    TitleSelectedBar titleBar;
    //数据源
    private final String[] titles = {"会员升级", "会员尊享"};

    /**
     * The order of the titles matches the positions in selectedFragment: 0 is the upgrade page and
     * 1 is the exclusive page.
     */
    private VipUpdateFragment vipUpdateFragment;
    private VipEnjoyFragment vipEnjoyFragment;

    //进入会员页面的目标
    private int memberType;


    /**
     * 切换Fragment
     */
    private void selectedFragment(int position) {
        // Each call uses a fresh transaction. The hides and the add or show below are applied
        // together by the single commit.
        FragmentTransaction transaction = obtainFragmentTransaction(position);
        // Both pages are hidden first, so after the commit only the chosen page is visible.
        hideFragment(transaction);
        switch (position) {
            //会员升级
            case 0:
                // On the first visit the page is added to the frame. Later visits show the kept
                // instance, so a page is never added twice.
                if (vipUpdateFragment == null) {
                    vipUpdateFragment = new VipUpdateFragment();
                    transaction.add(R.id.frame_layout, vipUpdateFragment);
                } else {
                    transaction.show(vipUpdateFragment);
                }
                break;
            //会员尊享
            case 1:
                if (vipEnjoyFragment == null) {
                    vipEnjoyFragment = new VipEnjoyFragment();
                    transaction.add(R.id.frame_layout, vipEnjoyFragment);
                } else {
                    transaction.show(vipEnjoyFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, but then the change may be missing when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("CommitTransaction")
    private FragmentTransaction obtainFragmentTransaction(int position) {
        FragmentManager manager = getSupportFragmentManager();
        return manager.beginTransaction();
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        if (vipUpdateFragment != null) {
            ft.hide(vipUpdateFragment);
        }
        if (vipEnjoyFragment != null) {
            ft.hide(vipEnjoyFragment);
        }
    }

    /**
     * Creates the upgrade page up front and puts it in the frame with replace. selectedFragment(0)
     * then finds it non-null and only shows it.
     */
    private void initFragments() {
        //初始化会员升级页
        vipUpdateFragment = new VipUpdateFragment();
        FragmentTransaction transaction
                = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, vipUpdateFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Defaults to 0 when the intent has no such extra.
        memberType = getIntent().getIntExtra("memberType", 0);

        titleBar.setDataSource(titles, 0);

        titleBar.initDatas();

        initFragments();

        titleBar.setOnItemOnclickListener(position -> selectedFragment(position));

        // For example, memberType 2 calls selectedFragment(1), which hides the upgrade page and
        // adds the exclusive page. The bar's highlight then moves to index 1 to match.
        if (memberType == 2){
            selectedFragment(1);
            titleBar.setSelectStyle(1);
        }
    }

    @Override
    public Object newP() {
        // This screen has no presenter.
        return null;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }
}
