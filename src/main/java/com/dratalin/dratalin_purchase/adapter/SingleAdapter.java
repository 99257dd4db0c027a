/*
 * Generic single-text list: each item's toString goes into text_view of item_single, so items of
 * any type can be shown.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

public class SingleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public SingleAdapter(@Nullable List<T> data) {
        super(R.layout.item_single, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A null item throws a NullPointerException here, because toString is called on it.
        helper.setText(R.id.text_view,item.toString());
    }
}
