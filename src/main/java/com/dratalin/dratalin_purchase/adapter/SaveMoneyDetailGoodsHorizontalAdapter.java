/*
 * Shows an order's goods as a strip of thumbnails whose last position becomes a count label. For
 * each row, convert compares the layout position with the size of the adapter's data list to
 * choose which view to show.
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

public class SaveMoneyDetailGoodsHorizontalAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    public SaveMoneyDetailGoodsHorizontalAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_save_money_detail_horizontal_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        TextView tv_goods_count = helper.getView(R.id.tv_goods_count);
        // With 4 items, positions 0 to 2 load images, and position 3 hides its image and shows the
        // count text built from 4. The last item's own picture is therefore never shown.
        if(helper.getLayoutPosition() == mData.size() - 1){
            // Each branch sets the visibility of both views because a recycled holder may last
            // have been bound in the other case.
            iv_goods_logo.setVisibility(View.GONE);
            tv_goods_count.setVisibility(View.VISIBLE);
            tv_goods_count.setText("等" + mData.size() + "件商品");
        } else {
            iv_goods_logo.setVisibility(View.VISIBLE);
            tv_goods_count.setVisibility(View.GONE);
            ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), iv_goods_logo);
        }
    }
}
