/*
 * Dialog sized to 70% of screen width that lists two fixed contact options, a help-centre entry
 * and a customer hotline. show rebuilds the two-item list and its adapter each time. Tapping the
 * second item opens the phone dialer with the hotline number pre-filled; tapping the first does
 * nothing here.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CallMeAdapter;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：自定义弹出框
 */
public class CallMeDialog extends BaseDialog {


    /**
     * 布局部分
     */
    private RecyclerView recyclerView;

    private final DisplayMetrics dm = new DisplayMetrics();

    public CallMeDialog(Context context) {
        super(context);
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    /**
     * 依托布局，进行控件初始化
     */
    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_call_me, null);
        recyclerView = view.findViewById(R.id.recycler_view);

        // Multiplying before dividing keeps integer precision. Example: a 1080-pixel-wide screen
        // gives 1080 * 7 / 10 = 756 pixels.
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
        // The list is rebuilt on every show, so each opening starts from a fresh adapter.
        List<LocalResEntity> list = new ArrayList<>();
        list.add(new LocalResEntity(1, "帮助中心", R.drawable.online, "快速问答服务更高效"));
        list.add(new LocalResEntity(2, "热线客服", R.drawable.hotline, "服务时间09:00-18:00"));
        CallMeAdapter adapter = new CallMeAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Positions are zero-based, so 1 is the hotline row. ACTION_DIAL only fills in the
            // dialer and does not place the call.
            if (position == 1) {
                //热线客服
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                mContext.startActivity(intent);
            }
        });
    }

    private BtnClickListener mBtnClickListener;

    public void setBtnClickListener(BtnClickListener mBtnClickListener) {
        this.mBtnClickListener = mBtnClickListener;
    }

    public interface BtnClickListener {
        void btnClick(Double amount);
    }
}
