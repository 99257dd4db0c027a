/*
 * Runs Robolectric end-to-end tests of the me tab and the screens it opens. Each test launches the
 * app, logs a seeded member in with meTab, taps through screens, and takes its expected values
 * from the stub server's store. Host drives the app with launch, tap, type and run, and until
 * waits for asynchronous answers. The helpers here wrap Host for tabs, lists, rows, dialogs,
 * toasts and the intents a screen starts. Store rows found before an action are read again after
 * it, so assertions see the server's changes on the same JSONObject. Every test ends in settle,
 * and MeRulesTest reuses an instance only for these helpers.
 */
package com.dratalin.dratalin_purchase;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.activity.*;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.ConsultationEntity;
import com.dratalin.dratalin_purchase.entity.FunsEntity;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MateriaEntity;
import com.dratalin.dratalin_purchase.entity.ShareGoodsEntity;
import com.dratalin.dratalin_purchase.entity.SaveMoneyDetailEntity;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's jobs: each starts from the launcher, logs in through LoginActivity and taps
 * its way from the me tab (or the tab that offers it) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    static {
        // Starts the shared server once, when the class loads; both test classes do this in their
        // static blocks.
        Host.startServer();
    }

    /**
     * A new Host for each test, because JUnit makes a fresh instance per test method; settle
     * closes it afterwards.
     */
    final Host host = new Host();

    /**
     * The store is static and shared by every test, so rows changed by one test are seen by the
     * tests that run after it.
     */
    static Store store() {
        return Host.server.store();
    }

    static JSONObject member(String mobile) {
        return store().find("members", "mobile", mobile);
    }

    /** A later run (Splash → Main) that logs in on the me tab and waits for its profile. */
    void meTab(String account) {
        // Setting the guide flag before launch lets the app go from Splash to Main, which the
        // first wait below expects.
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        // While logged out, tapping the me tab (child 4) leads to LoginActivity. After login the
        // app returns to Main, so the tab is tapped again, and the profile counts as loaded once
        // the user name is non-empty.
        tab(4);
        host.until(() -> host.top() instanceof LoginActivity);
        host.login(account, "123456");
        host.until(() -> host.top() instanceof MainActivity);
        tab(4);
        host.until(() -> text("tv_user_name").length() > 0);
    }

    /**
     * The index is the child position in the bottom bar. The tests use 0 for the screen with the
     * sign-in icons, 2 for the tab with profit and materials, and 4 for the me tab. The short run
     * after the click lets its posted work happen.
     */
    void tab(int index) {
        ((ViewGroup) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    String text(String id) {
        // String.valueOf turns the view's CharSequence into a String, so callers can use equals,
        // endsWith and length on it.
        return String.valueOf(((TextView) host.find(id)).getText());
    }

    void open(String id, Class<? extends Activity> screen) {
        host.tap(id);
        // isInstance also accepts subclasses of the screen, and until keeps waiting while another
        // screen is still on top.
        host.until(() -> screen.isInstance(host.top()));
    }

    void back() {
        // finish takes effect only after the looper runs, so the method waits until a different
        // activity is on top before returning.
        Activity shown = host.top();
        shown.finish();
        host.until(() -> host.top() != shown);
    }

    List<?> rows(String listId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // A missing list yields an empty list instead of throwing, so until can poll before the
        // screen is inflated. Any adapter other than BaseQuickAdapter fails the cast.
        return list == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    void untilRows(String listId, int count) {
        // Waits for an exact count; a list that grows past the count never matches and the wait
        // does not end.
        host.until(() -> rows(listId).size() == count);
    }

    /** The laid-out view of a list's adapter position. */
    View row(String listId, int position) {
        // Resolves the list by its id name and hands it to the overload below.
        return row((RecyclerView) host.find(listId), position);
    }

    View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind the position.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, hence
        // the wait before the final lookup.
        list.scrollToPosition(position);
        host.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void tapIn(View row, String id) {
        // The id is resolved by name at runtime, so a misspelt id makes findViewById return null
        // and the click throws a NullPointerException.
        row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())).performClick();
        host.run(50);
    }

    /** What the shown screen asked to start, taken before the host starts it. */
    Intent started() {
        // Robolectric records activity starts instead of running them straight away. This call
        // consumes the next recorded start, so each click must be read in order before the host
        // starts the screen.
        return shadowOf(host.top()).getNextStartedActivityForResult().intent;
    }

    static String toast() {
        // Text of the most recent toast. It stays set after later screens appear, which is why
        // some waits compare against a specific text.
        return ShadowToast.getTextOfLatestToast();
    }

    void confirm() {
        // Presses the positive button of the most recently shown AlertDialog and then lets the
        // click's work run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(50);
    }

    @After
    public void settle() {
        // lets the main looper run what the last tap posted, then ends the screens still open
        host.run(100);
        // Closes the screens this test left open, so the next test starts from a fresh launch.
        host.close();
    }

    @Test
    public void meTabShowsTheProfileAndOpensEachEntry() {
        // Member 904's profile is compared field by field with its seeded row. The fans figure is
        // the number of members whose referrer_id is 904, and the favourites label puts four
        // spaces before the count.
        meTab("13900000904");
        JSONObject m = member("13900000904");
        assertEquals("小宇（普通用户)", text("tv_user_name"));
        assertEquals(String.valueOf(store().rows("members", x -> "904".equals(x.getString("referrer_id"))).size()), text("tv_funs_count"));
        assertEquals(String.valueOf(m.getDoubleValue("useable_vouchers")), text("tv_use_coupon"));
        assertEquals("收藏    " + store().rows("favorites", x -> x.getIntValue("member_id") == 904).size(), text("tv_collect"));
        // The materials entry is hidden for 904; member 906 sees it and uses it in
        // myMaterialsPublishTextWithPicturesThenDelete.
        assertEquals(View.GONE, host.find("tv_my_material").getVisibility());
        // the order badges count what the order list's tabs show: 904's two completed orders (one a stock-up) wait for their reviews
        List<String> badges = new ArrayList<>();
        // Checks the first four order entries; a hidden badge is recorded as "-". Position 4 is
        // the after-sale entry, which is tapped at the end.
        for (int i = 0; i < 4; i++) {
            TextView dot = row("recycler_view_order", i).findViewById(com.dratalin.dratalin_purchase.R.id.tv_message_dot);
            badges.add(dot.getVisibility() == View.VISIBLE ? dot.getText().toString() : "-");
        }
        // Only the fourth badge is visible, and it shows 2.
        assertEquals(List.of("-", "-", "-", "2"), badges);

        // each entry starts its screen (those of this area are run by their own jobs below)
        Object[][] entries = {{"tv_collect", CollectGoodsActivity.class}, {"tv_follow", FollowBrandActivity.class},
                {"ll_usable_layout", MyCashCouponActivity.class}, {"ll_frozen_layout", MyCashCouponActivity.class},
                {"ll_integral_layout", DeliveryGoodsIntegralActivity.class}, {"ll_total_save_layout", SaveMoneyDetailActivity.class},
                {"stv_collection", CollectionOrderActivity.class}, {"stv_stock_up", MyStockRoomActivity.class},
                {"stv_ask", MyConsultationActivity.class}, {"stv_comment", MyEvaluateActivity.class},
                {"iv_share_money", ShareMakeMoneyActivity.class}, {"tv_go_to_vip", VIPActivity.class},
                {"stv_gift_exchange", GiftExchangeActivity.class}, {"stv_funs", MyFansActivity.class},
                {"ll_funs_layout", MyFansActivity.class}, {"ll_funs_active", WebviewActivity.class},
                {"stv_economical", EconomicalResearchActivity.class}, {"stv_order_more", OrderManageActivity.class},
                {"iv_right", SettingActivity.class}, {"stv_service_hot_line", null}};
        // For each entry, the click's intent is read before run(20) lets the host start it. The
        // entry id is the assert message, so a failure names the entry. A null class stands for
        // the hotline row, which must dial a tel: URI instead of starting a screen.
        for (Object[] entry : entries) {
            host.find((String) entry[0]).performClick();
            Intent started = started();
            host.run(20);
            assertEquals(entry[0] + "", entry[1] == null ? Intent.ACTION_DIAL + " tel:4000000000" : ((Class<?>) entry[1]).getName(),
                    entry[1] == null ? started.getAction() + " " + started.getDataString() : started.getComponent().getClassName());
        }
        // The second order entry starts the order list with type 2 as an extra.
        row("recycler_view_order", 1).performClick();
        assertEquals(2, started().getIntExtra("type", 0));
        host.run(20);
        // The fifth entry, at position 4, opens the after-sale screen.
        row("recycler_view_order", 4).performClick();
        assertEquals(AfterSaleActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void vipTabsAndBuyingEndAtTheCashierUnpaid() {
        meTab("13900000904");
        open("tv_go_to_vip", VIPActivity.class);
        // The first page lists one row per goods item under the MEMBER_SELECT tag. The second
        // title-bar child switches pages: 4 tabs and 2 goods, and selecting tab 1 narrows the
        // goods to 1.
        untilRows("recycler_view_concentration", store().find("goods_tags", "mark", "MEMBER_SELECT").getJSONArray("goods").size());
        ((ViewGroup) host.find("title_bar")).getChildAt(1).performClick();
        untilRows("recycler_view_tab", 4);
        untilRows("recycler_view", 2);
        row("recycler_view_tab", 1).performClick();
        untilRows("recycler_view", 1);
        ((ViewGroup) host.find("title_bar")).getChildAt(0).performClick();
        // Switches back to the first page and waits until the buy button is visible again.
        host.until(() -> host.find("tv_open_vip").isShown());

        // The member row is taken before buying so the order can be checked against its coupons
        // and deposit.
        JSONObject m = member("13900000904");
        open("tv_open_vip", BuyVipActivity.class);
        host.until(() -> text("tv_buy").endsWith("元"));
        host.tap("tv_buy");
        confirm();
        host.until(() -> host.top() instanceof CashierDeskActivity);
        JSONObject order = store().find("vip_orders", "order_sn", host.top().getIntent().getStringExtra("id"));
        // The order is ONE_YEAR with status 2. Its voucher is the balance capped at 120: a balance
        // of 200 gives 120.0, and 50 gives 50.0. The deposit is the member's.
        assertEquals("ONE_YEAR 2 " + Math.min(m.getDoubleValue("useable_vouchers"), 120) + " " + m.getIntValue("deposit"),
                order.getString("buy_type") + " " + order.getIntValue("status") + " " + order.getDoubleValue("use_voucher") + " " + order.getIntValue("deposit"));
        // paymoney is reparsed as a double to match the label: "99.00" gives "¥99.0元".
        assertEquals("¥" + Double.parseDouble(order.getString("paymoney")) + "元", text("tv_price"));
        // paying (Alipay, the default) answers unpaid: the order waits and the member is no VIP yet
        host.tap("tv_pay");
        // Any toast ends the wait. The cashier is still on top, the order keeps status 2, and
        // member_type stays 0.
        host.until(() -> toast() != null);
        assertTrue(host.top() instanceof CashierDeskActivity);
        assertEquals("2 0", order.getIntValue("status") + " " + m.getIntValue("member_type"));
    }

    @Test
    public void moneyRecordsShowTheLedgersOfTheMember() {
        meTab("13900000906");
        JSONObject m = member("13900000906");
        // tapped while the figure rolls in: the savings screen gets the sum (86.4 + 58) itself
        open("ll_total_save_layout", SaveMoneyDetailActivity.class);
        // The sum is read from the intent extra, so it is checked even though the on-screen figure
        // is still animating.
        assertEquals("144.4", host.top().getIntent().getStringExtra("price"));
        back();
        open("ll_usable_layout", MyCashCouponActivity.class);
        assertEquals(String.valueOf(m.getDoubleValue("useable_vouchers")), text("tv_usable_coupon"));
        // The coupon screen holds one fragment per tab, in the order IN, FREEZED, OUT. Each list
        // must reach its own count: IN counts positive record_vourcher, OUT counts negative
        // record_vourcher, and FREEZED counts a non-zero record_freeze_vourcher.
        List<Fragment> tabs = ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments();
        String[] types = {"IN", "FREEZED", "OUT"};
        for (int i = 0; i < 3; i++) {
            RecyclerView list = tabs.get(i).getView().findViewById(R.id.recycler_view);
            String type = types[i];
            long count = store().rows("voucher_records", x -> x.getIntValue("member_id") == 906 && ("IN".equals(type)
                    ? x.getDoubleValue("record_vourcher") > 0 : "OUT".equals(type) ? x.getDoubleValue("record_vourcher") < 0
                    : x.getDoubleValue("record_freeze_vourcher") != 0)).size();
            // Requiring count > 0 keeps an empty ledger and a not-yet-loaded list from matching
            // each other and passing at once.
            host.until(() -> count > 0 && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        }
        back();

        open("ll_total_save_layout", SaveMoneyDetailActivity.class);
        // The savings list has one row per order of 906 that is not CONFIRM or CANCELLED, plus one
        // more row; the loop below finds a BUY_VIP entry among the rows.
        untilRows("recycler_view", store().rows("orders", x -> x.getIntValue("member_id") == 906
                && !Arrays.asList("CONFIRM", "CANCELLED").contains(x.getString("order_status"))).size() + 1);
        List<?> savings = rows("recycler_view");
        int vip = 0;
        // A linear search for the BUY_VIP row; without one, get throws IndexOutOfBoundsException.
        while (!"BUY_VIP".equals(((SaveMoneyDetailEntity) savings.get(vip)).getType())) {
            vip++;
        }
        row("recycler_view", vip).performClick();
        host.until(() -> host.top() instanceof VIPUpDateRecordActivity);
        back();
        // Two backs: first the VIP record screen, then the savings screen.
        back();

        open("ll_integral_layout", DeliveryGoodsIntegralActivity.class);
        // The gold count shows the deposit exactly as the row's string. The wait for the 最近到账
        // prefix ensures the latest-arrival line has been filled in.
        assertEquals(m.getString("deposit"), text("tv_gold_count"));
        untilRows("recycler_view", store().rows("deposit_records", x -> x.getIntValue("member_id") == 906).size());
        host.until(() -> text("tv_soon_arrive").startsWith("最近到账"));
        back();

        tab(2);
        // Tab 2 leads to profit management and then the balance record, which lists dealer 900's
        // incomes with status 1.
        open("ll_profit_manage", ProfitManageActivity.class);
        open("stv_balance_record", BalanceRecordActivity.class);
        untilRows("recycler_view", store().rows("dealer_incomes", x -> x.getIntValue("dealer_id") == 900 && x.getIntValue("status") == 1).size());
    }

    @Test
    public void giftCodeRedeemsAPackageToTheDefaultAddress() {
        meTab("13900000904");
        open("stv_gift_exchange", GiftExchangeActivity.class);
        // Before any check, an empty code is refused with a toast.
        host.until(() -> store().codes.containsKey("captcha:member_valid"));
        host.tap("tv_exchange");
        assertEquals("请输入兑换码", toast());
        // a code already redeemed is refused, and the spent picture is replaced
        String spent = store().codes.get("captcha:member_valid");
        host.type("et_exchange_code", "GIFT900C");
        host.type("et_img_code", spent);
        host.tap("tv_exchange");
        host.until(() -> "该兑换码已兑换".equals(toast()));
        // The code is read only once a new one exists.
        host.until(() -> store().codes.get("captcha:member_valid") != null);
        host.type("et_exchange_code", "GIFT900A");
        // Typing "x" forces a picture-check failure, which is compared against the code saved just
        // before the tap.
        host.type("et_img_code", "x");
        String first = store().codes.get("captcha:member_valid");
        host.tap("tv_exchange");
        host.until(() -> "图形验证码错误".equals(toast()));
        // a failed check fetches a new picture
        host.until(() -> !first.equals(store().codes.get("captcha:member_valid")));
        // The new picture's answer is typed, and the code is now accepted, which opens the gift
        // info screen.
        host.type("et_img_code", store().codes.get("captcha:member_valid"));
        open("tv_exchange", GiftVoucherInfoActivity.class);
        // The info screen echoes the code and the default address's receiver.
        assertEquals("GIFT900A", ((SuperTextView) host.find("stv_exchange_code")).getRightString());
        host.until(() -> text("tv_name").equals("小宇"));
        // the other address has no town: its street still shows
        Activity info = host.top();
        // The address list is given the info screen as its caller, so picking row 1 sends that
        // address back; the wait checks that its full street line is shown.
        open("ll_address_layout", ReceivingAddressActivity.class);
        shadowOf(host.top()).setCallingActivity(info.getComponentName());
        row("recycler_view", 1).performClick();
        host.until(() -> text("tv_address").equals("浙江省杭州市滨江区江南大道1号"));
        untilRows("recycler_view_goods", 2);
        open("tv_look_pkg_detail", PkgGoodsListActivity.class);
        // The title counts the 2 goods in the package, matching the 2 rows listed.
        assertEquals("商品清单（共2件）", text("tv_title"));
        untilRows("recycler_view", 2);
        back();

        // Redeeming goes back to Main. The code row then belongs to 904 and points at a PAID_OFF
        // order with the chosen receiver and 2 items.
        host.tap("tv_exchange");
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals("兑换成功", toast());
        JSONObject code = store().find("redeem_codes", "redeem_code", "GIFT900A");
        JSONObject order = store().find("orders", "sn", code.getString("redeem_order_sn"));
        assertEquals("904 PAID_OFF 小宇公司 2", code.getString("member_id") + " " + order.getString("order_status") + " "
                + order.getString("ship_name") + " " + order.getJSONArray("items").size());
    }

    @Test
    public void consultationsListUnansweredThenAnswered() {
        meTab("13900000904");
        open("stv_ask", MyConsultationActivity.class);
        // The default tab lists 2 unanswered questions, and tab 1 lists 1 answered one; each is
        // checked by its first row's content.
        untilRows("recycler_view", 2);
        assertEquals("奶粉的保质期到什么时候？", ((ConsultationEntity) rows("recycler_view").get(0)).getContent());
        ((TabLayout) host.find("tab_layout")).getTabAt(1).select();
        untilRows("recycler_view", 1);
        assertEquals("一箱有多少包？", ((ConsultationEntity) rows("recycler_view").get(0)).getContent());
    }

    @Test
    public void fansFilterSortSearchRewardAndSharing() {
        meTab("13900000904");
        open("stv_funs", MyFansActivity.class);
        // The third header cell toggles the sort: the first tap reverses the order and the second
        // restores it. The radio buttons split the fans into VIP (one) and regular (two), and a
        // one-character search narrows them to one.
        host.until(() -> names().equals("小芳 小刚 小红"));
        row("recycler_view_top", 2).performClick();
        host.until(() -> names().equals("小红 小刚 小芳"));
        row("recycler_view_top", 2).performClick();
        host.until(() -> names().equals("小芳 小刚 小红"));
        host.tap("radio_vip");
        host.until(() -> names().equals("小红"));
        host.tap("radio_nomals");
        host.until(() -> names().equals("小芳 小刚"));
        host.type("et_search", "刚");
        host.tap("tv_search");
        host.until(() -> names().equals("小刚"));
        // 3 fans against a target of 2, so activation opens a web page, unlike the 0/2 refusal in
        // MeRulesTest.
        host.until(() -> text("tv_funs_count").equals("粉丝总个数3/2"));
        open("tv_activation", WebviewActivity.class);
        back();

        open("tv_right", ShareMakeMoneyActivity.class);
        // The share screen loads 4 VIP rows and 4 goods rows.
        untilRows("recycler_view_vip", 4);
        untilRows("recycler_view", 4);
        // Choosing the first channel of the share list ends in a failure toast in this
        // environment.
        host.tap("tv_share");
        row("recycer_view", 0).performClick();
        host.until(() -> "分享失败".equals(toast()));
        // The share icon of goods row 1 followed by the third channel copies that goods' link,
        // formatted with its goods_id and the member's code.
        tapIn(row("recycler_view", 1), "iv_goods_share");
        row("recycer_view", 2).performClick();
        assertEquals("复制成功", toast());
        assertEquals(String.format(WebUrlConfig.SHARE_GOODS_DETAIL_URL, ((MarkGoodsEntity) rows("recycler_view").get(1)).getGoods_id(), "S0904"),
                clipboard());
    }

    /**
     * Joins the fans' nicknames with single spaces, in list order, so a whole ordering can be
     * compared at once.
     */
    String names() {
        StringBuilder out = new StringBuilder();
        for (Object fan : rows("recycler_view")) {
            out.append(out.length() == 0 ? "" : " ").append(((FunsEntity) fan).getNickname());
        }
        return out.toString();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first clip item; an empty clipboard makes getPrimaryClip null and the call
        // throws.
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void dailySignInRewardsAStreakOfTenByItsTier() {
        meTab("13900000904");
        // Member 904 has a 9-day streak and 6 days to go to the 15-day reward. Signing makes it 10
        // days and credits 5 coupons, which shows on the same row object, compared with a 0.001
        // tolerance because the values are doubles.
        JSONObject m = member("13900000904");
        double coupons = m.getDoubleValue("useable_vouchers");
        tab(0);
        row("recycer_view_icons", 1).performClick();
        host.until(() -> host.top() instanceof SignMakeMoneyActivity);
        host.until(() -> text("tv_continue_days").equals("连续9天"));
        assertEquals("签到有奖，距离15天奖还差6天", text("tv_give_money"));
        host.tap("ll_sign_layout");
        host.until(() -> text("tv_sign_status").equals("签到成功"));
        assertEquals("连续10天", text("tv_continue_days"));
        assertEquals("今日获取5元现金券，距离8元奖还差5天", text("tv_give_money"));
        assertEquals(coupons + 5, m.getDoubleValue("useable_vouchers"), 0.001);

        open("tv_sign_detail", SignDetailedActivity.class);
        // The rule text must include the 7-day clause that pays 5 a day.
        assertTrue(text("tv_sign_rule").contains("连续签到7天，从连续签到的第7天开始每天送5元现金券"));
        host.until(() -> text("tv_continuity_day").startsWith("累计连续签到"));
        // The expected header is built from the current clock, so it follows the month in which
        // the test runs.
        YearMonth before = YearMonth.now().minusMonths(1);
        host.tap("calendar_previous");
        assertEquals(before.getYear() + " 年 " + before.getMonthValue() + " 月", text("tv_calendar_today"));
    }

    @Test
    public void foundFeedMaterialsLikesAndArticles() {
        meTab("13900000904");
        tab(2);
        // Tab 2 loads 3 easy-use cards and 5 tabs. Tab 1 shows 4 materials, and the sale filter
        // shows 3.
        untilRows("recycer_view_easy_used", 3);
        untilRows("recycler_view_tab", 5);
        // both pages of materials (10 + 2): the list asks for the next page
        untilRows("recycler_view_material", 12);
        row("recycler_view_tab", 1).performClick();
        untilRows("recycler_view_material", 4);
        host.tap("tv_sale_material");
        untilRows("recycler_view_material", 3);

        // Liking card 0 sets its ifFollow to "1" and adds exactly one follow row for article 1.
        tapIn(row("recycer_view_easy_used", 0), "ll_like_layout");
        host.until(() -> "1".equals(((ShareGoodsEntity) rows("recycer_view_easy_used").get(0)).getIfFollow()));
        assertEquals(1, liked(1));
        row("recycer_view_easy_used", 0).performClick();
        host.until(() -> host.top() instanceof EasyUseDetailActivity);
        host.until(() -> text("tv_name").equals(store().find("discovers", "id", 1).getString("title")));
        untilRows("recycler_view_pro", 2);
        untilRows("recycler_view_info", 3);
        // The like button on the detail screen toggles the like off, so the follow row is removed.
        host.tap("ll_like");
        host.until(() -> liked(1) == 0);
        open("ll_i_like", MyLikeEasyUseActivity.class);
        host.until(() -> ((SuperTextView) host.find("stv_like_count")).getRightString().equals("已喜欢1张卡片"));
        back();
        // The more list shows 4 cards.
        open("iv_more", EasyUseListActivity.class);
        untilRows("recycler_view", 4);
    }

    static int liked(int article) {
        // Counts member 904's follow rows for one article id; 0 or 1 is expected.
        return store().rows("discover_follows", f -> f.getIntValue("member_id") == 904 && f.getIntValue("id") == article).size();
    }

    @Test
    public void myMaterialsPublishTextWithPicturesThenDelete() {
        meTab("13900000906");
        open("tv_my_material", MySourceMaterialActivity.class);
        // Member 906 has 2 materials. The publish screen starts with a single image row, before
        // any picture is picked.
        untilRows("recycler_view", 2);
        open("tv_publish", SendCircleMaterialActivity.class);
        assertEquals(1, rows("recycler_view_img").size());
        host.tap("tv_right");
        // Empty content is refused first; with content present, the missing pictures are refused
        // next.
        assertEquals("填写内容不能为空", toast());
        host.type("et_content", "新品上架，快来看看");
        host.tap("tv_right");
        assertEquals("上传资源不能为空", toast());

        // Granting the storage permission beforehand keeps the picker from waiting on a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapIn(row("recycler_view_img", 0), "iv_image");
        host.find("choise_phone").performClick();
        // The phone option starts a GET_CONTENT intent, which is taken here so the result can be
        // answered.
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData clip = null;
        // Builds two 8×8 PNGs and registers them under content URIs 1 and 2, then gathers both in
        // one ClipData so the result carries two pictures, as a multi-select would.
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            Uri picture = Uri.parse("content://media/external/images/media/" + (i + 1));
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(out.toByteArray()));
            if (clip == null) {
                clip = ClipData.newRawUri("", picture);
            } else {
                clip.addItem(new ClipData.Item(picture));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the picked pictures as the picker's result, answering the captured intent.
        shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, picked);
        // Three rows after two picks; the two picked pictures come first as file paths.
        untilRows("recycler_view_img", 3);
        for (int i = 0; i < 2; i++) {
            assertTrue(new File((String) rows("recycler_view_img").get(i)).isFile()); // the preview's file:// + path
        }
        host.tap("tv_right");
        // Waits for the list screen and the success toast together. The newest material has member
        // 906, audit_status 0, the typed text and 2 URLs.
        host.until(() -> host.top() instanceof MySourceMaterialActivity && "发布成功".equals(toast()));
        JSONObject made = newest("materials", "id");
        assertEquals("906 0 新品上架，快来看看 2", made.getString("member_id") + " " + made.getString("audit_status") + " "
                + made.getString("content") + " " + made.getString("url").split(",").length);
        JSONArray uploads = store().table("uploads"); // in pick order
        // The regex drops everything up to the last slash in each comma item: "a/x.png,a/y.png"
        // becomes "x.png y.png", which must equal the last two uploads in pick order.
        assertEquals(uploads.getJSONObject(uploads.size() - 2).getString("name") + " " + uploads.getJSONObject(uploads.size() - 1).getString("name"),
                made.getString("url").replaceAll("[^,]*/", "").replace(",", " "));
        // The new material is at the top of the list.
        host.until(() -> made.getString("id").equals(((MateriaEntity) rows("recycler_view").get(0)).getId()));

        // The edit icon of row 0 leads to a confirm dialog; confirming deletes the row from the
        // store.
        tapIn(row("recycler_view", 0), "iv_edit");
        confirm();
        host.until(() -> "删除成功".equals(toast()));
        assertEquals(null, store().find("materials", "id", made.getString("id")));
    }

    static JSONObject newest(String table, String idField) {
        // nextId minus one is the id given last, which holds only if ids are assigned one after
        // another.
        return store().find(table, idField, store().nextId(table, idField) - 1);
    }

    @Test
    public void settingsRowsHelpPagesAndTheQrDialog() {
        meTab("13900000904");
        // The QR dialog shows the member's code, and copy puts it on the clipboard. The dismiss
        // lets later taps reach the screen.
        host.tap("iv_qr_code");
        assertEquals("S0904", text("tv_code"));
        host.tap("tv_copy");
        assertEquals("S0904", clipboard());
        ShadowDialog.getLatestDialog().dismiss();

        open("stv_economical", EconomicalResearchActivity.class);
        String[][] pages = {{"stv_buy", WebUrlConfig.BUY_PROCEDURE_URL}, {"stv_vip", WebUrlConfig.VIP_SYSTEM_URL},
                {"stv_money", WebUrlConfig.CASH_COUPON_URL}, {"stv_question", WebUrlConfig.COMMON_QUESTION_URL}};
        // Each help row opens the web view on its URL constant.
        for (String[] page : pages) {
            open(page[0], WebviewActivity.class);
            assertEquals(page[1], shadowOf((WebView) host.find("web_view")).getLastLoadedUrl());
            back();
        }
        back();

        open("iv_right", SettingActivity.class);
        open("stv_about", WebviewActivity.class);
        assertEquals(WebUrlConfig.ABOUT_URL, shadowOf((WebView) host.find("web_view")).getLastLoadedUrl());
        back();
        open("stv_user_vip", VIPUpDateRecordActivity.class);
        // The VIP record lists 904's orders with status 4; the first row shows the monthly plan
        // and its price.
        untilRows("recycler_view", store().rows("vip_orders", x -> x.getIntValue("member_id") == 904 && x.getIntValue("status") == 4).size());
        assertEquals("月度VIP  ¥29.00", ((TextView) row("recycler_view", 0).findViewById(R.id.tv_vip_type)).getText().toString());
        back();
        Object[][] rows = {{"stv_authentication", AuthenticationActivity.class}, {"stv_account_safety", AccountSafetyActivity.class},
                {"stv_user_info", PersonalInfoActivity.class}, {"stv_user_address", ReceivingAddressActivity.class}};
        // These rows are checked only by the intent they start; run(20) then lets each screen
        // start before the next click.
        for (Object[] entry : rows) {
            host.find((String) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), started().getComponent().getClassName());
            host.run(20);
        }
        // Clearing the cache ends in a toast. Logging out returns to LoginActivity and leaves
        // refreshToken as an empty string; the "x" default would show if the key were removed
        // instead.
        host.tap("stv_clear_cache");
        host.until(() -> "清理成功".equals(toast()));
        host.tap("tv_exit");
        host.until(() -> host.top() instanceof LoginActivity);
        assertEquals("", SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").getString("refreshToken", "x"));
    }

    @Test
    public void stockRoomTakeGiveExchangeDelayAndRecords() {
        meTab("13900000904");
        // Stock row SU900 and the deposit are read before the stock actions.
        JSONObject stock = store().find("stockups", "order_sn", "SU900");
        int deposit = member("13900000904").getIntValue("deposit");
        open("stv_stock_up", MyStockRoomActivity.class);
        untilRows("recycler_view", 4);
        // Button labels of the four rows in order, with hidden buttons left out: row 0 has three,
        // rows 1 and 2 have one each, and row 3 has two.
        assertEquals("提货 送朋友 兑换 重新购买 重新购买 申请延期 每月发货表", buttons(0) + " " + buttons(1) + " " + buttons(2) + " " + buttons(3));

        tapIn(row("recycler_view", 0), "tv_btn_one");
        host.until(() -> host.top() instanceof StockTakeGoodsActivity && text("tv_name").equals("小宇")
                && ((SuperTextView) host.find("stv_untake_num")).getRightString().equals(stock.getString("surplus_num")));
        // An empty quantity plus one tap gives 1.
        host.type("et_input", "");
        host.tap("tv_plus");
        assertEquals("1", text("et_input"));
        // Taking 2 costs no freight.
        host.type("et_input", "2");
        assertEquals("¥0.0", text("tv_pay_price"));
        open("tv_ok", StockRecordActivity.class);
        // Taking 2 leaves a surplus of 4 and 1 free delivery.
        assertEquals("4 1", stock.getString("surplus_num") + " " + stock.getString("ship_free_surplus"));
        host.tap("iv_left");
        // Returning from the record refreshes the take screen to the new surplus of 4.
        host.until(() -> host.top() instanceof StockTakeGoodsActivity && ((SuperTextView) host.find("stv_untake_num")).getRightString().equals("4"));
        back();

        tapIn(row("recycler_view", 0), "tv_btn_two");
        host.until(() -> host.top() instanceof StockOrderGiveFriendActivity && text("tv_pay_price").startsWith("¥"));
        // 2 items for 2 friends is free, so confirming goes to the pay-status screen, not the
        // cashier.
        host.type("et_input", "2");
        host.type("et_give_count", "2");
        assertEquals("¥0.0", text("tv_pay_price"));
        open("tv_ok", PayStatusActivity.class);
        // The gift just made is the newest stock_shares row; the left button copies its share
        // link.
        JSONObject gift = newest("stock_shares", "config_id");
        host.tap("tv_left_button");
        assertEquals(String.format(WebUrlConfig.GIVE_FRIEND_URL, gift.getString("share_code")), clipboard());
        // The gift takes the last free delivery, leaving a surplus of 2 and 0 free deliveries.
        assertEquals("2 0", stock.getString("surplus_num") + " " + stock.getString("ship_free_surplus"));
        host.tap("iv_left");
        host.tap("iv_left");
        host.until(() -> host.top() instanceof MyStockRoomActivity);

        // Exchanging 1 item credits 10900 to the deposit.
        tapIn(row("recycler_view", 0), "tv_btn_three");
        host.until(() -> host.top() instanceof StockOrderProcessActivity && !((SuperTextView) host.find("stv_untake_num")).getRightString().isEmpty());
        host.type("et_input", "");
        host.tap("tv_plus");
        assertEquals("1", text("et_input"));
        assertEquals("10900", ((SuperTextView) host.find("stv_total_glod_count")).getRightString());
        host.tap("tv_ok");
        host.until(() -> host.top() instanceof MyStockRoomActivity && "兑换成功".equals(toast()));
        assertEquals(deposit + 10900, member("13900000904").getIntValue("deposit"));

        // Row 3's delay screen refuses to apply until a period is picked.
        tapIn(row("recycler_view", 3), "tv_btn_one");
        host.until(() -> host.top() instanceof StockOrderApplyDelayActivity && text("tv_delivery_time").equals("2030-01-05"));
        host.tap("tv_apply");
        assertEquals("请选择延期时间", toast());
        host.tap("stv_time");
        // Position 1 in the popup list moves batch B903's next date two months on, as the store
        // assert checks.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RecyclerView) popup.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        open("tv_apply", StockDeliveryRecordActivity.class);
        // The delivery record lists 6 rows after the delay.
        untilRows("recycler_view", 6);
        assertEquals("2030-03-05", store().find("batch_delivers", "batch_sn", "B903").getString("next_date"));
        back();

        open("tv_right", StockRecordActivity.class);
        // The first record tab lists 904's take records. Tab 1 lists 2 gifts, and cancelling the
        // second sets its share to status 2 and raises the surplus from 2 to 3.
        untilRows("recycler_view", store().rows("stock_takes", x -> x.getIntValue("member_id") == 904).size());
        ((TabLayout) host.find("tab_layout")).getTabAt(1).select();
        host.until(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) lastList()).getAdapter()).getData().size() == 2);
        tapIn(row((RecyclerView) lastList(), 1), "tv_presenter_cancel");
        confirm();
        host.until(() -> "2".equals(gift.getString("status")));
        assertEquals("3", stock.getString("surplus_num"));
        ((TabLayout) host.find("tab_layout")).getTabAt(2).select();
        // Tab 2 lists a single record.
        host.until(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) lastList()).getAdapter()).getData().size() == 1);
        back();

        // Rebuying from row 1 puts goods 6, checked, in 904's cart and opens the order
        // confirmation.
        tapIn(row("recycler_view", 1), "tv_btn_one");
        host.until(() -> host.top() instanceof ConfirmOrderActivity);
        assertEquals(1, store().rows("carts", c -> c.getIntValue("member_id") == 904 && c.getIntValue("is_check") == 1
                && c.getIntValue("goods_id") == 6).size());
        back();

        // a gift past the free deliveries: its freight goes to the cashier, and stays unpaid
        host.until(() -> host.top() instanceof MyStockRoomActivity);
        // No free deliveries are left, so 2 items for 1 friend costs ¥20.0. The cancelled payment
        // leaves the freight order, found through the newest share's freight_sn, in CONFIRM.
        tapIn(row("recycler_view", 0), "tv_btn_two");
        host.until(() -> host.top() instanceof StockOrderGiveFriendActivity && text("tv_pay_price").startsWith("¥"));
        host.type("et_input", "2");
        host.type("et_give_count", "1");
        assertEquals("¥20.0", text("tv_pay_price"));
        open("tv_ok", CashierDeskActivity.class);
        host.tap("tv_pay");
        host.until(() -> "支付已取消".equals(toast()));
        assertEquals("CONFIRM", store().find("orders", "sn", newest("stock_shares", "config_id").getString("freight_sn")).getString("order_status"));
    }

    /**
     * Joins the texts of the row's visible buttons with single spaces, skipping hidden ones, so
     * one string describes a row.
     */
    String buttons(int position) {
        View row = row("recycler_view", position);
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.tv_btn_one, R.id.tv_btn_two, R.id.tv_btn_three}) {
            TextView button = row.findViewById(id);
            out.append(button.getVisibility() == View.VISIBLE ? (out.length() == 0 ? "" : " ") + button.getText() : "");
        }
        return out.toString();
    }

    /** The list of the fragment shown last (the record tabs share one layout). */
    View lastList() {
        List<Fragment> tabs = ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments();
        return tabs.get(tabs.size() - 1).getView().findViewById(R.id.recycler_view);
    }
}
