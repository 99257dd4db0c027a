/*
 * Shows a dealer's goods as images only: each row loads the item's thumbnail into the logo view
 * and binds no text.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 代理商商品列表
 */
public class DealerGoodsAdapter extends BaseQuickAdapter<DealerGoodsEntity,BaseViewHolder> {
    public DealerGoodsAdapter(@Nullable List<DealerGoodsEntity> data) {
        // Uses the confirm-goods item layout, so this list relies on the iv_goods_logo view that
        // layout provides.
        super(R.layout.item_confirm_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerGoodsEntity item) {
        ImageView logo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext,item.getThumbnail(),logo);
    }
}
