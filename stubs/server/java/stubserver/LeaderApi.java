// Part of the stand-in shop API server (stubs/server/): the group leader's (pickup station's) calls.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Routes of the stand-in server for a member who leads a pickup station: the
 * centre's figures, the station's orders and after-sale requests, its dispatch lists, group-buy
 * goods, commissions and withdrawals, its customers and its settings. Answers are computed from the
 * Store's tables ("stations", "orders", "refunds", "dispatch_lists", "leader_group_buys",
 * "station_group_buys", "withdrawals")
 * in the shapes of the app's entity classes; the calls that change something change those rows.
 * A station order waits for dispatch ("wait_ship"), then, once the leader signs its dispatch list,
 * for pickup ("wait_rog"); a pickup makes it "wait_comment". Its commission is frozen until then,
 * void once an after-sale request of it is approved.
 */
public class LeaderApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String LOGIN_FIRST = "请先登录";
    private static final String HOME = "HOME_DELIVERY";
    /** withdrawals.income_type of a group leader's withdrawal. */
    static final int GROUP_INCOME = 1;

    /** A leader's call: the request, its member and the member's station. */
    private interface Call {
        Reply handle(Request r, JSONObject member, JSONObject station);
    }

    private final Store store;

    /** Turns the seed's day offsets (X_days) into times (X_time, epoch seconds from now). */
    public LeaderApi(Store store) {
        this.store = store;
        long now = now();
        for (String table : new String[]{"orders", "refunds", "dispatch_lists", "withdrawals", "leader_group_buys", "station_group_buys"}) {
            for (Object o : store.table(table)) {
                JSONObject row = (JSONObject) o;
                for (String key : new ArrayList<>(row.keySet())) {
                    if (key.endsWith("_days")) {
                        Object days = row.remove(key);
                        row.put(key.substring(0, key.length() - 5) + "_time", days == null ? null : now + ((Number) days).longValue() * 86400);
                    }
                }
            }
        }
    }

    public void register(StubServer server) {
        String g = "api/shop/station/group/";
        server.on("GET", g + "info.do", leader((r, m, s) -> Reply.ok(station(r, s))));
        server.on("POST", g + "toggle-biz.do", leader(this::toggleBiz));
        server.on("POST", g + "station-update.do", leader(this::updateStation));

        server.on("GET", g + "leader-stats.do", leader(this::leaderStats));
        server.on("GET", g + "sales-stats.do", leader(this::salesStats));
        server.on("GET", g + "order-detail-by-pickupcode.do", leader(this::orderByPickupCode));

        server.on("GET", g + "pending-order-stats.do", leader(this::pendingStats));
        server.on("GET", g + "wait-pickeup-order-list.do", leader(this::waitPickupList));
        server.on("GET", g + "after-sale-order-list.do", leader(this::afterSaleList));
        server.on("GET", g + "order-detail-by-ordersn.do", leader(this::orderDetail));
        server.on("POST", g + "checkd-by-ordersn.do", leader((r, m, s) -> pickUp(order(s, "sn", r.param("order_sn", "")))));
        server.on("POST", g + "check-order.do", leader((r, m, s) -> pickUp(order(s, "pickup_code", r.param("pickupCode", "")))));
        server.on("POST", g + "notify-pickup.do", leader(this::notifyPickup));
        server.on("GET", g + "after-sale-order-detail.do", leader(this::afterSaleDetail));
        server.on("POST", g + "dealwith-aftersale-order.do", leader(this::dealAfterSale));

        server.on("GET", g + "dispatchlist-recently.do", leader(this::recentList));
        server.on("GET", g + "dispatchlist-previous.do", leader((r, m, s) -> nextList(r, s, -1)));
        server.on("GET", g + "dispatchlist-next.do", leader((r, m, s) -> nextList(r, s, 1)));
        server.on("POST", g + "sign-group-goods.do", leader(this::signList));

        server.on("GET", g + "group-goods-stats.do", leader(this::goodsStats));
        server.on("GET", g + "groupbuy-goods.do", leader(this::goodsList));
        server.on("POST", g + "toggle-updown.do", leader(this::toggleUpdown));
        server.on("POST", g + "set-to-top.do", leader(this::setToTop));

        server.on("GET", g + "group-member-order-list.do", leader(this::commissionList));
        server.on("GET", "api/shop/groupleader/group-income/record-list.do", leader(this::incomeRecords));
        String cash = "api/shop/member/withdraw-cash/";
        server.on("GET", cash + "group-records.do", leader(this::withdrawRecords));

        server.on("GET", g + "group-member-list.do", leader(this::customers));
        server.on("GET", g + "group-member-detail.do", leader(this::customer));
    }

    // ---------------------------------------------------------------- helpers

    /** A route for the leader of a station only. */
    private StubServer.Handler leader(Call call) {
        return r -> {
            JSONObject member = r.member();
            if (member == null) {
                return Reply.fail(LOGIN_FIRST);
            }
            JSONObject station = stationOf(member);
            return station == null ? Reply.fail("您还不是团长") : call.handle(r, member, station);
        };
    }

    private JSONObject stationOf(JSONObject member) {
        return member.getIntValue("station_id") > 0 ? store.find("stations", "station_id", member.get("station_id")) : null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(Long epochSeconds) {
        return epochSeconds == null ? null : Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).format(TIME);
    }

    private static String text(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A stored image name from an image URL the app sends back (StartApi.img the other way). */
    private static String imageName(String url) {
        return url != null && url.startsWith("http") && url.contains("/img/") ? url.substring(url.indexOf("/img/") + 5) : url;
    }

    private JSONObject member(Object id) {
        return store.find("members", "member_id", id);
    }

    /** The station's orders, newest first. */
    private List<JSONObject> orders(JSONObject s) {
        List<JSONObject> list = store.rows("orders", o -> same(o.get("station_id"), s.get("station_id")));
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
        return list;
    }

    /** The station's order whose field has the value, or null. */
    private JSONObject order(JSONObject s, String field, String value) {
        for (JSONObject o : orders(s)) {
            if (same(o.get(field), value)) {
                return o;
            }
        }
        return null;
    }

    /** The order's after-sale request still standing (not refused or cancelled), or null. */
    private JSONObject refund(JSONObject order) {
        for (JSONObject f : store.rows("refunds", f -> same(f.get("order_sn"), order.get("sn")))) {
            if (!"refuse".equals(f.getString("refund_status")) && !"cancel".equals(f.getString("refund_status"))) {
                return f;
            }
        }
        return null;
    }

    /** "Invalid" once an after-sale request is approved, "Valid" once picked up, else "Frozen". */
    private String commissionStatus(JSONObject order) {
        JSONObject refund = refund(order);
        if (refund != null && !"apply".equals(refund.getString("refund_status"))) {
            return "Invalid";
        }
        boolean done = "wait_comment".equals(order.getString("order_status")) || "complete".equals(order.getString("order_status"));
        return done && refund == null ? "Valid" : "Frozen";
    }

    /** Order items in the ProductListBean form. */
    private JSONArray products(Request r, JSONArray items) {
        JSONArray out = new JSONArray();
        for (Object o : items == null ? new JSONArray() : items) {
            JSONObject item = (JSONObject) o;
            JSONObject g = store.find("goods", "goods_id", item.get("goods_id"));
            JSONObject p = new JSONObject(true);
            p.put("goods_id", item.getString("goods_id"));
            p.put("product_id", item.getString("product_id"));
            p.put("name", g == null ? item.getString("name") : g.getString("goods_name"));
            p.put("goods_image", g == null ? null : StartApi.img(r, g.getString("thumbnail")));
            p.put("num", item.getIntValue("num"));
            p.put("price", item.getDoubleValue("price"));
            p.put("vip_price", g == null ? item.getDoubleValue("price") : g.getDoubleValue("vip_price"));
            for (String flag : new String[]{"vip_flag", "overseas_goods", "tax_goods"}) {
                p.put(flag, g == null ? "0" : g.getString(flag));
            }
            out.add(p);
        }
        return out;
    }

    private static int count(JSONArray items) {
        int n = 0;
        for (Object o : items == null ? new JSONArray() : items) {
            n += ((JSONObject) o).getIntValue("num");
        }
        return n;
    }

    // ---------------------------------------------------------------- station

    /** The station in the GroupInfoEntity form. */
    private JSONObject station(Request r, JSONObject s) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"station_id", "station_name", "station_code", "linkman_name", "linkman_mobile",
                "linkman_wechat", "station_addr", "freight", "delivery_area"}) {
            o.put(key, s.getString(key));
        }
        o.put("station_img", StartApi.img(r, s.getString("station_img")));
        for (String key : new String[]{"province", "city", "region", "town"}) {
            o.put(key, s.getString("station_" + key));
        }
        o.put("home_delivery", Objects.toString(s.getString("home_delivery"), "0"));
        o.put("suspend_biz", Objects.toString(s.getString("suspend_biz"), "0"));
        return o;
    }

    /** Suspends (suspend 1, with a reason) or reopens (suspend 0) the station's business. */
    private Reply toggleBiz(Request r, JSONObject m, JSONObject s) {
        String suspend = r.param("suspend", "");
        if (!"0".equals(suspend) && !"1".equals(suspend)) {
            return Reply.fail("参数错误");
        }
        if ("1".equals(suspend) && blank(r.param("reason", null))) {
            return Reply.fail("请填写停业原因");
        }
        if (suspend.equals(Objects.toString(s.getString("suspend_biz"), "0"))) {
            return Reply.fail("1".equals(suspend) ? "店铺已暂停营业" : "店铺已在营业中");
        }
        s.put("suspend_biz", suspend);
        s.put("suspend_reason", "1".equals(suspend) ? r.param("reason", null).trim() : null);
        return Reply.ok(null);
    }

    /** Saves the fields sent: the address and contact (EditGroupAddress) or delivery (GroupDeliverySetting). */
    private Reply updateStation(Request r, JSONObject m, JSONObject s) {
        if (!same(r.param("station_id", null), s.get("station_id"))) {
            return Reply.fail("只能修改自己的提货点");
        }
        Map<String, String> set = new LinkedHashMap<>();
        for (String key : new String[]{"station_name", "linkman_name", "linkman_mobile", "linkman_wechat", "station_addr",
                "station_img", "home_delivery", "freight", "delivery_area"}) {
            String value = r.param(key, null);
            if (value != null) {
                set.put(key, value.trim());
            }
        }
        for (String key : new String[]{"station_name", "linkman_name", "linkman_mobile", "linkman_wechat", "station_addr"}) {
            if (set.containsKey(key) && set.get(key).isEmpty()) {
                return Reply.fail("请填写完整的提货点信息");
            }
        }
        if (set.containsKey("linkman_mobile") && !set.get("linkman_mobile").matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if (set.containsKey("home_delivery") && !set.get("home_delivery").matches("[01]")) {
            return Reply.fail("请设置是否送货上门");
        }
        Double freight = number(set.get("freight"));
        if (set.containsKey("freight") && (freight == null || freight < 0)) {
            return Reply.fail("配送费格式不正确");
        }
        set.computeIfPresent("station_img", (k, v) -> imageName(v));
        s.putAll(set);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- centre

    /** Commissions of the station's orders by status: Valid, Frozen. */
    private double[] income(JSONObject s) {
        double[] sums = new double[2];
        for (JSONObject o : orders(s)) {
            String status = commissionStatus(o);
            if (!"Invalid".equals(status)) {
                sums["Valid".equals(status) ? 0 : 1] += o.getDoubleValue("commission");
            }
        }
        return sums;
    }

    /** The leader's withdrawals, newest first. */
    private List<JSONObject> withdrawals(JSONObject m) {
        List<JSONObject> list = store.rows("withdrawals", w -> same(w.get("member_id"), m.get("member_id")) && w.getIntValue("income_type") == GROUP_INCOME);
        list.sort(Comparator.comparingLong((JSONObject w) -> w.getLongValue("apply_time")).reversed());
        return list;
    }

    /** Whether the withdrawal holds its money: all but the refused (2) and failed (5) ones. */
    static boolean holds(JSONObject w) {
        return w.getIntValue("status") != 2 && w.getIntValue("status") != 5;
    }

    /** Settled commission less what withdrawals hold. */
    private double withdrawable(JSONObject m, JSONObject s) {
        double sum = income(s)[0];
        for (JSONObject w : withdrawals(m)) {
            sum -= holds(w) ? w.getDoubleValue("apply_cash") : 0;
        }
        return round(sum);
    }

    /** What a leader can withdraw (the cash-out is DealerApi's), or null for a member who leads no station. */
    Double withdrawable(JSONObject m) {
        JSONObject s = stationOf(m);
        return s == null ? null : withdrawable(m, s);
    }

    /** The group-buys of the station that sell now. */
    private long sellingListed(JSONObject s) {
        return store.rows("station_group_buys", j -> same(j.get("station_id"), s.get("station_id"))).stream()
                .map(j -> store.find("leader_group_buys", "gb_id", j.get("gb_id")))
                .filter(gb -> gb != null && "SELLING".equals(status(gb))).count();
    }

    /** GroupBaseInfoEntity: income, counts. */
    private Reply leaderStats(Request r, JSONObject m, JSONObject s) {
        double[] income = income(s);
        List<JSONObject> orders = orders(s);
        JSONObject o = new JSONObject(true);
        o.put("totalIncome", text(income[0] + income[1]));
        o.put("waitSettleIncome", text(income[1]));
        o.put("withdrawableIncome", withdrawable(m, s));
        o.put("buyerCount", String.valueOf(orders.stream().map(x -> x.getString("member_id")).distinct().count()));
        o.put("waitPickeupCount", String.valueOf(orders.stream().filter(this::waitsForPickup).count()));
        o.put("sellingGoodsCount", String.valueOf(sellingListed(s)));
        o.put("afterSaleCount", String.valueOf(afterSales(s).stream().filter(f -> "apply".equals(f.getString("refund_status"))).count()));
        return Reply.ok(o);
    }

    /** GroupSaleInfoEntity of this week, last week (the app's "PREV_RERIOD"), this month or all time (""). */
    private Reply salesStats(Request r, JSONObject m, JSONObject s) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate from;
        LocalDate to;
        switch (r.param("type", "")) {
            case "CUR_PERIOD":
                from = monday;
                to = monday.plusWeeks(1);
                break;
            case "PREV_RERIOD":
                from = monday.minusWeeks(1);
                to = monday;
                break;
            case "CUR_MONTH":
                from = today.withDayOfMonth(1);
                to = from.plusMonths(1);
                break;
            case "":
                from = null;
                to = null;
                break;
            default:
                return Reply.fail("统计时段不正确");
        }
        List<String> buyers = new ArrayList<>();
        int goods = 0;
        double price = 0;
        double commission = 0;
        for (JSONObject o : orders(s)) {
            LocalDate day = Instant.ofEpochSecond(o.getLongValue("create_time")).atZone(ZoneId.systemDefault()).toLocalDate();
            if ("Invalid".equals(commissionStatus(o)) || from != null && (day.isBefore(from) || !day.isBefore(to))) {
                continue;
            }
            if (!buyers.contains(o.getString("member_id"))) {
                buyers.add(o.getString("member_id"));
            }
            goods += count(o.getJSONArray("items"));
            price += o.getDoubleValue("order_amount");
            commission += o.getDoubleValue("commission");
        }
        JSONObject o = new JSONObject(true);
        o.put("startTime", from == null ? "" : from.format(DAY));
        o.put("endTime", to == null ? "" : to.minusDays(1).format(DAY));
        o.put("buyerCount", String.valueOf(buyers.size()));
        o.put("goodsCount", String.valueOf(goods));
        o.put("totalOrderPrice", text(price));
        o.put("totalCommission", text(commission));
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- orders

    /** Whether the order waits at the station for its customer, with no after-sale request standing. */
    private boolean waitsForPickup(JSONObject o) {
        return "wait_rog".equals(o.getString("order_status")) && refund(o) == null;
    }

    /** An order (or its after-sale request) in the GroupOrderListEntity form. */
    private JSONObject listRow(Request r, JSONObject o, JSONObject refund) {
        JSONObject buyer = member(o.get("member_id"));
        JSONObject row = new JSONObject(true);
        row.put("order_sn", o.getString("sn"));
        row.put("refund_sn", refund == null ? null : refund.getString("sn"));
        row.put("refund_status", refund == null ? null : refund.getString("refund_status"));
        row.put("refund_price", refund == null ? null : text(refund.getDoubleValue("refund_price")));
        row.put("member_name", buyer == null ? o.getString("ship_name") : buyer.getString("nickname"));
        row.put("member_img", buyer == null ? null : StartApi.img(r, buyer.getString("face")));
        row.put("member_mobile", buyer == null ? o.getString("ship_mobile") : buyer.getString("mobile"));
        row.put("paymentTime", time(o.getLong("create_time")));
        row.put("commission", text(o.getDoubleValue("commission")));
        row.put("delivery_type", o.getString("delivery_type"));
        row.put("products", products(r, refund == null ? o.getJSONArray("items") : refund.getJSONArray("items")));
        return row;
    }

    private static boolean matches(String keywords, String... values) {
        if (blank(keywords)) {
            return true;
        }
        for (String v : values) {
            if (v != null && v.contains(keywords.trim())) {
                return true;
            }
        }
        return false;
    }

    private Reply pendingStats(Request r, JSONObject m, JSONObject s) {
        List<JSONObject> waiting = store.rows("orders", o -> same(o.get("station_id"), s.get("station_id")) && waitsForPickup(o));
        long home = waiting.stream().filter(o -> HOME.equals(o.getString("delivery_type"))).count();
        JSONObject o = new JSONObject(true);
        o.put("waitPickeupCount", waiting.size() - home);
        o.put("waitHomeDeliveryCount", home);
        o.put("afterSaleCount", afterSales(s).stream().filter(f -> "apply".equals(f.getString("refund_status"))).count());
        return Reply.ok(o);
    }

    /** Orders waiting for pickup: deliveryType 1 the customer's own, 2 the leader's home deliveries. */
    private Reply waitPickupList(Request r, JSONObject m, JSONObject s) {
        String type = r.param("deliveryType", "");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("配送方式不正确");
        }
        String keywords = r.param("keywords", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders(s)) {
            if (waitsForPickup(o) && HOME.equals(o.getString("delivery_type")) == "2".equals(type)
                    && matches(keywords, o.getString("sn"), o.getString("ship_name"), o.getString("ship_mobile"), o.getString("pickup_code"))) {
                rows.add(listRow(r, o, null));
            }
        }
        return Reply.ok(StubServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** The after-sale requests of the station's orders, newest first. */
    private List<JSONObject> afterSales(JSONObject s) {
        List<JSONObject> list = store.rows("refunds", f -> order(s, "sn", f.getString("order_sn")) != null);
        list.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("create_time")).reversed());
        return list;
    }

    private Reply afterSaleList(Request r, JSONObject m, JSONObject s) {
        String keywords = r.param("keywords", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : afterSales(s)) {
            JSONObject o = order(s, "sn", f.getString("order_sn"));
            if (matches(keywords, f.getString("sn"), o.getString("sn"), o.getString("ship_name"), o.getString("ship_mobile"))) {
                rows.add(listRow(r, o, f));
            }
        }
        return Reply.ok(StubServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** The order waiting for pickup with this pickup code, in the GroupOrderListEntity form. */
    private Reply orderByPickupCode(Request r, JSONObject m, JSONObject s) {
        JSONObject o = order(s, "pickup_code", r.param("pickupCode", ""));
        Reply refused = pickupRefused(o);
        return refused != null ? refused : Reply.ok(listRow(r, o, null));
    }

    /** Why the order can't be picked up now, or null when it can. */
    private Reply pickupRefused(JSONObject o) {
        if (o == null) {
            return Reply.fail("提货码不存在");
        }
        if ("wait_ship".equals(o.getString("order_status"))) {
            return Reply.fail("该订单商品尚未到达提货点");
        }
        if (!"wait_rog".equals(o.getString("order_status"))) {
            return Reply.fail("该订单已提货");
        }
        return refund(o) == null ? null : Reply.fail("该订单有售后申请，暂不能提货");
    }

    /** GroupOrderDetailEntity. */
    private Reply orderDetail(Request r, JSONObject m, JSONObject s) {
        JSONObject o = order(s, "sn", r.param("order_sn", ""));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("order_sn", o.getString("sn"));
        d.put("pickup_code", o.getString("pickup_code"));
        d.put("delivery_type", o.getString("delivery_type"));
        for (String key : new String[]{"ship_name", "ship_mobile", "ship_province", "ship_city", "ship_region", "ship_addr"}) {
            d.put(key, o.getString(key));
        }
        d.put("paymentTime", time(o.getLong("create_time")));
        d.put("order_price", text(o.getDoubleValue("order_amount")));
        d.put("commission", text(o.getDoubleValue("commission")));
        d.put("door", HOME.equals(o.getString("delivery_type")) ? text(o.getDoubleValue("shipping_price")) : null);
        d.put("products", products(r, o.getJSONArray("items")));
        return Reply.ok(d);
    }

    /** The customer takes the order (by its number from the list, or its pickup code). */
    private Reply pickUp(JSONObject o) {
        Reply refused = pickupRefused(o);
        if (refused != null) {
            return refused;
        }
        o.put("order_status", "wait_comment");
        o.put("pickup_time", now());
        return Reply.ok(null);
    }

    private Reply notifyPickup(Request r, JSONObject m, JSONObject s) {
        JSONObject o = order(s, "sn", r.param("orderSn", ""));
        if (o != null && HOME.equals(o.getString("delivery_type"))) {
            return Reply.fail("送货上门订单无需通知自提");
        }
        Reply refused = pickupRefused(o);
        if (refused != null) {
            return refused;
        }
        o.put("notify_time", now());
        o.put("notify_count", o.getIntValue("notify_count") + 1);
        return Reply.ok(null);
    }

    private JSONObject afterSale(JSONObject s, String sn) {
        for (JSONObject f : afterSales(s)) {
            if (same(f.get("sn"), sn)) {
                return f;
            }
        }
        return null;
    }

    /** AfterSaleOrderDetailEntity. */
    private Reply afterSaleDetail(Request r, JSONObject m, JSONObject s) {
        JSONObject f = afterSale(s, r.param("refund_sn", ""));
        if (f == null) {
            return Reply.fail("售后单不存在");
        }
        JSONObject o = order(s, "sn", f.getString("order_sn"));
        JSONObject d = new JSONObject(true);
        d.put("refund_sn", f.getString("sn"));
        d.put("order_sn", o.getString("sn"));
        d.put("refund_status", f.getString("refund_status"));
        d.put("refund_reason", f.getString("refund_reason"));
        d.put("refund_way", f.getString("refund_way"));
        d.put("refund_price", text(f.getDoubleValue("refund_price")));
        d.put("order_price", text(o.getDoubleValue("order_amount") - o.getDoubleValue("shipping_price")));
        d.put("voucher_price", text(f.getDoubleValue("refund_vouchers")));
        d.put("paymoney", text(o.getDoubleValue("order_amount")));
        d.put("applyTime", time(f.getLong("create_time")));
        d.put("ship_name", o.getString("ship_name"));
        d.put("ship_mobile", o.getString("ship_mobile"));
        d.put("station_name", s.getString("station_name"));
        d.put("station_code", s.getString("station_code"));
        d.put("products", products(r, f.getJSONArray("items")));
        return Reply.ok(d);
    }

    /** Approves (auditResult 1) or refuses (0) an after-sale request that is still "apply". */
    private Reply dealAfterSale(Request r, JSONObject m, JSONObject s) {
        JSONObject f = afterSale(s, r.param("refundSn", ""));
        if (f == null) {
            return Reply.fail("售后单不存在");
        }
        if (!"apply".equals(f.getString("refund_status"))) {
            return Reply.fail("该售后单已处理");
        }
        String result = r.param("auditResult", "");
        if (!"0".equals(result) && !"1".equals(result)) {
            return Reply.fail("请选择处理意见");
        }
        Double price = number(r.param("returnPrice", null));
        if ("1".equals(result) && (price == null || price < 0 || price > f.getDoubleValue("refund_price"))) {
            return Reply.fail("退款金额不能大于申请金额");
        }
        boolean goodsBack = "return_goods".equals(f.getString("refuse_type"));
        f.put("refund_status", "0".equals(result) ? "refuse" : goodsBack ? "pass_return" : "pass_refund");
        if ("1".equals(result)) {
            f.put("refund_price", price);
        }
        f.put("audit_time", now());
        f.put("audit_remark", r.param("auditRemark", ""));
        for (String key : new String[]{"return_address", "return_tel", "return_contacts"}) {
            f.put(key, r.param(key, null));
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- dispatch lists

    /** The station's dispatch lists, oldest first. */
    private List<JSONObject> lists(JSONObject s) {
        List<JSONObject> list = store.rows("dispatch_lists", d -> same(d.get("station_id"), s.get("station_id")));
        list.sort(Comparator.comparingInt(d -> d.getIntValue("list_id")));
        return list;
    }

    /** A dispatch list in the GroupMyReceiptEntity form: its orders' goods summed by goods. */
    private JSONObject receipt(Request r, JSONObject s, JSONObject list) {
        Map<String, JSONObject> byGoods = new LinkedHashMap<>();
        double price = 0;
        double commission = 0;
        JSONArray sns = list.getJSONArray("orders");
        for (Object sn : sns) {
            JSONObject o = order(s, "sn", String.valueOf(sn));
            price += o == null ? 0 : o.getDoubleValue("order_amount");
            commission += o == null ? 0 : o.getDoubleValue("commission");
            for (Object p : o == null ? new JSONArray() : products(r, o.getJSONArray("items"))) {
                JSONObject product = (JSONObject) p;
                JSONObject row = byGoods.computeIfAbsent(product.getString("goods_id"), id -> {
                    JSONObject d = new JSONObject(true);
                    d.put("goods_id", id);
                    d.put("goods_name", product.getString("name"));
                    d.put("goods_img", product.getString("goods_image"));
                    d.put("goods_num", 0);
                    return d;
                });
                row.put("goods_num", row.getIntValue("goods_num") + product.getIntValue("num"));
            }
        }
        boolean signed = list.getLong("leader_checke_time") != null;
        int goodsNum = 0;
        for (JSONObject d : byGoods.values()) {
            goodsNum += d.getIntValue("goods_num");
            Object checked = list.getJSONObject("checked").get(d.getString("goods_id"));
            d.put("checked_num", signed ? String.valueOf(checked == null ? d.get("goods_num") : checked) : null);
            d.put("goods_num", d.getString("goods_num"));
        }
        JSONObject o = new JSONObject(true);
        o.put("list_id", list.getString("list_id"));
        o.put("list_sn", list.getString("list_sn"));
        o.put("order_num", String.valueOf(sns.size()));
        o.put("goods_num", String.valueOf(goodsNum));
        o.put("order_price", text(price));
        o.put("totalCommission", text(commission));
        o.put("leader_checke_time", time(list.getLong("leader_checke_time")));
        o.put("listDetails", new JSONArray(new ArrayList<Object>(byGoods.values())));
        return o;
    }

    private Reply recentList(Request r, JSONObject m, JSONObject s) {
        List<JSONObject> lists = lists(s);
        return Reply.ok(lists.isEmpty() ? null : receipt(r, s, lists.get(lists.size() - 1)));
    }

    /** The list before (step -1) or after (step 1) the one with listId. */
    private Reply nextList(Request r, JSONObject s, int step) {
        List<JSONObject> lists = lists(s);
        int at = -1;
        for (int i = 0; i < lists.size(); i++) {
            at = same(lists.get(i).get("list_id"), r.param("listId", "")) ? i : at;
        }
        if (at < 0) {
            return Reply.fail("单据不存在");
        }
        if (at + step < 0 || at + step >= lists.size()) {
            return Reply.fail(step < 0 ? "已经是最早的单据了" : "已经是最新的单据了");
        }
        return Reply.ok(receipt(r, s, lists.get(at + step)));
    }

    /** Signs for a list with the counts received; its orders then wait at the station for pickup. */
    private Reply signList(Request r, JSONObject m, JSONObject s) {
        JSONObject list = null;
        for (JSONObject d : lists(s)) {
            list = same(d.get("list_sn"), r.param("listSn", "")) ? d : list;
        }
        if (list == null) {
            return Reply.fail("单据不存在");
        }
        if (list.getLong("leader_checke_time") != null) {
            return Reply.fail("该单据已签收");
        }
        Map<String, Integer> sent = new LinkedHashMap<>();
        for (Object d : receipt(r, s, list).getJSONArray("listDetails")) {
            sent.put(((JSONObject) d).getString("goods_id"), ((JSONObject) d).getIntValue("goods_num"));
        }
        JSONObject checked = new JSONObject(true);
        JSONArray items = r.body.getJSONArray("checkedItems");
        for (Object i : items == null ? new JSONArray() : items) {
            JSONObject item = (JSONObject) i;
            Integer max = sent.get(item.getString("goods_id"));
            Double num = number(item.getString("checked_num"));
            if (max == null || num == null || num < 0 || num != Math.floor(num)) {
                return Reply.fail("实收数量不正确");
            }
            if (num > max) {
                return Reply.fail("实收数量不能大于应收数量");
            }
            checked.put(item.getString("goods_id"), num.intValue());
        }
        list.put("checked", checked);
        list.put("leader_checke_time", now());
        for (Object sn : list.getJSONArray("orders")) {
            JSONObject o = order(s, "sn", String.valueOf(sn));
            if (o != null && "wait_ship".equals(o.getString("order_status"))) {
                o.put("order_status", "wait_rog");
            }
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- group-buy goods

    /** NOTSTARTED, ENDED, SOLDOUT or SELLING. */
    private static String status(JSONObject gb) {
        long now = now();
        if (gb.getLongValue("start_time") > now) {
            return "NOTSTARTED";
        }
        if (gb.getLongValue("end_time") <= now) {
            return "ENDED";
        }
        return gb.getIntValue("buy_num") >= gb.getIntValue("goods_num") ? "SOLDOUT" : "SELLING";
    }

    /** The station's listing of the group-buy, or null. */
    private JSONObject listing(JSONObject s, Object gbId) {
        List<JSONObject> rows = store.rows("station_group_buys", j -> same(j.get("station_id"), s.get("station_id")) && same(j.get("gb_id"), gbId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private long countStatus(String status) {
        return store.rows("leader_group_buys", gb -> "ALL".equals(status) ? !"ENDED".equals(status(gb)) : status.equals(status(gb))).size();
    }

    private Reply goodsStats(Request r, JSONObject m, JSONObject s) {
        JSONObject o = new JSONObject(true);
        o.put("sellingCount", countStatus("SELLING"));
        o.put("notstartedCount", countStatus("NOTSTARTED"));
        o.put("allCount", countStatus("ALL"));
        o.put("soldoutCount", countStatus("SOLDOUT"));
        return Reply.ok(o);
    }

    /** GroupGoodsEntity rows of a status (ALL: all not ended), those pinned last first. */
    private Reply goodsList(Request r, JSONObject m, JSONObject s) {
        String type = r.param("type", "");
        if (!type.matches("SELLING|NOTSTARTED|ALL|SOLDOUT")) {
            return Reply.fail("商品状态不正确");
        }
        String keywords = r.param("keywords", "");
        List<JSONObject[]> found = new ArrayList<>();
        for (JSONObject gb : store.rows("leader_group_buys", gb -> "ALL".equals(type) ? !"ENDED".equals(status(gb)) : type.equals(status(gb)))) {
            JSONObject g = store.find("goods", "goods_id", gb.get("goods_id"));
            if (g != null && matches(keywords, g.getString("goods_name"))) {
                found.add(new JSONObject[]{gb, g, listing(s, gb.get("gb_id"))});
            }
        }
        found.sort(Comparator.comparingLong((JSONObject[] x) -> x[2] == null ? 0 : x[2].getLongValue("top_time")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject[] x : found) {
            JSONObject o = new JSONObject(true);
            o.put("gb_id", x[0].getString("gb_id"));
            o.put("goods_name", x[1].getString("goods_name"));
            o.put("thumbnail", StartApi.img(r, x[1].getString("thumbnail")));
            o.put("price", text(x[0].getDoubleValue("price")));
            o.put("commission", text(x[0].getDoubleValue("commission")));
            o.put("goods_num", x[0].getIntValue("goods_num"));
            o.put("buy_num", x[0].getIntValue("buy_num"));
            o.put("start_time", x[0].getString("start_time"));
            o.put("end_time", x[0].getString("end_time"));
            o.put("join_time", x[2] == null ? null : x[2].getString("join_time"));
            rows.add(o);
        }
        return Reply.ok(StubServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** Lists (toStatus 1) a running group-buy at the station, or delists it (0). */
    private Reply toggleUpdown(Request r, JSONObject m, JSONObject s) {
        JSONObject gb = store.find("leader_group_buys", "gb_id", r.param("gbId", ""));
        if (gb == null) {
            return Reply.fail("商品不存在");
        }
        JSONObject listing = listing(s, gb.get("gb_id"));
        String to = r.param("toStatus", "");
        if ("1".equals(to)) {
            if (listing != null) {
                return Reply.fail("该商品已上架");
            }
            if ("NOTSTARTED".equals(status(gb)) || "ENDED".equals(status(gb))) {
                return Reply.fail("NOTSTARTED".equals(status(gb)) ? "该团购尚未开始" : "该团购已结束");
            }
            JSONObject row = new JSONObject(true);
            row.put("station_id", s.getIntValue("station_id"));
            row.put("gb_id", gb.getIntValue("gb_id"));
            row.put("join_time", now());
            row.put("top_time", null);
            store.table("station_group_buys").add(row);
            return Reply.ok(null);
        }
        if (!"0".equals(to)) {
            return Reply.fail("参数错误");
        }
        if (listing == null) {
            return Reply.fail("该商品未上架");
        }
        store.table("station_group_buys").remove(listing);
        return Reply.ok(null);
    }

    private Reply setToTop(Request r, JSONObject m, JSONObject s) {
        JSONObject listing = listing(s, r.param("gbId", ""));
        if (listing == null) {
            return Reply.fail("请先上架该商品");
        }
        listing.put("top_time", now());
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- money

    /** GroupCommissionListEntity: the commission of each of the station's orders. */
    private Reply commissionList(Request r, JSONObject m, JSONObject s) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders(s)) {
            JSONObject row = new JSONObject(true);
            row.put("order_sn", o.getString("sn"));
            row.put("recordTime", time(o.getLong("create_time")));
            row.put("income", text(o.getDoubleValue("commission")));
            row.put("status", commissionStatus(o));
            row.put("products", products(r, o.getJSONArray("items")));
            rows.add(row);
        }
        return Reply.ok(StubServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** GroupRecordEntity: commissions (frozen or settled) and withdrawals, newest first. */
    private Reply incomeRecords(Request r, JSONObject m, JSONObject s) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders(s)) {
            String status = commissionStatus(o);
            double commission = o.getDoubleValue("commission");
            rows.add(record(m, "ORDER", o.getLongValue("create_time"), "Valid".equals(status) ? commission : 0,
                    "Frozen".equals(status) ? commission : 0, o.getString("sn"),
                    "订单" + o.getString("sn") + ("Invalid".equals(status) ? "佣金（售后不结算）" : "佣金")));
        }
        for (JSONObject w : withdrawals(m)) {
            rows.add(record(m, "WITHDRAW", w.getLongValue("apply_time"), holds(w) ? -w.getDoubleValue("apply_cash") : 0, 0,
                    null, holds(w) ? "提现" : "提现未成功，已退回"));
        }
        rows.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("record_time")).reversed());
        return Reply.ok(StubServer.page(rows, r.intParam("page", 1), r.intParam("pageSize", 10)));
    }

    private static JSONObject record(JSONObject m, String type, long time, double income, double frozen, String sn, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("member_id", m.getString("member_id"));
        o.put("record_time", String.valueOf(time));
        o.put("record_type", type);
        o.put("record_income", round(income));
        o.put("record_freeze_income", round(frozen));
        o.put("order_sn", sn);
        o.put("record_msg", msg);
        return o;
    }

    /** GroupCashOutEntity: the leader's withdrawals. */
    private Reply withdrawRecords(Request r, JSONObject m, JSONObject s) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : withdrawals(m)) {
            JSONObject o = new JSONObject(true);
            o.put("status", w.getString("status"));
            o.put("apply_time", w.getString("apply_time"));
            o.put("apply_cash", text(w.getDoubleValue("apply_cash")));
            rows.add(o);
        }
        return Reply.ok(StubServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    // ---------------------------------------------------------------- customers

    /** GroupAlreadyOrderEntity: the members who ordered at the station, latest first. */
    private Reply customers(Request r, JSONObject m, JSONObject s) {
        List<JSONObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JSONObject o : orders(s)) {
            JSONObject c = member(o.get("member_id"));
            if (c != null && !seen.contains(c.getString("member_id"))) {
                seen.add(c.getString("member_id"));
                JSONObject row = new JSONObject(true);
                row.put("member_id", c.getString("member_id"));
                row.put("name", c.getString("nickname"));
                row.put("face", StartApi.img(r, c.getString("face")));
                row.put("mobile", c.getString("mobile"));
                rows.add(row);
            }
        }
        return Reply.ok(StubServer.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** TotalCustomerEntity: a customer's address (of the latest order), orders and commission. */
    private Reply customer(Request r, JSONObject m, JSONObject s) {
        String id = r.param("member_id", "");
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : orders(s)) {
            if (same(o.get("member_id"), id)) {
                orders.add(o);
            }
        }
        JSONObject c = member(id);
        if (c == null || orders.isEmpty()) {
            return Reply.fail("该客户未在本提货点下单");
        }
        double income = 0;
        for (JSONObject o : orders) {
            income += "Invalid".equals(commissionStatus(o)) ? 0 : o.getDoubleValue("commission");
        }
        JSONObject latest = orders.get(0);
        JSONObject d = new JSONObject(true);
        d.put("name", c.getString("nickname"));
        d.put("mobile", c.getString("mobile"));
        d.put("face", StartApi.img(r, c.getString("face")));
        d.put("province", latest.getString("ship_province"));
        d.put("city", latest.getString("ship_city"));
        d.put("region", latest.getString("ship_region"));
        d.put("addr", latest.getString("ship_addr"));
        d.put("order_count", String.valueOf(orders.size()));
        d.put("income", text(income));
        return Reply.ok(d);
    }
}
