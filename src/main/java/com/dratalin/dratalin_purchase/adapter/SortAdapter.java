/*
 * Renders sort options in item_sort. Each row's icon depends on both its position and the entity's
 * status, and the selected row's name gets a different colour. selectedIndex is the only shared
 * state, and setSelectedIndex only stores it, so the caller must refresh the list before the
 * colours change. Status values are compared with the ASC, DESC and NO_CHECK constants.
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
import com.dratalin.dratalin_purchase.entity.SortSelectEntity;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortSelectEntity, BaseViewHolder> {
    /**
     * Status codes that convert compares with SortSelectEntity.getStatus.
     */
    public static final int NO_CHECK = 2;
    public static final int DESC = 1;
    public static final int ASC = 0;
    /**
     * Starts at 0, so the first row is highlighted before setSelectedIndex is ever called.
     */
    private int selectedIndex = 0;

    public SortAdapter(@Nullable List<SortSelectEntity> data) {
        super(R.layout.item_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortSelectEntity item) {
        TextView tv_sort_name = helper.getView(R.id.tv_sort_name);
        ImageView iv_sort_icon = helper.getView(R.id.iv_sort_icon);
        tv_sort_name.setText(item.getName());
        // Sets the entity's own image first. It stays only when no later case replaces it, as with
        // status 5 at position 2.
        iv_sort_icon.setImageResource(item.getRes());
        int layoutPosition = helper.getLayoutPosition();
        switch (layoutPosition){
            // Position 0 always shows a down arrow: arrow_down_nomal while its status is NO_CHECK,
            // and arrow_down for any other status.
            case 0:
                iv_sort_icon.setVisibility(View.VISIBLE);
                if (item.getStatus() == NO_CHECK){
                    iv_sort_icon.setImageResource(R.drawable.arrow_down_nomal);
                }else {
                    iv_sort_icon.setImageResource(R.drawable.arrow_down);
                }
                break;
            // Positions 1 and 3 never show an icon, whatever their status.
            case 1:
            case 3:
                iv_sort_icon.setVisibility(View.GONE);
                break;
            default:
                iv_sort_icon.setVisibility(View.VISIBLE);
                switch (item.getStatus()){
                    case ASC:
                        iv_sort_icon.setImageResource(R.drawable.asc);
                        break;
                    case DESC:
                        iv_sort_icon.setImageResource(R.drawable.desc);
                        break;
                    case NO_CHECK:
                        iv_sort_icon.setImageResource(R.drawable.no_check);
                        break;
                }
                break;
        }
        // The comparison uses the layout position, so selectedIndex 2 colours only the third row
        // with text_main and every other row with text_333333.
        if(selectedIndex == layoutPosition){
            tv_sort_name.setTextColor(ContextCompat.getColor(mContext,R.color.text_main));
        } else {
            tv_sort_name.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333));
        }
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
    }
}
