/*
 * Edits a group's pickup address (提货地址). It loads the current station info through the presenter
 * and fills the form with it. On 保存 it checks that five text fields are non-empty, then sends the
 * edits. Saving needs the loaded entity, because station_id and station_img come from it while the
 * name, contact, phone, WeChat and detail address come from the edit boxes. A LoadingView covers
 * each request and is dismissed on success or failure. A successful save posts
 * UpdateGroupCenterEvent through EventBusHelper and leaves the page open.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.event.UpdateGroupCenterEvent;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.EditGroupAddressPresenter;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * @描述 编辑组团地址页面
 */
public class EditGroupAddressActivity extends XBaseActivity<EditGroupAddressPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_address_code)
    TextView tvAddressNameCode;
    @BindView(R.id.et_address)
    EditText etAddressName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_wx_number)
    EditText etWxNumber;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Holds station data from the last successful load. It is null until that load succeeds, and
     * saving is skipped while it is null.
     */
    private GroupInfoEntity entity;
    /**
     * Created in initData before getGroupInfo, because the request shows it right away.
     */
    private LoadingView loadingView;

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("提货地址");
        tvRight.setText("保存");
        loadingView=new LoadingView(mActivity);
        getGroupInfo();
    }

    private void getGroupInfo() {
        loadingView.show();
        getP().getGroupInfo(new RxMyCallBack<GroupInfoEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupInfoEntity t) {
                // Stored first so a later save can read the station id and image from it.
                entity=t;
                loadingView.dismiss();
                ImageLoaderUtils.loadImage(mActivity,entity.getStation_img(),ivLogo);
                etAddressName.setText(entity.getStation_name());
                tvAddressNameCode.setText("(编号："+entity.getStation_code()+")");
                etName.setText(entity.getLinkman_name());
                etTel.setText(entity.getLinkman_mobile());
                etWxNumber.setText(entity.getLinkman_wechat());
                // Province, city and region are joined with no separator into a read-only label.
                // They are not sent back on save.
                tvCity.setText(entity.getProvince()+entity.getCity()+entity.getRegion());
                etDetailAddress.setText(entity.getStation_addr());
                ImageLoaderUtils.loadImage(mActivity,entity.getStation_img(),ivLogo);
            }

            @Override
            public void onFail(String result, int code) {
                super.onFail(result, code);
                loadingView.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                if (checkView()) {
                    // If the load failed or has not returned yet, tapping save passes validation
                    // but then does nothing and shows no message.
                    if (entity != null) {
                        editRroupAddress();
                    }
                }

                break;
        }
    }

    private boolean checkView() {
        // The checks run in form order and stop at the first empty field, so at most one toast
        // appears. Input made only of spaces counts as empty after trim. The city label is not
        // checked.
        if (TextUtils.isEmpty(etAddressName.getText().toString().trim())){
            ToastUtils.show("请填写提货地址名称");return false;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtils.show("请填写联系人");return false;
        }
        if (TextUtils.isEmpty(etTel.getText().toString().trim())){
            ToastUtils.show("请填写联系电话");return false;
        }
        if (TextUtils.isEmpty(etWxNumber.getText().toString().trim())){
            ToastUtils.show("请填写微信号");return false;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())){
            ToastUtils.show("请填写详细地址");return false;
        }
        return true;
    }

    private void editRroupAddress() {
        loadingView.show();
        // Values are trimmed again here, matching what checkView tested, so the server gets the
        // same strings that passed validation.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("linkman_mobile",etTel.getText().toString().trim());
        jsonObject.put("linkman_name",etName.getText().toString().trim());
        jsonObject.put("linkman_wechat",etWxNumber.getText().toString().trim());
        jsonObject.put("station_addr",etDetailAddress.getText().toString().trim());
        jsonObject.put("station_id",entity.getStation_id());
        jsonObject.put("station_img",entity.getStation_img());
        jsonObject.put("station_name",etAddressName.getText().toString().trim());
        // A raw callback is used, so the response body is ignored and only success or failure
        // matters.
        getP().editRroupAddress(jsonObject,new RxMyCallBack(mActivity) {
            @Override
            protected void onSuccess(Object t) {
                loadingView.dismiss();
                // The form is neither reloaded nor closed after saving. Only the event and the
                // 操作成功 toast follow.
                EventBusHelper.post(new UpdateGroupCenterEvent());
                ToastUtils.show("操作成功");
            }

            @Override
            public void onFail(String result, int code) {
                // The loader is dismissed on failure too, so it cannot stay on screen after an
                // error.
                loadingView.dismiss();
                super.onFail(result, code);
            }
        });
    }

    @Override
    public EditGroupAddressPresenter newP() {
        return new EditGroupAddressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group_address;
    }
}
