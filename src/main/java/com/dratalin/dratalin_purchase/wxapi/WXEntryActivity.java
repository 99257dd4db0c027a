package com.dratalin.dratalin_purchase.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dratalin.dratalin_purchase.activity.RelevancePhoneActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.entity.WxLoginEntity;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.event.FinishLoginPageEvent;
import com.dratalin.dratalin_purchase.event.UpDateCashOutPageEvent;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信回调页面: WeChat hands its answer to a SendAuth request here (state "none" from
 * LoginActivity, "bind" from ApplyCashOutActivity). The code is exchanged for an access token;
 * a login then logs a bound member in, or opens RelevancePhoneActivity to bind a mobile, and a
 * bind ties the WeChat to the logged-in member and refreshes the cash-out page. It has no layout
 * and closes once the answer is handled.
 */
public class WXEntryActivity extends XBaseActivity implements IWXAPIEventHandler {

    // the app's WeChat registration, as XApplication registers it
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An intent that is not WeChat's answer has nothing to handle.
        if (!XApplication.getxAppication().getWxapi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        XApplication.getxAppication().getWxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.show(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消授权" : "微信授权失败");
            finish();
            return;
        }
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        Map<String, String> map = new HashMap<>();
        map.put("appid", APP_ID);
        map.put("secret", APP_SECRET);
        map.put("code", resp.code);
        map.put("grant_type", "authorization_code");
        HttpClient.getInstance().getObservable(Api.getApiService().getWxLoginUrl(map))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<WxLoginEntity>(mActivity) {
                    @Override
                    public void onSuc(WxLoginEntity entity) {
                        // WeChat answers a bad code with an error body and no token.
                        if (entity == null || TextUtils.isEmpty(entity.getAccess_token())) {
                            onFail("微信授权失败", 0);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("openid", entity.getOpenid());
                        jsonObject.put("unionid", entity.getUnionid());
                        jsonObject.put("access_token", entity.getAccess_token());
                        if (TextUtils.equals(resp.state, "bind")) {
                            wxBind(jsonObject);
                        } else {
                            wxLogin(jsonObject);
                        }
                    }

                    @Override
                    public void onFail(String error, int code) {
                        ToastUtils.show(error);
                        finish();
                    }
                });
    }

    /**
     * A member bound to this WeChat is logged in as LoginActivity does it; without one the answer
     * carries no member and RelevancePhoneActivity finishes the login by binding a mobile.
     */
    private void wxLogin(JSONObject jsonObject) {
        HttpClient.getInstance().getObservable(Api.getApiService().wxLogin(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<JSONObject>(mActivity) {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        UserInfo userInfo = data.toJavaObject(UserInfo.class);
                        MemberEntity member = userInfo.getMember();
                        if (member == null) {
                            startActivity(new Intent(mActivity, RelevancePhoneActivity.class));
                        } else {
                            LoginShared.loginSucceed(mActivity, userInfo);
                            JPushInterface.setAlias(mActivity, member.getMember_id(), String.valueOf(member.getMember_id()));
                            EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                            EventBusHelper.post(new BackHomeEvent(4, member.getDealer_id() > 0 ? "myShopType" : "commonType"));
                            EventBusHelper.post(new FinishLoginPageEvent());
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String error, int code) {
                        super.onFail(error, code);
                        finish();
                    }
                });
    }

    /**
     * 绑定微信: the cash-out page reloads its bound accounts on UpDateCashOutPageEvent.
     */
    private void wxBind(JSONObject jsonObject) {
        HttpClient.getInstance().getObservable(Api.getApiService().wxBind(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<JSONObject>(mActivity) {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        ToastUtils.show("绑定成功");
                        EventBusHelper.post(new UpDateCashOutPageEvent());
                        finish();
                    }

                    @Override
                    public void onFail(String error, int code) {
                        super.onFail(error, code);
                        finish();
                    }
                });
    }
}
