/*
 * Shows group-buy records, each row a SuperTextView with the buyer's image and name, the number of
 * portions bought and the purchase time, using the same item_group_buy_record layout as
 * GiveRecordAdapter.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GroupBuyRecordEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 团购记录适配器
 */
public class GroupBuyRecordAdapter extends BaseQuickAdapter<GroupBuyRecordEntity, BaseViewHolder> {

    public GroupBuyRecordAdapter(@Nullable List<GroupBuyRecordEntity> data) {
        super(R.layout.item_group_buy_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyRecordEntity item) {
        SuperTextView stv = helper.getView(R.id.stv);
        ImageLoaderUtils.loadImage(mContext, item.getImg(), stv.getLeftIconIV());
        stv.setLeftString(item.getName());
        // Unlike GiveRecordAdapter, count and time come from each record rather than from shared
        // adapter fields.
        stv.setCenterString(item.getNum() + "份");
        // Time is parsed to a timestamp and shown as month-day hour:minute, with no year.
        stv.setRightString(DateUtils.formatDateTime(DateUtils.getTimeStamp(item.getTime()), "MM-dd HH:mm"));
    }
}
