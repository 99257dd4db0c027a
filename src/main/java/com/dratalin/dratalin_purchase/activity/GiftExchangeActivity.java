/*
 * Redeems a gift code in two requests that share one image captcha. initData and a tap on iv_code
 * fetch a base64 captcha picture through the presenter, while tv_exchange checks both boxes and
 * then posts the code and the typed captcha. A LoadingView covers the whole exchange call and is
 * dismissed on each outcome. After a failure, or when the code has already been redeemed, a fresh
 * captcha is fetched, so a new picture replaces the one just used.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GiftChangeEntity;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.GiftExchangePresenter;
import com.dratalin.dratalin_purchase.utils.Base64ImageUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * 礼券兑换: looks up a gift code, guarded by an image captcha, and opens GiftVoucherInfoActivity
 * with what the code is worth.
 */
public class GiftExchangeActivity extends XBaseActivity<GiftExchangePresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_exchange_code)
    ClearEditText etExchangeCode;
    @BindView(R.id.et_img_code)
    ClearEditText etImgCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Built in initData and shown only while exchangeCode waits for an answer.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_exchange;
    }

    @Override
    public GiftExchangePresenter newP() {
        return new GiftExchangePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("礼券兑换");
        loadingView = new LoadingView(mActivity);
        // The first captcha is requested on open, so a picture is there before the user can
        // submit.
        getImgCode();
    }

    @OnClick({R.id.iv_left, R.id.iv_code, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_code:
                getImgCode();
                break;
            case R.id.tv_exchange:
                // Both inputs are trimmed before the empty check, so a box holding only spaces
                // counts as empty and no request is sent.
                if (TextUtils.isEmpty(etExchangeCode.getText().toString().trim())) {
                    ToastUtils.show("请输入兑换码");
                    return;
                }
                if (TextUtils.isEmpty(etImgCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                exchangeCode();
                break;
        }
    }

    private void getImgCode() {
        JSONObject jsonObject = new JSONObject();
        // The request asks for base64 data, which matches how onSuc decodes the answer with
        // Base64ImageUtils; vtype is sent exactly as written.
        jsonObject.put("datatype", "base64");
        jsonObject.put("vtype", "member_valid");
        getP().getImgCode(jsonObject, new RxBaseCallBack<BaseModle<String>>(mActivity) {
            @Override
            public void onSuc(BaseModle<String> modle) {
                Bitmap bitmap = Base64ImageUtils.stringToBitmap(modle.getData());
                ivCode.setImageBitmap(bitmap);
            }

            // The old image stays when a new one cannot be had.
            @Override
            public void onFail(String error, int code) {
            }
        });
    }

    /**
     * A code already used is reported and a new picture fetched, since the server has spent the
     * picture code; any other answer opens the voucher screen.
     */
    private void exchangeCode() {
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        // The same trimmed values that passed the checks in onViewClicked are read again here to
        // build the request body.
        jsonObject.put("reedeemCode", etExchangeCode.getText().toString().trim());
        jsonObject.put("validcode", etImgCode.getText().toString().trim());
        getP().exchangeCode(jsonObject, new RxMyCallBack<GiftChangeEntity>(mActivity) {
            @Override
            protected void onSuccess(GiftChangeEntity entity) {
                loadingView.dismiss();
                // A null entity leaves the screen as it is, with the loading view already
                // dismissed.
                if (entity == null) {
                    return;
                }
                if (entity.isRedeemed()) {
                    ToastUtils.show("该兑换码已兑换");
                    getImgCode();
                    return;
                }
                Intent intent = new Intent(mActivity, GiftVoucherInfoActivity.class);
                // The entity travels as an intent extra under "entity"; putExtra accepts it only
                // because GiftChangeEntity is Serializable or Parcelable.
                intent.putExtra("entity", entity);
                startActivity(intent);
            }

            @Override
            public void onFail(String message, int code) {
                // The loading view is dismissed first on both paths, so it never stays up after an
                // answer arrives.
                loadingView.dismiss();
                ToastUtils.show(message);
                // A used captcha is spent, so a fresh one is fetched.
                getImgCode();
            }
        });
    }
}
