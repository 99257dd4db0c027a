/*
 * Collapses text to three ellipsized lines and switches to unlimited lines on each tap, with the
 * current state held in one flag.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 简介文字: shows the first lines ending with "…", and a tap toggles between that and the full
 * text.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private boolean expanded = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text appearance, as a plain TextView
        // gets.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            // Ellipsize stays END in both states, but with no line limit the whole text fits, so
            // no ellipsis shows when expanded.
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
