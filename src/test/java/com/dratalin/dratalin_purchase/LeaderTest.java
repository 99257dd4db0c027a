/*
 * Runs the group leader's jobs end to end under Robolectric against the server that the static
 * block starts, and supplies the helpers that LeaderRulesTest uses too. Each test starts with
 * openCentre, which launches the app, logs the leader in from the me tab and opens the centre.
 * Later steps tap views by id name, wait with host.until, and assert on shown text and on rows
 * read live from the server's store. An instance initializer wraps RxJava's io scheduler so that
 * calls counts the tasks under way, and settle waits until that count is zero and the main looper
 * is idle. tearDown closes the host and removes the hook.
 */
package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.ApplyCashOutActivity;
import com.dratalin.dratalin_purchase.activity.CashSubmitSucActivity;
import com.dratalin.dratalin_purchase.activity.EditGroupAddressActivity;
import com.dratalin.dratalin_purchase.activity.GroupAfterSaleOrderActivity;
import com.dratalin.dratalin_purchase.activity.GroupAlreadyOrderActivity;
import com.dratalin.dratalin_purchase.activity.GroupBudgetActivity;
import com.dratalin.dratalin_purchase.activity.GroupCashOutActivity;
import com.dratalin.dratalin_purchase.activity.GroupCenterSettingActivity;
import com.dratalin.dratalin_purchase.activity.GroupCommissionListActivity;
import com.dratalin.dratalin_purchase.activity.GroupConfirmDeliveryActivity;
import com.dratalin.dratalin_purchase.activity.GroupDeliverySettingActivity;
import com.dratalin.dratalin_purchase.activity.GroupGoodsManageActivity;
import com.dratalin.dratalin_purchase.activity.GroupMyReceiptActivity;
import com.dratalin.dratalin_purchase.activity.GroupPendingOrderActivity;
import com.dratalin.dratalin_purchase.activity.GroupSettlementCenterActivity;
import com.dratalin.dratalin_purchase.activity.GroupTotalCustomerActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.MyGroupBuyCenterActivity;
import com.dratalin.dratalin_purchase.entity.GroupGoodsEntity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group leader's jobs: from the me tab of the station leader (13800000003) into the
 * group leader centre and each screen it leads to, against the stand-in's station 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderTest {

    static {
        // Loading the class starts the server, so LeaderRulesTest gets it too as soon as it
        // creates a LeaderTest.
        Host.startServer();
    }

    /**
     * One Host per instance, and so per test; LeaderRulesTest reaches it through this field.
     */
    final Host host = new Host();
    /** The app's calls under way: tasks on RxJava's io scheduler not yet done (see settle). */
    private final AtomicInteger calls = new AtomicInteger();

    // counts each task the io scheduler is handed (HttpClient runs every call there) until it ends
    {
        // Every io scheduler RxJava asks for is wrapped. createWorker passes the plain worker
        // through, so only tasks given to scheduleDirect are counted.
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return io.createWorker();
            }

            @Override
            public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
                // done lets the decrement happen once even when a task both finishes and is
                // disposed; without it the count could fall below zero and settle would never see
                // 0.
                AtomicBoolean done = new AtomicBoolean();
                Runnable end = () -> {
                    if (done.compareAndSet(false, true)) {
                        calls.decrementAndGet();
                    }
                };
                // The count goes up before the task is handed over, so it cannot read zero between
                // handing off and the task starting.
                calls.incrementAndGet();
                // The finally ends the count even when the task throws, so a failed call still
                // lets settle return.
                Disposable task = io.scheduleDirect(() -> {
                    try {
                        run.run();
                    } finally {
                        end.run();
                    }
                }, delay, unit);
                // Disposing cancels the task and ends its count at once, because a cancelled task
                // may never reach its finally.
                return Disposables.fromAction(() -> {
                    task.dispose();
                    end.run();
                });
            }
        });
    }

    @After
    public void tearDown() {
        host.close();
        // null restores RxJava's default io scheduler, so the counting hook of this instance does
        // not outlive the test.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** Starts the app as a later run, logs the leader in from the me tab and opens the centre. */
    void openCentre() {
        // Written to the private_key prefs before launch so the app already finds it when it
        // starts.
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        // Tab 4 is the me tab; before login, tapping it leads to LoginActivity.
        tab(4);
        host.until(() -> host.top() instanceof LoginActivity);
        host.login("13800000003", "123456");
        host.until(() -> host.top() instanceof MainActivity);
        tab(4);
        host.until(() -> host.find("stv_group").getVisibility() == View.VISIBLE);
        host.tap("stv_group");
        // Waiting for tv_order_price to have text makes sure the centre's figures have loaded
        // before a test reads them.
        host.until(() -> host.top() instanceof MyGroupBuyCenterActivity && !text("tv_order_price").isEmpty());
    }

    private void tab(int index) {
        ((BottomNavigationBar) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    String text(String id) {
        View v = host.find(id);
        // A view that is not a TextView gives its String.valueOf, and a missing view gives "null",
        // so an equals check fails instead of throwing.
        return v instanceof TextView ? ((TextView) v).getText().toString() : String.valueOf(v);
    }

    static JSONObject row(String table, String field, Object value) {
        // Reads the store at call time, so each call sees what the last tap wrote.
        return Host.server.store().find(table, field, value);
    }

    /** The view with this id name on the top showing dialog (BaseDialogs included), else null. */
    View inDialog(String id) {
        Activity a = host.top();
        // The id name is resolved against the top activity's package, since dialogs carry no id
        // numbers of their own here.
        int res = a.getResources().getIdentifier(id, "id", a.getPackageName());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs newest first, so a dialog stacked on another wins. Dismissed
        // dialogs stay in getShownDialogs and are skipped through isShowing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).getWindow().getDecorView().findViewById(res) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Types into a six-box code view (its hidden EditText). */
    void typeCode(View codeView, String code) {
        ((EditText) ((ViewGroup) codeView).getChildAt(((ViewGroup) codeView).getChildCount() - 1)).setText(code);
        host.run(50);
    }

    /** Taps the positive button of the AlertView shown last. */
    void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Asserting that it shows keeps a stale, dismissed alert from being clicked without
        // notice.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(50);
    }

    void untilToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text passes at
        // once; callers reset ShadowToast where a text repeats.
        host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view with this id name in row i of the list. */
    View inRow(String listId, int i, String id) {
        View row = rowView(listId, i);
        return row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
    }

    /** Row i of the list, scrolled into view. */
    View rowView(String listId, int i) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // findViewByPosition returns null for a row that is not laid out, so the list scrolls to
        // it first and the assertion names the missing row.
        list.scrollToPosition(i);
        host.run(20);
        View row = list.getLayoutManager().findViewByPosition(i);
        assertTrue("no row " + i + " in " + listId, row != null);
        return row;
    }

    void tapRow(String listId, int i) {
        rowView(listId, i).performClick();
        host.run(50);
    }

    static SuperTextView stv(View v) {
        return (SuperTextView) v;
    }

    List<String> tabs() {
        TabLayout tabs = (TabLayout) host.find("tab_layout");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of failing.
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    void selectTab(int i) {
        ((TabLayout) host.find("tab_layout")).getTabAt(i).select();
        host.run(50);
    }

    /** Types a received count for row i of the dispatch list. */
    void setCount(int i, String count) {
        // Tapping the received count opens an input dialog; its et_input and tv_sure are found
        // through inDialog.
        inRow("recycler_view", i, "tv_really_count").performClick();
        host.run(50);
        ((EditText) inDialog("et_input")).setText(count);
        inDialog("tv_sure").performClick();
        host.run(50);
    }

    /**
     * Runs until no call the app made is under way (a call's task on the io scheduler ends once
     * its answer is posted to the main looper) and nothing is due on the main looper: the screen
     * then shows the answers to all it asked, as a user waits to see before the next tap.
     */
    void settle() {
        // Both conditions are needed: a zero count alone can pass while the posted answer still
        // waits on the main looper, and an idle looper alone can pass while a call is still on the
        // io thread.
        host.until(() -> calls.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The position of the list's row whose field has the value. */
    int at(String field, Object value) {
        List<?> items = data("recycler_view");
        for (int i = 0; i < items.size(); i++) {
            // Each item becomes JSON and its field is compared as a string, so a gb_id of 1102
            // matches the value 1102 and a missing field matches nothing. The first match wins,
            // and no match fails the test.
            if (String.valueOf(value).equals(((JSONObject) JSON.toJSON(items.get(i))).getString(field))) {
                return i;
            }
        }
        throw new AssertionError("no row of " + field + " " + value);
    }

    /** Opens the menu of the group-buy's row and taps its entry. */
    void popup(int gbId, String entry) {
        // The row is found by gb_id, and its iv_btn opens the menu whose entries are looked up by
        // id in the dialog.
        inRow("recycler_view", at("gb_id", gbId), "iv_btn").performClick();
        host.run(50);
        inDialog(entry).performClick();
        host.run(50);
    }

    GroupGoodsEntity goods(int i) {
        return (GroupGoodsEntity) data("recycler_view").get(i);
    }

    /** Station 1's listing of the group-buy, or null. */
    static JSONObject listing(int gbId) {
        // Filters on gb_id alone and returns the first matching row, or null when there is none.
        List<JSONObject> rows = Host.server.store().rows("station_group_buys", j -> j.getIntValue("gb_id") == gbId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static boolean listed(int gbId) {
        return listing(gbId) != null;
    }

    /** The items of the list's adapter (its rows less the empty, load-more and header rows). */
    List<?> data(String listId) {
        // Works only for lists backed by a BaseQuickAdapter; getData leaves out the header, empty
        // and load-more rows, so rows counts items only.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find(listId)).getAdapter()).getData();
    }

    int rows(String listId) {
        return data(listId).size();
    }

    @Test
    public void dashboardShowsIncomeAndSalesAndLooksUpAPickupCode() {
        openCentre();
        assertEquals("团长：王团长", text("tv_group_name"));
        assertEquals("阳光小区团购站    T3001", text("tv_address"));
        // These figures come from the seeded rows of station 1, and 98.00 of the 165.00 is shown
        // as still awaiting settlement.
        assertEquals("165.00", text("tv_total_acount"));
        assertEquals("包含待结算98.00元", text("tv_wait_settlement"));
        assertEquals("3", text("tv_wait"));
        assertEquals("2", text("tv_already"));
        // Built from today's date, so the check holds whatever day the test runs.
        assertTrue(text("tv_time").startsWith(LocalDate.now().with(DayOfWeek.MONDAY) + "-"));
        // the period tabs: 全部 (all time)
        tapRow("recycler_view", 3);
        // The wait on the product count makes sure the all-time figures have loaded before they
        // are read.
        host.until(() -> "17".equals(text("tv_pro_count")));
        assertEquals("---- -- ---", text("tv_time"));
        assertEquals("1504.30", text("tv_order_price"));
        assertEquals("165.00", text("tv_commission_price"));

        // a pickup code nobody has, then the code of G1101
        host.tap("ll_pickup");
        // The unknown code is refused while the dialog stays open, so the next code goes into the
        // same icv.
        typeCode(inDialog("icv"), "999999");
        inDialog("tv_ok").performClick();
        untilToast("提货码不存在");
        typeCode(inDialog("icv"), "110101");
        inDialog("tv_ok").performClick();
        host.until(() -> host.top() instanceof GroupConfirmDeliveryActivity && "提货码：110101".equals(text("tv_delivery_code")));
        assertEquals("订单编号：G1101", text("tv_order_no"));
        host.tap("tv_ok");
        // The order status changes only after the confirm alert is accepted.
        confirm();
        host.until(() -> host.top() instanceof MyGroupBuyCenterActivity);
        assertEquals("wait_comment", row("orders", "sn", "G1101").getString("order_status"));
        // Back on the centre, the pending count drops from 3 to 2.
        host.until(() -> "2".equals(text("tv_wait")));
    }

    @Test
    public void pendingOrdersNotifyConfirmAndAfterSaleIsApproved() {
        openCentre();
        host.tap("ll_wait_order");
        host.until(() -> host.top() instanceof GroupPendingOrderActivity && rows("recycler_view") == 2 && tabs().size() == 3);
        assertEquals(Arrays.asList("订货单(2)", "送货上门单(1)", "售后单(2)"), tabs());
        assertEquals("订单编号：G1101", stv(inRow("recycler_view", 0, "stv_order_info")).getLeftString());
        inRow("recycler_view", 0, "tv_notice_customer").performClick();
        untilToast("通知成功");
        // The notify tap raises notify_count on the order from 0 to 1.
        assertEquals(1, row("orders", "sn", "G1101").getIntValue("notify_count"));
        inRow("recycler_view", 0, "tv_sure").performClick();
        confirm();
        // The tab title drops from 2 to 1 first, and settle then waits for the list reload so that
        // row 0 is G1103.
        host.until(() -> "订货单(1)".equals(tabs().get(0)));
        settle();
        assertEquals("订单编号：G1103", stv(inRow("recycler_view", 0, "stv_order_info")).getLeftString());
        assertEquals("wait_comment", row("orders", "sn", "G1101").getString("order_status"));

        // a home delivery: its detail, confirmed there
        selectTab(1);
        host.until(() -> rows("recycler_view") == 1 && "订单编号：G1102".equals(stv(inRow("recycler_view", 0, "stv_order_info")).getLeftString()));
        // Home-delivery rows hide the notify button.
        assertEquals(View.GONE, inRow("recycler_view", 0, "tv_notice_customer").getVisibility());
        tapRow("recycler_view", 0);
        host.until(() -> host.top() instanceof GroupConfirmDeliveryActivity && "订单编号：G1102".equals(text("tv_order_no")));
        assertEquals("团长送货上门", stv(host.find("stv_delivery_way")).getLeftString());
        assertEquals("服务费合计：5.00", text("tv_service_price"));
        host.tap("tv_ok");
        confirm();
        host.until(() -> host.top() instanceof GroupPendingOrderActivity && "送货上门单(0)".equals(tabs().get(1)));
        settle();
        // the rebuilt tabs stay on home deliveries, none left
        assertEquals(1, ((TabLayout) host.find("tab_layout")).getSelectedTabPosition());
        assertEquals(0, rows("recycler_view"));
        assertEquals("wait_comment", row("orders", "sn", "G1102").getString("order_status"));
        selectTab(2);
        host.until(() -> rows("recycler_view") == 2 && "订单编号：G1106".equals(stv(inRow("recycler_view", 0, "stv_order_info")).getLeftString()));
        assertEquals("申请中", stv(inRow("recycler_view", 0, "stv_order_info")).getRightString());
        tapRow("recycler_view", 0);
        host.until(() -> host.top() instanceof GroupAfterSaleOrderActivity && "售后编号：R1101".equals(text("tv_after_no")));
        // tv_ok with no decision chosen leaves the refund at apply; run(200) gives the app time to
        // act on the tap before the check.
        host.tap("tv_ok");
        host.run(200);
        assertEquals("apply", row("refunds", "sn", "R1101").getString("refund_status"));
        host.tap("tv_agree");
        host.tap("tv_ok");
        untilToast("处理成功");
        assertEquals("pass_refund", row("refunds", "sn", "R1101").getString("refund_status"));
        // Once the decision is saved, the button reads as processed.
        assertEquals("已处理", text("tv_ok"));
    }

    @Test
    public void receiptIsSignedWithEditedCountsAndListsPage() {
        openCentre();
        host.tap("ll_delivery");
        host.until(() -> host.top() instanceof GroupMyReceiptActivity && "单据号：PS1103".equals(text("tv_order_sn")));
        assertEquals(2, rows("recycler_view"));
        assertEquals("4", text("tv_pro_count"));
        assertEquals("3", ((TextView) inRow("recycler_view", 0, "tv_really_count")).getText().toString());
        // 9 is above the count due, so signing is refused; 2 is accepted next and the list is
        // signed.
        setCount(0, "9");
        host.tap("tv_bottom_button");
        confirm();
        untilToast("实收数量不能大于应收数量");
        setCount(0, "2");
        host.tap("tv_bottom_button");
        confirm();
        host.until(() -> "已签收".equals(text("tv_bottom_button")));
        JSONObject list = row("dispatch_lists", "list_sn", "PS1103");
        // The list's checked object keeps the signed counts, including the edited 2.
        assertEquals(2, list.getJSONObject("checked").getIntValue("3"));
        assertEquals(1, list.getJSONObject("checked").getIntValue("9"));
        // Signing the list moves G1109 to wait_rog.
        assertEquals("wait_rog", row("orders", "sn", "G1109").getString("order_status"));

        // tv_left steps to earlier lists, PS1103 to PS1102 to PS1101, a further tap gives the
        // earliest-list toast, and tv_right_button steps forward again.
        host.tap("tv_left");
        host.until(() -> "单据号：PS1102".equals(text("tv_order_sn")));
        assertEquals("12", text("tv_pro_count"));
        host.tap("tv_left");
        host.until(() -> "单据号：PS1101".equals(text("tv_order_sn")));
        host.tap("tv_left");
        untilToast("已经是最早的单据了");
        host.tap("tv_right_button");
        host.until(() -> "单据号：PS1102".equals(text("tv_order_sn")));
    }

    @Test
    public void goodsAreListedPinnedDelistedAndSearched() {
        openCentre();
        host.tap("ll_goods_manage");
        host.until(() -> host.top() instanceof GroupGoodsManageActivity && rows("recycler_view") == 3 && tabs().size() == 4);
        // Each tab title carries its count, here 3, 1, 5 and 1.
        assertEquals(Arrays.asList("出售中(3)", "未开团(1)", "全部(5)", "售罄(1)"), tabs());
        // GB1102 is not listed: list it
        inRow("recycler_view", at("gb_id", 1102), "iv_btn").performClick();
        untilToast("操作成功");
        settle();
        assertTrue(listed(1102));
        // list GB1105, then pin it
        inRow("recycler_view", at("gb_id", 1105), "iv_btn").performClick();
        host.until(() -> listed(1105));
        settle();
        // Once listed, the goods gets a join_time, which is what lets it be pinned.
        assertTrue(goods(at("gb_id", 1105)).getJoin_time() != null);
        popup(1105, "ll_up");
        // Pinning sets top_time, and after the reload the pinned goods is row 0.
        host.until(() -> listing(1105).get("top_time") != null);
        settle();
        assertEquals("山野果 丹麦风味黄油曲奇 400g", ((TextView) inRow("recycler_view", 0, "tv_goods_name")).getText().toString());
        // delist GB1101
        popup(1101, "ll_down");
        host.until(() -> !listed(1101));
        settle();

        host.type("et_search", "面膜");
        host.tap("tv_search");
        // The search narrows the list to the one goods matching the word.
        host.until(() -> rows("recycler_view") == 1);
        host.type("et_search", "");
        selectTab(1);
        // On tab 1 the one row has its action button hidden.
        host.until(() -> rows("recycler_view") == 1 && inRow("recycler_view", 0, "iv_btn").getVisibility() == View.GONE);
    }

    @Test
    public void moneyShowsRecordsAndWithdrawsThroughApplyCashOut() {
        openCentre();
        // This is the same 57.0 that the settlement and cash-out screens show later.
        assertEquals("可提现佣金57.0元", stv(host.find("stv_commission")).getLeftString());
        host.tap("tv_group_commission");
        host.until(() -> host.top() instanceof GroupCommissionListActivity && rows("recycler_view") == 10);
        // G1105's row is found by order_sn, so the check does not rest on the list's order.
        int g1105 = at("order_sn", "G1105");
        assertEquals("服务费合计：¥30.00", stv(inRow("recycler_view", g1105, "stv_price")).getLeftString());
        assertEquals("已结算", stv(inRow("recycler_view", g1105, "stv_price")).getRightString());
        host.tap("iv_left");
        host.tap("stv_commission");
        host.until(() -> host.top() instanceof GroupSettlementCenterActivity);
        assertEquals("¥57.0", text("tv_price"));
        host.tap("stv_cash_out");
        host.until(() -> host.top() instanceof GroupCashOutActivity && rows("recycler_view") == 2);
        assertEquals("10.00元", stv(inRow("recycler_view", 1, "stv")).getRightTopTextView().getText().toString());
        host.tap("iv_left");
        host.tap("stv_budget");
        host.until(() -> host.top() instanceof GroupBudgetActivity && rows("recycler_view") == 10);
        assertEquals("+13", stv(inRow("recycler_view", 0, "stv")).getRightTopTextView().getText().toString());
        host.tap("iv_left");

        host.tap("tv_cash");
        host.until(() -> host.top() instanceof ApplyCashOutActivity && "¥57.0".equals(text("tv_cash_out_price")));
        settle(); // the bound accounts come in a call of their own
        host.type("et_input_price", "8.88");
        host.tap("tv_cash_apply");
        // With no method chosen, the apply is refused before the password dialog opens.
        untilToast("请选择提现方式");
        host.tap("stv_bind_alipay");
        host.tap("tv_cash_apply");
        host.until(() -> inDialog("icv") != null);
        typeCode(inDialog("icv"), "654321");
        // A wrong password closes the attempt, so the dialog has to be opened again with
        // tv_cash_apply.
        untilToast("交易密码错误");
        host.tap("tv_cash_apply");
        host.until(() -> inDialog("icv") != null);
        // the fee charged is the one the dialog quotes
        assertEquals("¥0.05", stv(inDialog("stv_service_charge")).getRightTopTextView().getText().toString());
        typeCode(inDialog("icv"), "123456");
        host.until(() -> host.top() instanceof CashSubmitSucActivity);
        // The success screen shows the same fee as the dialog.
        assertEquals("¥0.05", text("tv_service_charge"));
        // Picks member 3's withdrawal with status 0, the one just applied for, and checks its
        // amount and target account.
        JSONObject applied = Host.server.store().rows("withdrawals", w -> w.getIntValue("member_id") == 3 && w.getIntValue("status") == 0).get(0);
        assertEquals(8.88, applied.getDoubleValue("apply_cash"), 0.001);
        assertEquals("wangtuan3@example.com", applied.getString("to_account"));
    }

    @Test
    public void customersWhoOrderedAndOneCustomersTotals() {
        openCentre();
        host.tap("ll_already_layout");
        host.until(() -> host.top() instanceof GroupAlreadyOrderActivity && rows("recycler_view") == 2);
        assertEquals("钱多多", stv(inRow("recycler_view", 1, "stv")).getLeftString());
        inRow("recycler_view", 0, "stv").performClick();
        // Waiting for stv_commission to have text makes sure the customer's totals have arrived.
        host.until(() -> host.top() instanceof GroupTotalCustomerActivity && !stv(host.find("stv_commission")).getRightString().isEmpty());
        assertEquals("赵可", stv(host.find("stv_customer")).getLeftString());
        assertEquals("浙江省杭州市西湖区阳光小区5幢302", text("tv_address"));
        assertEquals("5", stv(host.find("stv_order_num")).getRightString());
        assertEquals("92.00元", stv(host.find("stv_commission")).getRightString());
    }

    @Test
    public void stationIsSuspendedReopenedAndEdited() {
        openCentre();
        host.tap("iv_setting");
        host.until(() -> host.top() instanceof GroupCenterSettingActivity);
        // The extra run lets the settings load before the switch state is read.
        host.run(300);
        SuperTextView business = stv(host.find("stv_is_business"));
        assertTrue(business.getSwitchIsChecked());
        // Turning the switch off opens a reason dialog: an empty reason is refused, and a filled
        // one sets suspend_biz to "1". Turning it back on asks only for a confirm.
        business.performClick();
        host.run(50);
        inDialog("tv_ok").performClick();
        untilToast("请填写停业原因");
        ((EditText) inDialog("et_reason")).setText("外出进货");
        inDialog("tv_ok").performClick();
        host.until(() -> !business.getSwitchIsChecked());
        assertEquals("1", row("stations", "station_id", 1).getString("suspend_biz"));
        business.performClick();
        host.run(50);
        confirm();
        host.until(business::getSwitchIsChecked);
        assertEquals("0", row("stations", "station_id", 1).getString("suspend_biz"));

        host.tap("stv_address");
        host.until(() -> host.top() instanceof EditGroupAddressActivity && "wangtuan3".equals(text("et_wx_number")));
        assertEquals("浙江省杭州市西湖区", text("tv_city"));
        // A single space is refused as a WeChat id.
        host.type("et_wx_number", " ");
        host.tap("tv_right");
        untilToast("请填写微信号");
        host.type("et_wx_number", "wangtuan-new");
        host.type("et_detail_address", "阳光小区3幢门卫室");
        host.tap("tv_right");
        untilToast("操作成功");
        assertEquals("阳光小区3幢门卫室", row("stations", "station_id", 1).getString("station_addr"));
        // The image saved earlier is kept when only the text fields change.
        assertEquals("station-1.png", row("stations", "station_id", 1).getString("station_img"));
        host.tap("iv_left");

        host.tap("stv_delivery_setting");
        host.until(() -> host.top() instanceof GroupDeliverySettingActivity && "0".equals(text("et_feight")));
        // The screen's setting is tapped once more before the fields are typed, and the saved row
        // then has home_delivery "1".
        host.tap("stv_delivery_setting");
        host.type("et_feight", "3");
        host.type("et_area", "阳光小区");
        // Success was already shown earlier in this test, so without the reset untilToast would
        // pass on the old toast.
        ShadowToast.reset();
        host.tap("tv_right");
        untilToast("操作成功");
        JSONObject station = row("stations", "station_id", 1);
        assertEquals("1", station.getString("home_delivery"));
        assertEquals("3", station.getString("freight"));
        assertEquals("阳光小区", station.getString("delivery_area"));
    }
}
