/*
 * Shows a full-screen dialog listing who received shared gifts. A summary says how many gifts were
 * shared, how many each person takes, how many remain and when claiming ends. The caller passes a
 * PresenterRecordEntity through setData and then calls show, which builds the texts and the list
 * from that entity just before the dialog appears. Nicknames and faces arrive as comma-separated
 * strings and are paired by index into PeopleEntity rows for GiveRecordAdapter. The view tree is
 * inflated once in the constructor, and each show rebuilds only the texts and the adapter.
 */
package com.dratalin.dratalin_purchase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GiveRecordAdapter;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.entity.PresenterRecordEntity;
import com.dratalin.dratalin_purchase.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 礼物领取记录
 */
public class GiveRecordDialog extends BaseDialog {
    private TextView tvCount, tvTime, tvClose;
    private RecyclerView recyclerView;
    private final DisplayMetrics dm;
    /**
     * Set by setData and null until then; while it is null, setLayout binds nothing.
     */
    private PresenterRecordEntity recordModle;
    private GiveRecordAdapter recordAdapter;

    public GiveRecordDialog(Context context) {
        super(context);
        // The metrics are filled before setContentView runs because the dialog's size is computed
        // from dm.
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        setContentView();
    }

    public void setData(PresenterRecordEntity recordModle) {
        this.recordModle = recordModle;
    }

    private void setContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_group_buy_record,
                null);
        tvCount = contentView.findViewById(R.id.tv_count);
        tvTime = contentView.findViewById(R.id.tv_time);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        tvClose = contentView.findViewById(R.id.tv_close);
        // The dialog spans the full width and the screen height minus the status bar; for example,
        // a 2340 px screen with a 60 px bar gives 2280 px.
        contentView(contentView, new ViewGroup.LayoutParams(dm.widthPixels,
                dm.heightPixels - SystemUtils.getStatusBarHeight(mContext)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 关闭
        tvClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Binding runs before super.show, so data set since the last show is used; any exception
        // from showing is printed and not rethrown.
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
            // The remaining count is share_num minus taked_num; for example, 10 shared and 3 taken
            // shows 7 left.
            tvCount.setText(String.format("共%1$s件礼物，每人领取%2$s件，还剩%3$s件未领取",
                    String.valueOf(recordModle.getShare_num()), recordModle.getPer_take_num(),
                    String.valueOf(recordModle.getShare_num() - recordModle.getTaked_num())));
            // end_date holds seconds as text, and multiplying by 1000 gives the milliseconds
            // DateUtils formats to a day.
            tvTime.setText(String.format("赠送领取截止日期：%s",
                    DateUtils.formatDateTime(Long.parseLong(recordModle.getEnd_date()) * 1000,
                            "yyyy-MM-dd")));
            String[] names = recordModle.getNickname().split(",");
            // Faces are split with limit -1 so trailing empty entries are kept. The loop runs over
            // names and reads the face at the same index.
            String[] faces = recordModle.getFace().split(",", -1);
            List<PeopleEntity> recentlyRecords = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                PeopleEntity entity = new PeopleEntity();
                entity.setNickname(names[i]);
                entity.setFace(faces[i]);
                recentlyRecords.add(entity);
            }
            // A new adapter is built on every show and also receives the per-person count and the
            // end date.
            recordAdapter = new GiveRecordAdapter(recentlyRecords);
            recordAdapter.setNumAndTime(recordModle.getPer_take_num(), recordModle.getEnd_date());
            recyclerView.setAdapter(recordAdapter);
        }
    }

}
