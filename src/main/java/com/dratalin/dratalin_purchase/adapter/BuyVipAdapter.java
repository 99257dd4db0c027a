/*
 * Lists membership plans with a description, a price and a gift-voucher line. One highlighted
 * background marks the chosen plan. index decides which row is highlighted, and setSelectedIndex
 * changes it and rebinds the list.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.BuyVipEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;

import java.util.List;

public class BuyVipAdapter extends BaseQuickAdapter<BuyVipEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first plan is highlighted before any choice is made. The value -1
     * switches to highlighting by description.
     */
    private int index = 0;

    public BuyVipAdapter(@Nullable List<BuyVipEntity> data) {
        super(R.layout.item_buy_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVipEntity item) {
        TextView tv_vip_level = helper.getView(R.id.tv_vip_level);
        TextView tv_vip_price = helper.getView(R.id.tv_vip_price);
        TextView tv_cheap_price = helper.getView(R.id.tv_cheap_price);
        TextView tv_gift = helper.getView(R.id.tv_gift);
        LinearLayout ll_layout = helper.getView(R.id.ll_layout);

        tv_vip_level.setText(item.getDesc());
        tv_vip_price.setText(BigDecimalUtils.doubleTrans(item.getPrice()));
        // Reads "送X元现金券", meaning X yuan in cash vouchers as a gift, with the amount formatted by
        // BigDecimalUtils.doubleTrans.
        tv_cheap_price.setText("送" + BigDecimalUtils.doubleTrans(item.getVoucherGift()) + "元现金券");

        // At -1 each row whose desc contains "月度" (monthly) is highlighted, so several rows can be
        // lit at once. desc must not be null here.
        if(index == -1){
            if(item.getDesc().contains("月度")){
                ll_layout.setBackgroundResource(R.drawable.bg_orange_vip_2_padding);
            }else{
                ll_layout.setBackgroundResource(R.drawable.bg_trans_vip_2_padding);
            }
        }else{
            // Otherwise only the row whose layout position equals index is lit. An index past the
            // list end lights no row.
            if (helper.getLayoutPosition() == index) {
                ll_layout.setBackgroundResource(R.drawable.bg_orange_vip_2_padding);
            } else {
                ll_layout.setBackgroundResource(R.drawable.bg_trans_vip_2_padding);
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared along with the new
     * one being drawn.
     */
    public void setSelectedIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
