/*
 * Lists the cashier desk options as icon, title and subtitle rows, each with a checkbox, where at
 * most one row is ticked. A tap on a checkbox goes to the adapter's child-click listener, and the
 * screen then calls setSelectedIndex to move the tick.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.widget.SmoothCheckBox;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

public class CashierDeskAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is ticked until setSelectedIndex is called.
     */
    private int position;

    public CashierDeskAdapter(@Nullable List<LocalResEntity> data) {
        super(R.layout.item_cashier_desk, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        helper.setImageResource(R.id.iv_icon, item.getResId());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_sub_title, item.getDescribe());
        SmoothCheckBox smoothCheckBox = helper.getView(R.id.cbx);
        helper.addOnClickListener(R.id.cbx);
        // Comparing against the layout position lets a single full refresh move the tick from the
        // old row to the new one.
        if (helper.getLayoutPosition() == position) {
            smoothCheckBox.setChecked(true);
        } else {
            smoothCheckBox.setChecked(false);
        }
    }

    public void setSelectedIndex(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
