/*
 * Account security screen. It shows the logged-in member's masked mobile number and sends taps to
 * screens for changing the mobile number, the login password or the trade password. The back arrow
 * closes the screen.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;

public class AccountSafetyActivity extends XBaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_account)
    SuperTextView stvAccount;
    @BindView(R.id.stv_login_pwd)
    SuperTextView stvLoginPwd;
    @BindView(R.id.stv_trade_pwd)
    SuperTextView stvTradePwd;
    private MemberEntity memberEntity;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("帐户安全");

        // The user info from the application object and its member must both be present, because a
        // null at either step throws here.
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        // The masked mobile number goes into the account row's bottom-left text.
        stvAccount.setLeftBottomString(memberEntity.getEncryptMobile());
    }

    @OnClick({R.id.iv_left, R.id.stv_account, R.id.stv_login_pwd, R.id.stv_trade_pwd})
    public void onViewClicked(View view) {
        // Each bound id starts its own screen without expecting a result. Ids not listed in
        // @OnClick never reach this switch.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_account:
                startActivity(new Intent(mActivity, ModifyMobileActivity.class));
                break;
            case R.id.stv_login_pwd:
                startActivity(new Intent(mActivity, ModifyPasswordActivity.class));
                break;
            case R.id.stv_trade_pwd:
                startActivity(new Intent(mActivity, ChangeTradePasswordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * This screen uses no presenter, so it returns null.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }
}
