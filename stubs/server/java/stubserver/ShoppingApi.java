// Part of the stand-in shop API server (stubs/server/): browsing and choosing goods.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Routes of the stand-in server for the shopping screens: goods search, goods detail with its
 * promotions, specs, reviews and questions, brand and factory pages, following brands, favourites,
 * IP-brand goods, the member's store manager, full-return goods, adding to the cart and buying at
 * once. Answers are built from the Store's tables in the shapes of the app's entity classes.
 */
public class ShoppingApi {

    private static final String LOGIN_FIRST = "请先登录";
    private static final int REVIEW = 1;
    private static final int CONSULT = 2;

    private final Store store;

    public ShoppingApi(Store store) {
        this.store = store;
    }

    public void register(StubServer server) {
        server.on("POST", "api/shop/goods-search/index.do", this::search);
        server.on("GET", "api/shop/goods/{id}/detail.do", this::detail);
        server.on("GET", "api/shop/goods/{goodsId}/promotion.do", this::promotion);
        server.on("GET", "api/shop/comment/goods/comments.do", r -> comments(r, REVIEW, r.intParam("page", 1)));
        server.on("GET", "api/shop/comment/goods/consultion.do", r -> comments(r, CONSULT, r.intParam("pageNo", 1)));
        server.on("POST", "api/b2b2c/store-comment-api/add.do", this::ask);

        server.on("GET", "api/shop/brand/goodsBrand.do", this::brand);
        server.on("GET", "api/shop/goods/brandHotSaleTopGoods.do", this::brandGoods);
        server.on("GET", "api/shop/focusbrand/checkIsFocused.do", this::isFocused);
        server.on("POST", "api/shop/focusbrand/focus/{brandId}.do", r -> follow(r, true));
        server.on("DELETE", "api/shop/focusbrand/cancle/{brandId}.do", r -> follow(r, false));
        server.on("GET", "api/shop/focusbrand/attention-brand.do", this::followedBrands);
        server.on("GET", "api/shop/tags-factory/{factoryId}/factoryHome.do", this::factory);

        server.on("POST", "api/shop/collect/add-collect.do", this::collect);
        server.on("GET", "api/shop/collect/my-collect.do", this::myCollect);
        server.on("POST", "api/shop/collect/batch-cancel-json.do", this::cancelCollect);

        server.on("GET", "api/shop/goods/choiceness/goods-list.do", this::choiceness);
        server.on("GET", "api/shop/distributor/myDistributorInfo.do", this::storeManager);
        server.on("GET", "api/shop/full/refund/info.do", this::fullRefundInfo);
        server.on("GET", "api/shop/full/{fullRefundId}/page.do", this::fullRefundGoods);

        server.on("POST", "api/shop/order-create/cart/goods.do", this::addCart);
        server.on("POST", "api/shop/order-create/buynow/{type}.do", this::buyNow);
        server.on("GET", "api/shop/stockup/stockupInfo.do", this::stockupInfo);
    }

    // ---------------------------------------------------------------- helpers

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JSONObject goods(Object goodsId) {
        return store.find("goods", "goods_id", goodsId);
    }

    private static boolean onSale(JSONObject goods) {
        return goods != null && "1".equals(goods.getString("market_enable"));
    }

    private List<JSONObject> onSaleGoods(Predicate<JSONObject> filter) {
        return store.rows("goods", g -> onSale(g) && filter.test(g));
    }

    private static int stock(JSONObject goods) {
        int sum = 0;
        for (Object p : goods.getJSONArray("products")) {
            sum += ((JSONObject) p).getIntValue("enable_store");
        }
        return sum;
    }

    private static Comparator<JSONObject> bySales() {
        return Comparator.comparingInt((JSONObject g) -> g.getIntValue("buy_count")).reversed();
    }

    private static String memberId(JSONObject member) {
        return member == null ? null : member.getString("member_id");
    }

    /** The ids listed under "goods" by the rows of a table that pass the filter. */
    private List<Object> listed(String table, Predicate<JSONObject> filter) {
        List<Object> ids = new ArrayList<>();
        for (JSONObject row : store.rows(table, filter)) {
            ids.addAll(row.getJSONArray("goods"));
        }
        return ids;
    }

    private JSONArray beans(Request r, List<JSONObject> goods, JSONObject member) {
        JSONArray out = new JSONArray();
        for (JSONObject g : goods) {
            out.add(bean(r, g, member));
        }
        return out;
    }

