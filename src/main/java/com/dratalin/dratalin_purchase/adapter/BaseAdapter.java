/*
 * Abstract adapter base that passes each bind from convert on to onBindData, so subclasses only
 * write that method.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;

import java.util.List;

/**
 * 父类adapter，可以抽取
 */
public abstract class BaseAdapter<T, B extends RecyclerView.ViewHolder> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Takes a raw List, so the element type is not checked at this call.
     */
    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        onBindData(helper, item);
    }

    /**
     * Called once for each row bound, with the item at that row's position.
     */
    public abstract void onBindData(BaseViewHolder helper, T item);
}
