/*
 * Dialog sized to 70% of screen width that lets the user pick one cancellation reason from six
 * fixed choices and passes it to a listener. Each show rebuilds the list, resets the chosen reason
 * to the first entry and attaches the adapter and button handlers. Tapping a row highlights it and
 * records its text. The confirm button sends the recorded reason to the listener if one is set and
 * then dismisses; the close button just dismisses.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CancleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：自定义弹出框
 */
public class CancleDialog extends BaseDialog {


    /**
     * 布局部分
     */
    private RecyclerView recyclerView;
    private ImageView ivClose;
    private TextView tvOk;


    private final DisplayMetrics dm = new DisplayMetrics();

    public CancleDialog(Context context) {
        super(context);
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    /**
     * Text of the chosen reason, shared between the row click handler and the confirm button.
     */
    private String reason;

    /**
     * 依托布局，进行控件初始化
     */
    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_cancle, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvOk = view.findViewById(R.id.tv_ok);
        ivClose = view.findViewById(R.id.iv_close);

        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels * 7 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<String> list = new ArrayList<>();
        list.add("收货人信息有误");
        list.add("商品数量或款式需要调整");
        list.add("有更优惠的购买方案");
        list.add("商品缺货");
        list.add("我不想买了");
        list.add("其他原因");
        // Without this default, confirming before any tap would pass null on the first show, or
        // the previous choice on a later one.
        reason = list.get(0);
        CancleAdapter adapter = new CancleAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Highlight and recorded text are updated together, so the confirmed reason always
            // matches the highlighted row after a tap.
            adapter.setSelectedIndex(position);
            reason = list.get(position);
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        tvOk.setOnClickListener(v -> {
            if (mBtnClickListener != null) {
                mBtnClickListener.btnClick(reason);
            }
            // Dismisses even when no listener is set; in that case the reason is simply discarded.
            dismiss();
        });
    }

    private BtnClickListener mBtnClickListener;

    public void setBtnClickListener(BtnClickListener mBtnClickListener) {
        this.mBtnClickListener = mBtnClickListener;
    }

    public interface BtnClickListener {
        void btnClick(String reason);
    }
}
