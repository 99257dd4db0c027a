package com.dratalin.dratalin_purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.widget.BottomNavigationBar;
import com.dratalin.dratalin_purchase.activity.CashierDeskActivity;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MainActivity;
import com.dratalin.dratalin_purchase.activity.ReceivingAddressActivity;
import com.dratalin.dratalin_purchase.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
 * The buying jobs J19–J23 from the app's start, as the seeded buyer 13800000700: the cart, checkout
 * and pay (unpaid), my orders and their actions, reviews with photos, after-sale.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    static {
        Host.startServer();
    }

    final Host host = new Host();

    @Before
    public void seed() throws IOException {
        reseed();
    }

    /** Puts the buying area's seed rows back (the server lives for the whole test run). */
    static void reseed() throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data-buying.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        Store store = Host.server.store();
        synchronized (store) {
            for (String name : new String[]{"buynow", "checkout_params", "uploads", "carts", "addresses", "authentications",
                    "orders", "comments", "refunds", "members", "dealers", "goods", "warehouses"}) {
                JSONArray rows = seed.getJSONArray(name);
                store.table(name).removeIf(o -> {
                    JSONObject row = (JSONObject) o;
                    String key = row.keySet().iterator().next();
                    return "700".equals(row.getString("member_id")) || "701".equals(row.getString("member_id"))
                            || rows != null && rows.stream().anyMatch(s -> ((JSONObject) s).get(key) != null
                            && ((JSONObject) s).getString(key).equals(row.getString(key)));
                });
                if (rows != null) {
                    store.table(name).addAll(JSON.parseArray(rows.toJSONString()));
                }
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A later run to MainActivity, logged in as the seeded buyer through the cart tab's login. */
    Activity start() {
        SharedWrapper.with(RuntimeEnvironment.getApplication(), "private_key").setString("is_show_guide", "fanlcly");
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        tab(3);
        host.until(() -> host.top() instanceof LoginActivity);
        host.login("13800000700", "123456");
        host.until(() -> host.top() instanceof MainActivity);
        tab(3);
        return host.top();
    }

    void tab(int index) {
        ((BottomNavigationBar) host.find("bottom_navigation_bar")).getChildAt(index).performClick();
        host.run(50);
    }

    RecyclerView list(String idName) {
        return (RecyclerView) host.find(idName);
    }

    int count(String idName) {
        RecyclerView list = list(idName);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at an adapter position, laying the list out until it is there. */
    View row(RecyclerView list, int position) {
        host.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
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
        tap(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    JSONObject row(String table, String field, Object value) {
        return Host.server.store().find(table, field, value);
    }

    List<JSONObject> cart() {
        return Host.server.store().rows("carts", c -> "700".equals(c.getString("member_id")));
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---------------------------------------------------------------- J19

    @Test
    public void j19CartChecksCountsDeletesAndChecksOut() {
        start();
        host.until(() -> count("recycer_view") == 2);
        // 2 × 99 + 49.90 checked, 25 of vouchers: 247.90 − 25
        host.until(() -> text("tv_total_price").endsWith("222.9"));
        host.until(() -> count("recycler_view_hot") > 1);

        RecyclerView firstGroup = row("recycer_view", 0).findViewById(R.id.recycer_view_sub_cart);
        tap(row(firstGroup, 0).findViewById(R.id.iv_plus));
        host.until(() -> row("carts", "cart_id", 700).getIntValue("num") == 3);
        host.until(() -> text("tv_total_price").endsWith("311.9"));

        RecyclerView secondGroup = row("recycer_view", 1).findViewById(R.id.recycer_view_sub_cart);
        tap(row(secondGroup, 0).findViewById(R.id.sub_check_box));
        host.until(() -> row("carts", "cart_id", 701).getIntValue("is_check") == 0);

        tap(host.find("checkbox_total"));
        host.until(() -> cart().stream().allMatch(c -> c.getIntValue("is_check") == 1));

        RecyclerView first = row("recycer_view", 0).findViewById(R.id.recycer_view_sub_cart);
        host.until(() -> first.getAdapter().getItemCount() == 2);
        tap(row(first, 1).findViewById(R.id.iv_del));
        host.until(() -> cart().size() == 2);
        host.until(() -> "删除成功".equals(toast()));

        tap(host.find("tv_submit_order"));
        host.until(() -> host.top() instanceof ConfirmOrderActivity);
        assertEquals(0, host.top().getIntent().getIntExtra("fromType", -1));
    }

    // ---------------------------------------------------------------- J20

    /** The member's newest order. */
    JSONObject newestOrder() {
        return Host.server.store().rows("orders", o -> "700".equals(o.getString("member_id"))).stream()
                .max((a, b) -> Integer.compare(a.getIntValue("order_id"), b.getIntValue("order_id"))).get();
    }

    /** Opens the screen WeChat opens with a pay result, carrying what the SDK hands it (PayResp, errCode). */
    void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx" + newestOrder().getString("trade_sn");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName());
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        host.top().startActivity(intent);
        host.run(200);
    }

    @Test
    public void j20CheckoutWithAnotherAddressAndRemarkThenPayStaysUnpaid() {
        start();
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
        shadowOf(host.top()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class));
        host.until(() -> count("recycler_view") >= 2);
        tap(row("recycler_view", 1));
        host.until(() -> host.top() instanceof ConfirmOrderActivity && text("tv_name").equals("李小红"));
        assertEquals("浙江省杭州市西湖区文新街道学院路8号", text("tv_address"));

        host.type("et_remark", "工作日送货");
        tap(host.find("tv_submit"));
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
        assertEquals("CONFIRM", newestOrder().getString("order_status"));
    }
}
