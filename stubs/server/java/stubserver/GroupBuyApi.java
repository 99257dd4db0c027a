// Part of the stand-in shop API server (stubs/server/): the group purchases.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Routes of the stand-in server for the group purchases: the collective purchases (assembles: the
 * lists, a detail, its reminder, the rules of joining one, the member's records and paying one,
 * which stays unpaid) and the community group buy (pickup stations near a place or by keyword, the
 * member's default station, its group-buy goods with banner and buyers, the cart counts the list
 * changes). Joining is ShoppingApi's buy-now (which asks joinError) and BuyingApi's checkout, whose
 * items are priced as their assemble (StartApi.cartItem) and which writes the member's record of the
 * join; adding to the cart is ShoppingApi's.
 */
public class GroupBuyApi {

    private static final String LOGIN_FIRST = "请先登录";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    public GroupBuyApi(Store store) {
        this.store = store;
        // the seed's times are hours (or days) from now: fixed here as epoch seconds (or dates)
        long now = now();
        for (JSONObject a : store.rows("assembles", a -> a.containsKey("start_in_hours"))) {
            a.put("start_time", now + a.getLongValue("start_in_hours") * 3600);
            a.put("end_time", now + a.getLongValue("end_in_hours") * 3600);
        }
        for (JSONObject o : store.rows("assemble_orders", o -> o.containsKey("create_in_hours"))) {
            o.put("create_time", now + o.getLongValue("create_in_hours") * 3600);
        }
        for (JSONObject x : store.rows("group_buy_records", x -> x.containsKey("time_in_hours"))) {
            x.put("time", now + x.getLongValue("time_in_hours") * 3600);
        }
        for (JSONObject gb : store.rows("group_buys", gb -> gb.containsKey("start_day"))) {
            for (String key : new String[]{"start", "end", "pickup"}) {
                gb.put(key + "Time", LocalDate.now().plusDays(gb.getLongValue(key + "_day")).toString());
            }
        }
    }

    public void register(StubServer server) {
        server.on("GET", "api/shop/assemble/{type}/page.do", this::assemblePage);
        server.on("GET", "api/shop/assemble/{id}/info.do", this::assembleInfo);
        server.on("GET", "api/shop/goods/{goodsId}/assemble.do", r -> {
            JSONObject a = goodsAssemble(store, r.var("goodsId"));
            JSONObject o = a == null ? null : assemble(r, a, r.member());
            if (o != null) {
                o.put("dateTime", now());
            }
            return Reply.ok(o);
        });
        server.on("GET", "api/shop/assemble/member.do", this::assemblePeople);
        server.on("GET", "api/shop/assemble/{id}/remind.do", this::remind);
        server.on("GET", "api/shop/assemble/ossembleOrder/{type}.do", this::assembleOrders);
        server.on("GET", "order-pay/pay/assembleOrder_{sn}.do", this::pay);

        server.on("GET", "api/shop/group-buy/defaultStationCheck.do", r -> withMember(r, m -> Reply.ok(defaultStation(r, m))));
        server.on("GET", "api/shop/pickupstation/default.do", r -> withMember(r, m -> {
            JSONObject station = defaultStation(r, m);
            return station == null ? Reply.fail("请先选择提货站点") : Reply.ok(station);
        }));
        server.on("POST", "api/shop/pickupstation/default.do", this::setDefaultStation);
        server.on("GET", "api/shop/pickupstation/listEs.do", this::stations);
        server.on("GET", "api/shop/group-buy/list/page.do", this::groupBuyPage);
        server.on("GET", "api/shop/group-buy/buy-records/goods.do", this::buyRecords);
        server.on("GET", "api/shop/adv/pageAdv.do", this::advs);
        server.on("GET", "api/shop/order-create/goods-count.do", this::cartCounts);
        server.on("DELETE", "api/shop/order-create/cart/goods/{goodsId}.do", this::deleteCart);
        server.on("POST", "api/shop/order-create/cart/goods/update-num.do", this::updateCartNum);
    }

