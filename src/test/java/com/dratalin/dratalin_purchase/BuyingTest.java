/*
 * Drives the app's buying flows end to end under Robolectric against a stub server that a static
 * block starts once per class, while each test restores the buying tables from a seed file before
 * it runs and destroys its screens after. Each test logs in through the cart tab with start(),
 * moves through the screens by tapping views found by id name, and waits with host.until on both
 * screen state and server rows. The row, page, size and text helpers lay out lists and read them.
 * The assertions check what the screens show and what the server stored: cart quantities, new
 * orders, status changes, comments and refunds.
 */
package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.AfterSaleActivity;
import com.dratalin.dratalin_purchase.activity.AfterSaleDetailActivity;
import com.dratalin.dratalin_purchase.activity.AfterSaleSpeedActivity;
import com.dratalin.dratalin_purchase.activity.AfterSaleTypeActivity;
import com.dratalin.dratalin_purchase.activity.ApplyAfterSaleActivity;
import com.dratalin.dratalin_purchase.activity.EvaluationDryingActivity;
import com.dratalin.dratalin_purchase.activity.MyEvaluateActivity;
import com.dratalin.dratalin_purchase.activity.OrderDetailActivity;
import com.dratalin.dratalin_purchase.activity.OrderManageActivity;
import com.dratalin.dratalin_purchase.activity.OrderTrackingActivity;
import com.dratalin.dratalin_purchase.activity.WaitingCommentActivity;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.allen.library.SuperTextView;
import android.Manifest;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.io.FileOutputStream;
import com.dratalin.dratalin_purchase.activity.CartActivity;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.ReceivingAddressActivity;
import com.dratalin.dratalin_purchase.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buying jobs from the app's start, as the seeded buyer 13800000700: the cart, checkout
 * and pay (unpaid), my orders and their actions, reviews with photos, after-sale.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    static {
        // The server outlives every test in the class; only the data is restored per test, by
        // reseed.
        Host.startServer();
    }

    /**
     * Each test instance gets its own Host, so the activity stack starts empty for every test.
     */
    final Host host = new Host();

    @Before
    public void seed() throws IOException {
        reseed();
    }

    @After
    public void close() {
        closeAll(host);
    }

    /**
     * Destroys the screens a test left open, so their requests (bound to their lifecycle) and
     * event subscriptions end with the test and do not answer into the next one.
     */
    static void closeAll(Host host) {
        // Walks the stack from the top down, so a screen is destroyed before the screens beneath
        // it.
        for (int i = host.stack.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<? extends Activity> c = host.stack.get(i).controller;
            // Steps run one by one, each in its own try, so a step that throws does not skip the
            // later steps or the remaining activities.
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // a step the activity is already past
                }
            }
        }
        // Without the clear, the next closeAll on this host would try to destroy these controllers
        // again.
        host.stack.clear();
    }

    /** Puts the buying area's seed rows back (the server lives for the whole test run). */
    static void reseed() throws IOException {
        // OrderedField keeps each seed object's keys in file order; every table in the list below
        // is reset, and one missing from the file is only cleared of member 700 and 701 rows.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data-buying.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        Store store = Host.server.store();
        // The whole rewrite of every table happens while holding the store's monitor.
        synchronized (store) {
            for (String name : new String[]{"buynow", "checkout_params", "uploads", "carts", "addresses", "authentications",
                    "orders", "comments", "refunds", "members", "dealers", "goods", "warehouses"}) {
                JSONArray rows = seed.getJSONArray(name);
                store.table(name).removeIf(o -> {
                    JSONObject row = (JSONObject) o;
                    // A stored row is matched on its own first key, so a seed row replaces the
                    // stored row with the same value in that field rather than being added next to
                    // it.
                    String key = row.keySet().iterator().next();
                    // Rows of members 700 and 701 are dropped even when the seed has no row for
                    // them, which removes orders, carts and comments made by an earlier test.
                    return "700".equals(row.getString("member_id")) || "701".equals(row.getString("member_id"))
                            || rows != null && rows.stream().anyMatch(s -> ((JSONObject) s).get(key) != null
                            && ((JSONObject) s).getString(key).equals(row.getString(key)));
                });
                if (rows != null) {
                    // Round-tripping through a JSON string adds fresh objects, so changes a test
                    // makes to store rows never reach the parsed seed used by later calls.
                    store.table(name).addAll(JSON.parseArray(rows.toJSONString()));
                }
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A later run to MainActivity, logged in as the seeded buyer through the cart tab's login. */
    Activity start() {
        // Writes is_show_guide before launch, the state behind the javadoc's later run.
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        // Not yet logged in, the cart tab leads to LoginActivity; after login the tab is tapped a
        // second time so the cart is the shown page.
        tab(3);
        host.until(() -> host.top() instanceof LoginActivity);
        host.login("13800000700", "123456");
        host.until(() -> host.top() instanceof MainActivity);
        tab(3);
        return host.top();
    }

    /**
     * Index counts the bar's children from 0; these tests use 3 for the cart and 4 for the Me tab.
     */
    void tab(int index) {
        ((BottomNavigationBar) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    RecyclerView list(String idName) {
        return (RecyclerView) host.find(idName);
    }

    int count(String idName) {
        RecyclerView list = list(idName);
        // Gives 0 while the list or its adapter is missing, so until-conditions can poll before
        // the screen has built the list.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at an adapter position, laying the list out until it is there. */
    View row(RecyclerView list, int position) {
        // A RecyclerView creates holders only for positions that fit its laid-out size, so each
        // try measures and lays it out at 1080 by 6000 exactly and checks again.
        host.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The wait above ensures the holder exists here, so this lookup does not return null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    View row(String listId, int position) {
        return row(list(listId), position);
    }

    void tap(View v) {
        v.performClick();
        host.run(50);
    }

    String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** Taps the positive button of the shown AlertView. */
    void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Casts the latest dialog, so it fails with ClassCastException if the last dialog shown is
        // not an AlertDialog.
        tap(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    JSONObject row(String table, String field, Object value) {
        return Host.server.store().find(table, field, value);
    }

    List<JSONObject> cart() {
        // Only the seeded buyer's rows (member 700) count; carts of member 701 are ignored.
        return Host.server.store().rows("carts", c -> "700".equals(c.getString("member_id")));
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }


    @Test
    public void cartChecksCountsDeletesAndChecksOut() {
        start();
        // Two cart groups in the outer list, each with its own inner list of goods.
        host.until(() -> count("recycer_view") == 2);
        // 2 × 99 + 49.90 checked, 25 of vouchers: 247.90 − 25
        host.until(() -> text("tv_total_price").endsWith("222.9"));
        host.until(() -> count("recycler_view_hot") > 1);
        // the freight a group's goods take off (10), past 99 of goods or still short of it
        assertEquals("已减10.00元运费 再买49.1元，可减10.00元运费", text(row("recycer_view", 0), R.id.tv_full_reduction)
                + " " + text(row("recycer_view", 1), R.id.tv_full_reduction));

        RecyclerView firstGroup = row("recycer_view", 0).findViewById(R.id.recycer_view_sub_cart);
        tap(row(firstGroup, 0).findViewById(R.id.iv_plus));
        // The plus button sends the new count to the server; the test waits for cart row 700 to
        // hold 3 before checking the total.
        host.until(() -> row("carts", "cart_id", 700).getIntValue("num") == 3);
        host.until(() -> text("tv_total_price").endsWith("311.9"));

        RecyclerView secondGroup = row("recycer_view", 1).findViewById(R.id.recycer_view_sub_cart);
        tap(row(secondGroup, 0).findViewById(R.id.sub_check_box));
        // Unticking one item in the second group clears only that cart row's is_check.
        host.until(() -> row("carts", "cart_id", 701).getIntValue("is_check") == 0);

        tap(host.find("checkbox_total"));
        // The select-all box sets is_check on every one of the member's cart rows.
        host.until(() -> cart().stream().allMatch(c -> c.getIntValue("is_check") == 1));

        RecyclerView first = row("recycer_view", 0).findViewById(R.id.recycer_view_sub_cart);
        host.until(() -> first.getAdapter().getItemCount() == 2);
        tap(row(first, 1).findViewById(R.id.iv_del));
        // Deleting one of the three rows leaves two in the store.
        host.until(() -> cart().size() == 2);
        host.until(() -> "删除成功".equals(toast()));

        // the cart as a screen of its own (goods pages open it): the same cart, with a way back
        Activity main = host.top();
        main.startActivity(new Intent(main, CartActivity.class));
        host.until(() -> host.top() instanceof CartActivity && count("recycer_view") == 2);
        assertEquals(View.VISIBLE, host.find("iv_left").getVisibility());
        tap(host.find("iv_left"));
        // The back arrow finishes CartActivity, so the original MainActivity is on top again.
        host.until(() -> host.top() == main);

        tap(host.find("tv_submit_order"));
        host.until(() -> host.top() instanceof ConfirmOrderActivity);
        // An order started from the cart carries fromType 0; -1 here would mean the extra is
        // absent.
        assertEquals(0, host.top().getIntent().getIntExtra("fromType", -1));
    }


    /** The member's newest order. */
    JSONObject newestOrder() {
        // Picks the highest order_id of member 700; get() throws NoSuchElementException if the
        // member has no orders.
        return Host.server.store().rows("orders", o -> "700".equals(o.getString("member_id"))).stream()
                .max((a, b) -> Integer.compare(a.getIntValue("order_id"), b.getIntValue("order_id"))).get();
    }

    /** Opens the screen WeChat opens with a pay result, carrying what the SDK hands it (PayResp, errCode). */
    void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The prepay id is "wx" followed by the order's trade_sn, tying the answer to the newest
        // order.
        resp.prepayId = "wx" + newestOrder().getString("trade_sn");
        Bundle bundle = new Bundle();
        // PayResp writes its errCode and prepayId into the bundle that WXPayEntryActivity reads
        // back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName());
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from the same content, SDK version and package put in the
        // extras above, so all three must change together.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        // The pay screen is started straight from the current top activity, as if WeChat had
        // returned to the app.
        host.top().startActivity(intent);
        host.run(200);
    }

    @Test
    public void checkoutWithAnotherAddressAndRemarkThenPayStaysUnpaid() {
        start();
        // the Me tab's 客服 hot line opens the dialer, outside the app, and the user backs out of it
        tab(4);
        host.tap("stv_service_hot_line");
        // The dialer is outside the app, so Host records the intent in host.outside rather than
        // opening a screen.
        assertEquals("android.intent.action.DIAL tel:4000000000", host.outside.get(host.outside.size() - 1));
        tab(3);
        host.until(() -> count("recycer_view") == 2);
        tap(host.find("tv_submit_order"));
        host.until(() -> host.top() instanceof ConfirmOrderActivity);
        host.until(() -> text("tv_pay_price").equals("¥217.9"));
        // the default address has no town: its street still shows
        assertEquals("浙江省杭州市西湖区文三路100号", text("tv_address"));
        assertEquals("共2件", text("tv_total_count"));
        // 25 of cash vouchers and 500 gold coins (¥5) come off 247.90
        assertEquals("-¥30.0", text("tv_order_voucher"));

        tap(host.find("rl_head_address"));
        host.until(() -> host.top() instanceof ReceivingAddressActivity);
        host.until(() -> count("recycler_view") >= 2);
        // Position 1 of the address list is the second address, not the default one.
        tap(row("recycler_view", 1));
        host.until(() -> host.top() instanceof ConfirmOrderActivity && text("tv_name").equals("李小红"));
        assertEquals("浙江省杭州市西湖区文新街道学院路8号", text("tv_address"));

        host.type("et_remark", "工作日送货");
        tap(host.find("tv_submit"));
        // Submitting creates the order and opens the cashier, so newestOrder() below is this
        // order.
        host.until(() -> host.top() instanceof CashierDeskActivity);
        JSONObject order = newestOrder();
        assertEquals("CONFIRM", order.getString("order_status"));
        assertEquals("工作日送货", order.getString("remark"));
        assertEquals("李小红", order.getString("ship_name"));
        assertEquals(217.9, order.getDoubleValue("order_amount"), 0.001);
        assertEquals(25, row("members", "member_id", 700).getIntValue("useable_vouchers"));
        assertEquals(0, row("members", "member_id", 700).getIntValue("deposit"));
        // the ordered rows left the cart, the unchecked one stays
        assertEquals(1, cart().size());
        assertEquals(301, cart().get(0).getIntValue("product_id"));
        assertEquals("¥217.9元", text("tv_price"));

        // WeChat: the prepay parameters come, WeChat is not here; its answer is cancelled, then failed
        tap(row("recycler_view", 1));
        tap(host.find("tv_pay"));
        host.run(500);
        wechatAnswers(-2);
        // errCode -2 (cancelled) leaves the cashier open; -1 (failed) shows 支付失败 and also keeps it
        // open.
        assertTrue(host.top() instanceof CashierDeskActivity);
        wechatAnswers(-1);
        assertEquals("支付失败", toast());
        assertTrue(host.top() instanceof CashierDeskActivity);

        // Alipay
        ShadowToast.reset();
        tap(row("recycler_view", 0));
        tap(host.find("tv_pay"));
        host.until(() -> toast() != null);
        assertEquals("支付已取消", toast());
        assertTrue(host.top() instanceof CashierDeskActivity);
        // Neither payment went through, so the order is still CONFIRM.
        assertEquals("CONFIRM", newestOrder().getString("order_status"));
    }


    /** The list of a ViewPager page (OrderManage, MyEvaluate), shown first. */
    RecyclerView page(int index) {
        ViewPager pager = (ViewPager) host.find("view_pager");
        // Jumps without smooth scrolling so the page's fragment is created at once.
        pager.setCurrentItem(index, false);
        host.run(50);
        Fragment f = ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        return f.getView().findViewById(R.id.recycler_view);
    }

    static int size(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, so header, footer and empty
        // views are left out; -1 means no adapter yet, unlike a loaded empty list.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** From the Me tab's order row (0 待付款 .. 3 待评价, 4 after-sale). */
    void orders(int position) {
        tab(4);
        // The Me tab's order row has five entries; tapping waits until all are bound.
        host.until(() -> count("recycler_view_order") == 5);
        tap(row("recycler_view_order", position));
    }

    @Test
    public void ordersByStatusDetailTrackingReceiptAndCancel() {
        start();
        orders(2);
        host.until(() -> host.top() instanceof OrderManageActivity);
        RecyclerView all = page(0);
        // Seven orders in the all page; after the delete below there are six.
        host.until(() -> size(all) == 7);
        RecyclerView shipped = page(3);
        host.until(() -> size(shipped) == 1);
        assertEquals("SN702", text(row(shipped, 0), R.id.tv_order_no));
        assertEquals("【西湖区】派送中", text(row(shipped, 0), R.id.tv_express_status));

        tap(row(shipped, 0));
        host.until(() -> host.top() instanceof OrderDetailActivity && text("tv_order_status").equals("待收货"));
        assertEquals("浙江省杭州市西湖区文新街道学院路8号", text("tv_address"));
        tap(host.find("tv_two_buttom"));
        host.until(() -> host.top() instanceof OrderTrackingActivity && text("tv_order_no").equals("SF7000000702"));
        // The tracking screen lists three logistics steps for this parcel.
        host.until(() -> size(list("recycler_view")) == 3);
        assertEquals("顺丰速运", text("tv_carrier"));
        // Finishing the tracking screen returns to the order detail, whose buttons the next taps
        // use.
        host.top().finish();
        host.run(50);
        tap(host.find("tv_one_buttom"));
        confirm();
        // Confirming receipt moves the order to ROG on the server.
        host.until(() -> "ROG".equals(row("orders", "sn", "SN702").getString("order_status")));
        // the detail reloads after receipt and completion, and closes after a delete
        host.until(() -> text("tv_three_buttom").equals("完成订单"));
        tap(host.find("tv_three_buttom"));
        confirm();
        host.until(() -> text("tv_two_buttom").equals("删除订单"));
        tap(host.find("tv_two_buttom"));
        confirm();
        // The detail closes on delete and both lists reload: the shipped page empties and the all
        // page drops to six.
        host.until(() -> host.top() instanceof OrderManageActivity && size(shipped) == 0 && size(all) == 6);

        // a paid order cancelled from its detail with a reason: the vouchers come back
        RecyclerView paid = page(2);
        host.until(() -> size(paid) == 1);
        tap(row(paid, 0));
        host.until(() -> host.top() instanceof OrderDetailActivity && text("tv_one_buttom").equals("取消订单"));
        tap(host.find("tv_one_buttom"));
        // Picks the fifth cancel reason in the reason list before confirming with tv_ok.
        tap(row("recycler_view", 4));
        tap(host.find("tv_ok"));
        host.until(() -> text("tv_order_status").equals("已取消"));
        assertEquals("取消/退款原因：我不想买了", text("tv_order_status_desc"));
        assertEquals("我不想买了", row("orders", "sn", "SN701").getString("cancel_reason"));
        // The cancelled order's vouchers are added back to the member's useable_vouchers.
        assertEquals(62, row("members", "member_id", 700).getIntValue("useable_vouchers"));
    }


    /** A picture file in the app's cache, as the gallery would hand it. */
    static Uri picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small 40 by 30 PNG is enough to act as a gallery picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the picker's gallery entry and answers the system picker with the pictures. */
    void pickPictures(Uri... pictures) {
        host.find("choise_phone").performClick();
        Activity a = host.top();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // ClipData starts from the first Uri, so at least one picture must be passed or
        // pictures[0] throws.
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Hands the result to the activity that asked, as the system picker would with RESULT_OK.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        host.run(50);
    }

    @Test
    public void reviewWithTwoPhotosThenMyReviews() throws IOException {
        // Granted before start so the photo picker opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        tab(4);
        tap(host.find("stv_comment"));
        host.until(() -> host.top() instanceof MyEvaluateActivity);
        RecyclerView waiting = page(0);
        host.until(() -> size(waiting) == 2);
        tap(row(waiting, 0).findViewById(R.id.tv_publish));
        host.until(() -> host.top() instanceof WaitingCommentActivity && size(list("recycler_view")) == 2);
        tap(row("recycler_view", 0).findViewById(R.id.tv_comment));
        host.until(() -> host.top() instanceof EvaluationDryingActivity);

        // no grade, then no text: the screen says what is missing
        tap(host.find("tv_right"));
        // The checks run in order: a missing grade is reported first, then missing text.
        assertEquals("请选择评价", toast());
        tap(host.find("rb_goods"));
        tap(host.find("tv_right"));
        assertEquals("评论内容不能为空", toast());
        host.type("et_evaluation", "补水效果很好，第二天脸不干。");
        tap(row("recycler_view_img", 0).findViewById(R.id.iv_image));
        pickPictures(picture("p1.png"), picture("p2.png"));
        // Three entries: the one tapped at position 0 before picking, plus the two photos.
        host.until(() -> size(list("recycler_view_img")) == 3);

        tap(host.find("tv_right"));
        // Submitting first shows a confirm dialog; the comment is only sent after its positive
        // button.
        host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        host.until(() -> host.top() instanceof WaitingCommentActivity && size(list("recycler_view")) == 1);
        JSONObject comment = Host.server.store().rows("comments", c -> "SN703".equals(c.getString("order_sn"))).get(0);
        assertEquals(3, comment.getIntValue("grade"));
        assertEquals(101, comment.getIntValue("product_id"));
        // The two uploaded photos are stored as one comma-separated gallery string.
        assertEquals(2, comment.getString("gallery").split(",").length);
        // Only one of the order's goods is reviewed, so the order's comment status becomes PART.
        assertEquals("PART", row("orders", "sn", "SN703").getString("comment_status"));

        // my reviews, newest first, with the two photos
        host.top().finish();
        host.until(() -> host.top() instanceof MyEvaluateActivity);
        host.top().finish();
        host.run(50);
        tap(host.find("stv_comment"));
        host.until(() -> host.top() instanceof MyEvaluateActivity);
        RecyclerView mine = page(1);
        // The page shows two reviews, the new one at position 0.
        host.until(() -> size(mine) == 2);
        assertEquals("补水效果很好，第二天脸不干。", text(row(mine, 0), R.id.tv_content));
        assertEquals(2, ((RecyclerView) row(mine, 0).findViewById(R.id.recycler_view_comment_img)).getAdapter().getItemCount());
    }


    @Test
    public void returnGoodsApplySendBackChangeCourierAndProgress() {
        start();
        orders(3);
        host.until(() -> host.top() instanceof OrderManageActivity);
        RecyclerView toReview = page(4);
        host.until(() -> size(toReview) == 2);
        assertEquals("SN703", text(row(toReview, 0), R.id.tv_order_no));
        tap(row(toReview, 0));
        host.until(() -> host.top() instanceof OrderDetailActivity && text("tv_apply_after").equals("申请售后"));
        tap(host.find("tv_apply_after"));
        host.until(() -> host.top() instanceof AfterSaleTypeActivity);
        tap(host.find("stv_return_delivery"));
        // The return screen is ready when the refund amount shows; the cash and coin parts are
        // checked next.
        host.until(() -> host.top() instanceof ApplyAfterSaleActivity && text("tv_return_price").equals("¥168.0"));
        assertEquals("¥10.0", text("tv_return_cash"));
        assertEquals("80", text("tv_return_glod"));

        // no reason chosen: the server refuses
        tap(host.find("tv_submit"));
        // The refusal comes back from the server as the toast, so the test waits for it.
        host.until(() -> "请选择退款原因".equals(toast()));
        tap(host.find("stv_return_reason"));
        tap(row("recycler_view", 0));
        tap(host.find("tv_submit"));
        host.until(() -> host.top() instanceof AfterSaleActivity);
        JSONObject refund = Host.server.store().rows("refunds", f -> "SN703".equals(f.getString("order_sn"))).get(0);
        assertEquals("return_goods", refund.getString("refuse_type"));
        // Both goods of order SN703 go into the one refund.
        assertEquals(2, refund.getJSONArray("goods").size());
        assertEquals("APPLY", row("orders", "sn", "SN703").getString("service_status"));

        host.until(() -> size(list("recycler_view")) == 3);
        // The first after-sale row shows the new refund's sn at the end of its left text.
        assertTrue(((SuperTextView) row("recycler_view", 0).findViewById(R.id.stv_sn_status)).getLeftString()
                .endsWith(refund.getString("sn")));
        tap(row("recycler_view", 0));
        host.until(() -> host.top() instanceof AfterSaleDetailActivity && text("tv_right_button").equals("提交寄回"));
        assertEquals("待审核", text("tv_order_status"));
        // The apply time is shown starting with the year, so it must start with the current year.
        assertTrue(text("tv_apply_time").startsWith(String.valueOf(java.time.LocalDate.now().getYear())));

        // the courier is missing: the screen asks for it
        tap(host.find("tv_right_button"));
        // Missing courier details are caught on the screen before any request.
        assertEquals("请填写物流信息", toast());
        tap(host.find("stv_express"));
        tap(row("recycler_view", 0));
        host.type("et_express_orderno", "SF1234567");
        tap(host.find("tv_right_button"));
        // After the first send-back the button reads 修改物流, and tapping it again sends the new
        // tracking number.
        host.until(() -> text("tv_right_button").equals("修改物流"));
        assertEquals("send_back", refund.getString("refund_status"));
        host.type("et_express_orderno", "SF7654321");
        tap(host.find("tv_right_button"));
        host.until(() -> "SF7654321".equals(refund.getString("return_shipno")));

        // The tap goes to the SuperTextView's right text view rather than to the whole view.
        tap(((SuperTextView) host.find("stv_speed_detail")).getRightTextView());
        host.until(() -> host.top() instanceof AfterSaleSpeedActivity);
        // The progress screen lists three steps for the refund.
        host.until(() -> count("recycler_view") == 3);
    }
}
