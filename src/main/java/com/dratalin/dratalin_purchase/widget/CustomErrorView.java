package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dratalin.dratalin_purchase.R;

/**
 * 网络错误页: shown in place of a list when loading fails; its retry button calls the listener.
 */
public class CustomErrorView extends FrameLayout {

    private BtnClickListener mBtnClickListener;

    public CustomErrorView(Context context) {
        this(context, null);
    }

    public CustomErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_custom_error, this, true);
        // The callers hide this view themselves before retrying.
        findViewById(R.id.tv_reload).setOnClickListener(v -> {
            if (mBtnClickListener != null) {
                mBtnClickListener.btnClick();
            }
        });
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.mBtnClickListener = btnClickListener;
    }

    public interface BtnClickListener {
        void btnClick();
    }
}
