/*
 * Bottom sheet that shows one product's picture, name, price, vouchers and commission, lets the
 * user set a quantity and sends an immediate-purchase request. The constructor measures the screen
 * and inflates the view. setData stores the product, and show fills every view from it, choosing
 * VIP or regular pricing from the logged-in member's type. Confirming posts the SKU, the quantity
 * and an optional assemble id while a loading view is shown. On success it opens the order
 * confirmation screen and closes; on failure it shows the server message.
 */
package com.dratalin.dratalin_purchase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.VIPActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * Description：自定义弹出框（类似底部弹出）
 */
public class BuyDetailDialog extends BaseDialog {


    /**
     * 布局部分
     */
    private ImageView iv_goods_logo, ivVipLabel;
    private TextView tv_goods_desc, tv_common_label, tv_goods_price, tv_earn_money, tv_voucher, tv_vip_voucher;
    private ImageView ivMinus;
    private EditText etCount;
    private ImageView ivPlus;
    private TextView tv_ok;
    private ImageView ivClose;

    private final DisplayMetrics dm = new DisplayMetrics();

    public BuyDetailDialog(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    /**
     * 依托布局，进行控件初始化
     */
    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_detail, null);

        iv_goods_logo = view.findViewById(R.id.iv_goods_logo);
        tv_goods_desc = view.findViewById(R.id.tv_goods_desc);
        tv_common_label = view.findViewById(R.id.tv_common_label);
        ivVipLabel = view.findViewById(R.id.iv_vip_label);

        tv_goods_price = view.findViewById(R.id.tv_goods_price);
        tv_earn_money = view.findViewById(R.id.tv_earn_money);
        tv_voucher = view.findViewById(R.id.tv_voucher);
        tv_vip_voucher = view.findViewById(R.id.tv_vip_voucher);


        ivMinus = view.findViewById(R.id.iv_minus);
        etCount = view.findViewById(R.id.et_count);
        ivPlus = view.findViewById(R.id.iv_plus);
        tv_ok = view.findViewById(R.id.tv_ok);
        ivClose = view.findViewById(R.id.iv_close);

        // Full screen width, with height wrapping the content.
        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));

        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    private GoodsDetailBean bean;

    public void setData(GoodsDetailBean bean) {
        this.bean = bean;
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
        // With no product set, show still opens the dialog, but with the layout's defaults and no
        // click handlers attached.
        if (bean == null) {
            return;
        }
        ImageLoaderUtils.loadImage(mContext, bean.getSmall(), iv_goods_logo);
        tv_goods_desc.setText(bean.getGoods_name());
        MemberEntity memberEntity = XApplication.getxAppication().getUserInfo().getMember();

        // Member type 2 gets VIP pricing: it shows vip_price, the saving (price minus vip_price)
        // and VIP vouchers. Example: price 100 and vip_price 85 show a saving of 15.
        if (memberEntity != null && memberEntity.getMember_type() == 2) {
            //VIP
            ivVipLabel.setVisibility(View.VISIBLE);
            tv_common_label.setVisibility(View.GONE);
            tv_goods_price.setText(Constant.CHINA_SYMBOL + bean.getVip_price());
            tv_vip_voucher.setText("VIP特权已为您节省" + BigDecimalUtils.subtract(bean.getPrice().doubleValue(), bean.getVip_price().doubleValue()) + "元");
            // Clears the underline and the click handler that an earlier regular-user render of
            // this same dialog may have set.
            tv_vip_voucher.setBackgroundResource(0);
            tv_vip_voucher.setOnClickListener(null);
            tv_voucher.setText(String.format(mContext.getString(R.string.cart_coupon), String.valueOf(bean.getVip_vouchers())));

        } else {
            //普通用户
            tv_common_label.setVisibility(View.VISIBLE);
            ivVipLabel.setVisibility(View.GONE);
            tv_goods_price.setText(Constant.CHINA_SYMBOL + bean.getPrice());
            // Regular users see the VIP saving as an underlined link that opens VIPActivity.
            tv_vip_voucher.setText(String.format(mContext.getString(R.string.cart_vip_coupon), String.valueOf(BigDecimalUtils.subtract(bean.getPrice().doubleValue(), bean.getVip_price().doubleValue()))));
            tv_vip_voucher.setBackgroundResource(R.drawable.bottom_line);//添加下划线
            tv_voucher.setText(String.format(mContext.getString(R.string.cart_coupon), String.valueOf(bean.getVouchers())));

            tv_vip_voucher.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, VIPActivity.class);
                mContext.startActivity(intent);
            });
        }

        //是否登录
        String refreshToken = SharedWrapper.with(mContext, "private_key").getString("refreshToken", "");
        // The commission line needs a stored refresh token, which is used here as the login check,
        // and a member with a positive dealer_id; otherwise it is hidden.
        if (!TextUtils.isEmpty(refreshToken) && memberEntity != null && memberEntity.getDealer_id().intValue() > 0) {
            tv_earn_money.setVisibility(View.VISIBLE);
            tv_earn_money.setText("赚" + Constant.CHINA_SYMBOL + bean.getCommission());
        } else {
            tv_earn_money.setVisibility(View.GONE);
        }

        // All handlers are reassigned on each show, replacing those from the previous render.
        tv_ok.setOnClickListener(v -> {
            commonBuyNow();
        });

        ivMinus.setOnClickListener(v -> {
            String countStr = etCount.getText().toString().trim();
            // Decrements only while the count is above 1, so the minus button never takes it below
            // 1; an empty field is left unchanged.
            if (!TextUtils.isEmpty(countStr) && Integer.parseInt(countStr) > 1) {
                etCount.setText(String.valueOf(Integer.parseInt(countStr) - 1));
            }
        });

        ivPlus.setOnClickListener(v -> {
            String countStr = etCount.getText().toString().trim();
            // An empty field becomes 1; otherwise the count goes up by one, for example 3 becomes
            // 4.
            if (!TextUtils.isEmpty(countStr)) {
                etCount.setText(String.valueOf(Integer.parseInt(countStr) + 1));
            } else {
                etCount.setText(String.valueOf(1));
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void commonBuyNow() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("skuid",bean.getSku_id());
        // The quantity is sent as text, and an empty field is sent as "0".
        jsonObject.put("num",TextUtils.isEmpty(etCount.getText().toString().trim())?"0":etCount.getText().toString().trim());
        // assembleId is added to the request only when the product carries a non-empty one.
        if (!TextUtils.isEmpty(bean.getAssemble_id())) {
            jsonObject.put("assembleId",bean.getAssemble_id());
        }
        // The loading view is dismissed on both the success and the failure path, so it never
        // outlives the request.
        LoadingView loadingView = new LoadingView(mContext);
        loadingView.show();
        // The response carries no body, so success alone triggers the navigation to order
        // confirmation.
        HttpClient.getInstance().getObservable(Api.getApiService().commonBuyNow("product", jsonObject)).
                subscribe(new RxMyCallBack<Void>(mContext) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                        intent.putExtra("fromType", 1);//立即购买=1
                        mContext.startActivity(intent);
                        BuyDetailDialog.this.dismiss();
                    }

                    @Override
                    public void onFail(String s, int i) {
                        loadingView.dismiss();
                        ToastUtils.show(s);
                    }
                });
    }
}
