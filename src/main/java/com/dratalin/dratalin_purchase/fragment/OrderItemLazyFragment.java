/*
 * A lazy fragment that declares layout id 0, does nothing in initData, returns no presenter, and
 * only forwards the visibility hint to its superclass.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.os.Bundle;

import com.drabeto.rxmvp.mvp.XBaseLazyFragment;

public class OrderItemLazyFragment extends XBaseLazyFragment{


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public Object newP() {
        return null;
    }
}
