// Part of the stand-in shop API server (stubs/server/): the buying area (cart changes, checkout, pay
// parameters, my orders, tracking, reviews, after-sale).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

import static stubserver.StartApi.img;
import static stubserver.StartApi.money;
import static stubserver.StartApi.same;
import static stubserver.StartApi.text;

/**
 * Routes of the stand-in server for buying: the cart's changes (check, quantity, delete, validate),
 * checkout (settings and goods of the cart or of a buy-now, the chosen address, station, delivery
 * type, deductions, remark and real-name record, then the trade), the pay parameters (Alipay order
 * string or WeChat prepay XML; nothing here ever pays), the member's orders and their actions,
 * tracking, reviews and after-sale requests. Checkout choices are kept per member and kind
 * ("checkout" for the cart, "buynow") in the table checkout_params; orders, refunds and comments
 * live in the shared tables orders, refunds and comments.
 */
public class BuyingApi {

    private static final String LOGIN_FIRST = "请先登录";
    private static final long PAY_WINDOW = 1800;

    private final Store store;
    private final StartApi start;

    public BuyingApi(Store store) {
        this.store = store;
        this.start = new StartApi(store);
    }

    /** A route's code for a logged-in member. */
    private interface MemberHandler {
        Reply handle(Request r, JSONObject member);
    }

    private static StubServer.Handler member(MemberHandler h) {
        return r -> {
            JSONObject m = r.member();
            return m == null ? Reply.fail(LOGIN_FIRST) : h.handle(r, m);
        };
    }

    public void register(StubServer server) {
        String create = "api/shop/order-create/";
        server.on("POST", create + "cart.do", member(this::checkAll));
        server.on("POST", create + "cart/validate.do", member(this::validate));
        server.on("POST", create + "cart/product/{id}.do", member(this::changeProduct));
        server.on("DELETE", create + "cart/product/{ids}.do", member(this::deleteProducts));
        server.on("POST", create + "cart/{id}.do", member(this::checkGroup));

        server.on("GET", create + "{fromType}/setting.do", member(this::setting));
        server.on("GET", create + "cart/cartSelectGoodsList.do", member(this::selectedGoods));
        server.on("POST", create + "{kind}-param/addressid/{id}.do", member(this::chooseAddress));
        server.on("POST", create + "{kind}-param/delivery-type.do", member(this::deliveryType));
        server.on("POST", create + "{kind}-param/pickup-station/{id}.do", member(this::chooseStation));
        server.on("POST", create + "{kind}-param/vouchersAndDeposit.do", member(this::deductions));
        server.on("POST", create + "{kind}-param/remark.do", member(this::remark));
        server.on("POST", create + "{kind}-param/authInfo.do", member(this::authInfo));
        server.on("POST", create + "trade.do", member((r, m) -> trade(r, m, "checkout")));
        server.on("POST", create + "buyNowTrade.do", member((r, m) -> trade(r, m, "buynow")));
        server.on("GET", "api/shop/dealer/config/info.do", r -> Reply.ok(store.data.getJSONObject("dealer_config")));
        server.on("GET", "api/shop/pickupstation/info.do", r -> {
            JSONObject s = store.find("stations", "station_id", r.param("stationId", ""));
            return s == null ? Reply.fail("站点不存在") : Reply.ok(station(r, s));
        });
        server.on("GET", "order-pay/pay/trade_{sn}.do", member((r, m) -> payParams(r, m, "trade_sn")));
        server.on("GET", "order-pay/pay/order_{sn}.do", member((r, m) -> payParams(r, m, "sn")));
        server.on("GET", "order-pay/pay/shipFee_{sn}.do", member((r, m) -> payParams(r, m, "sn")));

        server.on("GET", "api/shop/order/order-list/{type}.do", member(this::orderList));
        server.on("GET", "order-query/mine/order/buyerOrderDetail/{sn}.do", member(this::orderDetail));
        server.on("POST", "order-opration/mine/order/cancel/{sn}.do", member(this::cancelOrder));
        server.on("POST", "order-opration/mine/order/rog/{sn}.do", member((r, m) -> move(r, m, r.var("sn"), "SHIPPED", "ROG")));
        server.on("POST", "order-opration/mine/order/complete/{sn}.do", member((r, m) -> move(r, m, r.var("sn"), "ROG", "COMPLETE")));
        server.on("POST", "api/shop/order/del.do", member(this::deleteOrder));
        server.on("POST", "api/shop/order/urge-process.do", member(this::urge));
        server.on("POST", "api/shop/order/buy-again.do", member(this::buyAgain));
        server.on("GET", "api/shop/express/trackings.do", member(this::trackings));

        server.on("POST", "api/b2b2c/store-comment-api/addComment.do", member(this::addComment));
        server.on("GET", "api/shop/comment/goods/my.do", member(this::myComments));

        server.on("GET", "api/shop/order/return-list.do", member(this::refundList));
        server.on("POST", "after-sale/mine/refund/apply.do", member((r, m) -> applyRefund(r, m, "return_money")));
        server.on("POST", "after-sale/mine/return-goods/apply.do", member((r, m) -> applyRefund(r, m, "return_goods")));
        server.on("POST", "after-sale/mine/refund/cancel/{sn}.do", member(this::cancelRefund));
        server.on("GET", "after-sale/mine/refund/refundDetail.do", member(this::refundDetail));
        server.on("POST", "after-sale/mine/sendback-goods.do", member((r, m) -> sendBack(r, m, false)));
        server.on("POST", "after-sale/mine/update-sendback.do", member((r, m) -> sendBack(r, m, true)));
    }

