/*
 * Lists a factory's goods with image, name, saving price, struck-through tag price and a count of
 * buyers. The saving price is the VIP price minus the VIP vouchers, taken per row from the item's
 * BigDecimal values.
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
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class FactoryDetailGoodsAdapter extends BaseQuickAdapter<GoodsDetailBean,BaseViewHolder> {
    public FactoryDetailGoodsAdapter(@Nullable List<GoodsDetailBean> data) {
        super(R.layout.item_factory_detail_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean item) {
        ImageView goodsLogo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext,item.getSmall(),goodsLogo);
        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        //省钱价=vip_price - vip_vouchers
        double vipPrice = BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue());
        helper.setText(R.id.tv_goods_price, Constant.CHINA_SYMBOL+vipPrice);


        TextView linePrice = helper.getView(R.id.tv_line_price);//吊牌价
        linePrice.setText(Constant.CHINA_SYMBOL+item.getMktprice());
        linePrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all flags, so anti-aliasing is passed again with the strike-through.
        linePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A buy count of 5 reads 已有5人购买.
        helper.setText(R.id.tv_buy_count,"已有"+item.getBuy_count()+"人购买");


    }
}
