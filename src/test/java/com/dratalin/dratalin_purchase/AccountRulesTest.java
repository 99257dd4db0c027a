package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.dratalin.dratalin_purchase.activity.AddToAddressActivity;
import com.dratalin.dratalin_purchase.activity.AddToAuthenticationActivity;
import com.dratalin.dratalin_purchase.activity.AuthenticationActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.ReceivingAddressActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.AuthenticationEntity;
import com.dratalin.dratalin_purchase.entity.ReceivingAddressEntity;
import com.dratalin.dratalin_purchase.event.UpDateCashOutPageEvent;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dratalin.dratalin_purchase.AccountTest.codes;
import static com.dratalin.dratalin_purchase.AccountTest.keys;
import static com.dratalin.dratalin_purchase.AccountTest.list;
import static com.dratalin.dratalin_purchase.AccountTest.login;
import static com.dratalin.dratalin_purchase.AccountTest.member;
import static com.dratalin.dratalin_purchase.AccountTest.onDialog;
import static com.dratalin.dratalin_purchase.AccountTest.row;
import static com.dratalin.dratalin_purchase.AccountTest.setting;
import static com.dratalin.dratalin_purchase.AccountTest.sms;
import static com.dratalin.dratalin_purchase.AccountTest.tab;
import static com.dratalin.dratalin_purchase.AccountTest.toLogin;
import static com.dratalin.dratalin_purchase.AccountTest.toast;
import static com.dratalin.dratalin_purchase.AccountTest.wxAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules and error paths the account jobs rest on: the login and registration checks and the
 * server's refusals, the token refresh after 20 minutes and the forced re-login, WeChat's other
 * answers (bind, a used code, a cancel, a bound login), the picks a checkout asks for, and the
 * address and real-name form checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    static {
        Host.startServer();
    }

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.close();
    }

    /** The cash-out page's part: it reloads its bound accounts on this event. */
    public static class CashOutPage {
        int updates;

        @Subscribe
        public void on(UpDateCashOutPageEvent event) {
            updates++;
        }
    }

    /** Login and registration: the page's own checks, then what the server refuses. */
    @Test
    public void loginAndRegistrationRefusals() {
        toLogin(host);
        host.tap("tv_get_code");
        assertEquals("请输入正确的手机号", toast());
        codes().remove("captcha:member_login");
        host.tap("tv_login_mode");
        host.tap("tv_login");
        assertEquals("请输入帐号", toast());
        host.until(() -> codes().containsKey("captcha:member_login"));
        host.type("et_account", "acct503");
        host.type("et_password", "12345");
        host.type("et_img_code", codes().get("captcha:member_login"));
        host.tap("tv_login");
        host.until(() -> "帐号或密码错误".equals(toast()));

        codes().remove("captcha:send_sms_code");
        host.tap("tv_login_mode");
        host.type("et_account", "13800000513");
        String code = sms(host, "13800000513");
        host.type("et_vcode", "000000");
        host.tap("tv_login");
        host.until(() -> "短信验证码错误".equals(toast()));
        host.type("et_vcode", code);
        host.tap("tv_login");
        host.until(() -> onDialog("et_username") != null);
        onDialog("et_username").setText("acct503");
        onDialog("et_password").setText("123456");
        onDialog("tv_ok").performClick();
        host.until(() -> "用户名已存在".equals(toast()));
        onDialog("et_username").setText("newuser513");
        onDialog("et_invite_code").setText("NOPE");
        onDialog("tv_ok").performClick();
        host.until(() -> "邀请码不存在".equals(toast()));
        assertEquals(null, member("13800000513").getString("password"));
    }

    /**
     * A request 20 minutes after the last one first renews the tokens with the refresh token; a
     * refresh token the server does not know ends the login and opens the login page.
     */
    @Test
    public void refreshAfterTwentyMinutes() {
        login(host, "13800000512");
        String token = keys().getString("authToken", "");
        keys().setLong("request_time", System.currentTimeMillis() - 21 * 60 * 1000);
        tab(host, 1);
        host.until(() -> !token.equals(keys().getString("authToken", "")));
        // the tab's calls start at once and ask for one refresh; the stored token is read once they have all ended
        host.until(() -> Host.calls().runningCallsCount() == 0);
        assertEquals(512, Host.server.store().memberByToken(keys().getString("authToken", "")).getIntValue("member_id"));

        keys().setString("refreshToken", "unknown-refresh-token");
        keys().setLong("request_time", System.currentTimeMillis() - 21 * 60 * 1000);
        tab(host, 2);
        host.until(() -> host.top() instanceof LoginActivity);
        assertEquals("当前登录信息失效，请重新登录", toast());
        assertEquals("", keys().getString("refreshToken", "x"));
        assertEquals(null, XApplication.getxAppication().getUserInfo().getMember());
    }

    /**
     * WeChat's answers: a bind ties the WeChat to the member and refreshes the cash-out page, a
     * used code fails, a cancel is said, and the bound WeChat then logs its member in at once.
     */
    @Test
    public void wechatBindAndOtherAnswers() {
        CashOutPage page = new CashOutPage();
        EventBusHelper.register(page, true);
        login(host, "13800000506");
        wxAnswer(host, BaseResp.ErrCode.ERR_OK, "wx-code-502a", "bind");
        host.until(() -> "绑定成功".equals(toast()));
        assertEquals(1, page.updates);
        assertEquals("wx-union-502", member("13800000506").getString("wx_unionid"));
        wxAnswer(host, BaseResp.ErrCode.ERR_OK, "wx-code-502a", "bind");
        host.until(() -> "微信授权失败".equals(toast()));
        EventBusHelper.register(page, false);

        setting(host, "tv_exit");
        host.until(() -> host.top() instanceof LoginActivity);
        wxAnswer(host, BaseResp.ErrCode.ERR_USER_CANCEL, null, "none");
        host.until(() -> "已取消授权".equals(toast()));
        wxAnswer(host, BaseResp.ErrCode.ERR_OK, "wx-code-502b", "none");
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals(506, XApplication.getxAppication().getUserInfo().getMember().getMember_id());
        assertNotEquals("", keys().getString("refreshToken", ""));
    }

    /** Started for a result, as checkout starts them, a tapped row goes back with RESULT_OK. */
    @Test
    public void picksReturnTheTappedRow() {
        login(host, "13800000512");
        Activity main = host.top();
        main.startActivityForResult(new Intent(main, AuthenticationActivity.class).putExtra("intoType", "confirm"), 1);
        host.until(() -> host.top() instanceof AuthenticationActivity && row(list(host), "李十二") != null);
        Activity picker = host.top();
        row(list(host), "李十二").performClick();
        host.until(() -> host.top() == main);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("503", ((AuthenticationEntity) shadowOf(picker).getResultIntent().getSerializableExtra("entity")).getAuth_id());

        main.startActivityForResult(new Intent(main, ReceivingAddressActivity.class), 2);
        host.until(() -> host.top() instanceof ReceivingAddressActivity && row(list(host), "李十二") != null);
        Activity addresses = host.top();
        row(list(host), "李十二").performClick();
        host.until(() -> host.top() == main);
        assertEquals("502", ((ReceivingAddressEntity) shadowOf(addresses).getResultIntent().getSerializableExtra("entity")).getAddr_id());
    }

    /** The address and real-name forms refuse a missing name or area and a wrong ID number. */
    @Test
    public void addressAndRecordFormChecks() {
        login(host, "13800000512");
        setting(host, "stv_user_address");
        host.until(() -> host.top() instanceof ReceivingAddressActivity && row(list(host), "李十二") != null);
        host.tap("tv_add_address");
        host.until(() -> host.top() instanceof AddToAddressActivity);
        host.tap("tv_right");
        assertEquals("请输入姓名", toast());
        host.type("et_name", "王五");
        host.type("et_phone", "13900000512");
        host.tap("tv_right");
        assertEquals("请选择", toast());
        host.tap("iv_left");
        host.tap("iv_left");

        host.until(() -> host.top() instanceof com.dratalin.dratalin_purchase.activity.SettingActivity);
        host.tap("stv_authentication");
        host.until(() -> host.top() instanceof AuthenticationActivity && row(list(host), "李十二") != null);
        host.tap("tv_add_address");
        host.until(() -> host.top() instanceof AddToAuthenticationActivity);
        host.type("et_real_name", "王五");
        host.type("et_card", "12345");
        host.tap("tv_save");
        assertEquals("请输入正确的身份证号码", toast());
        assertEquals(1, Host.server.store().rows("addresses", a -> a.getIntValue("member_id") == 512).size());
    }
}
