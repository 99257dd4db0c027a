/*
 * Checks the refusal paths of the me-tab screens for member 905. Each test logs in through the
 * helpers of a MeTest instance, drives one screen against the stub server's store, and then
 * asserts three things: the toast shown, that the store gained no row, and which screen is on top.
 * Some tests change a store row directly, such as zeroing the coupons or adding a sign-in, so that
 * the server rather than the screen refuses. The coupon balance is restored before the asserts.
 * The static block starts the server before any instance exists, and settle runs after every test.
 */
package com.dratalin.dratalin_purchase;

import com.alibaba.fastjson.JSONObject;
import com.dratalin.dratalin_purchase.activity.BuyVipActivity;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.activity.GiftExchangeActivity;
import com.dratalin.dratalin_purchase.activity.MyFansActivity;
import com.dratalin.dratalin_purchase.activity.MyStockRoomActivity;
import com.dratalin.dratalin_purchase.activity.SignMakeMoneyActivity;
import com.dratalin.dratalin_purchase.activity.StockOrderGiveFriendActivity;
import com.dratalin.dratalin_purchase.activity.StockTakeGoodsActivity;
import com.dratalin.dratalin_purchase.activity.VIPActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The rules and error paths the me jobs rest on: what the stand-in refuses (coupons beyond the
 * balance, a second sign-in in a day, used or unknown gift codes) and what the screens check
 * (stock quantities and address, an uneven gift, the fans target), and a gift whose freight must be
 * paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MeRulesTest {

    static {
        // Runs once, when the class loads, so the server is up before the first test instance
        // creates its MeTest helper.
        Host.startServer();
    }

    private final MeTest app = new MeTest();

    @After
    public void settle() {
        // Hands cleanup to the helper, which lets posted work run and then closes the screens
        // still open, so each test starts from the launcher.
        app.settle();
    }

    @Test
    public void vipOrderTakesNoMoreCouponsThanTheMemberHas() {
        // Member 905 logs in, and the me tab is shown with the profile loaded.
        app.meTab("13900000905");
        app.open("tv_go_to_vip", VIPActivity.class);
        app.open("tv_open_vip", BuyVipActivity.class);
        // Waits for the price to be loaded (text ending in 元) before buying, so the tap acts on a
        // priced order.
        app.host.until(() -> app.text("tv_buy").endsWith("元"));
        JSONObject m = MeTest.member("13900000905");
        double coupons = m.getDoubleValue("useable_vouchers");
        int orders = MeTest.store().table("vip_orders").size();
        // Zeroing the balance after the buy screen has loaded lets the screen send its order, so
        // the check being tested is the server's refusal, not the screen's.
        m.put("useable_vouchers", 0);
        app.host.tap("tv_buy");
        app.confirm();
        app.host.until(() -> "现金券抵扣超出可用额度".equals(MeTest.toast()));
        // The balance is put back before the asserts, so a failing assert still leaves the shared
        // row as it was.
        m.put("useable_vouchers", coupons);
        // The order count is unchanged and the buy screen stays on top, which shows that no order
        // was created and no cashier was opened.
        assertEquals(orders, MeTest.store().table("vip_orders").size());
        assertEquals(BuyVipActivity.class, app.host.top().getClass());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        app.meTab("13900000905");
        // The second icon on tab 0 opens the sign-in screen; the wait requires the status to still
        // read 签到, meaning not yet signed in.
        app.tab(0);
        app.row("recycer_view_icons", 1).performClick();
        app.host.until(() -> app.host.top() instanceof SignMakeMoneyActivity && app.text("tv_sign_status").equals("签到"));
        // A sign-in row for member 905 is stamped with the current time in seconds. The server
        // then finds a sign-in for today, although the screen was loaded without one.
        JSONObject elsewhere = new JSONObject();
        elsewhere.put("member_id", 905);
        elsewhere.put("sign_time", System.currentTimeMillis() / 1000);
        elsewhere.put("continue_days", 1);
        MeTest.store().table("signins").add(elsewhere);
        app.host.tap("ll_sign_layout");
        app.host.until(() -> "今天已经签到过了".equals(MeTest.toast()));
        // Only the inserted row exists for 905, so the refused tap stored nothing.
        assertEquals(1, MeTest.store().rows("signins", s -> s.getIntValue("member_id") == 905).size());
    }

    @Test
    public void usedAndUnknownGiftCodesAreNotExchanged() {
        app.meTab("13900000905");
        app.open("stv_gift_exchange", GiftExchangeActivity.class);
        // Each pair holds a code and the toast it must produce: first an unknown code, then one
        // already redeemed.
        for (String[] code : new String[][]{{"NOSUCHCODE", "兑换码不存在"}, {"GIFT900C", "该兑换码已兑换"}}) {
            // The captcha answer is read from the store's codes, so the picture check passes and
            // the gift code is what gets refused. The loop waits again for a code on each pass,
            // because the picture is refreshed after a failure.
            app.host.until(() -> MeTest.store().codes.containsKey("captcha:member_valid"));
            app.host.type("et_exchange_code", code[0]);
            app.host.type("et_img_code", MeTest.store().codes.get("captcha:member_valid"));
            app.host.tap("tv_exchange");
            app.host.until(() -> code[1].equals(MeTest.toast()));
        }
        assertEquals(GiftExchangeActivity.class, app.host.top().getClass());
    }

    @Test
    public void stockQuantitiesAreCheckedAndPaidFreightGoesToTheCashier() {
        app.meTab("13900000905");
        // The stock row is kept as an object, so its surplus_num can be read after the screens
        // have acted.
        JSONObject stock = MeTest.store().find("stockups", "order_sn", "SU904");
        app.open("stv_stock_up", MyStockRoomActivity.class);
        // Member 905 has exactly one stock-up row.
        app.untilRows("recycler_view", 1);
        app.tapIn(app.row("recycler_view", 0), "tv_btn_one");
        app.host.until(() -> app.host.top() instanceof StockTakeGoodsActivity && !app.text("tv_pay_price").isEmpty());
        // Typing 6 and then tapping plus is refused with a toast naming 6 as the most that can be
        // taken.
        app.host.type("et_input", "6");
        app.host.tap("tv_plus");
        assertEquals("最多提取6件", MeTest.toast());
        // An empty quantity is refused before the address is checked. Quantity 1 passes that
        // check, but member 905 has no address, so the address toast comes next.
        app.host.type("et_input", "");
        app.host.tap("tv_ok");
        assertEquals("请确认提取数量填写正确", MeTest.toast());
        app.host.type("et_input", "1");
        app.host.tap("tv_ok");
        assertEquals("请确认地址填写正确", MeTest.toast());
        // Closes the take-goods screen and returns to the stock room for the gift path.
        app.back();

        app.tapIn(app.row("recycler_view", 0), "tv_btn_two");
        app.host.until(() -> app.host.top() instanceof StockOrderGiveFriendActivity && app.text("tv_pay_price").startsWith("¥"));
        // Splitting 4 items over 3 friends is refused because 4 does not divide by 3. Splitting
        // over 2 (2 each) is accepted and priced.
        app.host.type("et_input", "4");
        app.host.type("et_give_count", "3");
        assertEquals("不能平均分配,请重新输入", MeTest.toast());
        app.host.type("et_give_count", "2");
        // This gift costs ¥20.0 in freight, so confirming goes to the cashier instead of the
        // pay-status screen.
        assertEquals("¥20.0", app.text("tv_pay_price"));
        app.open("tv_ok", CashierDeskActivity.class);
        // The cashier's intent marks the payment as shipFee for 20.0.
        assertEquals("shipFee 20.0", app.host.top().getIntent().getStringExtra("type") + " " + app.host.top().getIntent().getStringExtra("price"));
        // The freight order is found by the id the cashier received.
        JSONObject freight = MeTest.store().find("orders", "sn", app.host.top().getIntent().getStringExtra("id"));
        // The freight order waits unpaid (CONFIRM, 20.00), and surplus_num is still 6, so nothing
        // leaves the stock before payment.
        assertEquals("CONFIRM 20.00 6", freight.getString("order_status") + " " + freight.getString("order_amount") + " " + stock.getString("surplus_num"));
    }

    @Test
    public void fansRewardNeedsMoreFansThanItsTarget() {
        app.meTab("13900000905");
        app.open("stv_funs", MyFansActivity.class);
        // Member 905 has 0 fans against a target of 2. Tapping activation gives a toast and opens
        // no web page, unlike the 3/2 case in MeTest.
        app.host.until(() -> app.text("tv_funs_count").equals("粉丝总个数0/2"));
        app.host.tap("tv_activation");
        assertEquals("还需要继续邀请粉丝才可以激活权益哦！", MeTest.toast());
        assertEquals(MyFansActivity.class, app.host.top().getClass());
    }
}
