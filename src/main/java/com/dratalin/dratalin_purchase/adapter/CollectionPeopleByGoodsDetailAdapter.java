/*
 * Shows one avatar per participant in the goods detail screen, loaded from the person's face
 * address.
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

public class CollectionPeopleByGoodsDetailAdapter extends BaseQuickAdapter<PeopleEntity, BaseViewHolder> {

    public CollectionPeopleByGoodsDetailAdapter(@Nullable List<PeopleEntity> data) {
        super(R.layout.item_collection_people_by_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleEntity item) {
        ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
        // Only the avatar is shown; no other field of PeopleEntity is used.
        ImageLoaderUtils.loadImage(mContext, item.getFace(), iv_user_logo);
    }
}
