package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 收起展开文案: a text limited to a few lines with a "全文"/"收起" toggle below it. The toggle only
 * shows when the text is longer than those lines.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;
    private final TextView tvContent;
    private final TextView tvToggle;
    private boolean expanded = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#333333"));
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvToggle = new TextView(context);
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvToggle.setTextColor(Color.parseColor("#576B95"));
        tvToggle.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()), 0, 0);
        tvToggle.setVisibility(GONE);
        tvToggle.setOnClickListener(v -> setExpanded(!expanded));
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text collapsed. Rows in a list are rebound with this, so the state starts over.
     */
    public void setText(CharSequence text) {
        tvContent.setText(text);
        setExpanded(false);
        tvToggle.setVisibility(GONE);
        // The line count is known only after layout. Without ellipsize the layout keeps every
        // line, so getLineCount is the full count even while maxLines clips the height.
        tvContent.post(() -> tvToggle.setVisibility(
                tvContent.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        tvToggle.setText(expanded ? "收起" : "全文");
    }
}
