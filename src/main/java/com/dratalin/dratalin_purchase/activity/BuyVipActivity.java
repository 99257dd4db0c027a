/*
 * Sells the one-year VIP plan, which it picks out of the fetched price list. The price is reduced
 * by a cash voucher and by gold coins, converted at 100 coins per unit of price. Both deductions
 * exist only as text in the right strings of stvCashVoucher and stvGoldVoucher, formatted "-" +
 * currency symbol + amount. getTotalPrice, the gold dialog limit and submitVipOrder read them back
 * with substring(2), so that format must match the parse. The two dialogs rewrite these labels and
 * recompute payPrice. Buying asks for confirmation, submits a "renew" or "create" order, then
 * opens the cashier or the pay status page depending on payPrice.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.BuyVipAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.BuyVipEntity;
import com.dratalin.dratalin_purchase.entity.VipOrderEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.BuyVipPresenter;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.widget.CashCouponDialog;
import com.dratalin.dratalin_purchase.widget.GoldVoucherDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyVipActivity extends XBaseActivity<BuyVipPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.stv_cash_voucher)
    SuperTextView stvCashVoucher;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_glod_voucher)
    SuperTextView stvGoldVoucher;

    private List<BuyVipEntity> vipList;
    private BuyVipAdapter buyVipAdapter;
    /**
     * Price of the selected plan; it stays 0 until the price list loads.
     */
    private Double price = 0D;
    /**
     * Upper limit of the cash voucher for the selected plan.
     */
    private Double maxVoucher = 0D;
    /**
     * Null until getTotalPrice first runs; the order callback compares it with 0.
     */
    private Double payPrice;
    private LoadingView loadingView;
    private AlertView alertView;
    private String buyType;
    private CashCouponDialog cashCouponDialog;
    /**
     * useVoucher and deposit are re-read from the global user info on each setCoupon call.
     */
    private Double useVoucher;
    private Integer deposit;
    private GoldVoucherDialog goldVoucherDialog;

    @Override
    public BuyVipPresenter newP() {
        return new BuyVipPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("购买VIP会员");
        cashCouponDialog = new CashCouponDialog(mActivity);
        goldVoucherDialog = new GoldVoucherDialog(mActivity);
        loadingView = new LoadingView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        vipList = new ArrayList<>();
        buyVipAdapter = new BuyVipAdapter(vipList);
        recyclerView.setAdapter(buyVipAdapter);
        getVipPriceList();
        // Copies the tapped plan's price, voucher limit and type, then reapplies the default
        // deductions.
        buyVipAdapter.setOnItemClickListener((adapter, view, position) -> {
            buyVipAdapter.setSelectedIndex(position);
            price = vipList.get(position).getPrice();
            maxVoucher = vipList.get(position).getVoucherMaxDeduct();
            buyType = vipList.get(position).getBuyType();
            setCoupon();
        });
        cashCouponDialog.setBtnClickListener(coupon -> {
            stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + String.valueOf(coupon));
            // The gold deduction is recomputed against the newly chosen cash amount before the
            // total is updated.
            setChangeCashLayout(coupon);

            getTotalPrice();

        });
        goldVoucherDialog.setBtnClickListener(coupon -> {
            // The dialog returns coins, which are shown as currency; for example, 250 coins show
            // as 2.5.
            stvGoldVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(coupon, 100.0));

            getTotalPrice();

        });
    }

    /**
     * 根据VIP价格设置代金券或者金币抵用。代金券如果总价格大于最大可用，默认使用最大数额，金币如果没有代金券多的话，使用最多的
     */
    public void setCoupon() {
        deposit = XApplication.getxAppication().getUserInfo().getMember().getDeposit();
        useVoucher = XApplication.getxAppication().getUserInfo().getMember().getUseable_vouchers();
        stvCashVoucher.setLeftBottomString("可用余额：" + Constant.CHINA_SYMBOL + useVoucher);
        // The img src is the drawable's resource id as a decimal string; the ImageGetter parses it
        // back to load the coin icon at 16x15 dp.
        String htmlStr = "可用金币<img src='" + R.drawable.ic_gold_coin + "'/> " + deposit;
        stvGoldVoucher.setLeftBottomString(Html.fromHtml(htmlStr, source -> {
            int resId = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, DensityUtils.dp2px(mActivity, 16.0F), DensityUtils.dp2px(mActivity, 15.0F));//这里设置图片的大小
            return drawable;
        }, null));
        // The cash deduction is the smaller of the balance and the limit; for example, a balance
        // of 30 with a limit of 50 shows 30.
        if (useVoucher > maxVoucher) {
            stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + maxVoucher);

        } else {
            stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + useVoucher);
        }
        // Gold covers price minus maxVoucher if the coins suffice, or else all the coins. For
        // example, price 198 and limit 50 leave 148, which is 14800 coins: 20000 coins show 148,
        // while 5000 coins show 50.0.
        if (deposit.intValue() > BigDecimalUtils.multiply(BigDecimalUtils.subtract(price, maxVoucher), 100.0)) {
            stvGoldVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(price, maxVoucher));
        } else {
            stvGoldVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(deposit.intValue(), 100.0));
        }
        getTotalPrice();

    }

    /**
     * 修改代金券兑换额
     *
     * @param coupon 兑换额
     */
    private void setChangeCashLayout(Double coupon) {
        // Uses the same rule as setCoupon, with the chosen coupon in place of maxVoucher.
        if (deposit.intValue() > BigDecimalUtils.multiply(BigDecimalUtils.subtract(price, coupon), 100.0)) {
            stvGoldVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(price, coupon));
        } else {
            stvGoldVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(deposit.intValue(), 100.0));
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_buy, R.id.stv_cash_voucher, R.id.tv_vip_agreement, R.id.stv_glod_voucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_cash_voucher:
                if (!cashCouponDialog.isShowing()) {
                    // The dialog is capped at the plan's voucher limit; the isShowing check
                    // prevents stacking a second show.
                    cashCouponDialog.setData(maxVoucher);
                    cashCouponDialog.show();
                }
                break;
            case R.id.stv_glod_voucher:
                if (!goldVoucherDialog.isShowing()) {
                    // The gold limit is the price minus the cash deduction currently shown in the
                    // label.
                    double maxDimond = BigDecimalUtils.subtract(price, Double.parseDouble(stvCashVoucher.getRightString().substring(2)));
                    goldVoucherDialog.setData(maxDimond);
                    goldVoucherDialog.show();
                }
                break;
            case R.id.tv_buy:
                // Nothing can be bought before the price list has loaded.
                if (vipList == null || vipList.isEmpty()) return;
                // Member type 2 gets a renewal prompt showing the period from buyType, with any
                // unmatched type shown as 12 months. All other members get the upgrade hint and a
                // "create" order.
                if (XApplication.getxAppication().getUserInfo().getMember().getMember_type() == 2) {
                    String s = "";
                    if (TextUtils.equals(buyType, "ONE_MONTH")) {
                        s = "30天";
                    } else if (TextUtils.equals(buyType, "ONE_SEASON")) {
                        s = "3个月";
                    } else if (TextUtils.equals(buyType, "HALF_YEAR")) {
                        s = "6个月";
                    } else {
                        s = "12个月";
                    }
                    alertView = new AlertView(mActivity).setMsg(String.format(getString(R.string.automatic_renewal_date), s)).setNegativeButton("取消", null).setPositiveButton("确定", v -> submitVipOrder("renew"));
                    alertView.show();
                } else {
                    alertView = new AlertView(mActivity).setMsg(getString(R.string.update_vip_hint)).setNegativeButton("取消", null).setPositiveButton("确定", v -> submitVipOrder("create"));
                    alertView.show();
                }

                break;
            case R.id.tv_vip_agreement:
                Intent intent = new Intent(mActivity, WebviewActivity.class);
                intent.putExtra("url", WebUrlConfig.BUY_VIP_URL);
                intent.putExtra("title", "VIP用户协议");
                startActivity(intent);
                break;


            default:
                break;
        }
    }

    private void submitVipOrder(String type) {
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("buyType", buyType);
        // voucher is sent as the cash label's amount. deposit is sent as coins, computed as the
        // gold label times 100; for example, 148 becomes 14800.
        jsonObject.put("voucher", BigDecimalUtils.doubleTrans(Double.valueOf(Double.parseDouble(stvCashVoucher.getRightString().substring(2)))));
        jsonObject.put("deposit", BigDecimalUtils.doubleTrans(BigDecimalUtils.multiply(Double.parseDouble(stvGoldVoucher.getRightString().substring(2)), 100.0)));
        getP().submitVipOrder(type, jsonObject, new RxMyCallBack<VipOrderEntity>(mActivity) {
            @Override
            protected void onSuccess(VipOrderEntity vipOrderEntity) {
                loadingView.dismiss();
                // A positive balance goes to the cashier with the trade number and amount;
                // otherwise the order is already covered and goes straight to pay status. Both
                // paths close this page.
                if (payPrice > 0.0) {
                    Intent intent = new Intent(mActivity, CashierDeskActivity.class);
                    intent.putExtra("id", vipOrderEntity.getTrade_sn());
                    intent.putExtra("price", String.valueOf(payPrice));
                    intent.putExtra("type", "buyVip");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, PayStatusActivity.class);
                    intent.putExtra("orderSn", vipOrderEntity.getTrade_sn());
                    intent.putExtra("type", "buy_vip");
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                super.onFail(errorMsg, errorCode);
                loadingView.dismiss();
            }
        });
    }

    private void getVipPriceList() {
        getP().getVipPriceList(new RxMyCallBack<List<BuyVipEntity>>(mActivity) {
            @Override
            protected void onSuccess(List<BuyVipEntity> t) {
                List<BuyVipEntity> list = new ArrayList<>();
                // Only the first ONE_YEAR entry is added and selected before the loop stops. If
                // there is none, the list stays empty and tapping buy does nothing.
                for (BuyVipEntity buyVipEntity : t) {
                    if (TextUtils.equals(buyVipEntity.getBuyType(), "ONE_YEAR")) {
                        list.clear();
                        list.add(buyVipEntity);
                        buyVipAdapter.addData(list);
                        price = buyVipEntity.getPrice();
                        maxVoucher = buyVipEntity.getVoucherMaxDeduct();
                        buyType = buyVipEntity.getBuyType();
                        setCoupon();
                        break;
                    }
                }
            }

        });
    }

    public void getTotalPrice() {
        // Subtracts the two label amounts from the price; for example, 198 − 30 − 148 = 20, which
        // is shown in red on the buy button.
        payPrice = BigDecimalUtils.subtract(BigDecimalUtils.subtract(price, Double.parseDouble(stvCashVoucher.getRightString().substring(2))), Double.parseDouble(stvGoldVoucher.getRightString().substring(2)));
        tvBuy.setText(Html.fromHtml("立即开通支付<font color='#ff0000'>" + payPrice + "</font>元"));
    }
}
