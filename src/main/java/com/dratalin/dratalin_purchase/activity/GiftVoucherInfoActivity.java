/*
 * Shows one gift voucher passed in the launching intent and lets the user redeem it. initData
 * reads the voucher and calls setData, which fills the code, validity and audience rows and then
 * branches on the redeem type. Cash, VIP and coin types show one summary row, while goods (1) and
 * combination (3) types show the first package's goods and fetch the default shipping address. The
 * user can replace that address through the address picker, whose result returns via
 * onActivityResult. addressId and pkgId, set along the way, are read by confirmExChange when the
 * exchange button is tapped, together with the code, ticket and remark.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GoodsPackageAdapter;
import com.dratalin.dratalin_purchase.adapter.GoodsPackageHorizontalAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DefaultAddressEntity;
import com.dratalin.dratalin_purchase.entity.GiftChangeEntity;
import com.dratalin.dratalin_purchase.entity.GoodsPackageBean;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.List;

/**
 * 描述: 礼券信息
 */
public class GiftVoucherInfoActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.stv_exchange_code)
    SuperTextView stvExchangeCode;
    @BindView(R.id.stv_effective_time)
    SuperTextView stvEffectiveTime;
    @BindView(R.id.stv_area)
    SuperTextView stvArea;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.ll_goods_layout)
    LinearLayout llGoodsLayout;
    @BindView(R.id.ll_other_gift)
    LinearLayout llOtherGift;
    @BindView(R.id.ll_sub_pkg_layout)
    LinearLayout llSubPkgLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.tv_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.rl_head_address)
    RelativeLayout rlHeadAddress;
    @BindView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_remark_layout)
    LinearLayout llRemarkLayout;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.stv_exchange_type)
    SuperTextView stvExchangeType;
    @BindView(R.id.ll_change_bottom)
    LinearLayout llChangeBottom;
    @BindView(R.id.tv_look_pkg_detail)
    TextView tvLookPkgDetail;
    /**
     * Voucher read from the "entity" extra; null when the extra is absent, which makes setData
     * return without touching any view.
     */
    private GiftChangeEntity entity;
    /**
     * Id of the address last shown by setAddressData, from the default-address request or the
     * picker result; stays null until one arrives and is then sent as an empty string.
     */
    private String addressId;
    private String ticket;
    /**
     * Id of the first package in the goods list; set only for goods and combination vouchers whose
     * list is non-empty.
     */
    private String pkgId;
    private String reedeemCode;
    /**
     * Indicator for the exchange request; confirmExChange shows it and the request callbacks
     * dismiss it.
     */
    private LoadingView loadingView;
    private int redeemType; // 1 商品 0 现金券 2 兑换VIP

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("礼券信息");
        entity = (GiftChangeEntity) getIntent().getSerializableExtra("entity");
        // Created before setData so it exists before the exchange button can start a request.
        loadingView = new LoadingView(mActivity);
        setData();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // A missing voucher or missing data leaves every view as laid out and the exchange fields
        // null.
        if (entity == null || entity.getData() == null) {
            return;
        }
        GiftChangeEntity.DataBean data = entity.getData();
        // The ticket comes from the outer entity, not the data bean; it and the redeem code are
        // kept for the exchange request.
        ticket = entity.getTicket();
        reedeemCode = data.getRedeem_code();
        redeemType = data.getRedeemItem().getRedeem_type();
        if (!TextUtils.isEmpty(data.getPattern())) {
            ivBanner.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(mActivity, data.getPattern(), ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }
        stvExchangeCode.setRightString(data.getRedeem_code());
        // Start and expiry are joined by a dash, e.g. "A" and "B" show as "A-B".
        stvEffectiveTime.setRightString(data.getEffective_time_str() + "-" + data.getExpire_time_str());
        // Maps the audience code to a restriction label: "0" to "3" each pick a member tier, and
        // any other value, including null, falls through to the no-threshold label.
        String onlyMemberStr = TextUtils.equals(data.getOnly_member(), "0") ? "仅限普通用户使用" :
                TextUtils.equals(data.getOnly_member(), "1") ? "仅限体验VIP使用" :
                        TextUtils.equals(data.getOnly_member(), "2") ? "仅限VIP使用" :
                                TextUtils.equals(data.getOnly_member(), "3") ? "仅限合伙人使用" :
                                        "全场无门槛使用";
        stvArea.setRightString(onlyMemberStr);
        // Exactly one branch runs per voucher; a type outside 0 to 4 matches no case and changes
        // no type-specific view.
        switch (data.getRedeemItem().getRedeem_type()) {
            case 0: // 0 现金券 1 商品 2 兑换VIP
                stvExchangeType.setVisibility(View.VISIBLE);
                stvExchangeType.setLeftString("兑换现金券");
                stvExchangeType.setRightString(data.getRedeemItem().getVouchers());
                break;
            case 1: // 0 现金券 1 商品 2 兑换VIP
                // Goods vouchers are shipped, so the bottom bar is shown and the default address
                // is fetched after the goods list is set up.
                llChangeBottom.setVisibility(View.VISIBLE);
                setGoodsList(data.getRedeemItem().getPackages());
                getAddressList();
                break;
            case 2: // 0 现金券 1 商品 2 兑换VIP
                stvExchangeType.setVisibility(View.VISIBLE);
                stvExchangeType.setLeftString("兑换VIP权益");
                String vipBuyTypeStr = getVipBuyTypeStr(data.getRedeemItem().getVipBuyType());
                stvExchangeType.setRightString(vipBuyTypeStr);
                break;
            case 3: // 组合包
                setComposeInfo(data);
                getAddressList();
                break;
            case 4: // 0 现金券 1 商品 2 兑换VIP 4 提货金币
                stvExchangeType.setVisibility(View.VISIBLE);
                stvExchangeType.setLeftString("兑换提货金币");
                stvExchangeType.setRightString(data.getRedeemItem().getDeposit());
                break;
        }
    }

    /**
     * 获取默认收货地址
     */
    private void getAddressList() {
        // Fetches the user's default address; bindToLifecycle ties the subscription to this
        // activity's lifecycle.
        HttpClient.getInstance().getObservable(Api.getApiService().getDefaultAddress())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DefaultAddressEntity>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(DefaultAddressEntity entity) {
                        // A null default address switches the view to the no-address hint instead
                        // of the address block.
                        setAddressData(entity.getDefaultAddress());
                    }
                });
    }

    /**
     * 设置收货信息
     *
     * @param entity
     */
    private void setAddressData(ReceivingAddressEntity entity) {
        if (entity != null) {
            addressId = entity.getAddr_id();
            rlAddressInfo.setVisibility(View.VISIBLE);
            tvNoAddressHint.setVisibility(View.GONE);
            tvName.setText(entity.getName());
            tvTel.setText(entity.getMobile());
            // Parts are joined with no separator, e.g. province P, city C, region R, town T and
            // detail D give "PCRTD"; the town is skipped when its id is null.
            tvAddress.setText(entity.getProvince() + entity.getCity() + entity.getRegion()
                    + (entity.getTown_id() == null ? "" : entity.getTown()) + entity.getAddr());
        } else { // 没有地址
            rlAddressInfo.setVisibility(View.GONE);
            tvNoAddressHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置组合包信息
     */
    private void setComposeInfo(GiftChangeEntity.DataBean data) {
        // Shows both the address area and the sub-package area; the goods list comes from the
        // nested goods item, not directly from the redeem item.
        llChangeBottom.setVisibility(View.VISIBLE);
        llSubPkgLayout.setVisibility(View.VISIBLE);
        setGoodsList(data.getRedeemItem().getGoodsItem().getPackages()); // 商品列表信息
        if (data.getRedeemItem().getVipItem() != null) {
            // 赠送VIP类型
            TextView tvVipType = new TextView(mActivity);
            // Each gift line is a full-width 35 dp row appended to llOtherGift; rows are added,
            // never replaced, so each call adds its own rows.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(mActivity, 35));
            layoutParams.gravity = Gravity.CENTER_VERTICAL; //居中
            tvVipType.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
            tvVipType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipType.setText("·赠送" + getVipBuyTypeStr(data.getRedeemItem().getVipItem().getVipBuyType()));
            llOtherGift.addView(tvVipType, layoutParams);
        }
        if (data.getRedeemItem().getVouchersItem() != null) {
            TextView tvGift = new TextView(mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(mActivity, 35));
            layoutParams.gravity = Gravity.CENTER_VERTICAL; //居中
            tvGift.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
            tvGift.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // The cash amount is shown as given, e.g. 50 yields a line reading 赠送50元现金券.
            tvGift.setText("·赠送" + data.getRedeemItem().getVouchersItem().getVouchers() + "元现金券");
            llOtherGift.addView(tvGift, layoutParams);
        }
    }

    /**
     * Only the first package is displayed and its id becomes pkgId; any further packages in the
     * list are not shown.
     */
    private void setGoodsList(List<GoodsPackageBean> goodsList) {
        if (goodsList != null && !goodsList.isEmpty()) { // 设置商品信息
            llAddressLayout.setVisibility(View.VISIBLE);
            pkgId = goodsList.get(0).getPkgId();
            // A single-good package gets a vertical list whose item tap opens that good's detail;
            // with goods [g], a tap at position 0 sends g's id.
            if (goodsList.get(0).getGoods().size() == 1) { // 礼品包只有一个商品
                tvLookPkgDetail.setVisibility(View.GONE);
                //创建并设置Adapter
                recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
                GoodsPackageAdapter myAdapter = new GoodsPackageAdapter(goodsList.get(0).getGoods());
                recyclerViewGoods.setAdapter(myAdapter);
                myAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                    intent.putExtra("id", goodsList.get(0).getGoods().get(position).getGoods_id());
                    startActivity(intent);
                });
            } else { // 礼品包大于一个商品，横向一行展示
                // Several goods scroll in one horizontal row, and the detail link opens the
                // package list screen with the whole first package.
                tvLookPkgDetail.setVisibility(View.VISIBLE);
                //创建并设置Adapter
                recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                GoodsPackageHorizontalAdapter myAdapter = new GoodsPackageHorizontalAdapter(goodsList.get(0).getGoods());
                recyclerViewGoods.setAdapter(myAdapter);
                tvLookPkgDetail.setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, PkgGoodsListActivity.class);
                    intent.putExtra("list", goodsList.get(0));
                    startActivity(intent);
                });
            }
        } else { // 不需要填写收货信息
            // With no goods there is nothing to ship, so the address block is hidden and pkgId
            // stays unset.
            llAddressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Object newP() {
        // No presenter is used; the network calls are made directly in this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_voucher;
    }

    @OnClick({R.id.iv_left, R.id.ll_goods_layout, R.id.ll_other_gift, R.id.ll_sub_pkg_layout, R.id.rl_address_info,
            R.id.ll_address_layout, R.id.tv_agreement, R.id.tv_exchange})
    public void onViewClicked(View view) {
        Intent intent;
        // Only back, the address block and the exchange button are handled; clicks on the other
        // bound views reach no case and do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_address_layout:
                intent = new Intent(mActivity, ReceivingAddressActivity.class);
                intent.putExtra("type", "stock");
                // The picked address comes back through onActivityResult under this same request
                // code.
                startActivityForResult(intent, Constant.REQUEST_ADDRESS_CODE);
                break;
            case R.id.tv_exchange:
                confirmExChange();
                break;
        }
    }

    /**
     * 确认兑换
     */
    private void confirmExChange() {
        // Shown before the request and dismissed in both onSuccess and onFail, so it does not stay
        // up after either outcome.
        loadingView.show();
        // Empty or null address, package and ticket values are sent as empty strings; the redeem
        // code is sent as stored.
        JSONObject jsonObject = new JSONObject();
        //收货地址
        jsonObject.put("adderId", TextUtils.isEmpty(addressId) ? "" : addressId);
        jsonObject.put("remark", etRemark.getText().toString().trim() == null ? "" : etRemark.getText().toString().trim());
        jsonObject.put("pkgId", TextUtils.isEmpty(pkgId) ? "" : pkgId);
        jsonObject.put("reedeemCode", reedeemCode);
        jsonObject.put("ticket", TextUtils.isEmpty(ticket) ? "" : ticket);
        HttpClient.getInstance().getObservable(Api.getApiService().confirmExChangeGift(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(Void entity) {
                        ToastUtils.show("兑换成功");
                        // On success the activity stack is unwound back to MainActivity, which
                        // closes this screen.
                        AppManager.getAppManager().returnToActivity(MainActivity.class);
                        loadingView.dismiss();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        // The base failure handling runs first, then the indicator is dismissed.
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address picker is applied; a cancelled pick keeps the address
        // already shown, and a null intent is ignored.
        if (requestCode == Constant.REQUEST_ADDRESS_CODE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // A null entity here switches the view to the no-address hint but leaves the
                // previous addressId in place.
                ReceivingAddressEntity entity = (ReceivingAddressEntity) data.getSerializableExtra("entity");
                setAddressData(entity);
            }
        }
    }

    /**
     * 获取VIP类型
     *
     * @param buyType
     * @return
     */
    private String getVipBuyTypeStr(String buyType) {
        // Maps the plan code to a label, e.g. "HALF_YEAR" gives the half-year label, while null or
        // any unknown code gets the same label as "ONE_YEAR".
        String vipBuyType = TextUtils.equals(buyType, "ONE_MONTH") ? "月度VIP" :
                TextUtils.equals(buyType, "HALF_YEAR") ? "半年VIP" :
                        TextUtils.equals(buyType, "ONE_SEASON") ? "季度VIP" :
                                TextUtils.equals(buyType, "ONE_YEAR") ? "年度VIP" :
                                        "年度VIP";
        return vipBuyType;
    }
}
