/*
 * Drives the dealer upgrade screen. initData reads the current level and the amount paid from the
 * intent, builds the dialogs, marks the first level button and starts five independent requests.
 * Their answers can arrive in any order, so setPriceInfo and setProgressInfo return early until
 * configEntity (and, for progress, couponEntity) is present, and the callbacks call them again.
 * The fields toLvl, totalPrice, cashDeduct and goldCoins hold the current choice; the level
 * buttons and both voucher dialogs all go through setPriceInfo, which keeps these fields
 * consistent. tv_update checks config, goods and address, then checkCashPwd opens the password
 * dialog, whose button calls applyUpgrade to submit.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerConfigEntity;
import com.dratalin.dratalin_purchase.entity.DealerCouponEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.entity.DefaultAddressEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.entity.SuperDealerEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CashCouponDialog;
import com.dratalin.dratalin_purchase.widget.GoldVoucherDialog;
import com.dratalin.dratalin_purchase.widget.IpGoodsListDialog;
import com.dratalin.dratalin_purchase.widget.SetPwdDialog;
import com.dratalin.dratalin_purchase.widget.TakeStockDialog;

import java.util.List;

/**
 * 经销商升级. The "dealerLvl" extra is the current level (1 轻创客, 2 经销商) and "dealerPrice" what
 * was paid for it. An upgrade is bought as an IP goods package: the level's price less what was
 * paid, less any cash vouchers and gold coins used; it is confirmed with the trade password and
 * paid at the cashier. The purchase progress toward each level's stock threshold is shown too,
 * and tv_update_other_type leads to restocking, the other way up.
 */
