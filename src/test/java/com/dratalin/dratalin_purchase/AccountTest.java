/*
 * Drives the app's account screens under Robolectric against the in-process server the static
 * block starts, and checks both what the screens show and what the server's store holds
 * afterwards. Each test gets a fresh Host, which tearDown closes. The static helpers bring the app
 * to Main, the login page or a settings row, read the captcha and SMS codes the server writes into
 * its code map, and play the part of the gallery or of WeChat. Code keys take the form "captcha:"
 * plus a scene or "sms:" plus a mobile. A helper removes a key before the step that should refill
 * it, so a wait on that key can only see a freshly issued value. The server's store is shared by
 * every test, so each test works on its own seed member's mobile.
 */
package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dratalin.dratalin_purchase.activity.AccountSafetyActivity;
import com.dratalin.dratalin_purchase.activity.AddToAddressActivity;
import com.dratalin.dratalin_purchase.activity.AddToAuthenticationActivity;
import com.dratalin.dratalin_purchase.activity.AuthenticationActivity;
import com.dratalin.dratalin_purchase.activity.BindMobileActivity;
import com.dratalin.dratalin_purchase.activity.ChangePasswordActivity;
import com.dratalin.dratalin_purchase.activity.ChangeTradePasswordActivity;
import com.dratalin.dratalin_purchase.activity.ClipImageActivity;
import com.dratalin.dratalin_purchase.activity.InfoModifyActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.ModifyMobileActivity;
import com.dratalin.dratalin_purchase.activity.ModifyPasswordActivity;
import com.dratalin.dratalin_purchase.activity.MyTutorActivity;
import com.dratalin.dratalin_purchase.activity.PersonalInfoActivity;
import com.dratalin.dratalin_purchase.activity.PwdSettingSucActivity;
import com.dratalin.dratalin_purchase.activity.ReceivingAddressActivity;
import com.dratalin.dratalin_purchase.activity.RelevancePhoneActivity;
import com.dratalin.dratalin_purchase.activity.SettingActivity;
import com.dratalin.dratalin_purchase.activity.WebviewActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, each from the app's start against the stand-in server: code login of
 * a new number, password login with RegisterDialog and the agreement, logout, WeChat login with a
 * mobile bound, login password and mobile changes, the trade password, the profile, real-name
 * records and shipping addresses. Each job uses its own seed member (data-account.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static {
        // Starting the server in a static block brings it up once, when the class loads and before
        // any Host is built; its store then carries over from one test to the next.
        Host.startServer();
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets its own Host.
     */
    private final Host host = new Host();

    @After
    public void tearDown() {
        // Closing the host after each test lets the next test launch the app from its start.
        host.close();
    }

    // ---------------------------------------------------------------- helpers, shared with AccountRulesTest

    static Map<String, String> codes() {
        // The server's live map of issued codes. Tests read and remove entries directly; removing
        // a key before an action and then waiting for it ensures the value read came from that
        // action.
        return Host.server.store().codes;
    }

    static JSONObject member(String mobile) {
        // Looks up the seed or newly registered member by mobile in the server's store, so tests
        // can assert on fields such as uname, nickname or password exactly as the server saved
        // them.
        return Host.server.store().find("members", "mobile", mobile);
    }

    static SharedWrapper keys() {
        // The app's encrypted preferences named "private_key", where the tests read the auth and
        // refresh tokens and set the guide flag.
        return SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A later run of the app: Splash goes straight to Main. */
    static void toMain(Host host) {
        // This must happen before launch so that the splash screen sees the flag when it starts.
        keys().setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
    }

    static void tab(Host host, int index) {
        ((ViewGroup) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    /** The user center tab of a guest opens the login page, which fetches a new captcha. */
    static void toLogin(Host host) {
        toMain(host);
        // The old captcha is dropped so that sms() waits for the one this login page fetches, not
        // one left by an earlier screen.
        codes().remove("captcha:send_sms_code");
        tab(host, 4);
        host.until(() -> host.top() instanceof LoginActivity);
    }

    /** Logs in from the login page with the password and waits for the user center's data. */
    static void login(Host host, String account) {
        toLogin(host);
        // Dropped so that the only login captcha in the map is one this page fetches.
        codes().remove("captcha:member_login");
        host.login(account, "123456");
        // Main comes up before the user center's request returns, so waiting for Main alone would
        // race the data; a non-empty name shows that the member's data arrived.
        host.until(() -> host.top() instanceof MainActivity && host.find("tv_user_name") != null
                && !((TextView) host.find("tv_user_name")).getText().toString().isEmpty());
    }

    /** Types the captcha the screen fetched, asks for the SMS code to the mobile and answers it. */
    static String sms(Host host, String mobile) {
        // The screen fetches its captcha by itself; the wait returns once the server has issued
        // it.
        host.until(() -> codes().containsKey("captcha:send_sms_code"));
        host.type("et_img_code", codes().get("captcha:send_sms_code"));
        // Clearing this mobile's old SMS code makes the wait below return only the code that the
        // tv_get_code tap requested.
        codes().remove("sms:" + mobile);
        host.tap("tv_get_code");
        host.until(() -> codes().containsKey("sms:" + mobile));
        return codes().get("sms:" + mobile);
    }

    /** Taps the setting row, from the user center's settings button. */
    static void setting(Host host, String row) {
        // The settings button must be in the view tree before it can be tapped.
        host.until(() -> host.find("iv_right") != null);
        host.tap("iv_right");
        host.until(() -> host.top() instanceof SettingActivity);
        host.tap(row);
    }

    /**
     * Depth-first, pre-order search: the view itself first, then each child in index order. It
     * returns the first TextView, or subclass, whose text equals the argument exactly, or null.
     * The loop condition skips non-group views.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row showing the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only rows laid out at the moment are counted, so a row scrolled out of view is not
        // found. The whole row is returned, not the matching text, so callers can look up its
        // buttons with findViewById.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static RecyclerView list(Host host) {
        return (RecyclerView) host.find("recycler_view");
    }

    /** The view on a shown dialog, the latest first (Host.find sees only the latest dialog, which may be a closed LoadingView). */
    static TextView onDialog(String idName) {
        // Resolves the id name at runtime from the app's resources, since these helpers look views
        // up by id name rather than by R constant.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back and skips any that are no longer showing, so a
        // dismissed loading dialog shown later does not hide the dialog that is still open.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        return null;
    }

    static void confirm(Host host) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(50);
    }

    /** A PNG the user picks, in the app's cache. */
    static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Writes a blank 320×240 RGB image as PNG and overwrites the same cached file on every
        // call.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Taps the chooser's item and answers the system gallery the app (or its ImageGridActivity)
     * asks, as the user picking the picture.
     */
    static void pick(Host host, View item, File picture) {
        item.performClick();
        // A component on the next started intent means the click opened one of the app's own
        // screens rather than the gallery. Running once lets that screen come up, become top and
        // make the gallery request itself.
        if (shadowOf(host.top()).peekNextStartedActivityForResult().intent.getComponent() != null) {
            host.run(0);
        }
        // The screen that asked for the gallery is the one that must receive the result.
        Activity asker = host.top();
        // Unlike the peek above, this takes the request off the queue.
        ShadowActivity.IntentForResult gallery = shadowOf(asker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Answers with RESULT_OK and the picture's file Uri, as a gallery returns the user's pick.
        shadowOf(asker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.run(100);
    }

    /** WeChat's answer to the app's SendAuth request, as the SDK hands it to WXEntryActivity. */
    static void wxAnswer(Host host, int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        // The response's fields are written into the bundle in the form that the SDK's receiving
        // side reads back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send hands the bundle to the app's own package, as WeChat would; the assert fails if
        // nothing received it.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        host.run(100);
    }

    // ---------------------------------------------------------------- the jobs

    /** Captcha, SMS code, login; the new number is registered, completes it in RegisterDialog and is logged in. */
    @Test
    public void smsCodeLoginRegistersNewNumber() {
        toLogin(host);
        host.type("et_account", "13900000502");
        host.until(() -> codes().containsKey("captcha:send_sms_code"));
        // A wrong captcha is tried first, so the server's rejection toast is checked before the
        // right one is used.
        host.type("et_img_code", "x");
        host.tap("tv_get_code");
        host.until(() -> "图形验证码错误".equals(toast()));

        host.type("et_vcode", sms(host, "13900000502"));
        host.tap("tv_login");
        // The registration dialog's user name field appears because the number had no member
        // record until this login.
        host.until(() -> host.find("et_username") != null && host.find("et_username").isShown());
        host.type("et_username", "user13900000502");
        host.type("et_password", "654321");
        host.tap("tv_ok");
        host.until(() -> host.top() instanceof MainActivity);
        JSONObject registered = member("13900000502");
        assertEquals("user13900000502", registered.getString("uname"));
        // The expected nickname is built from the mobile's last four digits, 0502 of 13900000502.
        assertEquals("用户0502", registered.getString("nickname"));
        assertEquals(registered.getIntValue("member_id"), XApplication.getxAppication().getUserInfo().getMember().getMember_id());
        // The user center shows the nickname followed by the member's role.
        host.until(() -> "用户0502（普通用户)".equals(((TextView) host.find("tv_user_name")).getText().toString()));
    }

    /**
     * The agreement page; a member without a password completes the registration in
     * RegisterDialog, then logs in with its new user name and password.
     */
    @Test
    public void registerDialogThenPasswordLogin() {
        toLogin(host);
        host.tap("tv_agreement");
        host.until(() -> host.top() instanceof WebviewActivity);
        // The web view must have loaded the agreement URL constant, which proves that tv_agreement
        // opened the right page.
        assertEquals(WebUrlConfig.USER_AGREEMENT, shadowOf((android.webkit.WebView) host.find("web_view")).getLastLoadedUrl());
        assertEquals("用户注册协议", ((TextView) host.find("tv_title")).getText().toString());
        host.tap("iv_left");
        host.until(() -> host.top() instanceof LoginActivity);

        host.type("et_account", "13800000502");
        host.type("et_vcode", sms(host, "13800000502"));
        host.tap("tv_login");
        host.until(() -> host.find("et_username") != null && host.find("et_username").isShown());
        // An empty user name is refused at once with no wait, so the dialog checks it before any
        // request.
        host.tap("tv_ok");
        assertEquals("请输入用户名", toast());
        host.type("et_username", "newuser502");
        host.type("et_password", "654321");
        // The invite code given here must end up as referrer 503 on the new member, as asserted
        // below.
        host.type("et_invite_code", "SA0503");
        host.tap("tv_ok");
        host.until(() -> host.top() instanceof MainActivity);
        JSONObject registered = member("13800000502");
        assertEquals("newuser502", registered.getString("uname"));
        assertEquals("503", registered.getString("referrer_id"));

        // Logs out and then logs back in with the user name and password that the dialog just set.
        setting(host, "tv_exit");
        host.until(() -> host.top() instanceof LoginActivity);
        codes().remove("captcha:member_login");
        host.login("newuser502", "654321");
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals("newuser502", XApplication.getxAppication().getUserInfo().getMember().getUname());
    }

    /** Logout from the settings; the tokens and the stored user are gone and login opens. */
    @Test
    public void logoutOpensLogin() {
        login(host, "13800000504");
        // Ensures a token exists before logout, so the empty checks below are meaningful.
        assertFalse(keys().getString("refreshToken", "").isEmpty());
        setting(host, "tv_exit");
        host.until(() -> host.top() instanceof LoginActivity);
        // A default of "x" shows that the keys are still present with empty values, not removed; a
        // removed key would return "x" and fail.
        assertEquals("", keys().getString("authToken", "x"));
        assertEquals("", keys().getString("refreshToken", "x"));
        assertNull(XApplication.getxAppication().getUserInfo().getMember());
        // Leaving the login page returns to Main as a guest, where the user center tab opens login
        // again.
        host.tap("iv_left");
        host.until(() -> host.top() instanceof MainActivity);
        tab(host, 4);
        host.until(() -> host.top() instanceof LoginActivity);
    }

    /**
     * WeChat is not installed here (the login page says so); WeChat's answer for a WeChat
     * user not yet bound leads to binding a mobile, which logs that mobile's member in.
     */
    @Test
    public void wechatLoginBindsMobile() {
        toLogin(host);
        host.tap("iv_wx_login");
        // The toast is checked without a wait, so the install check happens on the tap itself.
        assertEquals("您未安装微信", toast());

        // The phone binding screen fetches its own captcha, so the old one is cleared before
        // WeChat's answer opens that screen.
        codes().remove("captcha:send_sms_code");
        // An errCode of 0 is WeChat's success; the code is what the app sends on to the server.
        wxAnswer(host, 0, "wx-code-501a", "none");
        host.until(() -> host.top() instanceof RelevancePhoneActivity);
        host.type("et_account", "13800000505");
        host.type("et_vcode", sms(host, "13800000505"));
        host.tap("tv_sure");
        host.until(() -> host.top() instanceof MainActivity);
        // The server's WeChat identity for this code is now saved on the bound mobile's member.
        assertEquals("wx-union-501", member("13800000505").getString("wx_unionid"));
        assertEquals(505, XApplication.getxAppication().getUserInfo().getMember().getMember_id());
        assertFalse(keys().getString("refreshToken", "").isEmpty());
    }

    /**
     * The mobile is changed (old mobile checked, new one bound), then the login password;
     * the password change logs out and the new mobile and password log in.
     */
    @Test
    public void changeMobileThenLoginPassword() {
        login(host, "13800000507");
        setting(host, "stv_account_safety");
        host.until(() -> host.top() instanceof AccountSafetyActivity);
        // Cleared before each screen that fetches a captcha, so sms() reads the one that screen
        // asked for.
        codes().remove("captcha:send_sms_code");
        host.tap("stv_account");
        host.until(() -> host.top() instanceof ModifyMobileActivity);
        // The old mobile's SMS code proves ownership before the new mobile can be bound.
        host.type("et_vcode", sms(host, "13800000507"));
        codes().remove("captcha:send_sms_code");
        host.tap("tv_next");
        host.until(() -> host.top() instanceof BindMobileActivity);
        host.type("et_mobile", "13900000507");
        host.type("et_vcode", sms(host, "13900000507"));
        host.tap("tv_sure");
        host.until(() -> host.top() instanceof AccountSafetyActivity);
        assertEquals("13900000507", member("13900000507").getString("mobile"));
        assertEquals("13900000507", XApplication.getxAppication().getUserInfo().getMember().getMobile());

        codes().remove("captcha:send_sms_code");
        host.tap("stv_login_pwd");
        host.until(() -> host.top() instanceof ModifyPasswordActivity);
        // The screen shows the new mobile with its middle four digits masked.
        assertEquals("139****0507", ((TextView) host.find("tv_mobile")).getText().toString());
        host.type("et_vcode", sms(host, "13900000507"));
        codes().remove("captcha:member_valid");
        host.tap("tv_next");
        // Waits both for the screen and for its own captcha, since the captcha is typed next.
        host.until(() -> host.top() instanceof ChangePasswordActivity && codes().containsKey("captcha:member_valid"));
        host.type("et_pwd", "abc12345");
        // The repeated password differs by its last character, so the local mismatch toast is
        // checked without a wait.
        host.type("et_pwd_again", "abc1234");
        host.type("et_img_code", codes().get("captcha:member_valid"));
        host.tap("tv_change");
        assertEquals("请确认两次输入的密码是否一致", toast());
        host.type("et_pwd_again", "abc12345");
        host.tap("tv_change");
        host.until(() -> host.top() instanceof LoginActivity);
        // The store now holds the new password, and the change has logged the user out.
        assertEquals("abc12345", member("13900000507").getString("password"));

        codes().remove("captcha:member_login");
        host.login("13900000507", "abc12345");
        host.until(() -> host.top() instanceof MainActivity);
    }

    /** The trade password, with the captcha stand-in and the SMS code, then the success page. */
    @Test
    public void setTradePassword() {
        login(host, "13800000508");
        setting(host, "stv_account_safety");
        host.until(() -> host.top() instanceof AccountSafetyActivity);
        host.tap("stv_trade_pwd");
        host.until(() -> host.top() instanceof ChangeTradePasswordActivity);
        // No captcha is typed here: the tap on tv_get_code requests the SMS directly.
        codes().remove("sms:13800000508");
        host.tap("tv_get_code");
        host.until(() -> codes().containsKey("sms:13800000508"));
        host.type("et_vcode", codes().get("sms:13800000508"));
        host.type("et_pwd", "135790");
        host.type("et_pwd_again", "135791");
        host.tap("tv_save");
        // The trade password's mismatch is refused locally, so no wait comes before the assert.
        assertEquals("请确认二次输入的交易密码是否一致", toast());
        host.type("et_pwd_again", "135790");
        host.tap("tv_save");
        host.until(() -> host.top() instanceof PwdSettingSucActivity);
        assertEquals("135790", member("13800000508").getString("trade_password"));
        host.tap("tv_complete");
        // Finishing the success page returns to the trade password screen.
        host.until(() -> host.top() instanceof ChangeTradePasswordActivity);
    }

    /**
     * The profile: the tutor's page, a new avatar picked, cropped and uploaded, a new nickname
     * and sex, saved; the user center shows the new nickname.
     */
    @Test
    public void editProfile() throws IOException {
        login(host, "13800000509");
        setting(host, "stv_user_info");
        // Waits until the shop row has loaded, not only for the screen to open.
        host.until(() -> host.top() instanceof PersonalInfoActivity
                && ((SuperTextView) host.find("stv_my_shop")).getRightString().startsWith("李经销的小店"));
        assertEquals("帐号九", ((SuperTextView) host.find("stv_nike_name")).getRightString());
        host.tap("stv_my_shop");
        host.until(() -> host.top() instanceof MyTutorActivity && "李经销的小店".equals(((TextView) host.find("tv_user_name")).getText().toString()));
        host.tap("iv_left");
        host.until(() -> host.top() instanceof PersonalInfoActivity);

        // Storage permissions are granted beforehand, so the picker goes straight to the gallery
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS_STORAGE);
        host.tap("stv_head");
        pick(host, host.find("choise_phone"), picture());
        host.until(() -> host.top() instanceof ClipImageActivity);
        host.tap("tv_right");
        // The crop's confirm uploads the image; a stored upload row for member 509 marks it done.
        host.until(() -> !Host.server.store().rows("uploads", u -> u.getIntValue("member_id") == 509).isEmpty());

        host.tap("stv_nike_name");
        host.until(() -> host.top() instanceof InfoModifyActivity);
        host.tap("tv_right");
        // An empty nickname is refused on the spot.
        assertEquals("请填写", toast());
        host.type("et_nike_name", "新昵称九");
        host.tap("tv_right");
        host.until(() -> host.top() instanceof PersonalInfoActivity);
        host.tap("stv_sax");
        host.tap("tv_woman");
        assertEquals("女", ((SuperTextView) host.find("stv_sax")).getRightString());
        host.tap("tv_save");
        host.until(() -> host.top() instanceof MainActivity);

        JSONObject saved = member("13800000509");
        assertEquals("新昵称九", saved.getString("nickname"));
        // Choosing tv_woman saves sex as 0.
        assertEquals(0, saved.getIntValue("sex"));
        // The face URL must end with the upload's stored name, linking the profile to the cropped
        // picture.
        assertTrue(saved.getString("face").endsWith("/upload/" + Host.server.store().find("uploads", "member_id", 509).getString("name")));
        host.until(() -> "新昵称九（普通用户)".equals(((TextView) host.find("tv_user_name")).getText().toString()));
    }

    /**
     * The real-name records: a record added with both photos, a stored one edited (its photos
     * and self flag kept, the list refreshed), another deleted.
     */
    @Test
    public void realNameRecords() throws IOException {
        login(host, "13800000510");
        setting(host, "stv_authentication");
        host.until(() -> host.top() instanceof AuthenticationActivity && row(list(host), "赵敏") != null && row(list(host), "钱多多") != null);

        host.tap("tv_add_address");
        host.until(() -> host.top() instanceof AddToAuthenticationActivity);
        host.type("et_real_name", "孙悟空");
        host.type("et_card", "110101199003071234");
        host.tap("tv_save");
        // Saving with no photos is refused, and the toast names the back side.
        assertEquals("请上传身份证反面", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS_STORAGE);
        File picture = picture();
        // Each pick must add exactly one upload row, so the count before the loop gives the target
        // for each side.
        int before = Host.server.store().table("uploads").size();
        for (String side : new String[]{"iv_phone_front", "iv_phone_back"}) {
            host.tap(side);
            pick(host, host.find("choise_phone"), picture);
            // The incremented count goes into a final local so that the lambda below can capture
            // it.
            int expected = ++before;
            // the answer fills the slot of the side last tapped: its spinner goes before the next tap
            host.until(() -> host.top() instanceof AddToAuthenticationActivity && Host.server.store().table("uploads").size() == expected
                    && !ShadowDialog.getLatestDialog().isShowing());
        }
        // Lets the second answer's work settle before saving.
        host.run(100);
        host.tap("tv_save");
        host.until(() -> host.top() instanceof AuthenticationActivity && row(list(host), "孙悟空") != null);
        JSONObject added = Host.server.store().find("authentications", "identity_num", "110101199003071234");
        // A new record whose self checkbox was left alone is stored with self "0".
        assertEquals("0", added.getString("self"));
        assertTrue(added.getString("id_card_back").contains("/upload/"));

        row(list(host), "赵敏").findViewById(R.id.stv_edit).performClick();
        host.until(() -> host.top() instanceof AddToAuthenticationActivity);
        // A stored record marked as self opens with the checkbox ticked.
        assertTrue(((android.widget.CheckBox) host.find("cbx_is_self")).isChecked());
        host.type("et_real_name", "赵敏敏");
        host.tap("tv_save");
        host.until(() -> host.top() instanceof AuthenticationActivity && row(list(host), "赵敏敏") != null);
        JSONObject edited = Host.server.store().find("authentications", "auth_id", 501);
        assertEquals("1", edited.getString("self"));
        // The edit changes only the name; the stored front photo is kept.
        assertTrue(edited.getString("id_card_front").endsWith("id-501-front.png"));

        row(list(host), "钱多多").findViewById(R.id.stv_delete).performClick();
        host.run(50);
        // Deletion asks for confirmation first; the positive button sends the delete.
        confirm(host);
        host.until(() -> row(list(host), "钱多多") == null);
        assertNull(Host.server.store().find("authentications", "auth_id", 502));
    }

    /**
     * The shipping addresses: one added with the area picked in LocationDialog, made the
     * default, edited; the stored one deleted.
     */
    @Test
    public void shippingAddresses() {
        login(host, "13800000511");
        setting(host, "stv_user_address");
        host.until(() -> host.top() instanceof ReceivingAddressActivity && row(list(host), "孙小美") != null);

        host.tap("tv_add_address");
        host.until(() -> host.top() instanceof AddToAddressActivity);
        host.type("et_name", "周大福");
        // A seven-digit phone is refused locally when saving.
        host.type("et_phone", "1390000");
        host.type("et_detail_address", "学院路8号");
        host.tap("tv_right");
        assertEquals("请输入正确的手机号", toast());
        host.type("et_phone", "13900000511");
        host.tap("tv_address");
        // The area dialog shows one level at a time, from province to city to district to street;
        // each tap loads the next level, so each name is waited for before it is clicked.
        for (String area : new String[]{"浙江省", "杭州市", "西湖区", "北山街道"}) {
            host.until(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), area) != null);
            View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), area);
            // Climbs from the matching text to the RecyclerView's direct child, the item view that
            // receives the click.
            while (!(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            item.performClick();
            host.run(50);
        }
        assertEquals("浙江省杭州市西湖区北山街道", ((TextView) host.find("tv_address")).getText().toString());
        host.tap("tv_right");
        host.until(() -> host.top() instanceof ReceivingAddressActivity && row(list(host), "周大福") != null);
        JSONObject added = Host.server.store().find("addresses", "name", "周大福");
        // The chosen street's id is saved as town_id 505.
        assertEquals("505", added.getString("town_id"));
        assertEquals("0", added.getString("def_addr"));

        row(list(host), "周大福").findViewById(R.id.ll_default).performClick();
        host.until(() -> "1".equals(added.getString("def_addr")));
        // Making the new address the default clears the default flag of the stored address 501.
        assertEquals("0", Host.server.store().find("addresses", "addr_id", 501).getString("def_addr"));

        // Waits for the list to show the row again after the refresh before tapping its edit
        // button.
        host.until(() -> row(list(host), "周大福") != null);
        row(list(host), "周大福").findViewById(R.id.tv_edit).performClick();
        host.until(() -> host.top() instanceof AddToAddressActivity);
        host.type("et_detail_address", "学院路18号");
        host.tap("tv_right");
        // The row shows the full address, the area names followed by the edited detail.
        host.until(() -> host.top() instanceof ReceivingAddressActivity && row(list(host), "浙江省杭州市西湖区北山街道学院路18号") != null);

        row(list(host), "孙小美").findViewById(R.id.tv_delete).performClick();
        host.run(50);
        confirm(host);
        host.until(() -> row(list(host), "孙小美") == null);
        assertNull(Host.server.store().find("addresses", "addr_id", 501));
    }
}
