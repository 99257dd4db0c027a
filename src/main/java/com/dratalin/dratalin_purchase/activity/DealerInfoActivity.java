/*
 * Lets a dealer view and edit their basic info. Fields are filled from the DealerEntity passed in
 * the intent. Contact name and phone are edited on InfoModifyActivity, while the logo and WeChat
 * QR image are picked, cropped, shrunk and uploaded, and the returned URLs are kept in storeImg
 * and wechatImg. chooseimgType records which image a pending pick is for, and resultType records
 * which text field the modify screen will return; each must be set before its screen opens. Save
 * sends both URLs plus the contact name and phone in one update request.
 */
package com.dratalin.dratalin_purchase.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.entity.UploadEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BitmapAndStringUtils;
import com.dratalin.dratalin_purchase.utils.FileUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ImageViewTool;
import com.dratalin.dratalin_purchase.utils.MatisseUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ChooseImgDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 经销商——基本信息
 */

public class DealerInfoActivity extends XBaseActivity {

    /**
     * Request code for an ImagePicker result; onActivityResult treats it the same as REQUEST_CODE.
     */
    private static final int REQUEST_CODE_SELECT = 4097; //选择图片
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.stv_nike_name)
    SuperTextView stvNikeName;
    @BindView(R.id.stv_account_ip)
    SuperTextView stvAccountIp;
    @BindView(R.id.stv_register_mobile)
    SuperTextView stvRegisterMobile;
    @BindView(R.id.stv_dealer_name)
    SuperTextView stvDealerName;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;

    @BindView(R.id.stv_contact)
    SuperTextView stvContact;
    @BindView(R.id.stv_tel)
    SuperTextView stvTel;

    @BindView(R.id.iv_wecat_code)
    ImageView ivWecatCode;
    @BindView(R.id.close_wachat)
    ImageView closeWachat;
    @BindView(R.id.stv_save)
    SuperTextView stvSave;

    @BindView(R.id.stv_logo)
    SuperTextView stvLogo;

    /**
     * Server URL of the dealer logo. It starts from the intent entity, is replaced after each logo
     * upload, and is sent as an empty string when null.
     */
    private String storeImg;
    /**
     * Server URL of the WeChat QR image. It is set to null when the user removes the QR and is
     * sent as an empty string in that case.
     */
    private String wechatImg;
    private ChooseImgDialog chooseImgDialog;

    private static final int REQUEST_CODE = 153;
    private LoadingView loadingView;
    /**
     * The image list taken from the most recent ImagePicker result.
     */
    private ArrayList<ImageItem> images;
    /**
     * 1 when the modify screen edits the contact, 2 when it edits the phone. onActivityResult
     * reads it when REQUEST_UPDATE_CODE returns.
     */
    private int resultType;
    /**
     * 1 for the logo, 2 for the WeChat QR. The upload success callback reads it to decide which
     * URL and image view to update.
     */
    private int chooseimgType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("基本信息");
        setGetIntentData();
        chooseImgDialog = new ChooseImgDialog(mActivity);
        loadingView = new LoadingView(mActivity);
        // initListen registers a listener on chooseImgDialog, so the dialog must be created on the
        // line before.
        initListen();
    }

    private void getMyDealerInfo() {
        HttpClient.getInstance().getObservable(Api.getApiService().getMyDealerInfo()).compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DealerEntity>(mActivity) {
                    @Override
                    protected void onSuccess(DealerEntity data) {

                    }

                    @Override
                    public void onFail(String msg, int code) {

                    }
                });
    }
    //获取店铺信息
    private void setGetIntentData() {
        Intent intent = getIntent();
        // If the intent carries no entity, every field keeps its layout default and both image
        // URLs stay null.
        DealerEntity dealerEntity = (DealerEntity) intent.getSerializableExtra("entity");
        if (dealerEntity != null) {
            storeImg =dealerEntity.getDealer_img();
            wechatImg = dealerEntity.getWechat_qr();
            ImageLoaderUtils.loadImage(mActivity,storeImg,stvLogo.getLeftIconIV());
            stvDealerName.setRightString(dealerEntity.getDealer_name());
            stvAccountIp.setRightString(String.valueOf(dealerEntity.getDealer_id()));
            stvRegisterMobile.setRightString(dealerEntity.getMobile());
            stvContact.setRightString(dealerEntity.getLinkman());
            stvTel.setRightString(dealerEntity.getLinkman_phone());
            // The close button is visible only while a QR is shown. onViewClicked checks that
            // visibility to decide whether tapping the QR image opens the picker.
            if (!TextUtils.isEmpty(wechatImg)){
                ImageLoaderUtils.loadImage(mActivity, dealerEntity.getWechat_qr(), ivWecatCode);
                closeWachat.setVisibility(View.VISIBLE);
            }else {
                ivWecatCode.setImageResource(R.drawable.shop_core_img);
                closeWachat.setVisibility(View.GONE);
            }
        }
    }

    private void initListen() {
        stvLogo.setOnSuperTextViewClickListener(v -> {
            // Sets the shared ImagePicker to a circular crop before the dialog opens.
            // chooseimgType is set only when the dialog is not already showing.
            getRadioPic();
            if (!chooseImgDialog.isShowing()) {
                chooseimgType = 1; //logo
                chooseImgDialog.show();
            }
        });
        chooseImgDialog.setOnItemOnclickListener(pos -> {
            // Only dialog positions 1 and 2 start a pick, and both lead to the same permission
            // check and the same picker with a limit of one image.
            if (pos == 1 || pos == 2) {
                // On SDK levels below 21 neither option does anything.
                if (Build.VERSION.SDK_INT >= 21) {
                    int storage;
                    boolean isCheckReadPermission;
                    if (Build.VERSION.SDK_INT < 23) {
                        storage = PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // Permission is requested when storage is denied, the result that
                        // onRequestPermissionsResult checks; if granted, the picker opens at once.
                        isCheckReadPermission = storage != PermissionChecker.PERMISSION_GRANTED;
                    } else {
                        storage = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        isCheckReadPermission = storage != PackageManager.PERMISSION_GRANTED;
                    }
                    if (isCheckReadPermission) {
                        // Request code 2 is matched in onRequestPermissionsResult, which opens the
                        // picker once storage access is granted.
                        ActivityCompat.requestPermissions(mActivity, Constant.PERMISSIONS_STORAGE, 2);
                    } else {
                        MatisseUtils.setMultipleMatisse(mActivity, 1);
                    }
                }
            }
        });
    }

    /**
     * Sets the singleton ImagePicker to single selection with cropping, a 360 by 360 circular
     * focus frame and a 1000 by 1000 pixel output. getShopStorePic sets the same values with a
     * rectangle instead, and because the picker is shared, whichever ran last decides the crop
     * style.
     */
    private void getRadioPic() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //设置圆形
        imagePicker.setFocusWidth(360);  //设置焦点框宽度
        imagePicker.setFocusHeight(360); //设置焦点框高度
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // There are two result paths. The ImagePicker's own result code returns ImageItems
        // directly, while RESULT_OK covers the modify screen, the Matisse pick and the crop
        // screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == REQUEST_CODE) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                } else if (requestCode == REQUEST_CODE_SELECT) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                }
                // Only a single picked image is uploaded; a list of zero or several images is
                // ignored.
                if (images.size() == 1) {
                    Log.i("fanlcly", "showPic: " + images.get(0).path);
                    sendHeadPic(images.get(0).path);
                }

            } else ToastUtils.show("没有数据");
        } else if (resultCode == Activity.RESULT_OK) {
            // resultType, set when the modify screen was opened, decides which field receives the
            // returned "str" extra.
            if (requestCode == Constant.REQUEST_UPDATE_CODE) {
                if (resultType == 1) {
                    stvContact.setRightString(data.getStringExtra("str"));
                } else if (resultType == 2) {
                    stvTel.setRightString(data.getStringExtra("str"));
                }
            } else if (requestCode == Constant.REQUEST_CODE) {
                if (data == null) {
                    ToastUtils.show("没有数据");
                    return;
                }
                // The first picked path is sent to ClipImageActivity for cropping, and the cropped
                // result comes back under REQUEST_CLIP.
                Uri mUri = Uri.parse(Matisse.obtainPathResult(data).get(0));
                gotoClipActivity(mUri);
            } else if (requestCode == ClipImageActivity.REQUEST_CLIP) {
                final Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // The cropped image's Uri is turned into a file path, because sendHeadPic works
                // from paths.
                String cropImagePath = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                sendHeadPic(cropImagePath);
            }
        }
    }

    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        ClipImageActivity.goToClipActivity(this, uri);
    }

    /**
     * Shrinks the picture, uploads it as the multipart field "file", and on success stores the
     * returned URL for whichever image chooseimgType names. An empty path shows a toast and sends
     * nothing.
     */
    private void sendHeadPic(String pic) {
        if (!TextUtils.isEmpty(pic)) {
            loadingView.show();
            // zoomPicFile writes the scaled bitmap to a file, and that file becomes the upload
            // body.
            File file = zoomPicFile(pic);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            HttpClient.getInstance().getObservable(Api.getApiService().uploadFile(body)).compose(bindToLifecycle())
                    .subscribe(new RxMyCallBack<UploadEntity>(mActivity) {
                        @Override
                        public void onFail(String msg, int code) {
                            // Runs the callback's default failure handling, then hides the spinner
                            // shown before the upload.
                            super.onFail(msg, code);
                            loadingView.dismiss();
                        }

                        @Override
                        protected void onSuccess(UploadEntity data) {
                            if (chooseimgType == 1){
                                // Only the local URL and preview change here; the server record is
                                // updated when the user taps Save.
                                storeImg = data.getImg();
                                ImageLoaderUtils.loadImage(mActivity, data.getImg(), stvLogo.getLeftIconIV());
                                loadingView.dismiss();
                            }else if (chooseimgType == 2){
                                wechatImg = data.getImg();
                                ImageLoaderUtils.loadImage(mActivity, data.getImg(), ivWecatCode);
                                closeWachat.setVisibility(View.VISIBLE);
                                loadingView.dismiss();
                            }
                        }

                    });
        } else {
            ToastUtils.show("您还未选择头像！");
        }
    }

    /**
     * 缩放图片
     * 处理大图
     */
    public File zoomPicFile(String pic) {
        Bitmap bitmap = ImageViewTool.getimage(pic);
        return BitmapAndStringUtils.saveBitmapFile(bitmap, pic);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for REQUEST_PERMISSION_CODE lead to no action here.
        if (requestCode == Constant.REQUEST_PERMISSION_CODE) {

        } else if (requestCode == 2) {
            // An empty grantResults array, which the system reports when the request is
            // interrupted, is treated as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MatisseUtils.setMultipleMatisse(mActivity, 1);
            } else Toast.makeText(this, "你没有开启权限", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_left, R.id.stv_contact, R.id.stv_tel, R.id.iv_wecat_code, R.id.stv_save, R.id.close_wachat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_contact:
                // resultType must be set before the modify screen opens, because onActivityResult
                // reads it when the screen returns.
                resultType = 1;
                Intent in = new Intent(mActivity, InfoModifyActivity.class);
                in.putExtra("title", "修改联系人");
                startActivityForResult(in, Constant.REQUEST_UPDATE_CODE);
                break;
            case R.id.stv_tel:
                resultType = 2;
                Intent it = new Intent(mActivity, InfoModifyActivity.class);
                it.putExtra("title", "修改联系电话");
                startActivityForResult(it, Constant.REQUEST_UPDATE_CODE);
                break;
            case R.id.iv_wecat_code:
                // A new QR can be picked only when none is shown, so the user must first remove
                // the current one with the close button.
                if (closeWachat.getVisibility() == View.GONE) {
                    // Switches the shared picker to a rectangular crop before the dialog opens.
                    getShopStorePic();
                    if (!chooseImgDialog.isShowing()) {
                        chooseimgType = 2; //微信图片
                        chooseImgDialog.show();
                    }
                }
                break;
            case R.id.stv_save:
                // Saving is blocked until both contact and phone are filled in.
                if (checkView()) {
                    updateInfo();
                }
                break;
            case R.id.close_wachat:
                // The QR is removed, so a save without a new one clears it.
                wechatImg = null;
                ivWecatCode.setImageResource(R.drawable.shop_core_img);
                closeWachat.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks the contact first and then the phone, and shows a toast for the first empty one.
     */
    private boolean checkView() {
        if (TextUtils.isEmpty(stvContact.getRightString())) {
            ToastUtils.show("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(stvTel.getRightString())) {
            ToastUtils.show("请输入联系电话");
            return false;
        }
        return true;
    }

    /**
     * Sends the form as it stands now; null URLs become empty strings, so a removed QR is sent as
     * "". The spinner is hidden on both success and failure.
     */
    private void updateInfo() {
        loadingView.show();
        JSONObject params = new JSONObject();
        params.put("dealer_img",storeImg==null?"":storeImg);
        params.put("linkman",stvContact.getRightString());
        params.put("linkman_phone",stvTel.getRightString());
        params.put("wechat_qr",wechatImg==null?"":wechatImg);

        HttpClient.getInstance().getObservable(Api.getApiService().updateInfo(params)).compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        loadingView.dismiss();
                        ToastUtils.show("保存成功");
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public Object newP() {
        // No presenter is used; requests go straight through HttpClient.
        return null;
    }

    /**
     * Same settings as getRadioPic except for a rectangular focus frame, used for the WeChat QR
     * image.
     */
    private void getShopStorePic() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //矩形
        imagePicker.setFocusWidth(360);  //设置焦点框宽度
        imagePicker.setFocusHeight(360); //设置焦点框高度
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }
}
