package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;

import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.fragment.CartFragment;

/**
 * The cart as a screen of its own, opened from goods pages. It hosts CartFragment with the
 * "activity_flag" argument, which makes the fragment show its back button.
 */
public class CartActivity extends XBaseActivity<IPresent> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a restore the fragment manager brings the fragment back by itself.
        if (savedInstanceState != null) {
            return;
        }
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activity_flag", "cart_activity");
        cartFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, cartFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
