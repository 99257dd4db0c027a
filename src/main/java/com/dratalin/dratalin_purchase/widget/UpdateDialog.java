/*
 * Inflates the dialog_update layout into a dialog that is 80% of the screen wide. The screen width
 * comes from display metrics read in the constructor. show runs setLayout before displaying and
 * prints any exception thrown by the base show.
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

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

public class UpdateDialog extends BaseDialog {
    private final DisplayMetrics dm = new DisplayMetrics();

    public UpdateDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The metrics must be loaded before setContentView, which sizes the view from
        // dm.widthPixels.
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        TextView tvCentent = view.findViewById(R.id.tv_centent);
        TextView tvUpdate = view.findViewById(R.id.tv_update);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Width is 80% of the screen width, truncated; 1080 pixels gives 864, and the height wraps
        // the content.
        contentView(view, new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Exceptions from super.show are printed instead of reaching the caller.
     */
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

    }


    public interface OnBtnClickListener {
        void onBtnClick(String account, String code);
    }
}
