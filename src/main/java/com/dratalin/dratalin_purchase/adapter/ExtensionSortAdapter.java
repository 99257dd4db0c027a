/*
 * Draws a sort bar whose rows show a name and an icon, with the selected row's name in the main
 * text color. Only the row at position 3 is the price sort: it shows an ascending or descending
 * icon when sortType is price_asc or price_desc, and a neutral icon otherwise. Every other row
 * hides its icon.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.SortSelectEntity;

import java.util.List;

public class ExtensionSortAdapter extends BaseQuickAdapter<SortSelectEntity,BaseViewHolder> {

    /**
     * Index 2 is highlighted before any call to setSelectedIndex.
     */
    private int selectedIndex=2;

    private String sortType="";

    public ExtensionSortAdapter(@Nullable List<SortSelectEntity> data) {
        super(R.layout.item_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortSelectEntity item) {
        TextView sortName = helper.getView(R.id.tv_sort_name);
        ImageView sortIcon = helper.getView(R.id.iv_sort_icon);
        sortName.setText(item.getName());
        sortIcon.setImageResource(item.getRes());
        int position = helper.getLayoutPosition();

        if(position ==3){//价格排序状态
            sortIcon.setVisibility(View.VISIBLE);
            // Any other sortType, including the empty default, shows the no_check icon.
            if(TextUtils.equals(sortType,"price_asc")|| TextUtils.equals(sortType,"price_desc")){
                if(TextUtils.equals(sortType,"price_asc")) sortIcon.setImageResource(R.drawable.asc);
                else sortIcon.setImageResource(R.drawable.desc);
            } else{
                sortIcon.setImageResource(R.drawable.no_check);
            }
        } else {
            sortIcon.setVisibility(View.GONE);
        }

        if(selectedIndex==position) sortName.setTextColor(ContextCompat.getColor(mContext,R.color.text_main));
        else sortName.setTextColor(ContextCompat.getColor(mContext,R.color.text_666666));
    }

    public void setSelectedIndex(int index,String sortType){
        this.selectedIndex=index;
        // Only the fields change; rows show the new state after the caller rebinds them, for
        // example with notifyDataSetChanged.
        this.sortType=sortType;
    }
}
