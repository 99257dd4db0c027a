/*
 * Shows a fixed explanation from a layout resource in a full-width bottom sheet that slides up. It
 * takes no data and attaches no listeners; closing is left to BaseDialog.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

public class FreezeExplainDialog extends BaseDialog {
    private final DisplayMetrics dm;

    public FreezeExplainDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        // The display metrics are read before setContentView, because the dialog width is taken
        // from them.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_freeze_explain, null);
        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }
}
