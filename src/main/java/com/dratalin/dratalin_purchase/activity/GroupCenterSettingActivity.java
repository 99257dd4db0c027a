/*
 * Settings screen for the group leader's center. It loads the group info to set the business-open
 * switch. A tap on the switch does not toggle it directly; it asks for confirmation or a closing
 * reason and then calls shutdownBiz. The switch flips only after the server reports success. Other
 * rows open sub-screens, each given the same "entity" extra this screen received.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ShutdownReasonDialog;

import java.io.Serializable;

/**
 * 功能：团长中心设置
 */
public class GroupCenterSettingActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_is_business)
    SuperTextView stvIsBusiness;

    private LoadingView loadingView;
    /**
     * The "entity" extra is forwarded unchanged to every sub-screen; for the pending-order screen
     * it is also cast to GroupInfoEntity.
     */
    private Serializable serializable;
    private ShutdownReasonDialog dialog;
    private String stationName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_center_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        loadingView = new LoadingView(mActivity);
        serializable = intent.getSerializableExtra("entity");
        tvTitle.setText("团长中心设置");
        // Direct toggling is disabled, so the switch always reflects server-confirmed state rather
        // than the user's tap.
        stvIsBusiness.setSwitchClickable(false);
        stvIsBusiness.setOnSuperTextViewClickListener(view -> {
            // Unchecked means currently closed, so the user is asked to reopen, which sends
            // suspend 0 with no reason. Checked means open, so a reason dialog appears, and an
            // empty reason is rejected with a toast.
            if (!stvIsBusiness.getSwitchIsChecked()) {
                new AlertView(mActivity)
                        .setMsg("是否开始营业")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", view1 -> shutdownBiz(0, ""))
                        .show();
            } else {
                // A new dialog is made on each close attempt; the field keeps the latest one so
                // shutdownBiz's success handler can dismiss it.
                dialog = new ShutdownReasonDialog(mActivity);
                dialog.setOnBtnClickListener(string -> {
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.show("请填写停业原因");
                    } else {
                        shutdownBiz(1, string);
                    }
                });
                dialog.show();
            }
        });
        // The switch stays in its layout default until this request succeeds.
        getGroupInfo();
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.stv_address, R.id.stv_budget_detail,
            R.id.stv_delivery_setting, R.id.stv_my_receipt,
            R.id.stv_group_cash_out, R.id.stv_pending_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_address:
                Intent intent = new Intent(mActivity, EditGroupAddressActivity.class);
                intent.putExtra("entity", serializable);
                startActivity(intent);
                break;
            case R.id.stv_budget_detail:
                Intent intent1 = new Intent(mActivity, GroupBudgetActivity.class);
                intent1.putExtra("entity", serializable);
                startActivity(intent1);
                break;
            case R.id.stv_delivery_setting:
                Intent intent2 = new Intent(mActivity, GroupDeliverySettingActivity.class);
                intent2.putExtra("entity", serializable);
                startActivity(intent2);
                break;
            case R.id.stv_my_receipt:
                Intent intent3 = new Intent(mActivity, GroupMyReceiptActivity.class);
                intent3.putExtra("entity", serializable);
                startActivity(intent3);
                break;
            case R.id.stv_group_cash_out:
                Intent intent4 = new Intent(mActivity, GroupCashOutActivity.class);
                intent4.putExtra("entity", serializable);
                startActivity(intent4);
                break;
            case R.id.stv_pending_order:
                Intent intent5 = new Intent(mActivity, GroupPendingOrderActivity.class);
                intent5.putExtra("entity", serializable);
                // This requires the entity extra to be a non-null GroupInfoEntity; otherwise the
                // cast or the getter call throws.
                intent5.putExtra("address", ((GroupInfoEntity) serializable).getStation_name());
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    private void getGroupInfo() {
        // bindToLifecycle ties the subscription to the activity's lifecycle, so the result is
        // dropped once the activity is destroyed.
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupInfo())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<GroupInfoEntity>(mActivity) {
                    @Override
                    protected void onSuccess(GroupInfoEntity entity) {
                        stationName = entity.getStation_name();
                        // Checked (open) unless suspend_biz is exactly "1" (suspended); any other
                        // value, null included, leaves it checked.
                        if (!TextUtils.equals(entity.getSuspend_biz(), "1")) {
                            stvIsBusiness.setSwitchIsChecked(true);
                        } else {
                            stvIsBusiness.setSwitchIsChecked(false);
                        }
                    }

                    @Override
                    public void onFail(String desc, int code) {
                        super.onFail(desc, code);
                    }
                });
    }

    /**
     * suspend is 1 to close and 0 to open. The reason is added only when it is non-empty, so
     * reopening sends just {"suspend":0}.
     */
    private void shutdownBiz(int suspend, String str) {
        // The loading view stays up until either callback dismisses it.
        loadingView.show();
        JSONObject json = new JSONObject();
        json.put("suspend", suspend);
        if (!TextUtils.isEmpty(str)) {
            json.put("reason", str);
        }
        HttpClient.getInstance().getObservable(Api.getApiService().shutdownBiz(json))
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        ToastUtils.show("操作成功");
                        // the reason dialog only exists when suspending
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The response body is Void, so the new state is derived by inverting the
                        // switch. This works because the switch still shows the state from before
                        // the request.
                        if (stvIsBusiness.getSwitchIsChecked()) {
                            stvIsBusiness.setSwitchIsChecked(false);
                        } else {
                            stvIsBusiness.setSwitchIsChecked(true);
                        }
                    }

                    @Override
                    public void onFail(String desc, int code) {
                        // On failure the reason dialog stays open, so the user can retry without
                        // retyping.
                        loadingView.dismiss();
                        super.onFail(desc, code);
                    }
                });
    }
}
