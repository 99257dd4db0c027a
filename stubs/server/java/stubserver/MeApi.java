// Part of the stand-in shop API server (stubs/server/): the calls of the me tab.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Routes of the stand-in server for the me tab: VIP plans, orders and records; the money
 * ledgers (cash coupons, savings, gold coins, a dealer's balance); gift codes; consultations; fans
 * and the fans reward task; daily sign-in; likes and articles of 好用; the member's own materials
 * with picture upload; the stock-up room (take, give to friends, exchange for gold coins, batch
 * delivery, the record lists). Answers are built from the Store's tables in the shapes of the
 * app's entity classes; calls that change something change the tables.
 */
public class MeApi {

    private static final String LOGIN_FIRST = "请先登录";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] ADDRESS_FIELDS = {"addr_id", "name", "mobile", "province_id", "province", "city_id",
            "city", "region_id", "region", "town_id", "town", "addr", "def_addr"};
    /** The VIP plans: buyType, key prefix in vipOrderConfig, name, days. */
    private static final String[][] PLANS = {{"ONE_MONTH", "one_month", "月度VIP", "30"}, {"ONE_SEASON", "one_season", "季度VIP", "90"},
            {"HALF_YEAR", "half_year", "半年VIP", "180"}, {"ONE_YEAR", "one_year", "年度VIP", "365"}};
    private static final int VIP_PAID = 4;
    private static final int VIP_UNPAID = 2;

    /** A route's code for a logged-in member. */
    private interface MemberHandler {
        Reply handle(Request request, JSONObject member);
    }

    private final Store store;
    private final StartApi start;

    public MeApi(Store store) {
        this.store = store;
        this.start = new StartApi(store);
    }

    public void register(StubServer s) {
        s.on("GET", "api/shop/viporder/recently-records.do", this::vipRecent);
        s.on("GET", "api/shop/tags-goods/memberVipGoodsCategory.do", this::vipTabs);
        s.on("GET", "api/shop/tags-goods/{cateId}/memberVipGoods.do", this::vipGoods);
        s.on("GET", "api/shop/vip/price-list.do", r -> Reply.ok(vipPrices()));
        s.on("POST", "api/shop/vip/{orderType}.do", member(this::vipBuy));
        s.on("GET", "api/shop/viporder/list.do", member((r, m) ->
                Reply.ok(page(r, vipOrders(mine("vip_orders", m, v -> v.getIntValue("status") == VIP_PAID)), "pageNo"))));
        s.on("GET", "order-pay/pay/buyVip_{sn}.do", member(this::vipPay));

        s.on("GET", "api/shop/member/my-wealth/{type}.do", member(this::vouchers));
        s.on("GET", "api/shop/member/stats/saving-detail.do", member(this::savings));
        s.on("GET", "api/shop/member/deposit/record-list.do", member((r, m) -> Reply.ok(page(r, newestFirst(mine("deposit_records", m,
                x -> r.param("type", "").isEmpty() || r.param("type", "").equals(x.getString("record_type"))), "record_time"), "page"))));
        s.on("GET", "api/shop/member/deposit/giftDeposit.do", member(this::giftDeposit));
        s.on("GET", "api/shop/dealer/stats/balanceDetail.do", member(this::balance));

        s.on("GET", "api/shop/redeem/info.do", member(this::redeemInfo));
        s.on("POST", "api/shop/redeem/exchange.do", member(this::redeem));
        s.on("GET", "api/shop/member-address/list.do", member(this::addresses));

        s.on("GET", "api/shop/member/my-ask.do", member(this::asks));
        s.on("GET", "api/shop/reward/rewardTaskProcess.do", member(this::rewardTask));
        s.on("GET", "api/shop/member/my-fans.do", member(this::fans));

        s.on("GET", "api/shop/signin/status.do", member(this::signStatus));
        s.on("GET", "api/shop/signin/rules.do", r -> Reply.ok(store.data.getJSONObject("signin_rules")));
        s.on("POST", "api/shop/signin/signIn.do", member(this::signIn));
        s.on("GET", "api/shop/signin/records/{month}.do", member((r, m) -> signRecords(m, r.var("month"))));
        s.on("GET", "api/shop/signin/records/{year}/{month}.do", member((r, m) -> signRecords(m, r.var("year") + "/" + r.var("month"))));

        s.on("POST", "api/shop/discover/followDiscover.do", member((r, m) -> like(r, m, true)));
        s.on("POST", "api/shop/discover/cancelFollow.do", member((r, m) -> like(r, m, false)));
        s.on("GET", "api/shop/discover/getDiscoverDetails.do", this::discoverDetail);
        s.on("GET", "api/shop/discover/getOtherDiscover.do", this::otherDiscovers);
        s.on("GET", "api/shop/discover/myFollow.do", member(this::myLikes));

        s.on("GET", "api/shop/material/material_List_json_byMemberId.do", member((r, m) ->
                Reply.ok(page(r, start.materialList(r, mine("materials", m, x -> true)), "pageNo"))));
        s.on("POST", "api/shop/material/del_material.do", member(this::deleteMaterial));
        s.on("POST", "api/shop/material/material_add.do", member(this::addMaterial));

        s.on("GET", "api/shop/stockup/stockup-order-list.do", member(this::stockups));
        s.on("GET", "api/shop/stockup/stockup-order.do", member(this::stockup));
        s.on("POST", "api/shop/stockup/self-take-free.do", member((r, m) -> take(r, m, true)));
        s.on("POST", "api/shop/stockup/self-take-pay.do", member((r, m) -> take(r, m, false)));
        s.on("POST", "api/shop/stockup/shareConfFree.do", member((r, m) -> give(r, m, true)));
        s.on("POST", "api/shop/stockup/shareConfPay.do", member((r, m) -> give(r, m, false)));
        s.on("POST", "api/shop/stockup/exchange.do", member(this::exchange));
        s.on("POST", "api/shop/stockup/cancel.do", member(this::cancelGive));
        s.on("GET", "api/shop/stockup/receiveRecord.do", member(this::takeRecords));
        s.on("GET", "api/shop/stockup/presenterRecord.do", member(this::giveRecords));
        s.on("GET", "api/shop/stockup/pastDueRecord.do", member(this::pastDueRecords));
        s.on("GET", "api/shop/order-batch-deliver/info.do", member((r, m) -> batchInfo(r, m, batch(m, r.param("batchSn", "")))));
        s.on("GET", "api/shop/order-batch-deliver/list-batch.do", member(this::batchList));
        s.on("POST", "api/shop/order-batch-deliver/delayed-delivery.do", member(this::delay));
        s.on("POST", "api/shop/order-batch-deliver/modify-addr.do", member(this::batchAddress));
    }

    // ---------------------------------------------------------------- helpers

    /** The handler for a member call: without a valid token it fails with "请先登录". */
    private static StubServer.Handler member(MemberHandler handler) {
        return r -> {
            JSONObject member = r.member();
            return member == null ? Reply.fail(LOGIN_FIRST) : handler.handle(r, member);
        };
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static String text(double value) {
        return money(value).toPlainString();
    }

    private static String day(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate().format(DAY);
    }

    /** The member's rows of a table that pass the filter. */
    private List<JSONObject> mine(String table, JSONObject member, Predicate<JSONObject> filter) {
        return store.rows(table, x -> same(x.get("member_id"), member.get("member_id")) && filter.test(x));
    }

    /** The member's row of a table whose field has the value, or null. */
    private JSONObject own(String table, String field, String value, JSONObject member) {
        List<JSONObject> rows = mine(table, member, x -> same(x.get(field), value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows, String timeField) {
        rows.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue(timeField)).reversed());
        return rows;
    }

    /** The page the request asks for (page number under pageParam, pageSize), in the BaseListEntity form. */
    private static JSONObject page(Request r, List<?> rows, String pageParam) {
        return StubServer.page(rows, r.intParam(pageParam, 1), r.intParam("pageSize", 10));
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String key : keys) {
            o.put(key, row.get(key));
        }
        return o;
    }

    private JSONObject goods(Object goodsId) {
        return store.find("goods", "goods_id", goodsId);
    }

    /** A goods in the GoodsDetailBean form, with the fields its lists show. */
    private JSONObject goodsBean(Request r, JSONObject g) {
        JSONObject o = pick(g, "goods_id", "goods_name", "brief", "category_id", "brand_id", "price", "vip_price", "vouchers", "vip_vouchers");
        o.put("small", StartApi.img(r, g.getString("thumbnail")));
        o.put("thumbnail", StartApi.img(r, g.getString("thumbnail")));
        o.put("mktprice", text(g.getDoubleValue("mktprice")));
        return o;
    }

    /** A goods as one line of an order (the orders table's items). */
    private static JSONObject orderItem(JSONObject g, int num) {
        JSONObject o = pick(g, "goods_id");
        o.put("product_id", g.getJSONArray("products").getJSONObject(0).getString("product_id"));
        o.put("name", g.getString("goods_name"));
        o.put("goods_image", g.getString("thumbnail"));
        o.put("num", num);
        o.put("price", g.getDoubleValue("price"));
        return o;
    }

    /** The dealer of the member: the first dealer up its chain of referrers, or null. */
    private Integer dealerOf(JSONObject member) {
        JSONObject dealer = store.referringDealer(member);
        return dealer == null ? null : dealer.getIntValue("dealer_id");
    }

    /** Adds an order of the member to the orders table (shipped to addr when given); answers its sn. */
    private String newOrder(JSONObject m, String status, String source, List<JSONObject> items, JSONObject addr, double amount) {
        int id = store.nextId("orders", "order_id");
        JSONObject o = new JSONObject(true);
        o.put("order_id", id);
        o.put("sn", "SN" + id);
        o.put("trade_sn", "TN" + id);
        o.put("member_id", m.getIntValue("member_id"));
        o.put("dealer_id", dealerOf(m));
        o.put("order_status", status);
        o.put("order_source", source);
        o.put("order_amount", text(amount));
        o.put("paymoney", amount);
        o.put("items", new JSONArray(new ArrayList<>(items)));
        for (String key : new String[]{"name", "mobile", "province", "city", "region", "town", "addr"}) {
            o.put("ship_" + key, addr == null ? null : addr.getString(key));
        }
        o.put("create_time", now());
        store.table("orders").add(o);
        return o.getString("sn");
    }

    /** Changes the member's usable cash coupons and records it in the coupon ledger. */
    private void addVouchers(JSONObject m, double amount, int type, String msg, String orderSn) {
        if (amount == 0) {
            return;
        }
        m.put("useable_vouchers", money(m.getDoubleValue("useable_vouchers") + amount).doubleValue());
        JSONObject row = new JSONObject(true);
        row.put("record_id", store.nextId("voucher_records", "record_id"));
        row.put("member_id", m.getIntValue("member_id"));
        row.put("record_time", now());
        row.put("record_type", type);
        row.put("record_vourcher", amount);
        row.put("record_freeze_vourcher", 0);
        row.put("member_vourcher", m.getDoubleValue("useable_vouchers"));
        row.put("member_freeze_vourcher", m.getDoubleValue("freeze_vouchers"));
        row.put("vourcher_order_sn", orderSn);
        row.put("record_msg", msg);
        store.table("voucher_records").add(row);
    }

    /** Changes the member's gold coins and records it in the gold ledger. */
    private void addDeposit(JSONObject m, int amount, String msg, String orderSn) {
        if (amount == 0) {
            return;
        }
        m.put("deposit", m.getIntValue("deposit") + amount);
        JSONObject row = new JSONObject(true);
        row.put("record_id", store.nextId("deposit_records", "record_id"));
        row.put("member_id", m.getIntValue("member_id"));
        row.put("record_time", now());
        row.put("record_type", amount > 0 ? "1" : "2");
        row.put("record_deposit", amount);
        row.put("member_deposit", m.getString("deposit"));
        row.put("order_sn", orderSn);
        row.put("record_msg", msg);
        store.table("deposit_records").add(row);
    }

    // ---------------------------------------------------------------- VIP

    private JSONObject vipConfig() {
        return store.data.getJSONObject("system_config").getJSONObject("vipOrderConfig");
    }

    private static String[] plan(String buyType) {
        for (String[] p : PLANS) {
            if (p[0].equals(buyType)) {
                return p;
            }
        }
        return null;
    }

    /** The plans (BuyVipEntity): price, the most cash coupons it takes, the coupons it gives. */
    private JSONArray vipPrices() {
        JSONObject c = vipConfig();
        JSONArray out = new JSONArray();
        for (String[] p : PLANS) {
            JSONObject o = new JSONObject(true);
            o.put("buyType", p[0]);
            o.put("desc", p[2]);
            o.put("price", c.getDoubleValue(p[1] + "_price"));
            o.put("voucherMaxDeduct", c.getDoubleValue(p[1] + "_gift_voucher"));
            o.put("voucherGift", c.getDoubleValue(p[1] + "_voucher"));
            out.add(o);
        }
        return out;
    }

    /** Makes the member VIP for the plan's days from now or from the end of its VIP time; answers [from, to]. */
    private long[] extendVip(JSONObject m, String buyType) {
        long from = Math.max(now(), m.getLongValue("vip_expiration_time"));
        long to = from + Long.parseLong(plan(buyType)[3]) * 86400;
        m.put("member_type", 2);
        m.put("vip_expiration_time", to);
        return new long[]{from, to};
    }

    /** The latest paid upgrades (VipRecordEntity), masked mobile. */
    private Reply vipRecent(Request r) {
        JSONArray out = new JSONArray();
        for (JSONObject v : newestFirst(store.rows("vip_orders", x -> x.getIntValue("status") == VIP_PAID), "create_time")) {
            JSONObject buyer = store.find("members", "member_id", v.get("member_id"));
            String mobile = buyer == null ? null : buyer.getString("mobile");
            if (mobile != null && mobile.length() == 11 && out.size() < 10) {
                JSONObject o = new JSONObject(true);
                o.put("nickname", buyer.getString("nickname"));
                o.put("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    /** The goods of the MEMBER_VIP tag that are on sale. */
    private List<JSONObject> vipGoodsRows() {
        JSONObject tag = store.find("goods_tags", "mark", "MEMBER_VIP");
        List<JSONObject> out = new ArrayList<>();
        for (Object id : tag == null ? new JSONArray() : tag.getJSONArray("goods")) {
            JSONObject g = goods(id);
            if (g != null && "1".equals(g.getString("market_enable"))) {
                out.add(g);
            }
        }
        return out;
    }

    private String topCategory(JSONObject g) {
        JSONObject c = store.find("categories", "category_id", g.get("category_id"));
        return c == null ? null : c.getString("category_path").split(",")[1];
    }

    /** The top categories that hold VIP goods (OnLevelEntity), in category order. */
    private Reply vipTabs(Request r) {
        List<JSONObject> tops = store.rows("categories", c -> c.getIntValue("parent_id") == 0);
        tops.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
        JSONArray out = new JSONArray();
        for (JSONObject c : tops) {
            if (vipGoodsRows().stream().anyMatch(g -> c.getString("category_id").equals(topCategory(g)))) {
                out.add(pick(c, "category_id", "name", "category_path"));
            }
        }
        return Reply.ok(out);
    }

    private Reply vipGoods(Request r) {
        JSONArray out = new JSONArray();
        for (JSONObject g : vipGoodsRows()) {
            if (r.var("cateId").equals(topCategory(g))) {
                out.add(goodsBean(r, g));
            }
        }
        return Reply.ok(out);
    }

    /** VIP orders in the VipOrderEntity form, newest first. */
    private List<JSONObject> vipOrders(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : newestFirst(rows, "create_time")) {
            JSONObject buyer = store.find("members", "member_id", v.get("member_id"));
            JSONObject o = pick(v, "vip_order_id", "buy_type", "member_id", "deposit", "paymoney", "order_source", "create_time",
                    "vip_begin_time", "vip_end_time");
            o.put("trade_sn", v.getString("order_sn"));
            o.put("member_name", buyer == null ? null : buyer.getString("nickname"));
            o.put("order_price", text(v.getDoubleValue("order_price")));
            o.put("use_voucher", text(v.getDoubleValue("use_voucher")));
            boolean paid = v.getIntValue("status") == VIP_PAID;
            o.put("order_status", paid ? "PAID_OFF" : "CONFIRM");
            o.put("payDeadlineSecond", paid ? null : String.valueOf(Math.max(0, v.getLongValue("create_time") + 1800 - now())));
            out.add(o);
        }
        return out;
    }

    /**
     * Opens (create) or renews (renew, VIP members only) a plan, paying part with cash coupons (up
     * to the plan's most and the member's) and gold coins (100 to the yuan). The order waits for
     * payment; one the deductions cover is paid at once: coupons and gold taken, VIP time added,
     * the plan's coupons given.
     */
    private Reply vipBuy(Request r, JSONObject m) {
        String kind = r.var("orderType");
        String[] plan = plan(r.param("buyType", ""));
        boolean vip = m.getIntValue("member_type") == 2;
        if (!"create".equals(kind) && !"renew".equals(kind)) {
            return Reply.status(404, "no such path: " + r.path);
        } else if (plan == null) {
            return Reply.fail("请选择会员类型");
        } else if ("renew".equals(kind) != vip) {
            return Reply.fail(vip ? "您已是VIP会员，请续费" : "您还不是VIP会员");
        }
        JSONObject c = vipConfig();
        double price = c.getDoubleValue(plan[1] + "_price");
        double voucher = Double.parseDouble(r.param("voucher", "0"));
        int deposit = r.intParam("deposit", 0);
        double pay = price - voucher - deposit / 100.0;
        if (voucher < 0 || voucher > c.getDoubleValue(plan[1] + "_gift_voucher") + 0.001 || voucher > m.getDoubleValue("useable_vouchers") + 0.001) {
            return Reply.fail("现金券抵扣超出可用额度");
        } else if (deposit < 0 || deposit > m.getIntValue("deposit")) {
            return Reply.fail("金币不足");
        } else if (pay < -0.001) {
            return Reply.fail("抵扣金额超出会员价格");
        }
        synchronized (store) {
            JSONObject v = new JSONObject(true);
            int id = store.nextId("vip_orders", "vip_order_id");
            v.put("vip_order_id", id);
            v.put("order_sn", "V" + id);
            v.put("member_id", m.getIntValue("member_id"));
            v.put("dealer_id", dealerOf(m));
            v.put("buy_type", plan[0]);
            v.put("order_price", price);
            v.put("use_voucher", voucher);
            v.put("deposit", deposit);
            v.put("paymoney", text(Math.max(0, pay)));
            v.put("order_source", "MEMBER_BUY");
            v.put("status", VIP_UNPAID);
            v.put("create_time", now());
            store.table("vip_orders").add(v);
            if (pay < 0.005) {
                long[] time = extendVip(m, plan[0]);
                v.put("status", VIP_PAID);
                v.put("vip_begin_time", String.valueOf(time[0]));
                v.put("vip_end_time", String.valueOf(time[1]));
                m.put("deposit", m.getIntValue("deposit") - deposit);
                addVouchers(m, -voucher, 10, "开通VIP抵扣", v.getString("order_sn"));
                addVouchers(m, c.getDoubleValue(plan[1] + "_voucher"), 2, "升级VIP赠送现金券", v.getString("order_sn"));
            }
            return Reply.ok(vipOrders(new ArrayList<>(List.of(v))).get(0));
        }
    }

    /** The payment parameters of an unpaid VIP order (Alipay order string, or WeChat's XML). */
    private Reply vipPay(Request r, JSONObject m) {
        JSONObject v = own("vip_orders", "order_sn", r.var("sn"), m);
        int method = r.intParam("payment_method_id", 0);
        String error = v == null || v.getIntValue("status") != VIP_UNPAID ? "订单不存在或已支付" : method != 1 && method != 2 ? "不支持的支付方式" : null;
        if (error != null) {
            Reply fail = Reply.bytes(error.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
            fail.status = 400;
            return fail;
        }
        String body = method == 1
                ? "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + v.getString("order_sn")
                + "\",\"total_amount\":\"" + v.getString("paymoney") + "\",\"subject\":\"VIP会员\"}"
                : "<xml><appid>stand-in</appid><partnerid>1900000000</partnerid><prepayid>wx" + v.getString("order_sn")
                + "</prepayid><package>Sign=WXPay</package><noncestr>" + now() + "</noncestr><timestamp>" + now() + "</timestamp><sign>stand-in</sign></xml>";
        return Reply.bytes(body.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    // ---------------------------------------------------------------- money records

    /** The coupon ledger (CashCouponListEntity): IN gains, FREEZED frozen changes, OUT spending. */
    private Reply vouchers(Request r, JSONObject m) {
        String type = r.var("type");
        Predicate<JSONObject> which = "IN".equals(type) ? x -> x.getDoubleValue("record_vourcher") > 0
                : "FREEZED".equals(type) ? x -> x.getDoubleValue("record_freeze_vourcher") != 0
                : "OUT".equals(type) ? x -> x.getDoubleValue("record_vourcher") < 0 : null;
        if (which == null) {
            return Reply.fail("记录类型错误");
        }
        JSONObject o = new JSONObject(true);
        o.put("recordList", page(r, newestFirst(mine("voucher_records", m, which), "record_time"), "page"));
        return Reply.ok(o);
    }

    /** What the member saved (SaveMoneyDetailEntity): its paid orders and its paid VIP orders. */
    private Reply savings(Request r, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : mine("orders", m, x -> !Arrays.asList("CONFIRM", "CANCELLED").contains(x.getString("order_status")))) {
            JSONArray info = new JSONArray();
            for (Object line : x.getJSONArray("items") == null ? new JSONArray() : x.getJSONArray("items")) {
                JSONObject p = pick((JSONObject) line, "goods_id", "product_id", "name", "num", "price");
                p.put("goods_image", StartApi.img(r, ((JSONObject) line).getString("goods_image")));
                info.add(p);
            }
            JSONObject o = saving(x.getString("sn"), "ORDER", x.getLongValue("create_time"), x.getDoubleValue("goods_price"), m);
            o.put("info", info.toJSONString());
            o.put("vip_economical", x.getDoubleValue("vip_economical"));
            o.put("vouchers_price", x.getDoubleValue("vouchers_price"));
            out.add(o);
        }
        for (JSONObject v : mine("vip_orders", m, x -> x.getIntValue("status") == VIP_PAID)) {
            JSONObject o = saving(v.getString("order_sn"), "BUY_VIP", v.getLongValue("create_time"), v.getDoubleValue("order_price"), m);
            o.put("vip_economical", 0.0);
            o.put("vouchers_price", v.getDoubleValue("use_voucher"));
            out.add(o);
        }
        return Reply.ok(StubServer.page(newestFirst(out, "create_time"), 1, Integer.MAX_VALUE));
    }

    private static JSONObject saving(String sn, String type, long time, double price, JSONObject m) {
        JSONObject o = new JSONObject(true);
        o.put("sn", sn);
        o.put("type", type);
        o.put("create_time", String.valueOf(time));
        o.put("order_price", price);
        o.put("member_type", m.getIntValue("member_type"));
        return o;
    }

    /** The gold coins still to come: those of the member's orders paid but not yet finished. */
    private Reply giftDeposit(Request r, JSONObject m) {
        int coming = 0;
        for (JSONObject x : mine("orders", m, x -> Arrays.asList("PAID_OFF", "SHIPPED", "ROG").contains(x.getString("order_status")))) {
            coming += x.getIntValue("gift_deposit");
        }
        return Reply.ok("最近到账" + coming + "金币");
    }

    /** A dealer's balance records (IncomeEntity): its settled income, newest first. */
    private Reply balance(Request r, JSONObject m) {
        if (m.getIntValue("dealer_id") <= 0) {
            return Reply.fail("您还不是经销商");
        }
        return Reply.ok(page(r, newestFirst(store.rows("dealer_incomes", x -> same(x.get("dealer_id"), m.get("dealer_id"))
                && x.getIntValue("status") == 1), "record_time"), "pageNo"));
    }

    // ---------------------------------------------------------------- gift codes

    /**
     * Looks up a gift code behind the image captcha (vtype member_valid, spent once right): a code
     * not yet used gets a ticket for the exchange. Answers a GiftChangeEntity.
     */
    private Reply redeemInfo(Request r, JSONObject m) {
        String captcha = store.codes.get("captcha:member_valid");
        if (captcha == null || !captcha.equals(r.param("validcode", ""))) {
            return Reply.fail("图形验证码错误");
        }
        store.codes.remove("captcha:member_valid");
        JSONObject c = store.find("redeem_codes", "redeem_code", r.param("reedeemCode", ""));
        if (c == null) {
            return Reply.fail("兑换码不存在");
        } else if (c.getLongValue("effective_time") > now() || c.getLongValue("expire_time") < now()) {
            return Reply.fail("兑换码不在有效期内");
        }
        JSONObject o = new JSONObject(true);
        boolean used = c.get("member_id") != null;
        String ticket = used ? null : UUID.randomUUID().toString();
        if (!used) {
            store.codes.put("redeem:" + ticket, c.getString("redeem_code"));
        }
        JSONObject d = pick(c, "code_id", "redeem_code", "scheme_id", "scheme_name", "description", "only_member", "effective_time",
                "expire_time", "redeem_type", "redeem_order_sn", "redeem_time", "member_id");
        d.put("pattern", StartApi.img(r, c.getString("pattern")));
        d.put("effective_time_str", day(c.getLongValue("effective_time")));
        d.put("expire_time_str", day(c.getLongValue("expire_time")));
        JSONObject item = pick(c, "redeem_type", "vouchers", "deposit", "vipBuyType");
        JSONArray packages = new JSONArray();
        for (Object p : c.getJSONArray("packages") == null ? new JSONArray() : c.getJSONArray("packages")) {
            JSONArray goods = new JSONArray();
            for (Object x : ((JSONObject) p).getJSONArray("goods")) {
                JSONObject g = goods(((JSONObject) x).get("goods_id"));
                JSONObject line = pick(g, "goods_id", "goods_name");
                line.put("goods_img", StartApi.img(r, g.getString("thumbnail")));
                line.put("redeem_num", ((JSONObject) x).getString("redeem_num"));
                goods.add(line);
            }
            JSONObject pkg = pick((JSONObject) p, "pkgId");
            pkg.put("goods", goods);
            packages.add(pkg);
        }
        item.put("packages", packages);
        d.put("redeemItem", item);
        o.put("data", d);
        o.put("redeemed", used);
        o.put("ticket", ticket);
        return Reply.ok(o);
    }

    /**
     * Exchanges a looked-up code (its ticket): cash coupons (0), a goods package shipped as a paid
     * order to the member's address (1), VIP time (2) or gold coins (4). The code is then used.
     */
    private Reply redeem(Request r, JSONObject m) {
        String ticket = "redeem:" + r.param("ticket", "");
        String code = r.param("reedeemCode", "");
        if (!code.equals(store.codes.get(ticket))) {
            return Reply.fail("请重新验证兑换码");
        }
        synchronized (store) {
            JSONObject c = store.find("redeem_codes", "redeem_code", code);
            String only = c.getString("only_member");
            if (c.get("member_id") != null) {
                return Reply.fail("该兑换码已兑换");
            } else if (only != null && only.matches("[0-3]") && !only.equals(m.getString("member_type"))) {
                return Reply.fail("您的会员身份不能使用该兑换码");
            }
            String sn = null;
            int type = c.getIntValue("redeem_type");
            if (type == 1) {
                JSONObject pkg = null;
                for (Object p : c.getJSONArray("packages")) {
                    pkg = same(((JSONObject) p).get("pkgId"), r.param("pkgId", "")) ? (JSONObject) p : pkg;
                }
                JSONObject addr = own("addresses", "addr_id", r.param("adderId", ""), m);
                if (pkg == null || addr == null) {
                    return Reply.fail(pkg == null ? "请选择礼包" : "请选择收货地址");
                }
                List<JSONObject> items = new ArrayList<>();
                for (Object x : pkg.getJSONArray("goods")) {
                    items.add(orderItem(goods(((JSONObject) x).get("goods_id")), ((JSONObject) x).getIntValue("redeem_num")));
                }
                sn = newOrder(m, "PAID_OFF", "REDEEM", items, addr, 0);
                store.find("orders", "sn", sn).put("remark", r.param("remark", ""));
            } else if (type == 0) {
                addVouchers(m, c.getDoubleValue("vouchers"), 6, "礼券兑换现金券", code);
            } else if (type == 2) {
                extendVip(m, c.getString("vipBuyType"));
            } else if (type == 4) {
                addDeposit(m, c.getIntValue("deposit"), "礼券兑换提货金币", code);
            }
            c.put("member_id", m.getIntValue("member_id"));
            c.put("redeem_time", now());
            c.put("redeem_order_sn", sn);
            store.codes.remove(ticket);
        }
        return Reply.ok(null);
    }

    /** The member's addresses and its default one (DefaultAddressEntity). */
    private Reply addresses(Request r, JSONObject m) {
        JSONArray list = new JSONArray();
        JSONObject o = new JSONObject(true);
        o.put("defaultAddress", null);
        for (JSONObject a : mine("addresses", m, x -> true)) {
            JSONObject address = pick(a, ADDRESS_FIELDS);
            list.add(address);
            if ("1".equals(a.getString("def_addr"))) {
                o.put("defaultAddress", address);
            }
        }
        o.put("addressList", list);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- consultations, fans

    /** The member's questions about goods (comments of type 2): status 0 unanswered, 1 answered. */
    private Reply asks(Request r, JSONObject m) {
        boolean answered = r.intParam("status", 0) == 1;
        List<JSONObject> rows = mine("comments", m, c -> c.getIntValue("commenttype") == 2
                && (c.getString("reply") != null && !c.getString("reply").isEmpty()) == answered);
        JSONObject o = new JSONObject(true);
        o.put("commentsList", page(r, newestFirst(rows, "dateline"), "page").get("result"));
        return Reply.ok(o);
    }

    private List<JSONObject> fansOf(Object memberId) {
        return store.rows("members", x -> same(x.get("referrer_id"), memberId));
    }

    /**
     * The member's fans (FunsListEntity): type 2 VIP, 0 the others; search_key in the nickname or
     * mobile; sorted by regist_time, funs_count (their own fans) or last_login_time, desc or asc.
     */
    private Reply fans(Request r, JSONObject m) {
        String type = r.param("type", "");
        String key = r.param("search_key", "").trim();
        List<JSONObject> all = fansOf(m.get("member_id"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : all) {
            if ((type.isEmpty() || "2".equals(type) == (x.getIntValue("member_type") == 2))
                    && (key.isEmpty() || x.getString("nickname").contains(key) || x.getString("mobile").contains(key))) {
                rows.add(x);
            }
        }
        String field = r.param("sortField", "");
        Comparator<JSONObject> order = Comparator.comparingLong(x -> "funs_count".equals(field) ? fansOf(x.get("member_id")).size()
                : x.getLongValue("last_login_time".equals(field) ? "lastlogin" : "regtime"));
        rows.sort("asc".equals(r.param("desc_asc", "")) ? order : order.reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows) {
            JSONObject o = pick(x, "nickname", "member_type", "regtime", "lastlogin");
            o.put("fans_id", x.getString("member_id"));
            o.put("name", x.getString("uname"));
            o.put("face", StartApi.img(r, x.getString("face")));
            o.put("fans_count", String.valueOf(fansOf(x.get("member_id")).size()));
            out.add(o);
        }
        long vips = all.stream().filter(x -> x.getIntValue("member_type") == 2).count();
        JSONObject counts = new JSONObject(true);
        counts.put("VIP", String.valueOf(vips));
        counts.put("NORMAL", String.valueOf(all.size() - vips));
        JSONObject o = new JSONObject(true);
        o.put("page", r.param("page", "1"));
        o.put("pageSize", r.param("pageSize", "10"));
        o.put("totalCount", String.valueOf(all.size()));
        o.put("fansNum", counts);
        o.put("upToVip", String.valueOf(vips));
        o.put("fansList", page(r, out, "page"));
        return Reply.ok(o);
    }

    /** The running fans reward task with the member's progress (FunsActiveEntity); status 2 when received. */
    private Reply rewardTask(Request r, JSONObject m) {
        List<JSONObject> tasks = store.rows("reward_tasks", t -> t.getLongValue("start_time") <= now() && now() <= t.getLongValue("end_time"));
        if (tasks.isEmpty()) {
            return Reply.fail("暂无粉丝活动");
        }
        JSONObject t = tasks.get(0);
        int fans = fansOf(m.get("member_id")).size();
        JSONObject o = pick(t, "reward_id", "task_code", "task_name", "task_type", "reward_type", "target_count", "start_time", "end_time",
                "description");
        o.put("member_id", m.getString("member_id"));
        o.put("cur_count", String.valueOf(fans));
        o.put("status", t.getJSONArray("received").contains(m.getIntValue("member_id")) ? "2" : fans >= t.getIntValue("target_count") ? "1" : "0");
        o.put("items", pick(t, "reward_type", "vipBuyType", "vouchers"));
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- sign-in

    /** When a sign-in was: its sign_time, or for a seed row 10:00 days_ago days before today. */
    private static long signTime(JSONObject s) {
        return s.containsKey("sign_time") ? s.getLongValue("sign_time")
                : LocalDate.now().minusDays(s.getIntValue("days_ago")).atTime(10, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static LocalDate signDay(JSONObject s) {
        return Instant.ofEpochSecond(signTime(s)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private JSONObject signOn(JSONObject m, LocalDate day) {
        List<JSONObject> rows = mine("signins", m, s -> signDay(s).equals(day));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Today's state (SignStatusEntity): the running streak, whether signed today, coupons, this month's gift. */
    private Reply signStatus(Request r, JSONObject m) {
        JSONObject today = signOn(m, LocalDate.now());
        JSONObject last = today != null ? today : signOn(m, LocalDate.now().minusDays(1));
        int given = 0;
        for (JSONObject s : mine("signins", m, s -> YearMonth.from(signDay(s)).equals(YearMonth.now()))) {
            given += s.getIntValue("give_value");
        }
        JSONObject o = new JSONObject(true);
        o.put("continueDays", String.valueOf(last == null ? 0 : last.getIntValue("continue_days")));
        o.put("hasSignIn", today != null);
        o.put("vouchers", text(m.getDoubleValue("useable_vouchers")));
        o.put("signInGiven", String.valueOf(given));
        return Reply.ok(o);
    }

    /** Signs in for today once: the streak goes on from yesterday, and the rule tier it reached gives coupons. */
    private Reply signIn(Request r, JSONObject m) {
        synchronized (store) {
            if (signOn(m, LocalDate.now()) != null) {
                return Reply.fail("今天已经签到过了");
            }
            JSONObject yesterday = signOn(m, LocalDate.now().minusDays(1));
            int days = (yesterday == null ? 0 : yesterday.getIntValue("continue_days")) + 1;
            int give = 0;
            for (Object c : store.data.getJSONObject("signin_rules").getJSONArray("conditions")) {
                if (((JSONObject) c).getIntValue("continue_days") <= days) {
                    give = Math.max(give, ((JSONObject) c).getIntValue("give_value"));
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("member_id", m.getIntValue("member_id"));
            row.put("sign_time", now());
            row.put("continue_days", days);
            row.put("give_value", give);
            store.table("signins").add(row);
            addVouchers(m, give, 3, "签到赠送现金券", null);
        }
        return Reply.ok(null);
    }

    /** The member's sign-ins of a month, "cur_month" or year/month (SignListEntity). */
    private Reply signRecords(JSONObject m, String month) {
        YearMonth ym;
        try {
            ym = "cur_month".equals(month) ? YearMonth.now() : YearMonth.parse(month, DateTimeFormatter.ofPattern("yyyy/M"));
        } catch (DateTimeParseException e) {
            return Reply.fail("月份格式错误");
        }
        JSONArray out = new JSONArray();
        for (JSONObject s : mine("signins", m, s -> YearMonth.from(signDay(s)).equals(ym))) {
            JSONObject o = new JSONObject(true);
            o.put("sign_time", String.valueOf(signTime(s)));
            o.put("continue_days", s.getString("continue_days"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- 好用

    /** An article in the EasyUseDetailBean form, with its likes and whether the member liked it. */
    private JSONObject article(Request r, JSONObject d, JSONObject member) {
        List<JSONObject> likes = store.rows("discover_follows", f -> same(f.get("id"), d.get("id")));
        JSONObject o = pick(d, "id", "title", "brief");
        o.put("main_img", StartApi.img(r, d.getString("main_img")));
        o.put("upvote_count", String.valueOf(d.getIntValue("upvote_base") + likes.size()));
        o.put("ifFollow", member != null && likes.stream().anyMatch(f -> same(f.get("member_id"), member.get("member_id"))) ? "1" : "0");
        return o;
    }

    private Reply like(Request r, JSONObject m, boolean on) {
        String id = r.param("article_id", "");
        if (store.find("discovers", "id", id) == null) {
            return Reply.fail("文章不存在");
        }
        synchronized (store) {
            List<JSONObject> mine = mine("discover_follows", m, f -> same(f.get("id"), id));
            if (on != mine.isEmpty()) {
                return Reply.fail(on ? "您已经喜欢过了" : "您还没有喜欢");
            } else if (on) {
                JSONObject row = new JSONObject(true);
                row.put("member_id", m.getIntValue("member_id"));
                row.put("id", Integer.parseInt(id));
                store.table("discover_follows").add(row);
            } else {
                store.table("discover_follows").removeAll(mine);
            }
        }
        return Reply.ok(null);
    }

    /** An article with its content and goods (EasyUseDetailEntity). */
    private Reply discoverDetail(Request r) {
        JSONObject d = store.find("discovers", "id", r.param("article_id", ""));
        if (d == null) {
            return Reply.fail("文章不存在");
        }
        JSONObject a = store.find("discover_articles", "id", d.get("id"));
        JSONObject discover = article(r, d, r.member());
        discover.put("article_content", a == null ? "" : a.getString("article_content"));
        JSONArray goods = new JSONArray();
        for (Object id : a == null ? new JSONArray() : a.getJSONArray("goods")) {
            goods.add(goodsBean(r, goods(id)));
        }
        JSONObject o = new JSONObject(true);
        o.put("discover", discover);
        o.put("recommendGoodsList", goods);
        return Reply.ok(o);
    }

    private Reply otherDiscovers(Request r) {
        JSONArray out = new JSONArray();
        for (JSONObject d : store.rows("discovers", d -> !same(d.get("id"), r.param("article_id", "")))) {
            out.add(article(r, d, r.member()));
        }
        return Reply.ok(out);
    }

    private Reply myLikes(Request r, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : store.rows("discovers", d -> !mine("discover_follows", m, f -> same(f.get("id"), d.get("id"))).isEmpty())) {
            out.add(article(r, d, m));
        }
        return Reply.ok(page(r, out, "page"));
    }

    // ---------------------------------------------------------------- materials

    private Reply deleteMaterial(Request r, JSONObject m) {
        synchronized (store) {
            JSONObject row = own("materials", "id", r.param("materialId", ""), m);
            if (row == null) {
                return Reply.fail("素材不存在");
            }
            store.table("materials").remove(row);
        }
        return Reply.ok(null);
    }

    /** A new material of the member (text and picture URLs), waiting for review. */
    private Reply addMaterial(Request r, JSONObject m) {
        String content = r.param("content", "").trim();
        String url = r.param("url", "").trim();
        if (content.isEmpty() || url.isEmpty()) {
            return Reply.fail(content.isEmpty() ? "填写内容不能为空" : "上传资源不能为空");
        }
        synchronized (store) {
            JSONObject row = new JSONObject(true);
            row.put("id", store.nextId("materials", "id"));
            row.put("member_id", m.getIntValue("member_id"));
            row.put("source_type", r.param("sourceType", "0"));
            row.put("resource_id", r.param("resourceId", ""));
            row.put("content", content);
            row.put("url", url);
            row.put("transpond_sum", 0);
            row.put("audit_status", "0");
            row.put("visible_scope", r.intParam("visibleScope", 0));
            row.put("create_time", now());
            store.table("materials").add(row);
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- stock-up room

    /**
     * The state of a stock-up order (type 1): 0 goods to take, 1 all taken, 2 past its take-by date
     * (exchange only), 3 past its exchange date. Batch and dealer rows keep their own.
     */
    private static String stockStatus(JSONObject s) {
        if (!"1".equals(s.getString("order_type"))) {
            return s.getString("status");
        }
        return s.getIntValue("surplus_num") == 0 ? "1" : now() > s.getLongValue("overdue_date") ? "3"
                : now() > s.getLongValue("end_date") ? "2" : "0";
    }

    private JSONObject stockOf(JSONObject m, String orderSn) {
        return own("stockups", "order_sn", orderSn, m);
    }

    private Reply stockups(Request r, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : mine("stockups", m, x -> true)) {
            JSONObject o = pick(s, "order_sn", "stockup_sn", "order_type", "order_status", "goods_name", "unit_price", "total_num",
                    "surplus_num", "end_date", "overdue_date");
            o.put("thumbnail", StartApi.img(r, s.getString("thumbnail")));
            o.put("status", stockStatus(s));
            out.add(o);
        }
        return Reply.ok(page(r, out, "pageNo"));
    }

    /** One stock-up order (StockupDetailEntity), with the free deliveries it has left. */
    private Reply stockup(Request r, JSONObject m) {
        JSONObject s = stockOf(m, r.param("orderSn", ""));
        if (s == null) {
            return Reply.fail("备货单不存在");
        }
        JSONObject o = pick(s, "goods_name", "total_num", "surplus_num", "end_date");
        o.put("thumbnail", StartApi.img(r, s.getString("thumbnail")));
        o.put("unit_price", s.getDoubleValue("unit_price"));
        o.put("paymoney", money(s.getDoubleValue("unit_price") * s.getIntValue("total_num")));
        o.put("ship_free_surplus", String.valueOf(s.getIntValue("ship_free_surplus")));
        return Reply.ok(o);
    }

    private void takeRecord(JSONObject m, JSONObject s, String type, String money, int num) {
        JSONObject row = new JSONObject(true);
        row.put("member_id", m.getIntValue("member_id"));
        row.put("order_sn", s.getString("order_sn"));
        row.put("take_type", type);
        row.put("money", money);
        row.put("take_num", num);
        row.put("take_time", now());
        store.table("stock_takes").add(row);
    }

    /**
     * Takes goods out to an address: free with a free delivery left (the goods ship as a paid
     * order), otherwise a freight order of 10 waits for payment and the goods stay until it is paid.
     */
    private Reply take(Request r, JSONObject m, boolean free) {
        synchronized (store) {
            JSONObject s = stockOf(m, r.param("orderSn", ""));
            int num = r.intParam("takeNum", 0);
            JSONObject addr = own("addresses", "addr_id", r.param("addrId", ""), m);
            String error = s == null ? "备货单不存在" : !"0".equals(stockStatus(s)) ? "该备货单不能提货"
                    : num < 1 || num > s.getIntValue("surplus_num") ? "请确认提取数量填写正确" : addr == null ? "请确认地址填写正确"
                    : free && s.getIntValue("ship_free_surplus") < 1 ? "免费配送次数已用完" : null;
            if (error != null) {
                return Reply.fail(error);
            }
            List<JSONObject> items = List.of(orderItem(goods(s.get("goods_id")), num));
            if (free) {
                s.put("surplus_num", s.getIntValue("surplus_num") - num);
                s.put("ship_free_surplus", s.getIntValue("ship_free_surplus") - 1);
                takeRecord(m, s, "0", "0.00", num);
                newOrder(m, "PAID_OFF", "STOCK_TAKE", items, addr, 0);
            } else {
                newOrder(m, "CONFIRM", "STOCK_TAKE", items, addr, 10);
            }
        }
        return Reply.ok(null);
    }

    /**
     * Gives goods to friends: shareNum in parts of perTakeNum, one delivery each. Free while free
     * deliveries cover them (the goods leave the order now); otherwise the freight of the others
     * is an order that waits for payment, and the gift starts when it is paid.
     */
    private Reply give(Request r, JSONObject m, boolean free) {
        synchronized (store) {
            JSONObject s = stockOf(m, r.param("orderSn", ""));
            int share = r.intParam("shareNum", 0);
            int per = r.intParam("perTakeNum", 0);
            int deliveries = per > 0 ? share / per : 0;
            int paid = s == null ? 0 : Math.max(0, deliveries - s.getIntValue("ship_free_surplus"));
            String error = s == null ? "备货单不存在" : !"0".equals(stockStatus(s)) ? "该备货单不能赠送"
                    : share < 1 || share > s.getIntValue("surplus_num") ? "请确认提取数量填写正确"
                    : per < 1 || share % per != 0 ? "不能平均分配,请重新输入" : free != (paid == 0) ? "运费有变化，请重新提交" : null;
            if (error != null) {
                return Reply.fail(error);
            }
            JSONObject row = new JSONObject(true);
            int id = store.nextId("stock_shares", "config_id");
            row.put("config_id", id);
            row.put("member_id", m.getIntValue("member_id"));
            row.put("order_sn", s.getString("order_sn"));
            row.put("share_code", "GF" + id);
            row.put("share_num", share);
            row.put("taked_num", 0);
            row.put("per_take_num", String.valueOf(per));
            row.put("end_date", s.getString("end_date"));
            row.put("status", free ? "0" : "4");
            row.put("new_only", r.intParam("newOnly", 0));
            row.put("remark", r.param("remark", ""));
            row.put("takers", new JSONArray());
            store.table("stock_shares").add(row);
            String sn = s.getString("order_sn");
            if (free) {
                s.put("surplus_num", s.getIntValue("surplus_num") - share);
                s.put("ship_free_surplus", s.getIntValue("ship_free_surplus") - deliveries);
            } else {
                sn = newOrder(m, "CONFIRM", "SHARE_FREIGHT", new ArrayList<>(), null, paid * 10);
                row.put("freight_sn", sn);
            }
            JSONObject o = new JSONObject(true);
            o.put("order_sn", sn);
            o.put("share_code", row.getString("share_code"));
            return Reply.ok(o);
        }
    }

    /** Exchanges goods left for gold coins: 100 coins to the yuan of the unit price. */
    private Reply exchange(Request r, JSONObject m) {
        synchronized (store) {
            JSONObject s = stockOf(m, r.param("orderSn", ""));
            int num = r.intParam("takeNum", 0);
            String error = s == null ? "备货单不存在" : !"0".equals(stockStatus(s)) && !"2".equals(stockStatus(s)) ? "该备货单不能兑换"
                    : num < 1 || num > s.getIntValue("surplus_num") ? "请确认提取数量填写正确" : null;
            if (error != null) {
                return Reply.fail(error);
            }
            int coins = (int) Math.round(s.getDoubleValue("unit_price") * 100) * num;
            s.put("surplus_num", s.getIntValue("surplus_num") - num);
            takeRecord(m, s, "1", String.valueOf(coins), num);
            addDeposit(m, coins, "备货兑换提货金币", s.getString("order_sn"));
        }
        return Reply.ok(null);
    }

    /** Cancels a gift still running: what friends have not taken goes back to the order. */
    private Reply cancelGive(Request r, JSONObject m) {
        synchronized (store) {
            JSONObject g = own("stock_shares", "config_id", r.param("configId", ""), m);
            if (g == null || !"0".equals(giveStatus(g))) {
                return Reply.fail(g == null ? "赠送记录不存在" : "该赠送已不能取消");
            }
            g.put("status", "2");
            JSONObject s = stockOf(m, g.getString("order_sn"));
            s.put("surplus_num", s.getIntValue("surplus_num") + g.getIntValue("share_num") - g.getIntValue("taked_num"));
        }
        return Reply.ok(null);
    }

    /** 0 giving, 1 all taken, 2 cancelled, 3 past its date, 4 freight not paid. */
    private static String giveStatus(JSONObject g) {
        return !"0".equals(g.getString("status")) ? g.getString("status") : g.getIntValue("taked_num") >= g.getIntValue("share_num") ? "1"
                : now() > g.getLongValue("end_date") ? "3" : "0";
    }

    /** The goods fields of a record, from its stock-up order. */
    private void stockGoods(Request r, JSONObject o, JSONObject s) {
        o.put("goods_name", s == null ? null : s.getString("goods_name"));
        o.put("thumbnail", s == null ? null : StartApi.img(r, s.getString("thumbnail")));
        o.put("unit_price", s == null ? null : s.getString("unit_price"));
    }

    private Reply takeRecords(Request r, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : newestFirst(mine("stock_takes", m, x -> true), "take_time")) {
            JSONObject o = pick(t, "take_type", "money", "order_sn", "take_time", "take_num");
            o.put("nickname", m.getString("nickname"));
            o.put("face", StartApi.img(r, m.getString("face")));
            stockGoods(r, o, stockOf(m, t.getString("order_sn")));
            out.add(o);
        }
        return Reply.ok(page(r, out, "pageNo"));
    }

    private Reply giveRecords(Request r, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : mine("stock_shares", m, x -> !"4".equals(x.getString("status")))) {
            JSONObject o = pick(g, "config_id", "order_sn", "share_code", "share_num", "taked_num", "per_take_num", "end_date");
            o.put("status", giveStatus(g));
            List<String> names = new ArrayList<>();
            List<String> faces = new ArrayList<>();
            for (Object id : g.getJSONArray("takers")) {
                JSONObject taker = store.find("members", "member_id", id);
                names.add(taker.getString("nickname"));
                faces.add(StartApi.img(r, taker.getString("face")));
            }
            o.put("nickname", String.join(",", names));
            o.put("face", String.join(",", faces));
            stockGoods(r, o, stockOf(m, g.getString("order_sn")));
            out.add(o);
        }
        return Reply.ok(page(r, out, "pageNo"));
    }

    /** Stock-up orders past their take-by date, with what was taken and given of them. */
    private Reply pastDueRecords(Request r, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : mine("stockups", m, x -> "1".equals(x.getString("order_type")) && "23".contains(stockStatus(x)))) {
            JSONObject o = pick(s, "order_sn", "total_num", "surplus_num", "end_date", "overdue_date");
            stockGoods(r, o, s);
            o.put("status", stockStatus(s));
            o.put("my_take_num", mine("stock_takes", m, t -> same(t.get("order_sn"), s.get("order_sn")) && "0".equals(t.getString("take_type")))
                    .stream().mapToInt(t -> t.getIntValue("take_num")).sum());
            o.put("share_num", mine("stock_shares", m, g -> same(g.get("order_sn"), s.get("order_sn")))
                    .stream().mapToInt(g -> g.getIntValue("taked_num")).sum());
            out.add(o);
        }
        return Reply.ok(page(r, out, "pageNo"));
    }

    // ---------------------------------------------------------------- batch delivery

    private JSONObject batch(JSONObject m, String batchSn) {
        return own("batch_delivers", "batch_sn", batchSn, m);
    }

    private static JSONObject orderBatch(JSONObject b) {
        JSONObject o = pick(b, "batch_deliver_id", "batch_sn", "trade_sn", "pre_order_sn", "next_date", "total_batch", "ship_addr_id",
                "batch_type", "batch_value", "member_id");
        int shipped = b.getJSONArray("shipped").size();
        o.put("cur_batch", shipped);
        o.put("shiped_batch", shipped);
        o.put("status", shipped >= b.getIntValue("total_batch") ? 1 : 0);
        return o;
    }

    /** A batch delivery (OrderBatchOrderEntity): its source order, its schedule and its address. */
    private Reply batchInfo(Request r, JSONObject m, JSONObject b) {
        if (b == null) {
            return Reply.fail("分批发货订单不存在");
        }
        JSONObject source = pick(b, "create_time", "payment_time", "goods_name");
        source.put("sn", b.getString("pre_order_sn"));
        JSONObject addr = own("addresses", "addr_id", b.getString("ship_addr_id"), m);
        JSONObject o = new JSONObject(true);
        o.put("sourceOrder", source);
        o.put("orderBatch", orderBatch(b));
        o.put("address", addr == null ? null : pick(addr, ADDRESS_FIELDS));
        return Reply.ok(o);
    }

    /** The boxes of a batch delivery (BatchListEntity): those shipped with their order and date, then the rest. */
    private Reply batchList(Request r, JSONObject m) {
        JSONObject b = batch(m, r.param("batchSn", ""));
        if (b == null) {
            return Reply.fail("分批发货订单不存在");
        }
        JSONArray boxes = new JSONArray();
        JSONArray shipped = b.getJSONArray("shipped");
        for (int i = 0; i < b.getIntValue("total_batch"); i++) {
            JSONObject box = i < shipped.size() ? pick(shipped.getJSONObject(i), "order_sn", "ship_date") : new JSONObject(true);
            box.put("batch_no", i + 1);
            boxes.add(box);
        }
        JSONObject o = new JSONObject(true);
        o.put("orderBatch", orderBatch(b));
        o.put("batchList", boxes);
        return Reply.ok(o);
    }

    private static String unfinished(JSONObject b) {
        return b == null ? "分批发货订单不存在" : b.getJSONArray("shipped").size() >= b.getIntValue("total_batch") ? "已全部发货" : null;
    }

    /** Puts the next box off by period (1 to 3) months. */
    private Reply delay(Request r, JSONObject m) {
        JSONObject b = batch(m, r.param("batchSn", ""));
        int period = r.intParam("period", 0);
        String error = unfinished(b) != null ? unfinished(b) : period < 1 || period > 3 ? "请选择延期时间" : null;
        if (error != null) {
            return Reply.fail(error);
        }
        b.put("next_date", LocalDate.parse(b.getString("next_date"), DAY).plusMonths(period).format(DAY));
        return batchInfo(r, m, b);
    }

    /** Sends the boxes not yet shipped to another of the member's addresses. */
    private Reply batchAddress(Request r, JSONObject m) {
        JSONObject b = batch(m, r.param("batchSn", ""));
        JSONObject addr = own("addresses", "addr_id", r.param("addrId", ""), m);
        String error = unfinished(b) != null ? unfinished(b) : addr == null ? "收货地址不存在" : null;
        if (error != null) {
            return Reply.fail(error);
        }
        b.put("ship_addr_id", addr.getIntValue("addr_id"));
        return Reply.ok(null);
    }
}
