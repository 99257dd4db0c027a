/*
 * Binds brand goods cells. Each cell shows the small image, the goods name, the net VIP price, and
 * the original price struck through as a line price.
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

public class SubBrandGoodsAdapter extends BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> {
    public SubBrandGoodsAdapter(@Nullable List<GoodsDetailBean> data) {
        super(R.layout.item_sub_brand_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean item) {
        ImageView iv = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext, item.getSmall(), iv);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // The net price is the VIP price minus the VIP vouchers, subtracted as doubles; for
        // example, 80 and 10 show the currency symbol followed by their difference.
        helper.setText(R.id.tv_goods_price, Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()));
        TextView tvPrice = helper.getView(R.id.tv_line_price);
        tvPrice.setText(Constant.CHINA_SYMBOL + item.getPrice());
        tvPrice.getPaint().setAntiAlias(true);
        // setFlags replaces all of the paint's flags, so afterwards strike-through and anti-alias
        // are the only ones set, whatever setAntiAlias did before.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
