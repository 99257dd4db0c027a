package com.dratalin.dratalin_purchase.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.event.FinishCashierDeskEvent;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;

/**
 * The screen WeChat opens in this app with the result of a payment that CashierDeskActivity asked
 * for: it hands the answer to the SDK, which calls onResp, and passes the pay result's code on to
 * the cashier as FinishCashierDeskEvent (0 paid, -1 failed, -2 cancelled), then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XApplication.getxAppication().getWxapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        XApplication.getxAppication().getWxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusHelper.post(new FinishCashierDeskEvent(resp.errCode));
        }
    }
}
