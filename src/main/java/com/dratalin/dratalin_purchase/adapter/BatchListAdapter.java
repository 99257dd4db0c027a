/*
 * Lists shipment batches as "第N箱", meaning box N. The date text and the background show whether
 * the batch has shipped: a ship date means shipped, and otherwise the row falls back to a date
 * read from the order number or to a not-shipped label.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.BatchListEntity;

import java.util.List;

public class BatchListAdapter extends BaseQuickAdapter<BatchListEntity.BatchListBean, BaseViewHolder> {

    public BatchListAdapter(@Nullable List<BatchListEntity.BatchListBean> data) {
        super(R.layout.item_batch_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchListEntity.BatchListBean item) {
        LinearLayout ll_layout = helper.getView(R.id.ll_layout);
        TextView tv_no = helper.getView(R.id.tv_no);
        TextView tv_date = helper.getView(R.id.tv_date);

        // The batch number is placed into the label as it comes, with no formatting.
        tv_no.setText("第" + item.getBatch_no() + "箱");

        // An empty ship_date marks the batch as unshipped, which gets the gray background.
        if (TextUtils.isEmpty(item.getShip_date())) {
            ll_layout.setBackgroundResource(R.drawable.bg_gray_5);

            // With no order number the row shows "未发货", meaning not shipped. Otherwise the first
            // eight characters are read as yyyyMMdd and shown again as yyyy-MM-dd. The order
            // number must be at least eight characters, or substring throws.
            if (TextUtils.isEmpty(item.getOrder_sn())) {
                tv_date.setText("未发货");
            } else {
                tv_date.setText(DateUtils.formatDateTime(DateUtils.getTimeStamp(item.getOrder_sn().substring(0, 8), "yyyyMMdd"), "yyyy-MM-dd"));
            }
        } else {
            // A shipped batch shows ship_date exactly as received, on the main-colour background.
            tv_date.setText(item.getShip_date());
            ll_layout.setBackgroundResource(R.drawable.bg_main_5);
        }
    }
}
