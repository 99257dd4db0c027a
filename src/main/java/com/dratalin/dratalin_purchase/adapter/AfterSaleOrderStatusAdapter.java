/*
 * Draws a step indicator for after-sale status labels, one step per string, each with connecting
 * lines, a marker and the label text. The marker depends on where the row sits relative to
 * speedNum. setSpeedNum only stores the value, so rows already on screen keep their old look until
 * the caller asks the adapter to refresh.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;

import java.util.List;

public class AfterSaleOrderStatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the step in progress, set through setSpeedNum and 0 by default. Steps before it
     * count as reached and steps after it count as not yet reached.
     */
    private int speedNum;

    public AfterSaleOrderStatusAdapter(@Nullable List<String> data) {
        super(R.layout.item_after_sale_order_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View v_left_line = helper.getView(R.id.v_left_line);
        View v_right_line = helper.getView(R.id.v_right_line);
        View v_dot = helper.getView(R.id.v_dot);
        ImageView iv_final = helper.getView(R.id.iv_final);
        TextView tv_status = helper.getView(R.id.tv_status);

        // The layout position drives both the line and the marker choices below, so binding
        // depends on where the row sits and not only on the label.
        int position = helper.getLayoutPosition();

        //线条。
        if (position == 0) {
            v_left_line.setVisibility(View.INVISIBLE);
            v_right_line.setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            v_left_line.setVisibility(View.VISIBLE);
            v_right_line.setVisibility(View.INVISIBLE);
        } else {
            v_left_line.setVisibility(View.VISIBLE);
            v_right_line.setVisibility(View.VISIBLE);
        }

        //小圆点或者图标。
        if (position == 0) {//初始状态。
            v_dot.setVisibility(View.VISIBLE);
            iv_final.setVisibility(View.GONE);
            v_dot.setBackgroundResource(R.drawable.bg_main_2);
        } else {
            // Example with four labels and speedNum 2: row 0 and row 1 get main-colour dots, row 2
            // shows the iv_final icon, and row 3 gets a gray dot.
            if (position > speedNum) {//未到达。
                v_dot.setVisibility(View.VISIBLE);
                iv_final.setVisibility(View.GONE);
                v_dot.setBackgroundResource(R.drawable.bg_dark_gray_2);
            } else if (position == speedNum) {//进行中。
                v_dot.setVisibility(View.GONE);
                iv_final.setVisibility(View.VISIBLE);
            } else {
                v_dot.setVisibility(View.VISIBLE);
                iv_final.setVisibility(View.GONE);
                v_dot.setBackgroundResource(R.drawable.bg_main_2);
            }
        }

        //显示文字。
        tv_status.setText(item);
    }

    /**
     * Does not notify the adapter, so the caller must refresh after changing it.
     */
    public void setSpeedNum(int speedNum) {
        this.speedNum = speedNum;
    }
}
