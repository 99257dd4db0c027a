/*
 * Drives the app under Robolectric through Host, against the stub server's seeded tables, as
 * member 800. The helpers find views by id name (a shown dialog first, then the visible one of
 * same-id twins), wait for list rows, tap, walk back and read the server's tables to check what
 * the app's requests wrote. openGroupPurchase launches and logs in, so each test calls it first;
 * freshStationAndCart has to run before it wherever the station chooser is expected. JUnit makes a
 * new instance per test, so each test gets a new Host, which restores the seed. close ends the
 * activities and waits out running calls. GroupBuyRulesTest reuses these helpers through an
 * instance.
 */
package com.dratalin.dratalin_purchase;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperTextView;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.CartActivity;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.activity.CollectDetailActivity;
import com.dratalin.dratalin_purchase.activity.CollectionOrderActivity;
import com.dratalin.dratalin_purchase.activity.ChooseRegimentalCommanderActivity;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.GroupBuyListActivity;
import com.dratalin.dratalin_purchase.activity.GroupCollectionActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The group purchases, from the home's 团购 icon as member 800 (data-groupbuy.json):
 * the collective purchase (lists, reminder, joining into checkout, the records and paying one) and
 * the community group buy (station by place and keyword, the station's goods with cart counts,
 * buyers, changing station).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    static {
        // The static block runs before any Host is built, so the per-test Host below always finds
        // the server started and resets its tables to the seed.
        Host.startServer();
    }

    /**
     * Built per test instance; its constructor copies the seed back into the store and turns
     * ButterKnife taps back on.
     */
    final Host host = new Host();

    @After
    public void close() {
        // Ends every open activity and waits until no app call is running, so no thread still
        // writes preferences when Robolectric resets the app between tests.
        host.close();
    }

    /** A later run: Splash → Main, 团购 asks to log in, then opens GroupCollectionActivity. */
    void openGroupPurchase() {
        // Written before launch, so the app reads it from its first screen on, for the later run
        // the javadoc describes.
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        // Position 3 of the home icons is the 团购 entry; member 800 isn't logged in yet, so it
        // opens LoginActivity instead.
        item("recycer_view_icons", 3).performClick();
        host.until(() -> host.top() instanceof LoginActivity);
        host.login("13800000800", "123456");
        // logging in shows the me tab
        host.until(() -> host.top() instanceof MainActivity);
        // Switches back to the first tab so the icon list is shown again; the second tap on the
        // same icon, now logged in, reaches GroupCollectionActivity.
        tab(0);
        item("recycer_view_icons", 3).performClick();
        host.until(() -> host.top() instanceof GroupCollectionActivity);
    }

    void tab(int index) {
        ((BottomNavigationBar) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        // Lets the tab switch's messages run on the main looper before the caller looks for views.
        host.run(50);
    }

    /** The shown view with this id name (on a shown dialog first): of two lists with one id, the visible one. */
    View shown(String idName) {
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        // Dialogs come before the activity, because a dialog's views sit over the screen;
        // getShownDialogs can still hold dismissed ones, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? find(d.getWindow().getDecorView(), id) : null;
            if (v != null) {
                return v;
            }
        }
        return find(host.top().getWindow().getDecorView(), id);
    }

    private static View find(View v, int id) {
        // Depth-first, and only a shown view counts, so with two lists of one id the hidden one
        // (say on an unselected tab) is skipped for the visible one.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void tap(String idName) {
        // Waits for the view to appear, then looks it up again because the first lookup happened
        // inside the wait.
        host.until(() -> shown(idName) != null);
        shown(idName).performClick();
        host.run(50);
    }

    String text(String idName) {
        return ((TextView) shown(idName)).getText().toString();
    }

    String text(View item, String idName) {
        // Searches only inside one row and checks no visibility, so it reads rows the list has
        // laid out but that shown() would not consider.
        return ((TextView) item.findViewById(item.getResources().getIdentifier(idName, "id", host.top().getPackageName()))).getText().toString();
    }

    /** The rows of the shown list's data (load-more and empty views aside). */
    int count(String listId) {
        RecyclerView list = (RecyclerView) shown(listId);
        // -1 when the list isn't shown or has no adapter yet, so a wait for 0 rows (an empty
        // search result) only passes once the list exists with empty data; getData excludes
        // load-more and empty views.
        return list == null || list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row at this position of the shown list, laid out. */
    View item(String listId, int position) {
        // A RecyclerView only binds rows it has laid out, so the row is scrolled to and waited for
        // until its view holder exists.
        host.until(() -> count(listId) > position);
        RecyclerView list = (RecyclerView) shown(listId);
        list.scrollToPosition(position);
        host.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void back(Class<?> to) {
        while (!to.isInstance(host.top())) {
            host.top().finish();
            // The pause lets Host's step pop the finishing entry and resume the one below before
            // top is checked again.
            host.run(100);
        }
    }

    void untilToast(String text) {
        host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    List<JSONObject> rows(String table, String field, Object value) {
        // Compares as strings, so the int 800 matches a field stored as "800" or 800.
        return Host.server.store().rows(table, r -> String.valueOf(value).equals(r.getString(field)));
    }

    @Test
    public void collectivePurchaseRemindJoinRecordsAndPay() {
        openGroupPurchase();
        // 正在疯抢: the started ones, running by end, the ended one last
        host.until(() -> count("recycler_view") == 4);
        assertEquals("已抢完", text(item("recycler_view", 0), "tv_btn"));
        assertEquals("去集采", text(item("recycler_view", 2), "tv_btn"));
        assertEquals("已结束", text(item("recycler_view", 3), "tv_btn"));
        // 即将开抢: the coming ones; remind me of the first
        ((TabLayout) shown("tab_layout")).getTabAt(1).select();
        host.until(() -> count("recycler_view") == 2);
        assertEquals("提醒我", text(item("recycler_view", 0), "tv_btn"));
        item("recycler_view", 0).performClick();
        host.until(() -> host.top() instanceof CollectDetailActivity && "提醒我".equals(text("tv_attend")));
        tap("ll_attend_layout");
        host.until(() -> "已预约提醒".equals(text("tv_attend")));
        // Tapping remind wrote exactly one reminder row for member 800 on the server.
        assertEquals(1, rows("assemble_reminds", "member_id", 800).size());
        back(GroupCollectionActivity.class);

        // join 800: the larger of 30 shown and 2 paid, limit 3 with one preordered
        ((TabLayout) shown("tab_layout")).getTabAt(0).select();
        item("recycler_view", 2).performClick();
        host.until(() -> host.top() instanceof CollectDetailActivity && "立即参与拼团集采".equals(text("tv_attend")));
        assertEquals("已有30人参与拼团", text("tv_people_count"));
        tap("ll_attend_layout");
        // Three plus taps take the count from 0 to 3; with one unit preordered, 1 + 3 = 4 exceeds
        // the limit of 3, so the server answers with the toast and the dialog stays.
        tap("iv_plus");
        tap("iv_plus");
        tap("iv_plus");
        tap("tv_ok");
        untilToast("每人限购3件");
        assertTrue(host.top() instanceof CollectDetailActivity);
        tap("iv_minus");
        // After one minus the count is 2, and 1 + 2 = 3 is within the limit, so confirming opens
        // checkout.
        assertEquals("2", text("et_count"));
        tap("tv_ok");
        host.until(() -> host.top() instanceof ConfirmOrderActivity);
        host.until(() -> count("recycler_view_goods") == 1);
        assertEquals(View.VISIBLE, host.find("tv_collect_hint").getVisibility());
        // The order total for the 2 units chosen.
        assertEquals("¥218.0", text("tv_order_price"));
        // the order is the member's record of the join, which counts to the limit
        tap("tv_submit");
        host.until(() -> host.top() instanceof CashierDeskActivity);
        back(CollectDetailActivity.class);
        // Clears the earlier limit toast, so the wait below needs a new answer from the server.
        ShadowToast.reset();
        tap("ll_attend_layout");
        // Now 1 preordered plus the 2 just ordered make 3, so one more unit (4) is refused.
        tap("iv_plus");
        tap("tv_ok");
        untilToast("每人限购3件");

        // the records: all, 未成团, 已成团; pay the preordered one (Alipay, which answers unpaid here)
        back(MainActivity.class);
        tab(4);
        tap("stv_collection");
        // Five records: the member's seeded ones plus the order just submitted, which is row 0
        // with its 2 units.
        host.until(() -> host.top() instanceof CollectionOrderActivity && count("recycler_view") == 5);
        assertEquals("已预购", text(item("recycler_view", 0), "tv_order_status"));
        assertTrue(((SuperTextView) item("recycler_view", 0).findViewById(R.id.stv_price)).getRightString().startsWith("共2件"));
        assertEquals("订单取消", text(item("recycler_view", 3), "tv_order_status"));
        ((TabLayout) shown("tab_layout")).getTabAt(1).select();
        host.until(() -> count("recycler_view") == 3);
        assertEquals("等待成团", text(item("recycler_view", 2), "tv_order_status"));
        ((TabLayout) shown("tab_layout")).getTabAt(2).select();
        host.until(() -> count("recycler_view") == 1);
        assertEquals("查看详情", text(item("recycler_view", 0), "tv_right_button"));
        ((TabLayout) shown("tab_layout")).getTabAt(0).select();
        host.until(() -> count("recycler_view") == 5);
        // Row 1 is the seeded preorder AS800001, paid below.
        View preorder = item("recycler_view", 1);
        assertEquals("已预购", text(preorder, "tv_order_status"));
        preorder.findViewById(R.id.tv_right_button).performClick();
        host.until(() -> host.top() instanceof CashierDeskActivity);
        assertEquals("¥109.00元", text("tv_price"));
        tap("tv_pay");
        // Tapping pay makes the server write a pay bill for the sn before the payment answer;
        // waiting for the row orders the two checks.
        host.until(() -> !rows("pay_bills", "sn", "AS800001").isEmpty());
        untilToast(host.top().getString(R.string.alipay_cancel));
        assertTrue(host.top() instanceof CashierDeskActivity);
        // The bill records payment method 1, and the order stays PREORDER because the payment
        // answered unpaid.
        assertEquals("1", rows("pay_bills", "sn", "AS800001").get(0).getString("payment_method_id"));
        assertEquals("PREORDER", rows("assemble_orders", "sn", "AS800001").get(0).getString("status"));
    }

    /** Member 800 without a default station and with an empty cart, as in the seed. */
    void freshStationAndCart() {
        // Removes only member 800's rows, so the community entry opens the station chooser and the
        // cart counts start at 0.
        Host.server.store().table("station_defaults").removeAll(rows("station_defaults", "member_id", 800));
        Host.server.store().table("carts").removeAll(rows("carts", "member_id", 800));
    }

    String stationName(int position) {
        return text(item("recycler_view", position), "tv_station_name");
    }

    int cartNum(Object goodsId) {
        // Sums num over member 800's cart rows for that goods id; 0 when there are none, which is
        // how a removed item shows.
        return rows("carts", "member_id", 800).stream().filter(c -> String.valueOf(goodsId).equals(c.getString("goods_id")))
                .mapToInt(c -> c.getIntValue("num")).sum();
    }

    void tapIn(int row, String idName) {
        // Taps a control inside a row rather than the row itself, then lets the click's messages
        // run.
        item("recycler_view", row).findViewById(host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName())).performClick();
        host.run(50);
    }

    @Test
    public void communityGroupBuyStationGoodsCartBuyersAndChange() {
        freshStationAndCart();
        openGroupPurchase();
        // no default station yet: choose one, nearest the location stand-in's place first
        ((BottomNavigationBar) host.find("bottom_navigation_bar")).getChildAt(1).performClick();
        host.until(() -> host.top() instanceof ChooseRegimentalCommanderActivity);
        // The first page holds 10 stations, with the one nearest the place stood in for the
        // location at the top.
        host.until(() -> count("recycler_view") == 10 && "社群名：翠苑社区团购点".equals(stationName(0)));
        host.type("et_search", "阳光");
        tap("tv_search");
        host.until(() -> count("recycler_view") == 3);
        assertEquals("社群名：阳光花园自提点", stationName(0));
        item("recycler_view", 0).performClick();
        host.until(() -> host.top() instanceof GroupBuyListActivity && count("recycler_view") == 2);
        assertEquals("阳光花园自提点", ((SuperTextView) host.find("stv_station_info")).getLeftTopString());
        // The banner's first child is its ViewPager; its adapter comes only after the banner data
        // loads, so it is waited for before counting.
        host.until(() -> ((ViewPager) ((ViewGroup) host.find("banner")).getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) ((ViewGroup) host.find("banner")).getChildAt(0)).getAdapter().getCount());

        // change station: 翠苑, whose 12 group buys come in two pages
        tap("stv_station_info");
        host.until(() -> host.top() instanceof ChooseRegimentalCommanderActivity && count("recycler_view") == 10
                && "社群名：翠苑社区团购点".equals(stationName(0)));
        item("recycler_view", 0).performClick();
        host.until(() -> host.top() instanceof GroupBuyListActivity && "翠苑社区团购点".equals(
                ((SuperTextView) host.find("stv_station_info")).getLeftTopString()) && count("recycler_view") == 10);
        RecyclerView goods = (RecyclerView) shown("recycler_view");
        // Scrolling to the last row triggers load-more, which brings the list from 10 to 12 rows.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        host.until(() -> count("recycler_view") == 12);
        assertEquals("已售罄", text(item("recycler_view", 2), "tv_sale_status"));

        // buyers of the first: two members, three sold
        tapIn(0, "ll_sale_member_layout");
        host.until(() -> shown("tv_close") != null);
        assertEquals("共有2人购买，累计销售：3份", text("tv_count"));
        tap("tv_close");

        // +/-: add, up to the limit of 1 (a toast, no request), and down to removed
        tapIn(1, "tv_sale_status");
        // The first add creates a cart row with num 1, and the row's count shows it.
        host.until(() -> cartNum(2) == 1 && "1".equals(text(item("recycler_view", 1), "tv_give_count")));
        tapIn(1, "tv_plus");
        untilToast("每个限购1件，不要贪心哦");
        // The limit is checked in the app: the toast comes and the cart keeps num 1.
        assertEquals(1, cartNum(2));
        tapIn(3, "tv_sale_status");
        host.until(() -> cartNum(4) == 1);
        tapIn(3, "tv_plus");
        host.until(() -> cartNum(4) == 2 && "2".equals(text(item("recycler_view", 3), "tv_give_count")));
        tapIn(3, "tv_minus");
        host.until(() -> cartNum(4) == 1);
        tapIn(3, "tv_minus");
        // A minus at 1 removes the cart row, and the button goes back to its add text.
        host.until(() -> cartNum(4) == 0 && "添加购物车".equals(text(item("recycler_view", 3), "tv_sale_status")));

        // the group buy in the cart is the station's, at the list's price, and checks out at the station
        assertEquals("137.0", text(item("recycler_view", 1), "tv_group_price"));
        tap("iv_cart");
        host.until(() -> host.top() instanceof CartActivity && count("recycer_view") == 1);
        // Compares the cart's station name and the row's price in one string, so both are checked
        // in one assertion.
        assertEquals("翠苑社区团购点 券后价¥137.0", text(item("recycer_view", 0), "tv_loc") + " " + text(item("recycer_view_sub_cart", 0), "tv_goods_price"));
        tap("tv_submit_order");
        host.until(() -> host.top() instanceof ConfirmOrderActivity && "提货地点：翠苑社区团购点".equals(text("tv_stock_address")));
    }
}
