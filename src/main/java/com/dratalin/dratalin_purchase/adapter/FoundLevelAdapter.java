/*
 * Shows level names in a list where the row at the selected layout position gets the main text
 * color and the others a grey one. The first row is selected until selectedIndex is called, which
 * stores the new index and rebinds every row.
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

public class FoundLevelAdapter extends BaseQuickAdapter<OnLevelEntity,BaseViewHolder> {
    public FoundLevelAdapter(@Nullable List<OnLevelEntity> data) {
        super(R.layout.item_found_level, data);
    }

    /**
     * Selected layout position, 0 by default.
     */
    private int index = 0;

    @Override
    protected void convert(BaseViewHolder helper, OnLevelEntity item) {
        TextView onLevel = helper.getView(R.id.tv_on_level);
        if(index==helper.getLayoutPosition()) onLevel.setTextColor(ContextCompat.getColor(mContext,R.color.text_main));
        else onLevel.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333));
        onLevel.setText(item.getName());
    }

    public void selectedIndex(int index){
        this.index=index;
        notifyDataSetChanged();
    }
}
