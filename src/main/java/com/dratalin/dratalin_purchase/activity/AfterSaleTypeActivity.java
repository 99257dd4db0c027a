/*
 * Lets the user pick between a refund-only request and a goods-return request for the order whose
 * id arrives in the "id" extra. Each choice opens ApplyAfterSaleActivity for a result, passing a
 * returnType code and that id. When the application screen reports RESULT_OK, this screen opens
 * AfterSaleActivity and closes itself. Cancelling leaves the user here to choose again.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.config.Constant;

public class AfterSaleTypeActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_return_money)
    SuperTextView stvReturnMoney;
    @BindView(R.id.stv_return_delivery)
    SuperTextView stvReturnDelivery;
    /**
     * Read in initData from the intent and passed on unchanged to the application screen; it is
     * null if the launcher sent no "id".
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择售后类型");
        stvReturnMoney.setLeftIcon(R.drawable.refund);//退款申请
        stvReturnMoney.setLeftTopString("退款申请");
        stvReturnMoney.setLeftBottomString("未收到货（包括未签收），或售后协商同意前提下。");

        stvReturnDelivery.setLeftIcon(R.drawable.returns);//退货申请
        stvReturnDelivery.setLeftTopString("退货申请");
        stvReturnDelivery.setLeftBottomString("已收到货，需要退换已收到的货。");
        id = this.getIntent().getStringExtra("id");
    }


    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.stv_return_money, R.id.stv_return_delivery})
    public void onViewClicked(View view) {
        Intent intent;
        // One handler serves all three bound views and switches on the clicked id. returnType is 1
        // for a refund only and 2 for returning goods.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_return_delivery:
                intent = new Intent(mActivity, ApplyAfterSaleActivity.class);
                intent.putExtra("returnType", 2);
                intent.putExtra("id", id);
                startActivityForResult(intent, Constant.REQUEST_CODE);
                break;
            case R.id.stv_return_money:
                intent = new Intent(mActivity, ApplyAfterSaleActivity.class);
                intent.putExtra("returnType", 1);
                intent.putExtra("id", id);
                startActivityForResult(intent, Constant.REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for Constant.REQUEST_CODE moves on. For example, if the user
        // backs out of the form, resultCode is not RESULT_OK, so this screen stays open.
        if (requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            Intent intent = new Intent(mActivity, AfterSaleActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
