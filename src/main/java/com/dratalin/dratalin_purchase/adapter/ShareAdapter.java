/*
 * Binds local share targets, each a LocalResEntity holding a drawable resource id and a name, to
 * the icon and label of item_share. The icon is set from a resource, not from a URL.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {

    public ShareAdapter(@Nullable List<LocalResEntity> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        // resId goes straight to setImageResource, so it must name a valid drawable resource.
        iv_icon.setImageResource(item.getResId());
        tv_name.setText(item.getName());
    }
}
