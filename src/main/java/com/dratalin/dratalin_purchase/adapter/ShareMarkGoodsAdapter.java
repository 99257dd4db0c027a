/*
 * Binds MarkGoodsEntity goods into item_share_mark_goods for sharing: image, name, net price,
 * struck-through market price and brief. The share button is registered as a child click, so the
 * adapter's listener learns which row was tapped. convert uses only the entity it is given.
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

public class ShareMarkGoodsAdapter extends BaseQuickAdapter<MarkGoodsEntity, BaseViewHolder> {
    public ShareMarkGoodsAdapter(@Nullable List<MarkGoodsEntity> data) {
        super(R.layout.item_share_mark_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkGoodsEntity item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext, item.getGoods_img(), iv_goods_logo);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // The net price is vip_price minus vip_vouchers after the currency constant, so 59 minus 9
        // shows the symbol followed by 50.
        helper.setText(R.id.tv_goods_price, Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue()
                , item.getVip_vouchers().doubleValue()));
        TextView tv_line_price = helper.getView(R.id.tv_line_price);
        tv_line_price.setText(Constant.CHINA_SYMBOL + item.getMktprice());
        tv_line_price.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag at once, so this line alone sets anti-aliasing plus
        // strike-through and applies them again on recycled views.
        tv_line_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_goods_desc, item.getBrief());
        helper.addOnClickListener(R.id.iv_goods_share);
    }
}
