/*
 * Draws a fans sort bar in which each row's icon follows its entity's status: ascending,
 * descending or unchecked. The first row uses a smaller text size, and the row at selectedIndex
 * gets the main text color. The adapter only stores that index, so callers must rebind the rows to
 * show a change.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.SortSelectEntity;

import java.util.List;

public class FansSortAdapter extends BaseQuickAdapter<SortSelectEntity,BaseViewHolder> {

    /**
     * -1 matches no position, so no row is highlighted at first.
     */
    private int selectedIndex=-1;

    /**
     * Status values read from each entity in convert.
     */
    public static final int NO_CHECK=0;
    public static final int ASC=1;//升序
    public static final int DESC=2;//降序

    public FansSortAdapter(@Nullable List<SortSelectEntity> data) {
        super(R.layout.item_fans_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortSelectEntity item) {
        TextView sortName = helper.getView(R.id.tv_sort_name);
        ImageView sortIcon = helper.getView(R.id.iv_sort_icon);
        sortName.setText(item.getName());
        sortIcon.setImageResource(item.getRes());
        int position = helper.getLayoutPosition();

        // Position 0 gets 10sp text and all others 12sp; both sizes are set because holders are
        // recycled.
        if(position==0){
            sortName.setTextSize(10f);
        } else {
            sortName.setTextSize(12f);
        }

        // A status other than these three leaves the icon set from the entity's own resource.
        switch (item.getStatus()){
            case ASC://升序
                sortIcon.setImageResource(R.drawable.funs_asc);
                break;
            case DESC://降序
                sortIcon.setImageResource(R.drawable.funs_desc);
                break;
            case NO_CHECK:
                sortIcon.setImageResource(R.drawable.funs_no_check);
                break;
        }

        if(selectedIndex==position) sortName.setTextColor(ContextCompat.getColor(mContext,R.color.text_main));
        else sortName.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333));
    }

    public void setSelectedIndex(int index){
        this.selectedIndex=index;
    }
}
