/*
 * Section adapter for brand lists. Content rows use item_sub_level and show the brand name and
 * logo. Header rows use item_head_brand, and because convertHead sets nothing on them, headers
 * show only what that layout defines.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseSectionQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.BaseSectionEntity;
import com.dratalin.dratalin_purchase.entity.ClassifyTwoLevelEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class SubBrandAdapter extends BaseSectionQuickAdapter<BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean>, BaseViewHolder> {

    public SubBrandAdapter(@Nullable List<BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean>> data) {
        super(R.layout.item_sub_level, R.layout.item_head_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean> item) {
        // Content rows hold their brand in item.t, which both the name and the logo are read from.
        helper.setText(R.id.tv_name, item.t.getName());
        ImageView ivLogo = helper.getView(R.id.iv_goods_logo);
        // An empty logo URL sets the placeholder drawable directly instead of calling the loader,
        // so a recycled view does not keep the previous brand's logo.
        if (TextUtils.isEmpty(item.t.getLogo())) {
            ivLogo.setImageResource(R.drawable.img_loading);
        } else {
            ImageLoaderUtils.loadImage(mContext, item.t.getLogo(), ivLogo);
        }
    }

    /**
     * Left empty, so every header row looks the way its XML layout sets it.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, BaseSectionEntity<ClassifyTwoLevelEntity.BrandsBean> item) {

    }
}
