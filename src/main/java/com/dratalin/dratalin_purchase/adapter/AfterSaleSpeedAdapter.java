/*
 * Shows an after-sale progress timeline from LocalResEntity rows. The name is the message, and the
 * optional describe holds a timestamp in seconds. The first row gets a begin icon and the last
 * gets an end icon with no trailing line. Rows in between show a plain middle dot.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.List;

public class AfterSaleSpeedAdapter extends BaseQuickAdapter<LocalResEntity, BaseViewHolder> {

    public AfterSaleSpeedAdapter(@Nullable List<LocalResEntity> data) {
        super(R.layout.item_after_sale_speed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalResEntity item) {
        ImageView iv_sign = helper.getView(R.id.iv_sign);
        View v_mid_dot = helper.getView(R.id.v_mid_dot);
        TextView tv_msg = helper.getView(R.id.tv_msg);
        TextView tv_date = helper.getView(R.id.tv_date);
        View v_line = helper.getView(R.id.v_line);

        // The name is always shown, while the date line depends on describe.
        tv_msg.setText(item.getName());

        // describe must be a whole number of seconds, since Long.parseLong throws on anything
        // else. It is multiplied by 1000 because DateUtils expects milliseconds, so a value of 5
        // becomes 5000. An empty or null describe hides the date instead.
        if (!TextUtils.isEmpty(item.getDescribe())) {
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText(DateUtils.formatDateTime(Long.parseLong(item.getDescribe()) * 1000));
        } else {
            tv_date.setVisibility(View.GONE);
        }



        // Position 0 is tested first, so a list with one entry shows the begin icon and keeps its
        // connecting line visible.
        if(helper.getLayoutPosition() == 0){
            iv_sign.setVisibility(View.VISIBLE);
            v_mid_dot.setVisibility(View.GONE);
            iv_sign.setImageResource(R.drawable.order_tracking_begin);
            v_line.setVisibility(View.VISIBLE);
        }else if(helper.getLayoutPosition() ==  mData.size() - 1){
            iv_sign.setVisibility(View.VISIBLE);
            v_mid_dot.setVisibility(View.GONE);
            iv_sign.setImageResource(R.drawable.order_tracking_end);
            v_line.setVisibility(View.GONE);
        }else{
            // Every view's visibility is set in each branch because holders are recycled and may
            // still carry an icon state from another position.
            iv_sign.setVisibility(View.GONE);
            v_mid_dot.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        }
    }
}
