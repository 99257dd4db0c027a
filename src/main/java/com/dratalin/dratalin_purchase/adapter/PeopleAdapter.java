/*
 * Binds each PeopleEntity row in item_people to an avatar only: the base adapter calls convert for
 * every bound row, and convert hands the entity's face URL and the row's iv_user_logo view to
 * ImageLoaderUtils.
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

public class PeopleAdapter extends BaseQuickAdapter<PeopleEntity, BaseViewHolder> {
    public PeopleAdapter(@Nullable List<PeopleEntity> data) {
        super(R.layout.item_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleEntity item) {
        ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
        // No text is set, so the row shows nothing but the loaded image.
        ImageLoaderUtils.loadImage(mContext, item.getFace(), iv_user_logo);
    }
}
