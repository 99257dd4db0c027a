/*
 * Binds MarkGoodsEntity goods into item_sign_goods with image, name, net price, struck-through
 * market price and a line giving the buyer count. convert builds each row only from its own
 * entity, so rows can be bound again in any order.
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

public class SignGoodsAdapter extends BaseQuickAdapter<MarkGoodsEntity, BaseViewHolder> {
    public SignGoodsAdapter( @Nullable List<MarkGoodsEntity> data) {
        super(R.layout.item_sign_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkGoodsEntity item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext, item.getGoods_img(), iv_goods_logo);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // The price is vip_price minus vip_vouchers after the currency constant. Both getters must
        // return non-null values or binding throws.
        helper.setText(R.id.tv_goods_price, Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue()
                , item.getVip_vouchers().doubleValue()));
        TextView tv_line_price = helper.getView(R.id.tv_line_price);
        tv_line_price.setText(Constant.CHINA_SYMBOL + item.getMktprice());
        tv_line_price.getPaint().setAntiAlias(true);
        // The paint flags are replaced as a whole, which gives strike-through plus anti-aliasing
        // on every bind.
        tv_line_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // With buy_count 12 the line reads "已有12人购买".
        helper.setText(R.id.tv_buy_count, "已有" + item.getBuy_count() + "人购买");
    }
}
