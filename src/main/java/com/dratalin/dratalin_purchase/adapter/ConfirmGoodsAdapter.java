/*
 * Shows the products of an order being confirmed as a row of thumbnails, loaded from each
 * product's goods image.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ConfirmGoodsAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public ConfirmGoodsAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_confirm_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        // Only the product image is shown; the name, price and count of ProductListBean are not
        // used here.
        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), iv_goods_logo);
    }
}
