/*
 * Binds each dealer product to one SuperTextView row: thumbnail and goods name on the left, the
 * dealer's purchase price and operation count on the right.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 单个商品适配器
 */
public class DealerSingleGoodsAdapter extends BaseQuickAdapter<DealerGoodsEntity,BaseViewHolder> {
    public DealerSingleGoodsAdapter(@Nullable List<DealerGoodsEntity> data) {
        super(R.layout.item_dealer_single_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerGoodsEntity item) {
        SuperTextView superTextView = helper.getView(R.id.stv);

        ImageLoaderUtils.loadImage(mContext,item.getThumbnail(),superTextView.getLeftIconIV());
        superTextView.setLeftTopString(item.getGoods_name());
        // INVISIBLE keeps the empty left-bottom slot's space, so the name stays where the layout
        // places it.
        superTextView.getLeftBottomTextView().setVisibility(View.INVISIBLE);

        // The 进货价 prefix labels the purchase price; the dealer price is appended as given, without
        // formatting.
        superTextView.setRightTopString("进货价"+Constant.CHINA_SYMBOL+item.getDealer_price());
        // The count gets an x prefix, so 3 shows as x3.
        superTextView.setRightBottomString("x"+item.getOperation_count());


    }
}
