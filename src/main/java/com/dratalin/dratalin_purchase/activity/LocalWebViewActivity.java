/*
 * Activity shell: initData does nothing, and newP supplies no presenter.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;

import com.drabeto.rxmvp.mvp.XBaseActivity;

public class LocalWebViewActivity extends XBaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object newP() {
        return null;
    }
}
