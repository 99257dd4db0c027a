/*
 * Binds a GoodsDetailBean into a VIP goods row: it loads the small image, sets name and brief, and
 * shows a VIP price and a struck-through market price, each prefixed with the currency symbol
 * constant. The VIP-badge image in the row layout is always hidden.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.graphics.Paint;
import android.view.View;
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

public class VipGoodsAdapter extends BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> {
    public VipGoodsAdapter(@Nullable List<GoodsDetailBean> data) {
        super(R.layout.item_vip_selected_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean item) {

        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext, item.getSmall(), ivGoodsLogo);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_desc, item.getBrief());
        // The shown VIP price comes from vip_price and vip_vouchers, both passed to subtract as
        // doubles. For example, 99.9 and 10 go in as subtract(99.9, 10.0). Both getters must
        // return non-null values, since doubleValue is called on each.
        helper.setText(R.id.tv_vip_price, Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()));
        TextView tvLinePrice = helper.getView(R.id.tv_line_price);
        tvLinePrice.setText(Constant.CHINA_SYMBOL + item.getMktprice());
        tvLinePrice.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag with strike-through plus anti-alias, so recycled rows
        // always show the market price struck through.
        tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ImageView)helper.getView(R.id.iv_is_vip)).setVisibility(View.GONE);
    }
}
