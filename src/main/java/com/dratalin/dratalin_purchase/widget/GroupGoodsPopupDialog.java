/*
 * Shows a small popup with two rows that reports UP or DOWN to a listener and then closes. The
 * caller registers a BtnClickListener and calls show, which attaches click handlers to both rows
 * before the dialog appears. Without a listener, taps on the rows do nothing and the popup stays
 * open.
 */
package com.dratalin.dratalin_purchase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

public class GroupGoodsPopupDialog extends BaseDialog {
    private final DisplayMetrics dm;
    private LinearLayout llDown, llUp;
    private BtnClickListener mBtnClickListener;
    /**
     * Codes passed to btnClick: UP for the ll_up row and DOWN for the ll_down row.
     */
    public static final int UP = 0X0001;
    public static final int DOWN = 0X0002;

    public GroupGoodsPopupDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_group_goods_popup,
                null);
        llDown = contentView.findViewById(R.id.ll_down);
        llUp = contentView.findViewById(R.id.ll_up);
        // The width is two fifths of the screen, so 1080 px gives 432; the multiplication runs
        // before the integer division.
        contentView(contentView, new ViewGroup.LayoutParams(dm.widthPixels * 2 / 5,
                WindowManager.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        // Handlers are attached here, and each show replaces the previous ones on the same rows.
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setLayout() {

        llDown.setOnClickListener(v -> {
            // dismiss sits inside the null check, so taps are ignored until setBtnClickListener
            // has been called.
            if (mBtnClickListener != null) {
                mBtnClickListener.btnClick(DOWN);
                dismiss();
            }
        });
        llUp.setOnClickListener(v -> {
            if (mBtnClickListener != null) {
                mBtnClickListener.btnClick(UP);
                dismiss();
            }
        });
    }

    // 设置点击回调
    public void setBtnClickListener(BtnClickListener listener) {
        this.mBtnClickListener = listener;
    }

    public interface BtnClickListener {
        void btnClick(int position);
    }
}
