/*
 * Edits a station's home-delivery settings. getGroupInfo loads them through the presenter into a
 * switch, a freight field and an area field, and records stationId and homeDelivery. Toggling the
 * switch, either directly or by tapping its row, sets homeDelivery to 1 or 0. Pressing 保存 runs
 * saveInfo, which sends area, freight, homeDelivery and stationId through updateStation, then
 * posts UpdateGroupCenterEvent and shows a toast while staying on the screen. Saving does nothing
 * until a load has returned a non-empty station ID.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.event.UpdateGroupCenterEvent;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.GroupDeliverySettingPresenter;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 *  送货上门设置
 */
public class GroupDeliverySettingActivity extends XBaseActivity<GroupDeliverySettingPresenter> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.stv_delivery_setting)
    SuperTextView stvDeliverySetting;
    @BindView(R.id.et_feight)
    EditText etFeight;
    @BindView(R.id.et_area)
    EditText etArea;
    /**
     * Empty until getGroupInfo succeeds, and the save button is ignored while it stays empty.
     */
    private String stationId;
    /**
     * Starts as the server's value and then follows the switch: 1 when checked, 0 when not.
     */
    private String  homeDelivery;
    private LoadingView loadingView;

    @Override
    public GroupDeliverySettingPresenter newP() {
        return new GroupDeliverySettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_delivery_setting;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        loadingView = new LoadingView(mActivity);
        tvTitle.setText("送货上门");
        tvRight.setText("保存");
        getGroupInfo();
        stvDeliverySetting.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // A tap anywhere on the row flips the switch, so the whole row acts as the toggle.
                superTextView.setSwitchIsChecked(!superTextView.getSwitchIsChecked());
            }
        }).setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                homeDelivery = "1";
            }else {
                homeDelivery = "0";
            }
        });
    }

    private void getGroupInfo() {
        loadingView.show();
        getP().getGroupInfo(new RxMyCallBack<GroupInfoEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupInfoEntity item) {
                loadingView.dismiss();
                stationId = item.getStation_id();
                // Only the exact string 1 turns the switch on; any other value, null included,
                // leaves it off.
                if (TextUtils.equals(item.getHome_delivery(),"1")){
                    stvDeliverySetting.setSwitchIsChecked(true);
                }else {
                    stvDeliverySetting.setSwitchIsChecked(false);
                }
                etFeight.setText(item.getFreight());
                etArea.setText(item.getDelivery_area());
                homeDelivery = item.getHome_delivery();
            }

            @Override
            public void onFail(String msg, int code) {
                super.onFail(msg, code);
                loadingView.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:  finish();
                break;
            case R.id.tv_right:
                // Returns quietly when no station was loaded, for example after a failed
                // getGroupInfo.
                if (TextUtils.isEmpty(stationId))return;
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        // Area is sent trimmed, and blank input goes as an empty string.
        jsonObject.put("delivery_area", TextUtils.isEmpty(etArea.getText().toString().trim())?"":etArea.getText().toString().trim());
        // Blank freight is sent as 0, so input of only spaces gives 0, and 8 padded with spaces
        // gives 8.
        jsonObject.put("freight", TextUtils.isEmpty(etFeight.getText().toString().trim())? "0":etFeight.getText().toString().trim());
        jsonObject.put("home_delivery",homeDelivery);
        jsonObject.put("station_id",stationId);
        getP().updateStation(jsonObject, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void item) {
                loadingView.dismiss();
                // Posted so that UpdateGroupCenterEvent subscribers can reload; this screen itself
                // stays open.
                EventBusHelper.post(new UpdateGroupCenterEvent());
                ToastUtils.show("操作成功");
            }

            @Override
            public void onFail(String msg, int code) {
                super.onFail(msg, code);
                loadingView.dismiss();
            }
        });
    }
}
