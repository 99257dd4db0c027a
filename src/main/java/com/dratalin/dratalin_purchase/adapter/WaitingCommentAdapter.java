/*
 * Binds a product awaiting review into a SuperTextView row: image as the left icon and name as the
 * left text. The left-bottom text is hidden, and taps on the comment button are forwarded to the
 * adapter's child-click listener.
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

public class WaitingCommentAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    public WaitingCommentAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_waiting_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {

        SuperTextView superTextView = helper.getView(R.id.stv);
        ImageLoaderUtils.loadImage(mContext,item.getGoods_image(),superTextView.getLeftIconIV());
        superTextView.setLeftString(item.getName());
        // INVISIBLE, not GONE, so the hidden bottom line still takes its space and the row layout
        // stays the same.
        superTextView.getLeftBottomTextView().setVisibility(View.INVISIBLE);
        // Registering the id routes taps on the comment button to the adapter's item-child click
        // listener, with the row position.
        helper.addOnClickListener(R.id.tv_comment);
    }
}
