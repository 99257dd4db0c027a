/*
 * Lists the ProductListBean goods of one order in item_save_money_detail_goods, each row with
 * image, name and the order amount. The amount is not per item: setOrderPirce stores one value
 * that convert prints on every row, so it has to be set before the rows bind.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class SaveMoneyDetailGoodsAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    /**
     * One order amount shared by all rows, null until setOrderPirce is called.
     */
    private Double price;

    public SaveMoneyDetailGoodsAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_save_money_detail_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv_goods);
        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), superTextView.getLeftIconIV());
        superTextView.setLeftTopString(item.getName());
        // Java string concatenation turns a null price into the text "null" after the symbol.
        superTextView.setLeftBottomString("订单金额：" + Constant.CHINA_SYMBOL + price);
    }

    /**
     * Only stores the value; rows already bound keep their old text until they are bound again.
     */
    public void setOrderPirce(Double price){
        this.price = price;
    }
}
