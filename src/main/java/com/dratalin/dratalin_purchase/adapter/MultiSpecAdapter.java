/*
 * Binds pack-size options for one product, each a text chip labeled with the pack count and the
 * per-piece price. The chip whose goods_id equals the id passed to the constructor gets the
 * main-color background and text; the rest are gray.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;

import java.util.List;

public class MultiSpecAdapter extends BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life, so changing the highlighted option means building a new
     * adapter.
     */
    private final String goodsId;

    public MultiSpecAdapter(@Nullable List<GoodsDetailBean> data, String goodsId) {
        super(R.layout.item_multi_spec, data);
        this.goodsId = goodsId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean item) {
        TextView tvName = helper.getView(R.id.text_view);

        StringBuilder sb = new StringBuilder();
        sb.append(item.getSpecs_num())
                .append("件装")
                .append("|")
                .append("单件");

        // The per-piece price is (vip_price - vip_vouchers) / specs_num, passed to format with 2;
        // for example, 100 - 10 on a 3-pack divides 90 by 3 to give 30.
        sb.append(BigDecimalUtils.format(BigDecimalUtils.divide(BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()).doubleValue(), item.getSpecs_num().intValue()).doubleValue(), 2));

        sb.append("元");

        tvName.setText(sb.toString());

        if (TextUtils.equals(goodsId, item.getGoods_id())) {
            tvName.setBackgroundResource(R.drawable.bg_trans_main_2);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
        } else {
            tvName.setBackgroundResource(R.drawable.bg_trans_gray_2);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
        }
    }
}
