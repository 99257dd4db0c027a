/*
 * Sets a three-colour refresh spinner scheme and the given refresh listener on a
 * SwipeRefreshLayout in one call, so screens share one setup.
 */
package com.dratalin.dratalin_purchase.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratalin.dratalin_purchase.R;

public class SwipeRefreshUtil {
    public static void setListen(SwipeRefreshLayout mSwipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.colorPrimary, R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

}
