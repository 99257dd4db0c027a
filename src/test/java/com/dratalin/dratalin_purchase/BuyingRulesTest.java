/*
 * Checks the refusals and edge paths of the buying flow under Robolectric, reusing BuyingTest's
 * steps and helpers through a BuyingTest instance whose Host this class drives. Before each test
 * the server's store is reseeded, because tests change goods, stations, carts and orders. Each
 * test starts the app, acts on its screens and then asserts on toasts, on the screen that ends up
 * on top, and on rows of the store, mostly for buyer member 700.
 */
package com.dratalin.dratalin_purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.AfterSaleDetailActivity;
import com.dratalin.dratalin_purchase.activity.AuthenticationActivity;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.EvaluationDryingActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.OrderDetailActivity;
import com.dratalin.dratalin_purchase.activity.OrderManageActivity;
import com.dratalin.dratalin_purchase.activity.PayStatusActivity;
import com.dratalin.dratalin_purchase.activity.WaitingCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules and error paths the buying jobs rest on: stock and selection checks of the cart, the
 * real-name record bonded goods need, what the cashier hands the pay result screen, the order row
 * actions and their refusals, after-sale and reviews started from an order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingRulesTest {

    static {
        // Brings up the same server once, when the class loads, before the BuyingTest instance and
        // its Host are built.
        Host.startServer();
    }

    /** The steps and helpers of the job tests, on their own host. */
    final BuyingTest app = new BuyingTest();
    /**
     * The BuyingTest helpers and this class act on the same Host.
     */
    final Host host = app.host;

    @Before
    public void seed() throws IOException {
        // Reseeding before every test undoes the store changes made by the previous test.
        BuyingTest.reseed();
    }

    /** The buyer's cart rows unchecked and one more row of the goods, checked (of a station when given). */
    static void onlyChecked(int goodsId, int productId, Integer stationId) {
        // Unchecks every cart row of buyer 700, so the new row is the only checked one.
        Host.server.store().rows("carts", c -> "700".equals(c.getString("member_id"))).forEach(c -> c.put("is_check", 0));
        JSONObject row = new JSONObject(true);
        // The cart id is 790 plus the goods id's last digit: goods 700 gives 790, 701 gives 791
        // and 5 gives 795.
        row.put("cart_id", 790 + goodsId % 10);
        row.put("member_id", 700);
        row.put("goods_id", goodsId);
        row.put("product_id", productId);
        row.put("num", 1);
        row.put("is_check", 1);
        // A null station id stores a null station, which these tests use for goods that do not
        // belong to a station.
        row.put("station_id", stationId);
        Host.server.store().table("carts").add(row);
    }

    @After
    public void close() {
        // Closes whatever BuyingTest opened on this host, so the next test starts clean.
        BuyingTest.closeAll(host);
    }

    @Test
    public void cartRefusesQuantityAboveStockAndCheckoutWithNothingChecked() {
        app.start();
        // The cart list shows two group rows; each group holds its goods rows in a nested list.
        host.until(() -> app.count("recycer_view") == 2);
        RecyclerView group = app.row("recycer_view", 0).findViewById(R.id.recycer_view_sub_cart);
        app.tap(app.row(group, 0).findViewById(R.id.tv_count));
        // 999 is more than the stock, so the server refuses it and the stored quantity stays at 2.
        host.type("et_input", "999");
        app.tap(host.find("tv_sure"));
        host.until(() -> "库存不足".equals(app.toast()));
        assertEquals(2, app.row("carts", "cart_id", 700).getIntValue("num"));

        // The first tap checks every row and the second unchecks every row; the store is polled
        // after each tap to confirm the state.
        app.tap(host.find("checkbox_total"));
        host.until(() -> app.cart().stream().allMatch(c -> c.getIntValue("is_check") == 1));
        app.tap(host.find("checkbox_total"));
        host.until(() -> app.cart().stream().allMatch(c -> c.getIntValue("is_check") == 0));
        app.tap(host.find("tv_submit_order"));
        host.until(() -> "请选择要结算的商品".equals(app.toast()));
        // With nothing checked, checkout is refused and the app stays on Main.
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void bondedGoodsNeedARealNameRecordBeforeTheOrder() {
        onlyChecked(700, 70001, null);
        app.start();
        // The added bonded row makes a third group row.
        host.until(() -> app.count("recycer_view") == 3);
        app.tap(host.find("tv_submit_order"));
        host.until(() -> host.top() instanceof ConfirmOrderActivity && app.text("tv_pay_price").startsWith("¥"));
        // The real-name hint is shown because the checked goods are bonded.
        assertEquals(View.VISIBLE, host.find("stv_realname_hint").getVisibility());
        app.tap(host.find("tv_submit"));
        host.until(() -> "保税商品请先选择实名认证信息".equals(app.toast()));

        app.tap(host.find("stv_realname_hint"));
        // Picking a record from the list returns it to the confirm screen, which then shows the
        // bonded row.
        host.until(() -> host.top() instanceof AuthenticationActivity && BuyingTest.size(app.list("recycler_view")) == 1);
        app.tap(app.row("recycler_view", 0));
        host.until(() -> host.top() instanceof ConfirmOrderActivity && host.find("stv_bonded").getVisibility() == View.VISIBLE);
        app.tap(host.find("tv_submit"));
        host.until(() -> host.top() instanceof CashierDeskActivity);
        // The new order carries the chosen record's id.
        assertEquals(700, app.newestOrder().getIntValue("auth_id"));
    }

    @Test
    public void aWeChatPaidAnswerForAnOrderShowsItsNumberAndGoesHome() {
        app.start();
        app.orders(0);
        host.until(() -> host.top() instanceof OrderManageActivity);
        // Page 1 lists the unpaid orders; exactly one is expected.
        RecyclerView unpaid = app.page(1);
        host.until(() -> BuyingTest.size(unpaid) == 1);
        View order = app.row(unpaid, 0);
        assertEquals("立即付款", app.text(order, R.id.tv_two_buttom));
        app.tap(order.findViewById(R.id.tv_two_buttom));
        host.until(() -> host.top() instanceof CashierDeskActivity);
        // Selects the second payment row before paying.
        app.tap(app.row("recycler_view", 1));
        app.tap(host.find("tv_pay"));
        // Gives the pay request time to run before the answer arrives.
        host.run(300);
        // An answer code of 0 is treated as paid, and the result screen opens.
        app.wechatAnswers(0);
        host.until(() -> host.top() instanceof PayStatusActivity);
        assertEquals("交易号：SN700", app.text("tv_order_sn"));
        app.tap(host.find("tv_left_button"));
        host.until(() -> host.top() instanceof MainActivity);
        // Leaving the result screen lands on Main's second tab.
        assertEquals(1, ((BottomNavigationBar) host.find("bottom_navigation_bar")).getCurrentIndex());
    }

    @Test
    public void orderRowsRemindCompleteDeleteAndRefuseBuyingAgainGoodsOffSale() {
        // Marking goods 700 off sale makes buying it again fail later in this test.
        app.row("goods", "goods_id", 700).put("market_enable", "0");
        app.start();
        app.orders(0);
        host.until(() -> host.top() instanceof OrderManageActivity);
        RecyclerView all = app.page(0);
        host.until(() -> BuyingTest.size(all) == 7);
        // The remind button on row 1 raises that order's urge count to 1.
        app.tap(app.row(all, 1).findViewById(R.id.tv_two_buttom));
        host.until(() -> "提醒成功".equals(app.toast()));
        assertEquals(1, app.row("orders", "sn", "SN701").getIntValue("urge_count"));

        // Completing requires confirmation; the order's status then becomes COMPLETE.
        app.tap(app.row(all, 3).findViewById(R.id.tv_three_buttom));
        app.confirm();
        host.until(() -> "COMPLETE".equals(app.row("orders", "sn", "SN703").getString("order_status")));

        host.until(() -> app.row(all, 3).findViewById(R.id.iv_complete).getVisibility() == View.VISIBLE);
        // Deleting row 4 removes order SN704 from the store, and the list shrinks from 7 rows to
        // 6.
        app.tap(app.row(all, 4).findViewById(R.id.tv_two_buttom));
        app.confirm();
        host.until(() -> app.row("orders", "sn", "SN704") == null);

        host.until(() -> BuyingTest.size(all) == 6);
        app.tap(app.row(all, 5).findViewById(R.id.tv_one_buttom));
        // Buying the off-sale goods again shows an alert instead of adding them to the cart;
        // confirming it goes back to Main's second tab.
        host.until(() -> android.app.AlertDialog.class.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog()));
        app.confirm();
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals(1, ((BottomNavigationBar) host.find("bottom_navigation_bar")).getCurrentIndex());
    }

    @Test
    public void afterSaleOpenedFromTheOrderActsOnItsRequestAndReviewCarriesTheOrder() {
        app.start();
        app.orders(3);
        host.until(() -> host.top() instanceof OrderManageActivity);
        // Page 4 lists the orders awaiting review; the second one has an after-sale request.
        RecyclerView toReview = app.page(4);
        host.until(() -> BuyingTest.size(toReview) == 2);
        app.tap(app.row(toReview, 1));
        host.until(() -> host.top() instanceof OrderDetailActivity && app.text("tv_apply_after").equals("查看售后"));

        // with only the order's number, the after-sale screen cancels the request it shows
        app.tap(host.find("tv_apply_after"));
        host.until(() -> host.top() instanceof AfterSaleDetailActivity && app.text("tv_right_button").equals("取消申请"));
        app.tap(host.find("tv_right_button"));
        host.until(() -> "cancel".equals(app.row("refunds", "sn", "RF700").getString("refund_status")));
        // Cancelling the refund request resets the order's service status to NOT_APPLY.
        assertEquals("NOT_APPLY", app.row("orders", "sn", "SN705").getString("service_status"));
        host.until(() -> host.top() instanceof OrderDetailActivity);

        // a review started from the order's detail goes to that order
        app.tap(host.find("tv_two_buttom"));
        host.until(() -> host.top() instanceof WaitingCommentActivity && BuyingTest.size(app.list("recycler_view")) == 1);
        app.tap(app.row("recycler_view", 0).findViewById(R.id.tv_comment));
        host.until(() -> host.top() instanceof EvaluationDryingActivity);
        app.tap(host.find("rb_middle"));
        host.type("et_evaluation", "尺码偏小");
        app.tap(host.find("tv_right"));
        host.until(() -> !Host.server.store().rows("comments", c -> "SN705".equals(c.getString("order_sn"))).isEmpty());
        JSONObject comment = Host.server.store().rows("comments", c -> "SN705".equals(c.getString("order_sn"))).get(0);
        // Tapping rb_middle gives a grade of 2, and since no photos were added, no gallery is
        // stored.
        assertEquals(2, comment.getIntValue("grade"));
        assertNull(comment.getString("gallery"));
    }

    @Test
    public void choicenessGoodsOfferATutorByCodeAndTakeTheVouchersChosen() {
        onlyChecked(701, 70101, null);
        app.start();
        host.until(() -> app.count("recycer_view") == 3);
        app.tap(host.find("tv_submit_order"));
        host.until(() -> host.top() instanceof ConfirmOrderActivity && app.text("tv_pay_price").startsWith("¥"));
        assertEquals(View.VISIBLE, host.find("ll_shopper_layout").getVisibility());
        // Gives the confirm screen's later requests time to finish before the voucher dialog
        // opens.
        host.run(500);

        // 10 of the 20 vouchers the goods allow
        app.tap(host.find("stv_cash_voucher"));
        // The voucher input area may start hidden; the switch shows it.
        if (host.find("rl_usable_layout").getVisibility() != View.VISIBLE) {
            app.tap(host.find("super_switch_tv"));
        }
        host.type("et_input_price", "10");
        app.tap(host.find("tv_sure"));
        // Entering 10 shows a 10.0 discount on the voucher row.
        assertEquals("-¥10.0", ((SuperTextView) host.find("stv_cash_voucher")).getRightString());

        // 488 paid (gold included) reaches a level-1 dealer: the tutor is asked for
        app.tap(host.find("tv_submit"));
        assertEquals("周店长的臻选店", ((TextView) app.row("recycler_view", 0).findViewById(R.id.tv_tutor_name)).getText().toString());
        app.tap(app.row("recycler_view", 1));
        app.tap(host.find("tv_ok"));
        // An empty tutor code is refused locally; an unknown code is refused by the server.
        assertEquals("请填写邀请码或者手机号", app.toast());
        host.type("et_shopper_code", "D999999");
        app.tap(host.find("tv_ok"));
        host.until(() -> "导购邀请码不存在".equals(app.toast()));
        app.tap(host.find("tv_submit"));
        host.type("et_shopper_code", "13800000701");
        app.tap(host.find("tv_ok"));
        host.until(() -> host.top() instanceof CashierDeskActivity);
        JSONObject order = app.newestOrder();
        // A mobile is accepted in place of a code, and the order records dealer 700 at level 1
        // with the 10 vouchers used.
        assertEquals(700, order.getIntValue("dealer_id"));
        assertEquals("1", order.getString("dealer_lvl"));
        assertEquals(10, order.getIntValue("vouchers_price"));
        assertEquals(483.0, order.getDoubleValue("order_amount"), 0.001);
    }

    @Test
    public void stationGoodsArePickedUpFreeOrDeliveredHomeForTheStationFreight() {
        JSONObject station = app.row("stations", "station_id", 1);
        station.put("home_delivery", "1");
        station.put("freight", "5");
        // The station row is changed in place, so finally restores it even if an assert fails.
        try {
            // Goods 5, product 501 of station 1 become cart row 795, the only checked one.
            onlyChecked(5, 501, 1);
            app.start();
            // the station's goods are a cart group of their own
            host.until(() -> app.count("recycer_view") == 3);
            app.tap(host.find("tv_submit_order"));
            host.until(() -> host.top() instanceof ConfirmOrderActivity && app.text("tv_pay_price").equals("¥112.0"));
            assertEquals("提货地点：阳光小区团购站", app.text("tv_stock_address"));
            // Pickup is the default, with free freight and a total of 112.0.
            assertEquals("¥0.0", app.text("tv_freight_price"));

            app.tap(host.find("stv_self_mention"));
            // Switching to home delivery adds the station's freight of 5, taking the total from
            // 112.0 to 117.0.
            host.until(() -> app.text("tv_pay_price").equals("¥117.0"));
            app.tap(host.find("tv_submit"));
            host.until(() -> host.top() instanceof CashierDeskActivity);
            JSONObject order = app.newestOrder();
            // The order is saved as delivery type 2 with the station and its freight.
            assertEquals(2, order.getIntValue("delivery_type"));
            assertEquals(1, order.getIntValue("station_id"));
            assertEquals(5.0, order.getDoubleValue("shipping_price"), 0.001);
            assertEquals(117.0, order.getDoubleValue("order_amount"), 0.001);
        } finally {
            station.remove("home_delivery");
            station.put("freight", "0");
        }
    }
}
