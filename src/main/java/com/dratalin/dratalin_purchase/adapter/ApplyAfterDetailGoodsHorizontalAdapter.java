/*
 * Fills a horizontal strip of product thumbnails. The last position is given over to a label with
 * the total number of entries, in place of that product's image.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ApplyAfterDetailGoodsHorizontalAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public ApplyAfterDetailGoodsHorizontalAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_save_money_detail_horizontal_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        TextView tv_goods_count = helper.getView(R.id.tv_goods_count);

        // The last row always becomes the count label, and its own image is never shown. With four
        // products, rows 0 to 2 show images and row 3 reads "总共4件", meaning four items in all. The
        // label counts the whole list, including that last entry.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            iv_goods_logo.setVisibility(View.GONE);
            tv_goods_count.setVisibility(View.VISIBLE);
            tv_goods_count.setText("总共" + mData.size() + "件");
        } else {
            // Both views are switched back on each bind, because a recycled holder may have been
            // the count label before.
            iv_goods_logo.setVisibility(View.VISIBLE);
            tv_goods_count.setVisibility(View.GONE);

            ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), iv_goods_logo);
        }
    }
}
