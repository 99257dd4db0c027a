/*
 * Lists dealer goods with a quantity stepper, reusing the item_stock_goods layout with its bottom
 * section hidden and its take section shown. The chosen count is stored on each DealerGoodsEntity
 * as its operation count, so the data list itself holds the selection. Minus and plus keep that
 * count between 0 and the available stock, rebind the row, then report the new value and position
 * to an optional OnChangedListener.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 商品供货适配器
 */
public class GoodsSupplyAdapter extends BaseQuickAdapter<DealerGoodsEntity, BaseViewHolder> {
    /**
     * Optional; when null, count changes still update the item and the row but no one is told.
     */
    private OnChangedListener mOnChangedListener;

    public GoodsSupplyAdapter(@Nullable List<DealerGoodsEntity> data) {
        super(R.layout.item_stock_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerGoodsEntity item) {
        LinearLayout llBottomLayout = helper.getView(R.id.ll_bottom_layout);
        LinearLayout llTakeLayout = helper.getView(R.id.ll_take_layout);
        // Both sections are toggled on every bind, before the null check, so even a null item
        // leaves the row in stepper mode.
        llBottomLayout.setVisibility(View.GONE);
        llTakeLayout.setVisibility(View.VISIBLE);
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvWPrice = helper.getView(R.id.tv_w_price);
        TextView tvStock = helper.getView(R.id.tv_stock);
        ImageView ivMinus = helper.getView(R.id.iv_minus);
        ImageView ivPlus = helper.getView(R.id.iv_plus);
        TextView tvCount = helper.getView(R.id.tv_count);

        if (item == null) return;
        ImageLoaderUtils.loadImage(mContext, item.getThumbnail(), ivGoodsLogo);
        tvGoodsName.setText(item.getGoods_name());
        tvWPrice.setText(Constant.CHINA_SYMBOL + item.getDealer_price());
        tvStock.setText(String.valueOf(item.getAvaliable_stock()));
        tvCount.setText(String.valueOf(item.getOperation_count()));
        // Listeners are replaced on each bind so they capture the item now in this row; the
        // position is read at click time, not bind time.
        ivMinus.setOnClickListener(v -> {
            // Lower bound is 0: at count 0 a tap on minus changes nothing and fires no callback.
            if (item.getOperation_count() > 0) {
                item.setOperation_count(item.getOperation_count() - 1);
                notifyItemChanged(helper.getLayoutPosition());
                if (mOnChangedListener != null)
                    mOnChangedListener.onChange(item.getOperation_count(), helper.getLayoutPosition());
            }
        });

        ivPlus.setOnClickListener(v -> {
            // Upper bound is the available stock, e.g. with stock 5 and count 5 a tap on plus
            // changes nothing and fires no callback.
            if (item.getOperation_count() < item.getAvaliable_stock()) {
                item.setOperation_count(item.getOperation_count() + 1);
                notifyItemChanged(helper.getLayoutPosition());
                if (mOnChangedListener != null)
                    mOnChangedListener.onChange(item.getOperation_count(), helper.getLayoutPosition());
            }
        });
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.mOnChangedListener = listener;
    }

    /**
     * Receives the new count and the row's layout position after each accepted step.
     */
    public interface OnChangedListener {
        void onChange(int value, int position);
    }
}
