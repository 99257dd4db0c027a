/*
 * Drives an order confirmation screen: it loads the order settings and then the cart goods through
 * the presenter, shows the goods, the receiving address or pickup station, and works out the
 * amount to pay from the goods total, freight, cash vouchers and gold coins. Price state lives
 * partly in fields (totalPrice, the voucher allowances, the applied discount amounts) and partly
 * in the texts of views, which later steps parse back into numbers. Calls depend on order:
 * comfirmSetting must store comfirmOrderEntity before getGoodsInfo uses it, and
 * setFreightTotalCoupon must run before setPayPirceInfo. Submitting chains a remark request, a
 * coupon request and the order request, and each one starts the next only on success. Child
 * screens return an address, a station or a real-name record, which is sent to the server before
 * the view changes.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.androidutils.widget.CircleImageView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.ConfirmGoodsAdapter;
import com.dratalin.dratalin_purchase.adapter.ConfirmSingleGoodsAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.AuthenticationEntity;
import com.dratalin.dratalin_purchase.entity.CartListEntity;
import com.dratalin.dratalin_purchase.entity.ComfirmOrderEntity;
import com.dratalin.dratalin_purchase.entity.GoodsStockupEntity;
import com.dratalin.dratalin_purchase.entity.ConfirmGoodsEntity;
import com.dratalin.dratalin_purchase.entity.ConfirmOrderEntity;
import com.dratalin.dratalin_purchase.entity.DealerConfigEntity;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.ComfirmOrderPresenter;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.DateUtils;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CashCouponDialog;
import com.dratalin.dratalin_purchase.widget.ConfirmTutorDialog;
import com.dratalin.dratalin_purchase.widget.GoldVoucherDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by Butter Knife from the ids in the annotations, and field names do not
 * always match their role; for example tvOrderPrcie shows the order total and tvOrderPayPrice
 * repeats the pay price in the bottom bar.
 */
