/*
 * Shows the settings screen and routes each row tap from onViewClicked to another screen or
 * action. The Serializable entity extra read in initData is passed unchanged to the personal info
 * screen, which is started for a result. When that screen returns RESULT_OK, this screen also
 * finishes. Logging out clears the login state, asks AppManager to return to MainActivity, opens
 * login, posts a home event and blanks both stored tokens.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.utils.AppManager;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.io.Serializable;

public class SettingActivity extends XBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Serializable entity;

    @Override
    public int getLayoutId() {
            return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
            // May be null when the caller sent no entity; it is forwarded as is.
            entity = getIntent().getSerializableExtra("entity");
            tvTitle.setText("设置");
    }


    @OnClick({R.id.iv_left, R.id.stv_authentication, R.id.stv_account_safety, R.id.stv_about, R.id.tv_exit,R.id.stv_user_info
    ,R.id.stv_user_vip,R.id.stv_user_address,R.id.stv_clear_cache})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                    case R.id.iv_left:
                            finish();
                            break;
                    case R.id.stv_authentication:
                            startActivity(new Intent(mActivity,AuthenticationActivity.class));
                            break;
                    case R.id.stv_account_safety:
                            startActivity(new Intent(mActivity,AccountSafetyActivity.class));
                            break;
                    case R.id.stv_about:
                            // The about page opens in a web view screen, with its URL and title
                            // passed as extras.
                            Intent intent = new Intent(mActivity, WebviewActivity.class);
                            intent.putExtra("url", WebUrlConfig.ABOUT_URL);
                            intent.putExtra("title", "关于示例商城");
                            startActivity(intent);
                            break;
                    case R.id.stv_user_info:
                            Intent in = new Intent(mActivity,PersonalInfoActivity.class);
                            in.putExtra("entity",entity);
                            // Started for a result, so onActivityResult can close settings as well
                            // after a successful return.
                            startActivityForResult(in,Constant.REQUEST_CODE);
                            break;
                    case  R.id.stv_user_vip:
                            startActivity(new Intent(mActivity,VIPUpDateRecordActivity.class));                               
                            break;
                    case R.id.stv_user_address:
                            startActivity(new Intent(mActivity,ReceivingAddressActivity.class));
                            break;
                    case R.id.stv_clear_cache:
                            // The no-argument Handler uses the calling thread's looper, here the
                            // main thread, so the toast appears 800 ms after the tap.
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                    ToastUtils.show("清理成功");
                            },800);                            
                            break;
                    case R.id.tv_exit:
                            // Clears the login data first, then asks AppManager to return to
                            // MainActivity before starting the login screen.
                            LoginShared.logout(mActivity);
                            AppManager.getAppManager().returnToActivity(MainActivity.class);
                            LoginActivity.startLoginActivity(mActivity);
                            // Posts BackHomeEvent(0, "commonType") on the event bus for its
                            // subscribers.
                            EventBusHelper.post(new BackHomeEvent(0,"commonType"));
                            // Both tokens in the "private_key" store are overwritten with empty
                            // strings rather than removed.
                            SharedWrapper.with(XApplication.getxAppication(),"private_key").setString("authToken", "");
                            SharedWrapper.with(XApplication.getxAppication(),"private_key").setString("refreshToken", "");

                            break;
            }
    }

    @Override
    public Object newP() {
            return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Any other request code, or any result other than RESULT_OK, leaves settings open.
            if (requestCode==Constant.REQUEST_CODE&&resultCode==RESULT_OK){
                finish();
            }
    }
}
