/*
 * Binds each search string directly into text_view of item_single_wrap; convert holds the only
 * logic.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchAdapter(@Nullable List<String> data) {
        super(R.layout.item_single_wrap, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_view,item);
    }
}
