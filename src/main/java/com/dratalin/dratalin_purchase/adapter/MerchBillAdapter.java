/*
 * Binds purchase-bill rows for dealer goods: thumbnail and name on the left, unit purchase price
 * and quantity on the right, and a line total below. The total is computed by
 * BigDecimalUtils.multiply from the dealer price as a double and operation_count as an int.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class MerchBillAdapter extends BaseQuickAdapter<DealerGoodsEntity, BaseViewHolder> {

    public MerchBillAdapter(@Nullable List<DealerGoodsEntity> data) {
        super(R.layout.item_merch_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerGoodsEntity item) {
        SuperTextView stv = helper.getView(R.id.stv);
        TextView tvPrice = helper.getView(R.id.tv_price);

        ImageLoaderUtils.loadImage(mContext, item.getThumbnail(), stv.getLeftIconIV());
        stv.setLeftTopString(item.getGoods_name());
        // INVISIBLE rather than GONE keeps the space of the unused bottom text.
        stv.getLeftBottomTextView().setVisibility(View.INVISIBLE);
        stv.setRightTopString("进货价" + Constant.CHINA_SYMBOL + item.getDealer_price());
        stv.setRightBottomString("x"+item.getOperation_count());
        // intValue drops any fractional part of operation_count before the multiply.
        tvPrice.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.multiply(item.getDealer_price().doubleValue(), item.getOperation_count().intValue()));
    }
}
