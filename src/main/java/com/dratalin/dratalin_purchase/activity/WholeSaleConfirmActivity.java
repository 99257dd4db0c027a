/*
 * Shows a dealer's restock order and lets the dealer split the payment between cash balance, gold
 * coins and money, then submits it. initData reads the goods list from the intent, and
 * setGoodsData totals it and fills the goods list before getCouponInfo fetches the balances. Each
 * deduction lives only as the right-hand text of its SuperTextView row, written as "-", the
 * currency symbol and a number. setPayPirceInfo, the dialog limits and submit all parse those
 * strings back, so every write must keep that format. Submitting first checks for a trade
 * password, then sends the order and opens a cashier or status screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.DealerGoodsAdapter;
import com.dratalin.dratalin_purchase.adapter.DealerSingleGoodsAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DealerCouponEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.widget.CashCouponDialog;
import com.dratalin.dratalin_purchase.widget.GoldVoucherDialog;
import com.dratalin.dratalin_purchase.widget.SetPwdDialog;
import com.dratalin.dratalin_purchase.widget.TakeStockDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * 经销商订货确认
 */
public class WholeSaleConfirmActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type_count)
    TextView tvTypeCount;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_more_total_price)
    TextView tvMoreTotalPrice;
    @BindView(R.id.ll_goods_layout)
    LinearLayout llGoodsLayout;
    @BindView(R.id.stv_cash_voucher)
    SuperTextView stvCashVoucher;
    @BindView(R.id.stv_glod_voucher)
    SuperTextView stvGlodVoucher;

    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_total_price)
    TextView tvPayTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private CashCouponDialog cashCouponDialog;
    private GoldVoucherDialog goldVoucherDialog;
    private LoadingView loadingView;
    private TakeStockDialog takeStockDialog;
    private SetPwdDialog setPwdDialog;

    /**
     * Goods chosen on the previous screen, passed as the Serializable extra "list". It is passed
     * on unchanged to the bill screen, and it is the source of every line sent by submit.
     */
    private List<DealerGoodsEntity> dealerGoodsList;
    /**
     * Sum of dealer_price × operation_count over dealerGoodsList, computed with BigDecimalUtils.
     * It is set in setGoodsData and read by every later price calculation.
     */
    private Double totalPrice;

    private Double discountAmount = 0d;
    private Double baseCashVoucher;

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("进货");
        dealerGoodsList = (List<DealerGoodsEntity>) getIntent().getSerializableExtra("list");
        setGoodsData();

        cashCouponDialog = new CashCouponDialog(mActivity);
        goldVoucherDialog = new GoldVoucherDialog(mActivity);
        loadingView = new LoadingView(mActivity);
        takeStockDialog = new TakeStockDialog(mActivity);
        setPwdDialog = new SetPwdDialog(mActivity);
        setListen();
        getCouponInfo();
    }

    /**
     * Loads the dealer's cash balance and gold deposit and sets the default deductions. For
     * example, total 100, balance 30 and deposit 5000 give a cash deduction of 30 and a gold
     * deduction of 50, so 20 is left to pay.
     */
    private void getCouponInfo() {
        Observable observable = HttpClient.getInstance()
                .getObservable(Api.getApiService().getDealerCouponInfo());
        HttpClient.getInstance()
                .getObservable(observable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<DealerCouponEntity>(mActivity) {
                    @Override
                    protected void onSuccess(DealerCouponEntity result) {
                        Double avaliableAmount = result.getAvaliable_amount();
                        Double deposit = result.getDeposit();
                        cashCouponDialog.setAvaliableBalance(avaliableAmount);
                        cashCouponDialog.setTitle("经销商余额");
                        goldVoucherDialog.setAvaliableBalance(deposit);

                        // A zero balance hides the cash row, but setPayPirceInfo and submit still
                        // read its right-hand text.
                        if (avaliableAmount > 0) {
                            stvCashVoucher.setVisibility(View.VISIBLE);
                            stvCashVoucher.setLeftBottomString("可用余额：" + Constant.CHINA_SYMBOL + avaliableAmount);
                            // Caps the default cash deduction at the order total: with a balance
                            // of 150 and a total of 100, the row shows -100.0.
                            if (avaliableAmount > totalPrice) {
                                stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + String.valueOf(totalPrice));
                                baseCashVoucher = totalPrice;
                            } else {
                                stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + avaliableAmount);
                                baseCashVoucher = avaliableAmount;
                            }
                        } else {
                            stvCashVoucher.setVisibility(View.GONE);
                        }

                        if (deposit > 0) {
                            // The img src carries the numeric drawable resource id, which the
                            // ImageGetter below parses back.
                            String depositIcon = "可用金币<img src='" + R.drawable.ic_gold_coin + "'/> " + deposit;
                            stvGlodVoucher.setLeftBottomString(Html.fromHtml(depositIcon, new Html.ImageGetter() {
                                @Override
                                public Drawable getDrawable(String source) {
                                    // Turns the src attribute back into the resource id and sizes
                                    // the icon to 16 × 15 dp so it lines up with the text.
                                    int id = Integer.parseInt(source);
                                    Drawable drawable = getResources().getDrawable(id);
                                    drawable.setBounds(0, 0, DensityUtils.dp2px(mActivity, 16),
                                            DensityUtils.dp2px(mActivity, 15));
                                    return drawable;
                                }
                            }, null));

                            // the balance deduction never exceeds the total price
                            Double usedCash = Math.min(avaliableAmount, totalPrice);
                            // Deposit is counted at 100 units per currency unit. With a total of
                            // 100, 30 paid from the balance and a deposit of 9000, the remaining
                            // 70 needs 7000 units, so 9000 covers it and the row shows -70. With a
                            // deposit of 5000 it shows 5000 / 100 = 50.
                            if (deposit > BigDecimalUtils.multiply(BigDecimalUtils.subtract(totalPrice, usedCash), 100d)) {
                                stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(totalPrice, usedCash));
                            } else {
                                stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(deposit, 100d));
                            }
                        } else {
                            stvGlodVoucher.setVisibility(View.GONE);
                        }
                        // Recomputes the amount to pay now that both default deductions are in
                        // place.
                        setPayPirceInfo();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                    }
                });
    }

    /**
     * Resets and rebuilds totalPrice and the item count from dealerGoodsList, then lays out the
     * goods list. With one entry it uses a vertical single-item adapter and hides the count link.
     * With more it uses a horizontal strip and shows "共N件>". With an empty list no adapter is set
     * and the total stays 0.
     */
    private void setGoodsData() {
        totalPrice = 0d;
        Integer operation_count = 0;
        for (DealerGoodsEntity dealerGoodsEntity : dealerGoodsList) {
            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.multiply(dealerGoodsEntity.getDealer_price(),
                    dealerGoodsEntity.getOperation_count()));
            operation_count += dealerGoodsEntity.getOperation_count();
        }

        // Weight is always shown as 0g. Only kinds and quantities are counted.
        tvTypeCount.setText("种类" + dealerGoodsList.size() + ",数量" + operation_count + ",重量0g");

        if (dealerGoodsList.size() == 1) {
            recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
            DealerSingleGoodsAdapter dealerSingleGoodsAdapter = new DealerSingleGoodsAdapter(dealerGoodsList);
            recyclerViewGoods.setAdapter(dealerSingleGoodsAdapter);
            tvTotalCount.setVisibility(View.GONE);
        } else if (dealerGoodsList.size() > 1) {
            recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            DealerGoodsAdapter dealerGoodsAdapter = new DealerGoodsAdapter(dealerGoodsList);
            recyclerViewGoods.setAdapter(dealerGoodsAdapter);
            tvTotalCount.setVisibility(View.VISIBLE);
            tvTotalCount.setText("共" + operation_count + "件>");
        }

        // The subtotal is shown as HTML so that the amount is coloured.
        String price = "小计:<font color='#D8113A'>" + Constant.CHINA_SYMBOL + totalPrice + "</font>";
        tvMoreTotalPrice.setText(Html.fromHtml(price));
        // Runs before any balance is known, so both voucher rows must already hold a
        // "-"+symbol+number text at this point.
        setPayPirceInfo();
    }


    private void setListen() {
        // Each dialog callback overwrites the matching row's text in the same "-"+symbol format
        // and then recomputes the amount to pay.
        cashCouponDialog.setBtnClickListener(new CashCouponDialog.BtnClickListener() {
            @Override
            public void btnClick(Double amount) {
                stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + String.valueOf(amount));
                setPayPirceInfo();
            }
        });
        goldVoucherDialog.setBtnClickListener(new GoldVoucherDialog.BtnClickListener() {
            @Override
            public void btnClick(int amount) {
                // The gold dialog reports deposit units, and dividing by 100 converts them to
                // currency: 2500 becomes 25.0.
                stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(amount, 100d));
                setPayPirceInfo();
            }
        });
        // TakeStockDialog returns the entered trade password, which goes straight into submit.
        takeStockDialog.setBtnClickListener(new TakeStockDialog.BtnClickListener() {
            @Override
            public void btnClick(String pwd) {
                submit(pwd);
            }
        });
    }

    /**
     * Amount to pay = totalPrice − cash deduction − gold deduction. Each deduction is read by
     * dropping the first two characters of its row text, so the prefix must be exactly two
     * characters. Example: 100 − 30 − 50 = 20.
     */
    private void setPayPirceInfo() {
        Double price = BigDecimalUtils.subtract(BigDecimalUtils.subtract(totalPrice,
                Double.parseDouble(stvCashVoucher.getRightString().substring(2))),
                Double.parseDouble(stvGlodVoucher.getRightString().substring(2)));
        tvPayPrice.setText(Constant.CHINA_SYMBOL + price);
        tvPayTotalPrice.setText(Constant.CHINA_SYMBOL + price);
    }

    /**
     * Clicks on ll_goods_layout arrive here too but match no case, so they do nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_total_count, R.id.ll_goods_layout, R.id.stv_cash_voucher, R.id.stv_glod_voucher,
            R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_total_count:
                // The bill screen receives the same goods list to show in full.
                Intent intent = new Intent(mActivity, WholeSaleMerchBillActivity.class);
                intent.putExtra("list", (Serializable) dealerGoodsList);
                startActivity(intent);
                break;
            case R.id.stv_cash_voucher:
                if (!cashCouponDialog.isShowing()) {
                    // The cash dialog may deduct at most what the gold deduction leaves: with a
                    // total of 100 and gold at 50, the limit is 50.
                    double cashMaxlimit = BigDecimalUtils.subtract(
                            totalPrice, Double.parseDouble(stvGlodVoucher.getRightString().substring(2)));
                    cashCouponDialog.setData(cashMaxlimit);
                    cashCouponDialog.show();
                }
                break;
            case R.id.stv_glod_voucher:
                if (!goldVoucherDialog.isShowing()) {
                    // Likewise, the gold limit is the total minus the current cash deduction.
                    double glodCouponMaxlimit = BigDecimalUtils.subtract(
                            totalPrice, Double.parseDouble(stvCashVoucher.getRightString().substring(2)));
                    goldVoucherDialog.setData(glodCouponMaxlimit);
                    goldVoucherDialog.show();
                }
                break;

            case R.id.tv_submit:
                checkCashPwd();
                break;
        }
    }

    /**
     * Asks the server whether a trade password exists. "EXIST" opens the password entry that leads
     * to submit. Any other result opens the dialog for setting a password, and no order is sent.
     */
    private void checkCashPwd() {
        Observable observable = Api.getApiService().checkPwd();
        HttpClient.getInstance().getObservable(observable)
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String result) {
                        if (TextUtils.equals(result, "EXIST")) {
                            if (!takeStockDialog.isShowing()) {
                                takeStockDialog.show();
                            }

                        } else {
                            if (!setPwdDialog.isShowing()) {
                                setPwdDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                    }
                });
    }

    /**
     * Builds the order JSON from the current row texts and posts it. Each goods line sends its
     * operation_count as "stock", with "pick_up_stock" fixed at 0.
     */
    private void submit(String pwd) {
        JSONObject jsonObject = new JSONObject();
        JSONArray applyStock = new JSONArray();
        for (DealerGoodsEntity dealerGoodsEntity : dealerGoodsList) {
            JSONObject dealerGoodsObject = new JSONObject();
            dealerGoodsObject.put("goods_id", dealerGoodsEntity.getGoods_id());
            dealerGoodsObject.put("stock", dealerGoodsEntity.getOperation_count());
            dealerGoodsObject.put("pick_up_stock", 0);
            applyStock.add(dealerGoodsObject);
        }
        jsonObject.put("applyStock", applyStock);
        // pay_balance is sent as the raw number text, not as a parsed double.
        jsonObject.put("pay_balance", stvCashVoucher.getRightString().substring(2));
        // Converts the gold deduction back into deposit units as an int: 50.0 becomes 5000.
        jsonObject.put("pay_point",
                BigDecimalUtils.multiply(Double.parseDouble(stvGlodVoucher.getRightString().substring(2)), 100D).intValue());
        jsonObject.put("total_price", totalPrice);
        // Same formula as setPayPirceInfo, only subtracting gold before cash.
        jsonObject.put("pay_money", BigDecimalUtils.subtract(
                BigDecimalUtils.subtract(totalPrice, Double.parseDouble(stvGlodVoucher.getRightString().substring(2))),
                Double.parseDouble(stvCashVoucher.getRightString().substring(2))));
        jsonObject.put("trade_password", pwd);

        // Shown here and dismissed in both onSuccess and onFail, so a failed request does not
        // leave it on screen.
        loadingView.show();
        Observable observable = HttpClient.getInstance()
                .getObservable(Api.getApiService().topDealerApplyStock(jsonObject));
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String result) {
                        loadingView.dismiss();
                        // Reads the amount back from the label without its one-character currency
                        // symbol. If something is left to pay, the returned id goes to the cashier
                        // screen. Otherwise the fully covered order goes straight to the status
                        // screen as orderSn.
                        if (Double.parseDouble(tvPayTotalPrice.getText().toString().substring(1)) > 0) {
                            Intent intent = new Intent(mActivity, CashierDeskActivity.class);
                            intent.putExtra("id", result);
                            intent.putExtra("price", tvPayTotalPrice.getText().toString().substring(1));
                            intent.putExtra("type", "dealerApply");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, PayStatusActivity.class);
                            intent.putExtra("orderSn", result);
                            intent.putExtra("type", "dealerApply");
                            startActivity(intent);
                        }
                        // Closes the confirmation in both branches, so returning does not
                        // resubmit.
                        finish();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_confirm;
    }

    @Override
    public Object newP() {
        return null;
    }


}
