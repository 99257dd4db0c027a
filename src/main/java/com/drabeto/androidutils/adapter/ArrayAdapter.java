package com.drabeto.androidutils.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;

import java.util.List;

/**
 * List adapter that shows each item's text (String.valueOf(item)) in a plain one-line row.
 */
public class ArrayAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ArrayAdapter(@Nullable List<T> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(android.R.id.text1, String.valueOf(item));
    }
}
