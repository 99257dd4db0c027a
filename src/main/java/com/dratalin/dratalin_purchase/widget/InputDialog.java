package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;

/**
 * 输入数量: a centred dialog at 80% of screen width with a number field. Confirm passes the
 * number to the listener (0 when the field is empty) and closes; cancel only closes.
 */
public class InputDialog extends BaseDialog {

    private final DisplayMetrics dm = new DisplayMetrics();
    private EditText etInput;
    private TextView tvCancel, tvSure;
    private OnItemClickListener mOnItemClickListener;

    public InputDialog(Context context) {
        super(context);
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_input, null);
        etInput = view.findViewById(R.id.et_input);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        // Digits only, and at most 8 of them, so the text always parses as an int.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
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

    private void setLayout() {
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            String input = etInput.getText().toString().trim();
            // The listener is read at click time, so it may be set after show().
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(TextUtils.isEmpty(input) ? 0 : Integer.parseInt(input));
            }
            dismiss();
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int count);
    }
}