    // ---------------------------------------------------------------- helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean isVip(JSONObject member) {
        return member != null && member.getIntValue("member_type") == 2;
    }

    private Reply withMember(Request r, Function<JSONObject, Reply> then) {
        JSONObject member = r.member();
        return member == null ? Reply.fail(LOGIN_FIRST) : then.apply(member);
    }

    private JSONObject goods(Object goodsId) {
        return store.find("goods", "goods_id", goodsId);
    }

    /** The spec (product) of the goods with this id, or its first one when the id is null. */
    private static JSONObject product(JSONObject goods, Object productId) {
        for (Object p : goods.getJSONArray("products")) {
            if (productId == null || same(((JSONObject) p).get("product_id"), productId)) {
                return (JSONObject) p;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- collective purchase

    private int orderCount(Object assembleId) {
        return store.rows("assemble_orders", o -> same(o.get("assemble_id"), assembleId) && "PAYMENT".equals(o.getString("status"))).size();
    }

    /** An assemble in the CollectionGoodsEntity form; isRemind for the member, if any. */
    private JSONObject assemble(Request r, JSONObject a, JSONObject member) {
        JSONObject g = goods(a.get("goods_id"));
        JSONObject o = new JSONObject(true);
        o.put("assemble_id", a.getString("assemble_id"));
        o.put("goods_id", g.getString("goods_id"));
        o.put("sku_id", a.getString("sku_id"));
        o.put("goods_name", g.getString("goods_name"));
        o.put("thumbnail", StartApi.img(r, g.getString("thumbnail")));
        o.put("intro", g.getString("intro"));
        for (String key : new String[]{"price", "vouchers", "vip_price", "vip_vouchers"}) {
            o.put(key, a.getDoubleValue(key));
        }
        o.put("mktprice", money(g.getDoubleValue("mktprice")).toPlainString());
        o.put("gift_deposit", a.getString("gift_deposit"));
        o.put("quantity", a.getString("quantity"));
        o.put("limit_buy_num", a.getString("limit_buy_num"));
        o.put("assemble_count", a.getIntValue("assemble_count"));
        o.put("visual_num", a.getIntValue("visual_num"));
        o.put("order_count", orderCount(a.get("assemble_id")));
        o.put("start_time", a.getString("start_time"));
        o.put("end_time", a.getString("end_time"));
        boolean remind = member != null && !store.rows("assemble_reminds", x -> same(x.get("assemble_id"), a.get("assemble_id"))
                && same(x.get("member_id"), member.get("member_id"))).isEmpty();
        o.put("isRemind", remind ? "1" : "0");
        return o;
    }

    /** Type 0: the started ones, running first by end; type 1: the coming ones by start. */
    private Reply assemblePage(Request r) {
        String type = r.var("type");
        long now = now();
        List<JSONObject> rows;
        if ("0".equals(type)) {
            rows = store.rows("assembles", a -> a.getLongValue("start_time") <= now);
            rows.sort(Comparator.comparing((JSONObject a) -> a.getLongValue("end_time") <= now)
                    .thenComparingLong(a -> a.getLongValue("end_time")));
        } else if ("1".equals(type)) {
            rows = store.rows("assembles", a -> a.getLongValue("start_time") > now);
            rows.sort(Comparator.comparingLong(a -> a.getLongValue("start_time")));
        } else {
            return Reply.fail("类型错误");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : rows) {
            out.add(assemble(r, a, r.member()));
        }
        return Reply.ok(StubServer.page(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** The goods' collective purchase that has not ended (the first to start), or null: the goods detail's 集采. */
    static JSONObject goodsAssemble(Store store, Object goodsId) {
        return store.rows("assembles", a -> same(a.get("goods_id"), goodsId) && a.getLongValue("end_time") > now()).stream()
                .min(Comparator.comparingLong(a -> a.getLongValue("start_time"))).orElse(null);
    }

    private Reply assembleInfo(Request r) {
        JSONObject a = store.find("assembles", "assemble_id", r.var("id"));
        return a == null ? Reply.fail("集采活动不存在") : Reply.ok(assemble(r, a, r.member()));
    }

    /** Members who joined a collective purchase; pageNo (the app sends a random one) turns the list. */
    private Reply assemblePeople(Request r) {
        List<JSONObject> people = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JSONObject o : store.rows("assemble_orders", o -> "PAYMENT".equals(o.getString("status")))) {
            JSONObject m = store.find("members", "member_id", o.get("member_id"));
            if (m != null && !seen.contains(m.getString("member_id"))) {
                seen.add(m.getString("member_id"));
                JSONObject p = new JSONObject(true);
                p.put("face", StartApi.img(r, m.getString("face")));
                p.put("nickname", m.getString("nickname"));
                people.add(p);
            }
        }
        int shift = people.isEmpty() ? 0 : Math.floorMod(r.intParam("pageNo", 1) - 1, people.size());
        List<JSONObject> out = new ArrayList<>(people.subList(shift, people.size()));
        out.addAll(people.subList(0, shift));
        return Reply.ok(out);
    }

    private Reply remind(Request r) {
        return withMember(r, member -> {
            JSONObject a = store.find("assembles", "assemble_id", r.var("id"));
            if (a == null) {
                return Reply.fail("集采活动不存在");
            }
            if (a.getLongValue("start_time") <= now()) {
                return Reply.fail("活动已开始，无需提醒");
            }
            synchronized (store) {
                if (store.rows("assemble_reminds", x -> same(x.get("assemble_id"), a.get("assemble_id"))
                        && same(x.get("member_id"), member.get("member_id"))).isEmpty()) {
                    JSONObject x = new JSONObject(true);
                    x.put("member_id", member.get("member_id"));
                    x.put("assemble_id", a.get("assemble_id"));
                    store.table("assemble_reminds").add(x);
                }
            }
            return Reply.ok(null);
        });
    }

    /** What one unit costs the member: {price, vouchers} of the assemble (or the goods), VIP or not. */
    private static double[] unit(JSONObject member, JSONObject priced) {
        boolean vip = isVip(member);
        return new double[]{priced.getDoubleValue(vip ? "vip_price" : "price"), priced.getDoubleValue(vip ? "vip_vouchers" : "vouchers")};
    }

    /** A spec bought num times in the ProductListBean form, priced as the assemble (or the goods). */
    private JSONObject productLine(Request r, JSONObject member, JSONObject g, JSONObject product, JSONObject priced, int num) {
        double[] unit = unit(member, priced);
        JSONObject o = new JSONObject(true);
        o.put("goods_id", g.getString("goods_id"));
        o.put("product_id", product.getString("product_id"));
        o.put("name", g.getString("goods_name") + (g.getJSONArray("products").size() > 1 ? " " + product.getString("specs") : ""));
        o.put("goods_image", StartApi.img(r, g.getString("thumbnail")));
        o.put("num", num);
        o.put("price", unit[0]);
        o.put("vouchers", unit[1]);
        o.put("vip_price", priced.getDoubleValue("vip_price"));
        o.put("vip_vouchers", priced.getDoubleValue("vip_vouchers"));
        o.put("vip_economical", money(priced.getDoubleValue("price") - priced.getDoubleValue("vip_price")));
        o.put("canuse_vouchers", unit[1]);
        o.put("original_price", g.getDoubleValue("mktprice"));
        o.put("gift_deposit", priced.getString("gift_deposit"));
        o.put("invalid_flag", "0");
        o.put("is_check", 1);
        o.put("overseas_goods", g.getString("overseas_goods"));
        o.put("tax_goods", g.getString("tax_goods"));
        return o;
    }

    /** A record in the CollectionOrderEntity form: the PREORDER pays by its sn, the rest show the order once formed. */
    private JSONObject assembleOrder(Request r, JSONObject member, JSONObject o) {
        JSONObject a = store.find("assembles", "assemble_id", o.get("assemble_id"));
        JSONObject g = goods(a.get("goods_id"));
        JSONObject warehouse = store.find("warehouses", "warehouse_id", g.get("warehouse_id"));
        int num = o.getIntValue("num");
        double[] unit = unit(member, a);
        JSONObject x = new JSONObject(true);
        x.put("order_sn", "PREORDER".equals(o.getString("status")) ? o.getString("sn") : o.getString("order_sn"));
        x.put("status", o.getString("status"));
        x.put("warehouse_name", warehouse == null ? null : warehouse.getString("warehouse_name"));
        x.put("seller_name", "自营");
        x.put("payment_time", o.getString("create_time"));
        JSONArray items = new JSONArray();
        items.add(productLine(r, member, g, product(g, a.get("sku_id")), a, num));
        x.put("items_json", items.toJSONString());
        x.put("goods_num", String.valueOf(num));
        x.put("order_price", money(unit[0] * num).toPlainString());
        x.put("need_pay_money", money((unit[0] - unit[1]) * num).toPlainString());
        x.put("gift_deposit", String.valueOf(a.getIntValue("gift_deposit") * num));
        return x;
    }

    /** The member's records, newest first: type "" all, "0" not formed (yet), "1" formed. */
    private Reply assembleOrders(Request r) {
        return withMember(r, member -> {
            String type = r.var("type");
            if (!type.isEmpty() && !"0".equals(type) && !"1".equals(type)) {
                return Reply.fail("类型错误");
            }
            List<JSONObject> rows = store.rows("assemble_orders", o -> same(o.get("member_id"), member.get("member_id"))
                    && (type.isEmpty() || formed(o) == "1".equals(type) && !"CANCEL".equals(o.getString("status"))));
            rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : rows) {
                out.add(assembleOrder(r, member, o));
            }
            return Reply.ok(StubServer.page(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
        });
    }

    private static boolean formed(JSONObject o) {
        return "PAYMENT".equals(o.getString("status")) && o.getString("order_sn") != null;
    }

    /**
     * Why the member may not join the collective purchase assembleId ("" when not joining one) with
     * num of the spec skuId, or null: ShoppingApi's buy-now asks this.
     */
    static String joinError(Store store, JSONObject member, String assembleId, String skuId, int num) {
        if (assembleId.isEmpty()) {
            return null;
        }
        JSONObject a = store.find("assembles", "assemble_id", assembleId);
        long now = now();
        if (a == null || !same(a.get("sku_id"), skuId)) {
            return "集采活动不存在";
        }
        if (a.getLongValue("start_time") > now || a.getLongValue("end_time") <= now) {
            return a.getLongValue("start_time") > now ? "活动未开始" : "活动已结束";
        }
        int joined = 0;
        for (JSONObject o : store.rows("assemble_orders", o -> same(o.get("member_id"), member.get("member_id"))
                && same(o.get("assemble_id"), assembleId) && !"CANCEL".equals(o.getString("status")))) {
            joined += o.getIntValue("num");
        }
        if (joined + num > a.getIntValue("limit_buy_num")) {
            return "每人限购" + a.getString("limit_buy_num") + "件";
        }
        return num > a.getIntValue("quantity") ? "库存不足" : null;
    }

    /**
     * Pay parameters for a preordered record (assembleOrder_{sn}): the Alipay order string (method 1) or
     * WeChat's prepay XML (method 2), as text; the bill is kept unpaid, no payment comes back here.
     */
    private Reply pay(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.status(401, LOGIN_FIRST);
        }
        JSONObject o = store.find("assemble_orders", "sn", r.var("sn"));
        if (o == null || !same(o.get("member_id"), member.get("member_id")) || !"PREORDER".equals(o.getString("status"))) {
            return Reply.status(400, "订单不存在或已支付");
        }
        String amount = assembleOrder(r, member, o).getString("need_pay_money");
        String method = r.param("payment_method_id", "");
        String text;
        if ("1".equals(method)) {
            // Unlike the order string that Alipay's app-pay SDK expects, this one has no sign,
            // sign_type, timestamp or version field, and its app_id is a fixed word rather than an
            // app's id; all it carries is the record's sn as out_trade_no and the amount due.
            text = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + o.getString("sn")
                    + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"集采订单\"}";
        } else if ("2".equals(method)) {
            // WeChat's app-pay parameters carry a signature in sign and a random noncestr. Here
            // sign holds the amount due, noncestr and timestamp are both the current epoch second,
            // and appid and partnerid are a fixed word, so the text has the shape of those
            // parameters but none of them would pass WeChat's check.
            text = "<xml><appid>stub</appid><partnerid>stub</partnerid><prepayid>" + o.getString("sn") + "</prepayid>"
                    + "<package>Sign=WXPay</package><noncestr>" + now() + "</noncestr><timestamp>" + now()
                    + "</timestamp><sign>" + amount + "</sign></xml>";
        } else {
            return Reply.status(400, "不支持的支付方式");
        }
        JSONObject bill = new JSONObject(true);
        bill.put("sn", o.getString("sn"));
        bill.put("type", "assembleOrder");
        bill.put("payment_method_id", method);
        bill.put("amount", amount);
        bill.put("status", "unpaid");
        store.table("pay_bills").add(bill);
        return Reply.bytes(text.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    // ---------------------------------------------------------------- community group buy

    /** A station in the GroupInfoEntity form. */
    private static JSONObject station(Request r, JSONObject s) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"station_id", "station_name", "station_code", "linkman_name", "linkman_mobile",
                "linkman_wechat", "station_addr", "home_delivery", "freight", "suspend_biz"}) {
            o.put(key, s.getString(key));
        }
        o.put("station_img", StartApi.img(r, s.getString("station_img")));
        for (String key : new String[]{"province", "city", "region", "town"}) {
            o.put(key, s.getString("station_" + key));
        }
        return o;
    }

    private JSONObject defaultStationRow(JSONObject member) {
        JSONObject d = store.find("station_defaults", "member_id", member.get("member_id"));
        return d == null ? null : store.find("stations", "station_id", d.get("station_id"));
    }

    private JSONObject defaultStation(Request r, JSONObject member) {
        JSONObject s = defaultStationRow(member);
        return s == null ? null : station(r, s);
    }

    private Reply setDefaultStation(Request r) {
        return withMember(r, member -> {
            JSONObject s = store.find("stations", "station_id", r.param("stationId", ""));
            if (s == null || "1".equals(s.getString("suspend_biz"))) {
                return Reply.fail("该站点不存在或暂停营业");
            }
            synchronized (store) {
                JSONObject d = store.find("station_defaults", "member_id", member.get("member_id"));
                if (d == null) {
                    d = new JSONObject(true);
                    d.put("member_id", member.get("member_id"));
                    store.table("station_defaults").add(d);
                }
                d.put("station_id", s.get("station_id"));
            }
            return Reply.ok(s.getString("station_id"));
        });
    }

    /** Open stations matching the keyword, nearest to (latitude, longitude) first; those without a place last. */
    private Reply stations(Request r) {
        String keyword = r.param("keyword", "").trim();
        double lat = Double.parseDouble(r.param("latitude", "0"));
        double lng = Double.parseDouble(r.param("longitude", "0"));
        List<JSONObject> rows = store.rows("stations", s -> !"1".equals(s.getString("suspend_biz")) && (keyword.isEmpty()
                || (s.getString("station_name") + s.getString("station_code") + s.getString("linkman_name")
                + s.getString("station_region") + s.getString("station_addr")).contains(keyword)));
        rows.sort(Comparator.comparingDouble(s -> s.containsKey("lat")
                ? Math.hypot(s.getDoubleValue("lat") - lat, s.getDoubleValue("lng") - lng) : Double.MAX_VALUE));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject s : rows) {
            all.add(station(r, s));
        }
        JSONObject o = new JSONObject(true);
        o.put("content", StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)).getJSONArray("result"));
        return Reply.ok(o);
    }

    private List<JSONObject> records(Object gbId) {
        List<JSONObject> rows = store.rows("group_buy_records", x -> same(x.get("gb_id"), gbId));
        rows.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("time")).reversed());
        return rows;
    }

    /** The group buys of the member's default station (GroupBuyListEntity), by page and pageSize. */
    private Reply groupBuyPage(Request r) {
        return withMember(r, member -> {
            JSONObject s = defaultStationRow(member);
            if (s == null) {
                return Reply.fail("请先选择提货站点");
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject gb : store.rows("group_buys", gb -> same(gb.get("station_id"), s.get("station_id")))) {
                JSONObject g = goods(gb.get("goods_id"));
                JSONObject o = new JSONObject(true);
                o.put("goods_id", g.getString("goods_id"));
                o.put("gb_id", gb.getString("gb_id"));
                o.put("goods_name", g.getString("goods_name"));
                o.put("img_url", StartApi.img(r, g.getString("thumbnail")));
                o.put("vip_price", gb.getDoubleValue("vip_price"));
                o.put("vip_vouchers", gb.getDoubleValue("vip_vouchers"));
                o.put("price", money(g.getDoubleValue("price")).toPlainString());
                o.put("goods_num", gb.getIntValue("goods_num"));
                int sold = 0;
                JSONArray buyers = new JSONArray();
                for (JSONObject x : records(gb.get("gb_id"))) {
                    sold += x.getIntValue("num");
                    JSONObject m = store.find("members", "member_id", x.get("member_id"));
                    if (m != null && buyers.size() < 5) {
                        JSONObject b = new JSONObject(true);
                        b.put("img", StartApi.img(r, m.getString("face")));
                        b.put("name", m.getString("nickname"));
                        buyers.add(b);
                    }
                }
                o.put("buy_num", sold);
                o.put("limit_num", gb.getIntValue("limit_num"));
                o.put("startTime", gb.getString("startTime"));
                o.put("endTime", gb.getString("endTime"));
                o.put("pickupTime", gb.getString("pickupTime"));
                o.put("records", buyers);
                out.add(o);
            }
            return Reply.ok(StubServer.page(out, r.intParam("page", 1), r.intParam("pageSize", 10)));
        });
    }

    /** Who bought a group buy: the number of buyers and the records, newest first (GroupBuyRecordModle). */
    private Reply buyRecords(Request r) {
        JSONObject gb = store.find("group_buys", "gb_id", r.param("gbId", ""));
        if (gb == null) {
            return Reply.fail("团购不存在");
        }
        JSONArray list = new JSONArray();
        List<String> buyers = new ArrayList<>();
        for (JSONObject x : records(gb.get("gb_id"))) {
            JSONObject m = store.find("members", "member_id", x.get("member_id"));
            if (!buyers.contains(x.getString("member_id"))) {
                buyers.add(x.getString("member_id"));
            }
            JSONObject o = new JSONObject(true);
            o.put("img", m == null ? null : StartApi.img(r, m.getString("face")));
            o.put("name", m == null ? null : m.getString("nickname"));
            o.put("num", x.getIntValue("num"));
            o.put("time", Instant.ofEpochSecond(x.getLongValue("time")).atZone(ZoneId.systemDefault()).format(TIME));
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("totalBuyer", buyers.size());
        o.put("recentlyRecords", list);
        return Reply.ok(o);
    }

    /** Up to size advertisements of the advCode, in order. */
    private Reply advs(Request r) {
        String code = r.param("advCode", "");
        List<JSONObject> rows = store.rows("advs", a -> code.equals(a.getString("adv_code")));
        rows.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
        JSONArray out = new JSONArray();
        for (JSONObject a : rows.subList(0, Math.min(rows.size(), r.intParam("size", 10)))) {
            JSONObject o = new JSONObject(true);
            o.put("atturl", StartApi.img(r, a.getString("atturl")));
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- cart, as the group-buy list changes it

    private List<JSONObject> cartRows(JSONObject member, Object goodsId) {
        return store.rows("carts", c -> same(c.get("member_id"), member.get("member_id")) && same(c.get("goods_id"), goodsId));
    }

    /** Bare {goodsId: count in the member's cart} for each of the comma-separated ids. */
    private Reply cartCounts(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.status(401, LOGIN_FIRST);
        }
        JSONObject o = new JSONObject(true);
        for (String id : r.param("goodsIds", "").split(",")) {
            if (!id.trim().isEmpty()) {
                o.put(id.trim(), cartRows(member, id.trim()).stream().mapToInt(c -> c.getIntValue("num")).sum());
            }
        }
        return Reply.raw(o);
    }

    private Reply deleteCart(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.status(401, LOGIN_FIRST);
        }
        List<JSONObject> rows = cartRows(member, r.var("goodsId"));
        if (rows.isEmpty()) {
            return Reply.status(400, "购物车中没有该商品");
        }
        synchronized (store) {
            store.table("carts").removeAll(rows);
        }
        return Reply.ok(null);
    }

    /** Sets the count of the goods' (single) cart row, 1 up to its stock. */
    private Reply updateCartNum(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.status(401, LOGIN_FIRST);
        }
        List<JSONObject> rows = cartRows(member, r.param("goodsId", ""));
        int num = r.intParam("num", 0);
        if (rows.isEmpty() || num < 1) {
            return Reply.status(400, rows.isEmpty() ? "购物车中没有该商品" : "数量不能小于1");
        }
        JSONObject row = rows.get(0);
        if (num > product(goods(row.get("goods_id")), row.get("product_id")).getIntValue("enable_store")) {
            return Reply.status(400, "库存不足");
        }
        row.put("num", num);
        return Reply.ok(null);
    }
}
