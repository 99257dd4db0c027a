/*
 * Shows a full-width bottom sheet where the user picks a quantity of one collection item and buys
 * it at once. A caller passes the item through setData and then calls show, which fills the views
 * and wires the buttons each time it runs. The minus and plus icons edit the count text directly.
 * The confirm button posts the sku, count and assemble id to the buy-now endpoint. On success it
 * opens ConfirmOrderActivity and closes this dialog; on failure it toasts the server message and
 * stays open.
 */
package com.dratalin.dratalin_purchase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.CollectionGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

public class CollectionBuyDialog extends BaseDialog {
    private ImageView iv_goods_logo;
    private TextView tv_goods_desc;
    private TextView tv_goods_price;
    private TextView tvGlod;
    private TextView tvLimitCount;
    private EditText etCount;
    private ImageView ivMinus;
    private ImageView ivPlus;
    private TextView tv_ok;
    private LinearLayout llGlodLayout;

    /**
     * Filled in the constructor so that setContentView can size the dialog to the full screen
     * width.
     */
    private final DisplayMetrics dm = new DisplayMetrics();
    private CollectionGoodsEntity bean;

    /**
     * The metrics must be read before setContentView, because the layout params built there use
     * dm.widthPixels.
     */
    public CollectionBuyDialog(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_collection, null);
        iv_goods_logo = view.findViewById(R.id.iv_goods_logo);
        tv_goods_desc = view.findViewById(R.id.tv_goods_desc);
        tv_goods_price = view.findViewById(R.id.tv_goods_price);
        llGlodLayout = view.findViewById(R.id.ll_glod_layout);
        tvGlod = view.findViewById(R.id.tv_glod);
        tvLimitCount = view.findViewById(R.id.tv_limit_count);
        ivMinus = view.findViewById(R.id.iv_minus);
        etCount = view.findViewById(R.id.et_count);
        ivPlus = view.findViewById(R.id.iv_plus);
        tv_ok = view.findViewById(R.id.tv_ok);
        // The width equals the screen width in pixels and the height wraps the content; the dialog
        // slides in from the bottom and stays anchored there.
        contentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(ANIM_FROM_BOTTOM);
        gravity(Gravity.BOTTOM);
    }

    /**
     * Must be called before show, because setLayout returns early on a null bean; in that case no
     * click listeners are attached and the confirm button does nothing.
     */
    public void setData(CollectionGoodsEntity entity) {
        bean = entity;
    }

    @Override
    public void show() {
        // Runs on every show, so an item set between two shows is picked up and the listeners are
        // attached again.
        setLayout();
        // Any exception thrown while showing is printed and swallowed, so the dialog simply does
        // not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setLayout() {
        if (bean == null) return;
        ImageLoaderUtils.loadImage(mContext, bean.getThumbnail(), iv_goods_logo);
        tv_goods_desc.setText(bean.getGoods_name());
        MemberEntity memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        // Only a member whose type is 2 sees the VIP price; a null member or any other type sees
        // the regular price.
        if (memberEntity != null && memberEntity.getMember_type() == 2) {
            tv_goods_price.setText(Constant.CHINA_SYMBOL + bean.getVip_price());
        } else {
            tv_goods_price.setText(Constant.CHINA_SYMBOL + bean.getPrice());
        }
        tvGlod.setText(Html.fromHtml("返还<font color='#D8113A'>" + bean.getGift_deposit() + "</font>金币"));
        tvLimitCount.setText("限购" + bean.getLimit_buy_num() + "件");
        tv_ok.setOnClickListener(view -> commonBuyNow());
        // Minus lowers the count only while it is above 1, so 1 is the floor: "3" becomes "2" and
        // "1" stays "1". An empty field is left as it is.
        ivMinus.setOnClickListener(view -> {
            String count = etCount.getText().toString().trim();
            if (!TextUtils.isEmpty(count)) {
                if (Integer.parseInt(count) > 1) {
                    etCount.setText(String.valueOf(Integer.parseInt(count) - 1));
                }
            }
        });
        // Plus adds one with no cap in this dialog, so "5" becomes "6"; an empty field becomes
        // "1".
        ivPlus.setOnClickListener(view -> {
            String count = etCount.getText().toString().trim();
            if (!TextUtils.isEmpty(count)) {
                etCount.setText(String.valueOf(Integer.parseInt(count) + 1));
            } else {
                etCount.setText(String.valueOf(1));
            }
        });
    }

    /**
     * Sends the count as the trimmed text string without parsing it, and an empty field is sent as
     * "0". The loading view is shown before the request and dismissed in both callbacks.
     */
    private void commonBuyNow() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("skuid", bean.getSku_id());
        jsonObject.put("num", TextUtils.isEmpty(etCount.getText().toString().trim()) ? "0" : etCount.getText().toString().trim());
        jsonObject.put("assembleId", bean.getAssemble_id());
        final LoadingView loadingView = new LoadingView(mContext);
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().commonBuyNow("product", jsonObject)).subscribe(new RxMyCallBack<Void>(mContext) {
            @Override
            protected void onSuccess(Void aVoid) {
                loadingView.dismiss();
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                // Only fromType=1 is put in the intent; no item or count data travels with it.
                intent.putExtra("fromType", 1);
                mContext.startActivity(intent);
                // Closed after the activity starts, so the sheet does not stay over the order
                // screen.
                CollectionBuyDialog.this.dismiss();
            }

            @Override
            public void onFail(String msg, int code) {
                loadingView.dismiss();
                ToastUtils.show(msg);
            }
        });
    }
}
