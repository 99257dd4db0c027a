/*
 * Lets the user move stock of one goods item to a chosen sub-dealer. initData builds a one-row
 * list from the intent extra and wires the count adapter, the dealer picker and the password
 * dialog, then starts loading the dealers. The confirm button runs its checks first; checkCashPwd
 * then asks the server whether a trade password exists, and only the password dialog's button
 * reaches supplyStock. supplyStock combines the row counts, the picked dealer and the password
 * into one request, and on success the screen posts UpdateSaleStockEvent and closes.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GoodsSupplyAdapter;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.entity.TakeStockSucEntity;
import com.dratalin.dratalin_purchase.event.UpdateSaleStockEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.SetPwdDialog;
import com.dratalin.dratalin_purchase.widget.SupplySellerDialog;
import com.dratalin.dratalin_purchase.widget.TakeStockDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 供货: moves stock of the goods passed as the "entity" extra to one of the user's sub-dealers.
 * The count is set on the row, the dealer picked in SupplySellerDialog, and the transfer is
 * confirmed with the trade password.
 */
public class GoodsSupplyActivity extends XBaseActivity<IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    /**
     * Rows to supply; each row's operation_count is the amount to send and is read both for the
     * footer total and for the request body.
     */
    private List<DealerGoodsEntity> goodsList;
    /**
     * Filled in place by getSubDealer and never replaced; the same list object is handed to the
     * dealer dialog at setup.
     */
    private List<DealerEntity> dealerList;
    private SupplySellerDialog supplySellerDialog;
    private TakeStockDialog takeStockDialog;
    private SetPwdDialog setPwdDialog;
    /**
     * The dealer chosen in the dialog; null until one is picked.
     */
    private DealerEntity dealerEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_supply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("供货");
        goodsList = new ArrayList<>();
        // The list holds exactly the one goods entry passed by the caller, so the request body
        // carries one item.
        goodsList.add((DealerGoodsEntity) getIntent().getSerializableExtra("entity"));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        GoodsSupplyAdapter adapter = new GoodsSupplyAdapter(goodsList);
        recyclerView.setAdapter(adapter);
        // Any count change recomputes the total from every row rather than from the changed value;
        // with one row set to 3 the footer shows "3".
        adapter.setOnChangedListener((value, position) -> {
            int totalCount = 0;
            for (DealerGoodsEntity entity : goodsList) {
                totalCount += entity.getOperation_count();
            }
            tvTotalCount.setText(String.valueOf(totalCount));
        });

        dealerList = new ArrayList<>();
        supplySellerDialog = new SupplySellerDialog(mActivity);
        // The dialog gets the list while it is still empty; the dealers arrive later through
        // getSubDealer.
        supplySellerDialog.setData(dealerList);
        supplySellerDialog.setOnResultListener(entity -> {
            dealerEntity = entity;
            tvSellerName.setText(entity.getDealer_name());
        });
        takeStockDialog = new TakeStockDialog(mActivity);
        // The password typed in the dialog is passed straight to supplyStock.
        takeStockDialog.setBtnClickListener(this::supplyStock);
        setPwdDialog = new SetPwdDialog(mActivity);

        // Runs once per screen; until it answers, tapping the seller row shows the no-dealer
        // toast.
        getSubDealer();
    }

    private void getSubDealer() {
        // bindToLifecycle ties the request to the activity's lifecycle, so its callback is not
        // delivered after that lifecycle has ended.
        HttpClient.getInstance().getObservable(Api.getApiService().getMySubDealer())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<BaseListEntity<DealerEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<DealerEntity> data) {
                        // A null response or a null result leaves dealerList empty, and the seller
                        // row then keeps showing the no-dealer toast.
                        if (data != null && data.getResult() != null) {
                            dealerList.addAll(data.getResult());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_left, R.id.rl_seller_layout, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_seller_layout:
                // The dialog preselects the first dealer, so it needs at least one.
                if (dealerList.isEmpty()) {
                    ToastUtils.show("暂无可供货的经销商");
                } else if (!supplySellerDialog.isShowing()) {
                    supplySellerDialog.show();
                }
                break;
            case R.id.tv_ok:
                // Checks run in order: a dealer must be picked, then every row needs a count above
                // zero, and a null count fails the same way as zero. Only after both pass is the
                // server asked about the password.
                if (dealerEntity == null) {
                    ToastUtils.show("请选择供货对象");
                    return;
                }
                for (DealerGoodsEntity entity : goodsList) {
                    if (entity.getOperation_count() == null || entity.getOperation_count() <= 0) {
                        ToastUtils.show("请设置供货数量");
                        return;
                    }
                }
                checkCashPwd();
                break;
        }
    }

    /**
     * "EXIST" asks for the trade password; otherwise the user is led to set one first.
     */
    private void checkCashPwd() {
        HttpClient.getInstance().getObservable(Api.getApiService().checkPwd())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String data) {
                        if (TextUtils.equals(data, "EXIST")) {
                            // Any other answer, including null, opens the set-password dialog
                            // instead; both branches skip a dialog that is already showing, so
                            // repeated taps do not stack them.
                            if (!takeStockDialog.isShowing()) {
                                takeStockDialog.show();
                            }
                        } else if (!setPwdDialog.isShowing()) {
                            setPwdDialog.show();
                        }
                    }
                });
    }

    /**
     * For goods "12" with count 3 the body is
     * {"adjustStockList":[{"goods_id":12,"stock":3}],"dealerId":…,"tradePsw":…}.
     */
    private void supplyStock(String tradePsw) {
        // Each row becomes one object with goods_id and stock; an empty or null goods_id is sent
        // as 0.
        JSONArray jsonArray = new JSONArray();
        for (DealerGoodsEntity entity : goodsList) {
            JSONObject childObject = new JSONObject();
            childObject.put("goods_id", TextUtils.isEmpty(entity.getGoods_id()) ? 0 : Integer.parseInt(entity.getGoods_id()));
            childObject.put("stock", entity.getOperation_count());
            jsonArray.add(childObject);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adjustStockList", jsonArray);
        // dealerEntity is non-null here because supplyStock is only reached from the password
        // dialog, and checkCashPwd opens that dialog only after the tv_ok checks have passed.
        jsonObject.put("dealerId", dealerEntity.getDealer_id());
        jsonObject.put("tradePsw", tradePsw);
        HttpClient.getInstance().getObservable(Api.getApiService().getSupplyStock(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<TakeStockSucEntity>(mActivity) {
                    @Override
                    protected void onSuccess(TakeStockSucEntity entity) {
                        ToastUtils.show("供货成功");
                        // Subscribers to UpdateSaleStockEvent get the signal before this screen
                        // finishes.
                        EventBusHelper.post(new UpdateSaleStockEvent());
                        finish();
                    }
                });
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
