/*
 * Binds member rows by loading each member's avatar into the head image and setting the nickname
 * text; the adapter keeps no state of its own, so each row depends only on its PeopleEntity.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<PeopleEntity, BaseViewHolder> {

    public MemberAdapter(@Nullable List<PeopleEntity> data) {
        super(R.layout.item_group_buy_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleEntity item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoaderUtils.loadImage(mContext, item.getFace(), ivHead);
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
