/*
 * Binds rows of dealer goods. Each row shows a thumbnail, name, dealer price, available stock and
 * an operation count that the minus and plus buttons change. The count is stored on the entity
 * itself, so it is still there when the row is rebound. Each accepted tap redraws that row through
 * notifyItemChanged and then reports the new count and position to the listener given to
 * setOnChangedListener, if there is one. The buttons keep the count between 0 and the available
 * stock.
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

public class StockGoodsAdapter extends BaseQuickAdapter<DealerGoodsEntity, BaseViewHolder> {
    public StockGoodsAdapter(@Nullable List<DealerGoodsEntity> data) {
        super(R.layout.item_stock_goods, data);
    }

    /**
     * Stays null until setOnChangedListener is called; taps still update and redraw the row
     * without it.
     */
    private OnChangedListener mOnChangedListener;

    @Override
    protected void convert(BaseViewHolder helper, DealerGoodsEntity item) {
        LinearLayout llBottomLayout = helper.getView(R.id.ll_bottom_layout);
        LinearLayout llTakeLayout = helper.getView(R.id.ll_take_layout);

        // Every bind hides the bottom section and shows the take section, so each row shows the
        // count stepper.
        llBottomLayout.setVisibility(View.GONE);
        llTakeLayout.setVisibility(View.VISIBLE);
        // 商品logo
        ImageView ivLogo = helper.getView(R.id.iv_goods_logo);
        // 商品名称
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        // 商品价格
        TextView tvPrice = helper.getView(R.id.tv_w_price);
        // 库存
        TextView tvStock = helper.getView(R.id.tv_stock);
        ImageView ivMinus = helper.getView(R.id.iv_minus);
        ImageView ivPlus = helper.getView(R.id.iv_plus);
        TextView tvCount = helper.getView(R.id.tv_count);

        // A null entry stops here, before any image, text or click handler is set.
        if (item == null) {
            return;
        }
        ImageLoaderUtils.loadImage(mContext, item.getThumbnail(), ivLogo);
        tvGoodsName.setText(item.getGoods_name());
        tvPrice.setText(Constant.CHINA_SYMBOL + item.getDealer_price());
        tvStock.setText(String.valueOf(item.getAvaliable_stock()));
        tvCount.setText(String.valueOf(item.getOperation_count()));


        // Decrements only while the count is above 0: count 1 becomes 0, and a further tap does
        // nothing. The layout position is read at tap time, so the redraw and the callback use the
        // row's current place in the list.
        ivMinus.setOnClickListener(v -> {
            if (item.getOperation_count() > 0) {
                item.setOperation_count(item.getOperation_count() - 1);
                notifyItemChanged(helper.getLayoutPosition());
                if (mOnChangedListener != null) {
                    mOnChangedListener.onChange(item.getOperation_count(),helper.getLayoutPosition());
                }
            }
        });
        // Increments only while the count is below available stock: with stock 3, a count of 2
        // becomes 3, and a tap at 3 does nothing.
        ivPlus.setOnClickListener(v -> {
            if (item.getOperation_count() < item.getAvaliable_stock()) {
                item.setOperation_count(item.getOperation_count() + 1);
                notifyItemChanged(helper.getLayoutPosition());
                if (mOnChangedListener != null) {
                    mOnChangedListener.onChange(item.getOperation_count(),helper.getLayoutPosition());
                }
            }
        });
    }


    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnChangedListener(OnChangedListener mOnChangedListener) {
        this.mOnChangedListener = mOnChangedListener;
    }

    /**
     * count is the value after the change; position is the holder's layout position when the tap
     * happened.
     */
    public interface OnChangedListener {
        void onChange(int count, int position);
    }
}
