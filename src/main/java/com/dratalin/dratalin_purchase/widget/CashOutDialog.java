/*
 * Dialog that shows a cash-out amount with its service charge and collects a six-character trade
 * password in a VerificationCodeView. setMoney must be called before show, since show runs
 * setLayout, which formats money and rate into the views and clears earlier input. Once six
 * characters are entered, the password goes to BtnClickListener once and the dialog closes. The
 * isComplete flag stops a full input from being sent twice. A link opens
 * ChangeTradePasswordActivity.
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

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.ChangeTradePasswordActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.CountDownButtonHelper;
import com.tuo.customview.VerificationCodeView;

public class CashOutDialog extends BaseDialog {

    private final DisplayMetrics dm = new DisplayMetrics();
    private BtnClickListener mBtnClickListener;
    private TextView tvMoney;
    private SuperTextView stvServiceCharge;
    private VerificationCodeView codeView;
    /**
     * Set by setLayout and by every deletion, cleared after a submission. inputComplete submits
     * only while it is set.
     */
    private boolean isComplete;
    private Double money;
    private Double rate;
    private CountDownButtonHelper countDownButtonHelper;


    public CashOutDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    public void setMoney(Double money, Double rate) {
        this.money = money;
        this.rate = rate;
    }


    private void setContentView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cash_out, null);
        tvMoney = mView.findViewById(R.id.tv_money);
        stvServiceCharge = mView.findViewById(R.id.stv_service_charge);
        codeView = mView.findViewById(R.id.icv);
        mView.findViewById(R.id.tv_foget_pwd).setOnClickListener(v -> {
            // Launched from the dialog's context, without dismissing the dialog.
            Intent intent = new Intent(mContext, ChangeTradePasswordActivity.class);
            mContext.startActivity(intent);
        });

        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Submits only a six-character input, only while isComplete is set and only with a
                // listener. With no listener, the dialog stays open and the flag stays set.
                if (!TextUtils.isEmpty(codeView.getInputContent())) {
                    if (codeView.getInputContent().length() == 6) {
                        if (isComplete) {
                            if (mBtnClickListener != null) {
                                mBtnClickListener.btnClick(codeView.getInputContent());
                                isComplete = false;
                                dismiss();
                            }
                        }
                    }
                }


            }

            @Override
            public void deleteContent() {
                Log.i("CashOutDialog", "deleteContent:");
                // Deleting a character sets the flag again, so an edited password can be sent.
                isComplete = true;
            }
        });

        // The width is 80% of the screen, truncated to whole pixels by the int cast.
        contentView(mView, new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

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
        tvMoney.setText(String.valueOf(money));
        // The service charge is money × rate / 100, passed to formatRoundUp with scale 2, so rate
        // is a percentage. For example, money 200 and rate 0.35 give 0.7.
        stvServiceCharge.setRightTopString( Constant.CHINA_SYMBOL + BigDecimalUtils.formatRoundUp(BigDecimalUtils.divide(BigDecimalUtils.multiply(money,rate),100.00),2));
        stvServiceCharge.setRightBottomString(BigDecimalUtils.doubleTrans(rate) + "%");
        // Clearing and setting the flag here lets each showing start with an empty, submittable
        // input.
        codeView.clearInputContent();
        isComplete = true;
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.mBtnClickListener = btnClickListener;
    }

    public interface BtnClickListener {
        /**
         * Receives the six-character input.
         */
        void btnClick(String trade_pwd);
    }

}
