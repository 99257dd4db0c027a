/*
 * Lists the goods of a redeem package, each row a SuperTextView with the goods image and name on
 * the left and the redeem quantity on the right.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GoodsPackageBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 兑换套餐商品列表适配器
 */
public class GoodsPackageAdapter extends BaseQuickAdapter<GoodsPackageBean.GoodsBean, BaseViewHolder> {

    public GoodsPackageAdapter(@Nullable List<GoodsPackageBean.GoodsBean> data) {
        super(R.layout.item_goods_package, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPackageBean.GoodsBean item) {
        SuperTextView stv = helper.getView(R.id.stv);
        ImageLoaderUtils.loadImage(mContext, item.getGoods_img(), stv.getLeftIconIV());
        stv.setLeftString(item.getGoods_name());
        // Quantity is prefixed with x, so a redeem number of 3 shows as x3.
        stv.setRightString("x" + item.getRedeem_num());
    }

}
