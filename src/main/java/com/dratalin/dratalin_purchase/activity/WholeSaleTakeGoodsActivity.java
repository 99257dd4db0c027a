/*
 * Screen for one wholesale stock item, where the user either picks goods up to a delivery address
 * (type 0) or puts them into storage (type 1) and confirms with a trade password. initData reads
 * the item from the intent extra "entity", wraps it in a one-element list shared with
 * StockGoodsAdapter, and starts loading the default address. Confirming checks the address and the
 * counts, then asks the server whether a trade password exists and shows either the take-stock
 * dialog or the set-password dialog. The take-stock dialog's button passes the password to
 * getTakeStock, which sends the request for the current type and on success opens
 * TakeStockStatusActivity, posts UpdateSaleStockEvent and finishes.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.StockGoodsAdapter;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.entity.DefaultAddressEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.entity.TakeStockSucEntity;
import com.dratalin.dratalin_purchase.event.UpdateSaleStockEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.SetPwdDialog;
import com.dratalin.dratalin_purchase.widget.TakeStockDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发 提货、入库
 */

public class WholeSaleTakeGoodsActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_take_stock_icon)
    ImageView ivTakeStockIcon;
    @BindView(R.id.tv_take_stock_label)
    TextView tvTakeStockLabel;
    @BindView(R.id.ll_take_stock_layout)
    LinearLayout llTakeStockLayout;
    @BindView(R.id.iv_storage_icon)
    ImageView ivStorageIcon;
    @BindView(R.id.tv_storage_label)
    TextView tvStorageLabel;
    @BindView(R.id.ll_storage_layout)
    LinearLayout llStorageLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_default_label)
    TextView tvDefaultLabel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.tv_no_address_hint)
    TextView tvNoAddressHint;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rlAddressLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Chooses the request in getTakeStock: 0 sends pick_up_stock and addrId to getTakeStock, 1
     * sends stock to changeStockUp; switchTakeStock sets it.
     */
    private int type = 0; // 0: 提货;  1: 入库
    /**
     * The same list object is given to the adapter, so counts edited there are read here by the
     * total, the confirm check and the request body.
     */
    private List<DealerGoodsEntity> stockGoodsList;
    private SetPwdDialog setPwdDialog;
    private TakeStockDialog takeStockDialog;
    /**
     * Set only by setReceivingAddress and null until an address arrives; while empty, pick-up
     * confirmation is refused.
     */
    private String addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_take;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title stays the pick-up text; switchTakeStock does not change it.
        tvTitle.setText("提货");
        takeStockDialog = new TakeStockDialog(mActivity);
        setPwdDialog = new SetPwdDialog(mActivity);
        Intent intent = getIntent();
        DealerGoodsEntity entity = (DealerGoodsEntity) intent.
                getSerializableExtra("entity");
        stockGoodsList = new ArrayList<>();
        stockGoodsList.add(entity);
        // The dialog's button hands the entered password straight to getTakeStock.
        takeStockDialog.setBtnClickListener(this::getTakeStock);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        StockGoodsAdapter adapter = new StockGoodsAdapter(stockGoodsList);
        recyclerView.setAdapter(adapter);
        // Ignores position and opCount and re-sums every item's operation count; with the single
        // item set to 4 the total shows 4.
        adapter.setOnChangedListener((position, opCount) -> {
            int totalCount = 0;
            for (DealerGoodsEntity entity1 : stockGoodsList){
                totalCount += entity1.getOperation_count();
            }
            tvTotalCount.setText(String.valueOf(totalCount));
        });
        // Runs asynchronously; the result reaches the address views through setReceivingAddress.
        getDefaultAddress();
    }

    /**
     * Builds the request body from every item. For example, goods_id "12", count 3, type 0 and
     * addressId "7" give
     * {"adjustStockList":[{"goods_id":12,"pick_up_stock":3}],"addrId":7,"tradePsw":password}. An
     * empty goods_id is sent as 0, and a non-numeric one makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void getTakeStock(String cashPwd) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for(DealerGoodsEntity entity : stockGoodsList){
            JSONObject childObject = new JSONObject();
            childObject.put("goods_id", TextUtils.isEmpty(entity.getGoods_id()) ?
                    0 : Integer.parseInt(entity.getGoods_id()));
            if (type == 0){
                childObject.put("pick_up_stock", entity.getOperation_count());
            }else {
                childObject.put("stock", entity.getOperation_count());
            }
            jsonArray.add(childObject);
        }
        jsonObject.put("adjustStockList", jsonArray);
        // Only pick-up carries an address; storage requests leave addrId out.
        if (type == 0){
            jsonObject.put("addrId", TextUtils.isEmpty(addressId) ? 0 :
                    Integer.parseInt(addressId));
        }
        jsonObject.put("tradePsw", cashPwd);

        (type == 0 ? HttpClient.getInstance().getObservable(Api.getApiService().getTakeStock(jsonObject))
                : HttpClient.getInstance().getObservable(Api.getApiService().changeStockUp(jsonObject)))
                .compose(bindToLifecycle()).
                subscribe(new RxMyCallBack<TakeStockSucEntity>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(TakeStockSucEntity entity) {
                        // type is read when the response arrives, not when the request was sent.
                        ToastUtils.show(type == 0 ? "提货成功" : "入库成功");
                        Intent intent = new Intent(mActivity, TakeStockStatusActivity.class);
                        if (type == 0){
                            // Only pick-up passes the returned sn; after storage the status screen
                            // opens without it.
                            intent.putExtra("sn", entity.getSn());
                        }
                        startActivity(intent);
                        // Tells subscribers of UpdateSaleStockEvent that stock changed, then
                        // closes this screen.
                        EventBusHelper.post(new UpdateSaleStockEvent());
                        finish();
                    }
                });
    }


    /**
     * Passes the server's default address, which may be null, to setReceivingAddress; null shows
     * the no-address hint instead of the details.
     */
    private void getDefaultAddress() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDefaultAddress()).
                compose(bindToLifecycle()).
                subscribe(new RxMyCallBack<DefaultAddressEntity>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(DefaultAddressEntity entity) {
                        setReceivingAddress(entity.getDefaultAddress());
                    }
                });
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.ll_take_stock_layout, R.id.ll_storage_layout, R.id.rl_address_layout, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Clicks from all five bound ids arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_take_stock_layout:
                switchTakeStock(true);
                break;
            case R.id.ll_storage_layout:
                switchTakeStock(false);
                break;
            case R.id.rl_address_layout:
                // The "stock" type goes to the address picker, and its result comes back in
                // onActivityResult under Constant.REQUEST_CODE.
                Intent intent = new Intent(mActivity, ReceivingAddressActivity.class);
                intent.putExtra("type", "stock");
                startActivityForResult(intent, Constant.REQUEST_CODE);
                break;
            case R.id.tv_ok:
                // Pick-up needs an address; storage skips the check because its address row is
                // hidden.
                if (type == 0 && TextUtils.isEmpty(addressId)){
                    ToastUtils.show("请选择地址");
                    return;
                }
                // Every item needs a non-null count above zero. Null is tested first so the object
                // is never unboxed, and the first failing item stops the scan.
                boolean haveCount = true;
                for (DealerGoodsEntity entity : stockGoodsList){
                    if (entity.getOperation_count() == null ||
                            entity.getOperation_count() <= 0){
                        haveCount = false;
                        break;
                    }
                }
                if (haveCount){
                    checkCashPwd();
                }else {
                    ToastUtils.show("请确认商品均已设置提货数量");
                }
                break;

        }
    }

    /**
     * The server answers "EXIST" when a trade password is set; any other string opens the
     * set-password dialog instead. The isShowing checks keep a repeated confirm from calling show
     * again on an open dialog.
     */
    private void checkCashPwd() {
        HttpClient.getInstance().getObservable(Api.getApiService().checkPwd()).
                compose(bindToLifecycle()).
                subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String data) {
                        if (TextUtils.equals(data, "EXIST")){
                            if (!takeStockDialog.isShowing()){
                                takeStockDialog.show();
                            }
                        }else {
                            if (!setPwdDialog.isShowing()){
                                setPwdDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg, int errorCode) {
                        super.onFail(msg, errorCode);
                    }
                });
    }

    /**
     * Updates type and swaps the check icons and label colors between the two options; storage
     * hides the address row. addressId is kept, so switching back to pick-up reuses the chosen
     * address.
     */
    private void switchTakeStock(boolean isTake) {
        if (isTake) {
            type = 0;
            ivTakeStockIcon.setImageResource(R.drawable.circular_check);
            tvTakeStockLabel.setTextColor(ContextCompat.getColor(mActivity,
                    R.color.text_main));
            ivStorageIcon.setImageResource(R.drawable.circular_not_check);
            tvStorageLabel.setTextColor(ContextCompat.getColor(mActivity,
                    R.color.text_333333));
            rlAddressLayout.setVisibility(View.VISIBLE);
        } else {
            type = 1;
            ivTakeStockIcon.setImageResource(R.drawable.circular_not_check);
            tvTakeStockLabel.setTextColor(ContextCompat.getColor(mActivity,
                    R.color.text_333333));
            ivStorageIcon.setImageResource(R.drawable.circular_check);
            tvStorageLabel.setTextColor(ContextCompat.getColor(mActivity,
                    R.color.text_main));
            rlAddressLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data returns early, so leaving the picker without a result keeps the current
        // address.
        if (data == null) {
            return;
        }
        // A null entity in the result shows the no-address hint but leaves addressId as it was.
        if (requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            ReceivingAddressEntity entity =
                    (ReceivingAddressEntity) data.getSerializableExtra(
                            "entity");
            setReceivingAddress(entity);
        }
    }

    /**
     * Null hides the address details with INVISIBLE, which keeps their space, and shows the hint.
     * Otherwise it fills name, phone and address, shows the default label only when def_addr is
     * "1", and stores addr_id for the request.
     */
    private void setReceivingAddress(ReceivingAddressEntity entity) {
        if (entity == null){
            rlAddressInfo.setVisibility(View.INVISIBLE);
            tvNoAddressHint.setVisibility(View.VISIBLE);
        }else {
            if (TextUtils.equals(entity.getDef_addr(), "1")){
                tvDefaultLabel.setVisibility(View.VISIBLE);
            }else {
                tvDefaultLabel.setVisibility(View.GONE);
            }
            addressId = entity.getAddr_id();
            rlAddressInfo.setVisibility(View.VISIBLE);
            tvNoAddressHint.setVisibility(View.INVISIBLE);
            tvName.setText(entity.getName());
            tvTel.setText(entity.getMobile());
            // Province, city and region are joined without separators. Town is appended only when
            // town_id is non-null, and addr is always appended.
            tvAddress.setText(entity.getProvince() +
                    entity.getCity() + entity.getRegion() +
                    (entity.getTown_id() == null ? "" : entity.getTown()) + entity.getAddr());
        }
    }
}
