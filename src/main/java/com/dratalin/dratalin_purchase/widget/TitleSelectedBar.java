/*
 * Builds a horizontal row of equally wide title tabs and marks one as selected. Callers must call
 * setDataSource first and then initDatas. initDatas inflates one item per title, keeps its
 * TextView in textViews, and applies the initial selection. setSelectStyle reads both titles and
 * textViews, so it only works after initDatas. Tapping a tab restyles the row and then reports its
 * index to the optional listener.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratalin.dratalin_purchase.R;

import java.util.ArrayList;
import java.util.List;

public class TitleSelectedBar extends LinearLayout {

    private Context context;
    private String[] titles;
    private List<TextView> textViews;
    /**
     * Only used by initDatas as the initial selection; later taps do not update it.
     */
    private int currentIndex = 0;
    private OnItemOnclickListener onItemOnclickListener;

    public void setOnItemOnclickListener(OnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }

    public TitleSelectedBar(Context context) {
        this(context, null);
    }

    public TitleSelectedBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSelectedBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Only stores the values; no views are created until initDatas.
     */
    public void setDataSource(String[] titles, int currentIndex) {
        this.titles = titles;
        this.currentIndex = currentIndex;
    }

    public void initDatas() {
        textViews = new ArrayList<>();
        this.setOrientation(HORIZONTAL);
        // One params object is shared by all tabs; width 0 with weight 1 splits the row equally,
        // so with two titles each tab takes half.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        for (int index = 0, size = titles.length; index < size; index++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_title_selected, null, false);
            TextView tvTitle = view.findViewById(R.id.tv_info);
            tvTitle.setText(titles[index]);
            // Copied into an effectively final local so the click listener captures this tab's own
            // index.
            int finalIndex = index;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The style is applied before the listener is notified, so the listener sees
                    // the row already updated.
                    setSelectStyle(finalIndex);
                    if (onItemOnclickListener != null) {
                        onItemOnclickListener.onItemClick(finalIndex);
                    }
                }
            });
            textViews.add(tvTitle);
            this.addView(view, params);
        }
        setSelectStyle(currentIndex);
    }

    /**
     * Walks every tab and gives only the one at index the white-text selected style; an index
     * outside the range leaves every tab unselected. Tab 0 gets the left-side backgrounds and
     * every later tab gets the right-side ones, so with three titles both tabs 1 and 2 use the
     * right shape.
     */
    public void setSelectStyle(int index) {
        for (int position = 0, size = titles.length; position < size; position++) {
            if (position == index) {
                textViews.get(position).setTextColor(ContextCompat.getColor(context, R.color.white));
                if (position == 0) {
                    textViews.get(position).setBackgroundResource(R.drawable.bg_vip_left_2);
                } else {
                    textViews.get(position).setBackgroundResource(R.drawable.bg_vip_right_2);
                }
            } else {
                textViews.get(position).setTextColor(ContextCompat.getColor(context, R.color.text_B69465));
                if (position == 0) {
                    textViews.get(position).setBackgroundResource(R.drawable.bg_white_left_2);
                } else {
                    textViews.get(position).setBackgroundResource(R.drawable.bg_white_right_2);
                }
            }
        }
    }

    public interface OnItemOnclickListener {
        void onItemClick(int index);
    }
}
