/*
 * Shows a dialog with a price as a plain amount and as a cash-coupon label. The constructor reads
 * the screen metrics first because the content width is set from them. setData only stores the
 * price, and show() copies it into both text views each time the dialog is shown. The close icon
 * and the confirm button both just dismiss the dialog.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

public class SignSucDialog extends BaseDialog {
    /**
     * Filled in the constructor before setContentView runs, because the content width is computed
     * from widthPixels.
     */
    private final DisplayMetrics dm = new DisplayMetrics();
    private TextView tvAmount;
    private TextView tvAmountCoupon;
    private String price = "";

    public SignSucDialog(Context mContext) {
        super(mContext);

        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getMetrics(dm);

        setContentView();
    }

    private void setContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_suc, null);
        // Width is 60% of the screen width, truncated to int; for example, 1080 px gives 648 px.
        // The height wraps the content.
        contentView(contentView, new ViewGroup.LayoutParams((int)(dm.widthPixels * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT));



        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        tvAmountCoupon = contentView.findViewById(R.id.tv_amount_coupon);
        tvAmount = contentView.findViewById(R.id.tv_amount);

    }

    /**
     * Stores the value only. The views are not updated until the next show(), so calling this
     * while the dialog is visible changes nothing on screen.
     */
    public void setData(String price){
        this.price = price;
    }

    @Override
    public void show() {
        // Text is refreshed before showing, so a price set after construction still appears.
        setLayout();
        try {
            // Any exception from showing the window is caught and printed, so a failed show does
            // not reach the caller.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        tvAmountCoupon.setText(price + "元现金券");
        tvAmount.setText(price);
    }
}
