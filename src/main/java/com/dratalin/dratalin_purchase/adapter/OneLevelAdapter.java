/*
 * Binds a row of first-level category labels and highlights one of them. The highlighted index
 * starts at 0. selectedIndex replaces it and rebinds every row, so the previous label returns to
 * dark text on a transparent background while the new one gets white text on a dark background.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.OnLevelEntity;

import java.util.List;

public class OneLevelAdapter extends BaseQuickAdapter<OnLevelEntity, BaseViewHolder> {

    private int index = 0;

    public OneLevelAdapter(@Nullable List<OnLevelEntity> data) {
        super(R.layout.item_on_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLevelEntity item) {
        TextView level = helper.getView(R.id.tv_on_level);

        // Matched against layout position, so the index must follow the list's current order.
        if (index == helper.getLayoutPosition()) {
            level.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            level.setBackgroundResource(R.drawable.bg_dark_20);
        } else {
            level.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
            level.setBackgroundResource(R.color.transparent);
        }
        level.setText(item.getName());
    }

    public void selectedIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
