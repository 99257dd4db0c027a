/*
 * Lets the user write a text post, attach images picked through Matisse and choose a visibility
 * scope, then uploads the images and publishes the post. Picked paths accumulate in
 * localImageList, and showImgList, which the adapter receives, mirrors it plus one trailing
 * empty-string entry. Tapping publish checks the text and the image list, resets count and
 * imgUrlList, and starts uploadFile. uploadFile uploads one image per call and calls itself from
 * each success until count reaches the list size, then publishCircle sends the text with the
 * returned URLs. Storage permission is checked before the picker opens, and a grant under request
 * code 2 also opens it.
 */
package com.dratalin.dratalin_purchase.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.lzy.imagepicker.bean.ImageItem;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CircleImageAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.UploadEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BitmapUtil;
import com.dratalin.dratalin_purchase.utils.MatisseUtils;
import com.dratalin.dratalin_purchase.utils.PictureCompressUtil;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.utils.UriPathUnits;
import com.dratalin.dratalin_purchase.widget.ChooseImgDialog;
import com.dratalin.dratalin_purchase.widget.SetPrivacyDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendCircleMaterialActivity extends XBaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.stv_visible_mode)
    SuperTextView stvVisibleMode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerView;
    @BindView(R.id.stv_resource_info)
    SuperTextView stvResourceInfo;
    private CircleImageAdapter circleImageAdapter;
    /**
     * List handed to the adapter: the entries of localImageList followed by one empty string.
     */
    private List<String> showImgList;
    /**
     * File paths of the chosen images; the source for uploads and for the picker's remaining
     * quota.
     */
    private List<String> localImageList;
    private ChooseImgDialog chooseImgDialog;
    private SetPrivacyDialog setPrivacyDialog;
    /**
     * Set from the privacy dialog's type and sent as visibleScope; stays 0 until the user picks a
     * scope.
     */
    private int visibleScope;
    /**
     * URLs returned by the uploads, in the same order as localImageList; cleared before each
     * publish attempt.
     */
    private List<String> imgUrlList;
    private LoadingView loadingView;
    /**
     * Index of the next image in localImageList to upload; reset to 0 on each publish tap.
     */
    private int count;
    /**
     * Read from the intent together with sourceType and sent with the post.
     */
    private String resourceId;
    private List<String> selectedImgs;
    private int sourceType = 0;// 资源类型
    private List<ImageItem> images;
    private String id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_circle_material;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("发圈素材");

        chooseImgDialog = new ChooseImgDialog(mActivity);
        setPrivacyDialog = new SetPrivacyDialog(mActivity);
        loadingView = new LoadingView(mActivity);
        tvRight.setText("发布");

        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        showImgList = new ArrayList<>();
        localImageList = new ArrayList<>();
        imgUrlList = new ArrayList<>();
        // The empty string is the trailing extra entry; onActivityResult rebuilds the list the
        // same way.
        showImgList.add("");
        circleImageAdapter = new CircleImageAdapter(showImgList);
        recyclerView.setAdapter(circleImageAdapter);


        resourceId = getIntent().getStringExtra("resourceId");
        sourceType = getIntent().getIntExtra("sourceType", 0);
        if (!TextUtils.isEmpty(resourceId)) {
        }

        initListen(circleImageAdapter);


    }

    private void initListen(CircleImageAdapter circleImageAdapter) {
        // Opens the source chooser from the adapter's add callback unless it is already showing.
        circleImageAdapter.setOnAddImageListener(() -> {
            if (!chooseImgDialog.isShowing()) {
                chooseImgDialog.show();
            }

        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 2000; for example, 37 characters gives
                // "37/2000字". This callback only displays the count.
                tvWordCount.setText(s.length() + "/2000" + "字");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        chooseImgDialog.setOnItemOnclickListener(position -> {
            // Only chooser positions 1 and 2 lead to the picker; any other position does nothing
            // here.
            if (position == 1 || position == 2) {
                boolean permission = false;
                if (Build.VERSION.SDK_INT >= 21) {
                    if (android.os.Build.VERSION.SDK_INT < 23) {
                        // The storage permission decides, as in onRequestPermissionsResult.
                        permission = PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED;
                    } else {
                        //sd卡是否申请到权限
                        permission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    }
                    // Without storage permission, asks for it with request code 2 and returns;
                    // onRequestPermissionsResult then opens the picker if access is granted.
                    if (!permission) {
                        ActivityCompat.requestPermissions(mActivity, Constant.PERMISSIONS_STORAGE,
                                2);
                        return;
                    }
                    // The picker's limit is nine minus the images already chosen. With 4 chosen it
                    // allows 5, and with 9 chosen it is not opened.
                    if (9 - (localImageList == null ? 0 : localImageList.size()) > 0) {
                        MatisseUtils.setMultipleMatisse(mActivity, 9 - (localImageList == null ? 0 : localImageList.size()));
                    }
                }
            }
        });
        // Stores the chosen scope type for publishing and shows its description on the visibility
        // row.
        setPrivacyDialog.setOnBtnListener((type, desc) -> {
            visibleScope = type;
            stvVisibleMode.setRightString(desc);
        });

        circleImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes the tapped position from both the adapter and localImageList. This relies on
            // the images taking the same leading positions in both lists.
            if (view.getId() == R.id.iv_close) {
                circleImageAdapter.remove(position);
                localImageList.remove(position);
                // Same nine-entry cap as in onActivityResult.
                if (showImgList.size() > 9) {
                    circleImageAdapter.setNewData(showImgList.subList(0, 9));
                } else {
                    circleImageAdapter.setNewData(showImgList);
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_CODE) {
            if (data == null) {
                ToastUtils.show("没有数据");
                return;
            }
            List<String> selectPath = Matisse.obtainPathResult(data);
            // A single selected path containing "revoeye" is parsed as a Uri and resolved to a
            // real file path. Any other selection is appended as returned.
            if (selectPath.size() == 1 && selectPath.get(0).contains("revoeye")) {
                Uri uri = Uri.parse(selectPath.get(0));
                String realFilePath = UriPathUnits.getRealFilePath(mActivity, uri);
                localImageList.add(realFilePath);
            } else {
                localImageList.addAll(selectPath);
            }
            // Rebuilds the display list from scratch, so it equals localImageList plus one
            // trailing empty entry.
            showImgList.clear();
            showImgList.addAll(localImageList);
            showImgList.add("");

            // Caps the adapter at nine entries. With 9 images the list has 10 entries, and
            // subList(0, 9) keeps the nine images and drops the trailing entry. With 3 images, all
            // 4 entries are shown.
            if (showImgList.size() > 9) {
                circleImageAdapter.setNewData(showImgList.subList(0, 9));
            } else {
                circleImageAdapter.setNewData(showImgList);
            }

        }
    }


    @OnClick({R.id.tv_right, R.id.stv_visible_mode, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The trimmed text must be non-empty and at least one image chosen before any
                // upload starts.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.show("填写内容不能为空");
                    return;
                }
                if (localImageList == null || localImageList.isEmpty()) {
                    ToastUtils.show("上传资源不能为空");
                    return;
                }

                // Resetting here means a retry after a failed upload sends every image again,
                // starting with the first.
                count = 0;
                imgUrlList.clear();
                uploadFile();

                break;
            case R.id.stv_visible_mode:
                if (!setPrivacyDialog.isShowing()) {
                    setPrivacyDialog.show();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }


    // Uploads the selected images one after another, then publishes
    private void uploadFile() {

        // Once every image has a URL, the spinner is hidden and the post is sent. The publish
        // check keeps an empty list from reaching this point.
        if (count >= localImageList.size()) {
            loadingView.dismiss();

            //提交接口
            publishCircle();
        } else {
            loadingView.show();
            // Each image is reduced and recompressed into a new file before upload, then sent as
            // the multipart part named "file".
            File file = zoomPicFile(localImageList.get(count));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            HttpClient.getInstance().getObservable(Api.getApiService().uploadFile(body))
                    .compose(bindToLifecycle())
                    .subscribe(new RxMyCallBack<UploadEntity>(mActivity) {
                        @Override
                        protected void onSuccess(UploadEntity entity) {
                            // Appending keeps the pick order: picking A, B, C yields
                            // [A, B, C].
                            imgUrlList.add(entity.getImg());
                            // Advancing count before the call moves the chain to the next image,
                            // so uploads run one at a time.
                            count++;
                            uploadFile();

                        }

                        @Override
                        public void onFail(String meesage, int code) {
                            // On failure the chain stops. count and imgUrlList keep their partial
                            // state until the next publish tap resets them.
                            super.onFail(meesage, code);
                            loadingView.dismiss();
                        }
                    });


        }
    }

    /**
     * Loads a reduced bitmap from the path with BitmapUtil.getSmallBitmap and returns the file
     * that PictureCompressUtil.compressByQuality produces from it.
     */
    public File zoomPicFile(String sourceImageUrl) {
        BitmapUtil bitmapUtil = new BitmapUtil(400, 600);
        Bitmap bmp = BitmapUtil.getSmallBitmap(sourceImageUrl);
        return PictureCompressUtil.compressByQuality(bmp, 100, 100);
    }

    private void publishCircle() {
        loadingView.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", etContent.getText().toString().trim());
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the URLs with commas and no trailing separator: [a, b, c] becomes "a,b,c".
        for (int i = 0; i < imgUrlList.size(); i++) {
            if (i == imgUrlList.size() - 1) {
                stringBuffer.append(imgUrlList.get(i));
            } else {
                stringBuffer.append(imgUrlList.get(i) + ",");
            }
        }
        jsonObject.put("url", stringBuffer.toString() == null ? "" : stringBuffer.toString());
        jsonObject.put("type", 1);
        // An absent resourceId is sent as an empty string rather than left out.
        jsonObject.put("resourceId", !TextUtils.isEmpty(resourceId) ? resourceId : "");
        jsonObject.put("sourceType", sourceType);
        jsonObject.put("visibleScope", visibleScope);
        HttpClient.getInstance().getObservable(Api.getApiService().publishCircle(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void entity) {
                        loadingView.dismiss();
                        ToastUtils.show("发布成功");

                        // RESULT_OK tells the caller the post was published before this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String meesage, int code) {
                        super.onFail(meesage, code);
                        loadingView.dismiss();

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case Constant.REQUEST_PERMISSION_CODE:

                break;
            // Request code 2 matches the storage request made from the chooser. A grant opens the
            // picker with the same nine-minus-chosen limit; a denial shows a toast.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //选择图片
                    if (9 - (localImageList == null ? 0 : localImageList.size()) > 0) {
                        MatisseUtils.setMultipleMatisse(mActivity, 9 - (localImageList == null ? 0 : localImageList.size()));
                    }
                } else {
                    Toast.makeText(this, "你没有开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
