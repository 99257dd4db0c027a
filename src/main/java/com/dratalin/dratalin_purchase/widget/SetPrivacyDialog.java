/*
 * Shows a full-width bottom panel with two SuperTextView rows. Tapping a row moves the check icon
 * to it. When a listener is set, the tap also reports the row's index and left-top text, then
 * closes the dialog.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

public class SetPrivacyDialog extends BaseDialog {

    private final DisplayMetrics dm = new DisplayMetrics();
    /**
     * Optional; without it a tap only swaps the check icon and the dialog stays open.
     */
    private OnBtnClickListener mOnBtnClickListener;

    public interface OnBtnClickListener {
        void onItemClick(int type,String tag);
    }

    public void setOnBtnListener(OnBtnClickListener onBtnListener) {
        this.mOnBtnClickListener = onBtnListener;
    }

    public SetPrivacyDialog(Context context) {
        super(context);

        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        setContentView();
    }

    private void setContentView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_privacy, null);

        // Both rows are captured by the click lambdas, each of which updates the other row's icon.
        final SuperTextView stv_all = inflate.findViewById(R.id.stv_all);
        final SuperTextView stv_self = inflate.findViewById(R.id.stv_self);


        stv_all.setOnSuperTextViewClickListener(superTextView -> {
            // Clearing the other row's icon first keeps exactly one row checked.
            stv_self.setRightIcon(R.color.transparent);
            stv_all.setRightIcon(R.drawable.circular_check);
            if (mOnBtnClickListener != null){
                // Type 0 stands for the stv_all row, passed with that row's left-top text.
                mOnBtnClickListener.onItemClick(0,stv_all.getLeftTopString());
                dismiss();
            }

        });
        stv_self.setOnSuperTextViewClickListener(superTextView -> {
            stv_all.setRightIcon(R.color.transparent);
            stv_self.setRightIcon(R.drawable.circular_check);
            if (mOnBtnClickListener != null){
                // Type 1 is for stv_self; dismiss happens only inside the null check.
                mOnBtnClickListener.onItemClick(1,stv_self.getLeftTopString());
                dismiss();
            }
        });


        // Full display width from the metrics read in the constructor; height wraps the layout.
        contentView(inflate, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }
}
