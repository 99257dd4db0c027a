/*
 * Renders the group-buy tab strip from a list of titles, marking one tab as selected with a
 * visible dot and the main text color while the rest stay grey without a dot.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

/**
 * Desc: 拼团顶部适配器
 */
public class GroupTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the selected tab; starts at 0 so the first tab is highlighted before any call to
     * setSelectedIndex.
     */
    private int position = 0;

    public GroupTabAdapter(@Nullable List<String> data) {
        super(R.layout.item_group_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivDot = helper.getView(R.id.iv_dot);

        tvName.setText(item);
        if(helper.getLayoutPosition() == position){
            ivDot.setVisibility(View.VISIBLE);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
        }else{
            // INVISIBLE rather than GONE keeps the dot's space, so tab text does not shift when
            // the selection moves.
            ivDot.setVisibility(View.INVISIBLE);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
        }
    }

    public void setSelectedIndex(int position){
        this.position = position;
        // A full rebind is needed because both the old and the new tab change appearance.
        notifyDataSetChanged();
    }
}
