package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the unserved com.bigkoo.convenientbanner OnPageChangeListener: scroll events of
 * the banner's pager and the index of each newly settled page (stubs/).
 */
public interface OnPageChangeListener {

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onPageSelected(int position);
}
