/*
 * Screen for giving part of a stocked-up order's remaining items to friends as a share. It loads
 * the order named by the "id" extra, shows the goods, end date and untaken count, and limits both
 * number inputs to the remaining count. The total to share and the per-person amount feed
 * getTotalPrice, which keeps both positive and evenly divisible and prices deliveries beyond the
 * free allowance; text watchers rerun it on every edit. On confirm, the displayed price chooses
 * between a paid share, which opens the cashier, and a free one, which opens the payment-status
 * screen. Details are fetched again on every resume.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.StockupDetailEntity;
import com.dratalin.dratalin_purchase.event.StockupShareConfEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.XEditText;

public class StockOrderGiveFriendActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_goods)
    SuperTextView stvGoods;
    @BindView(R.id.stv_payment)
    SuperTextView stvPayment;
    @BindView(R.id.stv_freight)
    SuperTextView stvFreight;
    @BindView(R.id.stv_untake_num)
    SuperTextView stvUntakeNum;
    @BindView(R.id.et_give_count)
    XEditText etGiveCount;
    @BindView(R.id.et_input)
    XEditText etInput;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.cbx_user_restrict)
    CheckBox cbxUserRestrict;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.stv_end_time)
    SuperTextView stvEndTime;
    private String id;
    private LoadingView loadingView;
    /**
     * Remaining untaken count from the last load; plus and confirm use it as the upper bound.
     */
    private int surplusNum;
    /**
     * Flag sent to the server: 1 while the restrict checkbox is checked, otherwise 0.
     */
    private int newOnly = 0;
    /**
     * Free deliveries left, kept as the server's string. getTotalPrice counts empty or null as
     * zero.
     */
    private String freeSurplus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_order_give_friend;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("送朋友");
        loadingView = new LoadingView(mActivity);
        id = getIntent().getStringExtra("id");
        getStockupOrderInfo();
        // Both watchers rerun the price on every edit. The setText calls inside getTotalPrice also
        // fire them, and that is how a corrected value gets priced.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etGiveCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        cbxUserRestrict.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    newOnly = 1;
                } else {
                    newOnly = 0;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on resume refreshes the remaining and free counts when the user comes
        // back from the cashier or status screen.
        getStockupOrderInfo();
    }

    private void getStockupOrderInfo() {
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getStockupOrderInfo(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<StockupDetailEntity>(mActivity) {
                    @Override
                    protected void onSuccess(StockupDetailEntity entity) {
                        loadingView.dismiss();
                        surplusNum = entity.getSurplus_num();
                        freeSurplus = entity.getShip_free_surplus();
                        ImageLoaderUtils.loadImage(mActivity, entity.getThumbnail(), stvGoods.getLeftIconIV());
                        stvGoods.setLeftTopString(entity.getGoods_name());
                        stvGoods.getLeftBottomTextView().setVisibility(View.INVISIBLE);
                        // A missing or zero unit price leaves the price slot blank instead of
                        // showing a zero amount.
                        if (entity.getUnit_price() == null || entity.getUnit_price() == 0d) {
                            stvGoods.setRightTopString("");
                        } else {
                            stvGoods.setRightTopString(Constant.CHINA_SYMBOL + entity.getUnit_price());
                        }
                        stvGoods.setRightBottomString("x" + entity.getTotal_num());
                        stvUntakeNum.setRightString(String.valueOf(entity.getSurplus_num()));
                        // The end date is in seconds, so it is multiplied by 1000 before
                        // formatting as a plain date.
                        tvEndTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getEnd_date())*1000L , "yyyy-MM-dd"));
                        stvEndTime.setRightString(DateUtils.formatDateTime(Long.parseLong(entity.getEnd_date())*1000L , "yyyy-MM-dd"));

                        // Both inputs get the same bounds, taken from the remaining count. The
                        // length limit is that count's digit count; for example, 120 remaining
                        // allows 3 characters.
                        etInput.setMaxmumFilter(entity.getSurplus_num(), 0);
                        etInput.setIntergerFilter(1);
                        etInput.setMaxLengthFilter(String.valueOf(entity.getSurplus_num()).length());

                        etGiveCount.setMaxmumFilter(entity.getSurplus_num(), 0);
                        etGiveCount.setIntergerFilter(1);
                        etGiveCount.setMaxLengthFilter(String.valueOf(entity.getSurplus_num()).length());
                        // The price is recomputed once the limits and the free count are known.
                        getTotalPrice();
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });

    }

    /**
     * Checks the two inputs and prices the share. Empty text counts as 0. A total or per-person
     * value that is not positive is reset to 1 and the method returns, because that setText fires
     * a watcher that calls this method again with the new value. If the total is not a multiple of
     * the per-person amount, per-person is reset to 1. Every total divides by 1, so the repeat
     * call ends; for example, 7 and 2 become 7 and 1.
     */
    public void getTotalPrice() {
        String input = etInput.getText().toString().trim();
        String per = etGiveCount.getText().toString().trim();
        int goodsNum = TextUtils.isEmpty(input) ? 0 : Integer.parseInt(input);
        int perNum = TextUtils.isEmpty(per) ? 0 : Integer.parseInt(per);
        if (goodsNum <= 0) {
            etInput.setText("1");
            return;
        } else if (perNum <= 0) {
            etGiveCount.setText("1");
            return;
        } else if (goodsNum % perNum != 0) {
            ToastUtils.show("不能平均分配,请重新输入");
            etGiveCount.setText("1");
            return;
        }
        int freight = TextUtils.isEmpty(freeSurplus) ? 0 : Integer.parseInt(freeSurplus);
        String sign = Constant.CHINA_SYMBOL;
        // Number of recipients, each counted as one delivery: 6 items at 2 each gives 3.
        int totalNum = goodsNum / perNum;
        // The label shows the full delivery cost at 10 per delivery whatever the free allowance
        // is, so 3 deliveries shows 30.
        String ship = "免费(仅剩" + freight + "次免费配送)/实际运费" + sign + totalNum * 10;
        stvFreight.setRightString(ship);
        // 超出免费次数的配送按每次10元计费
        double total = totalNum < freight ? 0d : BigDecimalUtils.multiply(totalNum - freight, 10d);
        // Example: 3 deliveries with 1 free gives 20.0, and 3 or more free gives 0. The same
        // string goes to the payment row and the bottom price, which confirm parses later.
        stvPayment.setRightString(Constant.CHINA_SYMBOL + total);
        tvPayPrice.setText(Constant.CHINA_SYMBOL + total);
    }

    @OnClick({R.id.iv_left, R.id.tv_minus, R.id.tv_ok, R.id.tv_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The back icon and the back key both report RESULT_OK to the caller before
                // closing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_minus:
                // Minus stops at 1 with a toast; otherwise it lowers the total by one and
                // reprices.
                if (etInput.getText() != null && Integer.parseInt(etInput.getText().toString().trim()) <= 1) {
                    ToastUtils.show("提取数量最少为1");
                } else {
                    etInput.setText(String.valueOf(Integer.parseInt(etInput.getText().toString().trim()) - 1));
                    getTotalPrice();
                }
                break;
            case R.id.tv_plus:
                // Plus stops at the remaining count loaded from the server.
                if (etInput.getText() != null && Integer.parseInt(etInput.getText().toString().trim()) >= surplusNum) {
                    ToastUtils.show("最多提取" + surplusNum + "件");
                } else {
                    etInput.setText(String.valueOf(Integer.parseInt(etInput.getText().toString().trim()) + 1));
                    getTotalPrice();
                }
                break;
            case R.id.tv_ok:
                // Confirm checks again that the total lies between 1 and the remaining count
                // before submitting.
                if (etInput.getText() == null || Integer.parseInt(etInput.getText().toString().trim()) < 1 || Integer.parseInt(etInput.getText().toString().trim()) > surplusNum) {
                    ToastUtils.show("请确认提取数量填写正确");
                } else {
                    // The price text is the currency constant followed by the amount. Dropping its
                    // first character relies on that constant being one character, and any
                    // positive amount selects the paid path.
                    double pay = Double.parseDouble(tvPayPrice.getText().toString().trim().substring(1));
                    if (pay > 0) {
                        submitOrder("shareConfPay");
                    } else {
                        submitOrder("shareConfFree");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitOrder(String payType) {
        JSONObject jsonObject = new JSONObject();
        // The order id extra is sent as the order number.
        jsonObject.put("orderSn", id);
        jsonObject.put("shareNum", etInput.getText().toString().trim());
        jsonObject.put("perTakeNum", etGiveCount.getText().toString().trim());
        jsonObject.put("remark", etMessage.getText().toString().trim());
        jsonObject.put("newOnly", newOnly);
        if (TextUtils.equals(payType, "shareConfPay")) {
            jsonObject.put("payMoney", tvPayPrice.getText().toString().trim().substring(1));
            // Paid deliveries are recovered by dividing the amount by the rate of 10 per delivery,
            // so 20.0 gives 2, and the result is passed through BigDecimalUtils.doubleTrans.
            jsonObject.put("shipNum", BigDecimalUtils.doubleTrans(BigDecimalUtils.divide(Double.parseDouble(tvPayPrice.getText().toString().trim().substring(1)), 10d)));
        }
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().submitStockupShareConfVo(payType, jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<StockupShareConfEntity>(mActivity) {
                    @Override
                    protected void onSuccess(StockupShareConfEntity entity) {
                        loadingView.dismiss();
                        // The paid path opens the cashier with the returned order number, the
                        // displayed amount and the share code, typed as a shipping fee. The free
                        // path opens the payment-status screen and asks for a result.
                        if (TextUtils.equals(payType, "shareConfPay")) {
                            Intent intent = new Intent(mActivity, CashierDeskActivity.class);
                            intent.putExtra("id", entity.getOrder_sn());
                            intent.putExtra("price", tvPayPrice.getText().toString().trim().substring(1));
                            intent.putExtra("share_code", entity.getShare_code());
                            intent.putExtra("type", "shipFee");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, PayStatusActivity.class);
                            intent.putExtra("type", "freight");
                            intent.putExtra("orderSn", entity.getOrder_sn());
                            intent.putExtra("share_code", entity.getShare_code());
                            startActivityForResult(intent, Constant.REQUEST_CODE);
                        }
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key sets RESULT_OK and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

}