    /**
     * A goods row in the GoodsDetailBean form, which also carries every field of the shorter goods
     * entities (BrandGoodsEntity, MicroneGoodsEntity, the brand and factory goods); is_collect is
     * the given member's.
     */
    private JSONObject bean(Request r, JSONObject g, JSONObject member) {
        String id = g.getString("goods_id");
        JSONObject brand = store.find("brands", "brand_id", g.get("brand_id"));
        JSONObject factory = store.find("factories", "factory_id", g.get("factory_id"));
        JSONObject category = store.find("categories", "category_id", g.get("category_id"));
        JSONObject warehouse = store.find("warehouses", "warehouse_id", g.get("warehouse_id"));
        JSONArray products = g.getJSONArray("products");
        JSONObject o = new JSONObject(true);
        o.put("goods_id", id);
        o.put("sn", g.getString("sn"));
        o.put("goods_name", g.getString("goods_name"));
        o.put("brief", g.getString("brief"));
        o.put("intro", g.getString("intro"));
        o.put("category_id", g.getString("category_id"));
        o.put("category_name", category == null ? null : category.getString("name"));
        o.put("category_path", category == null ? null : category.getString("category_path"));
        o.put("brand_id", g.getString("brand_id"));
        o.put("brand_name", brand == null ? null : brand.getString("name"));
        o.put("brand_logo", brand == null ? null : StartApi.img(r, brand.getString("logo")));
        o.put("factory_id", g.getString("factory_id"));
        o.put("factory_name", factory == null ? null : factory.getString("factory_name"));
        o.put("warehouse_id", g.getString("warehouse_id"));
        o.put("warehouse_name", warehouse == null ? null : warehouse.getString("warehouse_name"));
        o.put("seller_id", g.getString("seller_id"));
        o.put("price", money(g.getDoubleValue("price")));
        o.put("vouchers", money(g.getDoubleValue("vouchers")));
        o.put("vip_price", money(g.getDoubleValue("vip_price")));
        o.put("vip_vouchers", money(g.getDoubleValue("vip_vouchers")));
        o.put("partner_price", money(g.getDoubleValue("partner_price")).toPlainString());
        o.put("partner_vouchers", money(g.getDoubleValue("partner_vouchers")).toPlainString());
        o.put("mktprice", money(g.getDoubleValue("mktprice")).toPlainString());
        o.put("commission", money(g.getDoubleValue("commission")).toPlainString());
        o.put("gift_deposit", g.getString("gift_deposit"));
        o.put("weight", g.getString("weight"));
        o.put("buy_count", g.getString("buy_count"));
        o.put("view_count", g.getString("view_count"));
        o.put("comment_num", String.valueOf(store.rows("comments", c -> same(c.get("goods_id"), id) && type(c) == REVIEW).size()));
        o.put("country_name", g.getString("country_name"));
        o.put("national_flag", StartApi.img(r, g.getString("national_flag")));
        o.put("small", StartApi.img(r, g.getString("thumbnail")));
        o.put("thumbnail", StartApi.img(r, g.getString("thumbnail")));
        o.put("big", StartApi.img(r, g.getString("big")));
        o.put("original", StartApi.img(r, g.getString("big")));
        o.put("market_enable", g.getString("market_enable"));
        o.put("vip_flag", g.getString("vip_flag"));
        o.put("overseas_goods", g.getString("overseas_goods"));
        o.put("tax_goods", g.getString("tax_goods"));
        o.put("goods_transfee_charge", "0");
        o.put("is_auth", "1");
        o.put("show_flag", GroupBuyApi.goodsAssemble(store, id) == null ? "1" : "0");
        JSONObject batch = store.rows("stockups", x -> "0".equals(x.getString("order_type")) && same(x.get("goods_id"), id)).stream()
                .map(x -> store.find("batch_delivers", "batch_sn", x.get("stockup_sn"))).filter(x -> x != null).findFirst().orElse(null);
        o.put("batch_id", batch == null ? "0" : batch.getString("batch_deliver_id"));
        o.put("stockup_id", stockupTiers(id).isEmpty() ? "0" : id);
        o.put("have_spec", products.size() > 1 ? "1" : "0");
        o.put("sku_id", products.isEmpty() ? null : products.getJSONObject(0).getString("product_id"));
        o.put("quantity", String.valueOf(stock(g)));
        o.put("enable_quantity", stock(g));
        o.put("specs_num", Math.max(1, g.getIntValue("specs_num")));
        o.put("choiceness", listed("choiceness", c -> true).stream().anyMatch(x -> same(x, id)) ? 1 : 0);
        o.put("materisal_sum", String.valueOf(store.rows("materials", m -> "1".equals(m.getString("source_type"))
                && same(m.get("resource_id"), id) && "1".equals(m.getString("audit_status"))).size()));
        String mid = memberId(member);
        o.put("is_collect", favorite(mid, id) == null ? "0" : "1");
        return o;
    }

