/*
 * Shows and edits a member profile: avatar, nickname and sex can be changed, while account, phone,
 * inviter and shop rows are display only. initData fills the rows from the MemberEntity passed in
 * the intent and from the application's stored user info, then asks the server for the dealer.
 * Changing the avatar is a chain: the image dialog checks storage permission, the Matisse picker
 * opens, the first chosen path goes to ClipImageActivity, and the cropped file is shrunk and
 * uploaded, leaving its server URL in headUrl. Saving sends headUrl with the nickname and sex text
 * currently shown, so the rows themselves hold the form state.
 */
package com.dratalin.dratalin_purchase.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.lzy.imagepicker.bean.ImageItem;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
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
import com.dratalin.dratalin_purchase.widget.SaxDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends XBaseActivity {


    /**
     * Request code for the nickname editor; its result carries the new name in the "str" extra.
     */
    private static final int REQUEST_CODE_SELECT = 0x1001;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_head)
    SuperTextView stvhead;
    @BindView(R.id.stv_nike_name)
    SuperTextView stvNikeName;
    @BindView(R.id.stv_acount)
    SuperTextView stvAcount;
    @BindView(R.id.stv_sax)
    SuperTextView stvSax;
    @BindView(R.id.stv_tel)
    SuperTextView stvTel;
    @BindView(R.id.stv_my_inviter)
    SuperTextView stvMyInviter;
    @BindView(R.id.stv_my_shop)
    SuperTextView stvMyShop;

    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * Opened from the avatar row; its item ids decide whether the picker starts.
     */
    private ChooseImgDialog chooseImgDialog;
    private SaxDialog saxDialog;
    private static final int REQUEST_CODE = 153;
    private static final int REQUEST_STORAGE_PERMISSION = 0x0002;
    private List<ImageItem> images;//当前选择的所有图片
    /**
     * Shown while the upload or save request runs and dismissed in both the success and failure
     * callbacks.
     */
    private LoadingView loadingView;

    /**
     * Member passed by the caller under the "entity" extra; when null the editable rows keep their
     * layout defaults.
     */
    private MemberEntity entity;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Avatar URL that saveInfo sends: it starts as the passed member's face and is replaced by
     * each successful upload, so saving without a new avatar resends the old URL, or null if no
     * member was passed.
     */
    private String headUrl;

    @Override
    public void initData(Bundle savedInstanceState) {


        tvTitle.setText("个人信息");

        initGetintent();

        chooseImgDialog = new ChooseImgDialog(mActivity);
        loadingView = new LoadingView(mActivity);
        // Ids 1 and 2 both lead to the same picker; any other id does nothing.
        chooseImgDialog.setOnItemOnclickListener(id -> {
            if (id == 1 || id == 2) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // Both checks ask whether write-storage access is granted; when it is missing,
                    // the picker is opened later from onRequestPermissionsResult instead of here.
                    boolean permissionMissing = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED : ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
                    if (permissionMissing) {
                        // 如果没有写sd卡权限
                        ActivityCompat.requestPermissions(mActivity, Constant.PERMISSIONS_STORAGE, REQUEST_STORAGE_PERMISSION);
                    } else {
                        MatisseUtils.setMultipleMatisse(mActivity, 1);

                    }
                }
            }

        });

        saxDialog = new SaxDialog(mActivity);

        // The choice only changes the displayed text; it reaches the server when saveInfo reads
        // the row back.
        saxDialog.setOnItemOnclickListener(new SaxDialog.OnItemOnclickListener() {
            @Override
            public void onItemClick(int id) {
                switch (id) {
                    case 1:
                        stvSax.setRightString("男");
                        break;
                    case 2:
                        stvSax.setRightString("女");
                        break;
                }

            }
        });


        getTutorInfo();
    }

    /**
     * The shop row becomes visible only when this request succeeds, and it becomes clickable to
     * open MyTutorActivity only when the dealer has a non-empty wechat_qr value.
     */
    private void getTutorInfo() {
        HttpClient.getInstance().getObservable(Api.getApiService().getMyDealerInfo())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<DealerEntity>(mActivity) {
                    @Override
                    protected void onSuccess(DealerEntity dealerEntity) {
                        stvMyShop.setVisibility(View.VISIBLE);
                        // Name and mobile are joined with four spaces, e.g. "Shop A    123".
                        stvMyShop.setRightString(dealerEntity.getDealer_name() + "    " + dealerEntity.getMobile());

                        if (!TextUtils.isEmpty(dealerEntity.getWechat_qr())) {
                            stvMyShop.setRightIcon(R.drawable.arrow_right);
                            stvMyShop.setOnSuperTextViewClickListener(tv -> {
                                Intent intent = new Intent(mActivity, MyTutorActivity.class);
                                startActivity(intent);
                            });
                        }

                    }
                });
    }

    /**
     * Fills the editable rows from the intent's member, then decides the inviter row from the
     * application's stored member, which is a separate object.
     */
    private void initGetintent() {
        entity = (MemberEntity) getIntent().getSerializableExtra("entity");
        if (entity != null) {

            headUrl = entity.getFace();
            ImageLoaderUtils.loadImage(mActivity, entity.getFace(), stvhead.getLeftIconIV());

            stvNikeName.setRightString(entity.getNickname());
            stvAcount.setRightString(entity.getUname());
            // Any sex value other than 1 shows 女; saveInfo maps the text back, so 男 becomes "1"
            // and 女 becomes "0".
            stvSax.setRightString(entity.getSex() == 1 ? "男" : "女");
            stvTel.setRightString(entity.getEncryptMobile());
        }

        // This local hides the entity field, so the inviter check below uses only the stored
        // member.
        MemberEntity entity = XApplication.getxAppication().getUserInfo().getMember();

        // The row shows only for a positive referrer id: empty or "0" hides it, while "12" shows
        // the referrer's nickname and mobile.
        if (entity != null && !TextUtils.isEmpty(entity.getReferrer_id()) && Integer.parseInt(entity.getReferrer_id()) > 0) {
            stvMyInviter.setVisibility(View.VISIBLE);
            stvMyInviter.setRightString(entity.getReferrer_nickname() + "    " + entity.getReferrer_mobile());
        } else {
            stvMyInviter.setVisibility(View.GONE);
        }
    }

    //文件名称，剪切等
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker result: only the first selected path is used, parsed as a Uri and handed to the
        // cropper.
        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_CODE) {
            if (data == null) {
                ToastUtils.show("没有数据");
                return;
            }

            List<String> mSelected = Matisse.obtainPathResult(data);

            Uri uri = Uri.parse(mSelected.get(0));
            gotoClipActivity(uri);
        } else if (resultCode == RESULT_OK && requestCode == ClipImageActivity.REQUEST_CLIP) {
            Uri selectedImage = data.getData();
            if (selectedImage == null) {
                return;
            }
            String realFilePathFromUri = FileUtils.getRealFilePathFromUri(getApplicationContext(), selectedImage);
            sendHeadPic(realFilePathFromUri);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            String nickName = data.getStringExtra("str");
            stvNikeName.setRightString(nickName);
        }

    }


    /**
     * A null uri is ignored; otherwise the cropper starts and its result comes back under
     * ClipImageActivity.REQUEST_CLIP.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        ClipImageActivity.goToClipActivity(this, uri);
    }

    // 上传头像
    private void sendHeadPic(String PicPath) {
        if (TextUtils.isEmpty(PicPath)) {
            ToastUtils.show("您还未选择头像！");
            return;
        }

        loadingView.show();
        File PicFile = zoomPicFile(PicPath);

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), PicFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", PicFile.getName(), body);

        HttpClient
                .getInstance()
                .getObservable(Api.getApiService().uploadFile(part))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<UploadEntity>(mActivity) {
                    @Override
                    protected void onSuccess(UploadEntity entity) {
                        loadingView.dismiss();
                        ImageLoaderUtils.loadImage(mActivity, entity.getImg(), stvhead.getLeftIconIV());

                        headUrl = entity.getImg();

                    }

                    @Override
                    public void onFail(String message, int code) {
                        super.onFail(message, code);
                        loadingView.dismiss();
                    }
                });

    }

    /**
     * Decodes the image at the path through ImageViewTool.getimage and passes the bitmap and the
     * original path to saveBitmapFile; the returned File is what gets uploaded.
     */
    public File zoomPicFile(String urlpath) {// 传进来的是照片的路径
        Bitmap bitmap = ImageViewTool.getimage(urlpath);
        return BitmapAndStringUtils.saveBitmapFile(bitmap, urlpath);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用系统相册申请Sdcard权限成功回调
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MatisseUtils.setMultipleMatisse(mActivity, 1);
            } else {
                Toast.makeText(this, "你没有开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @OnClick({R.id.iv_left, R.id.stv_head, R.id.stv_nike_name, R.id.stv_acount, R.id.stv_sax, R.id.stv_tel, R.id.stv_my_shop, R.id.tv_save})
    public void onViewClicked(View view) {
        // Back finishes; the avatar and sex rows open their dialogs unless already showing;
        // nickname opens InfoModifyActivity for a result; save calls saveInfo. Account, phone and
        // shop ids have no case here, so they do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_head:
                if (!chooseImgDialog.isShowing()) {
                    chooseImgDialog.show();
                }
                break;
            case R.id.stv_nike_name:
                startActivityForResult(new Intent(mActivity, InfoModifyActivity.class), REQUEST_CODE_SELECT);
                break;
            case R.id.stv_sax:
                if (!saxDialog.isShowing()) {
                    saxDialog.show();
                }
                break;
            case R.id.tv_save:
                saveInfo();
                break;
        }
    }

    /***
     * 编辑上传用户信息
     */
    private void saveInfo() {
        // Builds the body from the current UI state: face, nickname and a sex code, where 男 gives
        // "1" and any other text gives "0". On success it sets RESULT_OK for the caller and
        // closes; on failure it only dismisses the loading view and stays open.
        loadingView.show();
        JSONObject obj = new JSONObject();
        obj.put("face", headUrl);
        obj.put("nickname", stvNikeName.getRightString());
        obj.put("sex", TextUtils.equals("男", stvSax.getRightString()) ? "1" : "0");

        HttpClient.getInstance()
                .getObservable(Api.getApiService().saveUserInfo(obj))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        ToastUtils.show("修改成功");
                        loadingView.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String message, int code) {
                        super.onFail(message, code);
                        loadingView.dismiss();
                    }
                });
    }
}
