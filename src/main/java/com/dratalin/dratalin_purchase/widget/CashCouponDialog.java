/*
 * Bottom sheet that lets the user spend voucher balance on an order, split between the goods
 * amount and, when freight is above zero, the freight. Callers set the amounts with setData,
 * setFreightData, setAvaliableBalance and setTitle before show. show then runs setLayout, which
 * caps both inputs and prefills each with its maximum. Two text watchers keep the freight cap and
 * the total line in step as the user types, and the switch either rebuilds the layout or zeroes
 * the total. Confirm reports the entered amounts to one of two listeners, chosen by whether
 * freight is positive, and closes the dialog.
 */
package com.dratalin.dratalin_purchase.widget;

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

public class CashCouponDialog extends BaseDialog {

    /**
     * Filled in the constructor so the sheet can be sized to the full screen width.
     */
    private final DisplayMetrics dm = new DisplayMetrics();
    private BtnClickListener mBtnClickListener;
    private XEditText etInputPrice;
    private TextView tvTotalVoucher, tvDucuctionPrice, tvSure, tvTitle, tvUsableBalance, tvFreightPrice;
    private SuperTextView superTextView;
    private RelativeLayout rlUsableLayout, rlFreightLayout;
    private String title;
    /**
     * Goods amount the voucher may cover. It must be set before show, because setLayout unboxes it
     * in numeric comparisons and a null would throw.
     */
    private Double deductionAmount;
    /**
     * Upper limit for goods plus freight together. setLayout computes it, and the price watcher
     * reads it to cap the freight field.
     */
    private Double reallyUseableVoucher;
    private XEditText etInputFreight;
    private BtnClickByFreightListener mBtnClickByFreightListener;
    /**
     * Must stay non-null, since every freight > 0 check unboxes it. The default of zero hides the
     * freight row and sends confirm to BtnClickListener.
     */
    private Double freight = 0.00;
    private Double avaliableAount = 0.00;//余额
    public CashCouponDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Metrics are read before setContentView because it sizes the content from dm.widthPixels.
        setContentView();
    }

    public void setData(Double deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public void setFreightData(Double freight) {
        this.freight = freight;
    }

    public void setAvaliableBalance(Double balance) {
        // A null balance becomes zero. Any balance not above zero makes setLayout fall back to the
        // member's useable_vouchers.
        if (balance == null) {
            balance = 0.00;
        }
        this.avaliableAount = balance;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void setContentView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        tvTitle = mView.findViewById(R.id.tv_title);
        tvUsableBalance = mView.findViewById(R.id.tv_usable_balance);
        superTextView = mView.findViewById(R.id.super_switch_tv);
        tvDucuctionPrice = mView.findViewById(R.id.tv_deduction_price);
        tvTotalVoucher = mView.findViewById(R.id.tv_total_voucher);
        etInputPrice = mView.findViewById(R.id.et_input_price);
        etInputFreight = mView.findViewById(R.id.et_input_freight);
        rlFreightLayout = mView.findViewById(R.id.rl_freight_layout);
        tvFreightPrice = mView.findViewById(R.id.tv_freight_price);
        tvSure = mView.findViewById(R.id.tv_sure);
        rlUsableLayout = mView.findViewById(R.id.rl_usable_layout);
        setEdittextListen();
        // A click on the row flips the switch, so row clicks and switch toggles both go through
        // the one change listener below.
        superTextView.setOnSuperTextViewClickListener(superTextView ->
                superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked())
        ).setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            // Turning it on reruns setLayout, which resets both inputs to their maximums and drops
            // earlier edits.
            if (isChecked) {
                setLayout();
            } else {
                // Turning it off hides both input rows and shows a zero total. Confirm then finds
                // the row hidden and reports zero.
                rlUsableLayout.setVisibility(View.GONE);
                rlFreightLayout.setVisibility(View.GONE);
                tvTotalVoucher.setText("合计抵扣总额" + Constant.CHINA_SYMBOL +0.00);
            }

        });

        tvSure.setOnClickListener(v -> {
            // The visibility of the usable row stands in for the switch state: the switch-off
            // branch hides it and setLayout shows it.
            if (rlUsableLayout.getVisibility() == View.VISIBLE) {
                // With freight, both amounts go to BtnClickByFreightListener, and an empty field
                // counts as zero. BtnClickListener is not called in this branch, even if it is the
                // only listener set.
                if (freight > 0) {
                    Double priceDouble = 0.00;
                    Double freightDouble = 0.00;
                    if (!TextUtils.isEmpty(etInputPrice.getText().toString().trim())) {
                        priceDouble = Double.parseDouble(etInputPrice.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(etInputFreight.getText().toString().trim())) {
                        freightDouble = Double.parseDouble(etInputFreight.getText().toString().trim());
                    }
                    if (mBtnClickByFreightListener != null) {
                        mBtnClickByFreightListener.btnClickByFreight(priceDouble, freightDouble);
                    }
                } else {
                    if (mBtnClickListener != null) {
                        if (!TextUtils.isEmpty(etInputPrice.getText().toString().trim())) {
                            mBtnClickListener.btnClick(Double.parseDouble(etInputPrice.getText().toString().trim()));
                        } else {
                            mBtnClickListener.btnClick(0.00);
                        }
                    }
                }

            } else if (mBtnClickListener != null) {
                // With the switch off, zero is reported.
                mBtnClickListener.btnClick(0.00);
            }
            // The dialog closes on confirm whether or not a listener is set.
            dismiss();
        });

        contentView(mView, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    public void setEdittextListen() {
        etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With freight, the freight field is reset to what the typed goods amount leaves
                // of reallyUseableVoucher, capped at freight. With a limit of 40 and freight of
                // 10, typing 35 sets freight to 5 and typing 20 sets it to 10. Setting that text
                // fires the freight watcher, which refreshes the total.
                if (freight > 0) {
                    Double maxNumber = 0.00;
                    if (!TextUtils.isEmpty(s)) {
                        maxNumber = BigDecimalUtils.subtract(reallyUseableVoucher, Double.parseDouble(etInputPrice.getText().toString().trim()));
                    } else {
                        maxNumber = BigDecimalUtils.subtract(reallyUseableVoucher, 0.00);
                    }
                    if (maxNumber > freight) {
                        maxNumber = freight;
                    }
                    etInputFreight.setMaxmumFilter(maxNumber, 0);
                    etInputFreight.setText(String.valueOf(maxNumber));
                } else {
                    // Without freight, the total mirrors the typed goods amount, or shows zero
                    // when the field is empty.
                    if (TextUtils.isEmpty(s)){
                        tvTotalVoucher.setText("合计抵扣总额" + Constant.CHINA_SYMBOL + 0.00);
                    }else {
                        tvTotalVoucher.setText("合计抵扣总额" + Constant.CHINA_SYMBOL +etInputPrice.getText().toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInputFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the total from both fields on every freight change, treating an empty
                // field as zero.
                Double priceDouble = 0.00;
                Double freightDouble = 0.00;
                if (!TextUtils.isEmpty(etInputPrice.getText().toString().trim())) {
                    priceDouble = Double.parseDouble(etInputPrice.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etInputFreight.getText().toString().trim())) {
                    freightDouble = Double.parseDouble(etInputFreight.getText().toString().trim());
                }
                tvTotalVoucher.setText("合计抵扣总额" + Constant.CHINA_SYMBOL+BigDecimalUtils.add(priceDouble, freightDouble));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void show() {
        // setLayout runs before each showing so the inputs and caps reflect the amounts set since
        // the last one. A failure in super.show is printed instead of thrown.
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        // An empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            superTextView.setLeftString(title);
        }
        etInputPrice.init();
        etInputFreight.init();
        superTextView.setSwitchIsChecked(true);
        rlUsableLayout.setVisibility(View.VISIBLE);
        Double useable_vouchers = 0.00;
        // A positive balance passed in takes priority. Otherwise the member's balance from
        // XApplication's user info is used, so that info must then hold a member.
        if (avaliableAount > 0) {
            useable_vouchers = avaliableAount;
        } else {
            useable_vouchers = XApplication.getxAppication().getUserInfo().getMember().getUseable_vouchers();
        }
        tvUsableBalance.setText("可用余额：" + Constant.CHINA_SYMBOL+useable_vouchers);

        // 实际可用的抵扣金额
        if (useable_vouchers > BigDecimalUtils.add(deductionAmount, freight)) {
            // reallyUseableVoucher becomes the smaller of the balance and deductionAmount plus
            // freight. For example, balance 35, deductionAmount 30 and freight 10 give 35.
            reallyUseableVoucher = BigDecimalUtils.add(deductionAmount, freight);
        } else {
            reallyUseableVoucher = useable_vouchers;
        }
        // 需要抵扣的金额
        Double deductionPrice;
        // The goods amount prefilled is the smaller of the balance and deductionAmount, which is
        // 30 in the example above.
        if (useable_vouchers > deductionAmount) {
            deductionPrice = deductionAmount;
        } else {
            deductionPrice = useable_vouchers;
        }
        etInputPrice.setMaxmumFilter(deductionPrice, 0);
        etInputPrice.setMaxLengthFilter(7);

        // reallyUseableVoucher is assigned before this setText because, when freight is positive,
        // the text change runs the price watcher, which subtracts from it.
        etInputPrice.setText(BigDecimalUtils.doubleTrans(deductionPrice));

        // 需要抵扣运费的金额
        Double freightPrice = 0.00;
        if (freight > 0) {
            rlFreightLayout.setVisibility(View.VISIBLE);
            // The freight prefill is what the balance leaves after deductionAmount, capped at
            // freight, and zero when nothing is left. The example gives 35 − 30 = 5. The setText
            // below overrides the value the price watcher just wrote.
            if (BigDecimalUtils.subtract(useable_vouchers, deductionAmount) > freight) {
                freightPrice = freight;
            } else if (BigDecimalUtils.subtract(useable_vouchers, deductionAmount) > 0) {
                freightPrice = BigDecimalUtils.subtract(useable_vouchers, deductionAmount);
            }
            etInputFreight.setMaxmumFilter(freightPrice,0);
            etInputFreight.setMaxLengthFilter(7);
            etInputFreight.setText(String.valueOf(BigDecimalUtils.doubleTrans(freightPrice)));
            tvFreightPrice.setText("本订单最高可使用" + Constant.CHINA_SYMBOL + freight);
        } else {
            rlFreightLayout.setVisibility(View.GONE);
        }

        tvDucuctionPrice.setText("本订单最高可使用" + Constant.CHINA_SYMBOL + deductionPrice);
        // The total is set last, after the watchers fired by the prefills; in the example it is 30
        // + 5 = 35.
        tvTotalVoucher.setText("合计抵扣总额" + Constant.CHINA_SYMBOL + BigDecimalUtils.add(deductionPrice, freightPrice));
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.mBtnClickListener = btnClickListener;
    }

    public void setBtnClickByFreightListener(BtnClickByFreightListener btnClickByFreightListener) {
        this.mBtnClickByFreightListener = btnClickByFreightListener;
    }

    /**
     * Receives the goods amount when freight is zero or the switch is off.
     */
    public interface BtnClickListener {
        void btnClick(Double price);
    }

    /**
     * Receives the goods and freight amounts when freight is positive and the switch is on.
     */
    public interface BtnClickByFreightListener {
        void btnClickByFreight(Double price, Double freight);
    }
}
