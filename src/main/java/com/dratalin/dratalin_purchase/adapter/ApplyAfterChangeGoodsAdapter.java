/*
 * Binds products into rows for choosing exchange goods. Each row gets the product image, its name
 * and its quantity. The image is fetched from goods_image with the adapter's context.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ApplyAfterChangeGoodsAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public ApplyAfterChangeGoodsAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_apply_after_change_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView iv_is_check = helper.getView(R.id.iv_is_check);
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        ImageView iv_minus = helper.getView(R.id.iv_minus);
        TextView tv_count = helper.getView(R.id.tv_count);
        ImageView iv_plus = helper.getView(R.id.iv_plus);

        // ImageLoaderUtils gets the image address and the target view, so loading happens outside
        // this bind call.
        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), iv_goods_logo);
        tv_goods_name.setText(item.getName());
        // The count goes through String.valueOf because setText with a bare int would be read as a
        // string resource id.
        tv_count.setText(String.valueOf(item.getNum()));
    }
}
