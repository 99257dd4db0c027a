/*
 * Shows a screen whose title is set to a fixed label in initData and whose only action is closing:
 * tapping iv_left finishes the activity. It has no presenter, since newP returns null.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;

public class GroupBuyActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("专团采购");
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
