/*
 * Lists the goods of an order awaiting receipt, showing for each the image and name, the ordered
 * count and the count actually received.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GroupMyReceiptEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 待收货适配器
 */
public class GroupMyReceiptAdapter extends BaseQuickAdapter<GroupMyReceiptEntity.ListDetailsBean, BaseViewHolder> {

    public GroupMyReceiptAdapter(@Nullable List<GroupMyReceiptEntity.ListDetailsBean> data) {
        super(R.layout.item_group_my_receipt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMyReceiptEntity.ListDetailsBean item) {
        SuperTextView stvGoods = helper.getView(R.id.stv_goods);
        TextView tvOrderCount = helper.getView(R.id.tv_order_count);
        TextView tvReallyCount = helper.getView(R.id.tv_really_count);

        // Taps on the received count go to the adapter's child-click callback, where the hosting
        // screen handles them.
        helper.addOnClickListener(R.id.tv_really_count);

        ImageLoaderUtils.loadImage(mContext, item.getGoods_img(), stvGoods.getLeftIconIV());
        stvGoods.setLeftString(item.getGoods_name());
        tvOrderCount.setText(item.getGoods_num());
        // An empty or null checked count falls back to the ordered count, e.g. ordered 5 with no
        // checked value shows 5 in both columns; once a checked count is set, it is shown instead.
        tvReallyCount.setText(TextUtils.isEmpty(item.getChecked_num()) ? item.getGoods_num() : item.getChecked_num());
    }
}
