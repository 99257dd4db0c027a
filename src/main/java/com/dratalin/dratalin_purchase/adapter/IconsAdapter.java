/*
 * Shows local icons, each row an image set from a drawable resource id and a name, both taken from
 * LocalResEntity.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

/**
 * Desc: 图标适配器
 */
public class IconsAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {

    public IconsAdapter(@Nullable List<LocalResEntity> data) {
        super(R.layout.item_icons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        // The image comes from a resource id, not a URL, so no image loader is involved.
        helper.setImageResource(R.id.iv_icons, item.getResId());
        helper.setText(R.id.tv_name, item.getName());
    }

}
