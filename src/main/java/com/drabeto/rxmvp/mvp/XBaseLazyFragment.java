package com.drabeto.rxmvp.mvp;

import android.os.Bundle;

/**
 * Fragment for ViewPager pages: initData runs once, the first time the page is both created and
 * visible to the user.
 */
public abstract class XBaseLazyFragment<P> extends XBaseFragment<P> {

    private boolean viewReady;
    private boolean loaded;
    private Bundle savedState;

    @Override
    void onReady(Bundle savedInstanceState) {
        viewReady = true;
        savedState = savedInstanceState;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewReady && !loaded && getUserVisibleHint()) {
            loaded = true;
            initData(savedState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        loaded = false;
    }
}
