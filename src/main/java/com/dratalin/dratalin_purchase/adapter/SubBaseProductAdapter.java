/*
 * Binds product rows into a single SuperTextView per row. The image goes in the left icon, the
 * name top-left, the plain price with its currency symbol top-right, and an "x" quantity
 * bottom-right. Member type is never checked and no click handler is set.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class SubBaseProductAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public SubBaseProductAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_refund_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv);

        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), superTextView.getLeftIconIV());
        superTextView.setLeftTopString(item.getName());
        // INVISIBLE keeps the hidden text's space, so the row layout does not shift.
        superTextView.getLeftBottomTextView().setVisibility(View.INVISIBLE);
        superTextView.setRightTopString(Constant.CHINA_SYMBOL + item.getPrice());
        superTextView.setRightBottomString("x" + item.getNum());

    }
}
