/*
 * Shows the same package goods as GoodsPackageAdapter in a horizontal layout, binding only each
 * goods image into iv_goods_logo; name and quantity are not displayed.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GoodsPackageBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 兑换套餐列表适配器  横向
 */
public class GoodsPackageHorizontalAdapter extends BaseQuickAdapter<GoodsPackageBean.GoodsBean, BaseViewHolder> {

    public GoodsPackageHorizontalAdapter(@Nullable List<GoodsPackageBean.GoodsBean> data) {
        super(R.layout.item_goods_package_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPackageBean.GoodsBean item) {
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        // The image string is passed straight to ImageLoaderUtils; nothing else in the row is set.
        ImageLoaderUtils.loadImage(mContext, item.getGoods_img(), ivGoodsLogo);
    }

}
