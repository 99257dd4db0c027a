/*
 * Binds BrandsBeanX items to the item_two_level row layout. Each row holds a level-name TextView
 * and a nested RecyclerView for sub-levels, and convert looks both up from the holder.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.BrandsBeanX;

import java.util.List;

public class BrandClassityAdapter extends BaseQuickAdapter<BrandsBeanX,BaseViewHolder> {

    public BrandClassityAdapter(@Nullable List<BrandsBeanX> data) {
        super(R.layout.item_two_level,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandsBeanX item) {
        // Both views come from the holder by id, so they fit only the item_two_level layout.
        TextView tv_level_name=helper.getView(R.id.tv_level_name);
        RecyclerView recycer_view_sub_level=helper.getView(R.id.recycer_view_sub_level);

    }
}
