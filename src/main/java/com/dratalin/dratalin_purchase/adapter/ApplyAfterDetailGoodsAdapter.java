/*
 * Shows each product as one SuperTextView row: the goods image as the left icon, the name as the
 * top-left text, and the bottom-left text hidden.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ApplyAfterDetailGoodsAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public ApplyAfterDetailGoodsAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_apply_after_detail_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        SuperTextView stv_goods = helper.getView(R.id.stv_goods);

        // The image loads straight into the SuperTextView's own left icon view, not into a
        // separate ImageView.
        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), stv_goods.getLeftIconIV());
        stv_goods.setLeftTopString(item.getName());
        // INVISIBLE rather than GONE keeps the bottom-left line's space, so the name stays where
        // the layout places it.
        stv_goods.getLeftBottomTextView().setVisibility(View.INVISIBLE);
    }
}
