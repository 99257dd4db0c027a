/*
 * Shows a bottom sheet where the user switches on pickup coins and chooses how many to spend on an
 * order, at 100 coins per currency unit. The caller sets the order's maximum amount with setData,
 * may set the usable balance with setAvaliableBalance, registers a BtnClickListener, and then
 * calls show. show caps the input at the smaller of the balance and the order maximum and prefills
 * that value. It also keeps the displayed deduction total in step with the switch and the typed
 * text. Confirming reports the typed coin count, or 0 when the input section is hidden or empty,
 * and then closes the dialog.
 */
package com.dratalin.dratalin_purchase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;

/**
 * desc: 使用提货金币
 */
public class GoldVoucherDialog extends BaseDialog {
    private SuperTextView superTextView;
    private XEditText etInputPrice;
    private RelativeLayout rlUsableLayout;
    private TextView tvDucuctionPrice, tvUsableBalance, tvTotalVoucher, tvSure;
    private final DisplayMetrics dm;
    private BtnClickListener mBtnClickListener;
    /**
     * The most coins this order accepts, stored by setData as the amount times 100; it stays 0
     * until setData is called.
     */
    private int deductionCount;
    /**
     * Usable coin balance; when it is 0, setLayout falls back to the signed-in member's deposit.
     */
    private Double avaliableAount = 0.0;

    public GoldVoucherDialog(Context context) {
        super(context);
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        setContentView();
    }

    public void setData(Double count) {
        // The amount is scaled to coins, so 12.5 becomes 1250. The text is read with
        // Integer.parseInt, which throws if it is not a whole number.
        this.deductionCount = Integer.parseInt(BigDecimalUtils.doubleTrans(BigDecimalUtils.multiply(count, 100.0)));
    }

    public void setAvaliableBalance(Double avaliableAount) {
        // null is stored as 0.0 so the comparison in setLayout never unboxes a null Double.
        this.avaliableAount = avaliableAount==null?0.0:avaliableAount;
    }

    private void setContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        tvUsableBalance = contentView.findViewById(R.id.tv_usable_balance);
        superTextView = contentView.findViewById(R.id.super_switch_tv);
        etInputPrice = contentView.findViewById(R.id.et_input_price);
        tvDucuctionPrice = contentView.findViewById(R.id.tv_deduction_price);
        tvTotalVoucher = contentView.findViewById(R.id.tv_total_voucher);
        tvSure = contentView.findViewById(R.id.tv_sure);
        rlUsableLayout = contentView.findViewById(R.id.rl_usable_layout);
        // This coupon layout also holds a freight row and generic labels; the row is hidden and
        // the labels are retitled for coins.
        RelativeLayout rlFreightLayout = contentView.findViewById(R.id.rl_freight_layout);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText("使用提货金币");
        superTextView.setLeftString("使用提货金币");
        rlFreightLayout.setVisibility(View.GONE);
        TextView textView = contentView.findViewById(R.id.textView);
        textView.setText("使用提货金币（无门槛1:100抵现）");
        TextView tvUnit = contentView.findViewById(R.id.tv_unit);
        tvUnit.setText("金币");
        // The sheet takes the full screen width, wraps its content in height, and slides up from
        // the bottom.
        contentView(contentView, new ViewGroup.LayoutParams(dm.widthPixels,
                WindowManager.LayoutParams.WRAP_CONTENT));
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

    @SuppressLint("SetTextI18n")
    private void setLayout() {

        etInputPrice.init();
        int userPrice;
        // A positive balance from setAvaliableBalance takes precedence; otherwise the deposit from
        // the app's cached user info is used. intValue drops any fraction, so 350.9 becomes 350.
        if (avaliableAount>0){
            userPrice=avaliableAount.intValue();
        }else {
            userPrice = XApplication.getxAppication().getUserInfo().getMember().getDeposit();
        }
        tvUsableBalance.setText("可用金币：" + userPrice);
        int defaultPrice = 0;
        // The prefill and the upper limit are the smaller of the balance and the order maximum;
        // for example, a balance of 500 against a maximum of 1250 gives 500.
        if (userPrice > deductionCount) {
            defaultPrice = deductionCount;
        } else {
            defaultPrice = userPrice;
        }
        // These limits are reapplied on each show because defaultPrice depends on the current
        // balance and order maximum.
        etInputPrice.setMaxmumFilter(defaultPrice, 0);
        etInputPrice.setIntergerFilter(0);
        etInputPrice.setMaxLengthFilter(8);
        etInputPrice.setText(String.valueOf(defaultPrice));
        tvDucuctionPrice.setText("本订单最高可使用" + deductionCount + "金币");
        // The total shown is coins divided by 100, so 500 coins shows 5.0.
        tvTotalVoucher.setText("提货金币抵扣总额" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(defaultPrice, 100.0));
        // Tapping the row flips the switch. The change listener then shows or hides the input
        // section and updates the total, so the section's visibility mirrors the switch.
        superTextView.setOnSuperTextViewClickListener(superTextView -> {
            superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked());
        }).setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rlUsableLayout.setVisibility(View.VISIBLE);
                String input = etInputPrice.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    tvTotalVoucher.setText("提货金币抵扣总额" + Constant.CHINA_SYMBOL + 0.0);
                } else {
                    tvTotalVoucher.setText("提货金币抵扣总额" + Constant.CHINA_SYMBOL +
                            BigDecimalUtils.divide(Double.parseDouble(input), 100.0));
                }
            } else {
                rlUsableLayout.setVisibility(View.GONE);
                tvTotalVoucher.setText("提货金币抵扣总额" + Constant.CHINA_SYMBOL + 0.0);
            }
        });
        // 确定点击事件
        tvSure.setOnClickListener(view -> {
            if (mBtnClickListener != null) {
                // The section's visibility stands for the switch state: when visible, the typed
                // count is sent; empty text or a hidden section sends 0.
                if (rlUsableLayout.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(etInputPrice.getText().toString().trim())) {
                        mBtnClickListener.btnClick(Integer.parseInt(etInputPrice.getText()
                                .toString().trim()));
                    } else {
                        mBtnClickListener.btnClick(0);
                    }
                } else {
                    mBtnClickListener.btnClick(0);
                }
            }
            // The dialog closes even when no listener is registered.
            dismiss();
        });
        etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the total from the field's current text on every edit; cleared text shows
            // 0.0.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 抵扣总额变化
                if (TextUtils.isEmpty(s)) {
                    tvTotalVoucher.setText("提货金币抵扣总额" + Constant.CHINA_SYMBOL + 0.0);
                } else {
                    tvTotalVoucher.setText("提货金币抵扣总额" + Constant.CHINA_SYMBOL +
                            BigDecimalUtils.divide(Double.parseDouble(etInputPrice.getText().toString().trim
                                    ()), 100.0));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 设置点击回调
    public void setBtnClickListener(BtnClickListener listener) {
        this.mBtnClickListener = listener;
    }

    /**
     * Receives the chosen coin count, which is 0 when no coins are used.
     */
    public interface BtnClickListener {
        void btnClick(int inputPrice);
    }
}
