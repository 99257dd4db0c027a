/*
 * Shows group-buy participants from GroupBuyListEntity records, each row an avatar loaded from the
 * record's image into iv_head and the record's name in tv_name.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GroupBuyListEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 拼团成员适配器
 */
public class GroupBuyMemberAdapter extends BaseQuickAdapter<GroupBuyListEntity.RecordsBean, BaseViewHolder> {

    public GroupBuyMemberAdapter(@Nullable List<GroupBuyListEntity.RecordsBean> data) {
        super(R.layout.item_group_buy_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyListEntity.RecordsBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoaderUtils.loadImage(mContext, item.getImg(), ivHead);
        // The name goes through the holder's setText, while the image needs the view itself for
        // ImageLoaderUtils.
        helper.setText(R.id.tv_name, item.getName());
    }

}
