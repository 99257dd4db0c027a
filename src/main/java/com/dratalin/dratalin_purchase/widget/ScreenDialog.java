/*
 * Builds a panel that slides in from the right, 80% of the display width and the full height,
 * holding a three-column grid of strings and two fields for a from/to range. Callers set the data
 * and the confirm listener, then call show, which wires the grid and buttons before displaying.
 * Confirm validates the range, sends the listener either an empty string or "from_to", and closes;
 * cancel only clears both fields.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SingleAdapter;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 价格区间筛选dialog
 */
public class ScreenDialog extends BaseDialog{

    private RecyclerView recyclerViewType;
    private EditText etFrom;
    private EditText etTo;
    private TextView tvOk; // 确认按钮
    private TextView tvCancle; // 取消按钮btn

    private final DisplayMetrics dm = new DisplayMetrics();
    /**
     * Called directly once confirm passes validation, so it needs to be set before the dialog is
     * shown.
     */
    private SureBtnListener sureBtnListener; // 确认按钮点击监听
    /**
     * Stays null until setData, which replaces it with a one-item list.
     */
    private List<String> list;

    public ScreenDialog(Context context) {
        super(context);

        ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getMetrics(dm);

        setContentView();
    }

    public void setData(String footprint) {
        list = new ArrayList<String>();
        list.add(footprint);
    }

    public interface SureBtnListener{ void sureBtnListen(String range); }

    public void setSureBtnListener(SureBtnListener sureBtnListener) {
        this.sureBtnListener = sureBtnListener;
    }

    private void setContentView() {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_screen, null);

        recyclerViewType = inflate.findViewById(R.id.recycler_view_type);
        etFrom = inflate.findViewById(R.id.et_from);
        etTo = inflate.findViewById(R.id.et_to);
        tvOk = inflate.findViewById(R.id.tv_ok);
        tvCancle = inflate.findViewById(R.id.tv_cancle);
        // 0.8 × 1080 = 864 pixels wide on a 1080-pixel display; height is the full display height.
        contentView(inflate, new ViewGroup.LayoutParams((int) (0.8 * dm.widthPixels), dm.heightPixels));
        animType(ANIM_FROM_RIGHT);
        gravity(Gravity.RIGHT);
    }

    @Override
    public void show() {
        // Runs on every show, so the grid gets a new adapter over the latest setData list.
        setLayout();
        try {
            // Exceptions from super.show are printed, not passed to the caller.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        recyclerViewType.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerViewType.setAdapter(new SingleAdapter<String>(list));

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckData()){

                    // Both trimmed fields blank sends ""; otherwise the values are joined with an
                    // underscore, e.g. "10" and a blank field give "10_".
                    if (TextUtils.isEmpty(etFrom.getText().toString().trim())&& TextUtils.isEmpty(etTo.getText().toString().trim())) {
                        sureBtnListener.sureBtnListen("");
                    }else {
                        sureBtnListener.sureBtnListen(etFrom.getText().toString().trim()+"_"+etTo.getText().toString().trim());
                    }

                    dismiss();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the dialog open and does not call the listener.
                etFrom.setText("");
                etTo.setText("");
            }
        });
    }

    /**
     * Fails only when both fields parse as doubles and from exceeds to, e.g. 50 and 10 shows a
     * toast; a blank field, equal values or unparsable text all pass.
     */
    private boolean CheckData() {
        if (!TextUtils.isEmpty(etFrom.getText().toString().trim()) && !TextUtils.isEmpty(etTo.getText().toString().trim())){
            try {
                if (Double.parseDouble(etFrom.getText().toString().trim()) > Double.parseDouble(etTo.getText().toString().trim())){
                    ToastUtils.show("最高价不能小于最低价");
                    return false;
                }
            } catch (NumberFormatException e) {
                return true;
            }
            return true;
        }else {
            return true;
        }
    }

}
