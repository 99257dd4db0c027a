/*
 * Screen for taking delivery of part of a stocked-up order. It loads the order named by the "id"
 * extra and the default address, lets the user pick a quantity no larger than the remaining count,
 * and shows the freight and the amount to pay. getStockupOrderInfo fills surplusNum and
 * shipFreeSurplus, which the plus button, the confirm check and getTotalPrice all read. The
 * address comes from the default-address request or from ReceivingAddressActivity, and both paths
 * go through setAddressData, which sets addressId. Confirm sends the request through
 * confirmDelivery, and its type depends on the amount shown in tvPayPrice.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DefaultAddressEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.entity.StockupDetailEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.XEditText;

/**
 * 提货
 */
public class StockTakeGoodsActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_goods)
    SuperTextView stvGoods;
    @BindView(R.id.stv_untake_num)
    SuperTextView stvUntakeNum;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_input)
    XEditText etInput;
    @BindView(R.id.stv_freight)
    SuperTextView stvFreight;
    @BindView(R.id.stv_payment)
    SuperTextView stvPayment;
    @BindView(R.id.tv_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_addr_icon)
    ImageView ivAddrIcon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_contact_layout)
    RelativeLayout rlContactLayout;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rlAddressLayout;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Free-delivery count left, as text from the order response; getTotalPrice parses it to decide
     * whether the 10.0 freight is charged.
     */
    private String shipFreeSurplus;
    /**
     * Order identifier from the "id" extra; it is used to load the order and is sent as orderSn on
     * confirm.
     */
    private String id;
    private LoadingView loadingView;
    /**
     * Set only by setAddressData; confirm is refused while it is empty.
     */
    private String addressId;
    /**
     * Quantity still to be taken, from the order response; it stays null until that response
     * arrives.
     */
    private Integer surplusNum;

    /**
     * No presenter is used; this screen calls the API directly.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_tack_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("提货");
        loadingView = new LoadingView(mActivity);
        id = getIntent().getStringExtra("id");
        getStockupOrderInfo();
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getDefaultAddress();
    }

    /**
     * Fetches the default address and passes it to setAddressData; a null default leaves the
     * no-address hint showing and addressId unset.
     */
    private void getDefaultAddress() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDefaultAddress())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DefaultAddressEntity>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(DefaultAddressEntity entity) {
                        setAddressData(entity.getDefaultAddress());
                    }
                });
    }

    /**
     * Loads the order and refreshes every view that depends on it. It runs again when
     * StockRecordActivity returns RESULT_OK. The loading view is dismissed on both success and
     * failure.
     */
    private void getStockupOrderInfo() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getStockupOrderInfo(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<StockupDetailEntity>(mActivity) {
                    @Override
                    protected void onSuccess(StockupDetailEntity entity) {
                        loadingView.dismiss();
                        // These two values are stored before any view work, so the plus button,
                        // the confirm check and the price calculation all read values from this
                        // response.
                        surplusNum = entity.getSurplus_num();
                        shipFreeSurplus = entity.getShip_free_surplus();
                        ImageLoaderUtils.loadImage(mActivity, entity.getThumbnail(), stvGoods.getLeftIconIV());

                        stvGoods.setLeftTopString(entity.getGoods_name());
                        stvGoods.getLeftBottomTextView().setVisibility(View.INVISIBLE);
                        // A missing or zero unit price leaves the price slot blank instead of
                        // showing the symbol followed by 0.
                        if (entity.getUnit_price() == null || entity.getUnit_price() == 0) {
                            stvGoods.setRightTopString("");
                        } else {
                            stvGoods.setRightTopString(Constant.CHINA_SYMBOL + entity.getUnit_price());

                        }
                        stvGoods.setRightBottomString("x" + entity.getTotal_num());

                        stvUntakeNum.setRightString(String.valueOf(entity.getSurplus_num()));
                        // end_date arrives as a string of seconds; multiplying by 1000 gives the
                        // milliseconds that formatDateTime takes.
                        tvEndTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getEnd_date()) * 1000, "yyyy-MM-dd"));

                        // The input is limited by the remaining count; the length cap is that
                        // count's digit count, so a remaining count of 120 allows at most 3
                        // characters.
                        etInput.setMaxmumFilter(entity.getSurplus_num(), 0);
                        etInput.setIntergerFilter(1);
                        etInput.setMaxLengthFilter(String.valueOf(entity.getSurplus_num()).length());
                        //计算实际支付金额
                        getTotalPrice();
                    }

                    @Override
                    public void onFail(String err, int code) {
                        super.onFail(err, code);
                        loadingView.dismiss();
                    }
                });
    }

    /**
     * An empty or zero quantity shows zero freight and zero payment. Any other quantity shows a
     * freight of 10.0, which is charged only when shipFreeSurplus is empty or not above zero.
     * Example: quantity 3 with shipFreeSurplus "2" shows 0.0 to pay; with "0" it shows 10.0.
     * Confirm later parses tvPayPrice, so its format must stay a single leading character followed
     * by a number.
     */
    private void getTotalPrice() {
        if (TextUtils.isEmpty(etInput.getText().toString().trim()) || Integer.parseInt(etInput.getText().toString().trim()) == 0) {
            stvFreight.setRightString("免运费(仅剩" + shipFreeSurplus + "次免费配送)/" + Constant.CHINA_SYMBOL + 0.0);
            stvPayment.setRightString(Constant.CHINA_SYMBOL + "0.0");
            tvPayPrice.setText(Constant.CHINA_SYMBOL + "0.0");
        } else {
            stvFreight.setRightString("免运费(仅剩" + shipFreeSurplus + "次免费配送)/" + Constant.CHINA_SYMBOL + 10.0);
            if (!TextUtils.isEmpty(shipFreeSurplus) && Integer.parseInt(shipFreeSurplus) > 0) {
                stvPayment.setRightString(Constant.CHINA_SYMBOL + 0.0);
                tvPayPrice.setText(Constant.CHINA_SYMBOL + 0.0);
            } else {
                stvPayment.setRightString(Constant.CHINA_SYMBOL + 10.0);
                tvPayPrice.setText(Constant.CHINA_SYMBOL + 10.0);
            }

        }

    }

    @OnClick({R.id.iv_left, R.id.tv_plus, R.id.tv_minus, R.id.rl_address_layout, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_minus:
                // The value is decremented only when it parses above 1; an empty field or a value
                // of 1 or less shows the minimum-quantity toast instead.
                if (etInput.getText() != null && (TextUtils.isEmpty(etInput.getText().toString().trim()) || Integer.parseInt(etInput.getText().toString().trim()) <= 1)) {
                    ToastUtils.show("提取数量最少为1");
                } else {
                    etInput.setText(String.valueOf(Integer.parseInt(etInput.getText().toString().trim()) - 1));
                    getTotalPrice();
                }
                break;
            case R.id.tv_plus:
                // surplusNum is null until the order info has loaded, so presses are ignored until
                // then.
                if (surplusNum == null) {
                    break;
                }
                String plusInput = etInput.getText() == null ? "" : etInput.getText().toString().trim();
                // An empty field counts as 0, so the first press sets 1; with surplusNum 5 and
                // input 5, the maximum toast shows instead.
                int plusNum = TextUtils.isEmpty(plusInput) ? 0 : Integer.parseInt(plusInput);
                if (plusNum >= surplusNum) {
                    ToastUtils.show("最多提取" + surplusNum + "件");
                } else {
                    etInput.setText(String.valueOf(plusNum + 1));
                    getTotalPrice();
                }
                break;
            case R.id.rl_address_layout:
                // Opens the address picker with type "stock"; the chosen address comes back in
                // onActivityResult under REQUEST_ADDRESS_CODE.
                Intent intent = new Intent(mActivity, ReceivingAddressActivity.class);
                intent.putExtra("type", "stock");
                startActivityForResult(intent, Constant.REQUEST_ADDRESS_CODE);
                break;
            case R.id.tv_ok:
                // The quantity must parse to a value from 1 to surplusNum, and the order info must
                // have loaded; the address is checked only after that.
                if (etInput.getText() == null || TextUtils.isEmpty(etInput.getText().toString().trim()) || Integer.parseInt(etInput.getText().toString().trim()) < 1 || surplusNum == null || Integer.parseInt(etInput.getText().toString().trim()) > surplusNum) {
                    ToastUtils.show("请确认提取数量填写正确");
                } else if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.show("请确认地址填写正确");
                } else {
                    // The request type follows the amount getTotalPrice last wrote to tvPayPrice:
                    // the first character is dropped and the rest is parsed, so "10.0" selects
                    // self-take-pay and "0.0" selects self-take-free.
                    if (Double.parseDouble(tvPayPrice.getText().toString().trim().substring(1)) > 0) {//支付
                        confirmDelivery("self-take-pay");
                    } else {//免费
                        confirmDelivery("self-take-free");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the order id, the trimmed quantity text and the chosen address id as a JSON body under
     * the given type. On success, a free take (shown price not above zero) opens
     * StockRecordActivity for a result, and its RESULT_OK reloads the order. For a paid take the
     * success callback does nothing further.
     */
    private void confirmDelivery(String type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderSn", id);
        jsonObject.put("takeNum", etInput.getText().toString().trim());
        jsonObject.put("addrId", addressId);
        HttpClient.getInstance().getObservable(Api.getApiService().stockSelftake(type, jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DefaultAddressEntity>(mActivity) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(DefaultAddressEntity entity) {
                        if (!(Double.parseDouble(tvPayPrice.getText().toString().trim().substring(1)) > 0)) {//转入备货库
                            Intent intent = new Intent(mActivity, StockRecordActivity.class);
                            startActivityForResult(intent, Constant.REQUEST_CODE);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_ADDRESS_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            setAddressData((ReceivingAddressEntity) data.getSerializableExtra("entity"));
        } else if (requestCode == Constant.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getStockupOrderInfo();
        }
    }

    /**
     * A non-null entity sets addressId and shows the contact details. A null entity hides the
     * contact layout and shows the hint, and addressId keeps whatever value it had.
     */
    private void setAddressData(ReceivingAddressEntity entity) {
        if (entity != null) {
            addressId = entity.getAddr_id();
            rlContactLayout.setVisibility(View.VISIBLE);
            tvNoAddressHint.setVisibility(View.GONE);
            tvName.setText(entity.getName());
            tvTel.setText(entity.getMobile());
            // Province, city, region, the optional town and the street are joined without
            // separators; the town is included only when town_id is non-null.
            tvAddress.setText(entity.getProvince() + entity.getCity() + entity.getRegion() + (entity.getTown_id() == null ? "" : entity.getTown()) + entity.getAddr());
        } else {
            rlContactLayout.setVisibility(View.GONE);
            tvNoAddressHint.setVisibility(View.VISIBLE);
        }
    }
}
