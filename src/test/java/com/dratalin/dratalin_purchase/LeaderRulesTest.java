/*
 * Drives the group leader's screens under Robolectric through the helpers of a LeaderTest
 * instance, which owns the Host and the counter of io calls under way. Each test opens the centre
 * with openCentre, works the screens by view id name, waits on text or list sizes, and then reads
 * rows of the server's store to see what a tap wrote or left alone. Some tests edit the store
 * first, adding group-buys or removing an authentication row, to reach paging and refusal paths.
 * tearDown hands cleanup to LeaderTest, which closes the host and drops the scheduler hook.
 */
package com.dratalin.dratalin_purchase;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dratalin.dratalin_purchase.activity.ApplyCashOutActivity;
import com.dratalin.dratalin_purchase.activity.EditGroupAddressActivity;
import com.dratalin.dratalin_purchase.activity.GroupAfterSaleOrderActivity;
import com.dratalin.dratalin_purchase.activity.GroupCenterSettingActivity;
import com.dratalin.dratalin_purchase.activity.GroupDeliverySettingActivity;
import com.dratalin.dratalin_purchase.activity.GroupGoodsManageActivity;
import com.dratalin.dratalin_purchase.activity.GroupPendingOrderActivity;
import com.dratalin.dratalin_purchase.activity.GroupSettlementCenterActivity;
import com.dratalin.dratalin_purchase.activity.MyGroupBuyCenterActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the group leader's jobs rest on, and their error paths: the tab lists reload with one
 * listener and page on, an after-sale decision settles or voids the commission, and what the
 * stand-in refuses (a pickup not yet arrived, a withdrawal past the balance, a leader without a
 * real name, a bad mobile or freight) is shown and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderRulesTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own LeaderTest, and host is
     * that object's Host: both share one launched app and one call counter.
     */
    private final LeaderTest app = new LeaderTest();
    private final Host host = app.host;

    @After
    public void tearDown() {
        app.tearDown();
    }

    /**
     * Reads TabLayout's private selectedListeners list by reflection, because the count shows
     * whether rebuilding the tabs replaced the listener or added another; a renamed field makes
     * getDeclaredField throw.
     */
    private int tabListeners() throws ReflectiveOperationException {
        Field f = TabLayout.class.getDeclaredField("selectedListeners");
        f.setAccessible(true);
        return ((List<?>) f.get(host.find("tab_layout"))).size();
    }

    @Test
    public void tabListsReloadWithOneListenerAndGoodsPageOn() throws ReflectiveOperationException {
        // Ten copies of group-buy 1102, with ids 1150 to 1159, make the goods list longer than one
        // page: the list shows 10 rows first and 13 once scrolling loads the rest.
        for (int i = 0; i < 10; i++) {
            // clone copies the row's map, so putting a new gb_id changes only the copy and leaves
            // row 1102 as it was.
            JSONObject gb = (JSONObject) LeaderTest.row("leader_group_buys", "gb_id", 1102).clone();
            gb.put("gb_id", 1150 + i);
            Host.server.store().table("leader_group_buys").add(gb);
        }
        app.openCentre();
        host.tap("ll_wait_order");
        host.until(() -> host.top() instanceof GroupPendingOrderActivity && app.rows("recycler_view") == 2);
        // Confirming the first pending order makes the screen rebuild its tabs, and their titles
        // then carry the new counts.
        app.inRow("recycler_view", 0, "tv_sure").performClick();
        app.confirm();
        host.until(() -> "订货单(1)".equals(app.tabs().get(0)));
        app.settle();
        // After that rebuild the tab layout still holds one listener, not one per reload.
        assertEquals(1, tabListeners());
        host.tap("iv_left");

        host.tap("ll_goods_manage");
        host.until(() -> host.top() instanceof GroupGoodsManageActivity && app.rows("recycler_view") == 10);
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.until(() -> app.rows("recycler_view") == 13);
        // Listing 1102 reloads the list from its first page, so the row count falls back from 13
        // to 10 while the listener count stays at 1.
        app.inRow("recycler_view", app.at("gb_id", 1102), "iv_btn").performClick();
        host.until(() -> LeaderTest.listed(1102));
        app.settle();
        assertEquals(10, app.rows("recycler_view"));
        assertEquals(1, tabListeners());
    }

    @Test
    public void afterSaleDecisionSettlesOrVoidsTheCommission() {
        app.openCentre();
        host.tap("ll_wait_order");
        host.until(() -> host.top() instanceof GroupPendingOrderActivity && app.tabs().size() == 3);
        app.settle();
        app.selectTab(2);
        app.settle();
        // Refusing R1102 and agreeing to R1101 leave the two refunds in different states, and the
        // centre's totals then show the effect of each.
        decide("R1102", "tv_disagree");
        assertEquals("refuse", LeaderTest.row("refunds", "sn", "R1102").getString("refund_status"));
        decide("R1101", "tv_agree");
        assertEquals("pass_refund", LeaderTest.row("refunds", "sn", "R1101").getString("refund_status"));
        host.tap("iv_left");
        // G1107 settles (+6), G1106 is void (-12): 67 + 6 settled less 10 withdrawn
        host.until(() -> host.top() instanceof MyGroupBuyCenterActivity && "153.00".equals(app.text("tv_total_acount")));
        // Withdrawable commission goes from 57.0 to 63.0, which is the +6 of G1107 settling.
        assertEquals("可提现佣金63.0元", LeaderTest.stv(host.find("stv_commission")).getLeftString());
    }

    /** Opens the after-sale row of the refund, takes the decision and comes back. */
    private void decide(String refundSn, String decision) {
        // The row is found by refund_sn in the adapter's data, so the test does not depend on the
        // order of the rows.
        app.tapRow("recycler_view", app.at("refund_sn", refundSn));
        // Waiting on this refund's number makes sure the detail of the right refund is shown and
        // not the one opened before.
        host.until(() -> host.top() instanceof GroupAfterSaleOrderActivity && ("售后编号：" + refundSn).equals(app.text("tv_after_no")));
        host.tap(decision);
        host.tap("tv_ok");
        app.untilToast("处理成功");
        // Both decisions show the same toast, so without the reset the next untilToast would pass
        // at once on the old one.
        ShadowToast.reset();
        host.tap("iv_left");
    }

    @Test
    public void refusalsOfTheStandInAreShownAndChangeNothing() {
        app.openCentre();
        host.tap("ll_pickup");
        // Code 110108 leads to G1108, which is still wait_ship, so the pickup is refused and the
        // order keeps its status.
        app.typeCode(app.inDialog("icv"), "110108");
        app.inDialog("tv_ok").performClick();
        app.untilToast("该订单商品尚未到达提货点");
        assertEquals("wait_ship", LeaderTest.row("orders", "sn", "G1108").getString("order_status"));
        // Closing the dialog lets the next taps reach the activity beneath it.
        app.inDialog("iv_close").performClick();

        host.tap("stv_commission");
        host.until(() -> host.top() instanceof GroupSettlementCenterActivity);
        host.tap("tv_cash");
        host.until(() -> host.top() instanceof ApplyCashOutActivity && "¥57.0".equals(app.text("tv_cash_out_price")));
        app.settle(); // the bound accounts come in a call of their own
        host.tap("stv_bind_bankcard");
        // 80 is above the 57.0 shown as available, so after the trade password the refusal toast
        // appears and member 3 still has 2 withdrawals.
        host.type("et_input_price", "80");
        host.tap("tv_cash_apply");
        host.until(() -> app.inDialog("icv") != null);
        app.typeCode(app.inDialog("icv"), "123456");
        app.untilToast("可提现余额不足");
        assertEquals(2, Host.server.store().rows("withdrawals", w -> w.getIntValue("member_id") == 3).size());
        host.tap("iv_left");

        // a leader without a real-name record is sent to record one first
        Host.server.store().table("authentications").remove(LeaderTest.row("authentications", "member_id", 3));
        host.tap("stv_commission");
        host.until(() -> host.top() instanceof GroupSettlementCenterActivity);
        host.tap("tv_cash");
        // With no authentication row, tapping cash shows an alert and the settlement centre stays
        // on top instead of opening ApplyCashOutActivity.
        host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(host.top() instanceof GroupSettlementCenterActivity);
    }

    @Test
    public void stationFormsRefuseABadMobileOrFreight() {
        app.openCentre();
        host.tap("iv_setting");
        host.until(() -> host.top() instanceof GroupCenterSettingActivity);
        host.tap("stv_address");
        host.until(() -> host.top() instanceof EditGroupAddressActivity && "13800000003".equals(app.text("et_tel")));
        // Seven digits is refused as a mobile, so the station keeps 13800000003.
        host.type("et_tel", "1380000");
        host.tap("tv_right");
        app.untilToast("请输入正确的手机号");
        assertEquals("13800000003", LeaderTest.row("stations", "station_id", 1).getString("linkman_mobile"));
        host.tap("iv_left");

        host.tap("stv_delivery_setting");
        host.until(() -> host.top() instanceof GroupDeliverySettingActivity && "0".equals(app.text("et_feight")));
        ((EditText) host.find("et_feight")).setText("3元");
        host.tap("tv_right");
        app.untilToast("配送费格式不正确");
        assertEquals("0", LeaderTest.row("stations", "station_id", 1).getString("freight"));
        assertNull(LeaderTest.row("stations", "station_id", 1).getString("home_delivery"));
    }
}
