/*
 * Shows a code-entry dialog 80% of the screen wide with a close icon and an OK button. show wires
 * both buttons before displaying. The close icon dismisses the dialog. OK reads the current text
 * of the VerificationCodeView and passes it to the optional listener, leaving the dialog open.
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
import com.tuo.customview.VerificationCodeView;

public class VerificationCodeDialog extends BaseDialog {
    private OnBtnClickListener mOnBtnClickListener;
    private final DisplayMetrics dm = new DisplayMetrics();
    private ImageView ivClose;
    private VerificationCodeView codeView;
    private TextView tvOk;

    public VerificationCodeDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_verification_code, null);
        ivClose = view.findViewById(R.id.iv_close);
        codeView = view.findViewById(R.id.icv);
        tvOk = view.findViewById(R.id.tv_ok);
        // Width is 80% of the screen width, truncated, and the height wraps the content.
        contentView(view, new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Listeners are attached in setLayout on each show, before super.show; exceptions from
     * super.show are printed, not rethrown.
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
        ivClose.setOnClickListener(view -> dismiss());
        // The input is passed on as it stands, with no length check, and the dialog is not
        // dismissed here.
        tvOk.setOnClickListener(view -> {
            String inputContent = codeView.getInputContent();
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onBtnClick(inputContent);
            }
        });

    }


    /**
     * Can be set before or after show, since the OK handler reads the field when tapped.
     */
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(String code);
    }
}
