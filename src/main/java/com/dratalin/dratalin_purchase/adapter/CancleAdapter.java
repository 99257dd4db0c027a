/*
 * Single-choice list of cancellation reasons. The row at index shows the checked circle and every
 * other row shows the unchecked one. index starts at 0, so the first reason is preselected.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

public class CancleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int index = 0;

    public CancleAdapter(@Nullable List<String> data) {
        super(R.layout.item_cancle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_reason = helper.getView(R.id.tv_reason);
        ImageView iv_choose = helper.getView(R.id.iv_choose);

        // Checked and unchecked images are both set explicitly, so a recycled holder never keeps a
        // stale check mark.
        if (index == helper.getLayoutPosition()) {
            iv_choose.setImageResource(R.drawable.circular_check);
        } else {
            iv_choose.setImageResource(R.drawable.circular_not_check);
        }

        tv_reason.setText(item);
    }

    /**
     * Rebinds every row, so the old selection clears at the same time the new one is drawn. A
     * value outside the list leaves no row checked.
     */
    public void setSelectedIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
