/*
 * Shows a centered dialog, 80% of the screen wide, that lets the user confirm a dealer code. The
 * list holds the given dealer plus a blank entry that reveals a text field for typing a code by
 * hand. Confirming hands the chosen code to the registered listener and closes the dialog. setData
 * must run before show, because setLayout reads the first list entry.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.ConfirmTutorAdapter;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmTutorDialog extends BaseDialog {
    private final DisplayMetrics dm;
    private RecyclerView recyclerView;
    private List<DealerEntity> list;
    private EditText etShopperCode;
    private TextView tvOk;
    private String shipperCode;
    private OnBtnClickLitener mOnBtnClickLitener;

    public ConfirmTutorDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    /**
     * Each call replaces the list with exactly two rows: the given dealer at index 0 and an empty
     * DealerEntity at index 1, which serves as the manual-entry row.
     */
    public void setData(DealerEntity entity) {
        list = new ArrayList<>();
        list.add(entity);
        list.add(new DealerEntity());
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_tutor, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        etShopperCode = view.findViewById(R.id.et_shopper_code);
        tvOk = view.findViewById(R.id.tv_ok);
        // For example, a 1080 px wide screen gives an 864 px dialog. No gravity or animation is
        // set, so BaseDialog's defaults apply.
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
        // Defaults to the first dealer's code, so pressing OK without tapping any row returns that
        // code.
        shipperCode = list.get(0).getDealer_code();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ConfirmTutorAdapter adapter = new ConfirmTutorAdapter(list);
        adapter.setOnItemClickListener((adapter1, itemView, position) -> {
            // The last position is the manual-entry row: it shows the input and clears the code.
            // Any other row hides the input and takes that row's code.
            if (position == list.size() - 1) {
                etShopperCode.setVisibility(View.VISIBLE);
                shipperCode = "";
            } else {
                etShopperCode.setVisibility(View.GONE);
                shipperCode = list.get(position).getDealer_code();
            }
            adapter.setSelectedIndex(position);
        });
        tvOk.setOnClickListener(view -> {
            // While the input is visible its trimmed text must be non-empty; otherwise a toast
            // asks for it and the dialog stays open. Without a listener, OK neither reports nor
            // dismisses.
            if (etShopperCode.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(etShopperCode.getText().toString().trim())) {
                    shipperCode = etShopperCode.getText().toString().trim();
                    if (mOnBtnClickLitener != null) {
                        mOnBtnClickLitener.onBtnClick(shipperCode);
                        dismiss();
                    }
                } else {
                    ToastUtils.show("请填写邀请码或者手机号");
                }
            } else {
                if (mOnBtnClickLitener != null) {
                    mOnBtnClickLitener.onBtnClick(shipperCode);
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnBtnClickLitener(OnBtnClickLitener mOnBtnClickLitener) {
        this.mOnBtnClickLitener = mOnBtnClickLitener;
    }

    /**
     * Receives the dealer code chosen or typed when OK succeeds.
     */
    public interface OnBtnClickLitener {
        void onBtnClick(String shopCode);
    }
}
