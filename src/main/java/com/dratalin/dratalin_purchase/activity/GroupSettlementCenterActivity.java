/*
 * Shows the settlement center: the amount passed in the launching intent under "price", links to
 * the cash-out and budget screens, and a withdraw action. Withdraw first asks the server for bind
 * info and branches on whether a real name is present. With a real name it opens
 * ApplyCashOutActivity and closes this screen; without one it shows a dialog that leads to
 * real-name authentication.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BindInfoEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

import io.reactivex.Observable;

import retrofit2.Response;

public class GroupSettlementCenterActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Amount read from the intent in initData; it defaults to 0 when the caller supplies no
     * "price" extra.
     */
    private Double price;
    private MemberEntity memberEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_settlement_center;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("结算中心");
        price = getIntent().getDoubleExtra("price", 0);
        // Concatenating a Double uses its toString, so 10 shows as Constant.CHINA_SYMBOL followed
        // by "10.0", and 12.5 as "12.5".
        tvPrice.setText(Constant.CHINA_SYMBOL + price);

        // Requires the application object to already hold user info; if getUserInfo() returns
        // null, this line throws a NullPointerException.
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
    }


    /**
     * One handler serves all four bound click targets; ids not listed in the switch do nothing.
     */
    @OnClick({R.id.iv_left, R.id.stv_cash_out, R.id.stv_budget, R.id.tv_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_cash_out:
                startActivity(new Intent(mActivity, GroupCashOutActivity.class));
                break;
            case R.id.stv_budget:
                startActivity(new Intent(mActivity, GroupBudgetActivity.class));
                break;
            case R.id.tv_cash:
                // Withdraw goes through the bind-info check rather than opening a cash-out screen
                // directly.
                getBindInfo();
                break;
        }
    }

    /**
     * 获取绑定信息，已实名则进入提现页面，否则提示实名认证
     */
    private void getBindInfo() {

        Observable<Response<BaseModle<BindInfoEntity>>> observable = Api.getApiService()
                .getBindInfo();

        // HttpClient wraps the raw Retrofit call, and the result is composed with bindToLifecycle
        // so the subscription is tied to this activity's lifecycle.
        Observable<Response<BaseModle<BindInfoEntity>>> scheduled =
                HttpClient.getInstance().getObservable(observable);

        Observable<Response<BaseModle<BindInfoEntity>>> bound =
                HttpClient.getInstance().getObservable(scheduled.compose(bindToLifecycle()));

            bound.subscribe(new RxMyCallBack<BindInfoEntity>(mActivity) {
                @Override
                protected void onSuccess(BindInfoEntity bindInfoEntity) {
                    // TextUtils.isEmpty treats both null and "" as missing, so either value leads
                    // to the authentication prompt.
                    if (!TextUtils.isEmpty(bindInfoEntity.getReal_name())) {
                        Intent intent = new Intent(mActivity, ApplyCashOutActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        // Finishing here means that going back from the cash-out screen skips this
                        // settlement screen.
                        finish();
                    } else {
                        // The positive button opens AddToAuthenticationActivity without finishing
                        // this screen, so returning from authentication lands back here and
                        // withdraw must be tapped again.
                        new AlertView(mActivity)
                                .setMsg("您还未完成本人实名认证，请先完成实名认证")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("进行实名认证", v -> {
                                    Intent intent = new Intent(mActivity, AddToAuthenticationActivity.class);
                                    startActivity(intent);
                                })
                                .show();
                    }

                }

                @Override
                public void onFail(String msg, int statusCode) {
                }
            });



    }
}
