/*
 * Forwards each scroll position change to one optional listener, after NestedScrollView's own
 * handling, passing the view itself plus the new and old offsets in pixels.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change to a ScrollViewListener.
 */
public class MyNestedScrollView extends NestedScrollView {

    /**
     * While this is null nothing is notified, and setting a new listener replaces the old one.
     */
    private ScrollViewListener scrollViewListener;

    public MyNestedScrollView(Context context) {
        this(context, null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call comes first, so the view's own scroll handling is done before the
        // listener reacts.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        /**
         * y minus oldy gives the vertical distance of this step: 240 - 200 = 40 pixels scrolled
         * down.
         */
        void onScrollChanged(MyNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
