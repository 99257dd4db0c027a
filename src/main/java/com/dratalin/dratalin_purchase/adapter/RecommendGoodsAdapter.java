/*
 * Binds MarkGoodsEntity rows into item_recommend_goods with the goods picture, a country label,
 * the goods name, a price net of vouchers and an earnings line. The country label's left icon gets
 * the flag image. convert builds each row from its entity alone.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<MarkGoodsEntity, BaseViewHolder> {
    public RecommendGoodsAdapter(@Nullable List<MarkGoodsEntity> data) {
        super(R.layout.item_recommend_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkGoodsEntity item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext, item.getGoods_img(), iv_goods_logo);
        SuperTextView stv_country = helper.getView(R.id.stv_country);
        // The flag loads into the SuperTextView's own left icon view, so the layout needs no
        // separate ImageView for it.
        ImageLoaderUtils.loadImage(mContext, item.getNational_flag(), stv_country.getLeftIconIV());
        stv_country.setLeftString(item.getCountry_name());
        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        // Same rule as the other goods lists: vip_price minus vip_vouchers, so 120 and 20 show
        // 100. No currency symbol is added in this adapter.
        helper.setText(R.id.tv_goods_price,String.valueOf(BigDecimalUtils.subtract(item.getVip_price().doubleValue()
                ,item.getVip_vouchers().doubleValue())));
        helper.setText(R.id.tv_give_money,"赚"+ Constant.CHINA_SYMBOL +"0");
    }
}