public class ConfirmOrderActivity extends XBaseActivity<ComfirmOrderPresenter> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head_address)
    RelativeLayout rlHeadAddress;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_name)
    TextView tvUserName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_more_total_price)
    TextView tvMoreTotalPrice;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrcie;
    @BindView(R.id.tv_order_voucher)
    TextView tvOrderVoucher;
    @BindView(R.id.tv_order_pay_price)
    TextView tvOrderPayPrice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.ll_single_goods_layout)
    LinearLayout llSingleGoodsLayout;
    @BindView(R.id.stv_single_goods_settlement)
    SuperTextView stvSingleGoodsSettlement;
    @BindView(R.id.tv_Delivery_date)
    TextView tvDeliveryDate;
    @BindView(R.id.iv_shop_head)
    CircleImageView ivShopHead;
    @BindView(R.id.tv_shop_tel)
    TextView tvShopTel;
    @BindView(R.id.ll_shopper_layout)
    LinearLayout llShopperLayout;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_vip_voucher)
    TextView tvOrderVipVoucher;
    @BindView(R.id.stv_bonded)
    SuperTextView stvBonded;
    /**
     * Switch row for home delivery at a station; its checked state decides whether station freight
     * is charged and which bottom panel is shown.
     */
    @BindView(R.id.stv_self_mention)
    SuperTextView stvSelfMention;
    @BindView(R.id.tv_collect_hint)
    TextView tvCollectHint;
    /**
     * Its right string always holds "-" plus the currency symbol and a yuan amount;
     * setPayPirceInfo, setCouponInfo and the gold dialog parse it with substring(2).
     */
    @BindView(R.id.stv_cash_voucher)
    SuperTextView stvCashVoucher;
    @BindView(R.id.stv_realname_hint)
    SuperTextView stvRealnameHint;
    /**
     * Gold coin row; like the cash row, its right string is the source of the gold deduction in
     * yuan that later steps parse back.
     */
    @BindView(R.id.stv_glod_voucher)
    SuperTextView stvGlodVoucher;
    @BindView(R.id.tv_bottom_name)
    TextView tvBottomName;
    @BindView(R.id.tv_bottom_tel)
    TextView tvBottomTel;
    @BindView(R.id.tv_bottom_address)
    TextView tvBottomAddress;
    @BindView(R.id.rl_bottom_address_info)
    RelativeLayout rlBottomAddressInfo;
    @BindView(R.id.tv_bottom_no_address_hint)
    TextView tvBottomNoAddressHint;
    @BindView(R.id.bottom_receiving_address)
    RelativeLayout bottomReceivingAddress;
    @BindView(R.id.bottom_stock_address)
    LinearLayout bottomStockAddress;
    @BindView(R.id.bottom_address)
    LinearLayout BottomAddress;
    @BindView(R.id.tv_stock_address)
    TextView tvStockAddress;
    @BindView(R.id.rl_stock_address_info)
    RelativeLayout rlStockAddressInfo;
    @BindView(R.id.tv_stock_name)
    TextView tvStockName;
    @BindView(R.id.tv_bottm_stock_time)
    TextView tvBottmStockTime;
    @BindView(R.id.tv_stock_bottom_name)
    TextView tvStockBottomName;
    @BindView(R.id.iv_stock_tel_icon)
    ImageView ivStockTelIcon;
    @BindView(R.id.tv_stock_bottom_code)
    TextView tvStockBottomCode;
    @BindView(R.id.iv_stock_logo)
    ImageView ivStockLogo;
    @BindView(R.id.tv_stock_bottom_contact)
    TextView tvStockBottomContact;
    @BindView(R.id.tv_stock_bottom_tel)
    TextView tvStockBottomTel;
    @BindView(R.id.tv_stock_bottom_wx)
    TextView tvStockBottomWx;
    @BindView(R.id.tv_stock_bottom_address)
    TextView tvStockBottomAddress;
    private LoadingView loadingView;
    /**
     * 0 means the order comes from the cart; any other value, including -1 when the extra is
     * missing, is treated as buy-now in every request below.
     */
    private int fromType;
    /**
     * Request code for ReceivingAddressActivity; onActivityResult uses this and the two codes
     * below to tell which child screen returned.
     */
    public static final int REQUEST_CODE = 0xC9;
    public static final int REGIMENTAL_COMMANDER_CODE = 0xCA;//团长
    public static final int REAL_CODE = 0xCB;//实名认证
    private CashCouponDialog cashCouponDialog;
    private GoldVoucherDialog goldVoucherDialog;
    private ComfirmOrderEntity comfirmOrderEntity;
    /**
     * Goods part of the applied cash voucher in yuan; setCouponInfo sends only its integer part.
     * It stays zero until setFreightTotalCoupon or the cash dialog sets it.
     */
    private Double discountAmount = 0.00;
    /**
     * Freight part of the applied cash voucher in yuan, kept alongside discountAmount and sent as
     * freight_vouchers.
     */
    private Double discountFreight = 0.00;
    /**
     * Highest goods voucher the server allows, copied from the price detail on each
     * setFreightTotalCoupon call and passed to the cash dialog.
     */
    private Double baseEconomical;
    /**
     * Highest freight voucher the server allows, handled like baseEconomical.
     */
    private Double baseFreightCoupon;
    /**
     * Selected receiving address; null makes setCommonAddressView show the no-address hint. It is
     * replaced only after the server accepts a new address.
     */
    private ReceivingAddressEntity addresss;
    /**
     * Goods total plus the freight currently shown, in yuan; the base for the pay price and for
     * the gold coin cap.
     */
    private Double totalPrice;
    /**
     * Dealer code sent as "dc" with the order; set to the dealer's own code when the config loads
     * and replaced by the code chosen in the tutor dialog.
     */
    private String shipperCode;
    private ConfirmTutorDialog confirmTutorDialog;
    /**
     * Set to 1 or 2 on submit for choiceness carts that reach a threshold; otherwise it stays 0
     * and is still sent with the order.
     */
    private int dealerLvl;
    /**
     * Dealer thresholds; null until getDealerConfig succeeds, which blocks submission for users
     * who would see the tutor dialog.
     */
    private DealerConfigEntity configEntity;
    private MemberEntity member;
    /**
     * Station freight as text, stored so the delivery switch can put it back into the freight row
     * when home delivery is turned on.
     */
    private String freight;

    @Override
    public ComfirmOrderPresenter newP() {
        return new ComfirmOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("确认订单");
        loadingView = new LoadingView(mActivity);
        fromType = getIntent().getIntExtra("fromType", -1);
        // May be null; every later use checks it first.
        member = XApplication.getxAppication().getUserInfo().getMember();
        cashCouponDialog = new CashCouponDialog(mActivity);
        goldVoucherDialog = new GoldVoucherDialog(mActivity);
        comfirmSetting();
        setListen();
    }

    private void setListen() {
        // A tap only flips the switch; the change listener below does the real work, so taps and
        // direct switch changes behave the same.
        stvSelfMention.setOnSuperTextViewClickListener(superTextView -> {
            //会在SuperSwitch是Switch时，点击后转换状态(选中<->未选中)
            superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked());
        }).setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            // Checked means home delivery: delivery type 2 is sent, the receiving address panel
            // replaces the station panel and station freight is charged.
            if (isChecked) {
                setDeliveryType(2);
                BottomAddress.setVisibility(View.VISIBLE);
                bottomReceivingAddress.setVisibility(View.VISIBLE);
                bottomStockAddress.setVisibility(View.GONE);
                tvFreightPrice.setText(Constant.CHINA_SYMBOL + freight);
            } else {
                // Unchecked means pickup at the station: delivery type 1 is sent and freight is
                // shown as zero.
                setDeliveryType(1);
                BottomAddress.setVisibility(View.VISIBLE);
                bottomStockAddress.setVisibility(View.VISIBLE);
                bottomReceivingAddress.setVisibility(View.GONE);
                tvFreightPrice.setText(Constant.CHINA_SYMBOL + 0.00);
            }
            // Order matters: setFreightTotalCoupon reads the freight text into totalPrice and
            // resets the voucher rows, and setPayPirceInfo parses those rows. For example, freight
            // 5 on a goods total of 100 gives totalPrice 105.
            setFreightTotalCoupon();
            setPayPirceInfo();
        });
        // Goods-only voucher choice: the freight part drops to 0, then the gold cap is recomputed
        // against the new cash amount before the pay price.
        cashCouponDialog.setBtnClickListener(money -> {
            setDiscountParm(money, 0.00);
            stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + money);
            setChangeCashLayout(money);
            setPayPirceInfo();
        });
        // Voucher choice with a freight part; the row shows the sum of both parts, so 20 and 5
        // show as 25.
        cashCouponDialog.setBtnClickByFreightListener((money, freight) -> {
            setDiscountParm(money, freight);
            stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.add(money, freight));
            setChangeCashLayout(BigDecimalUtils.add(money, freight));
            setPayPirceInfo();
        });
        // goldMoney is in coins and is shown in yuan at 100 coins per yuan, so 1500 coins show as
        // 15.
        goldVoucherDialog.setBtnClickListener(goldMoney -> {
            stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(goldMoney, 100.0));
            setPayPirceInfo();
        });

    }

    /**
     * Caps the gold deduction at what remains after the cash voucher, comparing coins with the
     * remaining yuan times 100. With totalPrice 105 and money 25, 80 yuan remain, or 8000 coins; a
     * balance of 9000 shows 80, while a balance of 3000 shows 30.
     */
    private void setChangeCashLayout(Double money) {
        if (comfirmOrderEntity.getMemberInfo().getDeposit().intValue() > BigDecimalUtils.multiply(BigDecimalUtils.subtract(this.totalPrice,
                money), 100.0)) {
            stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(this.totalPrice,
                    money));
        } else {
            stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(comfirmOrderEntity.getMemberInfo().getDeposit().intValue(), 100.0));
        }
    }

    /**
     * Sends the delivery type for the checkout or buy-now cart; success changes nothing on screen,
     * and failure only dismisses the loading view.
     */
    private void setDeliveryType(int type) {
        String cartSn = null;
        if (fromType == 0) {
            cartSn = "checkout";
        } else {
            cartSn = "buynow";
        }
        getP().setDeliveryType(type, cartSn, new RxMyCallBack<Void>(mActivity) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Void entity) {

            }

            @Override
            public void onFail(String msg, int errorCode) {
                super.onFail(msg, errorCode);
                loadingView.dismiss();
            }

        });
    }

    /**
     * Shows the loading view and asks for the order settings, using "cart" rather than "checkout"
     * for cart orders. On failure comfirmOrderEntity stays null, goods are never requested and
     * submit taps do nothing.
     */
    private void comfirmSetting() {
        loadingView.show();
        String cartSn = null;
        if (fromType == 0) {
            cartSn = "cart";
        } else {
            cartSn = "buynow";
        }
        getP().comfirmSetting(cartSn, new RxMyCallBack<ComfirmOrderEntity>(mActivity) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(ComfirmOrderEntity entity) {
                loadingView.dismiss();
                // The entity is stored before getGoodsInfo because its callback and every price
                // method read the field.
                comfirmOrderEntity = entity;
                getGoodsInfo(entity);
            }

            @Override
            public void onFail(String msg, int errorCode) {
                super.onFail(msg, errorCode);
                loadingView.dismiss();
            }

        });
    }

    /**
     * Only stores the amounts; callers update the voucher row text themselves, and setCouponInfo
     * later sends these values.
     */
    public void setDiscountParm(Double discountAmount, Double discountFreight) {
        this.discountAmount = discountAmount;
        this.discountFreight = discountFreight;
    }

    /**
     * The cart kinds are checked in order (bonded, choiceness, station) and only the first match
     * is styled; every cart then gets the address view.
     */
    private void setCartType() {
        if (comfirmOrderEntity.isBondedCart()) {
            // Bonded carts need real-name data: with no auth info or an empty auth_id the hint row
            // is shown and tapping it opens AuthenticationActivity; otherwise the name and ID
            // number are shown.
            if (comfirmOrderEntity.getAuthInfo() == null || TextUtils.isEmpty(comfirmOrderEntity.getAuthInfo().getAuth_id())) {
                stvRealnameHint.setVisibility(View.VISIBLE);
                stvBonded.setVisibility(View.GONE);
            } else {
                stvBonded.setVisibility(View.VISIBLE);
                stvBonded.setLeftString("已实名认证：" + comfirmOrderEntity.getAuthInfo().getReal_name());
                stvBonded.setLeftBottomString("身份证号码：" + comfirmOrderEntity.getAuthInfo().getIdentity_num());
                stvRealnameHint.setVisibility(View.GONE);
            }
        } else if (comfirmOrderEntity.isChoicenessCart()) {
            // Choiceness carts show the member's dealer and start the tutor and config requests
            // that submission depends on.
            llShopperLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(mActivity, comfirmOrderEntity.getMemberInfo().getDealer_img(), ivShopHead);
            tvShopName.setText(comfirmOrderEntity.getMemberInfo().getDealer_name());
            tvShopTel.setText(comfirmOrderEntity.getMemberInfo().getDealer_code());
            getTutorInfo();
        } else if (comfirmOrderEntity.isStaionCart()) {
            // Station carts show the pickup panel in the header and the station panel at the
            // bottom.
            tvNoAddressHint.setVisibility(View.INVISIBLE);
            rlStockAddressInfo.setVisibility(View.VISIBLE);
            BottomAddress.setVisibility(View.VISIBLE);
            bottomStockAddress.setVisibility(View.VISIBLE);
            bottomReceivingAddress.setVisibility(View.GONE);
            if (comfirmOrderEntity.getStation() != null) {
                setStationStockInfo(comfirmOrderEntity.getStation());
            } else {
                // With no station in the response, one is built from the member's station fields
                // so setStationStockInfo can draw it the same way.
                GroupInfoEntity entity = new GroupInfoEntity();
                entity.setStation_name(comfirmOrderEntity.getMemberInfo().getStation_name());
                entity.setLinkman_name(comfirmOrderEntity.getMemberInfo().getLinkman_name());
                entity.setLinkman_mobile(comfirmOrderEntity.getMemberInfo().getLinkman_mobile());
                entity.setFreight(comfirmOrderEntity.getMemberInfo().getFreight());
                entity.setStation_img(comfirmOrderEntity.getMemberInfo().getStation_img());
                entity.setStation_code(comfirmOrderEntity.getMemberInfo().getStation_code());
                entity.setLinkman_wechat(comfirmOrderEntity.getMemberInfo().getLinkman_wechat());
                entity.setProvince(comfirmOrderEntity.getMemberInfo().getStation_province());
                entity.setCity(comfirmOrderEntity.getMemberInfo().getStation_city());
                entity.setRegion(comfirmOrderEntity.getMemberInfo().getStation_region());
                entity.setTown(comfirmOrderEntity.getMemberInfo().getStation_town());
                entity.setStation_addr(comfirmOrderEntity.getMemberInfo().getStation_addr());
                entity.setFreight(comfirmOrderEntity.getMemberInfo().getFreight());
                setStationStockInfo(entity);
            }
        }
        // Runs after the station panels are set so the address rows always match addresss.
        setCommonAddressView();
    }

    /**
     * Station carts show the address in the bottom panel, used with home delivery; other carts
     * show it in the header.
     */
    private void setCommonAddressView() {
        if (comfirmOrderEntity.isStaionCart()) {
            if (addresss == null) {
                rlBottomAddressInfo.setVisibility(View.INVISIBLE);
                tvBottomNoAddressHint.setVisibility(View.VISIBLE);
            } else {
                rlBottomAddressInfo.setVisibility(View.VISIBLE);
                tvBottomNoAddressHint.setVisibility(View.INVISIBLE);
                tvBottomName.setText(addresss.getName());
                tvBottomTel.setText(addresss.getMobile());
                // The town is appended only when town_id is present; the street always is.
                tvBottomAddress.setText(addresss.getProvince() + addresss.getCity() + addresss.getRegion() + (addresss.getTown_id() == null ? "" : addresss.getTown()) + addresss.getAddr());
            }
        } else {
            if (addresss == null) {
                rlAddressInfo.setVisibility(View.INVISIBLE);
                tvNoAddressHint.setVisibility(View.VISIBLE);
            } else {
                rlAddressInfo.setVisibility(View.VISIBLE);
                tvNoAddressHint.setVisibility(View.INVISIBLE);
                tvUserName.setText(addresss.getName());
                tvTel.setText(addresss.getMobile());
                tvAddress.setText(addresss.getProvince() + addresss.getCity() + addresss.getRegion() + (addresss.getTown_id() == null ? "" : addresss.getTown()) + addresss.getAddr());
            }
        }
    }

    private void getGoodsInfo(ComfirmOrderEntity comfirmOrderEntity) {
        // The parameter is the same entity stored in the field. The address is read here, so
        // setCartType runs only once both the settings and the goods have arrived.
        getP().getGoodsInfo(fromType, new RxMyCallBack<ConfirmGoodsEntity>(mActivity) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(ConfirmGoodsEntity entity) {
                List<CartListEntity> goodsList = entity.getCartList();
                addresss = comfirmOrderEntity.getAddress();
                setCartType();
                // Product lists of all carts are merged into one list; its size picks the layout
                // below.
                List<ProductListBean> list = new ArrayList<>();
                if (goodsList != null && goodsList.size() > 0) {
                    for (CartListEntity cartListEntity : goodsList) {
                        for (ProductListBean productListBean : cartListEntity.getProductList()) {
                            list.add(productListBean);
                        }
                    }
                }
                // The collect hint is shown when the first cart's assembleId is a positive
                // integer.
                if (!goodsList.isEmpty() && !TextUtils.isEmpty(goodsList.get(0).getAssembleId()) && Integer.parseInt(goodsList.get(0).getAssembleId()) > 0) {
                    tvCollectHint.setVisibility(View.VISIBLE);
                } else {
                    tvCollectHint.setVisibility(View.GONE);
                }
                // One product gets a vertical list with the single-goods settlement row and the
                // warehouse and seller in the header; several get a horizontal strip with a count
                // and subtotal. With no products neither branch runs and the layout keeps its
                // defaults.
                if (list.size() == 1) {
                    recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
                    ConfirmSingleGoodsAdapter confirmSingleGoodsAdapter = new ConfirmSingleGoodsAdapter(list);
                    recyclerViewGoods.setAdapter(confirmSingleGoodsAdapter);
                    stvSingleGoodsSettlement.setVisibility(View.VISIBLE);
                    llSingleGoodsLayout.setVisibility(View.VISIBLE);
                    tvMoreTotalPrice.setVisibility(View.GONE);
                    tvLoc.setText(goodsList.get(0).getWarehouse_name());
                    tvComName.setText("(" + goodsList.get(0).getSeller_name() + ")");
                    tvTotalCount.setVisibility(View.GONE);
                    String cash_rebate_amount = "小计：<font color='#D8113A'>" + comfirmOrderEntity.getPriceDetail().getTotal_price() + "</font>";
                    stvSingleGoodsSettlement.setRightTopString(Html.fromHtml(cash_rebate_amount));
                    stvSingleGoodsSettlement.setRightString("使用现金券最高可再省" + comfirmOrderEntity.getPriceDetail().getVoucher_economical() + "元");
                    // member_type 2 is treated as VIP, so the saving is shown as already made;
                    // others see the cart_vip_coupon text with the possible saving.
                    if (member != null && member.getMember_type() == 2) {
                        stvSingleGoodsSettlement.setRightBottomString("VIP特权已为您节省" + goodsList.get(0).getPrice().getVip_economical() + "元");
                    } else {
                        stvSingleGoodsSettlement.setRightBottomString(String.format(getString(R.string.cart_vip_coupon), String.valueOf(goodsList.get(0).getPrice().getVip_economical())));
                    }
                } else if (list.size() > 1) {
                    recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                    ConfirmGoodsAdapter confirmGoodsAdapter = new ConfirmGoodsAdapter(list);
                    recyclerViewGoods.setAdapter(confirmGoodsAdapter);
                    stvSingleGoodsSettlement.setVisibility(View.GONE);
                    tvTotalCount.setVisibility(View.VISIBLE);
                    llSingleGoodsLayout.setVisibility(View.GONE);
                    tvMoreTotalPrice.setVisibility(View.VISIBLE);
                    tvTotalCount.setText("共" + list.size() + "件");
                    String cash_rebate_amount = "小计:<font color='#D8113A'>" + Constant.CHINA_SYMBOL + comfirmOrderEntity.getPriceDetail().getTotal_price() + "</font>";
                    tvMoreTotalPrice.setText(Html.fromHtml(cash_rebate_amount));
                }
                // Non-station carts take freight from the price detail and estimate delivery from
                // the first cart's deliver_duration in days, or 3 days when it is absent. Station
                // carts estimate the next day; their freight text was already set by setCartType.
                if (!comfirmOrderEntity.isStaionCart()) {
                    tvFreightPrice.setText(Constant.CHINA_SYMBOL + comfirmOrderEntity.getPriceDetail().getFreight_price());
                    if (entity.getCartList().get(0).getDeliver_duration() == null) {
                        String s = com.drabeto.androidutils.utils.DateUtils.formatDateTime(DateUtils.afterDate(3), "MM月dd日");
                        tvDeliveryDate.setText("预计送达时间" + s);
                    } else {
                        String s1 = com.drabeto.androidutils.utils.DateUtils.formatDateTime(DateUtils.afterDate(entity.getCartList().get(0).getDeliver_duration().intValue()), "MM月dd日");
                        tvDeliveryDate.setText("预计送达时间" + s1);
                    }
                } else {
                    String s1 = com.drabeto.androidutils.utils.DateUtils.formatDateTime(DateUtils.afterDate(1), "MM月dd日");
                    tvDeliveryDate.setText("预计送达时间" + s1);
                }
                // Runs after the freight text is set so totalPrice includes it.
                setFreightTotalCoupon();
                setPayPirceInfo();
                if (member != null && member.getMember_type() == 2) {
                    tvOrderVipVoucher.setText("VIP特权已为您节省" + goodsList.get(0).getPrice().getVip_economical() + "元");
                } else {
                    tvOrderVipVoucher.setText(String.format(getString(R.string.cart_vip_coupon), String.valueOf(goodsList.get(0).getPrice().getVip_economical())));
                    tvOrderVipVoucher.setBackgroundResource(R.drawable.bottom_line);
                }
            }

            @Override
            public void onFail(String msg, int errorCode) {
                // Only a toast; comfirmSetting has already dismissed the loading view.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Recomputes totalPrice and picks default cash and gold deductions from the server allowances
     * and the member's balances.
     */
    private void setFreightTotalCoupon() {
        baseEconomical = comfirmOrderEntity.getPriceDetail().getVoucher_economical();
        baseFreightCoupon = comfirmOrderEntity.getPriceDetail().getDeductible_freight();
        // substring(1) drops the currency symbol from the freight text, so a goods total of 100
        // and freight text "¥5.0" give 105.
        totalPrice = BigDecimalUtils.add(comfirmOrderEntity.getPriceDetail().getTotal_price(), Double.parseDouble(tvFreightPrice.getText().toString().substring(1)));
        stvCashVoucher.setLeftBottomString("可用余额：" + Constant.CHINA_SYMBOL + comfirmOrderEntity.getMemberInfo().getUseable_vouchers());
        // With allowances of 20 for goods and 5 for freight: a balance of 30 covers both (20 and
        // 5); a balance of 22 gives 20 and 2; a balance of 15 gives 15 and 0. In the last two
        // cases the row shows the whole balance.
        if (comfirmOrderEntity.getMemberInfo().getUseable_vouchers() > BigDecimalUtils.add(baseEconomical, baseFreightCoupon)) {
            setDiscountParm(baseEconomical, baseFreightCoupon);
            stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.add(baseEconomical, baseFreightCoupon));
        } else {
            if (comfirmOrderEntity.getMemberInfo().getUseable_vouchers() > baseEconomical) {
                setDiscountParm(baseEconomical, BigDecimalUtils.subtract(comfirmOrderEntity.getMemberInfo().getUseable_vouchers(), baseEconomical));
            } else {
                setDiscountParm(comfirmOrderEntity.getMemberInfo().getUseable_vouchers(), 0.00);
            }
            stvCashVoucher.setRightString("-" + Constant.CHINA_SYMBOL + comfirmOrderEntity.getMemberInfo().getUseable_vouchers());
        }
        // The gold row is shown only for a positive balance; the balance is drawn with an inline
        // coin icon, and the image getter parses the drawable id back out of the src text and
        // sizes it to 16 by 15 dp.
        if (comfirmOrderEntity.getMemberInfo().getDeposit().intValue() > 0) {
            String deposit = "可用金币<img src='" + R.drawable.ic_gold_coin + "'/> " + String.valueOf(comfirmOrderEntity.getMemberInfo().getDeposit());
            stvGlodVoucher.setLeftBottomString(Html.fromHtml(deposit, resId -> {
                Drawable drawable = getResources().getDrawable(Integer.parseInt(resId));
                drawable.setBounds(0, 0, DensityUtils.dp2px(mActivity, 16), DensityUtils.dp2px(mActivity, 15));
                return drawable;
            }, null));
        } else {
            stvGlodVoucher.setVisibility(View.GONE);
        }
        // The same cap as setChangeCashLayout, but measured against the full voucher allowance
        // rather than the amount chosen in the dialog.
        if (comfirmOrderEntity.getMemberInfo().getDeposit().intValue() > BigDecimalUtils.multiply(BigDecimalUtils.subtract(this.totalPrice,
                BigDecimalUtils.add(baseEconomical, baseFreightCoupon)), 100.0)) {
            stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(this.totalPrice,
                    BigDecimalUtils.add(baseEconomical, baseFreightCoupon)));
        } else {
            stvGlodVoucher.setRightString("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.divide(comfirmOrderEntity.getMemberInfo().getDeposit().intValue(), 100.0));
        }
    }

    /**
     * Pay price is totalPrice minus the cash and gold rows, where substring(2) drops the "-" and
     * the symbol; 105 minus 25 minus 10 gives 70. The voucher total line shows 35 and the bottom
     * bar copies the pay price.
     */
    private void setPayPirceInfo() {
        Double payPrice = BigDecimalUtils.subtract(
                BigDecimalUtils.subtract(totalPrice,
                        Double.parseDouble(stvCashVoucher.getRightString().substring(2))),
                Double.parseDouble(stvGlodVoucher.getRightString().substring(2)));
        tvPayPrice.setText(Constant.CHINA_SYMBOL + payPrice);
        tvOrderPrcie.setText(Constant.CHINA_SYMBOL + totalPrice);
        tvOrderVoucher.setText("-" + Constant.CHINA_SYMBOL + BigDecimalUtils.add(Double.parseDouble(stvCashVoucher.getRightString().substring(2)),
                Double.parseDouble(stvGlodVoucher.getRightString().substring(2))));
        tvOrderPayPrice.setText(tvPayPrice.getText().toString());
    }

    @OnClick({R.id.iv_left, R.id.rl_head_address, R.id.tv_submit, R.id.stv_cash_voucher, R.id.stv_glod_voucher, R.id.stv_realname_hint, R.id.tv_order_vip_voucher, R.id.bottom_receiving_address, R.id.stv_bonded})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both rows open AuthenticationActivity; its result arrives under REAL_CODE.
            case R.id.stv_bonded:
            case R.id.stv_realname_hint:
                Intent intent1 = new Intent(mActivity, AuthenticationActivity.class);
                intent1.putExtra("intoType", "confirm");
                startActivityForResult(intent1, REAL_CODE);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_order_vip_voucher:
                startActivity(new Intent(mActivity, VIPActivity.class));
                break;
            case R.id.stv_cash_voucher:
                // The dialog gets the server allowances, not the amounts currently applied, and
                // opens only if it is not already showing.
                if (!cashCouponDialog.isShowing()) {
                    cashCouponDialog.setData(baseEconomical);
                    cashCouponDialog.setFreightData(baseFreightCoupon);
                    cashCouponDialog.show();
                }
                break;
            case R.id.stv_glod_voucher:
                if (!goldVoucherDialog.isShowing()) {
                    // The gold dialog gets what remains after the cash voucher, e.g. 105 minus 25
                    // gives 80.
                    Double staticFreePrice = BigDecimalUtils.subtract(totalPrice, Double.parseDouble(stvCashVoucher.getRightString().substring(2)));
                    goldVoucherDialog.setData(staticFreePrice);
                    goldVoucherDialog.show();
                }
                break;
            case R.id.rl_head_address:
                // The header opens the station picker for station carts and the address picker for
                // others; the inner break and the outer one end the case the same way.
                if (comfirmOrderEntity.isStaionCart()) {
                    Intent intent = new Intent(mActivity, ChooseRegimentalCommanderActivity.class);
                    intent.putExtra("intoType", "confirm");
                    startActivityForResult(intent, REGIMENTAL_COMMANDER_CODE);
                    break;
                } else {
                    startActivityForResult(new Intent(mActivity, ReceivingAddressActivity.class), REQUEST_CODE);
                }

                break;
            case R.id.bottom_receiving_address:
                // The bottom panel always picks a receiving address, for home delivery from a
                // station.
                startActivityForResult(new Intent(mActivity, ReceivingAddressActivity.class), REQUEST_CODE);
                break;
            case R.id.tv_submit:
                // Submit does nothing until the order settings have loaded.
                if (comfirmOrderEntity != null) {
                    if (comfirmOrderEntity.isChoicenessCart()) {
                        // Adds the gold deduction back onto the pay price so the thresholds
                        // compare the amount before coins; a pay price of 70 with 10 in gold gives
                        // 80.
                        Double realPayPrice = BigDecimalUtils.add(Double.parseDouble(stvGlodVoucher.getRightString().substring(2)),
                                Double.parseDouble(tvOrderPayPrice.getText().toString().substring(1)));
                        // Only users with no member info or no dealer, paying at least the level-1
                        // amount, are offered the tutor dialog. Reaching the level-2 amount raises
                        // the level to 2. dealerLvl is sent with the order, and the dialog
                        // continues the submission. If the config or the dialog is not built yet,
                        // the tap does nothing.
                        if ((member == null || member.getDealer_id() == 0) && (configEntity == null || realPayPrice >= configEntity.getDealer_lvl1_money())) {
                            if (configEntity == null) break;
                            if (realPayPrice >= configEntity.getDealer_lvl2_money()) {
                                dealerLvl = 2;
                            } else {
                                dealerLvl = 1;
                            }
                            if (confirmTutorDialog != null) {
                                if (!confirmTutorDialog.isShowing()) {
                                    confirmTutorDialog.show();
                                }
                            }
                        } else {
                            // An empty remark skips the remark request and goes straight to the
                            // coupon request.
                            if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                                setCouponInfo();
                            } else {
                                setConfirmRemark();
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                            setCouponInfo();
                        } else {
                            setConfirmRemark();
                        }
                    }


                }
                break;
        }
    }

    private void getTutorInfo() {
        // Asks for the member's dealer, then for the dealer config; if either fails, the tutor
        // dialog and configEntity stay unset.
        getP().getMyDealerInfo(new RxMyCallBack<DealerEntity>(mActivity) {
            @Override
            protected void onSuccess(DealerEntity dealerEntity) {
                getDealerConfig(dealerEntity);
            }

        });
    }

    private void getDealerConfig(DealerEntity dealerEntity) {
        // The dialog is built only after both requests succeed. Its button stores the chosen code
        // and continues submission the same way as a plain submit. configEntity is assigned last,
        // so submit sees null until all of this is done.
        getP().getDealerConfig(new RxMyCallBack<DealerConfigEntity>(mActivity) {
            @Override
            protected void onSuccess(DealerConfigEntity configEntity) {
                confirmTutorDialog = new ConfirmTutorDialog(mActivity);
                confirmTutorDialog.setData(dealerEntity);
                shipperCode = dealerEntity.getDealer_code();
                confirmTutorDialog.setOnBtnClickLitener(code -> {
                    shipperCode = code;
                    if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                        setCouponInfo();
                    } else {
                        setConfirmRemark();
                    }
                });
                ConfirmOrderActivity.this.configEntity = configEntity;
            }

        });
    }

    private void setConfirmRemark() {
        // Saves the trimmed remark for the checkout or buy-now cart, then continues with
        // setCouponInfo; on failure the chain stops.
        getP().setConfirmRemark(fromType == 0 ? "checkout" : "buynow", etRemark.getText().toString().trim(), new RxMyCallBack(mActivity) {
            @Override
            protected void onSuccess(Object entity) {
                setCouponInfo();
            }

        });
    }

    private void confirmOrder() {
        // "dc" is added only when a dealer code is known, while dealerLvl is always sent; the
        // endpoint follows fromType, and bindToLifecycle ties the request to this screen.
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(shipperCode)) {
            jsonObject.put("dc", shipperCode);
        }
        jsonObject.put("dealerLvl", dealerLvl);
        (fromType == 0
                ? HttpClient.getInstance().getObservable(Api.getApiService().submitOrderByCart(jsonObject))
                : HttpClient.getInstance().getObservable(Api.getApiService().submitOrderByBuyNow(jsonObject)))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<ConfirmOrderEntity>(mActivity) {
                    @Override
                    protected void onSuccess(ConfirmOrderEntity entity) {
                        loadingView.dismiss();
                        // A cart update event is posted so other screens can refresh. A positive
                        // pay price opens the cashier with the trade number and the price text; a
                        // zero price goes straight to the pay status page. The screen closes in
                        // both cases.
                        EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                        if (Double.parseDouble(tvOrderPayPrice.getText().toString().substring(1)) > 0) {
                            Intent intent = new Intent(mActivity, CashierDeskActivity.class);
                            intent.putExtra("id", entity.getTrade_sn());
                            intent.putExtra("price", tvOrderPayPrice.getText().toString().substring(1));
                            intent.putExtra("type", entity.getTradeType());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, PayStatusActivity.class);
                            intent.putExtra("orderSn", entity.getTrade_sn());
                            intent.putExtra("type", "order");
                            startActivity(intent);
                        }

                        finish();
                    }

                    @Override
                    public void onFail(String o, int errorCode) {
                        // On failure the screen stays open, so the user can submit again.
                        ToastUtils.show(o);
                        loadingView.dismiss();
                    }
                });
    }

    private void setCouponInfo() {
        String cartSn = null;
        if (fromType == 0) {
            cartSn = "checkout";
        } else {
            cartSn = "buynow";
        }
        JSONObject jsonObject = new JSONObject();
        // Voucher amounts are sent as whole numbers, so 20.9 becomes 20; gold is sent as coins, so
        // 10.0 yuan in the gold row becomes 1000. Success goes on to confirmOrder.
        jsonObject.put("goods_vouchers", discountAmount.intValue());
        jsonObject.put("freight_vouchers", discountFreight.intValue());
        jsonObject.put("taxation_vouchers", "");
        jsonObject.put("deposit", BigDecimalUtils.doubleTrans(BigDecimalUtils.multiply(Double.parseDouble(stvGlodVoucher.getRightString().substring(2)), 100.0)));
        getP().setCouponInfo(cartSn, jsonObject, new RxMyCallBack(mActivity) {
            @Override
            protected void onSuccess(Object entity) {
                confirmOrder();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored before any check; each branch also needs RESULT_OK.
        if (data == null) return;
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setReceivingAddress((ReceivingAddressEntity) data.getSerializableExtra("entity"));
        } else if (requestCode == REGIMENTAL_COMMANDER_CODE && resultCode == Activity.RESULT_OK) {
            setConfirmStation((GroupInfoEntity) data.getSerializableExtra("entity"));
        } else if (requestCode == REAL_CODE && resultCode == Activity.RESULT_OK) {
            setRealAuthentication((AuthenticationEntity) data.getSerializableExtra("entity"));
        }
    }

    /**
     * Sends the chosen auth_id for the current cart; the real-name row changes only after the
     * server accepts it.
     */
    private void setRealAuthentication(AuthenticationEntity authenticationEntity) {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().setRealAuthentication(fromType == 0 ? "checkout" : "buynow", authenticationEntity.getAuth_id()))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void entity) {
                        loadingView.dismiss();
                        stvBonded.setVisibility(View.VISIBLE);
                        stvRealnameHint.setVisibility(View.GONE);
                        stvBonded.setLeftString("已实名认证：" + authenticationEntity.getReal_name());
                        stvBonded.setLeftBottomString("身份证号码：" + authenticationEntity.getIdentity_num());
                    }

                    @Override
                    public void onFail(String o, int errorCode) {
                        loadingView.dismiss();
                        super.onFail(o, errorCode);
                    }
                });
    }

    /**
     * Sends the chosen address for the current cart; addresss and the address rows change only on
     * success.
     */
    private void setReceivingAddress(ReceivingAddressEntity addressEntity) {
        loadingView.show();
        String cartSn = null;
        if (fromType == 0) {
            cartSn = "checkout";
        } else {
            cartSn = "buynow";
        }
        HttpClient.getInstance().getObservable(Api.getApiService().setReceivingAddress(cartSn, addressEntity.getAddr_id()))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void entity) {
                        loadingView.dismiss();
                        addresss = addressEntity;
                        setCommonAddressView();
                    }

                    @Override
                    public void onFail(String o, int errorCode) {
                        loadingView.dismiss();
                        super.onFail(o, errorCode);
                    }
                });
    }

    /**
     * Sends the chosen station; on success the station panel is redrawn and the totals recomputed,
     * since the new station may have different freight.
     */
    private void setConfirmStation(GroupInfoEntity entity) {
        loadingView.show();
        String cartSn = null;
        if (fromType == 0) {
            cartSn = "checkout";
        } else {
            cartSn = "buynow";
        }
        HttpClient.getInstance().getObservable(Api.getApiService().setConfirmStation(cartSn, entity.getStation_id()))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<GoodsStockupEntity>(mActivity) {
                    @Override
                    protected void onSuccess(GoodsStockupEntity o) {
                        loadingView.dismiss();
                        setStationStockInfo(entity);
                        setFreightTotalCoupon();
                        setPayPirceInfo();
                    }

                    @Override
                    public void onFail(String o, int errorCode) {
                        loadingView.dismiss();
                        super.onFail(o, errorCode);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void setStationStockInfo(GroupInfoEntity entity) {
        if (TextUtils.equals(entity.getHome_delivery(), "1")) {
            stvSelfMention.setVisibility(View.VISIBLE);
        } else {
            stvSelfMention.setVisibility(View.GONE);
        }
        if (stvSelfMention.getSwitchIsChecked()) {
            tvFreightPrice.setText(Constant.CHINA_SYMBOL + entity.getFreight());
        } else {
            tvFreightPrice.setText(Constant.CHINA_SYMBOL + 0.00);
        }
        freight = entity.getFreight();
        tvStockAddress.setText("提货地点：" + entity.getStation_name());
        tvStockName.setText(entity.getLinkman_name() + "（" + entity.getLinkman_mobile() + "）");
        stvSelfMention.setLeftString("加" + entity.getFreight() + "元，团长支持送货上门");
        String s = com.drabeto.androidutils.utils.DateUtils.formatDateTime(DateUtils.afterDate(1), "MM月dd日");
        tvBottmStockTime.setText("请在" + s + "到下面门店提货");
        ImageLoaderUtils.loadImage(mActivity, entity.getStation_img(), ivStockLogo);
        tvStockBottomName.setText(entity.getStation_name());
        tvStockBottomCode.setText(entity.getStation_code());
        tvStockBottomContact.setText("联系人：" + entity.getLinkman_name());
        tvStockBottomWx.setText("微信号：" + entity.getLinkman_wechat());
        tvStockBottomTel.setText("联系电话：" + entity.getLinkman_mobile());
        tvStockBottomAddress.setText(entity.getProvince() + entity.getCity() + entity.getRegion() + (TextUtils.isEmpty(entity.getTown()) ? "" : entity.getTown()) + entity.getStation_addr());
    }

}
