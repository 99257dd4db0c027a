/*
 * Shows a trade-password prompt built on a VerificationCodeView, 80% of the screen wide. Once six
 * characters are entered, it passes them to the listener and closes. The isComplete flag permits
 * one submission per round. show and every deletion set it true, and a submission sets it false,
 * so a repeated completion callback is ignored. A separate link opens ChangeTradePasswordActivity
 * from the dialog's context.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.ChangeTradePasswordActivity;
import com.tuo.customview.VerificationCodeView;

public class TakeStockDialog extends BaseDialog {

    private BtnClickListener mBtnClickListener;
    private VerificationCodeView codeView;
    /**
     * Gates submission. It is true after show or any deletion and false right after a submission.
     */
    private boolean isComplete;
    private final DisplayMetrics dm = new DisplayMetrics();

    public TakeStockDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_take_stock, null);
        codeView = view.findViewById(R.id.icv);
        TextView tvFogetPwd = view.findViewById(R.id.tv_foget_pwd);
        tvFogetPwd.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ChangeTradePasswordActivity.class);
            mContext.startActivity(intent);
        });
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // All three conditions must hold: the input is non-empty, exactly 6 characters
                // long, and the flag is armed. Typing six digits submits once; another completion
                // event without a deletion in between is dropped.
                if (!TextUtils.isEmpty(codeView.getInputContent()) && codeView.getInputContent().length() == 6 && isComplete) {
                    // With no listener registered, the flag stays armed and the dialog stays open.
                    if (mBtnClickListener != null) {
                        mBtnClickListener.btnClick(codeView.getInputContent());
                        isComplete = false;
                        dismiss();
                    }
                }
            }

            @Override
            public void deleteContent() {
                Log.i("dialogdebug", "deleteContent:");
                isComplete = true;
            }
        });
        // Width is 80% of the screen width, truncated; 1080 pixels gives 864.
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

    /**
     * Runs on every show. It clears any earlier entry and re-arms the flag, so a reopened dialog
     * starts empty and can submit again.
     */
    private void setLayout() {
        codeView.clearInputContent();
        isComplete = true;
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.mBtnClickListener = btnClickListener;
    }

    public interface BtnClickListener {
        void btnClick(String content);
    }
}
