/*
 * Shows a row of VIP benefit icons with one highlighted entry. convert compares each row's layout
 * position with the stored index: the selected icon gets the selected state and the B69465 text
 * color, and all other rows get the 333333 color. selectedIndex changes the highlight.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

public class VipPowerAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {
    /**
     * Position of the highlighted row; 0 means the first row is highlighted until selectedIndex is
     * called.
     */
    private int index = 0;
    public VipPowerAdapter(@Nullable List<LocalResEntity> data) {
        super(R.layout.item_vip_power, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        ivIcon.setImageResource(item.getResId());
        tvName.setText(item.getName());
        // Both branches set the selected state and the color, so a recycled view never keeps the
        // old highlight.
        if (index == helper.getLayoutPosition()){
            ivIcon.setSelected(true);
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.text_B69465));
        }else {
            ivIcon.setSelected(false);
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333));
        }
    }

    public void selectedIndex(int index){
        this.index = index;
        // A full refresh rebinds every row, so the previously highlighted row and the new one both
        // update.
        notifyDataSetChanged();
    }
}
