/*
 * Shows each second-level category child as an item_sub_level row with its name and image loaded
 * through ImageLoaderUtils. There is no click handling and no adapter state, so each row depends
 * only on its bean.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ClassifyTwoLevelEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class SubLevelAdapter extends BaseQuickAdapter<ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    public SubLevelAdapter(@Nullable List<ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean> data) {
        super(R.layout.item_sub_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean bean) {
        helper.setText(R.id.tv_name, bean.getName());
        ImageView iv_logo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext, bean.getImage(), iv_logo);

    }
}
