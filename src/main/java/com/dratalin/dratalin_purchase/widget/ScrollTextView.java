package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动公告: a one-line ticker that shows the lines of setTextContent in turn, each one sliding in
 * from below, while scrolling is started.
 */
public class ScrollTextView extends AppCompatTextView {

    private static final long INTERVAL_MS = 3000;
    private static final long SLIDE_MS = 500;

    private final List<String> lines = new ArrayList<>();
    private int index = 0;
    private boolean scrolling = false;

    private final Runnable nextLine = new Runnable() {
        @Override
        public void run() {
            // With fewer than two lines there is nothing to switch to, so it only waits.
            if (lines.size() > 1) {
                index = (index + 1) % lines.size();
                setText(lines.get(index));
                TranslateAnimation slideIn = new TranslateAnimation(0, 0, getHeight(), 0);
                slideIn.setDuration(SLIDE_MS);
                startAnimation(slideIn);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Replaces the lines and shows the first one. An empty list clears the text.
     */
    public void setTextContent(List<String> content) {
        lines.clear();
        lines.addAll(content);
        index = 0;
        setText(lines.isEmpty() ? "" : lines.get(0));
    }

    /**
     * Starts switching lines; a second call while running changes nothing.
     */
    public void startTextScroll() {
        if (scrolling) {
            return;
        }
        scrolling = true;
        postDelayed(nextLine, INTERVAL_MS);
    }

    public void stopTextScroll() {
        scrolling = false;
        removeCallbacks(nextLine);
    }
}
