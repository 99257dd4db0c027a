/*
 * Binds a strip of goods images, each with a savings price under it, and colors that price to mark
 * one selected item. The price shown is vip_price minus vip_vouchers, computed by
 * BigDecimalUtils.subtract. setSelectedIndex stores the selected layout position and rebinds all
 * rows, so the old highlight clears.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MicroneGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class MicroneExcellentGoodsAdapter extends BaseQuickAdapter<MicroneGoodsEntity, BaseViewHolder> {

    /**
     * Layout position of the highlighted item; 0 highlights the first item until another one is
     * chosen.
     */
    private int position = 0;

    public MicroneExcellentGoodsAdapter(@Nullable List<MicroneGoodsEntity> data) {
        super(R.layout.item_microne_excellent_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroneGoodsEntity item) {
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        TextView tvPrice1 = helper.getView(R.id.tv_price);

        ImageLoaderUtils.loadImage(mContext, item.getSmall(), ivGoodsLogo);
        tvPrice1.setText("省钱价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()));

        // Only the selected row uses the main color; all other rows are reset to gray, which
        // matters because views are recycled.
        if (helper.getLayoutPosition() == position){
            tvPrice1.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        }else {
            tvPrice1.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
        }
    }

    public void setSelectedIndex(int index) {
        position = index;
        notifyDataSetChanged();
    }
}
