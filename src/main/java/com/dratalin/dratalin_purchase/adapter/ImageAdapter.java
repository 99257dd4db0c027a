/*
 * Shows a list of images, each string item being the source handed to ImageLoaderUtils and loaded
 * into the row's iv_url view.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 图片适配器
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivUrl = helper.getView(R.id.iv_url);
        // The adapter does no checks on the string; each item is passed on as it is.
        ImageLoaderUtils.loadImage(mContext, item, ivUrl);
    }
}
