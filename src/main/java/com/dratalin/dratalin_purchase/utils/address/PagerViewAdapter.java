/*
 * Serves pre-built views to a ViewPager: each page key is the view itself, added to the container
 * when the pager asks for it and removed when the pager drops it.
 */
package com.dratalin.dratalin_purchase.utils.address;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * PagerAdapter over a fixed list of views, one page per view in list order.
 */
public class PagerViewAdapter<V extends View> extends PagerAdapter {
    /**
     * The list is kept, not copied, so changes reach the pager only after notifyDataSetChanged.
     */
    private final List<V> views;

    public PagerViewAdapter(List<V> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        V view = views.get(position);
        // A view must have no parent here; adding one that is still attached elsewhere throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
