/*
 * Shows a list of PeopleEntity rows as group-buy records, one SuperTextView per row with the
 * person's avatar, nickname, a portion count and a date. The count and date are not per item: they
 * live in the adapter, are shared by all rows, and are set together through setNumAndTime, which
 * then rebinds every row.
 */
package com.dratalin.dratalin_purchase.adapter;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Desc: 开团记录适配器
 */
public class GiveRecordAdapter extends BaseAdapter<PeopleEntity, BaseViewHolder> {

    /**
     * Portion count shown on every row, with 份 appended, until setNumAndTime replaces it.
     */
    private  String num;
    private  String time;
    public GiveRecordAdapter(@Nullable List data) {
        super(R.layout.item_group_buy_record, data);
    }

    @Override
    public void onBindData(BaseViewHolder holder, PeopleEntity item) {
        SuperTextView stv = holder.getView(R.id.stv);
        ImageLoaderUtils.loadImage(mContext, item.getFace(), stv.getLeftIconIV());
        stv.setLeftString(item.getNickname());
        stv.setCenterString(num + "份");
        // The shared time string is parsed to a timestamp by DateUtils and shown as year-month-day
        // only.
        stv.setRightString(DateUtils.formatDateTime(DateUtils.getTimeStamp(time), "yyyy-MM-dd"));
    }
    public void setNumAndTime(String num,String time){
        this.num = num;
        this.time = time;
        notifyDataSetChanged();
    }
}
