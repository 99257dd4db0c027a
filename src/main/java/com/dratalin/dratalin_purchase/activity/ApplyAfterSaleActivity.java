/*
 * Builds the after-sale request screen for one order. initData reads the order id and return type
 * from the intent and fetches the order detail. That response fills the goods lists, computes the
 * refund amounts and creates the image grid. Picked images are compressed and uploaded one at a
 * time, and each returned URL goes into imgUrlList ahead of a trailing empty placeholder.
 * Submitting reads the amounts back from the on-screen texts, builds a JSON body, posts it to the
 * goods or money endpoint by return type, then posts order update events and closes; it does
 * nothing until the detail request has succeeded.
 */
package com.dratalin.dratalin_purchase.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.ApplyAfterChangeGoodsAdapter;
import com.dratalin.dratalin_purchase.adapter.ApplyAfterDetailGoodsAdapter;
import com.dratalin.dratalin_purchase.adapter.ApplyAfterDetailGoodsHorizontalAdapter;
import com.dratalin.dratalin_purchase.adapter.ApplyAfterImageAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.OrderDetailEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.entity.UploadEntity;
import com.dratalin.dratalin_purchase.event.UpdateOrderDetailEvent;
import com.dratalin.dratalin_purchase.event.UpdateOrderEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.BitmapUtil;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.MatisseUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ChooseImgDialog;
import com.dratalin.dratalin_purchase.widget.ReturnreasonDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请售后
 */
