package com.drabeto.androidutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Bottom tab bar: one equal-width tab per title, an icon above its text. Set it up with
 * setDataSource, setImageSize and setTextStyle, then build the tabs with initDatas (which adds
 * to the tabs already there, so call removeAllViews first to rebuild).
 *
 * A tap only reports the tab to the listener; the selection moves when setSelectStyle is called.
 * The selected tab's views are in the selected state (for selector icons) and its text takes the
 * selected colour.
 */
public class BottomNavigationBar extends LinearLayout {
    private String[] titles;
    private int[] icons;
    private int currentIndex;
    private int imageWidthDp = 20;
    private int imageHeightDp = 20;
    private int textSizeSp = 10;
    @ColorRes
    private int normalColorRes;
    @ColorRes
    private int selectedColorRes;
    private OnItemOnclickListener listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * titles and icons are parallel: tab i shows icons[i] over titles[i]. selectedIndex is the tab
     * selected when initDatas builds them.
     */
    public void setDataSource(String[] titles, int[] icons, int selectedIndex) {
        this.titles = titles;
        this.icons = icons;
        this.currentIndex = selectedIndex;
    }

    /**
     * Icon size in dp.
     */
    public void setImageSize(int widthDp, int heightDp) {
        this.imageWidthDp = widthDp;
        this.imageHeightDp = heightDp;
    }

    /**
     * Text size in sp and the colour resources of unselected and selected tab text.
     */
    public void setTextStyle(int textSizeSp, @ColorRes int normalColorRes, @ColorRes int selectedColorRes) {
        this.textSizeSp = textSizeSp;
        this.normalColorRes = normalColorRes;
        this.selectedColorRes = selectedColorRes;
    }

    /**
     * Builds one tab per title and selects the index given to setDataSource.
     */
    public void initDatas() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(context);
            icon.setImageResource(icons[i]);
            tab.addView(icon, new LayoutParams((int) (imageWidthDp * density), (int) (imageHeightDp * density)));

            TextView text = new TextView(context);
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            text.setGravity(Gravity.CENTER);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (2 * density);
            tab.addView(text, textParams);

            final int position = i;
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectStyle(currentIndex);
    }

    /**
     * Shows this tab as the selected one.
     */
    public void setSelectStyle(int index) {
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == index;
            tab.setSelected(selected);
            if (tab instanceof LinearLayout && ((LinearLayout) tab).getChildCount() > 1) {
                View text = ((LinearLayout) tab).getChildAt(1);
                int colorRes = selected ? selectedColorRes : normalColorRes;
                if (text instanceof TextView && colorRes != 0) {
                    ((TextView) text).setTextColor(ContextCompat.getColor(getContext(), colorRes));
                }
            }
        }
    }

    /**
     * The index of the selected tab.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setOnItemOnclickListener(OnItemOnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Told the index of a tapped tab.
     */
    public interface OnItemOnclickListener {
        void onItemClick(int position);
    }
}
