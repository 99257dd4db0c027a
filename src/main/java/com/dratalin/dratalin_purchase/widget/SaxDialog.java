/*
 * Shows a full-width panel that slides up from the bottom with three tappable text views. Each tap
 * reports a fixed code to the optional listener and then closes the dialog. The constructor reads
 * the display metrics before building the content, because the content width comes from them.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

public class SaxDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvMan;
    private TextView tvWoman;
    private TextView txtCannel;

    /**
     * Optional; when null, taps still dismiss the dialog but report nothing.
     */
    private OnItemOnclickListener onItemOnclickListener;
    public interface OnItemOnclickListener {void onItemClick(int position);}// 1 男  2 女  3 取消
    public void setOnItemOnclickListener(OnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }

    /**
     * Filled once in the constructor; only widthPixels is read, to size the content to the display
     * width.
     */
    private final DisplayMetrics dm = new DisplayMetrics();

    public SaxDialog(Context context) {
        super(context);

        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);

        // Must run after the metrics are read, otherwise the width passed to contentView would
        // still be zero.
        setContentView();
    }

    private void setContentView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sax, null, false);
        tvMan = inflate.findViewById(R.id.tv_man);
        tvWoman = inflate.findViewById(R.id.tv_woman);
        txtCannel = inflate.findViewById(R.id.tv_cannel);

        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
        txtCannel.setOnClickListener(this);

        // Width equals the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen; height
        // wraps the inflated layout.
        contentView(inflate, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View view) {
        // Each branch reports its code before dismiss, so the listener runs while the dialog is
        // still showing; ids outside the switch are ignored.
        switch (view.getId()) {
            case R.id.tv_man:  // 男

                if (onItemOnclickListener != null) {
                    onItemOnclickListener.onItemClick(1);
                }
                dismiss();

                break;
            case R.id.tv_woman: // 女

                if (onItemOnclickListener != null) {
                    onItemOnclickListener.onItemClick(2);
                }
                dismiss();
                break;

            case R.id.tv_cannel: // 取消

                if (onItemOnclickListener != null) {
                    onItemOnclickListener.onItemClick(3);
                }
                dismiss();
                break;
        }
    }

}
