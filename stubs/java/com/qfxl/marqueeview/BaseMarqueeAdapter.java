package com.qfxl.marqueeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the unserved com.qfxl.marqueeview BaseMarqueeAdapter: supplies the items a
 * MarqueeView cycles through (stubs/).
 */
public abstract class BaseMarqueeAdapter {

    public abstract View getView(int position, Context context, ViewGroup parent);

    public abstract int getCount();
}
