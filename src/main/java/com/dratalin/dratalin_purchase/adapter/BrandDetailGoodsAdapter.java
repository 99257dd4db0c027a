/*
 * Shows brand goods cards. Each card has the small image, the goods name, and a price equal to
 * vip_price minus vip_vouchers behind the currency symbol from Constant.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BrandDetailGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class BrandDetailGoodsAdapter extends BaseQuickAdapter<BrandDetailGoodsEntity, BaseViewHolder> {

    public BrandDetailGoodsAdapter(@Nullable List<BrandDetailGoodsEntity> data) {
        super(R.layout.item_brand_detail_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandDetailGoodsEntity item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);

        // The small image field is used for the thumbnail.
        ImageLoaderUtils.loadImage(mContext, item.getSmall(), iv_goods_logo);

        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        // Both amounts become doubles before BigDecimalUtils.subtract takes the voucher off the
        // price. For a vip_price of 100 and vip_vouchers of 20, the card shows the symbol followed
        // by the difference, 80.
        helper.setText(R.id.tv_goods_price,Constant.CHINA_SYMBOL+ BigDecimalUtils.subtract(item.getVip_price().doubleValue(),item.getVip_vouchers().doubleValue()));
    }
}
