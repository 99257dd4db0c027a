/*
 * Binds the order-status shortcut row: each entry shows a name, an icon chosen by its position and
 * a count badge. The badge text comes from the entity's describe field, which is parsed as an
 * integer.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

public class OrderStatusAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {

    public OrderStatusAdapter(@Nullable List<LocalResEntity> data) {
        super(R.layout.item_order_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        helper.setText(R.id.tv_name, item.getName());

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvDot = helper.getView(R.id.tv_message_dot);

        // The badge shows only for a positive count: "3" shows 3, while "0" or an empty value
        // hides it, so a recycled row never keeps a stale badge.
        if (!TextUtils.isEmpty(item.getDescribe()) &&
                Integer.parseInt(item.getDescribe()) > 0) {
            tvDot.setText(item.getDescribe());
            tvDot.setVisibility(View.VISIBLE);
        } else {
            tvDot.setVisibility(View.GONE);
        }

        // Icons follow a fixed order: pending payment, pending shipment, pending receipt, pending
        // review, then returns; rows past index 4 get no icon set here.
        switch (helper.getLayoutPosition()) {
            case 0:
                ivIcon.setImageResource(R.drawable.icon_wait_pay);
                break;
            case 1:
                ivIcon.setImageResource(R.drawable.icon_wait_ship);
                break;
            case 2:
                ivIcon.setImageResource(R.drawable.icon_wait_goods);
                break;
            case 3:
                ivIcon.setImageResource(R.drawable.icon_wait_appraise);
                break;
            case 4:
                ivIcon.setImageResource(R.drawable.icon_return_goods);
                break;
        }
    }
}
