/*
 * Fills item_recommend rows from CartRecommenedGoodsEntity with a picture, a name and a price
 * worked out per row. convert reads only the entity it is given, so the adapter keeps no state of
 * its own.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.CartRecommenedGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<CartRecommenedGoodsEntity, BaseViewHolder> {
    public RecommendAdapter(@Nullable List<CartRecommenedGoodsEntity> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartRecommenedGoodsEntity item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext,item.getGoods_img(),iv_goods_logo);
        helper.setText(R.id.tv_goods_desc,item.getGoods_name());
        // The shown price is vip_price minus vip_vouchers, each turned to double before
        // BigDecimalUtils.subtract, so 99 and 10 give 89. If either getter returns null,
        // doubleValue throws a NullPointerException during binding.
        helper.setText(R.id.tv_goods_price,String.valueOf(BigDecimalUtils.subtract(item.getVip_price().doubleValue(),item.getVip_vouchers().doubleValue())));
    }
}
