package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动文字: start() rolls every digit of the current text and stops the digits one after
 * another from left to right, ending on the text that was set. Other characters stay in place.
 */
public class RandomTextView extends AppCompatTextView {

    private static final long FRAME_MS = 50;
    /** Frames the first digit rolls before it stops. */
    private static final int FIRST_STOP = 10;

    /** 偏移量: how many frames each digit keeps rolling after the digit to its left stopped. */
    private int pianyilian = 1;
    private String target = "";
    private int frame;
    private boolean rolling;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            frame++;
            StringBuilder sb = new StringBuilder();
            int digitIndex = 0;
            rolling = false;
            for (char c : target.toCharArray()) {
                if (Character.isDigit(c)) {
                    int left = FIRST_STOP + digitIndex * pianyilian - frame;
                    if (left > 0) {
                        // Counts down to the digit, e.g. 7 with 3 frames left shows 0, 9, 8, 7.
                        sb.append((char) ('0' + (c - '0' + left) % 10));
                        rolling = true;
                    } else {
                        sb.append(c);
                    }
                    digitIndex++;
                } else {
                    sb.append(c);
                }
            }
            setText(sb);
            if (rolling) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public RandomTextView(Context context) {
        this(context, null);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RandomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPianyilian(int pianyilian) {
        this.pianyilian = pianyilian;
    }

    /**
     * Rolls to the text set just before this call, so setText must come first.
     */
    public void start() {
        removeCallbacks(ticker);
        target = super.getText().toString();
        frame = 0;
        ticker.run();
    }

    /**
     * The text that was set: while the digits roll, the value they roll to, not the digits shown.
     */
    @Override
    public CharSequence getText() {
        return rolling ? target : super.getText();
    }

    /**
     * Stops rolling, leaving the text as it is shown.
     */
    public void destroy() {
        removeCallbacks(ticker);
        rolling = false;
    }
}
