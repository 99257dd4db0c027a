// Part of the stand-in shop API server (stubs/server/): the dealer centre.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Routes of the stand-in server for the dealer centre: the IP goods and their price at each dealer
 * level (1 轻创客, 2 经销商, 3 总经销商), the dealer's stock and its records, restocking from the
 * platform (level 3), picking up, moving to the stock-up room and supplying sub-dealers, opening a
 * sub-dealer and upgrading, the shop's customers, orders, VIP orders and after-sale requests,
 * income, the withdraw accounts and cash-out (a group leader's too), the shop info and the cashier's
 * pay call.
 * A call paid in full by balance and gold takes effect at once; what is left to pay goes to the
 * cashier, whose payment never completes here, so such an application stays unpaid.
 */
public class DealerApi {

    private static final String LOGIN_FIRST = "请先登录";
    private static final String NOT_DEALER = "您还不是经销商";
    private static final List<String> REFUND_DONE = Arrays.asList("refuse", "completed", "cancel");
    /** withdrawals.income_type of a dealer's cash-out. */
    private static final int DEALER_INCOME = 0;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final LeaderApi leader;

    public DealerApi(Store store) {
        this.store = store;
        leader = new LeaderApi(store);
    }

    /** A route's code for a logged-in member. */
    private interface MemberHandler {
        Reply handle(Request r, JSONObject member);
    }

    /** A route's code for a logged-in member who is a dealer. */
    private interface DealerHandler {
        Reply handle(Request r, JSONObject member, JSONObject dealer);
    }

    private static StubServer.Handler member(MemberHandler h) {
        return r -> {
            JSONObject m = r.member();
            return m == null ? Reply.fail(LOGIN_FIRST) : h.handle(r, m);
        };
    }

    private StubServer.Handler dealer(DealerHandler h) {
        return member((r, m) -> {
            JSONObject d = dealerOf(m);
            return d == null ? Reply.fail(NOT_DEALER) : h.handle(r, m, d);
        });
    }

    public void register(StubServer s) {
        s.on("GET", "api/shop/dealer/linkman.do", dealer(this::linkman));
        s.on("GET", "api/shop/dealer/stats/fund.do", dealer(this::fund));
        s.on("GET", "api/shop/dealer/stock/goodsPage.do", dealer(this::goodsPage));
        s.on("GET", "api/shop/dealer/stock/dealerStock.do", dealer(this::dealerStock));
        s.on("GET", "api/shop/dealer/stock/stockSumMoney.do", dealer(this::stockSumMoney));
        s.on("GET", "api/shop/dealer/stock/stockDetail.do", dealer(this::stockDetail));
        s.on("POST", "api/shop/dealer/stock/pickUp.do", dealer(this::pickUp));
        s.on("POST", "api/shop/dealer/stock/changeStockup.do", dealer(this::changeStockup));
        s.on("POST", "api/shop/dealer/stock/allot.do", dealer(this::allot));
        s.on("POST", "api/shop/dealer/apply/topDealer-applyStock.do", dealer(this::applyStock));
        s.on("POST", "api/shop/dealer/apply/applyAddDealer.do", dealer(this::applyAddDealer));
        s.on("POST", "api/shop/dealer/apply/applyUpgrade.do", dealer(this::applyUpgrade));
        s.on("GET", "api/shop/dealer/apply/my-apply-newdealer-records.do", dealer(this::newDealerRecords));
        s.on("GET", "api/shop/dealer/referrer/my-sub-purchars-dealer.do", dealer(this::subDealers));
        s.on("GET", "api/shop/dealer/customerInfo.do", dealer(this::platformUser));
        s.on("GET", "api/shop/dealer/member/addressList.do", dealer(this::memberAddresses));
        s.on("GET", "api/shop/dealer/order-list.do", dealer(this::shopOrders));
        s.on("GET", "api/shop/dealer/vip-order-list.do", dealer(this::vipOrders));
        s.on("GET", "api/shop/dealer/after-sale-order-list.do", dealer(this::afterSales));
        s.on("GET", "api/shop/distributor/customer-stats.do", dealer(this::customerStats));
        s.on("GET", "api/shop/dealer/customer.do", dealer(this::customers));
        s.on("GET", "api/shop/dealer/extension-goods.do", dealer(this::extensionGoods));
        s.on("GET", "api/shop/distributor/personal-choiceness-list.do", dealer((r, m, d) -> shopkeepers(r,
                x -> same(memberOfDealer(x).get("referrer_id"), m.get("member_id")))));
        s.on("GET", "api/shop/distributor/channel-choiceness-list.do", dealer((r, m, d) -> shopkeepers(r,
                x -> same(x.get("superior_id"), d.get("dealer_id")))));
        s.on("GET", "api/shop/dealer/stats/incomeManage.do", dealer(this::incomeManage));
        s.on("GET", "api/shop/dealer/stats/incomeDetail/{status}.do", dealer(this::incomeDetail));
        s.on("POST", "api/shop/dealer/edit.do", dealer(this::editShop));

        s.on("GET", "api/shop/member/withdraw-cash/checkPsw.do", member((r, m) -> Reply.ok(m.getString("trade_password") == null ? "NONE" : "EXIST")));
        s.on("GET", "api/shop/member/withdraw-cash/withdrawCashSetting.do", member((r, m) -> Reply.ok(store.data.getJSONObject("withdraw_setting"))));
        s.on("GET", "api/shop/member/withdraw-cash/myWithdrawAccount.do", member(this::withdrawAccount));
        s.on("POST", "api/shop/member/withdraw-cash/send-security-sms.do", member(this::securitySms));
        s.on("POST", "api/shop/member/withdraw-cash/bind-alipay.do", member(this::bindAlipay));
        s.on("POST", "api/shop/member/withdraw-cash/bind-bankcard.do", member(this::bindBankCard));
        s.on("POST", "api/shop/member/withdraw-cash/apply-dist-withdraw-cash.do", member(this::applyCashOut));
        s.on("GET", "order-pay/pay/dealerApply_{sn}.do", member(this::payParams));
    }

    // ---------------------------------------------------------------- helpers

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean today(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static Reply page(Request r, List<?> all) {
        return Reply.ok(StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    private static String masked(String mobile) {
        return mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** The rows, newest first (the later of two rows of the same time first). */
    private static List<JSONObject> newestFirst(List<JSONObject> rows, String timeField) {
        java.util.Collections.reverse(rows);
        rows.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue(timeField)).reversed());
        return rows;
    }

    private JSONObject dealerOf(JSONObject member) {
        return member.getIntValue("dealer_id") > 0 ? store.find("dealers", "dealer_id", member.get("dealer_id")) : null;
    }

    private JSONObject memberOfDealer(JSONObject dealer) {
        JSONObject m = store.find("members", "member_id", dealer.get("member_id"));
        return m == null ? new JSONObject() : m;
    }

    private JSONObject goods(Object goodsId) {
        return store.find("goods", "goods_id", goodsId);
    }

    /** The row of a dealer's stock of a goods, made (at 0) on first use. */
    private synchronized JSONObject stock(Object dealerId, Object goodsId) {
        for (JSONObject row : store.rows("dealer_stocks", x -> same(x.get("dealer_id"), dealerId) && same(x.get("goods_id"), goodsId))) {
            return row;
        }
        JSONObject row = new JSONObject(true);
        row.put("dealer_id", Integer.parseInt(String.valueOf(dealerId)));
        row.put("goods_id", Integer.parseInt(String.valueOf(goodsId)));
        row.put("stock", 0);
        store.table("dealer_stocks").add(row);
        return row;
    }

    /** A dealer's funds (balance, withdrawals, stock bought), made (at 0) on first use. */
    private synchronized JSONObject funds(JSONObject dealer) {
        JSONObject row = store.find("dealer_funds", "dealer_id", dealer.get("dealer_id"));
        if (row == null) {
            row = new JSONObject(true);
            row.put("dealer_id", dealer.getIntValue("dealer_id"));
            for (String key : new String[]{"avaliable_amount", "withdrawals_income", "withdrawalling_income", "stock_purchase"}) {
                row.put(key, 0.0);
            }
            store.table("dealer_funds").add(row);
        }
        return row;
    }

    private void addStockRecord(Object dealerId, Object goodsId, int num, int type, String msg) {
        JSONObject rec = new JSONObject(true);
        rec.put("record_id", store.nextId("stock_records", "record_id"));
        rec.put("dealer_id", dealerId);
        rec.put("goods_id", goodsId);
        rec.put("goods_num", num);
        rec.put("record_type", type);
        rec.put("record_msg", msg);
        rec.put("record_time", now());
        rec.put("status", 1);
        store.table("stock_records").add(rec);
    }

    private String newSn(String prefix, String table) {
        return prefix + System.currentTimeMillis() + store.table(table).size();
    }

    private static boolean tradeOk(JSONObject member, String password) {
        return password != null && password.equals(member.getString("trade_password"));
    }

    /** A dealer in the DealerEntity (and SuperDealerEntity) form, with its member's face and mobile. */
    private JSONObject dealerJson(Request r, JSONObject d) {
        JSONObject owner = memberOfDealer(d);
        JSONObject o = new JSONObject(true);
        o.putAll(d);
        o.put("dealer_img", StartApi.img(r, d.getString("dealer_img")));
        o.put("wechat_qr", StartApi.img(r, d.getString("wechat_qr")));
        o.put("mobile", owner.getString("mobile"));
        o.put("face", StartApi.img(r, owner.getString("face")));
        return o;
    }

    /** A dealer goods in the DealerGoodsEntity form: prices, the price of this dealer's level, its stock. */
    private JSONObject goodsJson(Request r, JSONObject dealerGoods, JSONObject dealer) {
        JSONObject g = goods(dealerGoods.get("goods_id"));
        JSONObject o = new JSONObject(true);
        o.put("goods_id", g.getString("goods_id"));
        o.put("goods_name", g.getString("goods_name"));
        o.put("thumbnail", StartApi.img(r, g.getString("thumbnail")));
        List<JSONObject> stock = store.rows("dealer_stocks", x -> same(x.get("dealer_id"), dealer.get("dealer_id")) && same(x.get("goods_id"), g.get("goods_id")));
        o.put("avaliable_stock", stock.isEmpty() ? 0 : stock.get(0).getIntValue("stock"));
        for (String key : new String[]{"price", "vouchers", "vip_price", "vip_vouchers"}) {
            o.put(key, g.getDoubleValue(key));
        }
        o.put("dealer_price", dealerPrice(dealerGoods, dealer.getIntValue("dealer_lvl")));
        for (int lvl = 1; lvl <= 3; lvl++) {
            o.put("dealer_price_lvl" + lvl, dealerPrice(dealerGoods, lvl));
        }
        o.put("operation_count", 0);
        return o;
    }

    private static double dealerPrice(JSONObject dealerGoods, int lvl) {
        return dealerGoods.getDoubleValue("dealer_price_lvl" + Math.max(1, Math.min(3, lvl)));
    }

    private JSONObject address(Object addrId, Object memberId) {
        JSONObject a = store.find("addresses", "addr_id", addrId);
        return a != null && same(a.get("member_id"), memberId) ? a : null;
    }

    // ---------------------------------------------------------------- goods and stock

    private Reply linkman(Request r, JSONObject m, JSONObject d) {
        JSONObject superior = d.getString("superior_id") == null ? null : store.find("dealers", "dealer_id", d.get("superior_id"));
        return superior == null ? Reply.fail("暂无上级经销商") : Reply.ok(dealerJson(r, superior));
    }

    private Reply fund(Request r, JSONObject m, JSONObject d) {
        JSONObject f = funds(d);
        JSONObject o = new JSONObject(true);
        o.put("avaliable_amount", money(f.getDoubleValue("avaliable_amount")));
        o.put("deposit", m.getDoubleValue("deposit"));
        o.put("stock_purchase", money(f.getDoubleValue("stock_purchase")));
        return Reply.ok(o);
    }

    private List<JSONObject> onSaleDealerGoods() {
        return store.rows("dealer_goods", x -> {
            JSONObject g = goods(x.get("goods_id"));
            return g != null && "1".equals(g.getString("market_enable"));
        });
    }

    private Reply goodsPage(Request r, JSONObject m, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject dg : onSaleDealerGoods()) {
            out.add(goodsJson(r, dg, d));
        }
        return page(r, out);
    }

    /** The dealer's stock rows of dealer goods, with their goods. */
    private List<JSONObject> stockGoods(Request r, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.rows("dealer_stocks", x -> same(x.get("dealer_id"), d.get("dealer_id")))) {
            JSONObject dg = store.find("dealer_goods", "goods_id", row.get("goods_id"));
            if (dg != null && goods(row.get("goods_id")) != null) {
                out.add(goodsJson(r, dg, d));
            }
        }
        return out;
    }

    private Reply dealerStock(Request r, JSONObject m, JSONObject d) {
        return page(r, stockGoods(r, d));
    }

    private Reply stockSumMoney(Request r, JSONObject m, JSONObject d) {
        double sum = 0;
        for (JSONObject g : stockGoods(r, d)) {
            sum += g.getIntValue("avaliable_stock") * g.getDoubleValue("dealer_price");
        }
        return Reply.ok(money(sum));
    }

    private Reply stockDetail(Request r, JSONObject m, JSONObject d) {
        String goodsId = r.param("goodsId", "");
        List<JSONObject> rows = newestFirst(store.rows("stock_records", x -> same(x.get("dealer_id"), d.get("dealer_id"))
                && (goodsId.isEmpty() || same(x.get("goods_id"), goodsId))), "record_time");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : rows) {
            JSONObject g = goods(rec.get("goods_id"));
            JSONObject o = new JSONObject(true);
            o.put("goods_name", g == null ? null : g.getString("goods_name"));
            o.put("thumbnail", g == null ? null : StartApi.img(r, g.getString("thumbnail")));
            for (String key : new String[]{"record_msg", "record_time", "goods_num", "record_type", "status"}) {
                o.put(key, rec.get(key));
            }
            o.put("final_time", rec.get("record_time"));
            out.add(o);
        }
        return page(r, out);
    }

    /**
     * The body's adjustStockList as goods id -> count, checked against the dealer's stock and the
     * trade password (tradePsw); null (and the answer in failure[0]) when a line is empty, unknown
     * or more than the stock, or the password is wrong.
     */
    private Map<String, Integer> moveLines(Request r, JSONObject m, JSONObject d, String countKey, Reply[] failure) {
        String[] problem = new String[1];
        Map<String, Integer> lines = adjustList(r, d, countKey, problem);
        if (lines != null && !tradeOk(m, r.param("tradePsw", null))) {
            problem[0] = "交易密码错误";
            lines = null;
        }
        failure[0] = lines == null ? Reply.fail(problem[0]) : null;
        return lines;
    }

    private Map<String, Integer> adjustList(Request r, JSONObject d, String countKey, String[] problem) {
        JSONArray list = r.body.getJSONArray("adjustStockList");
        Map<String, Integer> out = new LinkedHashMap<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject line = list.getJSONObject(i);
            String goodsId = line.getString("goods_id");
            int num = line.getIntValue(countKey);
            if (store.find("dealer_goods", "goods_id", goodsId) == null || num <= 0) {
                problem[0] = "请设置商品数量";
                return null;
            }
            if (num > stock(d.get("dealer_id"), goodsId).getIntValue("stock")) {
                problem[0] = "库存不足";
                return null;
            }
            out.put(goodsId, num);
        }
        if (out.isEmpty()) {
            problem[0] = "请选择商品";
            return null;
        }
        return out;
    }

    private static Reply snReply(String sn) {
        JSONObject o = new JSONObject(true);
        o.put("sn", sn);
        return Reply.ok(o);
    }

    private void takeStock(JSONObject d, String goodsId, int num, int type, String msg) {
        JSONObject row = stock(d.get("dealer_id"), goodsId);
        row.put("stock", row.getIntValue("stock") - num);
        addStockRecord(d.get("dealer_id"), Integer.parseInt(goodsId), -num, type, msg);
    }

    /** Picks stock up to one of the member's addresses: an order to ship, paid with the stock. */
    private Reply pickUp(Request r, JSONObject m, JSONObject d) {
        JSONObject addr = address(r.param("addrId", ""), m.get("member_id"));
        if (addr == null) {
            return Reply.fail("请选择地址");
        }
        Reply[] failure = new Reply[1];
        Map<String, Integer> lines = moveLines(r, m, d, "pick_up_stock", failure);
        if (lines == null) {
            return failure[0];
        }
        synchronized (store) {
            String sn = newSn("T", "orders");
            JSONArray items = new JSONArray();
            for (Map.Entry<String, Integer> e : lines.entrySet()) {
                JSONObject g = goods(e.getKey());
                takeStock(d, e.getKey(), e.getValue(), 2, "提货");
                JSONObject item = new JSONObject(true);
                item.put("goods_id", e.getKey());
                item.put("name", g.getString("goods_name"));
                item.put("goods_image", g.getString("thumbnail"));
                item.put("num", e.getValue());
                item.put("price", 0.0);
                items.add(item);
            }
            JSONObject order = new JSONObject(true);
            order.put("sn", sn);
            order.put("member_id", m.getIntValue("member_id"));
            order.put("dealer_id", null);
            order.put("order_status", "PAID_OFF");
            order.put("order_source", "PICK_UP");
            order.put("order_amount", "0.00");
            order.put("commission", "0.00");
            order.put("create_time", now());
            order.put("addr_id", addr.get("addr_id"));
            order.put("items", items);
            store.table("orders").add(order);
            return snReply(sn);
        }
    }

    /** Moves stock into the member's stock-up room, to be taken out later. */
    private Reply changeStockup(Request r, JSONObject m, JSONObject d) {
        Reply[] failure = new Reply[1];
        Map<String, Integer> lines = moveLines(r, m, d, "stock", failure);
        if (lines == null) {
            return failure[0];
        }
        synchronized (store) {
            String sn = newSn("B", "stockups");
            for (Map.Entry<String, Integer> e : lines.entrySet()) {
                JSONObject g = goods(e.getKey());
                double price = dealerPrice(store.find("dealer_goods", "goods_id", e.getKey()), d.getIntValue("dealer_lvl"));
                takeStock(d, e.getKey(), e.getValue(), 3, "转入备货库");
                JSONObject row = new JSONObject(true);
                row.put("member_id", m.getIntValue("member_id"));
                row.put("goods_id", Integer.parseInt(e.getKey()));
                row.put("order_sn", sn);
                row.put("stockup_sn", sn + "-" + e.getKey());
                row.put("order_type", "1");
                row.put("order_status", "COMPLETE");
                row.put("status", "0");
                row.put("goods_name", g.getString("goods_name"));
                row.put("thumbnail", g.getString("thumbnail"));
                row.put("unit_price", String.valueOf(price));
                row.put("total_num", e.getValue());
                row.put("surplus_num", e.getValue());
                row.put("end_date", String.valueOf(now() + 365L * 24 * 3600));
                row.put("overdue_date", String.valueOf(now() + 365L * 24 * 3600));
                store.table("stockups").add(row);
            }
            return snReply(sn);
        }
    }

    /** Supplies stock to one of the dealer's sub-dealers (levels 2 and 3 only). */
    private Reply allot(Request r, JSONObject m, JSONObject d) {
        if (d.getIntValue("dealer_lvl") < 2) {
            return Reply.fail("轻创客不能供货");
        }
        JSONObject to = store.find("dealers", "dealer_id", r.param("dealerId", ""));
        if (to == null || !same(to.get("superior_id"), d.get("dealer_id"))) {
            return Reply.fail("请选择供货对象");
        }
        Reply[] failure = new Reply[1];
        Map<String, Integer> lines = moveLines(r, m, d, "stock", failure);
        if (lines == null) {
            return failure[0];
        }
        synchronized (store) {
            for (Map.Entry<String, Integer> e : lines.entrySet()) {
                takeStock(d, e.getKey(), e.getValue(), 4, "供货给" + to.getString("dealer_name"));
                JSONObject row = stock(to.get("dealer_id"), e.getKey());
                row.put("stock", row.getIntValue("stock") + e.getValue());
                addStockRecord(to.get("dealer_id"), Integer.parseInt(e.getKey()), e.getValue(), 5, d.getString("dealer_name") + "供货");
            }
            return snReply(newSn("A", "stock_records"));
        }
    }

    // ---------------------------------------------------------------- applications

    /**
     * Checks what an application pays with against what the member has: the balance
     * (pay_balance, yuan), gold (pay_point, 100 to the yuan) and the trade password; returns the
     * message of the first problem, or null. pay_money is what is left, recomputed here.
     */
    private String checkPayment(Request r, JSONObject m, JSONObject d, double total) {
        double balance = Double.parseDouble(r.param("pay_balance", "0"));
        int points = r.intParam("pay_point", 0);
        if (balance < 0 || points < 0 || balance > funds(d).getDoubleValue("avaliable_amount") + 0.001) {
            return "余额不足";
        }
        if (points > m.getDoubleValue("deposit")) {
            return "金币不足";
        }
        if (balance + points / 100.0 > total + 0.001) {
            return "抵扣金额超过应付金额";
        }
        return tradeOk(m, r.param("trade_password", null)) ? null : "交易密码错误";
    }

    /** Records an application; one paid in full by balance and gold is paid now (its balance and gold taken). */
    private JSONObject newApply(Request r, JSONObject m, JSONObject d, String type, double total, int toLvl, Object memberId) {
        double balance = Double.parseDouble(r.param("pay_balance", "0"));
        int points = r.intParam("pay_point", 0);
        double payMoney = money(total - balance - points / 100.0);
        JSONObject a = new JSONObject(true);
        a.put("apply_id", store.nextId("dealer_applies", "apply_id"));
        a.put("apply_sn", newSn("DA", "dealer_applies"));
        a.put("apply_time", String.valueOf(now()));
        a.put("dealer_id", d.getString("dealer_id"));
        a.put("member_id", String.valueOf(memberId));
        a.put("apply_type", type);
        a.put("from_lvl", d.getString("dealer_lvl"));
        a.put("to_lvl", String.valueOf(toLvl));
        a.put("addr_id", r.param("addr_id", null));
        a.put("total_price", money(total));
        a.put("pay_point", String.valueOf(points));
        a.put("pay_balance", money(balance));
        a.put("pay_money", payMoney);
        a.put("apply_stock", JSON.toJSONString(r.body.getJSONArray("applyStock")));
        a.put("payment_time", null);
        a.put("status", "0");
        store.table("dealer_applies").add(a);
        if (payMoney <= 0) {
            JSONObject f = funds(d);
            f.put("avaliable_amount", money(f.getDoubleValue("avaliable_amount") - balance));
            m.put("deposit", m.getIntValue("deposit") - points);
            a.put("payment_time", String.valueOf(now()));
            a.put("status", "1");
        }
        return a;
    }

    /** A level-3 dealer restocks from the platform: the goods at the level-3 price. */
    private Reply applyStock(Request r, JSONObject m, JSONObject d) {
        if (d.getIntValue("dealer_lvl") != 3) {
            return Reply.fail("请向上级经销商进货");
        }
        JSONArray lines = r.body.getJSONArray("applyStock");
        double total = 0;
        for (int i = 0; lines != null && i < lines.size(); i++) {
            JSONObject dg = store.find("dealer_goods", "goods_id", lines.getJSONObject(i).get("goods_id"));
            int num = lines.getJSONObject(i).getIntValue("stock");
            if (dg == null || num <= 0) {
                return Reply.fail("请添加进货商品");
            }
            total += dealerPrice(dg, 3) * num;
        }
        if (total <= 0) {
            return Reply.fail("请添加进货商品");
        }
        synchronized (store) {
            String problem = checkPayment(r, m, d, total);
            if (problem != null) {
                return Reply.fail(problem);
            }
            JSONObject a = newApply(r, m, d, "stock", total, 3, m.get("member_id"));
            if ("1".equals(a.getString("status"))) {
                paidStock(d, a);
            }
            return Reply.ok(a.getString("apply_sn"));
        }
    }

    /** A paid restock: the goods go into the dealer's stock. */
    private void paidStock(JSONObject d, JSONObject apply) {
        JSONArray lines = JSON.parseArray(apply.getString("apply_stock"));
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject row = stock(d.get("dealer_id"), line.get("goods_id"));
            row.put("stock", row.getIntValue("stock") + line.getIntValue("stock"));
            addStockRecord(d.get("dealer_id"), line.getIntValue("goods_id"), line.getIntValue("stock"), 1, "平台进货");
        }
        JSONObject f = funds(d);
        f.put("stock_purchase", money(f.getDoubleValue("stock_purchase") + apply.getDoubleValue("total_price")));
        apply.put("status", "2");
    }

    private double levelMoney(int lvl) {
        return store.data.getJSONObject("dealer_config").getDoubleValue("dealer_lvl" + lvl + "_money");
    }

    /** Opens a platform member as a sub-dealer of a lower level; a paid one waits for the platform's audit. */
    private Reply applyAddDealer(Request r, JSONObject m, JSONObject d) {
        int toLvl = r.intParam("to_lvl", 0);
        if (d.getIntValue("dealer_lvl") < 2) {
            return Reply.fail("轻创客不能新增渠道");
        }
        if (toLvl < 1 || toLvl >= d.getIntValue("dealer_lvl")) {
            return Reply.fail("只能开通低于自己等级的经销商");
        }
        JSONObject target = store.find("members", "member_id", r.param("member_id", ""));
        if (target == null || target.getIntValue("dealer_id") > 0) {
            return Reply.fail("请搜索要开通的平台用户");
        }
        if (address(r.param("addr_id", ""), target.get("member_id")) == null) {
            return Reply.fail("请选择收货地址");
        }
        JSONArray lines = r.body.getJSONArray("applyStock");
        if (lines == null || lines.isEmpty() || store.find("dealer_goods", "goods_id", lines.getJSONObject(0).get("goods_id")) == null) {
            return Reply.fail("请选择IP商品");
        }
        synchronized (store) {
            String problem = checkPayment(r, m, d, levelMoney(toLvl));
            if (problem != null) {
                return Reply.fail(problem);
            }
            return Reply.ok(newApply(r, m, d, "add", levelMoney(toLvl), toLvl, target.get("member_id")).getString("apply_sn"));
        }
    }

    /** Upgrades the dealer for the level's price less what was paid; a paid upgrade takes effect now. */
    private Reply applyUpgrade(Request r, JSONObject m, JSONObject d) {
        int toLvl = r.intParam("to_lvl", 0);
        if (toLvl <= d.getIntValue("dealer_lvl") || toLvl > 3) {
            return Reply.fail("请选择升级等级");
        }
        if (address(r.param("addr_id", ""), m.get("member_id")) == null) {
            return Reply.fail("请选择收货地址");
        }
        double total = money(Math.max(0, levelMoney(toLvl) - d.getDoubleValue("pay_money")));
        synchronized (store) {
            String problem = checkPayment(r, m, d, total);
            if (problem != null) {
                return Reply.fail(problem);
            }
            JSONObject a = newApply(r, m, d, "upgrade", total, toLvl, m.get("member_id"));
            if ("1".equals(a.getString("status"))) {
                d.put("dealer_lvl", toLvl);
                d.put("pay_money", levelMoney(toLvl));
                d.put(toLvl == 2 ? "lvl_two_time" : "lvl_three_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                a.put("status", "2");
            }
            return Reply.ok(a.getString("apply_sn"));
        }
    }

    private Reply newDealerRecords(Request r, JSONObject m, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : newestFirst(store.rows("dealer_applies", x -> "add".equals(x.getString("apply_type"))
                && same(x.get("dealer_id"), d.get("dealer_id"))), "apply_time")) {
            JSONObject target = store.find("members", "member_id", a.get("member_id"));
            JSONObject o = new JSONObject(true);
            o.putAll(a);
            o.put("dealer_name", target == null ? null : target.getString("nickname"));
            o.put("member_name", target == null ? null : target.getString("uname"));
            o.put("mobile", target == null ? null : target.getString("mobile"));
            o.put("face", target == null ? null : StartApi.img(r, target.getString("face")));
            o.put("dealer_lvl", a.getIntValue("to_lvl"));
            out.add(o);
        }
        return page(r, out);
    }

    private Reply subDealers(Request r, JSONObject m, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject sub : store.rows("dealers", x -> same(x.get("superior_id"), d.get("dealer_id")))) {
            out.add(dealerJson(r, sub));
        }
        return page(r, out);
    }

    /** A platform member found by mobile or account, to be opened as a dealer; none gives null data. */
    private Reply platformUser(Request r, JSONObject m, JSONObject d) {
        String keyword = r.param("keyword", "").trim();
        JSONObject found = store.find("members", "mobile", keyword);
        if (found == null) {
            found = store.find("members", "uname", keyword);
        }
        if (found == null) {
            return Reply.ok(null);
        }
        if (found.getIntValue("dealer_id") > 0) {
            return Reply.fail("该用户已是经销商");
        }
        JSONObject o = new JSONObject(true);
        o.put("member_id", found.getIntValue("member_id"));
        o.put("nickname", found.getString("nickname"));
        o.put("face", StartApi.img(r, found.getString("face")));
        o.put("mobile", found.getString("mobile"));
        o.put("encryptMobile", masked(found.getString("mobile")));
        o.put("member_type", found.getIntValue("member_type"));
        return Reply.ok(o);
    }

    private Reply memberAddresses(Request r, JSONObject m, JSONObject d) {
        return Reply.ok(store.rows("addresses", x -> same(x.get("member_id"), r.param("memberId", ""))));
    }

    // ---------------------------------------------------------------- the shop's customers and sales

    private List<JSONObject> customersOf(JSONObject m) {
        return store.rows("members", x -> same(x.get("referrer_id"), m.get("member_id")));
    }

    private Reply customerStats(Request r, JSONObject m, JSONObject d) {
        List<JSONObject> all = customersOf(m);
        long vip = all.stream().filter(x -> x.getIntValue("member_type") == 2).count();
        JSONObject o = new JSONObject(true);
        o.put("VIP", String.valueOf(vip));
        o.put("NORMAL", String.valueOf(all.size() - vip));
        return Reply.ok(o);
    }

    private Reply customers(Request r, JSONObject m, JSONObject d) {
        String type = r.param("memberType", "");
        String keyword = r.param("keyword", "").trim();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : newestFirst(customersOf(m), "regtime")) {
            boolean vip = c.getIntValue("member_type") == 2;
            if ((type.equals("2") && !vip) || (type.equals("0") && vip) || (!keyword.isEmpty()
                    && !String.valueOf(c.getString("nickname")).contains(keyword) && !String.valueOf(c.getString("mobile")).contains(keyword))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("face", StartApi.img(r, c.getString("face")));
            o.put("nickname", c.getString("nickname"));
            o.put("member_type", c.getIntValue("member_type"));
            o.put("encryptMobile", masked(c.getString("mobile")));
            o.put("regtime", c.getString("regtime"));
            out.add(o);
        }
        return page(r, out);
    }

    private JSONArray products(Request r, JSONObject order) {
        JSONArray out = new JSONArray();
        JSONArray items = order == null ? null : order.getJSONArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = new JSONObject(true);
            item.putAll(items.getJSONObject(i));
            item.put("goods_image", StartApi.img(r, item.getString("goods_image")));
            JSONObject g = store.find("goods", "goods_id", item.get("goods_id"));
            item.put("vip_price", g == null ? item.getDoubleValue("price") : g.getDoubleValue("vip_price"));
            out.add(item);
        }
        return out;
    }

    private Reply shopOrders(Request r, JSONObject m, JSONObject d) {
        String status = r.param("status", "");
        List<String> wanted = status.equals("wait_ship") ? Arrays.asList("PAID_OFF") : status.equals("wait_rog")
                ? Arrays.asList("SHIPPED") : status.equals("complete") ? Arrays.asList("ROG", "COMPLETE") : null;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : newestFirst(store.rows("orders", x -> same(x.get("dealer_id"), d.get("dealer_id"))
                && (wanted == null || wanted.contains(x.getString("order_status")))), "create_time")) {
            JSONObject buyer = store.find("members", "member_id", order.get("member_id"));
            JSONObject o = new JSONObject(true);
            o.put("order_sn", order.getString("sn"));
            o.put("order_status", order.getString("order_status"));
            o.put("warehouse_name", order.getString("warehouse_name"));
            o.put("face", buyer == null ? null : StartApi.img(r, buyer.getString("face")));
            o.put("nickname", buyer == null ? null : buyer.getString("nickname"));
            o.put("paymoney", order.getString("order_amount"));
            o.put("commission", order.getString("commission"));
            o.put("products", products(r, order));
            out.add(o);
        }
        return page(r, out);
    }

    private Reply vipOrders(Request r, JSONObject m, JSONObject d) {
        int type = r.intParam("type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : newestFirst(store.rows("vip_orders", x -> same(x.get("dealer_id"), d.get("dealer_id"))
                && (type == 0 || x.getIntValue("status") == type)), "create_time")) {
            JSONObject buyer = store.find("members", "member_id", v.get("member_id"));
            JSONObject o = new JSONObject(true);
            o.put("face", buyer == null ? null : StartApi.img(r, buyer.getString("face")));
            o.put("nickname", buyer == null ? null : buyer.getString("nickname"));
            o.put("create_time", v.getString("create_time"));
            o.put("paymoney", v.getString("paymoney"));
            o.put("buy_type", v.getString("buy_type"));
            out.add(o);
        }
        return page(r, out);
    }

    private Reply afterSales(Request r, JSONObject m, JSONObject d) {
        boolean done = "PROCESSED".equals(r.param("type", ""));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject refund : newestFirst(store.rows("refunds", x -> REFUND_DONE.contains(x.getString("refund_status")) == done), "create_time")) {
            JSONObject order = store.find("orders", "sn", refund.get("order_sn"));
            if (order == null || !same(order.get("dealer_id"), d.get("dealer_id"))) {
                continue;
            }
            JSONObject buyer = store.find("members", "member_id", refund.get("member_id"));
            JSONObject o = new JSONObject(true);
            o.put("member_name", buyer == null ? null : buyer.getString("nickname"));
            o.put("member_mobile", buyer == null ? null : buyer.getString("mobile"));
            o.put("refund_status", refund.getString("refund_status"));
            o.put("refund_reason", refund.getString("refund_reason"));
            o.put("products", refund.containsKey("items") ? products(r, refund) : products(r, order));
            out.add(o);
        }
        return page(r, out);
    }

    private Reply extensionGoods(Request r, JSONObject m, JSONObject d) {
        String keyword = r.param("keyword", "").trim();
        String sort = r.param("sort", "");
        List<JSONObject> rows = store.rows("goods", g -> "1".equals(g.getString("market_enable"))
                && g.getString("goods_name").contains(keyword));
        Comparator<JSONObject> order = sort.equals("commission_desc") ? Comparator.comparingDouble((JSONObject g) -> -g.getDoubleValue("commission"))
                : sort.equals("createtime_desc") ? Comparator.comparingInt((JSONObject g) -> -g.getIntValue("goods_id"))
                : sort.startsWith("price_") ? Comparator.comparingDouble((JSONObject g) -> (sort.endsWith("desc") ? -1 : 1)
                * (g.getDoubleValue("vip_price") - g.getDoubleValue("vip_vouchers")))
                : Comparator.comparingInt((JSONObject g) -> -g.getIntValue("buy_count"));
        rows.sort(order);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : rows) {
            JSONObject o = new JSONObject(true);
            o.put("goods_id", g.getIntValue("goods_id"));
            o.put("name", g.getString("goods_name"));
            o.put("small", StartApi.img(r, g.getString("thumbnail")));
            o.put("vip_price", g.getDoubleValue("vip_price"));
            o.put("vip_vouchers", g.getDoubleValue("vip_vouchers"));
            o.put("commission", g.getString("commission"));
            o.put("mktprice", g.getDoubleValue("mktprice"));
            out.add(o);
        }
        return page(r, out);
    }

    /** Dealers as purchasing shopkeepers (ShopkeeperEntity), with how many orders of their shops. */
    private Reply shopkeepers(Request r, Predicate<JSONObject> which) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : store.rows("dealers", which)) {
            JSONObject owner = memberOfDealer(x);
            int sold = store.rows("orders", o -> same(o.get("dealer_id"), x.get("dealer_id"))).size();
            JSONObject o = new JSONObject(true);
            o.put("face", StartApi.img(r, owner.getString("face")));
            o.put("nickName", owner.getString("nickname"));
            o.put("mobile", owner.getString("mobile"));
            o.put("formal", x.getString("status"));
            o.put("saleTime", x.getString("create_time"));
            o.put("choicenessSaleCount", sold == 0 ? null : String.valueOf(sold));
            out.add(o);
        }
        return page(r, out);
    }

    // ---------------------------------------------------------------- income and cash-out

    private List<JSONObject> incomes(JSONObject d, Predicate<JSONObject> which) {
        return store.rows("dealer_incomes", x -> same(x.get("dealer_id"), d.get("dealer_id")) && which.test(x));
    }

    private static double sum(List<JSONObject> rows, String field) {
        double total = 0;
        for (JSONObject x : rows) {
            total += x.getDoubleValue(field);
        }
        return money(total);
    }

    private Reply incomeManage(Request r, JSONObject m, JSONObject d) {
        JSONObject f = funds(d);
        JSONObject stats = new JSONObject(true);
        stats.put("dealer_id", d.getIntValue("dealer_id"));
        for (String key : new String[]{"avaliable_amount", "withdrawals_income", "withdrawalling_income"}) {
            stats.put(key, money(f.getDoubleValue(key)));
        }
        stats.put("tobe_settle_income", sum(incomes(d, x -> x.getIntValue("status") == 0), "record_amount"));
        stats.put("settled_income", sum(incomes(d, x -> x.getIntValue("status") == 1), "record_amount"));
        stats.put("stock_purchase", f.getIntValue("stock_purchase"));
        JSONObject o = new JSONObject(true);
        o.put("todayIncome", sum(incomes(d, x -> today(x.getLongValue("record_time"))), "record_amount"));
        o.put("dealerStats", stats);
        return Reply.ok(o);
    }

    private Reply incomeDetail(Request r, JSONObject m, JSONObject d) {
        int status = Integer.parseInt(r.var("status"));
        return page(r, newestFirst(incomes(d, x -> x.getIntValue("status") == status), "record_time"));
    }

    /** The member's Alipay and bank accounts (its WeChat is on the member row, where AccountApi binds it), made (empty) on first use. */
    private synchronized JSONObject accounts(JSONObject m) {
        JSONObject row = store.find("withdraw_accounts", "member_id", m.get("member_id"));
        if (row == null) {
            row = new JSONObject(true);
            row.put("member_id", m.getIntValue("member_id"));
            store.table("withdraw_accounts").add(row);
        }
        return row;
    }

    private String bankAccount(JSONObject accounts) {
        String account = accounts.getString("bank_account");
        return account == null ? null : accounts.getString("bank_name") + " 尾号" + account.substring(account.length() - 4);
    }

    /** The accounts to cash out to, under the real name of the member's first real-name record. */
    private Reply withdrawAccount(Request r, JSONObject m) {
        JSONObject a = accounts(m);
        List<JSONObject> auth = store.rows("authentications", x -> same(x.get("member_id"), m.get("member_id")));
        JSONObject o = new JSONObject(true);
        o.put("real_name", auth.isEmpty() ? null : auth.get(0).getString("real_name"));
        o.put("wx_account", m.getString("wx_account"));
        o.put("alipay_account", a.getString("alipay_account"));
        o.put("bank_account", bankAccount(a));
        return Reply.ok(o);
    }

    private Reply securitySms(Request r, JSONObject m) {
        // In this stub the code is never sent to the phone. It is only logged through
        // StubServer.log and kept in store.codes under the key "security:" plus the mobile, so a
        // client under test has to read it from the server log. smsOk later matches and removes
        // the code.
        String code = String.format("%06d", random.nextInt(1000000));
        store.codes.put("security:" + m.getString("mobile"), code);
        StubServer.log("security SMS code for " + m.getString("mobile") + ": " + code);
        return Reply.ok(null);
    }

    /** Whether the SMS code is the security code last sent to the member; a matching code is used up. */
    private boolean smsOk(JSONObject m, String code) {
        return code != null && !code.isEmpty() && store.codes.remove("security:" + m.getString("mobile"), code);
    }

    private Reply bindAlipay(Request r, JSONObject m) {
        String account = r.param("alipayAccount", "").trim();
        if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[a-z]+")) {
            return Reply.fail("请输入正确的支付宝帐号");
        }
        if (!smsOk(m, r.param("smsCode", null))) {
            return Reply.fail("验证码错误");
        }
        accounts(m).put("alipay_account", account);
        return Reply.ok(null);
    }

    private Reply bindBankCard(Request r, JSONObject m) {
        String name = r.param("bankName", "").trim();
        String account = r.param("bankAccount", "").replace(" ", "");
        if (name.isEmpty() || !account.matches("\\d{12,19}")) {
            return Reply.fail("请输入正确的银行卡号");
        }
        if (!smsOk(m, r.param("smsCode", null))) {
            return Reply.fail("验证码错误");
        }
        JSONObject a = accounts(m);
        a.put("bank_name", name);
        a.put("bank_account", account);
        return Reply.ok(null);
    }

    /**
     * A cash-out to a bound account, within the limits of the setting: a dealer's from its balance,
     * a group leader's from the commission LeaderApi counts withdrawable (the request does not say
     * which; a member who is both cashes out as the dealer).
     */
    private Reply applyCashOut(Request r, JSONObject m) {
        JSONObject d = dealerOf(m);
        Double leaderBalance = d == null ? leader.withdrawable(m) : null;
        if (d == null && leaderBalance == null) {
            return Reply.fail(NOT_DEALER);
        }
        JSONObject setting = store.data.getJSONObject("withdraw_setting");
        double amount = money(Double.parseDouble(r.param("amount", "0")));
        String plugin = r.param("payment_plugin", "");
        JSONObject accounts = accounts(m);
        String to = plugin.equals("alipayDirectPlugin") ? accounts.getString("alipay_account")
                : plugin.equals("weixinPayPlugin") ? m.getString("wx_account")
                : plugin.equals("bankpayPlugin") ? bankAccount(accounts) : null;
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        long thisMonth = store.rows("withdrawals", x -> same(x.get("member_id"), m.get("member_id")) && LeaderApi.holds(x)
                && !Instant.ofEpochSecond(x.getLongValue("apply_time")).atZone(ZoneId.systemDefault()).toLocalDate().isBefore(month)).size();
        synchronized (store) {
            JSONObject f = d == null ? null : funds(d);
            double balance = f == null ? leaderBalance : f.getDoubleValue("avaliable_amount");
            String problem = to == null ? "请选择提现方式"
                    : amount < setting.getDoubleValue("min_withdraw") || amount > setting.getDoubleValue("max_withdraw") ? "输入的提现金额不满足要求"
                    : amount > balance + 0.001 ? "可提现余额不足"
                    : thisMonth >= setting.getIntValue("month_withdraw_count") ? "本月提现次数已用完"
                    : !tradeOk(m, r.param("treadPsw", null)) ? "交易密码错误" : null;
            if (problem != null) {
                return Reply.fail(problem);
            }
            if (f != null) {
                f.put("avaliable_amount", money(balance - amount));
                f.put("withdrawalling_income", money(f.getDoubleValue("withdrawalling_income") + amount));
            }
            double rate = setting.getDoubleValue("service_rate");
            JSONObject a = new JSONObject(true);
            a.put("apply_id", store.nextId("withdrawals", "apply_id"));
            a.put("apply_sn", newSn("W", "withdrawals"));
            a.put("apply_time", now());
            a.put("member_id", m.getIntValue("member_id"));
            a.put("status", 0);
            a.put("payment_plugin", plugin);
            a.put("to_account", to);
            a.put("income_type", d == null ? LeaderApi.GROUP_INCOME : DEALER_INCOME);
            a.put("apply_cash", amount);
            a.put("service_rate", rate);
            a.put("service_charge", BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(rate)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue());
            store.table("withdrawals").add(a);
            return Reply.ok(a);
        }
    }

    // ---------------------------------------------------------------- shop info, uploads, cashier

    private Reply editShop(Request r, JSONObject m, JSONObject d) {
        String linkman = r.param("linkman", "").trim();
        String phone = r.param("linkman_phone", "").trim();
        if (linkman.isEmpty()) {
            return Reply.fail("请输入联系人");
        }
        if (!phone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            return Reply.fail("请输入正确的联系电话");
        }
        synchronized (store) {
            d.put("linkman", linkman);
            d.put("linkman_phone", phone);
            for (String key : new String[]{"dealer_img", "wechat_qr"}) {
                String value = r.param(key, "");
                d.put(key, value.isEmpty() ? null : value);
            }
        }
        return Reply.ok(null);
    }

    /**
     * The cashier's pay parameters for a dealer application still to pay: an Alipay order string
     * (payment_method_id 1) or WeChat's prepay XML (2). There is no Alipay or WeChat here to take
     * the payment, so the application stays unpaid.
     */
    private Reply payParams(Request r, JSONObject m) {
        String sn = r.var("sn");
        JSONObject apply = store.find("dealer_applies", "apply_sn", sn);
        if (apply == null || !same(apply.get("dealer_id"), m.get("dealer_id"))) {
            return Reply.status(404, "订单不存在");
        }
        if (!"0".equals(apply.getString("status"))) {
            return Reply.status(400, "该订单已支付");
        }
        String amount = BigDecimal.valueOf(apply.getDoubleValue("pay_money")).setScale(2, RoundingMode.HALF_UP).toPlainString();
        // Both strings carry the literal UNSIGNED as their signature and fixed placeholder ids.
        // The Alipay and WeChat app payment SDKs check a signature made with the merchant's key,
        // so they would not accept either string as a real payment order. This is why the cashier
        // can never complete an application here.
        String text = r.intParam("payment_method_id", 1) == 2
                ? "<xml><appid>wx0000000000000000</appid><partnerid>1000000000</partnerid><prepayid>wx" + sn + "</prepayid>"
                + "<package>Sign=WXPay</package><noncestr>" + Long.toHexString(random.nextLong()) + "</noncestr><timestamp>" + now()
                + "</timestamp><sign>UNSIGNED</sign></xml>"
                : "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + amount
                + "\",\"subject\":\"经销商申请\",\"product_code\":\"QUICK_MSECURITY_PAY\"}", StandardCharsets.UTF_8)
                + "&timestamp=" + now() + "&sign_type=RSA2&sign=UNSIGNED";
        return Reply.bytes(text.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }
}
