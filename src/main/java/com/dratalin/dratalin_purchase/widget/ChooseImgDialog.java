/*
 * Bottom sheet with three text options (choise_carmar, choise_phone and tv_cannel) that reports
 * the tapped option to one listener as a number and then closes. The dialog registers itself as
 * the click listener for all three views, and onClick maps each view id to its number.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

public class ChooseImgDialog extends BaseDialog implements View.OnClickListener {

    private final DisplayMetrics dm = new DisplayMetrics();
    private OnItemOnclickListener onItemOnclickListener;
    private TextView txtCarmar, txtPhone, txtCannel;

    public ChooseImgDialog(Context context) {
        super(context);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chooseimg, null, false);
        txtCarmar = mView.findViewById(R.id.choise_carmar);
        txtPhone = mView.findViewById(R.id.choise_phone);
        txtCannel = mView.findViewById(R.id.tv_cannel);
        txtCarmar.setOnClickListener(this);
        txtPhone.setOnClickListener(this);
        txtCannel.setOnClickListener(this);
        // Full screen width, from metrics read in the constructor, animated in from the bottom and
        // anchored to the bottom edge.
        contentView(mView, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }
    @Override
    public void onClick(View v) {
        Message msg = new Message();
        // choise_carmar reports 1, choise_phone 2 and tv_cannel 3. Each of the three dismisses the
        // dialog even when no listener is set, and any other id does nothing.
        switch (v.getId()) {
            case R.id.choise_carmar:
                if (onItemOnclickListener != null)
                    onItemOnclickListener.onItemClick(1);
                dismiss();
                break;
            case R.id.choise_phone:
                if (onItemOnclickListener != null)
                    onItemOnclickListener.onItemClick(2);
                dismiss();
                break;
            case  R.id.tv_cannel:
                if (onItemOnclickListener != null)
                    onItemOnclickListener.onItemClick(3);
                dismiss();
                break;
        }
    }

    public interface OnItemOnclickListener {
        /**
         * res is 1, 2 or 3, as mapped in onClick.
         */
        void onItemClick(int res);

    }

    /**
     * Can be set any time before a click, because onClick reads the field only at click time.
     */
    public void setOnItemOnclickListener(OnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }


}
