/*
 * Lets the user create or edit a real-name verification made of a name, an ID card number, a
 * self-ownership checkbox and photos of the card's front and back. Tapping a photo records which
 * side is wanted and opens a camera-or-album dialog. The picked image returns through
 * onActivityResult to showPic, which checks storage permission and passes the path to sendHeadPic
 * to be compressed and uploaded. The returned URL fills front or back. Saving first runs
 * checkView, then posts a JSON body to the edit endpoint when the passed-in entity supplied an
 * authId, or to the create endpoint otherwise, and finishes with RESULT_OK on success.
 */
package com.dratalin.dratalin_purchase.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.RegexUtils;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.AuthenticationEntity;
import com.dratalin.dratalin_purchase.entity.UploadEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BitmapAndStringUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ImageViewTool;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ChooseImgDialog;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 添加实名认证
 *
 */
public class AddToAuthenticationActivity extends XBaseActivity {
    /**
     * Request code for album picks, while REQUEST_CODE_SELECT marks camera picks. onActivityResult
     * handles both the same way, so the two values only need to differ.
     */
    private static final int REQUEST_CODE=0x99;
    /**
     * The record passed under the "entity" extra when editing. Null means a new verification.
     */
    private AuthenticationEntity authenticationEntity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.iv_phone_front)
    ImageView ivPhotoFront;
    @BindView(R.id.iv_phone_back)
    ImageView ivPhotoBack;
    @BindView(R.id.cbx_is_self)
    CheckBox cbxIsSelf;
    @BindView(R.id.stv_why_auth)
    SuperTextView stvWhyAuth;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private ChooseImgDialog chooseImgDialog;
    private LoadingView loadingView;
    private static final int REQUEST_CODE_SELECT = 0x1001;
    /**
     * Holds the last picker result so onRequestPermissionsResult can upload images.get(0) after
     * the storage prompt.
     */
    private List<ImageItem> images;
    /**
     * Set to "front" or "back" by the photo tap before the chooser opens. On upload success only
     * "back" fills the back slot; any other value, null included, fills front.
     */
    private String photoType;
    /**
     * front and back hold the image URLs returned by the upload, or stored on the edited record.
     * Empty means not uploaded yet, so checkView rejects the save and saveInfo leaves the key out.
     */
    private String back="";
    private String front="";
    private String authId;//实名认证编号

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("添加实名认证");
        loadingView = new LoadingView(mActivity);
        chooseImgDialog = new ChooseImgDialog(mActivity);
        // A missing extra leaves the form blank and authId null, which later routes the save to
        // the create endpoint.
        authenticationEntity= (AuthenticationEntity) getIntent().getSerializableExtra("entity");
        if(authenticationEntity!=null){
            setEntentData();
        }
        stvWhyAuth.setOnSuperTextViewClickListener(view -> {
            new AlertView(mActivity).setMsg(getResources().getString(R.string.authentication_rule))
                    .setPositiveButton("我知道了",null)
                    .show();
        });
        chooseImgDialog.setOnItemOnclickListener(new ChooseImgDialog.OnItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 1 opens the camera directly through the picker's take flag and position
                // 2 opens the album grid. Any other position does nothing.
                switch (position) {
                    case 1://拍照
                        getRadioPic();
                        Intent intent = new Intent(mActivity, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);//是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 2://从相册中选择
                        getRadioPic();
                        Intent intent1 = new Intent(mActivity, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE);
                        break;
                }
            }
        });
    }

    /**
     * Fills the form from the passed entity. The authId copied here is what switches saveInfo to
     * the edit endpoint. Each stored photo is loaded into its view only when its URL is non-empty.
     */
    private void  setEntentData(){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("realName",etRealName.getText().toString().trim());
        jsonObject.put("identityNum",etCard.getText().toString().trim());
        jsonObject.put("self",cbxIsSelf.isChecked()?"1":"0");
        if(!TextUtils.isEmpty(front)){
            jsonObject.put("front",front);
        }
        if(!TextUtils.isEmpty(back)){
            jsonObject.put("back",back);
        }
        authId=authenticationEntity.getAuth_id();
        // The stored photos and the self flag are kept unless changed, so an edit saves as it stands.
        front=authenticationEntity.getId_card_front();
        back=authenticationEntity.getId_card_back();
        cbxIsSelf.setChecked(TextUtils.equals(authenticationEntity.getSelf(),"1"));
        etRealName.setText(authenticationEntity.getReal_name());
        etCard.setText(authenticationEntity.getIdentity_num());
        if(!TextUtils.isEmpty(authenticationEntity.getId_card_front())){
            ImageLoaderUtils.loadImage(mActivity,authenticationEntity.getId_card_front(),ivPhotoFront);
        }
        if(!TextUtils.isEmpty(authenticationEntity.getId_card_back())){
            ImageLoaderUtils.loadImage(mActivity,authenticationEntity.getId_card_back(),ivPhotoBack);
        }
    }

    /**
     * Puts the shared ImagePicker instance into single-select mode before each launch, because
     * showPic uploads only when exactly one image comes back.
     */
    private void getRadioPic() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled. Any other result code is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null) {
                ToastUtils.show("没有数据");
                return;
            }
            if (requestCode == REQUEST_CODE) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                showPic(images);
            } else if (requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                showPic(images);
            }
        }
    }

    private void showPic(List<ImageItem> images) {
        // An empty list or several images leave both photos unchanged.
        if (images.size() == 1) {
            Log.i("AuthPhoto", "showPic: " + images.get(0).path);
            // The runtime check runs only on API levels above 21, and 21 or below uploads at once.
            // When permission is missing, the request is made and the upload continues in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT > 21) {
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //兼容android6.0以上的权限动态申请
                    ActivityCompat.requestPermissions(mActivity, Constant.PERMISSIONS_STORAGE, Constant.REQUEST_PERMISSION_CODE);
                } else {
                    sendHeadPic(images.get(0).path);
                }
            } else {
                sendHeadPic(images.get(0).path);
            }
        }
    }

    /**
     * 请求上传图片
     */
    private void sendHeadPic(String imgUrl) {
        // An empty path returns before the loading view is shown, so nothing needs dismissing.
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils.show("您还未选择头像！");
            return;
        }
        loadingView.show();
        RequestBody requestBody;
        // The image is compressed through zoomPicFile first. The resulting file is sent as
        // multipart field "file" under its own name.
        File file = zoomPicFile(imgUrl);
        requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpClient.getInstance()
                .getObservable(Api.getApiService().uploadFile(photo))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<UploadEntity>(mActivity) {
                    @Override
                    protected void onSuccess(UploadEntity uploadInfo) {
                        // The side recorded in photoType when the dialog opened decides which view
                        // shows the image and which field keeps the URL that checkView and
                        // saveInfo read.
                        if(TextUtils.equals(photoType,"back")){
                            ImageLoaderUtils.loadImage(mActivity, uploadInfo.getImg(),ivPhotoBack);
                            back=uploadInfo.getImg();
                        }else{
                            ImageLoaderUtils.loadImage(mActivity, uploadInfo.getImg(),ivPhotoFront);
                            front=uploadInfo.getImg();
                        }
                        loadingView.dismiss();

                    }
                    @Override
                    public void onFail(String msg, int code) {
                        // Lets the shared callback handle the failure first, then hides the
                        // loading view.
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });
    }


    /**
     * Turns the file at filePath into a bitmap with ImageViewTool.getimage. It then writes the
     * bitmap out through BitmapAndStringUtils.saveBitmapFile and returns that file for upload.
     */
    public File zoomPicFile(String filePath) {
        Bitmap bm = ImageViewTool.getimage(filePath);
        //将bitmap转换为并保存到sd卡上
        return BitmapAndStringUtils.saveBitmapFile(bm, filePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.REQUEST_PERMISSION_CODE) {
            // Starting from length > 0 makes an empty result array count as denied. Each result is
            // then ANDed in, so [GRANTED, DENIED] gives true & true & false = false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                // Resumes the upload that showPic deferred, using the images kept from
                // onActivityResult.
                sendHeadPic(images.get(0).path);
            } else {
                ToastUtils.show("未获得存储权限，无法上传图片");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_to_authentication;
    }


    @Override
    public Object newP() {
        return null;
    }


    /**
     * One handler covers back, both photos and save. The photo taps set photoType before the
     * dialog opens, so the later upload knows its slot.
     */
    @OnClick({R.id.iv_left, R.id.iv_phone_front, R.id.iv_phone_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_phone_front:
                photoType="front";
                // Checking isShowing stops a second tap from showing the dialog again while it is
                // already open.
                if(!chooseImgDialog.isShowing()){
                    chooseImgDialog.show();
                }
                break;
            case R.id.iv_phone_back:
                photoType="back";
                if(!chooseImgDialog.isShowing()){
                    chooseImgDialog.show();
                }
                break;
            case R.id.tv_save:
                if(!checkView()){
                    return;
                }
                //保存
                saveInfo();
                break;
        }
    }

    /**
     * Builds the request body. The optional photo keys are added only when non-empty, although
     * checkView has already required both.
     */
    private void saveInfo() {
        loadingView.show();
        JSONObject jsonObject=new JSONObject();
        if(!TextUtils.isEmpty(authId)){
            jsonObject.put("authId",authId);
        }
        jsonObject.put("realName",etRealName.getText().toString().trim());
        jsonObject.put("identityNum",etCard.getText().toString().trim());
        jsonObject.put("self",cbxIsSelf.isChecked()?"1":"0");
        if(!TextUtils.isEmpty(front)){
            jsonObject.put("front",front);
        }
        if(!TextUtils.isEmpty(back)){
            jsonObject.put("back",back);
        }
        Observable observable=null;
        // A non-empty authId picks the edit endpoint and otherwise the create endpoint is used.
        // Both share the callback below.
        if(!TextUtils.isEmpty(authId)){
            observable=HttpClient.getInstance().getObservable(Api.getApiService().edituthenticationInfo(jsonObject));
        }else{
            observable=HttpClient.getInstance().getObservable(Api.getApiService().saveAuthenticationInfo(jsonObject));
        }

        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void dataBean) {
                        // RESULT_OK tells the calling screen the record was saved before this
                        // activity closes.
                        setResult(RESULT_OK);
                        loadingView.dismiss();
                        ToastUtils.show("保存成功");
                        finish();
                    }
                    @Override
                    public void onFail(String msg, int code) {
                        // Hides the loading view and shows the server's message, so the form stays
                        // open for another try.
                        loadingView.dismiss();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Checks run in order: a non-empty name, a 15- or 18-character ID format through RegexUtils,
     * then the back photo, then the front photo. The first failure shows its prompt and stops. For
     * example, a filled name, a valid 18-character number and only a front photo stops at the
     * back-photo prompt.
     */
    private boolean checkView() {
        if(TextUtils.isEmpty(etRealName.getText().toString().trim())){
            ToastUtils.show("请填写真实姓名");
            return false;
        }
        if (!RegexUtils.isIDCard15(etCard.getText().toString().trim()) &&
                !RegexUtils.isIDCard18(etCard.getText().toString().trim())) {
            ToastUtils.show("请输入正确的身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(back)) {
            ToastUtils.show("请上传身份证反面");
            return false;
        }
        if (TextUtils.isEmpty(front)) {
            ToastUtils.show("请上传身份证正面");
            return false;
        }
        return true;
    }
}
