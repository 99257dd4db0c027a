/*
 * Lists dealers as selectable rows with code, name, level badge and a single radio-style check
 * mark. The selected row is tracked as one adapter position, and setSelectedIndex rebinds all rows
 * so the previous mark clears.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.DealerEntity;

import java.util.List;

public class SupplySellerAdapter extends BaseQuickAdapter<DealerEntity, BaseViewHolder> {
    //当前选择的位置
    private int selectedIndex = 0;

    public SupplySellerAdapter(@Nullable List<DealerEntity> data) {
        super(R.layout.item_supply_seller, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DealerEntity bean) {
        TextView tv_no = helper.getView(R.id.tv_seller_no);
        TextView tv_name = helper.getView(R.id.tv_seller_name);
        ImageView iv_level = helper.getView(R.id.iv_seller_level);
        ImageView iv_is_check = helper.getView(R.id.iv_is_check);

        tv_no.setText("编号：" + bean.getDealer_code());
        tv_name.setText(bean.getDealer_name());
        // The levels map in reverse: 3 gives the first-level badge, 2 the second, and any other
        // value, including 1 or 0, the third.
        if (bean.getDealer_lvl() == 3) {
            iv_level.setImageResource(R.drawable.seller_one_level);
        } else if (bean.getDealer_lvl() == 2) {
            iv_level.setImageResource(R.drawable.seller_two_level);
        } else {
            iv_level.setImageResource(R.drawable.seller_three_level);
        }
        // Starting from index 0, the first row is checked before any selection; an index that
        // matches no position leaves every row unchecked.
        if(selectedIndex==helper.getAdapterPosition()){
            iv_is_check.setImageResource(R.drawable.circular_check);
        }else{
            iv_is_check.setImageResource(R.drawable.circular_not_check);
        }

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
