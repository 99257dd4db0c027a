/*
 * Inflates item_wholesale_goods once per String in the list but binds nothing, so each row shows
 * the layout as designed.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

public class WholesaleGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WholesaleGoodsAdapter(@Nullable List<String> data) {
        super(R.layout.item_wholesale_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
