/*
 * Unlike the library, which attaches only the rows on screen and recycles the rest as it scrolls,
 * this stub binds and places every item on each layout pass, and scrolling only shifts the views
 * already placed.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the unserved com.beloo.widget.chipslayoutmanager ChipsLayoutManager: a RecyclerView
 * LayoutManager that flows items left to right in rows, starting a new row when the width or the
 * per-row item limit is reached, and scrolls vertically (stubs/).
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private final int maxViewsInRow;
    private int scrollY;
    private int contentHeight;

    private ChipsLayoutManager(int maxViewsInRow) {
        this.maxViewsInRow = maxViewsInRow;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (inRow > 0 && (x + w > right || (maxViewsInRow > 0 && inRow >= maxViewsInRow))) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
                inRow = 0;
            }
            layoutDecorated(view, x + lp.leftMargin, y + lp.topMargin - scrollY,
                    x + w - lp.rightMargin, y + h - lp.bottomMargin - scrollY);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        int clamped = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(scrollY - clamped);
        scrollY = clamped;
    }

    /** Lets a wrap_content RecyclerView take the height of its rows. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollY + dy, max));
        int moved = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-moved);
        return moved;
    }

    /** Collects the options for a ChipsLayoutManager. */
    public static class Builder {
        private int maxViewsInRow;

        /**
         * In this stub a value below 1 means no row limit, since layout checks for a positive
         * count, whereas the library's builder rejects a limit below 1 with an
         * IllegalArgumentException.
         */
        public Builder setMaxViewsInRow(int maxViewsInRow) {
            this.maxViewsInRow = maxViewsInRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(maxViewsInRow);
        }
    }
}
