/*
 * Shows a stockup order fetched by its id and lets the user pick how many remaining items to
 * exchange, showing a live total and posting the exchange. initData reads the "id" extra, starts
 * the detail request and watches the input. A successful response stores surplusNum and unitPrice,
 * which the stepper buttons, the confirm check and getTotalGlod all read. Until that response
 * arrives, surplusNum is 0 and unitPrice is null, so plus and confirm are refused and the total
 * shows 0. A successful exchange ends the screen with RESULT_OK.
 */
package com.dratalin.dratalin_purchase.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.StockupDetailEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.XEditText;

/**
 * 兑换提货金币
 */
public class StockOrderProcessActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_goods)
    SuperTextView stvGoods;
    @BindView(R.id.stv_untake_num)
    SuperTextView stvUntakeNum;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_input)
    XEditText etInput;
    @BindView(R.id.stv_total_glod_count)
    SuperTextView stvTotalGlodCount;
    /**
     * Order id from the launching intent; it is sent with both the detail request and the exchange
     * request.
     */
    private String id;
    /**
     * Upper bound for the count; it stays 0 until the detail response arrives.
     */
    private int surplusNum;
    private LoadingView loadingView;
    /**
     * Boxed so that null can mark "not loaded yet", which getTotalGlod checks before multiplying.
     */
    private Double unitPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_order_process;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("兑换提货金币");
        loadingView = new LoadingView(mActivity);

        id = getIntent().getStringExtra("id");
        getStockupOrderInfo();

        // Recomputes the total on every text change, including changes made by setText in the
        // minus and plus handlers.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getTotalGlod();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getStockupOrderInfo() {
        loadingView.show();
        // bindToLifecycle ties the request to the activity's lifecycle; the loading view is
        // dismissed on both success and failure.
        HttpClient.getInstance().getObservable(Api.getApiService().getStockupOrderInfo(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<StockupDetailEntity>(mActivity) {
                    @Override
                    protected void onSuccess(StockupDetailEntity stockupDetailEntity) {
                        loadingView.dismiss();
                        surplusNum = stockupDetailEntity.getSurplus_num();
                        unitPrice = stockupDetailEntity.getUnit_price();
                        ImageLoaderUtils.loadImage(mActivity, stockupDetailEntity.getThumbnail(), stvGoods.getLeftIconIV());
                        stvGoods.setLeftTopString(stockupDetailEntity.getGoods_name());
                        stvGoods.getLeftBottomTextView().setVisibility(View.INVISIBLE);
                        stvGoods.setRightTopString(Constant.CHINA_SYMBOL + stockupDetailEntity.getUnit_price());
                        stvGoods.setRightBottomString("x" + stockupDetailEntity.getTotal_num());
                        stvUntakeNum.setRightString(String.valueOf(stockupDetailEntity.getSurplus_num()));
                        // end_date arrives as a string of seconds and is multiplied by 1000 to
                        // give the milliseconds the formatter takes.
                        tvEndTime.setText(DateUtils.formatDateTime(
                                (Long.parseLong(stockupDetailEntity.getEnd_date()) * 1000),"yyyy-MM-dd"));
                        stvTotalGlodCount.setRightString(String.valueOf(BigDecimalUtils.multiply(stockupDetailEntity.getPaymoney().doubleValue(), stockupDetailEntity.getTotal_num().intValue())));
                        // The initial value shown is the unit price times 100, before any count is
                        // entered; for example, a price of 12.5 gives 1250.
                        stvTotalGlodCount.setRightString(String.valueOf(BigDecimalUtils.multiply(stockupDetailEntity.getUnit_price().doubleValue(), 100.0)));

                        // Input is limited by the surplus count; the length cap is that count's
                        // digit count, so a surplus of 25 allows at most two digits.
                        etInput.setMaxmumFilter(stockupDetailEntity.getSurplus_num(), 0);
                        etInput.setIntergerFilter(1);
                        etInput.setMaxLengthFilter(String.valueOf(stockupDetailEntity.getSurplus_num()).length());
                    }

                    @Override
                    public void onFail(String message, int code) {
                        super.onFail(message, code);
                        loadingView.dismiss();
                    }
                });
    }

    @OnClick({R.id.tv_minus, R.id.tv_plus, R.id.tv_ok, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                // Minus stops at 1: with 1 shown it toasts instead of going to 0, and an empty box
                // counts as 0 and also toasts.
                if (getInputCount() > 1) {
                    etInput.setText(String.valueOf(getInputCount() - 1));
                    getTotalGlod();
                } else {
                    ToastUtils.show("提取数量最少为1");
                }
                break;
            case R.id.tv_plus:
                // Plus stops at surplusNum; for example, with 5 left, a 5 in the box toasts
                // instead of becoming 6.
                if (getInputCount() < surplusNum) {
                    etInput.setText(String.valueOf(getInputCount() + 1));
                    getTotalGlod();
                } else {
                    ToastUtils.show("最多提取" + surplusNum + "件");
                }
                break;
            case R.id.tv_ok:
                // Confirm checks the range 1..surplusNum again, because the box can be edited
                // directly without the buttons.
                if (getInputCount() < 1 || getInputCount() > surplusNum) {
                    ToastUtils.show("请确认提取数量填写正确");
                    return;
                }
                exchangeGlod();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void getTotalGlod() {
        // Empty or zero input, or a unit price not yet loaded, shows "0" and skips the
        // multiplication.
        if (unitPrice == null || TextUtils.isEmpty(etInput.getText().toString().trim()) || Integer.parseInt(etInput.getText().toString().trim()) == 0) {
            stvTotalGlodCount.setRightString("0");
            return;
        }
        int count = Integer.parseInt(etInput.getText().toString().trim());
        // The total is unitPrice × 100 × count, then formatted by doubleTrans; for example, 12.5
        // and 3 give 1250 × 3 = 3750.
        String doubleTrans = BigDecimalUtils.doubleTrans(BigDecimalUtils.multiply(BigDecimalUtils.multiply(unitPrice, 100.0), count));
        stvTotalGlodCount.setRightString(doubleTrans);
    }

    private int getInputCount() {
        // Null or blank text is read as 0, which each range check in onViewClicked rejects.
        String text = etInput.getText() == null ? "" : etInput.getText().toString().trim();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    private void exchangeGlod() {
        loadingView.show();
        // Sends the trimmed text as the amount, the same value that getInputCount checked.
        HttpClient.getInstance().getObservable(Api.getApiService().exchangeGlod(id, etInput.getText().toString().trim()))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        ToastUtils.show("兑换成功");
                        // RESULT_OK tells the launching activity that the exchange went through.
                        setResult(Activity.RESULT_OK);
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
