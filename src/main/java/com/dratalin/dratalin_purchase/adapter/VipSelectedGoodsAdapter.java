/*
 * Binds a MarkGoodsEntity into the same VIP goods row layout that VipGoodsAdapter uses. It loads
 * the goods image and sets name and brief. It shows vip_price minus vip_vouchers, computed through
 * BigDecimalUtils.subtract on their double values. The market price is shown struck through, and
 * both prices carry the currency symbol constant.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class VipSelectedGoodsAdapter extends BaseQuickAdapter<MarkGoodsEntity, BaseViewHolder> {
    public VipSelectedGoodsAdapter(@Nullable List<MarkGoodsEntity> data) {
        super(R.layout.item_vip_selected_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkGoodsEntity item) {

        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext,item.getGoods_img(),ivGoodsLogo);
        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        helper.setText(R.id.tv_goods_desc,item.getBrief());
        // vip_price and vip_vouchers must both be non-null, because doubleValue is called on each
        // before subtracting.
        helper.setText(R.id.tv_vip_price,Constant.CHINA_SYMBOL+ BigDecimalUtils.subtract(item.getVip_price().doubleValue(),item.getVip_vouchers().doubleValue()));
        TextView tvLinePrice = helper.getView(R.id.tv_line_price);
        tvLinePrice.setText(Constant.CHINA_SYMBOL+item.getMktprice());
        tvLinePrice.getPaint().setAntiAlias(true);
        // Flags are set explicitly on every bind because rows are recycled, which keeps the
        // strike-through on every market price.
        tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView tvBuy = helper.getView(R.id.tv_buy);
    }
}