public class UpdateDealerLevelActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_seller_logo)
    CircleImageView ivSellerLogo;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_seller_tel)
    TextView tvSellerTel;
    @BindView(R.id.ll_recommend_layout)
    LinearLayout llRecommendLayout;
    @BindView(R.id.tv_choose_label)
    TextView tvChooseLabel;
    @BindView(R.id.tv_one_seller)
    TextView tvOneSeller;
    @BindView(R.id.tv_two_seller)
    TextView tvTwoSeller;
    @BindView(R.id.stv_choose_ipgoods)
    SuperTextView stvChooseIpgoods;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_retail_price)
    TextView tvRetailPrice;
    @BindView(R.id.ll_goods_layout)
    LinearLayout llGoodsLayout;
    @BindView(R.id.tv_setmeal_money)
    TextView tvSetmealMoney;
    @BindView(R.id.ll_total_price_layout)
    LinearLayout llTotalPriceLayout;
    @BindView(R.id.stv_cash_voucher)
    SuperTextView stvCashVoucher;
    @BindView(R.id.stv_glod_voucher)
    SuperTextView stvGlodVoucher;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_update_label)
    TextView tvUpdateLabel;
    @BindView(R.id.v_gray_progress)
    View vGrayProgress;
    @BindView(R.id.v_main_progress)
    View vMainProgress;
    @BindView(R.id.tv_total_sells)
    TextView tvTotalSells;
    @BindView(R.id.tv_dealer_one)
    TextView tvDealerOne;
    @BindView(R.id.tv_one_lvl_money)
    TextView tvOneLvlMoney;
    @BindView(R.id.ll_one_dealer_layout)
    LinearLayout llOneDealerLayout;
    @BindView(R.id.tv_dealer_two)
    TextView tvDealerTwo;
    @BindView(R.id.tv_two_lvl_money)
    TextView tvTwoLvlMoney;
    @BindView(R.id.tv_sell_money_label)
    TextView tvSellMoneyLabel;
    @BindView(R.id.ll_two_dealer_layout)
    LinearLayout llTwoDealerLayout;
    @BindView(R.id.tv_update_other_type)
    TextView tvUpdateOtherType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_default_label)
    TextView tvDefaultLabel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.tv_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rlAddressLayout;

    /**
     * Read from the "dealerLvl" extra, with 1 when it is absent; a value of 2 or more removes the
     * lower choice in initData.
     */
    private int dealerLvl;
    /**
     * Subtracted from the level price in setPriceInfo; it is 0 when the extra is absent.
     */
    private double dealerPrice;
    /**
     * 2 or 3, the level applied for.
     */
    private int toLvl;
    /**
     * Null until getDealerConfig succeeds; the price, the progress bar, both voucher dialogs and
     * tv_update all wait on it.
     */
    private DealerConfigEntity configEntity;
    /**
     * Null until getCouponInfo succeeds; only setProgressInfo reads it.
     */
    private DealerCouponEntity couponEntity;
    /**
     * Null until getIpGoods finds at least one package, and tv_update will not proceed while it is
     * null.
     */
    private DealerGoodsEntity goodsEntity;
    /**
     * Set only from a non-null address; while it is empty, tv_update only shows a toast.
     */
    private String addressId;
    /**
     * The level's price less what was paid, never below 0.
     */
    private double totalPrice;
    /**
     * Cash vouchers used, in yuan.
     */
    private double cashDeduct;
    /**
     * Gold used, in coins (100 coins are 1 yuan).
     */
    private int goldCoins;

    private LoadingView loadingView;
    private CashCouponDialog cashCouponDialog;
    private GoldVoucherDialog goldVoucherDialog;
    /**
     * Created only when getIpGoods returns goods, so stv_choose_ipgoods does nothing until then.
     */
    private IpGoodsListDialog ipGoodsListDialog;
    /**
     * Its button passes the entered trade password to applyUpgrade.
     */
    private TakeStockDialog takeStockDialog;
    private SetPwdDialog setPwdDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_dealer_level;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("升级");
        tvChooseLabel.setText("选择升级等级");
        tvUpdate.setText("立即升级");
        tvSellMoneyLabel.setText("累计进货");
        tvDealerOne.setText("经销商");
        tvDealerTwo.setText("总经销商");
        dealerLvl = getIntent().getIntExtra("dealerLvl", 1);
        dealerPrice = getIntent().getDoubleExtra("dealerPrice", 0);
        loadingView = new LoadingView(mActivity);
        // The dialogs are built before the requests start because getCouponInfo's callback passes
        // the balances to the cash and gold dialogs.
        takeStockDialog = new TakeStockDialog(mActivity);
        takeStockDialog.setBtnClickListener(this::applyUpgrade);
        setPwdDialog = new SetPwdDialog(mActivity);
        cashCouponDialog = new CashCouponDialog(mActivity);
        // A chosen amount only replaces the field; setPriceInfo then cuts it back to what the
        // price leaves.
        cashCouponDialog.setBtnClickListener(price -> {
            cashDeduct = price;
            setPriceInfo();
        });
        goldVoucherDialog = new GoldVoucherDialog(mActivity);
        goldVoucherDialog.setBtnClickListener(coins -> {
            goldCoins = coins;
            setPriceInfo();
        });

        // A 经销商 can only go up to 总经销商; a 轻创客 may pick either.
        if (dealerLvl >= 2) {
            tvOneSeller.setText("总经销商");
            tvTwoSeller.setVisibility(View.GONE);
            llOneDealerLayout.setVisibility(View.GONE);
        } else {
            tvOneSeller.setText("经销商");
            tvTwoSeller.setText("总经销商");
        }
        // Selects the first button, so toLvl starts at 2 for a level-1 user and at 3 for level 2
        // or above, matching the button's relabelled text.
        switchLevel(true);

        getSuperDealer();
        getDealerConfig();
        getCouponInfo();
        getIpGoods();
        getDefaultAddress();
    }

    /**
     * Marks the first or second level button and recomputes price and progress for it.
     */
    private void switchLevel(boolean first) {
        TextView selected = first ? tvOneSeller : tvTwoSeller;
        TextView other = first ? tvTwoSeller : tvOneSeller;
        selected.setBackgroundResource(R.drawable.bg_trans_main_2);
        selected.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
        other.setBackgroundResource(R.drawable.bg_trans_dark_2);
        other.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
        // Only the first button with dealerLvl below 2 gives 2; every other case gives 3. For
        // example, dealerLvl 1 with the second button gives 3, and dealerLvl 2 with the first
        // button, now labelled as the top level, also gives 3.
        toLvl = first && dealerLvl < 2 ? 2 : 3;
        // Changing the level recomputes the price, which may shrink deductions the user already
        // chose.
        setPriceInfo();
        setProgressInfo();
    }

    /**
     * Shows the package price and the amount to pay. The deductions are cut back when a cheaper
     * level leaves less to cover: cash first, then gold, e.g. 300 less ¥100 cash less 5000 coins
     * (¥50) leaves ¥150.
     */
    private void setPriceInfo() {
        // Without the config there is no level price, so nothing is shown; getDealerConfig calls
        // this again when it succeeds.
        if (configEntity == null) {
            return;
        }
        double levelMoney = toLvl == 2 ? configEntity.getDealer_lvl2_money() : configEntity.getDealer_lvl3_money();
        // Clamped at 0, so paying more than the level price never gives a negative total; for
        // example, a price of 1000 with 400 paid gives 600.
        totalPrice = Math.max(0, BigDecimalUtils.subtract(levelMoney, dealerPrice));
        // Cash is clamped first and may cover the whole total.
        cashDeduct = Math.min(cashDeduct, totalPrice);
        // Gold may cover only what cash leaves, in yuan; for example, a total of 300, cash of 100
        // and 25000 coins gives min(250, 200) = 200.
        double goldMoney = Math.min(BigDecimalUtils.divide(goldCoins, 100), BigDecimalUtils.subtract(totalPrice, cashDeduct));
        // Writes back the coins actually used, so the example above drops goldCoins from 25000 to
        // 20000, and the voucher dialogs and applyUpgrade see the clamped number.
        goldCoins = (int) Math.round(goldMoney * 100);
        // Never negative, because both deductions were clamped to what remained.
        double payMoney = BigDecimalUtils.subtract(BigDecimalUtils.subtract(totalPrice, cashDeduct), goldMoney);

        llTotalPriceLayout.setVisibility(View.VISIBLE);
        tvSetmealMoney.setText(Constant.CHINA_SYMBOL + totalPrice);
        stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + cashDeduct);
        stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + goldMoney);
        tvPayPrice.setText(Constant.CHINA_SYMBOL + payMoney);
    }

    /**
     * Fills the stock-purchase bar toward the chosen level's threshold and says what is left.
     */
    private void setProgressInfo() {
        // Needs both the thresholds and the amount bought; whichever callback completes the pair
        // runs this again.
        if (configEntity == null || couponEntity == null) {
            return;
        }
        // A missing stock purchase figure counts as 0.
        double stock = couponEntity.getStock_purchase() == null ? 0 : couponEntity.getStock_purchase();
        double target = toLvl == 2 ? configEntity.getDealer_lvl2_stockPuchase() : configEntity.getDealer_lvl3_stockPuchase();
        tvTotalSells.setText(Constant.CHINA_SYMBOL + stock);
        // Both thresholds are shown whatever level is chosen; only the label and the bar follow
        // toLvl.
        tvOneLvlMoney.setText(Constant.CHINA_SYMBOL + configEntity.getDealer_lvl2_stockPuchase());
        tvTwoLvlMoney.setText(Constant.CHINA_SYMBOL + configEntity.getDealer_lvl3_stockPuchase());
        String levelName = toLvl == 2 ? "经销商" : "总经销商";
        double remain = BigDecimalUtils.subtract(target, stock);
        // For example, a threshold of 5000 with 3200 bought shows 1800 still to go; a remainder of
        // 0 or less switches to the reached wording.
        tvUpdateLabel.setText(remain > 0 ? "再进货" + Constant.CHINA_SYMBOL + remain + "即可升级为" + levelName
                : "累计进货已达到" + levelName + "标准");
        // Capped at 1 so buying past the threshold fills the bar without overflowing it; a
        // threshold of 0 or less counts as full.
        double ratio = target > 0 ? Math.min(1, stock / target) : 1;
        // The grey bar has its width only after layout.
        vGrayProgress.post(() -> {
            ViewGroup.LayoutParams params = vMainProgress.getLayoutParams();
            // For example, a 600 px grey bar at ratio 3200/5000 = 0.64 gives a 384 px main bar.
            params.width = (int) (vGrayProgress.getWidth() * ratio);
            vMainProgress.setLayoutParams(params);
        });
    }

    /**
     * 上级经销商; the block stays hidden when there is none.
     */
    private void getSuperDealer() {
        HttpClient.getInstance().getObservable(Api.getApiService().getPurchaseContact())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<SuperDealerEntity>(mActivity) {
                    @Override
                    protected void onSuccess(SuperDealerEntity entity) {
                        if (entity == null) {
                            llRecommendLayout.setVisibility(View.GONE);
                            return;
                        }
                        llRecommendLayout.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImage(mActivity, entity.getFace(), ivSellerLogo);
                        tvSellerName.setText(entity.getDealer_name());
                        tvSellerTel.setText(entity.getMobile());
                    }

                    @Override
                    public void onFail(String message, int code) {
                        // A failed lookup hides the block, just as having no superior does.
                        llRecommendLayout.setVisibility(View.GONE);
                    }
                });
    }

    private void getDealerConfig() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDealerConfig())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DealerConfigEntity>(mActivity) {
                    @Override
                    protected void onSuccess(DealerConfigEntity entity) {
                        // If this never succeeds, configEntity stays null and taps on tv_update
                        // and the voucher rows do nothing.
                        configEntity = entity;
                        // Both are redrawn because the level and any voucher choices may already
                        // be set by the time the config arrives.
                        setPriceInfo();
                        setProgressInfo();
                    }
                });
    }

    /**
     * Cash and gold balances, and the stock bought so far.
     */
    private void getCouponInfo() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDealerCouponInfo())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DealerCouponEntity>(mActivity) {
                    @Override
                    protected void onSuccess(DealerCouponEntity entity) {
                        couponEntity = entity;
                        cashCouponDialog.setAvaliableBalance(entity.getAvaliable_amount());
                        goldVoucherDialog.setAvaliableBalance(entity.getDeposit());
                        // Each voucher row is shown only when its balance is above 0, so with no
                        // balance its dialog cannot be opened.
                        stvCashVoucher.setVisibility(entity.getAvaliable_amount() > 0 ? View.VISIBLE : View.GONE);
                        stvCashVoucher.setLeftBottomString("可用余额：" + Constant.CHINA_SYMBOL + entity.getAvaliable_amount());
                        stvGlodVoucher.setVisibility(entity.getDeposit() > 0 ? View.VISIBLE : View.GONE);
                        stvGlodVoucher.setLeftBottomString("可用金币：" + entity.getDeposit());
                        // Balances do not affect the price, so only the progress depends on this
                        // answer.
                        setProgressInfo();
                    }
                });
    }

    /**
     * The IP goods on offer; the first is chosen until the user picks another.
     */
    private void getIpGoods() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDealerGoods(1, 99))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<BaseListEntity<DealerGoodsEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<DealerGoodsEntity> entity) {
                        // A null body or an empty list leaves goodsEntity and the dialog null, so
                        // tv_update asks the user to choose goods.
                        List<DealerGoodsEntity> list = entity == null ? null : entity.getResult();
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        ipGoodsListDialog = new IpGoodsListDialog(mActivity);
                        ipGoodsListDialog.setGoodsData(list);
                        // A choice in the dialog replaces the shown package through the same
                        // setGoodsView.
                        ipGoodsListDialog.setOnResultListener(goods -> setGoodsView(goods));
                        setGoodsView(list.get(0));
                    }
                });
    }

    private void setGoodsView(DealerGoodsEntity goods) {
        goodsEntity = goods;
        llGoodsLayout.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadImage(mActivity, goods.getThumbnail(), ivGoodsLogo);
        tvGoodsName.setText(goods.getGoods_name());
        // The package's dealer_price is only displayed; the amount to pay comes from the level
        // config, not from the package.
        tvRetailPrice.setText(Constant.CHINA_SYMBOL + goods.getDealer_price());
    }

    private void getDefaultAddress() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDefaultAddress())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DefaultAddressEntity>(mActivity) {
                    @Override
                    protected void onSuccess(DefaultAddressEntity entity) {
                        // A missing body and a missing default address both lead to the
                        // empty-address state.
                        setReceivingAddress(entity == null ? null : entity.getDefaultAddress());
                    }
                });
    }

    /**
     * A null address shows the hint and keeps the address chosen before, if any.
     */
    private void setReceivingAddress(ReceivingAddressEntity entity) {
        if (entity == null) {
            rlAddressInfo.setVisibility(View.INVISIBLE);
            tvNoAddressHint.setVisibility(View.VISIBLE);
            return;
        }
        // addressId changes only here, so the submission uses whichever address was shown last.
        addressId = entity.getAddr_id();
        rlAddressInfo.setVisibility(View.VISIBLE);
        tvNoAddressHint.setVisibility(View.INVISIBLE);
        // The default label shows only when def_addr is "1"; an address picked from the list may
        // not be the default.
        tvDefaultLabel.setVisibility(TextUtils.equals(entity.getDef_addr(), "1") ? View.VISIBLE : View.GONE);
        tvName.setText(entity.getName());
        tvTel.setText(entity.getMobile());
        tvAddress.setText(entity.getProvince() + entity.getCity() + entity.getRegion()
                + (TextUtils.isEmpty(entity.getTown()) ? "" : entity.getTown()) + entity.getAddr());
    }

    @OnClick({R.id.iv_left, R.id.tv_one_seller, R.id.tv_two_seller, R.id.stv_choose_ipgoods, R.id.stv_cash_voucher,
            R.id.stv_glod_voucher, R.id.rl_address_layout, R.id.tv_update, R.id.tv_update_other_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_one_seller:
                switchLevel(true);
                break;
            case R.id.tv_two_seller:
                switchLevel(false);
                break;
            case R.id.stv_choose_ipgoods:
                // Null until goods load; the isShowing check avoids showing the dialog a second
                // time.
                if (ipGoodsListDialog != null && !ipGoodsListDialog.isShowing()) {
                    ipGoodsListDialog.show();
                }
                break;
            case R.id.stv_cash_voucher:
                // Cash may cover what the gold leaves of the price.
                if (configEntity != null && !cashCouponDialog.isShowing()) {
                    // For example, a total of 300 with 5000 coins tells the dialog that cash may
                    // cover 250.
                    cashCouponDialog.setData(BigDecimalUtils.subtract(totalPrice, BigDecimalUtils.divide(goldCoins, 100)));
                    cashCouponDialog.show();
                }
                break;
            case R.id.stv_glod_voucher:
                if (configEntity != null && !goldVoucherDialog.isShowing()) {
                    // Gold may cover what cash leaves; for example, a total of 300 with 100 in
                    // cash tells the dialog 200.
                    goldVoucherDialog.setData(BigDecimalUtils.subtract(totalPrice, cashDeduct));
                    goldVoucherDialog.show();
                }
                break;
            case R.id.rl_address_layout:
                // ReceivingAddressActivity returns the tapped address as "entity", which
                // onActivityResult applies.
                startActivityForResult(new Intent(mActivity, ReceivingAddressActivity.class), Constant.REQUEST_CODE);
                break;
            case R.id.tv_update:
                // Without the config there is no price, so the tap is ignored with no message.
                if (configEntity == null) {
                    return;
                }
                if (goodsEntity == null) {
                    ToastUtils.show("请选择IP商品");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.show("请选择收货地址");
                    return;
                }
                // Submission does not happen here; it comes later, from the password dialog's
                // button.
                checkCashPwd();
                break;
            case R.id.tv_update_other_type:
                // Restocking from the superior dealer is the other way up a level.
                startActivity(new Intent(mActivity, WholesaleContactActivity.class));
                break;
        }
    }

    /**
     * "EXIST" asks for the trade password; otherwise the user is led to set one first.
     */
    private void checkCashPwd() {
        HttpClient.getInstance().getObservable(Api.getApiService().checkPwd())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String status) {
                        if (TextUtils.equals(status, "EXIST")) {
                            if (!takeStockDialog.isShowing()) {
                                takeStockDialog.show();
                            }
                        } else if (!setPwdDialog.isShowing()) {
                            // Any status other than "EXIST", including null, opens the
                            // set-password dialog instead.
                            setPwdDialog.show();
                        }
                    }
                });
    }

    /**
     * Sends the application; what is left to pay goes to the cashier, and nothing left to pay goes
     * straight to the pay result.
     */
    private void applyUpgrade(String tradePassword) {
        // Relies on goodsEntity, addressId and the price fields that tv_update checked before the
        // password dialog opened.
        JSONObject goodsObject = new JSONObject();
        goodsObject.put("goods_id", goodsEntity.getGoods_id());
        goodsObject.put("goods_img", goodsEntity.getThumbnail());
        goodsObject.put("goods_name", goodsEntity.getGoods_name());
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(goodsObject);
        // Recomputed from the clamped fields, so it matches the amount setPriceInfo showed; for
        // example, 300 − 100 − 5000/100 = 150.
        double payMoney = BigDecimalUtils.subtract(BigDecimalUtils.subtract(totalPrice, cashDeduct),
                BigDecimalUtils.divide(goldCoins, 100));

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("applyStock", jsonArray);
        jsonObject.put("pay_balance", cashDeduct);
        // Gold is sent in coins, while cash and the totals are sent in yuan.
        jsonObject.put("pay_point", goldCoins);
        jsonObject.put("total_price", totalPrice);
        jsonObject.put("addr_id", addressId);
        jsonObject.put("pay_money", payMoney);
        jsonObject.put("trade_password", tradePassword);
        jsonObject.put("to_lvl", toLvl);
        // The loader covers the request and is dismissed first on both success and failure.
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().applyUpgrade(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String payId) {
                        loadingView.dismiss();
                        Intent intent;
                        // A positive remainder goes to the cashier with the price as a string; 0
                        // means the vouchers covered everything, so the returned id goes straight
                        // to the result screen as orderSn.
                        if (payMoney > 0) {
                            intent = new Intent(mActivity, CashierDeskActivity.class);
                            intent.putExtra("id", payId);
                            intent.putExtra("price", String.valueOf(payMoney));
                        } else {
                            intent = new Intent(mActivity, PayStatusActivity.class);
                            intent.putExtra("orderSn", payId);
                        }
                        intent.putExtra("type", "dealerApply");
                        startActivity(intent);
                        // Finishing means the back button cannot return to a form that was already
                        // submitted.
                        finish();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        // The callback's default failure handling still runs after the loader is
                        // hidden.
                        super.onFail(message, code);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker uses REQUEST_CODE here, and data is required because the address
        // travels in it as "entity".
        if (data != null && requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            setReceivingAddress((ReceivingAddressEntity) data.getSerializableExtra("entity"));
        }
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
