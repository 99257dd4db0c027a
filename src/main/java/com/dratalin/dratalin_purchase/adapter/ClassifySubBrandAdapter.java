/*
 * Shows one brand cell per row, with the brand name and logo loaded from the brand's logo address.
 * ClassifyTopBrandAdapter uses it as the three-column grid inside each brand category.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.TopBrandClassityEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ClassifySubBrandAdapter extends BaseQuickAdapter<TopBrandClassityEntity.TopBrandBean, BaseViewHolder> {

    public ClassifySubBrandAdapter( @Nullable List<TopBrandClassityEntity.TopBrandBean> data) {
        super(R.layout.item_sub_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopBrandClassityEntity.TopBrandBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        // The logo value is passed to the loader unchanged, with no file prefix added.
        ImageLoaderUtils.loadImage(mContext, item.getLogo(), iv_goods_logo);
    }
}
