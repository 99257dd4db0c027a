/*
 * Builds the screen for adding a wholesale purchase channel for a platform user, then submits the
 * application and opens the matching payment screen. The seller comes from the intent, and the
 * goods list and level prices load from the server on start. Coupon balances are fetched only
 * after the prices arrive. The cash and gold voucher rows hold their deductions as text such as
 * "-¥100", and that text is parsed back into numbers for the payable total and the submitted
 * payload. Searching a user loads that user's addresses. The pay button checks for a trade
 * password before applyAddDealer posts the JSON.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerConfigEntity;
import com.dratalin.dratalin_purchase.entity.DealerCouponEntity;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.AddressDialog;
import com.dratalin.dratalin_purchase.widget.CashCouponDialog;
import com.dratalin.dratalin_purchase.widget.GoldVoucherDialog;
import com.dratalin.dratalin_purchase.widget.IpGoodsListDialog;
import com.dratalin.dratalin_purchase.widget.SetPwdDialog;
import com.dratalin.dratalin_purchase.widget.TakeStockDialog;

import io.reactivex.Observable;

import java.util.List;

/**
 * 新增批发渠道
 */

public class WholeSaleChannelActivity extends XBaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_seller_tel)
    TextView tvSellerTel;
    @BindView(R.id.iv_register_icon)
    ImageView ivRegisterIcon;
    @BindView(R.id.tv_register_label)
    TextView tvRegisterLabel;
    @BindView(R.id.ll_register_layout)
    LinearLayout llRegisterLayout;
    @BindView(R.id.iv_unregister_icon)
    ImageView ivUnregisterIcon;
    @BindView(R.id.tv_unregister_label)
    TextView tvUnregisterLabel;
    @BindView(R.id.ll_unregister_layout)
    LinearLayout llUnregisterLayout;
    @BindView(R.id.et_real_name)
    ClearEditText etRealName;
    @BindView(R.id.et_login_tel)
    ClearEditText etLoginTel;
    @BindView(R.id.et_vcode)
    ClearEditText etVcode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_register_userinfo)
    LinearLayout llRegisterUserinfo;
    @BindView(R.id.ll_unregister_userinfo)
    LinearLayout llUnregisterUserinfo;
    @BindView(R.id.tv_one_seller)
    TextView tvOneSeller;
    @BindView(R.id.tv_two_seller)
    TextView tvTwoSeller;
    @BindView(R.id.stv_choose_ipgoods)
    SuperTextView stvChooseIpgoods;
    @BindView(R.id.ll_goods_layout)
    LinearLayout llGoodsLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_mobile_layout)
    LinearLayout llMobileLayout;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_default_label)
    TextView tvDefaultLabel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_address_arrow_right)
    ImageView ivAddressArrowRight;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rlAddressLayout;
    @BindView(R.id.tv_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.ll_user_layout)
    LinearLayout llUserLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_retail_price)
    TextView tvRetailPrice;

    @BindView(R.id.ll_total_price_layout)
    LinearLayout llTotalPriceLayout;
    @BindView(R.id.tv_setmeal_money)
    TextView tvSetmealMoney;
    @BindView(R.id.stv_cash_voucher)
    SuperTextView stvCashVoucher;
    @BindView(R.id.stv_glod_voucher)
    SuperTextView stvGlodVoucher;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.iv_seller_logo)
    CircleImageView ivSellerLogo;
    @BindView(R.id.iv_user_logo)
    CircleImageView ivUserLogo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Selected goods. It stays null until the goods list loads or the picker returns one, and
     * applyAddDealer refuses to submit while it is null.
     */
    private DealerGoodsEntity goodsEntity;
    /**
     * Level 1 and level 2 prices from the dealer config response; switchOneSeller copies one of
     * them into totalPrice.
     */
    private double lvl1Money;
    private double lvl2Money;
    /**
     * Price of the chosen level. It is 0 until the config arrives, and the voucher click handlers
     * skip their dialogs while it is 0.
     */
    private double totalPrice;
    /**
     * These four dialogs are built in initData. ipGoodsListDialog and addressDialog are built only
     * after a network response, so they can be null.
     */
    private CashCouponDialog cashCouponDialog;
    private GoldVoucherDialog goldVoucherDialog;
    private TakeStockDialog takeStockDialog;
    private IpGoodsListDialog ipGoodsListDialog;
    private AddressDialog addressDialog;
    private LoadingView loadingView;
    private SetPwdDialog setPwdDialog;

    /**
     * Level sent as to_lvl, kept at 1 or 2 by switchOneSeller to match totalPrice.
     */
    private int toLvl=1;
    /**
     * Member found by the last successful search. It stays 0 until then and is sent as member_id.
     */
    private int memberId;
    /**
     * Address sent as addr_id. It is null until an address is applied and is cleared when the
     * searched user has none.
     */
    private String addressId;


    @Override
    public Object newP() {
        // No presenter is used; every request below goes straight through HttpClient.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_channel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("新增进货渠道");
        // The dialogs must exist before setListen runs, since it registers callbacks on them.
        loadingView=new LoadingView(mActivity);
        takeStockDialog=new TakeStockDialog(mActivity);
        setPwdDialog=new SetPwdDialog(mActivity);
        cashCouponDialog=new CashCouponDialog(mActivity);
        goldVoucherDialog=new GoldVoucherDialog(mActivity);



        // setSellerData runs synchronously. The goods and config requests then run side by side,
        // and the coupon request is chained after the config response.
        setSellerData();
        getIpGoods();
        getDealerConfig();
        setListen();
    }

    /**
     * 设置监听
     */
    private void setListen() {
        // The chosen cash amount is written into the row's right-hand text, and setPayPirceInfo
        // reads that text back, so the row text is the only record of the deduction.
        cashCouponDialog.setBtnClickListener(new CashCouponDialog.BtnClickListener() {
            @Override
            public void btnClick(Double balance) {
                stvCashVoucher.setRightString("-"+ Constant.CHINA_SYMBOL+String.valueOf(balance));
                setPayPirceInfo();
            }
        });

        goldVoucherDialog.setBtnClickListener(new GoldVoucherDialog.BtnClickListener() {
            @Override
            public void btnClick(int amount) {
                // The dialog returns coins; dividing by 100 gives yuan, so 2500 coins shows as
                // "-¥25".
                stvGlodVoucher.setRightString("-"+ Constant.CHINA_SYMBOL+BigDecimalUtils.divide(amount,100));
                setPayPirceInfo();
            }
        });

        takeStockDialog.setBtnClickListener(new TakeStockDialog.BtnClickListener() {
            @Override
            public void btnClick(String password) {
                // The trade password typed into the stock dialog goes straight into the
                // application request.
                applyAddDealer(password);
            }
        });


    }

    /**
     * 设置收货地址
     */
    private void setReceivingAddress(ReceivingAddressEntity entity) {
        // The arrow is shown on every call; getAddressList hides it again after this call when the
        // user has no addresses.
        ivAddressArrowRight.setVisibility(View.VISIBLE);
        // With no entity the hint replaces the address block. INVISIBLE keeps the block's space in
        // the layout.
        if (entity==null){
            rlAddressInfo.setVisibility(View.INVISIBLE);
            tvNoAddressHint.setVisibility(View.VISIBLE);
        }else {
            if (TextUtils.equals(entity.getDef_addr(),"1")){
                tvDefaultLabel.setVisibility(View.VISIBLE);
            }else {
                tvDefaultLabel.setVisibility(View.GONE);
            }
            // addressId changes only on this branch, so a null entity leaves the previous id in
            // place.
            addressId=entity.getAddr_id();
            rlAddressInfo.setVisibility(View.VISIBLE);
            tvNoAddressHint.setVisibility(View.INVISIBLE);
            tvName.setText(entity.getName());
            tvTel.setText(entity.getMobile());
            // Parts are joined with no separator, and the town is added only when the town id is
            // non-null.
            tvAddress.setText(entity.getProvince()+entity.getCity()+entity.getRegion()
                    +(entity.getTown_id()==null?"":entity.getTown())+entity.getAddr());
        }

    }

    /**
     * 设置支付金额信息
     */
    private void setPayPirceInfo() {

        // Payable is the total minus the cash deduction minus the gold deduction. substring(2)
        // drops the "-" and currency symbol that this class writes in front of both rows. For
        // example, total 300 with rows "-¥100" and "-¥50" gives 150.
        double shouldPay=BigDecimalUtils.subtract(BigDecimalUtils.subtract(totalPrice,
                Double.parseDouble(stvCashVoucher.getRightString().substring(2))), Double.parseDouble(stvGlodVoucher.getRightString().substring(2)));

        // applyAddDealer and its success handler later re-read tvPayPrice without its first
        // character, so this label must stay in step with the vouchers.
        tvSetmealMoney.setText(Constant.CHINA_SYMBOL+totalPrice);
        tvPayPrice.setText(Constant.CHINA_SYMBOL+shouldPay);
        tvTotalPrice.setText("立即开通支付"+Constant.CHINA_SYMBOL+shouldPay+"元");

    }

    /**
     * 获取经销商配置信息
     */
    private void getDealerConfig(){
        // The service call is wrapped once, bound to the activity lifecycle with bindToLifecycle,
        // and then wrapped again before subscribing.
        Observable observable= HttpClient.getInstance().getObservable(Api.getApiService().getDealerConfig());
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle())).subscribe(new RxMyCallBack<DealerConfigEntity>(mActivity) {
            @Override
            protected void onSuccess(DealerConfigEntity entity) {
                // The price block is revealed only once prices exist. Level 1 is the default,
                // matching the initial toLvl of 1.
                llTotalPriceLayout.setVisibility(View.VISIBLE);
                lvl1Money=entity.getDealer_lvl1_money();
                lvl2Money=entity.getDealer_lvl2_money();
                totalPrice=lvl1Money;
                // Coupons are fetched only now, because setCouponInfo caps each deduction by
                // totalPrice.
                getCouponInfo();

            }

            // On failure the price block stays hidden and the voucher rows are never filled.
            @Override
            public void onFail(String message, int code) {

            }
        });

    }

    /**
     * 设置入住经销商基本信息
     */
    private void setSellerData() {
        // The caller must put a DealerEntity under the "entity" extra; its fields are read with no
        // null check.
        DealerEntity entity= (DealerEntity) getIntent().getSerializableExtra("entity");

        ImageLoaderUtils.loadImage(mActivity, entity.getFace(), ivSellerLogo);
        tvSellerName.setText(entity.getDealer_name());
        tvSellerTel.setText(entity.getMobile());

    }

    /**
     * 获取用户的各类优惠卷信息
     */
    private void getCouponInfo(){
        Observable observable=HttpClient.getInstance().getObservable(Api.getApiService().getDealerCouponInfo());
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle())).subscribe(new RxMyCallBack<DealerCouponEntity>(mActivity) {
            @Override
            protected void onSuccess(DealerCouponEntity entity) {
                // avaliable_amount is the cash balance in yuan, and deposit is the gold balance
                // counted in coins.
                Double cashBalance=entity.getAvaliable_amount();
                Double goldBalance=entity.getDeposit();

                // The dialogs get the raw balances as their upper limit, while the rows get the
                // amounts capped by the price.
                cashCouponDialog.setAvaliableBalance(cashBalance);
                goldVoucherDialog.setAvaliableBalance(goldBalance);
                // setCouponInfo writes the row texts that setPayPirceInfo parses, so these two
                // calls must stay in this order.
                setCouponInfo(cashBalance,goldBalance);
                setPayPirceInfo();
            }

            @Override
            public void onFail(String message, int code) {

            }
        });

    }

    /**
     * 设置优惠劵信息
     * @param cashBalance 现金余额
     * @param goldBalance 金币余额
     */
    private void setCouponInfo(Double cashBalance, Double goldBalance) {
        //设置现金抵用劵信息
        if (cashBalance>0){
            stvCashVoucher.setVisibility(View.VISIBLE);
            stvCashVoucher.setLeftBottomString("可用余额："+Constant.CHINA_SYMBOL+cashBalance);
            // Cash is capped at the total. With a balance of 500 and a total of 300 the row reads
            // "-¥300"; with a balance of 120 it reads "-¥120".
            if (cashBalance>totalPrice){
                stvCashVoucher.setRightString("-"+Constant.CHINA_SYMBOL+totalPrice);
            }else {
                stvCashVoucher.setRightString("-"+Constant.CHINA_SYMBOL+cashBalance);
            }

        }else {
            stvCashVoucher.setVisibility(View.GONE);
        }

        //设置金币券抵用劵信息
        if (goldBalance>0){
            stvGlodVoucher.setVisibility(View.VISIBLE);
            // The drawable's resource id is put into the img src. The ImageGetter parses it back
            // to an int to load the icon, sized to 16 by 15 dp.
            String htmlText="可用金币<img src='"+R.drawable.ic_gold_coin+"'/> "+goldBalance;
            stvGlodVoucher.setLeftBottomString(Html.fromHtml(htmlText, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = getResources().getDrawable(id);
                    drawable.setBounds(0,0, DensityUtils.dp2px(mActivity,16),DensityUtils.dp2px(mActivity,15));
                    return drawable;
                }
            }, null));

            // Gold is counted in coins at 100 per yuan, so the remaining price is scaled up before
            // comparing. For example, with total 300, cash 100 and 50000 coins, 50000 > 20000, so
            // the deduction is capped at ¥200. Otherwise 5000 coins would show as ¥50. The cash
            // used is the balance capped at the total, as the cash row shows it.
            double usedCash=Math.min(cashBalance,totalPrice);
            if (goldBalance>BigDecimalUtils.multiply(BigDecimalUtils.subtract(totalPrice,usedCash),100)){
                stvGlodVoucher.setRightString("-"+Constant.CHINA_SYMBOL+BigDecimalUtils.subtract(totalPrice,usedCash));
            }else {
                stvGlodVoucher.setRightString("-"+Constant.CHINA_SYMBOL+BigDecimalUtils.divide(goldBalance,100));
            }

        }else {
            stvGlodVoucher.setVisibility(View.GONE);
        }
    }

    /**
     * 获取IP商品
     */
    private void getIpGoods(){
        // One request loads the whole goods list that both the picker dialog and the default
        // selection use.
        Observable observalbe=HttpClient.getInstance().getObservable(Api.getApiService().getDealerGoods(1,99));
        HttpClient.getInstance().getObservable(observalbe.compose(bindToLifecycle())).subscribe(new RxMyCallBack<BaseListEntity<DealerGoodsEntity>>(mActivity) {
            @Override
            protected void onSuccess(BaseListEntity<DealerGoodsEntity> entity) {
                if (entity!=null) {
                    List<DealerGoodsEntity> list = entity.getResult();

                    // The picker is built only when the response is non-null, and the goods row
                    // click checks for null before showing it.
                    ipGoodsListDialog=new IpGoodsListDialog(mActivity);
                    ipGoodsListDialog.setGoodsData(list);
                    ipGoodsListDialog.setOnResultListener(new IpGoodsListDialog.OnResultListener() {
                        @Override
                        public void onResult(DealerGoodsEntity entity) {
                            setGoodsView(entity);
                        }
                    });

                    // The first item is preselected, so goodsEntity is set before the user opens
                    // the picker; an empty list leaves it null.
                    if (list!=null&&!list.isEmpty()){
                        setGoodsView(list.get(0));
                    }
                }
            }

            @Override
            public void onFail(String message, int code) {

            }
        });


    }

    /**
     * 设置商品页面信息
     */
    private void setGoodsView(final DealerGoodsEntity goodsEntity) {
        // Stores the choice for applyAddDealer. The dealer price shown here does not feed
        // totalPrice, which comes from the level config.
        llGoodsLayout.setVisibility(View.VISIBLE);
        this.goodsEntity = goodsEntity;
        tvGoodsName.setText(goodsEntity.getGoods_name());
        ImageLoaderUtils.loadImage(mActivity,goodsEntity.getThumbnail(),ivGoodsLogo);
        tvRetailPrice.setText(Constant.CHINA_SYMBOL+goodsEntity.getDealer_price());
    }


    /**
     * One handler serves every bound view. An id in this list with no matching case does nothing.
     */
    @OnClick({R.id.iv_left, R.id.ll_register_layout, R.id.ll_unregister_layout, R.id.rl_address_layout, R.id.stv_cash_voucher, R.id.stv_glod_voucher, R.id.tv_search, R.id.tv_one_seller, R.id.tv_two_seller,R.id.stv_choose_ipgoods,R.id.tv_total_price,R.id.pinned_2131297545})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_register_layout:
                // The two register options only swap which input panel is visible.
                switchRegisterUser(true);
                break;
            case R.id.ll_unregister_layout:
                switchRegisterUser(false);
                break;
            // Switching level changes totalPrice, and switchOneSeller then refetches coupons so
            // both deductions are capped again.
            case R.id.tv_one_seller:
                switchOneSeller(true);
                break;
            case R.id.tv_two_seller:
                switchOneSeller(false);
                break;
            case R.id.tv_search:
                //搜索用户
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    ToastUtils.show("请输入手机号或者帐号");
                }else {
                    getPlatformUserInfo();
                }
                break;
            case R.id.rl_address_layout:
                // The address dialog exists only after a search returned at least one address.
                if (addressDialog!=null&&!addressDialog.isShowing()){
                    addressDialog.show();
                }
                break;
            case R.id.stv_cash_voucher:
                // The cash dialog's ceiling is what the gold deduction leaves. With a total of 300
                // and a gold row of "-¥50", the cap is 250.
                if (!cashCouponDialog.isShowing()&&totalPrice!=0){
                    double maxCash=BigDecimalUtils.subtract(totalPrice,Double.parseDouble(stvGlodVoucher.getRightString().substring(2)));
                    cashCouponDialog.setData(maxCash);
                    cashCouponDialog.show();
                }
                break;
            case R.id.stv_glod_voucher:
                if (!goldVoucherDialog.isShowing()&&totalPrice!=0){
                    // The gold dialog's ceiling is what the cash deduction leaves, mirroring the
                    // cash case.
                    double maxGold=BigDecimalUtils.subtract(totalPrice,Double.parseDouble(stvCashVoucher.getRightString().substring(2)));
                    goldVoucherDialog.setData(maxGold);
                    goldVoucherDialog.show();
                }
                break;
            case R.id.stv_choose_ipgoods:
                if (ipGoodsListDialog!=null&&!ipGoodsListDialog.isShowing()){
                    ipGoodsListDialog.show();
                }

                break;
            case R.id.tv_total_price:
                // Paying starts with the password check; the application is sent only from the
                // stock dialog's callback.
                checkCashPwd();
                break;
        }
    }

    /**
     * 获取用户收货地址
     */
    private void getAddressList(int memberId){
        // Loads the addresses of the member returned by the last search.
        HttpClient.getInstance().getObservable(Api.getApiService().queryAddressList(memberId)).compose(bindToLifecycle()).subscribe(new RxMyCallBack<List<ReceivingAddressEntity>>(mActivity) {

            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(List<ReceivingAddressEntity> entities) {

                // The address section appears even when the list is empty, so the no-address hint
                // can show.
                rlAddressLayout.setVisibility(View.VISIBLE);
                if (entities!=null&&!entities.isEmpty()){
                    // A new dialog replaces any earlier one, so its choices always belong to the
                    // latest searched member.
                    addressDialog=new AddressDialog(mActivity);
                    addressDialog.setData(entities);
                    addressDialog.setOnResultListener(new AddressDialog.OnResultListener() {
                        @Override
                        public void onResult(ReceivingAddressEntity entity) {
                            setReceivingAddress(entity);
                        }
                    });

                    // The first entry with def_addr "1" wins; if none is marked, the first entry
                    // in the list is used.
                    ReceivingAddressEntity addressEntity=null;
                    for (ReceivingAddressEntity entity:entities){
                        if (TextUtils.equals(entity.getDef_addr(),"1")){
                            addressEntity=entity;
                            break;
                        }
                    }

                    if (addressEntity==null){
                        setReceivingAddress(entities.get(0));
                    }else {
                        setReceivingAddress(addressEntity);
                    }

                }else {
                    // With no addresses, the id and dialog are cleared so a tap does nothing and
                    // addr_id is sent as null. The arrow is hidden after setReceivingAddress has
                    // shown it.
                    addressId=null;
                    addressDialog=null;
                    setReceivingAddress(null);
                    ivAddressArrowRight.setVisibility(View.GONE);
                }



            }
        });
    }

    /**
     * 开通前验证用户是否设置过交易密码
     */
    private void checkCashPwd(){
        HttpClient.getInstance().getObservable(Api.getApiService().checkPwd()).compose(bindToLifecycle()).subscribe(new RxMyCallBack<String>(mActivity) {
            @Override
            protected void onSuccess(String status) {
                // "EXIST" means a trade password is already set, so the stock dialog asks for it.
                // Any other status opens the dialog for setting one instead.
                if (TextUtils.equals(status,"EXIST")){
                    if (!takeStockDialog.isShowing()){
                        takeStockDialog.show();
                    }
                }else {
                    if (!setPwdDialog.isShowing()){
                        setPwdDialog.show();
                    }
                }
            }

            @Override
            public void onFail(String message, int code) {
                super.onFail(message, code);
            }
        });
    }

    /**
     * 申请开通经销商
     */
    private void applyAddDealer(String tradePassword) {

        // Only the goods is checked here; member and address are sent as they stand.
        if (goodsEntity==null){
            ToastUtils.show("请选择商品");
            return;
        }
        // The payload holds an applyStock array with one goods object, plus the payment and target
        // fields.
        JSONObject jsonObject=new JSONObject();
        JSONArray jsonArray=new JSONArray();
        JSONObject jsonObj=new JSONObject();
        jsonObj.put("goods_id",goodsEntity.getGoods_id());
        jsonObj.put("goods_img",goodsEntity.getThumbnail());
        jsonObj.put("goods_name",goodsEntity.getGoods_name());
        jsonArray.add(jsonObj);

        jsonObject.put("applyStock",jsonArray);
        // pay_balance is the cash row text without its prefix. pay_point turns the gold yuan back
        // into coins, so "-¥25" is sent as 2500.
        jsonObject.put("pay_balance",stvCashVoucher.getRightString().substring(2));
        int goldDou= BigDecimalUtils.multiply(Double.parseDouble(stvGlodVoucher.getRightString().substring(2)),100).intValue();
        jsonObject.put("pay_point",goldDou);
        jsonObject.put("total_price",totalPrice);
        jsonObject.put("member_id",memberId);
        jsonObject.put("addr_id",addressId);
        // The label text without its currency symbol, as last written by setPayPirceInfo.
        jsonObject.put("pay_money",tvPayPrice.getText().toString().substring(1));
        jsonObject.put("trade_password",tradePassword);
        jsonObject.put("to_lvl",toLvl);
        // The loading view is dismissed on both success and failure.
        loadingView.show();
        Observable observable= HttpClient.getInstance().getObservable(Api.getApiService().applyAddDealer(jsonObject));
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle())).subscribe(new RxMyCallBack<String>(mActivity) {
            @Override
            protected void onSuccess(String payId) {
                loadingView.dismiss();
                String payPrice=tvPayPrice.getText().toString().substring(1);
                // A positive payable goes to the cashier with the returned id and price. A zero
                // payable, fully covered by vouchers, goes straight to the pay status screen with
                // the id as orderSn. This screen closes either way.
                if (Double.parseDouble(payPrice)>0){
                    Intent intent=new Intent(mActivity,CashierDeskActivity.class);
                    intent.putExtra("id",payId);
                    intent.putExtra("price",payPrice);
                    intent.putExtra("type","dealerApply");
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(mActivity,PayStatusActivity.class);
                    intent.putExtra("orderSn",payId);
                    intent.putExtra("type","dealerApply");
                    startActivity(intent);

                }
                finish();
            }

            @Override
            public void onFail(String message, int code) {
                super.onFail(message, code);
                loadingView.dismiss();
            }
        });


    }

    /**
     * 切换一级二级经销商
     */
    private void switchOneSeller(boolean flag) {
        // True selects level 1 and false selects level 2; the chosen button gets the main
        // background and text color.
        if (flag){
            tvOneSeller.setBackgroundResource(R.drawable.bg_trans_main_2);
            tvOneSeller.setTextColor(ContextCompat.getColor(mActivity,R.color.text_main));
            tvTwoSeller.setBackgroundResource(R.drawable.bg_trans_dark_2);
            tvTwoSeller.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333));
            totalPrice=lvl1Money;
            toLvl=1;
        }else {
            tvOneSeller.setBackgroundResource(R.drawable.bg_trans_dark_2);
            tvOneSeller.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333));
            tvTwoSeller.setBackgroundResource(R.drawable.bg_trans_main_2);
            tvTwoSeller.setTextColor(ContextCompat.getColor(mActivity,R.color.text_main));
            totalPrice=lvl2Money;
            toLvl=2;
        }
        // Refetching resets both voucher rows to capped defaults for the new price and recomputes
        // the payable total.
        getCouponInfo();
    }

    /**
     * 获取平台新用户的基本信息
     */
    private void getPlatformUserInfo() {
        // The same trimmed text that the click handler checked is sent as the query.
        Observable observable=HttpClient.getInstance().getObservable(Api.getApiService().getPlatformUserInfo(etSearch.getText().toString().trim()));
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle())).subscribe(new RxMyCallBack<MemberEntity>(mActivity) {
            @Override
            protected void onSuccess(MemberEntity entity) {

                if (entity!=null){
                    llUserLayout.setVisibility(View.VISIBLE);
                    // memberId changes only on a non-null result, so a failed or empty search
                    // keeps the previous member.
                    memberId=entity.getMember_id();
                    tvUserName.setText(entity.getNickname());
                    tvUserTel.setText(entity.getEncryptMobile());
                    ImageLoaderUtils.loadImage(mActivity,entity.getFace(),ivUserLogo);

                    // Addresses load only after a member is found, so the address section follows
                    // the latest search.
                    getAddressList(entity.getMember_id());

                }else {
                    ToastUtils.show("搜索记录为空");
                }



            }

            @Override
            public void onFail(String message, int code) {

            }
        });


    }

    /**
     * 是否是新用户注册
     */
    private void switchRegisterUser(boolean flag){
        // True marks the register option and shows its input panel; false marks the other option
        // and shows the other panel.
        if (flag){
            ivRegisterIcon.setImageResource(R.drawable.circular_check);
            tvRegisterLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.text_main));
            ivUnregisterIcon.setImageResource(R.drawable.circular_not_check);
            tvUnregisterLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333));
            llRegisterUserinfo.setVisibility(View.VISIBLE);
            llUnregisterUserinfo.setVisibility(View.GONE);
        }else {
            ivRegisterIcon.setImageResource(R.drawable.circular_not_check);
            tvRegisterLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333));
            ivUnregisterIcon.setImageResource(R.drawable.circular_check);
            tvUnregisterLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.text_main));
            llRegisterUserinfo.setVisibility(View.GONE);
            llUnregisterUserinfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored.
        if (data==null){
            return;
        }
        // Only REQUEST_CODE with RESULT_OK applies the returned "entity" address. A null entity
        // there shows the no-address hint and keeps the old addressId.
        if (requestCode== Constant.REQUEST_CODE&&resultCode==RESULT_OK){
            ReceivingAddressEntity entity= (ReceivingAddressEntity) data.getSerializableExtra("entity");
            setReceivingAddress(entity);
        }
    }
}
