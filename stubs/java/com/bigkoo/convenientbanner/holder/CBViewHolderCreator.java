package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Stand-in for the unserved com.bigkoo.convenientbanner CBViewHolderCreator: names the page layout
 * and wraps an inflated page in a Holder (stubs/).
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
