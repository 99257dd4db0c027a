/*
 * Lists delivery addresses, showing name, phone and the full address, with a check icon on the row
 * that is selected. setSelectedIndex stores the chosen position and redraws every row, so the icon
 * on the old row is cleared at the same time.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<ReceivingAddressEntity, BaseViewHolder> {

    /**
     * Defaults to 0, which marks the first address as selected before any choice is made.
     */
    private int selectedIndex;

    public ChooseAddressAdapter(@Nullable List<ReceivingAddressEntity> data) {
        super(R.layout.item_choose_address, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddressEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTel = helper.getView(R.id.tv_tel);
        TextView tvAddress = helper.getView(R.id.tv_address);
        ImageView ivIsCheck = helper.getView(R.id.iv_is_check);
        tvName.setText(item.getName());
        tvTel.setText(item.getMobile());
        // Joins province, city, region and town with no separators, and adds the town only when it
        // is non-empty, so a missing town adds nothing.
        tvAddress.setText(item.getProvince() + item.getCity() + item.getRegion() +
                (TextUtils.isEmpty(item.getTown()) ? "" : item.getTown()));
        if (selectedIndex == helper.getAdapterPosition()) {
            ivIsCheck.setImageResource(R.drawable.circular_check);
        } else {
            ivIsCheck.setImageResource(R.drawable.circular_not_check);
        }

    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }
}
