/*
 * Loads the user's dealer once, in initData, with a request bound to the activity's lifecycle. On
 * success the avatar, name, mobile and QR code go into their views. The mobile number is also kept
 * in a field that the click handler reads. Tapping the number opens the dialer with it. Before the
 * response arrives, or if the server sends no number, the tap does nothing.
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

import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

/**
 * 我的导师: the dealer the user belongs to, with avatar, name, mobile (tap to dial) and WeChat
 * QR code, as returned by getMyDealerInfo.
 */
public class MyTutorActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.iv_user_code)
    ImageView ivUserCode;

    /**
     * Null until the dealer info has loaded.
     */
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tutor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的导师");
        // Composing with bindToLifecycle() ties the subscription to the activity, so onSuccess is
        // not meant to touch its views after the screen has gone.
        HttpClient.getInstance().getObservable(Api.getApiService().getMyDealerInfo())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DealerEntity>(mActivity) {
                    @Override
                    protected void onSuccess(DealerEntity entity) {
                        ImageLoaderUtils.loadImage(mActivity, entity.getFace(), ivUserLogo);
                        tvUserName.setText(entity.getDealer_name());
                        tvUserTel.setText(entity.getMobile());
                        // The raw number is stored separately from the TextView, so the dial
                        // handler uses the server's value and not whatever text the view holds.
                        mobile = entity.getMobile();
                        ImageLoaderUtils.loadImage(mActivity, entity.getWechat_qr(), ivUserCode);
                    }
                });
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_user_tel})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, so the view id decides which action runs.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // A null mobile (not loaded yet) or an empty one fails the isEmpty check, and the tap
            // is ignored.
            case R.id.tv_user_tel:
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                if (!TextUtils.isEmpty(mobile)) {
                    // With a mobile of "12345" the intent's data is the Uri "tel:12345".
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                }
                break;
        }
    }
}
