/*
 * Shows the store manager's avatar, name and phone number, loaded once from getTutorInfo, and lets
 * the user dial that number, open a QR code dialog, or open MicroneExcellentByDetailActivity. The
 * success callback fills the views and also sets mobile and shipperCodeDialog, the two fields the
 * click handler reads. Until a response arrives, the dial and code taps do nothing.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.MyDistributorEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.ShipperCodeDialog;

public class MyStoreManagerActivity extends XBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_logo)
    CircleImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.iv_tel_lebel)
    ImageView ivTelLebel;
    @BindView(R.id.iv_user_code)
    ImageView ivUserCode;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    /**
     * Set only by a successful getTutorInfo response; it stays null until then, and a null or
     * empty value makes the dial tap do nothing.
     */
    private String mobile;
    /**
     * Created only when the response carries a non-empty wechat_qr; otherwise it stays null.
     */
    private ShipperCodeDialog shipperCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的店长");
        getTutorInfo();
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.iv_tel_lebel, R.id.iv_user_code, R.id.tv_shipper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_tel_lebel:
                if (TextUtils.isEmpty(mobile)) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the number already filled in and does not
                // place the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.iv_user_code:
                // The null check covers both cases, no response yet and no QR in the response. The
                // isShowing check keeps an open dialog from being shown again.
                if (shipperCodeDialog != null && !shipperCodeDialog.isShowing()) {
                    shipperCodeDialog.show();
                }
                break;
            case R.id.tv_shipper:
                startActivity(new Intent(mActivity, MicroneExcellentByDetailActivity.class));
                break;
        }
    }

    private void getTutorInfo() {
        // Called once, from initData, and bound to the activity lifecycle. Only onSuccess is
        // overridden, so any failure handling is left to RxMyCallBack.
        HttpClient.getInstance().getObservable(Api.getApiService().getTutorInfo())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<MyDistributorEntity>(mActivity) {
                    @Override
                    protected void onSuccess(MyDistributorEntity entity) {
                        ImageLoaderUtils.loadImage(mActivity, entity.getStore_img(), ivUserLogo);
                        tvUserName.setText(entity.getStore_name());
                        tvUserTel.setText(entity.getStore_mobile());
                        mobile = entity.getStore_mobile();
                        if (!TextUtils.isEmpty(entity.getWechat_qr())) {
                            shipperCodeDialog = new ShipperCodeDialog(mActivity);
                            shipperCodeDialog.setImagePath(entity.getWechat_qr());
                        }
                    }
                });
    }
}
