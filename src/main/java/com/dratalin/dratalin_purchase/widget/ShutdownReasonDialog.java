/*
 * Collects a free-text reason in a dialog 80% of the screen width. The OK tap passes the trimmed
 * text to the registered OnBtnClickListener without closing the dialog, so closing is up to the
 * caller. The close icon dismisses. Listeners are bound in setLayout on each show.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

/**
 * description:关闭原因弹窗
 */

public class ShutdownReasonDialog extends BaseDialog {

    private final DisplayMetrics dm = new DisplayMetrics();
    private ImageView ivClose;
    private EditText etReason;
    private TextView tvOk;
    private OnBtnClickListener mOnBtnClickListener;


    public ShutdownReasonDialog(Context context) {
        super(context);
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shutdown_reason, null);
        ivClose = view.findViewById(R.id.iv_close);
        etReason = view.findViewById(R.id.et_reason);
        tvOk = view.findViewById(R.id.tv_ok);
        contentView(view, new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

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
        ivClose.setOnClickListener(view -> dismiss());
        // No validation is done, so an empty field reaches the listener as "". With no listener
        // set, the tap does nothing.
        tvOk.setOnClickListener(view -> {
            String reason = etReason.getText().toString().trim();
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onBtnClick(reason);
            }
        });

    }

    /**
     * Can be called before or after show, because the OK handler reads this field at tap time.
     */
    public void setOnBtnClickListener(OnBtnClickListener mOnBtnClickListener) {
        this.mOnBtnClickListener = mOnBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(String str);
    }

}
