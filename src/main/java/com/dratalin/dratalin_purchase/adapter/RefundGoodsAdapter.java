/*
 * Shows each RefundGoodsEntity as one SuperTextView in item_refund_goods. The left side holds the
 * goods image and name, the right side the unit price and returned quantity, and the left-bottom
 * text is hidden. convert reads only the entity.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.RefundGoodsEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class RefundGoodsAdapter extends BaseQuickAdapter<RefundGoodsEntity, BaseViewHolder> {
    public RefundGoodsAdapter(@Nullable List<RefundGoodsEntity> data) {
        super(R.layout.item_refund_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundGoodsEntity item) {
        SuperTextView superTextView = helper.getView(R.id.stv);
        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), superTextView.getLeftIconIV());
        superTextView.setLeftTopString(item.getGoods_name());
        // INVISIBLE, unlike GONE, keeps the bottom text's space in the layout while hiding it.
        superTextView.getLeftBottomTextView().setVisibility(View.INVISIBLE);
        superTextView.setRightTopString(Constant.CHINA_SYMBOL +  item.getPrice());
        // Quantity shows as "x" followed by return_num, so a return of 2 reads "x2".
        superTextView.setRightBottomString("x" + item.getReturn_num());
    }
}
