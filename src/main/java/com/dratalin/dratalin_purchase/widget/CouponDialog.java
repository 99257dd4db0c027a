/*
 * Shows a full-width bottom sheet for applying vouchers to an order being confirmed. It shows the
 * member's usable voucher balance and the order's deposit from the entity passed to setData. A
 * switch row shows or hides the area for entering an amount. The confirm button sends a setVoucher
 * request. show calls setLayout, which reads comfirmOrderEntity with no null check, so setData
 * must be called first.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.AddressAreaEntity;
import com.dratalin.dratalin_purchase.entity.ComfirmOrderEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.List;

public class CouponDialog extends BaseDialog {
    private final DisplayMetrics dm;
    private TextView tvUsableBalance;
    private EditText etInputPrice;
    private TextView tvDucuctionPrice;
    private TextView tvTotalVoucher;
    private TextView tvSure;
    /**
     * Its member info and price detail are read again on each show.
     */
    private ComfirmOrderEntity comfirmOrderEntity;
    private SuperTextView superTextView;
    private RelativeLayout rlUsableLayout;

    public CouponDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    public void setData(ComfirmOrderEntity entity) {
        comfirmOrderEntity = entity;
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        tvUsableBalance = view.findViewById(R.id.tv_usable_balance);
        superTextView = view.findViewById(R.id.super_switch_tv);
        etInputPrice = view.findViewById(R.id.et_input_price);
        tvDucuctionPrice = view.findViewById(R.id.tv_deduction_price);
        tvTotalVoucher = view.findViewById(R.id.tv_total_voucher);
        tvSure = view.findViewById(R.id.tv_sure);
        rlUsableLayout = view.findViewById(R.id.rl_usable_layout);
        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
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
        tvUsableBalance.setText("可用余额：" + Constant.CHINA_SYMBOL + comfirmOrderEntity.getMemberInfo().getUseable_vouchers());
        // Tapping the row flips the switch itself. The change listener is chained on the same
        // SuperTextView, so one toggle path drives the visibility of the amount area.
        superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked());
            }
        }).setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlUsableLayout.setVisibility(View.VISIBLE);
                } else {
                    rlUsableLayout.setVisibility(View.GONE);
                }
                // On every toggle, on or off, the total line is reset to zero, which overwrites
                // the deposit figure that setLayout wrote.
                tvTotalVoucher.setText("现金券合计抵扣总额" + Constant.CHINA_SYMBOL + "0");
            }
        });
        // Before any toggle, both the maximum line and the total line show the deposit; for
        // example, a deposit of 30 makes both read the currency symbol plus 30.
        tvDucuctionPrice.setText("本订单最高可使用" + Constant.CHINA_SYMBOL + comfirmOrderEntity.getPriceDetail().getDeposit());
        tvTotalVoucher.setText("现金券合计抵扣总额" + Constant.CHINA_SYMBOL + comfirmOrderEntity.getPriceDetail().getDeposit());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoucher();
            }
        });
    }

    /**
     * All four request fields are sent as empty strings; the text typed in etInputPrice is not
     * included in the body.
     */
    private void setVoucher() {
        final LoadingView loadingView = new LoadingView(mContext);
        // The loading view is dismissed in both callbacks, so it never outlives the request.
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_vouchers", "");
        jsonObject.put("freight_vouchers", "");
        jsonObject.put("taxation_vouchers", "");
        jsonObject.put("deposit", "");
        // The returned data is not read; success only closes the dialog. On failure the dialog
        // stays open and shows the server message.
        HttpClient.getInstance().getObservable(Api.getApiService().setVoucher(jsonObject)).subscribe(new RxBaseCallBack<BaseModle<Void>>(mContext) {
            @Override
            public void onSuc(BaseModle<Void> data) {
                loadingView.dismiss();
                CouponDialog.this.dismiss();
            }

            @Override
            public void onFail(String msg, int code) {
                loadingView.dismiss();
                ToastUtils.show(msg);
            }
        });
    }
}
