/*
 * Form for adding a new delivery address or editing an existing one, which arrives as the
 * serializable extra "bean". The area picker fills cityList. submitData reads cityList by index as
 * province, city, region and an optional town, and the address text shows their names joined
 * together. Saving validates the form and builds a JSON body from the trimmed fields and cityList.
 * It then calls the presenter's add or edit method, depending on whether an address id came in.
 * Success sets RESULT_OK and closes the screen; failure only hides the loading view.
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
import com.drabeto.androidutils.utils.RegexUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.AddressAreaEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.AddToAddressPresenter;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.LocationDialog;

import java.util.ArrayList;
import java.util.List;

public class AddToAddressActivity extends XBaseActivity<AddToAddressPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    private LocationDialog locationDialog;
    private List<AddressAreaEntity> cityList;
    private LoadingView loadingView;
    private ReceivingAddressEntity entity;
    private String addressId;

    @Override
    public void initData(Bundle savedInstanceState) {

        // This list must exist before setIntent, which appends the edited address's areas to it.
        cityList = new ArrayList<>();
        setIntent();

        tvTitle.setText("添加收货地址");
        tvRight.setText("保存");

        loadingView = new LoadingView(mActivity);

        locationDialog = new LocationDialog(mActivity);
        // Each result from the picker replaces cityList completely, so picking again discards
        // areas filled in from an edited address. The names are joined with no separator; for
        // example, areas named A, B and C show as "ABC".
        locationDialog.setOnResultListener(list -> {
            cityList.clear();
            cityList.addAll(list);
            StringBuffer stringBuffer = new StringBuffer();
            for (AddressAreaEntity entity : list) {
                stringBuffer.append(entity.getLocal_name());
            }
            tvAddress.setText(stringBuffer.toString());
        });
    }

    /**
     * 获取编辑时传递的参数
     */
    private void setIntent() {
        // getSerializableExtra returns null when no "bean" extra is present, which is the add
        // case.
        entity = (ReceivingAddressEntity) getIntent().getSerializableExtra("bean");

        if (entity!=null){
            etName.setText(entity.getName());
            etPhone.setText(entity.getMobile());
            etDetailAddress.setText(entity.getAddr());
            // A null town is shown as an empty string; the other parts are joined as they are.
            tvAddress.setText(entity.getProvince()+entity.getCity()+entity.getRegion()+(entity.getTown()==null?"":entity.getTown()));

            // A non-empty addressId later makes submitData call edit instead of add, and adds
            // addr_id to the body.
            addressId = entity.getAddr_id();

            // Rebuilds cityList in the index order that submitData reads: 0 province, 1 city, 2
            // region, 3 town.
            cityList.add(new AddressAreaEntity(entity.getProvince_id(),entity.getProvince()));
            cityList.add(new AddressAreaEntity(entity.getCity_id(),entity.getCity()));
            cityList.add(new AddressAreaEntity(entity.getRegion_id(),entity.getRegion()));

            // The town is added only when its id is non-empty, so an edited address gives cityList
            // three or four entries.
            if (!TextUtils.isEmpty(entity.getTown_id())){
                cityList.add(new AddressAreaEntity(entity.getTown_id(),entity.getTown()));
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_address, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_address:
                locationDialog.show();
                break;
            case R.id.tv_right:
                // Submission happens only after every field passes validation.
                if (checkView()) {
                    submitData();
                }
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // The loading view is shown before the request, and each callback branch dismisses it.
        loadingView.show();

        JSONObject jsonObject = new JSONObject();

        // addr_id is sent only when editing, and the server request differs by that case as well.
        if (!TextUtils.isEmpty(addressId)){
            jsonObject.put("addr_id", addressId);
        }

        jsonObject.put("name", etName.getText().toString().trim());
        jsonObject.put("mobile", etPhone.getText().toString().trim());

        if (cityList != null) {
            // With fewer than three areas, no location keys are sent.
            if (cityList.size() >= 3){
                jsonObject.put("province_id", cityList.get(0).getRegion_id());
                jsonObject.put("province", cityList.get(0).getLocal_name());

                jsonObject.put("city_id", cityList.get(1).getRegion_id());
                jsonObject.put("city", cityList.get(1).getLocal_name());

                jsonObject.put("region_id", cityList.get(2).getRegion_id());
                jsonObject.put("region", cityList.get(2).getLocal_name());
            }

            // A fourth entry is the town. For example, a size of 4 sends town_id and town from
            // index 3, and a size of 3 sends neither.
            if (cityList.size() > 3) {
                jsonObject.put("town_id", cityList.get(3).getRegion_id());
                jsonObject.put("town", cityList.get(3).getLocal_name());
            }
        }

        jsonObject.put("addr", etDetailAddress.getText().toString().trim());

        // An empty addressId means a new address, so add is called; otherwise edit is called.
        if (TextUtils.isEmpty(addressId)){
            getP().addToAddress(jsonObject, new RxMyCallBack<Void>(mActivity) {
                @Override
                protected void onSuccess(Void result) {
                    loadingView.dismiss();
                    // Reports success to the launching screen through the activity result before
                    // closing.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(String message, int errorCode) {
                    // super.onFail keeps the base callback's failure handling; the loading view is
                    // then hidden so the form can be used again.
                    super.onFail(message, errorCode);
                    loadingView.dismiss();
                }
            });
        }else {
            getP().editAddress(jsonObject, new RxMyCallBack<Void>(mActivity) {
                @Override
                protected void onSuccess(Void result) {
                    loadingView.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(String message, int errorCode) {
                    // Same failure handling as the add branch: the form stays open for another
                    // try.
                    super.onFail(message, errorCode);
                    loadingView.dismiss();
                }
            });
        }


    }

    /**
     * Checks the fields in form order and stops at the first failure, so each attempt shows at
     * most one toast.
     */
    private boolean checkView() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.show("请输入姓名");
            return false;
        }
        // The input is trimmed before matching, so surrounding spaces do not reject a valid
        // number.
        if (!RegexUtils.isMobileSimple(etPhone.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        // This checks the displayed address text, not cityList, so an edited address with its
        // filled-in text passes without picking again.
        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            ToastUtils.show("请选择");
            return false;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            ToastUtils.show("请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public AddToAddressPresenter newP() {
        return new AddToAddressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_to_address;
    }
}
