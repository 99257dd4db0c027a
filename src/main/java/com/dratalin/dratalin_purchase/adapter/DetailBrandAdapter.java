/*
 * Shows brand goods with an image, the name and a saving price equal to the VIP price minus the
 * VIP vouchers. Each row is bound on its own, and the adapter holds no selection or other state.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BrandGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class DetailBrandAdapter extends BaseQuickAdapter<BrandGoodsEntity, BaseViewHolder> {


    public DetailBrandAdapter(@Nullable List<BrandGoodsEntity> data) {
        super(R.layout.item_detail_brand, data);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BrandGoodsEntity item) {
        ImageView goodsLogo = helper.getView(R.id.iv_goods_logo);
        TextView goodsName = helper.getView(R.id.tv_goods_name);
        TextView goodsPrice = helper.getView(R.id.tv_goods_price);

        ImageLoaderUtils.loadImage(mContext,item.getSmall(),goodsLogo);
        goodsName.setText(item.getGoods_name());
        //省钱价=vip_price - vip_vouchers
        double vipPrice = BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue());
        // The double is appended in Java's default text form, so a result of 89 shows as 89.0.
        goodsPrice.setText("省钱价"+Constant.CHINA_SYMBOL+vipPrice);
    }

}
