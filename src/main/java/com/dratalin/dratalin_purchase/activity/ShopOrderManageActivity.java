/*
 * Shows a "销售订单" screen whose two tab labels switch between a ShopOrderFragment and a
 * ShopVipOrderFragment placed in the same container, R.id.frame_layout. initData sets the title
 * and shows the fragment for index 0. Each tab click recolors both labels, sets index and calls
 * initFragment again. initFragment hides both fragments, then adds or shows the one for index in a
 * single transaction. Fragments are first looked up by tag, so ones the FragmentManager already
 * holds are reused rather than added a second time. The back icon finishes the activity.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.fragment.ShopOrderFragment;
import com.dratalin.dratalin_purchase.fragment.ShopVipOrderFragment;

/**
 * 销售订单管理
 */
public class ShopOrderManageActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_shop_order)
    TextView tvShopOrder;
    @BindView(R.id.tv_vip_order)
    TextView tvVipOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("销售订单");
        initFragment();
    }

    /**
     * The tag lookups run only while a field is still null. After the activity is recreated, the
     * fragments the manager restored are picked up here instead of new copies being stacked on
     * frame_layout.
     */
    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (shopOrderFragment == null) {
            shopOrderFragment = (ShopOrderFragment) fm.findFragmentByTag("shop_order");
        }
        if (shopVipOrderFragment == null) {
            shopVipOrderFragment = (ShopVipOrderFragment) fm.findFragmentByTag("shop_vip_order");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Both fragments are hidden first. The show or add that follows for the selected index
        // then leaves only that one visible, because transaction operations apply in order.
        hideFragment(transaction);
        // An index other than 0 or 1 adds and shows nothing, so both fragments stay hidden.
        switch (index) {
            case 0:
                if (shopOrderFragment == null) {
                    shopOrderFragment = new ShopOrderFragment();
                    // The fragment gets an empty Bundle as arguments, so its getArguments() is
                    // non-null but holds no keys.
                    Bundle statu0 = new Bundle();
                    shopOrderFragment.setArguments(statu0);
                    // The tag must match the one passed to findFragmentByTag above, or a later
                    // call would add a duplicate.
                    transaction.add(R.id.frame_layout, shopOrderFragment, "shop_order");
                } else {
                    transaction.show(shopOrderFragment);
                }
                break;
            case 1:
                if (shopVipOrderFragment == null) {
                    shopVipOrderFragment = new ShopVipOrderFragment();
                    transaction.add(R.id.frame_layout, shopVipOrderFragment, "shop_vip_order");
                } else {
                    transaction.show(shopVipOrderFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // change can be lost if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null until found by tag or created in initFragment. Once set, they are hidden and shown
     * rather than replaced.
     */
    private ShopOrderFragment shopOrderFragment;
    private ShopVipOrderFragment shopVipOrderFragment;


    private void hideFragment(FragmentTransaction transaction) {
        if (shopOrderFragment != null) {
            transaction.hide(shopOrderFragment);
        }
        if (shopVipOrderFragment != null) {
            transaction.hide(shopVipOrderFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_manage;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * 0 selects the shop-order fragment and 1 the VIP-order fragment. It starts at 0, so the first
     * screen shows shop orders.
     */
    int index = 0;

    @OnClick({R.id.tv_shop_order, R.id.tv_vip_order, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_order:
                // The selected label gets text_main and the other gets text_333333. This must
                // mirror the index set just below, or the highlighted label and the visible
                // fragment disagree.
                tvShopOrder.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
                tvVipOrder.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
                index = 0;
                initFragment();
                break;
            case R.id.tv_vip_order:
                tvVipOrder.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
                tvShopOrder.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
                index = 1;
                initFragment();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
