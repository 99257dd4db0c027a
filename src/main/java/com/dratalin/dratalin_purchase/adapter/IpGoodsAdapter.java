/*
 * Binds goods rows that show a thumbnail, a name and a dealer price prefixed with the currency
 * symbol, plus a check icon that marks one selected row. The selected index and a record type are
 * kept as adapter state. Each setter stores its value and then calls notifyDataSetChanged, so
 * every visible row is rebound and picks up the new check mark or price visibility.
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

public class IpGoodsAdapter extends BaseQuickAdapter<DealerGoodsEntity, BaseViewHolder> {

    /**
     * Adapter position of the checked row; its starting value of 0 means the first row shows as
     * checked before any selection is made.
     */
    private int position = 0;
    private int recordType = 0;

    public IpGoodsAdapter(@Nullable List<DealerGoodsEntity> data) {
        super(R.layout.item_ipgoods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerGoodsEntity item) {
        ImageView ivCheck = helper.getView(R.id.iv_is_check);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        TextView tvRetailPrice = helper.getView(R.id.tv_retail_price);

        LinearLayout priceLayout = helper.getView(R.id.ll_price_layout);

        ImageLoaderUtils.loadImage(mContext, item.getThumbnail(), ivGoodsLogo);
        tvGoodsName.setText(item.getGoods_name());
        tvRetailPrice.setText(Constant.CHINA_SYMBOL + item.getDealer_price());

        // Compared with the live adapter position, so after setSelectedIndex rebinds all rows,
        // only the matching row shows the checked drawable.
        if (position == helper.getAdapterPosition())
            ivCheck.setImageResource(R.drawable.circular_check);
        else
            ivCheck.setImageResource(R.drawable.circular_not_check);

        // Type 1 hides the whole price block; any other value shows it.
        if (recordType == 1) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectedIndex(int index) {
        position = index;
        notifyDataSetChanged();
    }

    public void setRecordType(int type) {
        this.recordType = type;
        notifyDataSetChanged();
    }
}
