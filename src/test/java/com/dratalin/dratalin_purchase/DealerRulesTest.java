/*
 * Drives the app from launch through Robolectric to check that each dealer screen refuses
 * incomplete input and that the server refuses bad requests, asserting the toast or dialog text
 * the refusal raises. Where money or records are at stake, a test also reads the server's store
 * afterwards to show nothing changed. Each test reaches its screen through DealerTest's static
 * helpers (openDealerCentre, inRow, await, typeTradePassword), so their waits set the pace here
 * too. The static block starts the server when the class loads, before any Host is built, and
 * tearDown closes each test's Host.
 */
package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.view.View;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.dratalin.dratalin_purchase.activity.*;
import com.dratalin.dratalin_purchase.fragment.FoundFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dratalin.dratalin_purchase.DealerTest.inRow;
import static com.dratalin.dratalin_purchase.DealerTest.openDealerCentre;
import static com.dratalin.dratalin_purchase.DealerTest.row;
import static com.dratalin.dratalin_purchase.DealerTest.tapInCentre;
import static com.dratalin.dratalin_purchase.DealerTest.text;
import static com.dratalin.dratalin_purchase.DealerTest.typeTradePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the dealer jobs rest on: what each screen refuses (nothing to buy, no count, no
 * target, no account or amount) and what the stand-in server refuses (a wrong trade password or
 * SMS code, a level not below one's own, more than the balance), and who gets no dealer tools.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DealerRulesTest {

    static {
        // Runs once when the class loads, so the server is up before the host field of any test
        // instance is created.
        Host.startServer();
    }

    /**
     * JUnit builds a new instance for each test method, so each test gets its own Host and no
     * screen state carries over.
     */
    private final Host host = new Host();

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed, so the host is closed even when an
        // assertion throws.
        host.close();
    }

    /**
     * Opens a dealer tool by its position in the centre's icon grid; which screen a position opens
     * depends on the dealer, e.g. position 0 opens restocking for 13800001000 but the superior's
     * contact for 13800000002.
     */
    private void open(int icon, Class<? extends Activity> screen) {
        inRow(host, "recycler_view_icons", icon, null).performClick();
        await(screen);
    }

    private void await(Class<? extends Activity> screen) {
        DealerTest.await(host, screen);
    }

    /**
     * Taps a child view in a row of the screen's main list, then runs the host for 100 so the
     * click's effects land before the next step.
     */
    private void tapInRow(int position, String idName) {
        inRow(host, "recycler_view", position, idName).performClick();
        host.run(100);
    }

    /** Waits for the toast the last action raised and tells its text. */
    private String toastAfter(Runnable action) {
        // Clearing first means the wait below can end only on a toast raised by this action, not
        // on one left over from an earlier step.
        ShadowToast.reset();
        action.run();
        // host.until throws an AssertionError if no toast ever comes, so a missing refusal fails
        // the test here.
        host.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void plainMemberGetsNoDealerCentre() {
        // The steps of DealerTest.openDealerCentre are spelled out because that helper ends by
        // waiting for a shop name, which this test expects a plain member not to get.
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        ((android.view.ViewGroup) host.find("bottom_navigation_bar")).getChildAt(4).performClick();
        host.until(() -> host.top() instanceof LoginActivity);
        // Tab 4 sends the logged-out user to LoginActivity; after login tab 2 is the slot where
        // dealers get their centre.
        host.login("13800000001", "123456");
        host.until(() -> host.top() instanceof MainActivity);
        ((android.view.ViewGroup) host.find("bottom_navigation_bar")).getChildAt(2).performClick();
        host.run(300);
        boolean found = false;
        // Every fragment is checked: the test fails if a MyShopFragment exists at all, shown or
        // not, and found turns true once any visible FoundFragment is seen.
        for (androidx.fragment.app.Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            found |= f instanceof FoundFragment && f.isVisible();
            assertTrue(!(f instanceof com.dratalin.dratalin_purchase.fragment.MyShopFragment));
        }
        assertTrue(found);
    }

    @Test
    public void restockRefusesNothingToBuyAndAWrongTradePassword() {
        openDealerCentre(host, "13800001000");
        // Read before the attempt so the last assertion can show the refused payment moved no
        // money.
        double balance = row("dealer_funds", "dealer_id", 1000).getDoubleValue("avaliable_amount");
        open(0, WholeSaleManegeActivity.class);
        // With nothing added the submit is refused on this screen, before any confirm screen
        // opens.
        assertEquals("请添加进货商品", toastAfter(() -> host.tap("tv_submit")));
        // One unit of the third row makes the order non-empty, so the confirm screen can open.
        tapInRow(2, "iv_plus");
        host.tap("tv_submit");
        await(WholeSaleConfirmActivity.class);
        host.tap("tv_submit");
        // The passing tests pay with 123456; 654321 is refused with the wrong-password toast and
        // the confirm screen stays on top.
        assertEquals("交易密码错误", toastAfter(() -> typeTradePassword(host, "654321")));
        assertTrue(host.top() instanceof WholeSaleConfirmActivity);
        assertEquals(balance, row("dealer_funds", "dealer_id", 1000).getDoubleValue("avaliable_amount"), 0.001);
    }

    @Test
    public void levelTwoWithoutSuperiorSeesNoContact() {
        openDealerCentre(host, "13800000002");
        open(0, WholesaleContactActivity.class);
        // text returns an empty string when the view is missing as well, so this holds both for an
        // empty name and for an absent tv_user_name.
        assertEquals("", text(host, "tv_user_name"));
    }

    @Test
    public void takingGoodsNeedsAnAddressACountAndATradePassword() {
        openDealerCentre(host, "13800001007");
        open(1, WholeSaleStockActivity.class);
        tapInRow(0, "tv_take");
        await(WholeSaleTakeGoodsActivity.class);
        // no address to pick up to; moving into the stock-up room needs none, but a count
        assertEquals("请选择地址", toastAfter(() -> host.tap("tv_ok")));
        // Choosing the stock-up room drops the address requirement, so the next refusal is about
        // the count.
        host.tap("ll_storage_layout");
        assertEquals("请确认商品均已设置提货数量", toastAfter(() -> host.tap("tv_ok")));
        tapInRow(0, "iv_plus");
        // no trade password yet: the dialog to set one
        host.tap("tv_ok");
        // Waits for et_pwd_again, the field of the dialog that sets a password, in place of the
        // icv boxes that typeTradePassword fills.
        host.until(() -> host.find("et_pwd_again") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void supplyNeedsATargetAndACount() {
        openDealerCentre(host, "13800001000");
        open(1, WholeSaleStockActivity.class);
        tapInRow(0, "tv_supply");
        await(GoodsSupplyActivity.class);
        assertEquals("请选择供货对象", toastAfter(() -> host.tap("tv_ok")));
        // Opening the target picker and confirming it, here with no row tapped, passes the target
        // check, so the next refusal is the missing count.
        host.tap("rl_seller_layout");
        host.tap("tv_ok");
        assertEquals("请设置供货数量", toastAfter(() -> host.tap("tv_ok")));
    }

    @Test
    public void newChannelNeedsAUserAndALevelBelowOnesOwn() {
        openDealerCentre(host, "13800001002");
        open(6, MyDealerChannelActivity.class);
        host.tap("tv_right");
        await(WholeSaleChannelActivity.class);
        // An empty search box is refused before any request.
        assertEquals("请输入手机号或者帐号", toastAfter(() -> host.tap("tv_search")));
        host.type("et_search", "13899999999");
        // A number that matches no user gets the empty-result toast.
        assertEquals("搜索记录为空", toastAfter(() -> host.tap("tv_search")));
        host.type("et_search", "13800001004");
        host.tap("tv_search");
        host.until(() -> "吴新人".equals(text(host, "tv_user_name")));
        // tv_two_seller picks a level that for this dealer is not below its own; the refusal comes
        // only after the trade password, from the server.
        host.tap("tv_two_seller");
        host.tap("tv_total_price");
        assertEquals("只能开通低于自己等级的经销商", toastAfter(() -> typeTradePassword(host, "123456")));
        // The refused request wrote no application row for dealer 1002; the id is compared as a
        // string.
        assertEquals(0, Host.server.store().rows("dealer_applies", x -> "1002".equals(x.getString("dealer_id"))).size());
    }

    @Test
    public void cashOutNeedsARealNameFirst() {
        openDealerCentre(host, "13800001002");
        open(3, ProfitManageActivity.class);
        host.tap("tv_cash");
        // This dealer has no real-name check, so tapping cash out raises an alert and never leaves
        // the income screen.
        host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您还未完成本人实名认证，请先完成实名认证", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(host.top() instanceof ProfitManageActivity);
    }

    @Test
    public void cashOutChecksMethodAmountBalanceAndCode() {
        openDealerCentre(host, "13800001005");
        open(3, ProfitManageActivity.class);
        host.tap("tv_cash");
        await(ApplyCashOutActivity.class);
        // An amount is typed first so that the missing payout method is the check that fires.
        host.type("et_input_price", "50");
        assertEquals("请选择提现方式", toastAfter(() -> host.tap("tv_cash_apply")));
        host.tap("stv_bind_bankcard");
        await(BindBankCardActivity.class);
        // An empty bank name is the first thing the binding screen refuses.
        assertEquals("请输入开户银行！", toastAfter(() -> host.tap("tv_ok")));
        host.type("et_bank_name", "工商银行");
        host.type("et_bank_account", "6212260200001111");
        host.tap("tv_get_code");
        // Picks a code that differs from the one held for this number when the line runs: 111111
        // if the store holds 000000, otherwise 000000.
        host.type("et_input_code", "000000".equals(Host.server.store().codes.get("security:13800001005")) ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(() -> host.tap("tv_ok")));
        host.tap("tv_get_code");
        // A second request; waiting until the store holds a code for this number lets the next
        // line type the right one.
        host.until(() -> Host.server.store().codes.containsKey("security:13800001005"));
        host.type("et_input_code", Host.server.store().codes.get("security:13800001005"));
        host.tap("tv_ok");
        await(ApplyCashOutActivity.class);
        // The bound account 6212260200001111 shows by its last four digits, 1111.
        host.until(() -> DealerTest.shown(host.find("stv_bind_bankcard")).contains("尾号1111"));
        // Tapping the bound card makes it the payout method, so the following refusals are about
        // the amount.
        host.tap("stv_bind_bankcard");
        host.type("et_input_price", "");
        assertEquals("请输入金额", toastAfter(() -> host.tap("tv_cash_apply")));
        // 999 is above this dealer's balance; the server refuses it after the trade password.
        host.type("et_input_price", "999");
        host.tap("tv_cash_apply");
        assertEquals("可提现余额不足", toastAfter(() -> typeTradePassword(host, "123456")));
    }

    @Test
    public void shopInfoRefusesABlankContactAndABadPhone() {
        openDealerCentre(host, "13800000002");
        tapInCentre(host, "tv_shop_setting");
        await(DealerInfoActivity.class);
        host.tap("stv_tel");
        await(InfoModifyActivity.class);
        // An empty contact is refused on the edit screen itself.
        assertEquals("请填写", toastAfter(() -> host.tap("tv_right")));
        // 12345 passes the edit screen as a contact and is refused only when the shop info is
        // saved, as a bad phone number.
        host.type("et_nike_name", "12345");
        host.tap("tv_right");
        await(DealerInfoActivity.class);
        assertEquals("请输入正确的联系电话", toastAfter(() -> host.tap("stv_save")));
        // Dealer 1's stored phone is still the login mobile, so the refused save wrote nothing.
        assertEquals("13800000002", row("dealers", "dealer_id", 1).getString("linkman_phone"));
    }

    @Test
    public void upgradeNeedsAnAddress() {
        openDealerCentre(host, "13800001006");
        tapInCentre(host, "tv_update");
        await(UpdateDealerLevelActivity.class);
        // A visible no-address hint shows this dealer has no delivery address on file.
        assertEquals(View.VISIBLE, host.find("tv_no_address_hint").getVisibility());
        assertEquals("请选择收货地址", toastAfter(() -> host.tap("tv_update")));
    }
}