public class ApplyAfterSaleActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.stv_return_reason)
    SuperTextView stvReturnReason;
    @BindView(R.id.recycler_view_change_goods)
    RecyclerView recyclerViewChangeGoods;
    @BindView(R.id.ll_change_goods)
    LinearLayout llChangeGoods;
    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    @BindView(R.id.tv_return_cash)
    TextView tvReturnCash;
    @BindView(R.id.tv_return_glod)
    TextView tvReturnGlod;
    @BindView(R.id.tv_more_return_price)
    TextView tvMoreReturnPrice;
    @BindView(R.id.et_problem_desc)
    EditText etProblemDesc;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.stv_return_way)
    SuperTextView stvReturnWay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Paths returned by the picker for the current batch; uploadFile walks them using count as the
     * index.
     */
    private List<String> selectedImgs;
    /**
     * Uploaded image URLs, newest first, ending with an empty string used as the add-button slot;
     * created by setImgRecyclerView, so it is null until the order detail loads.
     */
    private List<String> imgUrlList;
    /**
     * Index in selectedImgs of the next file to upload; setting it to the list size stops the
     * batch.
     */
    private int count;
    private LoadingView loadingView;
    private ApplyAfterImageAdapter imageAdapter;
    /**
     * Order detail from the successful fetch; null before that, which makes applyAfterSale return
     * early.
     */
    private OrderDetailEntity entity;
    private ChooseImgDialog chooseImgDialog;
    private ReturnreasonDialog returnreasonDialog;
    private String id;
    /**
     * Read from the intent with default 0. The value 1 hides the exchange section, and 2 sends a
     * goods list to the exchange endpoint. Any other value shows the exchange section but submits
     * as a money refund.
     */
    private int returnType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("申请售后");
        loadingView = new LoadingView(mActivity);
        id = getIntent().getStringExtra("id");
        chooseImgDialog = new ChooseImgDialog(mActivity);
        returnType = getIntent().getIntExtra("returnType", 0);
        returnreasonDialog = new ReturnreasonDialog(mActivity);
        buyerOrderDetail();
        // Only choices 1 and 2 open the picker, and only on API 21 or later. Without storage
        // permission it first asks with request code 2, and onRequestPermissionsResult opens the
        // picker once that is granted.
        chooseImgDialog.setOnItemOnclickListener(position -> {
            if ((position == 1 || position == 2)) {
                if (Build.VERSION.SDK_INT >= 21) {
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, Constant.PERMISSIONS_STORAGE, 2);
                    } else {
                        // The list also holds the placeholder, so 4 minus its size caps the total
                        // at three images: with one uploaded image the size is 2, so up to 2 more
                        // may be picked.
                        if ((4 - (imgUrlList == null ? 0 : imgUrlList.size())) > 0)
                            MatisseUtils.setMultipleMatisse(mActivity, 4 - (imgUrlList == null ? 0 : imgUrlList.size()));                        }

                }
            }
        });
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for Constant.REQUEST_CODE starts an upload, and each new batch
        // restarts at index 0.
        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_CODE) {
            if (data == null) {
                ToastUtils.show("没有数据");
                return;
            }
            selectedImgs = Matisse.obtainPathResult(data);
            count = 0;
            uploadFile();

        }
    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        // The batch is finished, either fully uploaded or cut short by setting count to the size,
        // so hide loading and refresh the grid.
        if (count >= selectedImgs.size()) {
            loadingView.dismiss();
            // Three images plus the placeholder give size 4, so only the first three entries (the
            // images) go to the adapter. imgUrlList keeps the placeholder, which applyAfterSale
            // relies on when it skips the last entry.
            if (imgUrlList.size() > 3) {
                //只是显示，数据不变
                List<String> tempList = new ArrayList<>();
                for (int i = 0; i < imgUrlList.size(); i++) {
                    if (i < 3){
                        tempList.add(imgUrlList.get(i));
                    }
                }
                imageAdapter.setNewData(tempList);
            } else {
                imageAdapter.notifyDataSetChanged();
            }

            return;
        }
        loadingView.show();
        File zoomImgFile = zoomPicFile(selectedImgs.get(count));
        // A file that fails to compress ends the whole batch: count jumps to the end, so the
        // recursive call takes the finish branch and later paths are not uploaded.
        if (zoomImgFile == null) {
            count = selectedImgs.size();
            uploadFile();
            return;
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), zoomImgFile);
        // MultipartBody.Part 的表单字段名为 file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", zoomImgFile.getName(), requestFile);

        HttpClient.getInstance().getObservable(Api.getApiService().uploadFile(body))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<UploadEntity>(mActivity) {
                    @Override
                    protected void onSuccess(UploadEntity uploadEntity) {
                        // Inserting at 0 keeps the placeholder last and puts the latest upload
                        // first. The recursive call then uploads the next path, so uploads run
                        // strictly one after another.
                        imgUrlList.add(0, uploadEntity.getImg());
                        count++;

                        uploadFile();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                        loadingView.dismiss();
                        // A failed upload ends the batch the same way, and URLs already added stay
                        // in the list.
                        count = selectedImgs.size();
                        uploadFile();

                    }
                });
    }

    /**
     * 根据原图路径压缩图片，并返回一个图片file对象
     */
    public File zoomPicFile(String path) {
        new BitmapUtil(150, 150);
        Bitmap bp = BitmapUtil.getSmallBitmap(path);

        // Stays null when saving throws, which uploadFile treats as the end of the batch.
        File mCompressFile = null;
        try {
            mCompressFile = BitmapUtil.saveFile(bp, BitmapUtil.getFileName(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mCompressFile;
    }

    /**
     * 获取订单详情
     */
    private void buyerOrderDetail() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getOrderDetail(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<OrderTotalDetailEntity>(mActivity) {
                    @Override
                    protected void onSuccess(OrderTotalDetailEntity detailTotalEntity) {
                        loadingView.dismiss();
                        entity = detailTotalEntity.getOrderDetail();
                        // The goods lists are built only when the order has products, but the
                        // amounts below are computed either way.
                        if(entity.getProductList() != null && !entity.getProductList().isEmpty()) {
                            List<ProductListBean> datas = entity.getProductList();
                            // One product gets a vertical list and several get a horizontal strip.
                            if (datas.size() == 1) {
                                recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
                                ApplyAfterDetailGoodsAdapter goodsAdapter = new ApplyAfterDetailGoodsAdapter(datas);
                                recyclerViewGoods.setAdapter(goodsAdapter);
                            } else {
                                recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                                // The horizontal adapter receives an extra empty bean as its
                                // trailing item, in a copy: the order's list is what is returned.
                                List<ProductListBean> strip = new ArrayList<>(datas);
                                strip.add(new ProductListBean());
                                ApplyAfterDetailGoodsHorizontalAdapter goodsAdapter = new ApplyAfterDetailGoodsHorizontalAdapter(strip);
                                recyclerViewGoods.setAdapter(goodsAdapter);
                            }
                            // The exchange list shows every product of the order, the same
                            // products later sent as goodsList when returnType is 2.
                            if (returnType == 1) {
                                llChangeGoods.setVisibility(View.GONE);
                            } else {
                                llChangeGoods.setVisibility(View.VISIBLE);
                                recyclerViewChangeGoods.setVisibility(View.VISIBLE);
                                recyclerViewChangeGoods.setLayoutManager(new LinearLayoutManager(mContext));
                                ApplyAfterChangeGoodsAdapter adapter = new ApplyAfterChangeGoodsAdapter(datas);
                                recyclerViewChangeGoods.setAdapter(adapter);
                            }
                        }

                        Double price = 0.00;
                        Double deposit = 0.00;
                        Double needSubFreight = BigDecimalUtils.subtract(entity.getShipping_price(), entity.getFreight_vouchers());//申请退款运费 = 订单运费 - 用户选择抵扣的运费代金券
                        // With no freight to charge back, the refund is the full paid amount and
                        // the deposit is kept whole.
                        if (needSubFreight.compareTo(0.00) == 0) {
                            price = entity.getPaymoney();
                            deposit = entity.getDeposit();

                        } else {  // 运费要从退款中扣除

                            // 实付金额够抵扣运费时，直接从实付金额中扣除
                            if (entity.getPaymoney().compareTo(needSubFreight) != -1) {
                                price = BigDecimalUtils.subtract(entity.getPaymoney(), needSubFreight);
                                deposit = entity.getDeposit();
                            } else {
                                // 实付金额不够时，退款金额为0，不够的部分从头针中扣除
                                Double notEnoughDeposit = BigDecimalUtils.subtract(needSubFreight, entity.getPaymoney());
                                price = 0.00;
                                deposit = BigDecimalUtils.subtract(entity.getDeposit(), notEnoughDeposit);

                            }

                        }
                        // The deposit is shown multiplied by 100, and applyAfterSale sends this
                        // exact text as refund_deposit.
                        tvReturnGlod.setText(BigDecimalUtils.doubleTrans(BigDecimalUtils.multiply(deposit.doubleValue(),100.00)));
                        // The refunded vouchers are the voucher amount minus the freight vouchers,
                        // shown with the currency prefix that submit strips off again.
                        tvReturnCash.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getVouchers_price().doubleValue(), entity.getFreight_vouchers().doubleValue()));
                        // applyAfterSale parses refund_price back from this text by dropping its
                        // first character, so the prefix must stay one character long.
                        tvReturnPrice.setText(Constant.CHINA_SYMBOL + price);
                        tvMoreReturnPrice.setText("商品最多退款" + price + ",发货运费,退换货运费自理");
                        // The image grid is built only after a successful detail load, and that is
                        // what creates imgUrlList.
                        setImgRecyclerView(); // 图片

                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });

    }

    private void setImgRecyclerView() {


        recyclerViewImg.setLayoutManager(new GridLayoutManager(mActivity, 3));


        // The grid starts with only the placeholder, and uploads are inserted ahead of it.
        imgUrlList = new ArrayList<>();
        imgUrlList.add("");
        imageAdapter = new ApplyAfterImageAdapter(imgUrlList);
        recyclerViewImg.setAdapter(imageAdapter);

        //添加
        imageAdapter.setOnAddImageListener(() -> {

            if (!chooseImgDialog.isShowing())
                chooseImgDialog.show();

        });


    }

    /**
     * Shows the given text on the reason row, and applyAfterSale reads it back from there as
     * refund_reason.
     */
    public void setExpressName(String expressName) {
        stvReturnReason.setRightString(expressName);
    }


    @OnClick({R.id.iv_left, R.id.stv_return_reason, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon has no action in this switch.
            case R.id.iv_left:
                break;
            case R.id.stv_return_reason:
                if (!returnreasonDialog.isShowing()) returnreasonDialog.show();
                break;
            case R.id.tv_submit:
                applyAfterSale();
                break;
        }
    }

    private void applyAfterSale() {
        // Nothing is sent before the order detail has loaded.
        if (entity == null || imgUrlList == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("order_sn", entity.getSn());
        obj.put("refund_way", "original");

        // substring(1) strips the one-character currency prefix before the number is parsed and
        // normalised by doubleTrans.
        obj.put("refund_price", BigDecimalUtils.doubleTrans(Double.parseDouble(tvReturnPrice.getText().toString().substring(1))));
        // A size above 1 means at least one uploaded image. Example: ["b","a",""] joins to "b,a";
        // the loop stops before the placeholder, and the last real URL gets no trailing comma.
        if (imgUrlList.size() > 1) {
            // 拼接图片地址，最后一项是添加按钮的占位
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < imgUrlList.size() - 1; i++) {
                if(i == imgUrlList.size() - 2) {
                    sb.append(imgUrlList.get(i));
                } else {
                    sb.append(imgUrlList.get(i) + ",");
                }
            }
            obj.put("refund_imgs", sb.toString() == null ? "" : sb.toString());
        }
        obj.put("customer_remark", etProblemDesc.getText().toString().trim());

        obj.put("refund_reason", stvReturnReason.getRightString());
        obj.put("refund_vouchers", BigDecimalUtils.doubleTrans(Double.parseDouble(tvReturnCash.getText().toString().substring(1))));
        obj.put("refund_deposit", tvReturnGlod.getText().toString());

        // For an exchange, every product of the order is listed with its full purchased quantity.
        if (returnType == 2) {//换货
            JSONArray array = new JSONArray();
            for (ProductListBean bean: entity.getProductList()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goods_id", bean.getGoods_id());
                jsonObject.put("sku_id", bean.getProduct_id());
                jsonObject.put("return_num", bean.getNum());
                array.add(jsonObject);
            }
            obj.put("goodsList", array);
        }
        loadingView.show();
        (returnType == 2 ? HttpClient.getInstance().getObservable(Api.getApiService().applyAfterSaleByGoods(obj))
                : HttpClient.getInstance().getObservable(Api.getApiService().applyAfterSaleByMoney(obj)))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        ToastUtils.show("申请成功");
                        // Both update events are posted before RESULT_OK is returned to the caller
                        // and the screen closes.
                        EventBusHelper.post(new UpdateOrderEvent());
                        EventBusHelper.post(new UpdateOrderDetailEvent());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                        loadingView.dismiss();

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            /**
             * 回到相机打开样式
             */
            case 2:
                // Request code 2 matches the request made by the chooser listener. Once permission
                // is granted, the picker opens with the same three-image limit.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if ((4 - (imgUrlList == null ? 0 : imgUrlList.size())) > 0)
                        MatisseUtils.setMultipleMatisse(mActivity, 4 - (imgUrlList == null ? 0 : imgUrlList.size()));
                } else {
                    Toast.makeText(ApplyAfterSaleActivity.this, "你没有开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
