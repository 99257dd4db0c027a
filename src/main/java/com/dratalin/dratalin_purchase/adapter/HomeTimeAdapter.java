/*
 * Renders the flash-sale time slots on the home screen, colouring the selected slot and labelling
 * each as started, in progress or upcoming by comparing it with the current slot string.
 * setCurrentTime both sets that comparison value and selects it, while selectedCurrentTime changes
 * only the highlight.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

/**
 * Desc: 首页抢购时间
 */
public class HomeTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts empty, so before setCurrentTime any non-empty slot compares greater and is labelled
     * upcoming.
     */
    private String currentTime = "";
    /**
     * Null until a slot is selected, so no slot is highlighted at first.
     */
    private String selectedTime;

    public HomeTimeAdapter(@Nullable List<String> data) {
        super(R.layout.item_home_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvSnapStatus = helper.getView(R.id.tv_snap_status);

        tvTime.setText(item);
        //设置选中时状态
        if(TextUtils.equals(item, selectedTime)){
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            tvSnapStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
        }else{
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
            tvSnapStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
        }
        //开抢状态
        if(item.compareTo(currentTime) == 0){
            tvSnapStatus.setText("正在开抢");
        }else if(item.compareTo(currentTime) < 0){
            tvSnapStatus.setText("已开抢");
        }else{
            tvSnapStatus.setText("即将开抢");
        }
        //明天预告
        if(TextUtils.equals(item, "明天预告")){
            tvSnapStatus.setVisibility(View.GONE);
            tvTime.getPaint().setFakeBoldText(true);
        }else{
            tvSnapStatus.setVisibility(View.VISIBLE);
            tvTime.getPaint().setFakeBoldText(false);
        }
    }

    public void selectedCurrentTime(String time){
        selectedTime = time;
        notifyDataSetChanged();
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        selectedCurrentTime(currentTime);
    }
}
