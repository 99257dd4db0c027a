/*
 * Lists easy-use articles: each row loads the main image, sets the title and puts the upvote count
 * in the right text of a SuperTextView.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.EasyUseDetailBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class EasyUseAdapter extends BaseQuickAdapter<EasyUseDetailBean,BaseViewHolder> {
    public EasyUseAdapter(@Nullable List<EasyUseDetailBean> data) {
        super(R.layout.item_easy_use, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyUseDetailBean item) {
        ImageView logo = helper.getView(R.id.iv_logo);
        ImageLoaderUtils.loadImage(mContext,item.getMain_img(),logo);
        helper.setText(R.id.tv_name,item.getTitle());

        SuperTextView likeCount = helper.getView(R.id.stv_like_count);
        // The count goes straight to setRightString, so it appears exactly as the item provides
        // it, with no unit or formatting.
        likeCount.setRightString(item.getUpvote_count());
    }
}