    // ---------------------------------------------------------------- helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean mine(JSONObject row, JSONObject member) {
        return row != null && same(row.get("member_id"), member.get("member_id"));
    }

    private List<JSONObject> cartRows(JSONObject member) {
        return store.rows("carts", c -> mine(c, member));
    }

    /** A product (spec) of a goods row, or null. */
    private static JSONObject spec(JSONObject goods, Object productId) {
        for (Object p : goods.getJSONArray("products")) {
            if (same(((JSONObject) p).get("product_id"), productId)) {
                return (JSONObject) p;
            }
        }
        return null;
    }

    /** Goods and spec of a product id, or null. */
    private JSONObject[] byProduct(Object productId) {
        for (JSONObject g : store.rows("goods", g -> true)) {
            JSONObject p = spec(g, productId);
            if (p != null) {
                return new JSONObject[]{g, p};
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- cart

    private Reply checkAll(Request r, JSONObject member) {
        int checked = r.intParam("checked", 1) == 1 ? 1 : 0;
        synchronized (store) {
            cartRows(member).forEach(c -> c.put("is_check", checked));
        }
        return Reply.ok(null);
    }

    /** Checks or unchecks the member's cart group: the rows of the group id (StartApi.cartGroup). */
    private Reply checkGroup(Request r, JSONObject member) {
        int checked = r.intParam("checked", 1) == 1 ? 1 : 0;
        synchronized (store) {
            List<JSONObject> rows = store.rows("carts", c -> mine(c, member)
                    && start.cartItem(c) != null && StartApi.cartGroup(start.cartItem(c)).equals(r.var("id")));
            if (rows.isEmpty()) {
                return Reply.fail("购物车分组不存在");
            }
            rows.forEach(c -> c.put("is_check", checked));
        }
        return Reply.ok(null);
    }

    /** Sets the quantity (num) or the check (checked) of the member's cart row of a product id. */
    private Reply changeProduct(Request r, JSONObject member) {
        synchronized (store) {
            JSONObject row = cartRows(member).stream().filter(c -> same(c.get("product_id"), r.var("id"))).findFirst().orElse(null);
            if (row == null) {
                return Reply.fail("购物车中没有该商品");
            }
            if (r.param("num", null) != null) {
                int num = r.intParam("num", 0);
                JSONObject[] item = start.cartItem(row);
                if (num < 1) {
                    return Reply.fail("商品数量不能少于1件");
                }
                if (item != null && num > item[2].getIntValue("enable_store")) {
                    return Reply.fail("库存不足");
                }
                row.put("num", num);
            }
            if (r.param("checked", null) != null) {
                row.put("is_check", r.intParam("checked", 0) == 1 ? 1 : 0);
            }
        }
        return Reply.ok(null);
    }

    private Reply deleteProducts(Request r, JSONObject member) {
        List<String> ids = Arrays.asList(r.var("ids").split(","));
        synchronized (store) {
            List<JSONObject> rows = store.rows("carts", c -> mine(c, member) && ids.contains(c.getString("product_id")));
            if (rows.isEmpty()) {
                return Reply.fail("购物车中没有该商品");
            }
            store.table("carts").removeAll(rows);
        }
        return Reply.ok(null);
    }

    /** The checked rows must be there and all valid (on sale, in stock). */
    private Reply validate(Request r, JSONObject member) {
        List<JSONObject[]> checked = new ArrayList<>();
        for (JSONObject[] item : start.cartItems(member)) {
            if (item[0].getIntValue("is_check") == 1) {
                checked.add(item);
            }
        }
        if (checked.isEmpty()) {
            return Reply.fail("请选择要结算的商品");
        }
        for (JSONObject[] item : checked) {
            if (StartApi.invalid(item)) {
                return Reply.fail(item[1].getString("goods_name") + " 已下架或库存不足");
            }
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- checkout

    /** "checkout" for the cart ("cart" in the settings path, 0 as orderFrom), else "buynow". */
    private static String kind(String fromType) {
        return "cart".equals(fromType) || "checkout".equals(fromType) || "0".equals(fromType) ? "checkout" : "buynow";
    }

    /** The items a checkout of this kind covers: the checked cart rows or the buy-now item. */
    private List<JSONObject[]> items(JSONObject member, String kind) {
        List<JSONObject[]> out = new ArrayList<>();
        List<JSONObject> rows = "checkout".equals(kind) ? cartRows(member) : store.rows("buynow", b -> mine(b, member));
        for (JSONObject row : rows) {
            JSONObject[] item = start.cartItem(row);
            if (item != null && row.getIntValue("is_check") == 1) {
                out.add(item);
            }
        }
        return out;
    }

    /** The member's choices for a checkout kind, created on first use with the default address. */
    private JSONObject params(JSONObject member, String kind) {
        synchronized (store) {
            JSONObject p = store.rows("checkout_params", x -> mine(x, member) && kind.equals(x.getString("kind")))
                    .stream().findFirst().orElse(null);
            if (p == null) {
                p = new JSONObject(true);
                p.put("member_id", member.get("member_id"));
                p.put("kind", kind);
                JSONObject def = store.rows("addresses", a -> mine(a, member)).stream()
                        .filter(a -> "1".equals(a.getString("def_addr"))).findFirst().orElse(null);
                p.put("addr_id", def == null ? null : def.get("addr_id"));
                p.put("delivery_type", 1);
                p.put("goods_vouchers", 0);
                p.put("freight_vouchers", 0);
                p.put("deposit", 0);
                store.table("checkout_params").add(p);
            }
            return p;
        }
    }

    private static boolean any(List<JSONObject[]> items, String goodsField) {
        return items.stream().anyMatch(i -> "1".equals(i[1].getString(goodsField)));
    }

    /** The station of a station checkout: the one chosen, else the first row's, else null. */
    private JSONObject checkoutStation(JSONObject params, List<JSONObject[]> items) {
        Object id = params.get("station_id");
        for (int i = 0; id == null && i < items.size(); i++) {
            id = items.get(i)[0].get("station_id");
        }
        return id == null ? null : store.find("stations", "station_id", id);
    }

    private static boolean stationCart(List<JSONObject[]> items) {
        return items.stream().anyMatch(i -> i[0].getIntValue("station_id") > 0);
    }

    /** The price detail of a checkout: goods money (total_price without freight, which the screen adds). */
    private JSONObject priceDetail(JSONObject member, List<JSONObject[]> items) {
        JSONObject price = start.price(member, items);
        price.put("total_price", price.get("goods_price"));
        return price;
    }

    private Reply setting(Request r, JSONObject member) {
        String kind = kind(r.var("fromType"));
        List<JSONObject[]> items = items(member, kind);
        if (items.isEmpty()) {
            return Reply.fail("没有可结算的商品");
        }
        JSONObject p = params(member, kind);
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("deliveryType", p.getString("delivery_type"));
        o.put("bondedCart", any(items, "tax_goods"));
        o.put("choicenessCart", any(items, "choiceness"));
        o.put("staionCart", stationCart(items));
        JSONObject station = stationCart(items) ? checkoutStation(p, items) : null;
        o.put("station", station == null ? null : station(r, station));
        o.put("memberInfo", start.profile(r, member));
        JSONObject address = p.get("addr_id") == null ? null : store.find("addresses", "addr_id", p.get("addr_id"));
        o.put("address", address == null ? null : address(address));
        JSONObject auth = p.get("auth_id") == null ? null : store.find("authentications", "auth_id", p.get("auth_id"));
        o.put("authInfo", auth == null ? null : authentication(auth));
        o.put("priceDetail", priceDetail(member, items));
        return Reply.ok(o);
    }

    /** The goods of a checkout (orderFrom 0 the cart, else buy-now) in groups per warehouse. */
    private Reply selectedGoods(Request r, JSONObject member) {
        Map<String, List<JSONObject[]>> groups = new LinkedHashMap<>();
        for (JSONObject[] item : items(member, kind(r.param("orderFrom", "0")))) {
            groups.computeIfAbsent(item[1].getString("warehouse_id"), k -> new ArrayList<>()).add(item);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, List<JSONObject[]>> e : groups.entrySet()) {
            JSONObject warehouse = store.find("warehouses", "warehouse_id", e.getKey());
            JSONObject group = new JSONObject(true);
            group.put("cartId", e.getKey());
            group.put("seller_id", "1");
            group.put("seller_name", "自营");
            group.put("warehouse_id", e.getKey());
            group.put("warehouse_name", warehouse == null ? null : warehouse.getString("warehouse_name"));
            group.put("price", start.price(member, e.getValue()));
            group.put("checked", 1);
            group.put("deliver_duration", warehouse == null || warehouse.get("deliver_duration") == null ? 3 : warehouse.getIntValue("deliver_duration"));
            group.put("assembleId", e.getValue().get(0)[0].getString("assemble_id"));
            JSONArray products = new JSONArray();
            e.getValue().forEach(item -> products.add(start.product(r, item)));
            group.put("productList", products);
            list.add(group);
        }
        JSONObject o = new JSONObject(true);
        o.put("cartList", list);
        return Reply.ok(o);
    }

    private static JSONObject address(JSONObject a) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"addr_id", "name", "mobile", "province_id", "province", "city_id", "city",
                "region_id", "region", "town_id", "town", "addr", "def_addr"}) {
            o.put(key, a.getString(key));
        }
        return o;
    }

    private static JSONObject authentication(JSONObject a) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"auth_id", "real_name", "identity_num", "auth_status", "id_card_front", "id_card_back"}) {
            o.put(key, a.getString(key));
        }
        return o;
    }

    /** A station in the GroupInfoEntity form. */
    private static JSONObject station(Request r, JSONObject s) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"station_id", "station_name", "station_code", "linkman_name", "linkman_mobile",
                "linkman_wechat", "station_addr", "home_delivery", "freight"}) {
            o.put(key, s.getString(key));
        }
        o.put("station_img", img(r, s.getString("station_img")));
        o.put("province", s.getString("station_province"));
        o.put("city", s.getString("station_city"));
        o.put("region", s.getString("station_region"));
        o.put("town", s.getString("station_town"));
        return o;
    }

    private Reply chooseAddress(Request r, JSONObject member) {
        JSONObject a = store.find("addresses", "addr_id", r.var("id"));
        if (!mine(a, member)) {
            return Reply.fail("收货地址不存在");
        }
        params(member, kind(r.var("kind"))).put("addr_id", a.get("addr_id"));
        return Reply.ok(null);
    }

    private Reply deliveryType(Request r, JSONObject member) {
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2) {
            return Reply.fail("配送方式不正确");
        }
        params(member, kind(r.var("kind"))).put("delivery_type", type);
        return Reply.ok(null);
    }

    private Reply chooseStation(Request r, JSONObject member) {
        JSONObject s = store.find("stations", "station_id", r.var("id"));
        if (s == null) {
            return Reply.fail("站点不存在");
        }
        params(member, kind(r.var("kind"))).put("station_id", s.get("station_id"));
        return Reply.ok(null);
    }

    /**
     * Checks deductions against the member's balances and the checkout: cash vouchers (goods and
     * freight parts, whole yuan) up to the balance and the goods' vouchers, gold coins (1/100 yuan)
     * up to the member's coins. A failure message, or null when they hold.
     */
    private String checkDeductions(JSONObject member, List<JSONObject[]> items, int goodsVouchers, int freightVouchers, int coins) {
        JSONObject price = start.price(member, items);
        if (goodsVouchers < 0 || freightVouchers < 0 || coins < 0) {
            return "抵扣金额不正确";
        }
        if (goodsVouchers + freightVouchers > member.getDoubleValue("useable_vouchers")
                || goodsVouchers > price.getDoubleValue("goods_vouchers")
                || freightVouchers > price.getDoubleValue("freight_price")) {
            return "现金券超出可用额度";
        }
        if (coins > member.getIntValue("deposit")) {
            return "金币不足";
        }
        return null;
    }

    private Reply deductions(Request r, JSONObject member) {
        String kind = kind(r.var("kind"));
        int gv = r.intParam("goods_vouchers", 0);
        int fv = r.intParam("freight_vouchers", 0);
        int coins = r.intParam("deposit", 0);
        String error = checkDeductions(member, items(member, kind), gv, fv, coins);
        if (error != null) {
            return Reply.fail(error);
        }
        JSONObject p = params(member, kind);
        p.put("goods_vouchers", gv);
        p.put("freight_vouchers", fv);
        p.put("deposit", coins);
        return Reply.ok(null);
    }

    private Reply remark(Request r, JSONObject member) {
        params(member, kind(r.var("kind"))).put("remark", r.param("remark", ""));
        return Reply.ok(null);
    }

    private Reply authInfo(Request r, JSONObject member) {
        JSONObject a = store.find("authentications", "auth_id", r.param("authId", ""));
        if (!mine(a, member)) {
            return Reply.fail("实名认证信息不存在");
        }
        params(member, kind(r.var("kind"))).put("auth_id", a.get("auth_id"));
        return Reply.ok(null);
    }

    /** The dealer of a tutor code: a dealer code or the mobile of a dealer's owner. */
    private JSONObject tutor(String code) {
        JSONObject d = store.find("dealers", "dealer_code", code);
        JSONObject owner = d != null ? null : store.find("members", "mobile", code);
        return d != null ? d : owner == null || owner.getIntValue("dealer_id") <= 0 ? null : store.find("dealers", "dealer_id", owner.get("dealer_id"));
    }

    /**
     * Places the order of a checkout: one order with every item, the address (or station), the
     * deductions taken from the member's balances, the stock taken, the cart rows (or buy-now item)
     * gone. It waits for payment (CONFIRM) unless the deductions cover it all (PAID_OFF).
     */
    private Reply trade(Request r, JSONObject member, String kind) {
        synchronized (store) {
            List<JSONObject[]> items = items(member, kind);
            if (items.isEmpty()) {
                return Reply.fail("没有可结算的商品");
            }
            for (JSONObject[] item : items) {
                if (StartApi.invalid(item)) {
                    return Reply.fail(item[1].getString("goods_name") + " 已下架或库存不足");
                }
            }
            JSONObject p = params(member, kind);
            boolean station = stationCart(items);
            boolean homeDelivery = !station || p.getIntValue("delivery_type") == 2;
            JSONObject address = p.get("addr_id") == null ? null : store.find("addresses", "addr_id", p.get("addr_id"));
            if (homeDelivery && address == null) {
                return Reply.fail("请选择收货地址");
            }
            if (any(items, "tax_goods") && p.get("auth_id") == null) {
                return Reply.fail("保税商品请先选择实名认证信息");
            }
            String dc = r.param("dc", "");
            JSONObject dealer = dc.isEmpty() ? null : tutor(dc);
            if (!dc.isEmpty() && dealer == null) {
                return Reply.fail("导购邀请码不存在");
            }
            int gv = p.getIntValue("goods_vouchers");
            int fv = p.getIntValue("freight_vouchers");
            int coins = p.getIntValue("deposit");
            String error = checkDeductions(member, items, gv, fv, coins);
            if (error != null) {
                return Reply.fail(error);
            }
            JSONObject price = start.price(member, items);
            JSONObject st = station ? checkoutStation(p, items) : null;
            double freight = !station ? price.getDoubleValue("freight_price") : homeDelivery && st != null ? st.getDoubleValue("freight") : 0;
            double goodsPrice = price.getDoubleValue("goods_price");
            double pay = goodsPrice + freight - gv - fv - coins / 100.0;
            if (pay < 0) {
                return Reply.fail("抵扣金额超出订单金额");
            }
            int id = store.nextId("orders", "order_id");
            JSONObject o = new JSONObject(true);
            o.put("order_id", id);
            o.put("sn", "SN" + id);
            o.put("trade_sn", "TN" + id);
            o.put("member_id", member.get("member_id"));
            o.put("dealer_id", dealer == null ? null : dealer.get("dealer_id"));
            o.put("dealer_lvl", dealer == null ? null : r.param("dealerLvl", null));
            o.put("order_status", pay > 0 ? "CONFIRM" : "PAID_OFF");
            o.put("order_source", null);
            o.put("comment_status", "UNFINISHED");
            o.put("service_status", "NOT_APPLY");
            o.put("warehouse_id", items.get(0)[1].get("warehouse_id"));
            o.put("goods_price", money(goodsPrice));
            o.put("shipping_price", money(freight));
            o.put("freight_vouchers", fv);
            o.put("vouchers_price", gv + fv);
            o.put("deposit", money(coins / 100.0));
            o.put("order_amount", money(pay));
            o.put("paymoney", 0);
            o.put("vip_economical", price.get("vip_economical"));
            double commission = 0;
            double giftDeposit = 0;
            JSONArray lines = new JSONArray();
            for (JSONObject[] item : items) {
                JSONObject line = start.product(r, item);
                line.put("goods_image", item[1].getString("thumbnail"));
                line.put("single_list", st == null ? new JSONArray() : JSON.parseArray("[{\"promotion_type\":\"groupbuy\"}]"));
                lines.add(line);
                commission += item[1].getDoubleValue("commission") * item[0].getIntValue("num");
                giftDeposit += item[1].getDoubleValue("gift_deposit") * item[0].getIntValue("num");
                item[2].put("enable_store", item[2].getIntValue("enable_store") - item[0].getIntValue("num"));
                if (item[0].get("assemble_id") != null) {
                    // a join of a collective purchase is the member's record of it, preordered until paid
                    JSONObject join = new JSONObject(true);
                    join.put("id", store.nextId("assemble_orders", "id"));
                    join.put("member_id", member.get("member_id"));
                    join.put("assemble_id", item[0].get("assemble_id"));
                    join.put("sn", o.getString("sn"));
                    join.put("status", pay > 0 ? "PREORDER" : "PAYMENT");
                    join.put("num", item[0].getIntValue("num"));
                    join.put("create_time", now());
                    store.table("assemble_orders").add(join);
                }
            }
            o.put("commission", money(commission));
            o.put("gift_deposit", text(giftDeposit));
            o.put("items", lines);
            for (String key : new String[]{"name", "mobile", "province", "city", "region", "town", "addr"}) {
                o.put("ship_" + key, address == null ? null : address.getString(key));
            }
            o.put("station_id", st == null ? null : st.get("station_id"));
            o.put("delivery_type", p.get("delivery_type"));
            o.put("remark", p.getString("remark"));
            o.put("auth_id", p.get("auth_id"));
            o.put("create_time", now());
            o.put("pay_deadline", now() + PAY_WINDOW);
            store.table("orders").add(o);
            for (JSONObject[] item : items) {
                // a stock-up bought is the member's in the stock-up room, running to the goods' last stock-up date
                JSONObject tier = item[0].get("stockup_sn") == null ? null : store.find("stockups", "order_sn", item[0].get("stockup_sn"));
                if (tier != null) {
                    JSONObject s = (JSONObject) tier.clone();
                    s.put("member_id", member.get("member_id"));
                    s.put("order_sn", o.getString("sn"));
                    s.put("stockup_sn", o.getString("sn") + "-" + tier.getString("goods_id"));
                    s.put("order_status", o.getString("order_status"));
                    s.put("surplus_num", tier.getIntValue("total_num"));
                    JSONObject last = store.rows("stockups", x -> same(x.get("goods_id"), tier.get("goods_id"))).stream()
                            .max(Comparator.comparingLong(x -> x.getLongValue("end_date"))).get();
                    s.put("end_date", last.get("end_date"));
                    s.put("overdue_date", last.get("overdue_date"));
                    store.table("stockups").add(s);
                }
            }
            member.put("useable_vouchers", member.getDoubleValue("useable_vouchers") - gv - fv);
            member.put("deposit", member.getIntValue("deposit") - coins);
            for (JSONObject[] item : items) {
                store.table("checkout".equals(kind) ? "carts" : "buynow").remove(item[0]);
            }
            store.table("checkout_params").remove(p);
            StubServer.log("order " + o.getString("sn") + " placed, to pay " + o.getString("order_amount"));
            JSONObject answer = new JSONObject(true);
            answer.put("trade_sn", o.getString("trade_sn"));
            answer.put("tradeType", "trade");
            answer.put("price_detail", price);
            return Reply.ok(answer);
        }
    }

    /**
     * The pay parameters of an unpaid order (by trade or order sn), as text: Alipay's order string
     * for payment_method_id 1, WeChat's prepay XML for 2. Nothing confirms a payment here.
     */
    private Reply payParams(Request r, JSONObject member, String field) {
        JSONObject o = store.find("orders", field, r.var("sn"));
        String error = !mine(o, member) ? "订单不存在" : !"CONFIRM".equals(o.getString("order_status")) ? "订单已支付或已关闭" : null;
        int method = r.intParam("payment_method_id", 0);
        if (error == null && method != 1 && method != 2) {
            error = "不支持的支付方式";
        }
        if (error != null) {
            Reply fail = Reply.bytes(error.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
            fail.status = 400;
            return fail;
        }
        String amount = o.getString("order_amount");
        String body;
        if (method == 1) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", r.var("sn"));
            biz.put("total_amount", amount);
            biz.put("subject", "订单" + o.getString("sn"));
            // The sign is a fixed text rather than the RSA2 signature over the other parameters
            // that Alipay's app payment checks, and only biz_content is URL-encoded. The timestamp
            // is epoch seconds, where Alipay's API takes the form yyyy-MM-dd HH:mm:ss. So Alipay's
            // SDK gets the order string's shape but cannot complete a real payment with it.
            body = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz.toJSONString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0&sign=stand-in";
        } else {
            // With WeChat Pay, the prepay id comes from WeChat's unified-order call and the sign
            // is a signature WeChat Pay verifies. Here the prepay id is "wx" plus the sn, and the
            // sign is fixed text. The nonce is the current second in hex, so two calls within the
            // same second get the same nonce.
            body = "<xml><appid>YOUR_WECHAT_APP_ID</appid><partnerid>1900000000</partnerid><prepayid>wx" + r.var("sn")
                    + "</prepayid><package>Sign=WXPay</package><noncestr>" + Long.toHexString(now()) + "</noncestr><timestamp>"
                    + now() + "</timestamp><sign>stand-in</sign></xml>";
        }
        return Reply.bytes(body.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    // ---------------------------------------------------------------- orders

    private static String statusText(String status) {
        switch (String.valueOf(status)) {
            case "CONFIRM":
                return "待付款";
            case "PAID_OFF":
                return "待发货";
            case "SHIPPED":
                return "待收货";
            case "ROG":
                return "已收货";
            case "COMPLETE":
                return "已完成";
            case "CANCELLED":
                return "已取消";
            case "AFTER_SERVICE":
                return "售后中";
            case "CLOSED":
                return "已关闭";
            default:
                return "新订单";
        }
    }

    /** Whether a product of the order has the member's comment. */
    private boolean commented(JSONObject order, Object productId) {
        return !store.rows("comments", c -> same(c.get("order_sn"), order.get("sn")) && same(c.get("product_id"), productId)).isEmpty();
    }

    private static boolean waitsComment(JSONObject o) {
        return ("ROG".equals(o.getString("order_status")) || "COMPLETE".equals(o.getString("order_status")))
                && !"FINISHED".equals(o.getString("comment_status"));
    }

    /** The order's lines in the ProductListBean form (image names made URLs); unreviewed ones only when asked. */
    private JSONArray lines(Request r, JSONObject order, boolean unreviewedOnly) {
        JSONArray out = new JSONArray();
        for (Object x : order.getJSONArray("items")) {
            JSONObject line = (JSONObject) ((JSONObject) x).clone();
            if (!unreviewedOnly || !commented(order, line.get("product_id"))) {
                line.put("goods_image", img(r, line.getString("goods_image")));
                out.add(line);
            }
        }
        return out;
    }

    private String warehouseName(JSONObject order) {
        JSONObject w = store.find("warehouses", "warehouse_id", order.get("warehouse_id"));
        return w == null ? null : w.getString("warehouse_name");
    }

    /** An order in the OrderItemEntity form. */
    private JSONObject orderItem(Request r, JSONObject o, boolean unreviewedOnly) {
        JSONObject x = new JSONObject(true);
        x.put("sn", o.getString("sn"));
        x.put("order_status", o.getString("order_status"));
        x.put("order_status_text", statusText(o.getString("order_status")));
        x.put("order_source", o.getString("order_source"));
        x.put("comment_status", o.getString("comment_status"));
        x.put("batch_sn", o.getString("batch_sn"));
        x.put("warehouse_name", warehouseName(o));
        x.put("seller_name", "自营");
        x.put("order_amount", o.getString("order_amount"));
        x.put("gift_deposit", o.getString("gift_deposit"));
        x.put("productList", lines(r, o, unreviewedOnly));
        JSONArray tracking = o.getJSONArray("tracking");
        x.put("processList", tracking == null ? new JSONArray() : tracking);
        return x;
    }

    private static final Map<String, String> LIST_STATUS = Map.of("wait_pay", "CONFIRM", "wait_ship", "PAID_OFF",
            "wait_rog", "SHIPPED", "complete", "COMPLETE");

    /** Whether an order shows on the order list's tab of a type ("" for all). */
    static boolean listed(JSONObject o, String type) {
        return "wait_comment".equals(type) ? waitsComment(o) : type.isEmpty() || o.getString("order_status").equals(LIST_STATUS.get(type));
    }

    /** The member's orders of a list type ("" for all), newest first, as {orderList: page}. */
    private Reply orderList(Request r, JSONObject member) {
        String type = r.var("type");
        List<JSONObject> rows = store.rows("orders", o -> mine(o, member) && listed(o, type));
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
        List<JSONObject> out = new ArrayList<>();
        rows.forEach(o -> out.add(orderItem(r, o, "wait_comment".equals(type))));
        JSONObject answer = new JSONObject(true);
        answer.put("orderList", StubServer.page(out, r.intParam("page", 1), r.intParam("pageSize", 10)));
        return Reply.ok(answer);
    }

    private JSONObject myOrder(JSONObject member, String sn) {
        JSONObject o = store.find("orders", "sn", sn);
        return mine(o, member) ? o : null;
    }

    private Reply orderDetail(Request r, JSONObject member) {
        JSONObject o = myOrder(member, r.var("sn"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        JSONObject d = new JSONObject(true);
        for (String key : new String[]{"sn", "order_status", "service_status", "order_source", "batch_sn", "goods_price",
                "shipping_price", "freight_vouchers", "vouchers_price", "deposit", "paymoney", "vip_economical", "ship_name",
                "ship_mobile", "ship_province", "ship_city", "ship_region", "ship_town", "ship_addr", "dealer_id", "station_id"}) {
            d.put(key, o.get(key));
        }
        d.put("order_status_text", statusText(o.getString("order_status")));
        d.put("cancelReasonStr", o.getString("cancel_reason"));
        d.put("create_time", o.getString("create_time"));
        d.put("payDeadlineSecond", Math.max(0, o.getLongValue("pay_deadline") - now()));
        d.put("need_pay_money", "CONFIRM".equals(o.getString("order_status")) ? o.getString("order_amount") : "0.00");
        d.put("warehouse_name", warehouseName(o));
        d.put("seller_name", "自营");
        JSONObject dealer = o.get("dealer_id") == null ? null : store.find("dealers", "dealer_id", o.get("dealer_id"));
        JSONObject owner = dealer == null ? null : store.find("members", "member_id", dealer.get("member_id"));
        d.put("dealer_name", dealer == null ? null : dealer.getString("dealer_name"));
        d.put("dealer_img", dealer == null ? null : img(r, dealer.getString("dealer_img")));
        d.put("dealer_mobile", owner == null ? null : owner.getString("mobile"));
        d.put("productList", lines(r, o, false));
        JSONObject answer = new JSONObject(true);
        answer.put("orderDetail", d);
        return Reply.ok(answer);
    }

    /** Cancels an unpaid or unshipped order with the reason; the deductions go back to the member. */
    private Reply cancelOrder(Request r, JSONObject member) {
        synchronized (store) {
            JSONObject o = myOrder(member, r.var("sn"));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (!"CONFIRM".equals(o.getString("order_status")) && !"PAID_OFF".equals(o.getString("order_status"))) {
                return Reply.fail("当前订单状态不能取消");
            }
            String reason = r.param("reson", "");
            if (reason.isEmpty()) {
                return Reply.fail("请选择取消原因");
            }
            o.put("order_status", "CANCELLED");
            o.put("cancel_reason", reason);
            member.put("useable_vouchers", member.getDoubleValue("useable_vouchers") + o.getDoubleValue("vouchers_price"));
            member.put("deposit", member.getIntValue("deposit") + (int) Math.round(o.getDoubleValue("deposit") * 100));
            return Reply.ok(null);
        }
    }

    /** Moves the member's order from one status to the next (receipt, completion). */
    private Reply move(Request r, JSONObject member, String sn, String from, String to) {
        synchronized (store) {
            JSONObject o = myOrder(member, sn);
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (!from.equals(o.getString("order_status"))) {
                return Reply.fail("当前订单状态不能" + ("ROG".equals(to) ? "确认收货" : "完成"));
            }
            o.put("order_status", to);
            return Reply.ok(null);
        }
    }

    private Reply deleteOrder(Request r, JSONObject member) {
        synchronized (store) {
            JSONObject o = myOrder(member, r.param("ordersn", ""));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (!Arrays.asList("CANCELLED", "COMPLETE", "CLOSED").contains(o.getString("order_status"))) {
                return Reply.fail("当前订单状态不能删除");
            }
            store.table("orders").remove(o);
            return Reply.ok(null);
        }
    }

    private Reply urge(Request r, JSONObject member) {
        synchronized (store) {
            JSONObject o = myOrder(member, r.param("ordersn", ""));
            if (o == null || !"PAID_OFF".equals(o.getString("order_status"))) {
                return Reply.fail("当前订单不能提醒发货");
            }
            o.put("urge_count", o.getIntValue("urge_count") + 1);
            return Reply.ok(null);
        }
    }

    /** Puts the order's goods back in the cart, checked (the rest unchecked), for a cart checkout. */
    private Reply buyAgain(Request r, JSONObject member) {
        synchronized (store) {
            JSONObject o = myOrder(member, r.param("ordersn", ""));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            for (Object x : o.getJSONArray("items")) {
                JSONObject g = start.goods(((JSONObject) x).get("goods_id"));
                if (g == null || !"1".equals(g.getString("market_enable"))) {
                    return Reply.fail(((JSONObject) x).getString("name") + " 已下架");
                }
            }
            cartRows(member).forEach(c -> c.put("is_check", 0));
            for (Object x : o.getJSONArray("items")) {
                JSONObject line = (JSONObject) x;
                JSONObject row = cartRows(member).stream().filter(c -> same(c.get("product_id"), line.get("product_id"))).findFirst().orElse(null);
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("cart_id", store.nextId("carts", "cart_id"));
                    row.put("member_id", member.get("member_id"));
                    row.put("goods_id", line.get("goods_id"));
                    row.put("product_id", line.get("product_id"));
                    store.table("carts").add(row);
                }
                row.put("num", line.getIntValue("num"));
                row.put("is_check", 1);
            }
            return Reply.ok("CART");
        }
    }

    private Reply trackings(Request r, JSONObject member) {
        JSONObject o = myOrder(member, r.param("ordersn", ""));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.getString("express_no") == null) {
            return Reply.fail("暂无物流信息");
        }
        JSONObject t = new JSONObject(true);
        t.put("express_name", o.getString("express_name"));
        t.put("express_no", o.getString("express_no"));
        t.put("code", o.getString("express_code"));
        JSONArray steps = new JSONArray();
        steps.addAll(o.getJSONArray("tracking"));
        java.util.Collections.reverse(steps);
        t.put("processTrackings", steps);
        return Reply.ok(t);
    }

    // ---------------------------------------------------------------- reviews

    /** A review of one product of a received order: grade 1..3 (grade_{product}), text, photos, stars. */
    private Reply addComment(Request r, JSONObject member) {
        synchronized (store) {
            String productId = r.param("product_id", "");
            JSONObject o = myOrder(member, r.param("orderid", ""));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (!"ROG".equals(o.getString("order_status")) && !"COMPLETE".equals(o.getString("order_status"))) {
                return Reply.fail("收货后才能评价");
            }
            JSONObject line = o.getJSONArray("items").stream().map(x -> (JSONObject) x)
                    .filter(x -> same(x.get("product_id"), productId)).findFirst().orElse(null);
            if (line == null) {
                return Reply.fail("订单中没有该商品");
            }
            if (commented(o, productId)) {
                return Reply.fail("该商品已评价");
            }
            int grade = r.intParam("grade_" + productId, 0);
            String content = r.param("content", "").trim();
            if (grade < 1 || grade > 3) {
                return Reply.fail("请选择评价");
            }
            if (content.isEmpty()) {
                return Reply.fail("评论内容不能为空");
            }
            JSONObject c = new JSONObject(true);
            c.put("comment_id", store.nextId("comments", "comment_id"));
            c.put("member_id", member.get("member_id"));
            c.put("order_sn", o.getString("sn"));
            c.put("goods_id", line.get("goods_id"));
            c.put("product_id", line.get("product_id"));
            c.put("grade", grade);
            c.put("content", content);
            c.put("gallery", r.param("picnames_" + productId, null));
            c.put("store_servicecredit", r.param("store_servicecredit", null));
            c.put("store_deliverycredit", r.param("store_deliverycredit", null));
            c.put("dateline", now());
            c.put("reply", null);
            c.put("replystatus", 0);
            store.table("comments").add(c);
            boolean all = o.getJSONArray("items").stream().allMatch(x -> commented(o, ((JSONObject) x).get("product_id")));
            o.put("comment_status", all ? "FINISHED" : "PART");
            JSONObject g = start.goods(line.get("goods_id"));
            if (g != null) {
                g.put("comment_num", g.getIntValue("comment_num") + 1);
            }
            return Reply.ok(null);
        }
    }

    private Reply myComments(Request r, JSONObject member) {
        List<JSONObject> rows = store.rows("comments", c -> mine(c, member));
        rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("dateline")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows) {
            JSONObject g = start.goods(c.get("goods_id"));
            JSONObject x = new JSONObject(true);
            x.put("face", img(r, member.getString("face")));
            x.put("uname", member.getString("nickname"));
            x.put("member_type", member.getIntValue("member_type"));
            x.put("dateline", c.getLongValue("dateline"));
            x.put("grade", c.getIntValue("grade"));
            x.put("content", c.getString("content"));
            x.put("gallery", c.getString("gallery"));
            x.put("reply", c.getString("reply"));
            x.put("replystatus", c.getIntValue("replystatus"));
            x.put("thumbnail", g == null ? null : img(r, g.getString("thumbnail")));
            x.put("goods_name", g == null ? null : g.getString("goods_name"));
            out.add(x);
        }
        return Reply.ok(StubServer.page(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    // ---------------------------------------------------------------- after-sale

    private JSONObject myRefund(JSONObject member, String sn) {
        JSONObject f = store.find("refunds", "sn", sn);
        return mine(f, member) ? f : null;
    }

    private Reply refundList(Request r, JSONObject member) {
        List<JSONObject> rows = store.rows("refunds", f -> mine(f, member));
        rows.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("create_time")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : rows) {
            JSONObject o = store.find("orders", "sn", f.get("order_sn"));
            JSONObject x = new JSONObject(true);
            for (String key : new String[]{"sn", "order_sn", "refund_status", "refuse_type", "create_time"}) {
                x.put(key, f.getString(key));
            }
            x.put("products", o == null ? new JSONArray() : lines(r, o, false));
            out.add(x);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("resultList", StubServer.page(out, r.intParam("page", 1), r.intParam("pageSize", 10)).get("result"));
        return Reply.ok(answer);
    }

    /**
     * An after-sale request of a paid order not yet under one: refund only (query) or return goods
     * (JSON body with goodsList of goods_id, sku_id, return_num); it waits for the seller's audit.
     */
    private Reply applyRefund(Request r, JSONObject member, String type) {
        synchronized (store) {
            JSONObject o = myOrder(member, r.param("order_sn", ""));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (!Arrays.asList("PAID_OFF", "SHIPPED", "ROG").contains(o.getString("order_status"))) {
                return Reply.fail("当前订单状态不能申请售后");
            }
            if (!"NOT_APPLY".equals(o.getString("service_status"))) {
                return Reply.fail("该订单已申请售后");
            }
            String reason = r.param("refund_reason", "");
            if (reason.isEmpty()) {
                return Reply.fail("请选择退款原因");
            }
            double price = Double.parseDouble(r.param("refund_price", "0"));
            if (price < 0 || price > o.getDoubleValue("paymoney")) {
                return Reply.fail("退款金额超出实付金额");
            }
            JSONArray goods = new JSONArray();
            if ("return_goods".equals(type)) {
                JSONArray asked = r.body.getJSONArray("goodsList");
                for (int i = 0; asked != null && i < asked.size(); i++) {
                    JSONObject a = asked.getJSONObject(i);
                    JSONObject line = o.getJSONArray("items").stream().map(x -> (JSONObject) x)
                            .filter(x -> same(x.get("product_id"), a.get("sku_id"))).findFirst().orElse(null);
                    if (line == null || a.getIntValue("return_num") < 1 || a.getIntValue("return_num") > line.getIntValue("num")) {
                        return Reply.fail("退货商品或数量不正确");
                    }
                    goods.add(a);
                }
                if (goods.isEmpty()) {
                    return Reply.fail("请选择退货商品");
                }
            }
            int id = store.nextId("refunds", "refund_id");
            JSONObject f = new JSONObject(true);
            f.put("refund_id", id);
            f.put("sn", "RF" + id);
            f.put("order_sn", o.getString("sn"));
            f.put("member_id", member.get("member_id"));
            f.put("refund_status", "wait_audit");
            f.put("refuse_type", type);
            f.put("refund_reason", reason);
            f.put("refund_price", text(price));
            f.put("refund_vouchers", r.param("refund_vouchers", "0"));
            f.put("refund_deposit_gold", r.param("refund_deposit", "0"));
            f.put("customer_remark", r.param("customer_remark", ""));
            f.put("refund_imgs", r.param("refund_imgs", null));
            f.put("create_time", now());
            f.put("goods", goods);
            JSONObject warehouse = store.find("warehouses", "warehouse_id", o.get("warehouse_id"));
            f.put("return_contacts", "return_goods".equals(type) && warehouse != null ? "售后组" : null);
            f.put("return_tel", "return_goods".equals(type) && warehouse != null ? "0571-88880000" : null);
            f.put("return_address", "return_goods".equals(type) && warehouse != null ? warehouse.getString("warehouse_name") + "售后部" : null);
            store.table("refunds").add(f);
            o.put("service_status", "APPLY");
            return Reply.ok(null);
        }
    }

    private Reply cancelRefund(Request r, JSONObject member) {
        synchronized (store) {
            JSONObject f = myRefund(member, r.var("sn"));
            if (f == null) {
                return Reply.fail("售后单不存在");
            }
            if (!"wait_audit".equals(f.getString("refund_status"))) {
                return Reply.fail("当前状态不能取消申请");
            }
            f.put("refund_status", "cancel");
            JSONObject o = store.find("orders", "sn", f.get("order_sn"));
            if (o != null) {
                o.put("service_status", "NOT_APPLY");
            }
            return Reply.ok(null);
        }
    }

    /** The after-sale request by refundSn, or else the latest one of orderSn. Times in epoch seconds. */
    private Reply refundDetail(Request r, JSONObject member) {
        String refundSn = r.param("refundSn", "");
        String orderSn = r.param("orderSn", "");
        List<JSONObject> rows = store.rows("refunds", f -> mine(f, member)
                && (refundSn.isEmpty() ? same(f.get("order_sn"), orderSn) : same(f.get("sn"), refundSn)));
        if (rows.isEmpty()) {
            return Reply.fail("售后单不存在");
        }
        JSONObject f = rows.get(rows.size() - 1);
        JSONObject refund = new JSONObject(true);
        for (String key : new String[]{"sn", "order_sn", "refund_status", "refuse_type", "refund_reason", "refund_price",
                "refund_vouchers", "refund_deposit_gold", "seller_remark", "create_time", "audit_time", "sendback_time",
                "receive_return_time", "return_payment_time", "return_contacts", "return_tel", "return_address",
                "return_loginame", "return_shipno"}) {
            refund.put(key, f.getString(key));
        }
        JSONArray goods = new JSONArray();
        for (Object x : f.getJSONArray("goods")) {
            JSONObject a = (JSONObject) x;
            JSONObject[] gp = byProduct(a.get("sku_id"));
            JSONObject g = new JSONObject(true);
            g.put("goods_name", gp == null ? null : gp[0].getString("goods_name"));
            g.put("goods_image", gp == null ? null : img(r, gp[0].getString("thumbnail")));
            g.put("price", gp == null ? null : text(gp[0].getDoubleValue("price")));
            g.put("return_num", a.getIntValue("return_num"));
            goods.add(g);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("refund", refund);
        answer.put("goodsList", goods);
        return Reply.ok(answer);
    }

    /** The courier of a return request's goods sent back (or its change while on the way). */
    private Reply sendBack(Request r, JSONObject member, boolean change) {
        synchronized (store) {
            JSONObject f = myRefund(member, r.param("refundSn", ""));
            if (f == null) {
                return Reply.fail("售后单不存在");
            }
            String name = r.param("logiName", "").trim();
            String shipNo = r.param("shipNo", "").trim();
            if (name.isEmpty() || shipNo.isEmpty()) {
                return Reply.fail("请填写物流信息");
            }
            String status = f.getString("refund_status");
            boolean ok = "return_goods".equals(f.getString("refuse_type")) && (change ? "send_back".equals(status)
                    : Arrays.asList("wait_audit", "pass_return", "pass_refund").contains(status));
            if (!ok) {
                return Reply.fail(change ? "当前状态不能修改物流" : "当前状态不能提交寄回");
            }
            f.put("return_loginame", name);
            f.put("return_shipno", shipNo);
            f.put("refund_status", "send_back");
            if (!change) {
                f.put("sendback_time", now());
            }
            return Reply.ok(null);
        }
    }
}
