package com.dratalin.dratalin_purchase.widget.RefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局. A SwipeRefreshLayout, so PullRefreshLayout.OnRefreshListener, setRefreshing and
 * setEnabled are the inherited ones.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
