/*
 * Shows a full-screen dialog of recent group-buy purchases, headed by the buyer count and the
 * number of units sold. The caller passes a GroupBuyRecordModle to setData and then calls show,
 * which builds the headline and the list from it before the dialog appears. Units sold are summed
 * from the recent records, while the buyer count comes straight from the model. It inflates the
 * same layout as the gift record dialog but binds only the count text, the list and the close
 * button.
 */
package com.dratalin.dratalin_purchase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GroupBuyRecordAdapter;
import com.dratalin.dratalin_purchase.entity.GroupBuyRecordEntity;
import com.dratalin.dratalin_purchase.entity.GroupBuyRecordModle;
import com.dratalin.dratalin_purchase.utils.SystemUtils;

/**
 * desc: 拼团购买记录
 */
public class GroupBuyRecordDialog extends BaseDialog {
    private TextView tvCount, tvClose;
    private RecyclerView recyclerView;
    private final DisplayMetrics dm;
    /**
     * Set by setData; while it is null, show displays the dialog without binding any data.
     */
    private GroupBuyRecordModle recordModle;
    private GroupBuyRecordAdapter recordAdapter;

    public GroupBuyRecordDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        setContentView();
    }

    public void setData(GroupBuyRecordModle recordModle) {
        this.recordModle = recordModle;
    }

    private void setContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_group_buy_record,
                null);
        tvCount = contentView.findViewById(R.id.tv_count);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        tvClose = contentView.findViewById(R.id.tv_close);
        // The dialog spans the full width and the screen height minus the status bar.
        contentView(contentView, new ViewGroup.LayoutParams(dm.widthPixels,
                dm.heightPixels - SystemUtils.getStatusBarHeight(mContext)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 关闭
        tvClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Binding runs before super.show; any exception from showing is printed and not rethrown.
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setLayout() {
        if (recordModle != null) {
            int count = 0;
            // Units sold are the sum of getNum over the recent records, so entries of 2 and 3 give
            // 5. The buyer count is not derived from this list.
            for (GroupBuyRecordEntity record : recordModle.getRecentlyRecords()) {
                count += record.getNum();
            }
            // The two numbers are wrapped in font tags so that Html.fromHtml renders them colored.
            String countText = "共有<font color='#D8113A'>" + recordModle.getTotalBuyer() +
                    "人</font>购买，累计销售：<font color='#D8113A'>" + count + "份</font>";
            tvCount.setText(Html.fromHtml(countText));
            // The adapter receives the list both in its constructor and through setNewData; a new
            // adapter is built on each show.
            recordAdapter = new GroupBuyRecordAdapter(recordModle.getRecentlyRecords());
            recordAdapter.setNewData(recordModle.getRecentlyRecords());
            recyclerView.setAdapter(recordAdapter);
        }
    }

}
