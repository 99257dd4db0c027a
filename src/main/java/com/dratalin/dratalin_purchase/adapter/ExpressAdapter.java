/*
 * Shows express company names as a single-choice list, with a checked circle on the selected
 * layout position, which starts at the first row.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Selected layout position, compared against each row while binding.
     */
    private int position=0;

    public ExpressAdapter(@Nullable List<String> data) {
        super(R.layout.item_express, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView expressName = helper.getView(R.id.tv_name);
        ImageView isCheck = helper.getView(R.id.iv_is_check);
        if(position == helper.getLayoutPosition()) isCheck.setImageResource(R.drawable.circular_check);
        else isCheck.setImageResource(R.drawable.circular_not_check);
        expressName.setText(item);
    }

    public void setSelectedIndex(int index){
        this.position = index;
        // Every row is rebound, so the old selection loses its check mark and the new one gains
        // it.
        notifyDataSetChanged();
    }
}
