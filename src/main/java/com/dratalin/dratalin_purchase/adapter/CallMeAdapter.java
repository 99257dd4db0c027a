/*
 * Lists contact options as SuperTextView rows, each with the entry's name, its describe text below
 * the name, and its icon.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

public class CallMeAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {

    public CallMeAdapter(@Nullable List<LocalResEntity> data) {
        super(R.layout.item_call_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        SuperTextView stv = helper.getView(R.id.stv);

        stv.setLeftString(item.getName());
        stv.setLeftBottomString(item.getDescribe());
        // getResId is passed as a drawable resource id for the left icon.
        stv.setLeftIcon(item.getResId());
    }
}