    private JSONObject favorite(String memberId, Object goodsId) {
        List<JSONObject> rows = store.rows("favorites", f -> same(f.get("member_id"), memberId) && same(f.get("goods_id"), goodsId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static int type(JSONObject comment) {
        return comment.containsKey("commenttype") ? comment.getIntValue("commenttype") : REVIEW;
    }

    // ---------------------------------------------------------------- search

    /**
     * Goods on sale in the category (the last id of "1_11_111"), of the brand, within the price
     * range "from_to" (either end may be empty) and matching the keyword in name, brief, brand or
     * category; sorted by def, buynum or price, _asc or _desc.
     */
    private Reply search(Request r) {
        String[] path = r.param("category", "").split("_");
        String category = path[path.length - 1];
        String brand = r.param("brand", "");
        String keyword = r.param("keyword", "").trim();
        String[] range = (r.param("price", "") + "_ ").split("_");
        double from = range[0].trim().isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(range[0]);
        double to = range[1].trim().isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(range[1]);
        List<JSONObject> found = onSaleGoods(g -> (category.isEmpty() || inCategory(g, category))
                && (brand.isEmpty() || same(g.get("brand_id"), brand))
                && g.getDoubleValue("price") >= from && g.getDoubleValue("price") <= to
                && (keyword.isEmpty() || matches(g, keyword)));
        String sort = r.param("sort", "def_desc");
        Comparator<JSONObject> order = sort.startsWith("buynum") ? Comparator.comparingInt(g -> g.getIntValue("buy_count"))
                : sort.startsWith("price") ? Comparator.comparingDouble(g -> g.getDoubleValue("price")) : null;
        if (order != null) {
            found.sort(sort.endsWith("_desc") ? order.reversed() : order);
        }
        List<JSONObject> out = new ArrayList<>();
        JSONObject member = r.member();
        for (JSONObject g : found) {
            String id = g.getString("goods_id");
            JSONObject o = bean(r, g, member);
            o.put("name", g.getString("goods_name"));
            o.put("mkt_price", o.getString("mktprice"));
            o.put("praise_num", store.rows("comments", c -> same(c.get("goods_id"), id) && type(c) == REVIEW
                    && c.getIntValue("grade") >= 3).size());
            out.add(o);
        }
        return Reply.ok(StubServer.page(out, r.intParam("page", 1), r.intParam("pageSize", 10)));
    }

    private boolean inCategory(JSONObject goods, String ancestorId) {
        JSONObject category = store.find("categories", "category_id", goods.get("category_id"));
        return category != null && Arrays.asList(category.getString("category_path").split(",")).contains(ancestorId);
    }

    private boolean matches(JSONObject g, String keyword) {
        JSONObject brand = store.find("brands", "brand_id", g.get("brand_id"));
        JSONObject category = store.find("categories", "category_id", g.get("category_id"));
        for (String text : new String[]{g.getString("goods_name"), g.getString("brief"),
                brand == null ? null : brand.getString("name"), category == null ? null : category.getString("name")}) {
            if (text != null && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- goods detail

    private Reply detail(Request r) {
        JSONObject g = goods(r.var("id"));
        if (!onSale(g)) {
            return Reply.fail("商品不存在或已下架");
        }
        JSONObject member = r.member();
        JSONObject o = new JSONObject(true);
        o.put("goods", bean(r, g, member));
        JSONArray gallery = new JSONArray();
        for (String key : new String[]{"big", "thumbnail"}) {
            JSONObject picture = new JSONObject(true);
            picture.put("thumbnail", StartApi.img(r, g.getString(key)));
            gallery.add(picture);
        }
        o.put("galleryList", gallery);
        o.put("commentPage", StubServer.page(commentRows(r, g.getString("goods_id"), REVIEW), 1, 3));
        o.put("consultPage", StubServer.page(commentRows(r, g.getString("goods_id"), CONSULT), 1, 3));
        JSONArray promotion = new JSONArray();
        for (String type : promotionTypes(g.getString("goods_id"))) {
            JSONObject p = new JSONObject(true);
            p.put("promotion_type", type);
            promotion.add(p);
        }
        o.put("promotion", promotion);
        // the pack variants of the goods: the goods sharing its spec_group (or naming it as theirs)
        Object group = g.containsKey("spec_group") ? g.get("spec_group") : g.get("goods_id");
        List<JSONObject> specs = onSaleGoods(x -> same(x.containsKey("spec_group") ? x.get("spec_group") : x.get("goods_id"), group));
        o.put("specsGoodsList", specs.size() > 1 ? beans(r, specs, member) : new JSONArray());
        return Reply.ok(o);
    }

    /** Today's flash-sale row of the goods whose slot runs now, or null. */
    private JSONObject[] runningFlashSale(String goodsId) {
        LocalDateTime now = LocalDateTime.now();
        for (JSONObject row : store.rows("flash_sale_goods", x -> same(x.get("goods_id"), goodsId))) {
            JSONObject slot = store.find("flash_sales", "fs_id", row.get("fs_id"));
            if (slot == null || slot.getLongValue("day_offset") != 0) {
                continue;
            }
            LocalDateTime start = LocalDateTime.of(LocalDate.now(), LocalTime.parse(slot.getString("interval_time")));
            if (!now.isBefore(start) && now.isBefore(start.plusHours(slot.getIntValue("duration")))) {
                return new JSONObject[]{slot, row};
            }
        }
        return null;
    }

    /** The full-refund activity running now, or null. */
    private JSONObject runningFullRefund() {
        long now = now();
        List<JSONObject> rows = store.rows("full_refunds", f -> f.getLongValue("start_time") <= now && now <= f.getLongValue("end_time"));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private boolean inFullRefund(JSONObject activity, String goodsId) {
        return activity != null && listed("full_refunds", f -> same(f.get("full_refund_id"), activity.get("full_refund_id")))
                .stream().anyMatch(x -> same(x, goodsId));
    }

    private List<String> promotionTypes(String goodsId) {
        List<String> types = new ArrayList<>();
        if (runningFlashSale(goodsId) != null) {
            types.add("flash_sale");
        }
        if (inFullRefund(runningFullRefund(), goodsId)) {
            types.add("full_refund");
        }
        return types;
    }

    /** The goods' running promotions in the PromotionEntity form; times in epoch seconds. */
    private Reply promotion(Request r) {
        String goodsId = r.var("goodsId");
        JSONObject g = goods(goodsId);
        if (!onSale(g)) {
            return Reply.fail("商品不存在或已下架");
        }
        JSONObject o = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (String type : promotionTypes(goodsId)) {
            JSONObject p = new JSONObject(true);
            p.put("promotion_type", type);
            list.add(p);
        }
        o.put("promotionList", list);
        JSONObject[] flash = runningFlashSale(goodsId);
        JSONObject flashSale = null;
        if (flash != null) {
            JSONObject slot = flash[0];
            JSONObject row = flash[1];
            long start = LocalDateTime.of(LocalDate.now(), LocalTime.parse(slot.getString("interval_time")))
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            flashSale = new JSONObject(true);
            flashSale.put("fsg_id", row.getString("fsg_id"));
            flashSale.put("fs_id", slot.getString("fs_id"));
            flashSale.put("goods_id", goodsId);
            flashSale.put("fsg_title", slot.getString("title"));
            flashSale.put("price", money(row.getDoubleValue("price")));
            flashSale.put("vouchers", money(row.getDoubleValue("vouchers")));
            flashSale.put("vip_price", money(row.getDoubleValue("vip_price")));
            flashSale.put("vip_vouchers", money(row.getDoubleValue("vip_vouchers")));
            flashSale.put("partner_price", money(row.getDoubleValue("vip_price")).toPlainString());
            flashSale.put("partner_vouchers", money(row.getDoubleValue("vip_vouchers")).toPlainString());
            flashSale.put("limit_num", row.getIntValue("limit_num"));
            flashSale.put("goods_num", row.getIntValue("goods_num"));
            flashSale.put("saled_num", row.getString("saled_num"));
            flashSale.put("start_time", String.valueOf(start));
            flashSale.put("end_time", String.valueOf(start + slot.getLongValue("duration") * 3600));
        }
        o.put("flashSale", flashSale);
        JSONObject activity = runningFullRefund();
        JSONObject fullRefund = null;
        if (inFullRefund(activity, goodsId)) {
            fullRefund = new JSONObject(true);
            fullRefund.put("refund_period", activity.getString("refund_period"));
            fullRefund.put("end_time", activity.getString("end_time"));
        }
        o.put("fullRefundGoods", fullRefund);
        o.put("assemble", null);
        return Reply.ok(o);
    }

    /** The goods' reviews (CommentEntity) or questions (ConsultationEntity), newest first. */
    private List<JSONObject> commentRows(Request r, String goodsId, int type) {
        List<JSONObject> rows = store.rows("comments", c -> same(c.get("goods_id"), goodsId) && type(c) == type);
        rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("dateline")).reversed());
        JSONObject g = goods(goodsId);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows) {
            JSONObject author = store.find("members", "member_id", c.get("member_id"));
            JSONObject o = new JSONObject(true);
            o.put("content", c.getString("content"));
            o.put("face", author == null ? null : StartApi.img(r, author.getString("face")));
            o.put("uname", author == null ? null : author.getString("nickname"));
            o.put("member_type", author == null ? 0 : author.getIntValue("member_type"));
            o.put("dateline", c.getLongValue("dateline"));
            o.put("grade", c.getIntValue("grade"));
            String gallery = c.getString("gallery");
            List<String> pictures = new ArrayList<>();
            for (String name : gallery == null || gallery.isEmpty() ? new String[0] : gallery.split(",")) {
                pictures.add(StartApi.img(r, name));
            }
            o.put("gallery", String.join(",", pictures));
            o.put("reply", c.getString("reply"));
            o.put("replystatus", c.getString("reply") == null ? 0 : 1);
            o.put("thumbnail", g == null ? null : StartApi.img(r, g.getString("thumbnail")));
            o.put("goods_name", g == null ? null : g.getString("goods_name"));
            out.add(o);
        }
        return out;
    }

    private Reply comments(Request r, int type, int pageNo) {
        String goodsId = r.param("goodsId", "");
        if (goods(goodsId) == null) {
            return Reply.fail("商品不存在");
        }
        return Reply.ok(StubServer.page(commentRows(r, goodsId, type), pageNo, r.intParam("pageSize", 10)));
    }

    /** A member's question about a goods (commenttype 2), kept in the comments table. */
    private Reply ask(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        String content = r.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入咨询内容");
        }
        JSONObject g = goods(r.param("goods_id", ""));
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        synchronized (store) {
            JSONObject c = new JSONObject(true);
            c.put("comment_id", store.nextId("comments", "comment_id"));
            c.put("goods_id", g.getIntValue("goods_id"));
            c.put("member_id", member.getIntValue("member_id"));
            c.put("commenttype", r.intParam("commenttype", CONSULT));
            c.put("content", content);
            c.put("grade", 0);
            c.put("dateline", now());
            c.put("reply", null);
            store.table("comments").add(c);
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- brands and factories

    private List<JSONObject> follows(Predicate<JSONObject> filter) {
        return store.rows("brand_follows", filter);
    }

    private Reply brand(Request r) {
        JSONObject brand = store.find("brands", "brand_id", r.param("brandId", ""));
        if (brand == null) {
            return Reply.fail("品牌不存在");
        }
        JSONObject b = new JSONObject(true);
        b.put("brand_id", brand.getString("brand_id"));
        b.put("name", brand.getString("name"));
        b.put("logo", StartApi.img(r, brand.getString("logo")));
        b.put("cover_imgs", StartApi.img(r, brand.getString("cover_imgs")));
        b.put("focus_count", String.valueOf(follows(f -> same(f.get("brand_id"), brand.get("brand_id"))).size()));
        b.put("brief", brand.getString("brief"));
        JSONObject o = new JSONObject(true);
        o.put("brand", b);
        return Reply.ok(o);
    }

    /** The brand's best-selling goods on sale, at most size of them. */
    private List<JSONObject> topGoods(Object brandId, int size) {
        List<JSONObject> list = onSaleGoods(g -> same(g.get("brand_id"), brandId));
        list.sort(bySales());
        return list.subList(0, Math.min(size, list.size()));
    }

    private Reply brandGoods(Request r) {
        String brandId = r.param("brandId", "");
        if (store.find("brands", "brand_id", brandId) == null) {
            return Reply.fail("品牌不存在");
        }
        return Reply.ok(beans(r, topGoods(brandId, r.intParam("size", 10)), r.member()));
    }

    private Reply isFocused(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        String brandId = r.param("brandId", "");
        JSONObject o = new JSONObject(true);
        o.put("isFocused", !follows(f -> same(f.get("member_id"), memberId(member)) && same(f.get("brand_id"), brandId)).isEmpty());
        return Reply.ok(o);
    }

    /** Follows (or unfollows) the path's brand for the member; answers the brand's new follower count. */
    private Reply follow(Request r, boolean on) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        JSONObject brand = store.find("brands", "brand_id", r.var("brandId"));
        if (brand == null) {
            return Reply.fail("品牌不存在");
        }
        synchronized (store) {
            List<JSONObject> mine = follows(f -> same(f.get("member_id"), memberId(member)) && same(f.get("brand_id"), brand.get("brand_id")));
            if (on == !mine.isEmpty()) {
                return Reply.fail(on ? "已关注该品牌" : "尚未关注该品牌");
            }
            if (on) {
                JSONObject row = new JSONObject(true);
                row.put("member_id", member.getIntValue("member_id"));
                row.put("brand_id", brand.getIntValue("brand_id"));
                store.table("brand_follows").add(row);
            } else {
                store.table("brand_follows").removeAll(mine);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("focus_count", follows(f -> same(f.get("brand_id"), brand.get("brand_id"))).size());
        return Reply.ok(o);
    }

    /** The brands the member follows, newest first, each with its count and top three goods. */
    private Reply followedBrands(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        List<JSONObject> mine = follows(f -> same(f.get("member_id"), memberId(member)));
        Collections.reverse(mine);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : mine) {
            JSONObject brand = store.find("brands", "brand_id", f.get("brand_id"));
            if (brand == null) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("brand_id", brand.getIntValue("brand_id"));
            o.put("name", brand.getString("name"));
            o.put("logo", StartApi.img(r, brand.getString("logo")));
            o.put("focus_count", String.valueOf(follows(x -> same(x.get("brand_id"), brand.get("brand_id"))).size()));
            o.put("topGoods", beans(r, topGoods(brand.get("brand_id"), 3), member));
            out.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("brandList", StubServer.page(out, r.intParam("page", 1), r.intParam("pageSize", 10)));
        return Reply.ok(o);
    }

    private Reply factory(Request r) {
        JSONObject f = store.find("factories", "factory_id", r.var("factoryId"));
        if (f == null) {
            return Reply.fail("工厂不存在");
        }
        JSONObject o = new JSONObject(true);
        for (String key : f.keySet()) {
            o.put(key, f.get(key));
        }
        for (String key : new String[]{"factory_logo", "cover_imgs", "factory_banner"}) {
            o.put(key, StartApi.img(r, f.getString(key)));
        }
        List<JSONObject> goods = onSaleGoods(g -> same(g.get("factory_id"), f.get("factory_id")));
        goods.sort(bySales());
        o.put("goods_num", String.valueOf(goods.size()));
        o.put("hot_goods", beans(r, goods, r.member()));
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- favourites

    private Reply collect(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        JSONObject g = goods(r.param("goods_id", ""));
        if (!onSale(g)) {
            return Reply.fail("商品不存在或已下架");
        }
        synchronized (store) {
            if (favorite(memberId(member), g.get("goods_id")) != null) {
                return Reply.fail("该商品已收藏");
            }
            JSONObject row = new JSONObject(true);
            row.put("member_id", member.getIntValue("member_id"));
            row.put("goods_id", g.getIntValue("goods_id"));
            store.table("favorites").add(row);
        }
        return Reply.ok(null);
    }

    /** The member's favourite goods, the last added first. */
    private Reply myCollect(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject f : store.rows("favorites", f -> same(f.get("member_id"), memberId(member)))) {
            JSONObject g = goods(f.get("goods_id"));
            if (g != null) {
                goods.add(0, g);
            }
        }
        return Reply.ok(StubServer.page(beans(r, goods, member), r.intParam("page", 1), r.intParam("pageSize", 10)));
    }

    private Reply cancelCollect(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        JSONArray ids = r.body.getJSONArray("goods_ids");
        if (ids == null || ids.isEmpty()) {
            return Reply.fail("请选择要取消收藏的商品");
        }
        synchronized (store) {
            store.table("favorites").removeAll(store.rows("favorites", f -> same(f.get("member_id"), memberId(member))
                    && ids.stream().anyMatch(id -> same(id, f.get("goods_id")))));
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- IP brand, store manager, full return

    /** The IP-brand goods chosen under the shop code sc. */
    private Reply choiceness(Request r) {
        String sc = r.param("sc", "");
        List<JSONObject> goods = new ArrayList<>();
        for (Object id : listed("choiceness", c -> sc.equals(c.getString("sc")))) {
            JSONObject g = goods(id);
            if (onSale(g)) {
                goods.add(g);
            }
        }
        return Reply.ok(StubServer.page(beans(r, goods, r.member()), r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** The dealer nearest up the member's chain of referrers, in the MyDistributorEntity form. */
    private Reply storeManager(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        JSONObject dealer = store.referringDealer(member);
        if (dealer == null) {
            return Reply.fail("暂无店长");
        }
        JSONObject o = new JSONObject(true);
        o.put("distributor_code", dealer.getString("dealer_code"));
        o.put("member_id", dealer.getString("member_id"));
        o.put("distributor_lvl", dealer.getString("dealer_lvl"));
        o.put("superior_id", dealer.getString("superior_id"));
        o.put("referrer_id", dealer.getString("referrer_id"));
        o.put("store_img", StartApi.img(r, dealer.getString("dealer_img")));
        o.put("store_name", dealer.getString("dealer_name"));
        o.put("store_mobile", store.find("members", "member_id", dealer.get("member_id")).getString("mobile"));
        o.put("wechat_qr", StartApi.img(r, dealer.getString("wechat_qr")));
        o.put("status", dealer.getString("status"));
        o.put("createTime", dealer.getString("create_time"));
        return Reply.ok(o);
    }

    private Reply fullRefundInfo(Request r) {
        JSONObject activity = runningFullRefund();
        if (activity == null) {
            return Reply.fail("暂无全返活动");
        }
        JSONObject o = new JSONObject(true);
        o.put("full_refund_id", activity.getString("full_refund_id"));
        o.put("title", activity.getString("title"));
        return Reply.ok(o);
    }

    private Reply fullRefundGoods(Request r) {
        String id = r.var("fullRefundId");
        if (store.find("full_refunds", "full_refund_id", id) == null) {
            return Reply.fail("活动不存在");
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object goodsId : listed("full_refunds", f -> same(f.get("full_refund_id"), id))) {
            JSONObject g = goods(goodsId);
            if (onSale(g)) {
                JSONObject o = new JSONObject(true);
                o.put("goods_id", g.getString("goods_id"));
                o.put("goods_name", g.getString("goods_name"));
                o.put("thumbnail", StartApi.img(r, g.getString("thumbnail")));
                o.put("price", money(g.getDoubleValue("price")));
                out.add(o);
            }
        }
        return Reply.ok(StubServer.page(out, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    // ---------------------------------------------------------------- cart and buy now

    /** The goods' product (spec) of the id, or its first one when the id is empty; null if none. */
    private static JSONObject product(JSONObject goods, String productId) {
        for (Object p : goods.getJSONArray("products")) {
            if (productId.isEmpty() || same(((JSONObject) p).get("product_id"), productId)) {
                return (JSONObject) p;
            }
        }
        return null;
    }

    /**
     * Adds num of the goods (its first spec unless productId is given) to the member's cart, as a
     * group buy of the member's station when the station has one of the goods.
     */
    private Reply addCart(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        JSONObject g = goods(r.param("goodsId", ""));
        if (!onSale(g)) {
            return Reply.fail("商品不存在或已下架");
        }
        JSONObject product = product(g, r.param("productId", ""));
        int num = r.intParam("num", 1);
        if (product == null || num < 1) {
            return Reply.fail(product == null ? "请选择商品规格" : "请选择购买数量");
        }
        synchronized (store) {
            List<JSONObject> rows = store.rows("carts", c -> same(c.get("member_id"), memberId(member)) && same(c.get("product_id"), product.get("product_id")));
            int already = rows.isEmpty() ? 0 : rows.get(0).getIntValue("num");
            if (already + num > product.getIntValue("enable_store")) {
                return Reply.fail("库存不足");
            }
            if (rows.isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.put("cart_id", store.nextId("carts", "cart_id"));
                row.put("member_id", member.getIntValue("member_id"));
                row.put("goods_id", g.getIntValue("goods_id"));
                row.put("product_id", product.getIntValue("product_id"));
                row.put("num", num);
                row.put("is_check", 1);
                // the goods of a group buy at the member's station go to that station's cart
                JSONObject d = store.find("station_defaults", "member_id", member.get("member_id"));
                for (JSONObject gb : store.rows("group_buys", x -> d != null && same(x.get("station_id"), d.get("station_id")) && same(x.get("goods_id"), g.get("goods_id")))) {
                    row.put("station_id", gb.getIntValue("station_id"));
                    row.put("gb_id", gb.getIntValue("gb_id"));
                }
                store.table("carts").add(row);
            } else {
                rows.get(0).put("num", already + num);
            }
        }
        return Reply.ok(null);
    }

    /**
     * The goods' stock-up offer, as its stock-up orders (order_type 1) were sold: one tier per count
     * and unit price, its price id the first such order's sn, its stock-up id the goods id.
     */
    private List<JSONObject> stockupTiers(Object goodsId) {
        List<JSONObject> tiers = new ArrayList<>();
        for (JSONObject s : store.rows("stockups", x -> "1".equals(x.getString("order_type")) && same(x.get("goods_id"), goodsId))) {
            if (tiers.stream().noneMatch(t -> same(t.get("total_num"), s.get("total_num")) && same(t.get("unit_price"), s.get("unit_price")))) {
                tiers.add(s);
            }
        }
        tiers.sort(Comparator.comparingInt(t -> t.getIntValue("total_num")));
        return tiers;
    }

    /** The stock-up offer of goodsId (GoodsStockupEntity): its tiers at the unit price, no vouchers. */
    private Reply stockupInfo(Request r) {
        JSONObject g = goods(r.param("goodsId", ""));
        List<JSONObject> tiers = g == null ? List.of() : stockupTiers(g.get("goods_id"));
        if (tiers.isEmpty()) {
            return Reply.fail("该商品没有备货活动");
        }
        JSONArray list = new JSONArray();
        for (JSONObject t : tiers) {
            JSONObject o = new JSONObject(true);
            o.put("price_id", t.getString("order_sn"));
            o.put("stockup_id", g.getString("goods_id"));
            o.put("buy_num", t.getString("total_num"));
            o.put("price", t.getDoubleValue("unit_price"));
            o.put("vip_price", t.getDoubleValue("unit_price"));
            o.put("vouchers", 0);
            o.put("vip_vouchers", 0);
            o.put("ship_free_count", t.getString("ship_free_surplus"));
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("stockup_id", g.getString("goods_id"));
        o.put("goods_id", g.getString("goods_id"));
        o.put("goods_name", g.getString("goods_name"));
        o.put("img_url", StartApi.img(r, g.getString("thumbnail")));
        o.put("list", list);
        return Reply.ok(o);
    }

    /**
     * Buying a product (skuid) at once, or joining a collective purchase (assembleId) with it, or a
     * stock-up tier (stockupId, priceId; table buynow's stockup_sn): checks
     * it and keeps it as the member's one buy-now item (table buynow: member_id, goods_id, product_id,
     * num, is_check, assemble_id) for BuyingApi's checkout, whose earlier buy-now choices go.
     */
    private Reply buyNow(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        boolean stockup = "stockup".equals(r.var("type"));
        if (!"product".equals(r.var("type")) && !stockup) {
            return Reply.fail("不支持的购买方式");
        }
        // a stock-up buys its tier's count of the goods' first spec
        JSONObject tier = !stockup ? null : stockupTiers(r.param("stockupId", "")).stream()
                .filter(t -> same(t.get("order_sn"), r.param("priceId", ""))).findFirst().orElse(null);
        if (stockup && tier == null) {
            return Reply.fail("备货活动不存在");
        }
        String skuId = !stockup ? r.param("skuid", "") : goods(tier.get("goods_id")).getJSONArray("products").getJSONObject(0).getString("product_id");
        JSONObject product = null;
        JSONObject g = null;
        for (JSONObject x : onSaleGoods(x -> !skuId.isEmpty())) {
            JSONObject p = product(x, skuId);
            if (p != null) {
                product = p;
                g = x;
            }
        }
        int num = stockup ? tier.getIntValue("total_num") : r.intParam("num", 0);
        if (product == null) {
            return Reply.fail("商品不存在或已下架");
        }
        if (num < 1) {
            return Reply.fail("请选择购买数量");
        }
        String joinError = GroupBuyApi.joinError(store, member, r.param("assembleId", ""), skuId, num);
        if (joinError != null || num > product.getIntValue("enable_store")) {
            return Reply.fail(joinError != null ? joinError : "库存不足");
        }
        synchronized (store) {
            store.table("buynow").removeAll(store.rows("buynow", b -> same(b.get("member_id"), memberId(member))));
            JSONObject row = new JSONObject(true);
            row.put("member_id", member.getIntValue("member_id"));
            row.put("goods_id", g.getIntValue("goods_id"));
            row.put("product_id", product.getIntValue("product_id"));
            row.put("num", num);
            row.put("is_check", 1);
            row.put("assemble_id", r.param("assembleId", null));
            row.put("stockup_sn", stockup ? tier.getString("order_sn") : null);
            store.table("buynow").add(row);
            store.table("checkout_params").removeAll(store.rows("checkout_params", p -> same(p.get("member_id"), memberId(member))
                    && "buynow".equals(p.getString("kind"))));
        }
        return Reply.ok(null);
    }
}
