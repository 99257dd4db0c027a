/*
 * Gives a vertical RecyclerView a coloured gap under each row except the last. getItemOffsets
 * reserves dividerHeight pixels below each such row, and onDraw paints a rectangle of that height
 * in the reserved space, across the list's width inside its padding. Both methods skip the last
 * position and views without an adapter position, so reserved and painted gaps match.
 */
package com.drabeto.androidutils.recyclerviewhelper.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider for a vertical list: a gap of the given height under every row but the last, filled
 * with the given colour.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerHeight;

    /**
     * A 1 px light grey divider.
     */
    public LinearDividerItemDecoration(Context context) {
        paint.setColor(0xFFE5E5E5);
        // The context is unused here; the divider is 1 px whatever the screen density.
        dividerHeight = 1;
    }

    /**
     * A divider of colour colorRes, heightDp dp high.
     */
    public LinearDividerItemDecoration(Context context, @ColorRes int colorRes, float heightDp) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // Rounds dp to the nearest pixel, at least 1: 2 dp at density 3 gives (int)(6 + 0.5) = 6
        // px, and 0.4 dp at density 1 gives 0, raised to 1.
        dividerHeight = Math.max(1, (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a gap and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translation keeps the divider under the row while it
            // moves in an animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
