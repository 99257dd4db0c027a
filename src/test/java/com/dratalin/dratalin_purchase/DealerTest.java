/*
 * Runs each dealer job end to end through Robolectric: start the app, log a dealer in, open the
 * dealer centre, walk its screens by id name, then check both what the screens show and what the
 * server's store holds. The static helpers here are shared with DealerRulesTest, which imports
 * them statically. Many checks read the store before and after an action (balance, stock, orders),
 * so expected numbers follow the seeded data rather than being written in. await waits until the
 * screen is on top and Host.calls() reports no running calls, so assertions see answered requests;
 * the tall screen qualifier lets more list rows be laid out at once for the row readers.
 */
package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.dratalin.dratalin_purchase.activity.*;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The dealer jobs, each from the app's start: a dealer logs in from the 我的 tab and works
 * in the 经销中心 tab and the screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DealerTest {

    static {
        // Runs once when the class loads, before any test instance builds its Host.
        Host.startServer();
    }

    private final Host host = new Host();

    @After
    public void tearDown() {
        // Runs after each test, pass or fail.
        host.close();
    }

    // ------------------------------------------------------------ helpers

    /** Starts the app as a later run, logs the dealer in and opens the 经销中心 tab. */
    static void openDealerCentre(Host host, String mobile) {
        // Written before launch so the app starts as a later run and reaches MainActivity, which
        // the next wait needs.
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        // Tab 4 while logged out leads to LoginActivity; every dealer account here logs in with
        // 123456.
        tab(host, 4);
        host.until(() -> host.top() instanceof LoginActivity);
        host.login(mobile, "123456");
        host.until(() -> host.top() instanceof MainActivity);
        tab(host, 2);
        // A non-empty shop name means the centre's first answer has arrived, so callers can read
        // its figures at once.
        host.until(() -> text(host, "tv_shop_name").length() > 0);
    }

    private void openDealerCentre(String mobile) {
        openDealerCentre(host, mobile);
    }

    /** Taps the view with this id name on the 经销中心 tab (other tabs hold views of the same names). */
    static void tapInCentre(Host host, String idName) {
        // Searching inside MyShopFragment's view avoids same-named views on other tabs; the id is
        // resolved by name at run time through getIdentifier.
        for (androidx.fragment.app.Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dratalin.dratalin_purchase.fragment.MyShopFragment) {
                View root = f.getView();
                root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName())).performClick();
                host.run(100);
                return;
            }
        }
        // Reached when MainActivity holds no MyShopFragment.
        throw new AssertionError("no 经销中心 tab");
    }

    /**
     * Tabs are the bottom bar's children by index: 2 is the dealer centre, 4 the 我的 tab.
     */
    private static void tab(Host host, int index) {
        ((ViewGroup) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    static String text(Host host, String idName) {
        View v = host.find(idName);
        // A missing view gives an empty string instead of failing, so waits can poll before the
        // view exists; a view that is not a TextView throws ClassCastException.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private String text(String idName) {
        return text(host, idName);
    }

    private String right(String idName) {
        // Reads the right-hand text of a SuperTextView row, where the shop info and payment
        // screens show their values.
        return ((SuperTextView) host.find(idName)).getRightString();
    }

    private RecyclerView list(String idName) {
        return (RecyclerView) host.find(idName);
    }

    /** The view with this id name in the row at position of the list (the row itself for null). */
    static View inRow(Host host, String listId, int position, String idName) {
        RecyclerView rv = (RecyclerView) host.find(listId);
        // A row beyond the adapter's count cannot be scrolled to, so this waits for the data
        // first.
        host.until(() -> rv.getAdapter().getItemCount() > position);
        // An off-screen row has no view holder until it is laid out, hence the scroll and the
        // second wait.
        rv.scrollToPosition(position);
        host.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return idName == null ? row : row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    private String rowText(String listId, int position, String idName) {
        return ((TextView) inRow(host, listId, position, idName)).getText().toString();
    }

    private void tapRow(String listId, int position, String idName) {
        inRow(host, listId, position, idName).performClick();
        host.run(100);
    }

    /** Types the trade password into the shown password dialog's six boxes. */
    static void typeTradePassword(Host host, String password) {
        // The password dialog's icv group is waited for because it opens only after the tap that
        // asks for payment.
        host.until(() -> host.find("icv") != null);
        ((TextView) ((ViewGroup) host.find("icv")).getChildAt(1)).setText(password);
        host.run(200);
    }

    private void await(Class<? extends Activity> screen) {
        await(host, screen);
    }

    /** Waits for the screen, then until the calls it made are answered and the answers shown. */
    static void await(Host host, Class<? extends Activity> screen) {
        // The order matters: the screen must be on top before its calls are counted, and the runs
        // around the count let requests start and their answers be drawn.
        host.until(() -> screen.isInstance(host.top()));
        host.run(200);
        host.until(() -> Host.calls().runningCallsCount() == 0);
        host.run(100);
    }

    private void back() {
        // Finishes the top activity directly, which returns to the screen below it.
        host.top().finish();
        host.run(100);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into "null", so contains checks on it never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static JSONObject row(String table, String field, Object value) {
        return Host.server.store().find(table, field, value);
    }

    private static int stock(int dealerId, int goodsId) {
        List<JSONObject> rows = Host.server.store().rows("dealer_stocks",
                x -> x.getIntValue("dealer_id") == dealerId && x.getIntValue("goods_id") == goodsId);
        // A dealer with no stock row for the goods counts as 0, so before and after compare even
        // for goods never stocked.
        return rows.isEmpty() ? 0 : rows.get(0).getIntValue("stock");
    }

    private static double balance(int dealerId) {
        // Reads the balance under the store's field name avaliable_amount.
        return row("dealer_funds", "dealer_id", dealerId).getDoubleValue("avaliable_amount");
    }


    @Test
    public void dealerCentreShowsTheShopAndOpensEachTool() {
        openDealerCentre("13800000002");
        assertEquals("李经销的小店", text("tv_shop_name"));
        assertEquals("经销商", text("tv_user_sign"));
        assertEquals("邀请码：D100001", text("tv_invitation_code"));
        // today's figures: the orders of the shop's customers placed today
        List<JSONObject> today = Host.server.store().rows("orders", o -> o.getIntValue("dealer_id") == 1
                && java.time.Instant.ofEpochSecond(o.getLongValue("create_time")).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(java.time.LocalDate.now()));
        // create_time is in epoch seconds and is converted in the JVM's default zone; the count is
        // compared as a string with the shown figure.
        host.until(() -> String.valueOf(today.size()).equals(text("tv_today_order")));
        // Listed in icon-grid order 0 to 7; each is opened and then finished so the next tap lands
        // on the centre again.
        Class<?>[] tools = {WholesaleContactActivity.class, WholeSaleStockActivity.class, CustomerManageActivity.class,
                ProfitManageActivity.class, ShopOrderManageActivity.class, ShopAfterSaleActivity.class,
                MyDealerChannelActivity.class, ExtensionGoodsActivity.class};
        for (int i = 0; i < tools.length; i++) {
            tapRow("recycler_view_icons", i, null);
            assertEquals(tools[i], host.top().getClass());
            back();
        }
        tapInCentre(host, "tv_shop_setting");
        assertEquals(DealerInfoActivity.class, host.top().getClass());
        back();
        tapInCentre(host, "tv_shopkeeper");
        assertEquals(ShopkeeperActivity.class, host.top().getClass());
        back();
        tapInCentre(host, "tv_update");
        assertEquals(UpdateDealerLevelActivity.class, host.top().getClass());
        back();
        tapInCentre(host, "tv_copy");
        ClipboardManager clip = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bare invitation code, without the label shown on screen, on the
        // clipboard.
        assertEquals("D100001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tapInCentre(host, "iv_right");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }


    @Test
    public void levelThreeDealerRestocksFromThePlatform() {
        openDealerCentre("13800001000");
        assertEquals("总经销商", text("tv_user_sign"));
        double before = balance(1000);
        // Goods 1 and goods 5 are the first two restock rows, as the stock assertions after
        // payment confirm.
        int mask = stock(1000, 1);
        int nuts = stock(1000, 5);
        tapRow("recycler_view_icons", 0, null);
        await(WholeSaleManegeActivity.class);
        for (int i = 0; i < 3; i++) {
            tapRow("recycler_view", 0, "iv_plus");
        }
        tapRow("recycler_view", 1, "iv_plus");
        tapRow("recycler_view", 1, "iv_plus");
        // Net counts: row 0 gets 3 and row 1 gets 2 plus minus 1, i.e. 1.
        tapRow("recycler_view", 1, "iv_minus");
        // Matches the per-unit figures the stock test uses: 3 × 58.0 + 1 × 82.5 = 256.5.
        assertEquals("¥256.5", text("tv_w_total_price"));
        host.tap("tv_submit");
        await(WholeSaleConfirmActivity.class);
        assertEquals("种类2,数量4,重量0g", text("tv_type_count"));
        // The balance covers the whole 256.5, so it is all shown as deducted and nothing is left
        // to pay.
        assertEquals("-¥256.5", right("stv_cash_voucher"));
        assertEquals("¥0.0", text("tv_pay_price"));
        // Opens the goods list of the order, one row per kind, hence 2.
        host.tap("tv_total_count");
        assertEquals(2, list("recycler_view").getAdapter().getItemCount());
        back();
        host.tap("tv_submit");
        typeTradePassword(host, "123456");
        await(PayStatusActivity.class);
        assertEquals("恭喜，支付成功！", text("tv_pay_status"));
        // The balance falls by exactly the total and each goods' stock by its net count.
        assertEquals(before - 256.5, balance(1000), 0.001);
        assertEquals(mask + 3, stock(1000, 1));
        assertEquals(nuts + 1, stock(1000, 5));

        // more than balance and gold cover: the rest goes to the cashier, where it stays unpaid
        back();
        back();
        tapRow("recycler_view_icons", 0, null);
        await(WholeSaleManegeActivity.class);
        for (int i = 0; i < 5; i++) {
            tapRow("recycler_view", 1, "iv_plus");
        }
        host.tap("tv_submit");
        await(WholeSaleConfirmActivity.class);
        // Five units of goods 5 cost 5 × 82.5 = 412.5; what balance and the 80 of gold do not
        // cover is the amount due, formatted by Java's double-to-string as the screen shows it.
        double due = 412.5 - balance(1000) - 80;
        assertEquals("¥" + due, text("tv_pay_price"));
        host.tap("tv_submit");
        typeTradePassword(host, "123456");
        await(CashierDeskActivity.class);
        assertEquals("¥" + due + "元", text("tv_price"));
        host.tap("tv_pay");
        host.until(() -> toast().contains("支付"));
        // The cancelled payment leaves balance and stock as the first purchase left them.
        assertEquals("支付已取消", toast());
        assertEquals(before - 256.5, balance(1000), 0.001);
        assertEquals(nuts + 1, stock(1000, 5));
    }

    @Test
    public void lowerLevelsRestockThroughTheirSuperiorsContact() {
        openDealerCentre("13800001006");
        tapRow("recycler_view_icons", 0, null);
        await(WholesaleContactActivity.class);
        // A lower-level dealer sees the superior's shop and phone in place of a restock screen.
        assertEquals("冯总的旗舰店", text("tv_user_name"));
        assertEquals("电话：13800001005", text("tv_user_tel"));
        expectLines(asList("花颜 玻尿酸补水面膜 10片装|¥72.0", "山野果 每日坚果 750g/30包|¥98.0", "小蓓 超薄透气纸尿裤|¥88.0"), list("recycler_view"),
                r -> shown(r.findViewById(R.id.tv_goods_name)) + "|" + shown(r.findViewById(R.id.tv_w_price)));
        host.tap("iv_user_code");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }


    @Test
    public void stockIsPickedUpMovedToTheStockRoomAndSupplied() {
        openDealerCentre("13800001000");
        int mask = stock(1000, 1);
        int nuts = stock(1000, 5);
        tapRow("recycler_view_icons", 1, null);
        await(WholeSaleStockActivity.class);
        // The stock value is mask × 58.0 + nuts × 82.5 as a double string, e.g. 10 and 4 units
        // give 580.0 + 330.0 = 910.0.
        host.until(() -> String.valueOf(mask * 58.0 + nuts * 82.5).equals(text("tv_stock_count")));
        assertEquals(String.valueOf(mask), rowText("recycler_view", 0, "tv_stock"));
        // the whole row opens the pick-up of that goods
        tapRow("recycler_view", 0, null);
        await(WholeSaleTakeGoodsActivity.class);
        assertEquals("花颜 玻尿酸补水面膜 10片装", rowText("recycler_view", 0, "tv_goods_name"));
        assertEquals("赵总", text("tv_name"));
        tapRow("recycler_view", 0, "iv_plus");
        tapRow("recycler_view", 0, "iv_plus");
        host.tap("tv_ok");
        typeTradePassword(host, "123456");
        await(TakeStockStatusActivity.class);
        // Stripping the 交易号： label leaves the order sn, which is then looked up in the store.
        String sn = text("tv_order_sn").replace("交易号：", "");
        assertEquals(mask - 2, stock(1000, 1));
        JSONObject order = row("orders", "sn", sn);
        assertEquals("PAID_OFF", order.getString("order_status"));
        // The pick-up order holds the 2 units taken, and the stock fell by the same 2.
        assertEquals(2, order.getJSONArray("items").getJSONObject(0).getIntValue("num"));
        back();
        await(WholeSaleStockActivity.class);

        // the button of the second row, into the stock-up room
        tapRow("recycler_view", 1, "tv_take");
        await(WholeSaleTakeGoodsActivity.class);
        host.tap("ll_storage_layout");
        tapRow("recycler_view", 0, "iv_plus");
        host.tap("tv_ok");
        typeTradePassword(host, "123456");
        await(TakeStockStatusActivity.class);
        assertEquals("已成功转入备货库", text("tv_pay_status"));
        // Moving into the stock-up room takes stock out of the dealer's stock just as a pick-up
        // does.
        assertEquals(nuts - 1, stock(1000, 5));
        back();
        await(WholeSaleStockActivity.class);

        // history, newest first, then only one goods
        host.tap("tv_right");
        await(StockChangeRecordActivity.class);
        // More than two lines shows the history has loaded beyond the two records this test just
        // made.
        host.until(() -> lines(list("recycler_view"), r -> "").size() > 2);
        // Newest first: the move of 1 comes before the pick-up of 2.
        assertEquals(asList("转入备货库|-1", "提货|-2"), lines(list("recycler_view"),
                r -> shown(r.findViewById(R.id.tv_type)) + "|" + shown(r.findViewById(R.id.tv_num))).subList(0, 2));
        // tv_right opens the goods filter; the second row there picks goods 5.
        host.tap("tv_right");
        tapRow("recycler_view", 1, null);
        host.tap("tv_ok");
        // The number of lines expected is the number of goods 5 records the store holds for this
        // dealer.
        int nutRecords = Host.server.store().rows("stock_records", x -> x.getIntValue("dealer_id") == 1000 && x.getIntValue("goods_id") == 5).size();
        List<String> nutLines = new java.util.ArrayList<>();
        for (int i = 0; i < nutRecords; i++) {
            nutLines.add("山野果 每日坚果 750g/30包");
        }
        expectLines(nutLines, list("recycler_view"), r -> shown(r.findViewById(R.id.tv_goods_name)));
        back();
        await(WholeSaleStockActivity.class);

        // supply a sub-dealer
        int theirs = stock(1002, 1);
        tapRow("recycler_view", 0, "tv_supply");
        await(GoodsSupplyActivity.class);
        host.tap("rl_seller_layout");
        // The second row of the target picker is the sub-dealer shown next.
        tapRow("recycler_view", 1, null);
        host.tap("tv_ok");
        assertEquals("孙经销的店", text("tv_seller_name"));
        tapRow("recycler_view", 0, "iv_plus");
        tapRow("recycler_view", 0, "iv_plus");
        tapRow("recycler_view", 0, "iv_plus");
        host.tap("tv_ok");
        typeTradePassword(host, "123456");
        await(WholeSaleStockActivity.class);
        assertEquals("供货成功", toast());
        // Goods 1 is now 5 below its start: 2 picked up earlier and 3 supplied here, which the
        // sub-dealer gains.
        assertEquals(mask - 5, stock(1000, 1));
        assertEquals(theirs + 3, stock(1002, 1));
    }


    @Test
    public void dealerOpensANewChannelAndSeesItsApplication() {
        openDealerCentre("13800001005");
        tapRow("recycler_view_icons", 6, null);
        await(MyDealerChannelActivity.class);
        assertEquals("渠道经销商（2）", text("tv_count"));
        assertEquals("陈轻创的小店", rowText("recycler_view", 0, "tv_nike_name"));
        host.tap("tv_right");
        await(WholeSaleChannelActivity.class);
        assertEquals("冯总的旗舰店", text("tv_seller_name"));
        // a balance above the price pays it all, and no gold is left to use
        assertEquals("-¥399.0", right("stv_cash_voucher"));
        assertEquals("-¥0.0", right("stv_glod_voucher"));
        assertEquals("¥0.0", text("tv_pay_price"));
        host.type("et_search", "13800001004");
        host.tap("tv_search");
        // the member found, then (a second answer) the member's addresses
        host.until(() -> text("tv_address").endsWith("中山西路5号"));
        assertEquals("吴新人", text("tv_user_name"));
        // Checks the last 6 characters, the street part of the address.
        assertEquals("中山西路5号", text("tv_address").substring(text("tv_address").length() - 6));
        host.tap("tv_total_price");
        typeTradePassword(host, "123456");
        await(PayStatusActivity.class);
        // The 399.0 taken from balance leaves 51.0, i.e. this dealer started with 450.0.
        assertEquals(51.0, balance(1005), 0.001);
        back();
        await(MyDealerChannelActivity.class);
        host.tap("tv_add_history");
        await(DealerAddHistoryActivity.class);
        assertEquals("吴新人", rowText("recycler_view", 0, "tv_nike_name"));
        // The new channel shows in the application history as pending review.
        assertEquals("待审核", rowText("recycler_view", 0, "tv_status"));
    }


    /** The list of the shown order fragment of this kind ("dataType" argument) on the sales-order screen. */
    private RecyclerView orders(Class<?> kind, String key, Object value) {
        // The order lists sit in child fragments of the screen's fragments; the argument is
        // compared as a string, so "", 0 and "wait_ship" all match alike.
        for (androidx.fragment.app.Fragment outer : ((ShopOrderManageActivity) host.top()).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : outer.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(f) && String.valueOf(value).equals(String.valueOf(f.getArguments().get(key)))) {
                    return f.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        // Thrown when no shown fragment of that class has that argument value.
        throw new AssertionError("no list " + value);
    }

    /** Asserts the lines of the rows the list shows, once the list shows them (or after 10 s). */
    private void expectLines(List<String> expected, RecyclerView rv, java.util.function.Function<View, String> line) {
        try {
            // host.until throws an AssertionError when time runs out; it is caught so the
            // assertEquals below reports what the list shows.
            host.until(() -> expected.equals(lines(rv, line)));
        } catch (AssertionError timedOut) {
            // the assertion below tells what the list shows
        }
        assertEquals(expected, lines(rv, line));
    }

    /**
     * Reads only the attached children, i.e. rows laid out on screen, in screen order.
     */
    private static List<String> lines(RecyclerView rv, java.util.function.Function<View, String> line) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows of any other view type than 0 are skipped.
            if (rv.getChildViewHolder(rv.getChildAt(i)).getItemViewType() == 0) {
                out.add(line.apply(rv.getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts shown in the view (a SuperTextView's lines, in order), joined by "|". */
    static String shown(View v) {
        // A TextView gives its text; a ViewGroup gives its visible children's non-empty texts,
        // recursively, joined by "|"; any other view gives an empty string.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = ((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE ? shown(((ViewGroup) v).getChildAt(i)) : "";
            if (!t.isEmpty()) {
                out.append(out.length() > 0 ? "|" : "").append(t);
            }
        }
        return out.toString();
    }

    private static String stv(View row, int id) {
        return shown(row.findViewById(id));
    }

    @Test
    public void salesOrdersAndRefundsByStatus() {
        openDealerCentre("13800001000");
        tapRow("recycler_view_icons", 4, null);
        await(ShopOrderManageActivity.class);
        Class<?> shop = com.dratalin.dratalin_purchase.fragment.ShopOrderItemFragment.class;
        // The first tab, with an empty dataType, lists orders of all statuses.
        expectLines(asList("华东仓库|已发货", "华南仓库|待发货", "华东仓库|已完成"),
                orders(shop, "dataType", ""), r -> stv(r, R.id.stv_house_status));
        // Each line joins the user and order row, the item count, the price paid, and the nested
        // list of goods prices.
        expectLines(asList("周会员|订单编号：S1001|共2件|¥188.00|[¥99.0, ¥79.0]"), orders(shop, "dataType", "wait_ship"), r -> stv(r, R.id.stv_user_order)
                + "|" + shown(r.findViewById(R.id.tv_count)) + "|" + shown(r.findViewById(R.id.tv_pay_price))
                + "|" + lines(r.findViewById(R.id.recycler_view_order_detail), g -> shown(g.findViewById(R.id.tv_goods_price))));
        expectLines(asList("华东仓库|已发货"), orders(shop, "dataType", "wait_rog"), r -> stv(r, R.id.stv_house_status));
        expectLines(asList("华东仓库|已完成"), orders(shop, "dataType", "complete"), r -> stv(r, R.id.stv_house_status));
        host.tap("tv_vip_order");
        Class<?> vip = com.dratalin.dratalin_purchase.fragment.ShopVipOrderItemFragment.class;
        // The VIP tab's dataType is numeric: 0 shows all, 2 and 4 each filter down to one order.
        expectLines(asList("钱轻创|2024-06-04 11:20:00|月度VIP|实付金额：¥39.00", "周会员|2024-03-01 00:00:00|年度VIP|实付金额：¥358.00"),
                orders(vip, "dataType", 0), r -> stv(r, R.id.stv));
        expectLines(asList("钱轻创"), orders(vip, "dataType", 2), r -> stv(r, R.id.stv).split("\\|")[0]);
        expectLines(asList("周会员"), orders(vip, "dataType", 4), r -> stv(r, R.id.stv).split("\\|")[0]);
        back();
        tapRow("recycler_view_icons", 5, null);
        await(ShopAfterSaleActivity.class);
        expectLines(asList("钱轻创        13800001001|待审核|包装破损"), list("recycler_view"),
                r -> stv(r, R.id.stv_status) + "|" + shown(r.findViewById(R.id.tv_refund_reason)));
        ((TabLayout) host.find("tab_layout")).getTabAt(1).select();
        expectLines(asList("周会员        13800001003|退款已完成"), list("recycler_view"), r -> stv(r, R.id.stv_status));
    }


    private static String nameOf(View row) {
        return shown(row.findViewById(R.id.tv_nike_name));
    }

    @Test
    public void customersPromotableGoodsAndShopkeepers() {
        openDealerCentre("13800001000");
        tapRow("recycler_view_icons", 2, null);
        await(CustomerManageActivity.class);
        expectLines(asList("周会员", "钱轻创"), list("recycler_view"), DealerTest::nameOf);
        TabLayout tabs = (TabLayout) host.find("tab_layout");
        // The tab titles carry their counts, one VIP and one plain member.
        assertEquals("VIP会员(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("普通会员(1)", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(1).select();
        expectLines(asList("周会员"), list("recycler_view"), DealerTest::nameOf);
        tabs.getTabAt(0).select();
        expectLines(asList("周会员", "钱轻创"), list("recycler_view"), DealerTest::nameOf);
        host.type("et_search", "钱");
        host.tap("tv_search");
        // The search keeps only the matching customer, and the phone is shown masked.
        expectLines(asList("钱轻创|138****1001"), list("recycler_view"), r -> nameOf(r) + "|" + shown(r.findViewById(R.id.tv_tel)));
        back();

        tapRow("recycler_view_icons", 7, null);
        await(ExtensionGoodsActivity.class);
        assertEquals("净家 薰衣草香洗衣液 3kg", rowText("recycler_view", 0, "tv_goods_name"));
        // The first tab of the goods categories changes the list, hence the wait for the new
        // profit.
        tapRow("recycler_view_tab", 0, null);
        host.until(() -> "赚¥60".equals(rowText("recycler_view", 0, "tv_profit_price")));
        host.type("et_search", "花颜");
        host.tap("tv_search");
        expectLines(asList("花颜 臻选礼盒|售价：¥443.0", "花颜 烟酰胺焕亮精华 30ml|售价：¥144.0", "花颜 玻尿酸补水面膜 10片装|售价：¥71.0", "花颜 氨基酸柔顺洗发水 500ml|售价：¥45.0"),
                list("recycler_view"), r -> shown(r.findViewById(R.id.tv_goods_name)) + "|" + shown(r.findViewById(R.id.tv_goods_price)));
        back();

        tapInCentre(host, "tv_shopkeeper");
        await(ShopkeeperActivity.class);
        // The first tab counts personal shopkeepers, the second channel shopkeepers, and the
        // heading follows the tab.
        assertEquals("个人采购店主记录（1)", text("tv_count"));
        expectLines(asList("钱轻创"), list("recycler_view"), DealerTest::nameOf);
        ((TabLayout) host.find("tab_layout")).getTabAt(1).select();
        expectLines(asList("钱轻创", "孙经销"), list("recycler_view"), DealerTest::nameOf);
        assertEquals("渠道采购店主记录（2)", text("tv_count"));
    }


    @Test
    public void incomeAndCashOutToABoundAccount() {
        openDealerCentre("13800001000");
        double before = balance(1000);
        tapRow("recycler_view_icons", 3, null);
        await(ProfitManageActivity.class);
        // The available figure shows the stored balance in Java's double format.
        assertEquals("¥" + before, text("tv_available_amount"));
        assertEquals("¥18.0", text("tv_tobe_settle"));
        assertEquals("¥85.5", text("tv_settled"));
        host.tap("stv_income_detail");
        await(IncomeDetailActivity.class);
        // The regex drops the date from each line so the check does not depend on when records
        // were made.
        expectLines(asList("客户订单佣金|订单号：S1003|+18.0"), list("recycler_view"), r -> stv(r, R.id.stv_content).replaceAll("\\|20\\d\\d-.*", ""));
        host.tap("tv_already");
        expectLines(asList("下级经销商销售奖励", "推荐经销商奖励"), list("recycler_view"), r -> stv(r, R.id.stv_content).split("\\|")[0]);
        back();

        host.tap("tv_cash");
        await(ApplyCashOutActivity.class);
        host.tap("stv_bind_wachet");
        assertEquals("您未安装微信", toast());
        // After the not-installed toast, AccountTest.wxAnswer delivers a WeChat answer; the wait
        // below shows the binding then completes.
        AccountTest.wxAnswer(host, 0, "wx-code-1000", "bind");
        host.until(() -> shown(host.find("stv_bind_wachet")).contains("赵总微信"));
        host.tap("stv_bind_alipay");
        await(BindAlipayActivity.class);
        host.tap("tv_get_code");
        host.until(() -> Host.server.store().codes.containsKey("security:13800001000"));
        host.type("et_alipay_account", "zhao@example.com");
        host.type("et_input_code", Host.server.store().codes.get("security:13800001000"));
        host.tap("tv_ok");
        await(ApplyCashOutActivity.class);
        host.until(() -> shown(host.find("stv_bind_alipay")).contains("zhao@example.com"));
        // With both accounts bound, WeChat is chosen as the payout method for this withdrawal.
        host.tap("stv_bind_wachet");
        host.type("et_input_price", "100");
        host.tap("tv_cash_apply");
        typeTradePassword(host, "123456");
        await(CashSubmitSucActivity.class);
        assertEquals("¥100.0", text("tv_cash_money"));
        // A 100.0 withdrawal shows a charge of 0.6.
        assertEquals("¥0.6", text("tv_service_charge"));
        assertEquals("赵总微信", text("tv_account"));
        // The balance falls by exactly the 100 requested, with the charge not added on top.
        assertEquals(before - 100, balance(1000), 0.001);
        back();
        await(ApplyCashOutActivity.class);
        host.until(() -> ("¥" + (before - 100)).equals(text("tv_cash_out_price")));

        host.tap("stv_bind_bankcard");
        await(BindBankCardActivity.class);
        host.tap("tv_get_code");
        host.until(() -> Host.server.store().codes.containsKey("security:13800001000"));
        host.type("et_bank_name", "招商银行");
        host.type("et_bank_account", "6225880212345678");
        host.type("et_input_code", Host.server.store().codes.get("security:13800001000"));
        host.tap("tv_ok");
        await(ApplyCashOutActivity.class);
        host.until(() -> shown(host.find("stv_bind_bankcard")).contains("招商银行 尾号5678"));
    }


    @Test
    public void shopInfoIsEditedAndSaved() throws Exception {
        openDealerCentre("13800000002");
        tapInCentre(host, "tv_shop_setting");
        await(DealerInfoActivity.class);
        assertEquals("李经销的小店", right("stv_dealer_name"));
        assertEquals("李静", right("stv_contact"));
        host.tap("stv_contact");
        await(InfoModifyActivity.class);
        host.type("et_nike_name", "李静静");
        host.tap("tv_right");
        await(DealerInfoActivity.class);
        assertEquals("李静静", right("stv_contact"));
        // Clears the WeChat QR, which is why wechat_qr is null once the info is saved.
        host.tap("close_wachat");

        // a new logo: picked from the gallery, clipped and uploaded
        Activity info = host.top();
        // Granted up front so the picker opens without a permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        host.tap("stv_logo");
        host.find("choise_phone").performClick();
        // Captures the gallery request the screen started so the test can answer it.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(info).getNextStartedActivityForResult();
        java.io.File picture = new java.io.File(info.getCacheDir(), "logo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // Writes an 80 × 60 PNG to the cache directory to serve as the picked picture.
            android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Shadows.shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        await(ClipImageActivity.class);
        host.tap("tv_right");
        await(DealerInfoActivity.class);
        // Gives the upload time to finish before saving.
        host.run(1000);
        host.tap("stv_save");
        host.run(500);
        assertEquals("保存成功", toast());
        JSONObject shop = row("dealers", "dealer_id", 1);
        assertEquals("李静静", shop.getString("linkman"));
        assertTrue(shop.getString("dealer_img").contains("/upload/"));
        assertEquals(null, shop.getString("wechat_qr"));
    }

    @Test
    public void dealerUpgradesTheLevelPaidByBalance() {
        openDealerCentre("13800001001");
        assertEquals("轻创客", text("tv_user_sign"));
        tapInCentre(host, "tv_update");
        await(UpdateDealerLevelActivity.class);
        assertEquals("赵总的旗舰店", text("tv_seller_name"));
        // The upgrade package costs 3581.0.
        assertEquals("¥3581.0", text("tv_setmeal_money"));
        host.tap("stv_cash_voucher");
        host.tap("tv_sure");
        // With the balance chosen, the whole price is covered and nothing is left to pay.
        assertEquals("¥0.0", text("tv_pay_price"));
        host.tap("tv_update");
        typeTradePassword(host, "123456");
        await(PayStatusActivity.class);
        assertEquals(2, row("dealers", "dealer_id", 1001).getIntValue("dealer_lvl"));
        // 3581.0 taken from balance leaves 19.0, i.e. a 3600.0 balance before.
        assertEquals(19.0, balance(1001), 0.001);
        back();
        await(MainActivity.class);
        // Level 2 dealers show as 经销商 in the centre, as for 13800000002 in the first test.
        host.until(() -> "经销商".equals(text("tv_user_sign")));
    }
}
