/*
 * Binds each ShareVipPriceEntity to two texts: its description, and its voucher gift count
 * followed by the 个现金券 suffix, so a count of 3 reads "3个现金券".
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ShareVipPriceEntity;

import java.util.List;

public class ShareMakeMoneyVipAdapter extends BaseQuickAdapter<ShareVipPriceEntity, BaseViewHolder> {

    public ShareMakeMoneyVipAdapter(@Nullable List<ShareVipPriceEntity> data) {
        super(R.layout.item_share_make_money_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareVipPriceEntity item) {
        helper.setText(R.id.text1, item.getDesc());
        helper.setText(R.id.text2, item.getVoucherGift() + "个现金券");
    }
}
