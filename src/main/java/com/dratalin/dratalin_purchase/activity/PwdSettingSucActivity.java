/*
 * Shows the screen confirming that the trade password was set: initData sets the title after the
 * views are bound, and both the back arrow and the complete button simply finish the activity.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;

/**
 * Tells the user the trade password has been set; the complete button closes it.
 */
public class PwdSettingSucActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_setting_suc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置成功");
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Both ids share this handler, and finishing is right for either of them, so the view argument
     * is never checked.
     */
    @OnClick({R.id.iv_left, R.id.tv_complete})
    public void onViewClicked(View view) {
        finish();
    }
}
