/*
 * Binds each LocalResEntity in item_shop_icons to an icon from its drawable resource id and a name
 * label. convert sets both through the view holder on every bind.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

public class ShopIconsAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {
    public ShopIconsAdapter( @Nullable List<LocalResEntity> data) {
        super(R.layout.item_shop_icons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        helper.setImageResource(R.id.iv_icons,item.getResId());
        helper.setText(R.id.tv_name,item.getName());
    }
}
