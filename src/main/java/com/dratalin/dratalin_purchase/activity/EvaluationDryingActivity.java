/*
 * Screen where a user grades one product from an order, writes a comment, attaches up to six
 * photos and submits the evaluation. initData reads the product and the order id from the
 * launching intent, and initListen wires the rating bars, radio group, photo chooser and grid
 * together. Picked paths are kept in localImageList, and showImgList holds them plus one trailing
 * empty entry for the grid. On submit the photos are compressed and uploaded one at a time, and
 * each returned URL goes into imgUrlList. Only after the last upload is the JSON evaluation sent;
 * success posts update events and closes the screen with RESULT_OK.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.EvaluationDryingAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.entity.UploadEntity;
import com.dratalin.dratalin_purchase.event.UpdateEvaluationEvent;
import com.dratalin.dratalin_purchase.event.UpdateOrderEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BitmapUtil;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.MatisseUtils;
import com.dratalin.dratalin_purchase.utils.PictureCompressUtil;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.utils.UriPathUnits;
import com.dratalin.dratalin_purchase.widget.ChooseImgDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EvaluationDryingActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.rb_poor)
    RadioButton rbPoor;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.mrb_service)
    MaterialRatingBar mrbService;
    @BindView(R.id.tv_service_desc)
    TextView tvServiceDesc;
    @BindView(R.id.mrb_speed)
    MaterialRatingBar mrbSpeed;
    @BindView(R.id.tv_speed_desc)
    TextView tvSpeedDesc;

    private ProductListBean productListBean;
    private String orderId;

    /**
     * Stays 0 until a radio button is checked. The submit click rejects values of 0 or below, so a
     * grade must be chosen first.
     */
    private int evaluationLevel;//1差|2中|3好
    private ChooseImgDialog chooseImgDialog;
    private LoadingView loadingView;
    /**
     * Index into localImageList of the next photo to upload. It is reset to 0 on each submit click
     * and advanced only after a successful upload.
     */
    private int count;// 请求上传下标
    private static final int REQUEST_CODE_SELECT = 0x1001;
    private static final int REQUEST_CODE = 0x99;
    private EvaluationDryingAdapter evaluationDryingAdapter;
    private List<String> localImageList;//本地图片list
    /**
     * Rebuilt as localImageList's paths plus one trailing empty string each time photos are
     * picked.
     */
    private List<String> showImgList;// 展示图片list
    /**
     * Filled in upload order and joined into the picnames key by submit; cleared before each new
     * upload run.
     */
    private List<String> imgUrlList;// 网络图片list
    private int store_desccredit;// 商品评价，5好、3中、1差
    private AlertView alertView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_drying;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("评价晒单");
        tvRight.setText("提交");
        chooseImgDialog = new ChooseImgDialog(mActivity);
        loadingView = new LoadingView(mActivity);
        // The launching intent must carry a ProductListBean under "entity", since its image is
        // loaded right away and submit reads its ids.
        productListBean = (ProductListBean) getIntent().getSerializableExtra("entity");

        orderId = getIntent().getStringExtra("orderId");
        ImageLoaderUtils.loadImage(mActivity, productListBean.getGoods_image(), ivGoodsLogo);
        // Three columns, so the six-entry cap fills two rows.
        recyclerViewImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        showImgList = new ArrayList<>();
        localImageList = new ArrayList<>();
        imgUrlList = new ArrayList<>();
        // Seeds the grid with a single empty entry before any photo is picked, the same trailing
        // entry that onActivityResult keeps after the real paths.
        showImgList.add("");
        evaluationDryingAdapter = new EvaluationDryingAdapter(showImgList);
        recyclerViewImg.setAdapter(evaluationDryingAdapter);
        initListen();
    }

    private void initListen() {
        // Maps the star value to a label: 0 or 1 gives 非常差, 2 gives 差, 3 gives 一般, 4 gives 好. Any
        // other value, such as 5 or a fractional 2.5, matches no equality test and gives 非常好.
        mrbService.setOnRatingChangeListener((ratingBar, v) -> {
            String result;
            if (v == 0.0f || v == 1.0f) {
                result = "非常差";
            } else if (v == 2.0f) {
                result = "差";
            } else if (v == 3.0f) {
                result = "一般";
            } else if (v == 4.0f) {
                result = "好";
            } else {
                result = "非常好";
            }
            tvServiceDesc.setText(result);
        });

        // Same mapping as the service bar, written to the speed label instead.
        mrbSpeed.setOnRatingChangeListener((ratingBar, v) -> {
            String result;
            if (v == 0.0f || v == 1.0f) {
                result = "非常差";
            } else if (v == 2.0f) {
                result = "差";
            } else if (v == 3.0f) {
                result = "一般";
            } else if (v == 4.0f) {
                result = "好";
            } else {
                result = "非常好";
            }
            tvSpeedDesc.setText(result);
        });

        // Sets both scores together: good gives 3 and 5, middle gives 2 and 3, and any other
        // checked id gives 1 and 1.
        radioGroup.setOnCheckedChangeListener((group, index) -> {
            if (index == rbGoods.getId()) {
                //好评
                evaluationLevel = 3;
                store_desccredit = 5;
            } else if (index == rbMiddle.getId()) {
                //中评
                evaluationLevel = 2;
                store_desccredit = 3;
            } else {
                //差评
                evaluationLevel = 1;
                store_desccredit = 1;
            }
        });

        // Tapping the add slot opens the chooser dialog only if it is not already showing, so
        // repeated taps do not stack dialogs.
        evaluationDryingAdapter.setOnAddImageListener(() -> {
            if (!chooseImgDialog.isShowing()) {
                chooseImgDialog.show();
            }
        });

        chooseImgDialog.setOnItemOnclickListener(index -> {
            // Only items 1 and 2 act, from SDK 21 on. The storage permission must be granted to
            // continue; the picker takes no photos.
            if ((index == 1 || index == 2) && Build.VERSION.SDK_INT >= 21) {
                boolean isPermission;
                // Picks the check by API level, PermissionChecker below 23 and ActivityCompat from
                // 23 on; either result is compared with PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT < 23) {
                    isPermission = PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                } else {
                    isPermission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                }
                if (!isPermission) {
                    //argument:Activity,String[] 权限,int 申请权限 请求码
                    ActivityCompat.requestPermissions(mActivity,
                            Constant.PERMISSIONS_STORAGE,
                            2);
                } else {
                    // Remaining slots out of six. With 2 photos already picked the picker allows 4
                    // more; with 6 it is not opened at all.
                    int number = 6 - (localImageList == null ? 0 : localImageList.size());
                    if (number > 0) {
                        MatisseUtils.setMultipleMatisse(mActivity, 6 - (localImageList == null ? 0 : localImageList.size()));// 打开多选
                    }
                }
            }
        });

        evaluationDryingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    // Drops the tapped entry from the adapter and the same index from
                    // localImageList, then resets the grid data under the six-entry cap.
                    evaluationDryingAdapter.remove(position);
                    localImageList.remove(position);
                    // 最多展示6张
                    if (showImgList.size() > 6) {
                        evaluationDryingAdapter.setNewData(showImgList.subList(0, 6));
                    } else {
                        evaluationDryingAdapter.setNewData(showImgList);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 知乎api
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constant.REQUEST_CODE) {// 获取相机or相册图片
            if (imageReturnIntent == null) {
                ToastUtils.show("没有数据");
                return;
            }

            // Matisse returns the picked items as path strings.
            List<String> pathList = Matisse.obtainPathResult(imageReturnIntent);
            // A single result containing the given marker is passed through UriPathUnits to get a
            // real file path; any other result is added as it is.
            if (pathList.size() == 1 && pathList.get(0).contains("revoeye")) {
                String str = pathList.get(0);
                String filePath = UriPathUnits.getRealFilePath(mActivity, Uri.parse(str));
                localImageList.add(filePath);
            } else {
                localImageList.addAll(pathList);
            }
            // Rebuilds the shown list from scratch so earlier picks are not duplicated, then
            // appends the trailing empty entry.
            showImgList.clear();
            showImgList.addAll(localImageList);
            showImgList.add("");
            // 最多展示6张
            if (showImgList.size() > 6) {
                evaluationDryingAdapter.setNewData(showImgList.subList(0, 6));
            } else {
                evaluationDryingAdapter.setNewData(showImgList);
            }
        }
    }

    /**
     * 压缩高像素图片
     */
    public File zoomPicFile(String filePath) {
        // The BitmapUtil instance is not kept. The bitmap comes from the static getSmallBitmap,
        // and compressByQuality turns it into the File that uploadFile sends.
        new BitmapUtil(400, 600);
        Bitmap b = BitmapUtil.getSmallBitmap(filePath);
        return PictureCompressUtil.compressByQuality(b, 100, 100);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.rb_goods, R.id.rb_middle, R.id.rb_poor})
    public void onViewClicked(View view) {
        // The three radio ids also reach this method but fall to default; their grade is recorded
        // by the radio group listener.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Checks run in order, grade first and then non-blank text. The first one that
                // fails shows a toast and stops the submit.
                if (evaluationLevel <= 0) {
                    ToastUtils.show("请选择评价");
                    return;
                }
                if (TextUtils.isEmpty(etEvaluation.getText().toString().trim())) {
                    ToastUtils.show("评论内容不能为空");
                    return;
                }
                // With photos, the upload chain starts from the first photo with an empty URL
                // list, so a retry after a failed upload resends every photo. Without photos the
                // evaluation is sent directly.
                if (localImageList != null && !localImageList.isEmpty()) {
                    count = 0;
                    imgUrlList.clear();
                    uploadFile();
                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the photo at index count, and each success calls this method again with count one
     * higher. When count reaches the list size, the spinner is hidden and submit runs. For 3
     * photos it uploads at counts 0, 1 and 2, then count 3 ends the chain.
     */
    private void uploadFile() {
        if (count >= localImageList.size()) {
            loadingView.dismiss();
            submit();
            return;
        }
        loadingView.show();
        // RequestBody 表示用于发送和接收 HTTP 请求和响应主体的抽象类型
        File file = zoomPicFile(localImageList.get(count));
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 可以理解为一个键值对，利用 Headers 和 RequestBody 获取对应的键值
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpClient.getInstance().getObservable(Api.getApiService().uploadFile(body))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<UploadEntity>(mActivity) {
                    @Override
                    protected void onSuccess(UploadEntity uploadEntity) {
                        // Each URL is appended, so the list keeps the pick order. For example,
                        // photos a, b, c give URLs a, b, c.
                        imgUrlList.add(uploadEntity.getImg());
                        count++;
                        uploadFile();
                    }

                    // A failure stops the chain: the spinner is hidden and submit is never
                    // reached.
                    @Override
                    public void onFail(String error, int errorCode) {
                        super.onFail(error, errorCode);
                        loadingView.dismiss();
                    }
                });
    }

    private void submit() {
        String productId = productListBean.getProduct_id();
        JSONObject jsonObject = new JSONObject();
        // The grade and picture keys take the product id as a suffix, so a product id of 42 gives
        // the keys grade_42 and picnames_42.
        jsonObject.put("grade_" + productId, evaluationLevel);
        jsonObject.put("product_id", productId);
        jsonObject.put("commenttype", 1);// 类型固定为1
        jsonObject.put("orderid", orderId);
        jsonObject.put("goods_id", productListBean.getGoods_id());
        jsonObject.put("store_desccredit", store_desccredit);
        jsonObject.put("content", etEvaluation.getText().toString().trim());
        // The file key is always sent empty; photo URLs travel only in the picnames key.
        jsonObject.put("file", "");
        // Both rating bars are sent as their raw float values.
        jsonObject.put("store_servicecredit", mrbService.getRating());
        jsonObject.put("store_deliverycredit", mrbSpeed.getRating());
        if (imgUrlList != null && !imgUrlList.isEmpty()) {
            // Joins the URLs with commas in upload order, so u1 and u2 become "u1,u2". The key is
            // left out when no photo was uploaded.
            jsonObject.put("picnames_" + productId, TextUtils.join(",", imgUrlList));
        }
        HttpClient.getInstance().getObservable(Api.getApiService().submitEvaluation(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        // On success the user must confirm the dialog; only then are the refresh
                        // events posted and the screen closed with RESULT_OK.
                        alertView = new AlertView(EvaluationDryingActivity.this.mActivity);
                        alertView.setMsg("评论成功")
                                .setPositiveButton("确定", view -> {
                                    EventBusHelper.post(new UpdateEvaluationEvent());
                                    EventBusHelper.post(new UpdateOrderEvent());
                                    setResult(RESULT_OK);
                                    finish();
                                }).show();
                    }

                    @Override
                    public void onFail(String error, int errorCode) {
                        super.onFail(error, errorCode);
                    }
                });
    }

    /**
     * 请求动态权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 2, the code used when the chooser listener asks for storage
        // permission.
        if (requestCode != Constant.REQUEST_PERMISSION_CODE && requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same six-slot count as in the chooser listener, so a grant leads straight to the
                // picker.
                int number = 6 - (localImageList == null ? 0 : localImageList.size());
                if (number > 0) {
                    MatisseUtils.setMultipleMatisse(mActivity, 6 - (localImageList == null ? 0 : localImageList.size()));// 打开多选
                }
            } else {
                // A denial only shows a toast, and the picker is not opened.
                Toast.makeText(this, "你没有开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
