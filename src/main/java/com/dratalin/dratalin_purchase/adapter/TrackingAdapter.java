/*
 * Draws shipment tracking steps as a vertical timeline, each row showing a message and time. A
 * row's marker and connecting line depend only on its position: begin icon on the first row, end
 * icon with no trailing line on the last, and a dot on the rows between.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.TrackingsEntity;

import java.util.List;

public class TrackingAdapter extends BaseQuickAdapter<TrackingsEntity.ProcessTrackingsBean, BaseViewHolder> {


    public TrackingAdapter(@Nullable List<TrackingsEntity.ProcessTrackingsBean> data) {
        super(R.layout.item_tracking, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TrackingsEntity.ProcessTrackingsBean bean) {
        ImageView iv_sign = helper.getView(R.id.iv_sign);
        View v_mid_dot = helper.getView(R.id.v_mid_dot);
        TextView tv_msg = helper.getView(R.id.tv_msg);
        TextView tv_date = helper.getView(R.id.tv_date);
        View v_line = helper.getView(R.id.v_line);

        tv_msg.setText(bean.getMsg());
        tv_date.setText(bean.getTime());

        // The first-position check comes first, so a one-item list shows the begin icon with its
        // line rather than the end icon.
        if (helper.getLayoutPosition() == 0) {
            iv_sign.setVisibility(View.VISIBLE);
            v_mid_dot.setVisibility(View.GONE);
            iv_sign.setImageResource(R.drawable.order_tracking_begin);
            v_line.setVisibility(View.VISIBLE);
        } else if (helper.getLayoutPosition() == mData.size() - 1) {
            // The last row drops the connecting line so the timeline stops at the end marker.
            iv_sign.setVisibility(View.VISIBLE);
            v_mid_dot.setVisibility(View.GONE);
            iv_sign.setImageResource(R.drawable.order_tracking_end);
            v_line.setVisibility(View.GONE);
        } else {
            // Middle rows hide the icon and show the dot; both visibilities are set on every
            // branch because rows are recycled.
            iv_sign.setVisibility(View.GONE);
            v_mid_dot.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        }

    }
}
