// Part of the stand-in shop API server (stubs/server/): the calls the app makes at start, and login.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Routes of the stand-in server for what the app asks when it starts (system config, keep-alive,
 * the home, category, 好用, cart and dealer tabs) and for logging in (captcha, SMS code, login by
 * code or password, token refresh), plus the generated pictures under img/. Answers are built from
 * the Store's tables in the shapes of the app's entity classes.
 */
public class StartApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String LOGIN_FIRST = "请先登录";

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    public StartApi(Store store) {
        this.store = store;
    }

    public void register(StubServer server) {
        server.on("GET", "img/{name}.png", r -> Reply.bytes(Images.solid(r.var("name")), "image/png"));

        server.on("GET", "api/shop/member/systemConfig.do", r -> Reply.ok(store.data.getJSONObject("system_config")));
        server.on("GET", "api/shop/member/keep.do", r -> Reply.ok(null));
        server.on("GET", "api/shop/member/personalCenter.do", this::personalCenter);

        server.on("GET", "api/shop/focusPicture/pictures.do", this::banners);
        server.on("GET", "api/shop/flashsale/homeFlashSale.do", this::homeFlashSale);
        server.on("GET", "api/shop/flashsale/flashSaleGoods.do", this::flashSaleGoods);
        server.on("GET", "api/shop/flashsale/tomorrowFlashSaleGoods.do", this::tomorrowFlashSaleGoods);
        server.on("GET", "api/shop/tags-goods/tagsGoodsByMark.do", r -> Reply.ok(markGoods(r, r.param("mark", ""), r.intParam("size", 10))));
        server.on("GET", "api/shop/tags-goods/list/{mark}.do", r -> Reply.ok(markGoods(r, r.var("mark"), r.intParam("size", 10))));

        server.on("GET", "api/shop/tags-cates/goodsCategory.do", this::oneLevel);
        server.on("GET", "api/shop/tags-cates/{parentId}/goodsCategory.do", this::twoLevel);
        server.on("GET", "api/shop/tags-cates/topBrand.do", this::topBrand);
        server.on("GET", "api/shop/tags-cates/list/{brandTag}/{cateTag}.do", this::hotTags);
        server.on("GET", "api/shop/tags-cates/topFactory.do", this::topFactory);

        server.on("GET", "api/shop/material/material_list_json.do", this::materials);
        server.on("GET", "api/shop/discover/getDiscover.do", this::discover);

        server.on("GET", "api/shop/order-create/cart.do", this::cartList);
        server.on("GET", "api/shop/order-create/cart/total.do", this::cartTotal);

        server.on("GET", "api/shop/dealer/myDealerInfo.do", this::myDealerInfo);
        server.on("GET", "api/shop/dealer/info.do", this::dealerInfo);
        server.on("GET", "api/shop/dealer/stats/dealer-stats.do", this::dealerStats);

        server.on("GET", "validcode.do", this::captcha);
        server.on("GET", "api/shop/member/send-sms-code.do", this::sendSmsCode);
        server.on("POST", "api/shop/member/dynamic-login.do", this::loginByCode);
        server.on("POST", "api/shop/member/staticPwd-login.do", this::loginByPassword);
        server.on("POST", "api/shop/member/refreshtoken.do", this::refreshToken);
    }

    // ---------------------------------------------------------------- helpers

    /** The URL on this server of a stored image name; full URLs and empty values pass unchanged. */
    static String img(Request r, String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        String host = r.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/img/" + name;
    }

    /** img() for each name of a comma-separated list. */
    private static String imgs(Request r, String names) {
        if (names == null || names.isEmpty()) {
            return names;
        }
        List<String> urls = new ArrayList<>();
        for (String name : names.split(",")) {
            urls.add(img(r, name.trim()));
        }
        return String.join(",", urls);
    }

    static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    static String text(double value) {
        return money(value).toPlainString();
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    JSONObject goods(Object goodsId) {
        return store.find("goods", "goods_id", goodsId);
    }

    private boolean onSale(JSONObject goods) {
        return goods != null && "1".equals(goods.getString("market_enable"));
    }

    /** Whether the category (by id) lies at or under the ancestor category. */
    private boolean inCategory(Object categoryId, String ancestorId) {
        JSONObject category = store.find("categories", "category_id", categoryId);
        return category != null && Arrays.asList(category.getString("category_path").split(",")).contains(ancestorId);
    }

    private static boolean isVip(JSONObject member) {
        return member != null && member.getIntValue("member_type") == 2;
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static boolean isDay(long epochSeconds, LocalDate day) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate().equals(day);
    }

    private String newCode(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    // ---------------------------------------------------------------- member

    /** A member in the MemberEntity form, with what other tables say about it filled in. */
    JSONObject profile(Request r, JSONObject m) {
        String id = m.getString("member_id");
        JSONObject o = new JSONObject(true);
        o.put("member_id", m.getIntValue("member_id"));
        o.put("uname", m.getString("uname"));
        o.put("nickname", m.getString("nickname"));
        o.put("face", img(r, m.getString("face")));
        o.put("sex", m.getIntValue("sex"));
        String mobile = m.getString("mobile");
        o.put("mobile", mobile);
        o.put("encryptMobile", mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        o.put("share_code", m.getString("share_code"));
        o.put("member_type", m.getIntValue("member_type"));
        o.put("vip_expiration_time", m.getLong("vip_expiration_time"));
        o.put("referrer_id", m.getString("referrer_id"));
        JSONObject referrer = m.getString("referrer_id") == null ? null : store.find("members", "member_id", m.getString("referrer_id"));
        o.put("referrer_nickname", referrer == null ? null : referrer.getString("nickname"));
        o.put("referrer_mobile", referrer == null ? null : referrer.getString("mobile"));
        int dealerId = m.getIntValue("dealer_id");
        JSONObject dealer = dealerId > 0 ? store.find("dealers", "dealer_id", dealerId) : null;
        o.put("dealer_id", dealer == null ? 0 : dealerId);
        o.put("dealer_name", dealer == null ? null : dealer.getString("dealer_name"));
        o.put("dealer_img", dealer == null ? null : img(r, dealer.getString("dealer_img")));
        o.put("dealer_code", dealer == null ? null : dealer.getString("dealer_code"));
        int stationId = m.getIntValue("station_id");
        JSONObject station = stationId > 0 ? store.find("stations", "station_id", stationId) : null;
        o.put("station_id", station == null ? 0 : stationId);
        for (String key : new String[]{"station_name", "station_img", "station_code", "station_province", "station_city",
                "station_region", "station_town", "station_addr", "linkman_name", "linkman_mobile", "linkman_wechat", "freight"}) {
            String value = station == null ? null : station.getString(key);
            o.put(key, "station_img".equals(key) ? img(r, value) : value);
        }
        o.put("deposit", m.getIntValue("deposit"));
        o.put("useable_vouchers", m.getDoubleValue("useable_vouchers"));
        o.put("freeze_vouchers", m.getDoubleValue("freeze_vouchers"));
        o.put("privilege_saving", m.getDoubleValue("privilege_saving"));
        o.put("vouchers_saving", m.getDoubleValue("vouchers_saving"));
        o.put("favorite_sum", String.valueOf(store.rows("favorites", f -> same(f.get("member_id"), id)).size()));
        o.put("focus_brand_sum", String.valueOf(store.rows("brand_follows", f -> same(f.get("member_id"), id)).size()));
        o.put("is_material", m.getString("is_material"));
        for (String status : new String[]{"wait_pay", "wait_ship", "wait_rog", "wait_comment"}) {
            o.put(status, String.valueOf(store.rows("orders",
                    x -> same(x.get("member_id"), id) && BuyingApi.listed(x, status)).size()));
        }
        List<JSONObject> fans = store.rows("members", x -> same(x.get("referrer_id"), id));
        o.put("total_num", fans.size());
        o.put("today_num", String.valueOf(fans.stream().filter(f -> isDay(f.getLongValue("regtime"), today())).count()));
        o.put("yesterday_num", String.valueOf(fans.stream().filter(f -> isDay(f.getLongValue("regtime"), today().minusDays(1))).count()));
        return o;
    }

    private Reply personalCenter(Request r) {
        JSONObject member = r.member();
        return member == null ? Reply.fail(LOGIN_FIRST) : Reply.ok(profile(r, member));
    }

    // ---------------------------------------------------------------- home

    private Reply banners(Request r) {
        String client = r.param("clientType", "mobile");
        List<JSONObject> rows = store.rows("banners", b -> client.equals(b.getString("client_type")));
        rows.sort(Comparator.comparingInt(b -> b.getIntValue("sort")));
        JSONArray out = new JSONArray();
        for (JSONObject b : rows) {
            JSONObject o = new JSONObject(true);
            o.put("pic_url", img(r, b.getString("pic_url")));
            o.put("operation_url", b.getString("operation_url"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The slots of today + dayOffset in time order. */
    private List<JSONObject> slots(long dayOffset) {
        List<JSONObject> slots = store.rows("flash_sales", s -> s.getLongValue("day_offset") == dayOffset);
        slots.sort(Comparator.comparing(s -> s.getString("interval_time")));
        return slots;
    }

    /** The slot running now: the last one already started, or the first one before any has. */
    private String currentInterval(List<JSONObject> today) {
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        String current = today.isEmpty() ? null : today.get(0).getString("interval_time");
        for (JSONObject slot : today) {
            if (slot.getString("interval_time").compareTo(now) <= 0) {
                current = slot.getString("interval_time");
            }
        }
        return current;
    }

    private Reply homeFlashSale(Request r) {
        List<JSONObject> today = slots(0);
        List<String> times = new ArrayList<>();
        for (JSONObject slot : today) {
            times.add(slot.getString("interval_time"));
        }
        JSONObject o = new JSONObject(true);
        o.put("currentTime", LocalDateTime.now().format(TIME));
        o.put("currentInterval", currentInterval(today));
        o.put("intervalTimes", times);
        return Reply.ok(o);
    }

    /** One flash-sale row in the TimeGoodsEntity form. */
    private JSONObject timeGoods(Request r, JSONObject slot, JSONObject row, LocalDate day) {
        JSONObject g = goods(row.get("goods_id"));
        LocalDateTime start = LocalDateTime.of(day, LocalTime.parse(slot.getString("interval_time")));
        LocalDateTime end = start.plusHours(slot.getIntValue("duration"));
        LocalDateTime now = LocalDateTime.now();
        JSONObject o = new JSONObject(true);
        o.put("fsg_id", row.getString("fsg_id"));
        o.put("fs_id", slot.getString("fs_id"));
        o.put("goods_id", g.getString("goods_id"));
        o.put("goods_name", g.getString("goods_name"));
        o.put("goods_brief", g.getString("brief"));
        o.put("remark", row.getString("remark"));
        o.put("img_url", img(r, g.getString("big")));
        o.put("thumbnail", img(r, g.getString("thumbnail")));
        o.put("national_flag", img(r, g.getString("national_flag")));
        o.put("mark_img", null);
        o.put("store_id", g.getString("seller_id"));
        o.put("fsg_title", slot.getString("title"));
        o.put("fsg_name", g.getString("goods_name"));
        o.put("fsg_status", now.isBefore(start) ? "0" : now.isBefore(end) ? "1" : "2");
        o.put("fsg_act_id", slot.getString("fs_id"));
        o.put("interval_day", day.format(DAY));
        o.put("fs_day", day.format(DAY));
        o.put("interval_time", slot.getString("interval_time"));
        o.put("duration", slot.getString("duration"));
        o.put("start_time", start.format(TIME));
        o.put("end_time", end.format(TIME));
        o.put("add_time", null);
        o.put("price", text(row.getDoubleValue("price")));
        o.put("vouchers", text(row.getDoubleValue("vouchers")));
        o.put("vip_price", row.getDoubleValue("vip_price"));
        o.put("vip_vouchers", row.getDoubleValue("vip_vouchers"));
        o.put("partner_price", text(row.getDoubleValue("vip_price")));
        o.put("partner_vouchers", text(row.getDoubleValue("vip_vouchers")));
        o.put("original_price", text(g.getDoubleValue("price")));
        o.put("mktprice", text(g.getDoubleValue("mktprice")));
        o.put("usual_price", text(g.getDoubleValue("price")));
        o.put("usual_vouchers", text(g.getDoubleValue("vouchers")));
        o.put("usual_vip_price", text(g.getDoubleValue("vip_price")));
        o.put("usual_vip_vouchers", text(g.getDoubleValue("vip_vouchers")));
        o.put("usual_partner_price", text(g.getDoubleValue("partner_price")));
        o.put("usual_partner_vouchers", text(g.getDoubleValue("partner_vouchers")));
        o.put("commission", text(g.getDoubleValue("commission")));
        o.put("goods_num", row.getString("goods_num"));
        o.put("saled_num", row.getString("saled_num"));
        o.put("visual_num", row.getString("saled_num"));
        o.put("view_num", g.getString("view_count"));
        o.put("limit_num", row.getString("limit_num"));
        o.put("showSaled", "1");
        o.put("gift_deposit", g.getIntValue("gift_deposit"));
        JSONObject vipConfig = store.data.getJSONObject("system_config").getJSONObject("vipOrderConfig");
        o.put("gift_deposit_condition", vipConfig.getIntValue("gift_deposit_condition"));
        return o;
    }

    /** The flash-sale goods of the slots, in slot order. */
    private List<JSONObject> slotGoods(Request r, List<JSONObject> slots, LocalDate day) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject slot : slots) {
            for (JSONObject row : store.rows("flash_sale_goods", x -> same(x.get("fs_id"), slot.get("fs_id")))) {
                if (onSale(goods(row.get("goods_id")))) {
                    out.add(timeGoods(r, slot, row, day));
                }
            }
        }
        return out;
    }

    private Reply flashSaleGoods(Request r) {
        LocalDate day = LocalDate.parse(r.param("intervalDay", today().format(DAY)), DAY);
        long offset = ChronoUnit.DAYS.between(today(), day);
        String time = r.param("intervalTime", null);
        String interval = time == null || time.isEmpty() ? currentInterval(slots(0)) : time;
        List<JSONObject> slots = new ArrayList<>();
        for (JSONObject slot : slots(offset)) {
            if (slot.getString("interval_time").equals(interval)) {
                slots.add(slot);
            }
        }
        return Reply.ok(StubServer.page(slotGoods(r, slots, day), r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    private Reply tomorrowFlashSaleGoods(Request r) {
        List<JSONObject> all = slotGoods(r, slots(1), today().plusDays(1));
        return Reply.ok(StubServer.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** Up to size goods of a goods tag, in the MarkGoodsEntity / CartRecommenedGoodsEntity form. */
    private JSONArray markGoods(Request r, String mark, int size) {
        JSONArray out = new JSONArray();
        JSONObject tag = store.find("goods_tags", "mark", mark);
        if (tag == null) {
            return out;
        }
        for (Object id : tag.getJSONArray("goods")) {
            JSONObject g = goods(id);
            if (!onSale(g) || out.size() >= size) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("goods_id", g.getString("goods_id"));
            o.put("goods_name", g.getString("goods_name"));
            o.put("goods_img", img(r, g.getString("thumbnail")));
            o.put("brief", g.getString("brief"));
            o.put("buy_count", g.getString("buy_count"));
            o.put("price", text(g.getDoubleValue("price")));
            o.put("vouchers", text(g.getDoubleValue("vouchers")));
            o.put("vip_price", g.getDoubleValue("vip_price"));
            o.put("vip_vouchers", g.getDoubleValue("vip_vouchers"));
            o.put("partner_price", text(g.getDoubleValue("partner_price")));
            o.put("partner_vouchers", text(g.getDoubleValue("partner_vouchers")));
            o.put("mktprice", text(g.getDoubleValue("mktprice")));
            o.put("country_name", g.getString("country_name"));
            o.put("national_flag", img(r, g.getString("national_flag")));
            o.put("gift_deposit", g.getString("gift_deposit"));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- categories

    private List<JSONObject> children(Object parentId) {
        List<JSONObject> list = store.rows("categories", c -> same(c.get("parent_id"), parentId));
        list.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
        return list;
    }

    /** A category or a category tag in the OnLevelEntity form, with at most size banners. */
    private JSONObject oneLevelEntry(Request r, JSONObject source, String categoryId, String path, int size) {
        JSONObject o = new JSONObject(true);
        o.put("category_id", categoryId);
        o.put("name", source.getString("name"));
        o.put("category_path", path);
        o.put("banner", img(r, source.getString("banner")));
        JSONArray list = new JSONArray();
        JSONArray banners = source.getJSONArray("list");
        for (int i = 0; banners != null && i < banners.size() && i < size; i++) {
            JSONObject b = banners.getJSONObject(i);
            JSONObject info = new JSONObject(true);
            info.put("atturl", img(r, b.getString("atturl")));
            info.put("app_type", b.getString("app_type"));
            info.put("app_param", b.getString("app_param"));
            list.add(info);
        }
        o.put("list", list);
        return o;
    }

    /**
     * The top categories; with recommendCode / brandCode / topCode the tags of those codes are
     * added as entries without a category id: the recommendation first, brand and factory last.
     */
    private Reply oneLevel(Request r) {
        int size = r.intParam("size", Integer.MAX_VALUE);
        JSONArray out = new JSONArray();
        JSONObject recommend = store.find("cate_tags", "code", r.param("recommendCode", ""));
        if (recommend != null) {
            out.add(oneLevelEntry(r, recommend, null, "", size));
        }
        for (JSONObject c : children(0)) {
            out.add(oneLevelEntry(r, c, c.getString("category_id"), c.getString("category_path"), size));
        }
        for (String code : new String[]{r.param("brandCode", ""), r.param("topCode", "")}) {
            JSONObject tag = store.find("cate_tags", "code", code);
            if (tag != null) {
                out.add(oneLevelEntry(r, tag, null, "", size));
            }
        }
        return Reply.ok(out);
    }

    /** The sub-categories of a top category (two levels down) and the brands of its goods. */
    private Reply twoLevel(Request r) {
        String parentId = r.var("parentId");
        if (store.find("categories", "category_id", parentId) == null) {
            return Reply.fail("分类不存在");
        }
        JSONArray children = new JSONArray();
        for (JSONObject second : children(parentId)) {
            JSONObject x = new JSONObject(true);
            x.put("category_id", second.getString("category_id"));
            x.put("name", second.getString("name"));
            JSONArray thirds = new JSONArray();
            for (JSONObject third : children(second.get("category_id"))) {
                JSONObject t = new JSONObject(true);
                t.put("category_id", third.getString("category_id"));
                t.put("name", third.getString("name"));
                t.put("image", img(r, third.getString("image")));
                t.put("category_path", third.getString("category_path"));
                thirds.add(t);
            }
            x.put("children", thirds);
            children.add(x);
        }
        Map<String, JSONObject> brands = new LinkedHashMap<>();
        for (JSONObject g : store.rows("goods", g -> onSale(g) && inCategory(g.get("category_id"), parentId))) {
            JSONObject brand = store.find("brands", "brand_id", g.get("brand_id"));
            if (brand != null && !brands.containsKey(brand.getString("brand_id"))) {
                JSONObject b = new JSONObject(true);
                b.put("brandId", brand.getString("brand_id"));
                b.put("name", brand.getString("name"));
                b.put("logo", img(r, brand.getString("logo")));
                brands.put(brand.getString("brand_id"), b);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("children", children);
        o.put("brands", new ArrayList<>(brands.values()));
        return Reply.ok(o);
    }

    /** The brands grouped under the names of their top categories. */
    private Reply topBrand(Request r) {
        JSONObject o = new JSONObject(true);
        for (JSONObject top : children(0)) {
            JSONArray group = new JSONArray();
            for (JSONObject brand : store.rows("brands", b -> same(b.get("category_id"), top.get("category_id")))) {
                JSONObject b = new JSONObject(true);
                b.put("brand_id", brand.getIntValue("brand_id"));
                b.put("name", brand.getString("name"));
                b.put("logo", img(r, brand.getString("logo")));
                group.add(b);
            }
            if (!group.isEmpty()) {
                o.put(top.getString("name"), group);
            }
        }
        return Reply.ok(o);
    }

    /** The brands of one tag and the categories of another, in the HotClassityEntity form. */
    private Reply hotTags(Request r) {
        JSONArray tagBrands = new JSONArray();
        JSONObject brandTag = store.find("cate_tags", "code", r.var("brandTag"));
        if (brandTag != null && brandTag.getJSONArray("brands") != null) {
            for (Object id : brandTag.getJSONArray("brands")) {
                JSONObject brand = store.find("brands", "brand_id", id);
                if (brand != null) {
                    JSONObject b = new JSONObject(true);
                    b.put("brand_id", brand.getString("brand_id"));
                    b.put("brand_name", brand.getString("name"));
                    b.put("logo", img(r, brand.getString("logo")));
                    tagBrands.add(b);
                }
            }
        }
        JSONArray tagCates = new JSONArray();
        JSONObject cateTag = store.find("cate_tags", "code", r.var("cateTag"));
        if (cateTag != null && cateTag.getJSONArray("categories") != null) {
            for (Object id : cateTag.getJSONArray("categories")) {
                JSONObject category = store.find("categories", "category_id", id);
                if (category != null) {
                    JSONObject c = new JSONObject(true);
                    c.put("category_id", category.getString("category_id"));
                    c.put("name", category.getString("name"));
                    c.put("image", img(r, category.getString("image")));
                    c.put("category_path", category.getString("category_path"));
                    tagCates.add(c);
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("tagCates", tagCates);
        o.put("tagBrands", tagBrands);
        return Reply.ok(o);
    }

    private Reply topFactory(Request r) {
        List<JSONObject> factories = store.rows("factories", f -> "1".equals(f.getString("top_flag")));
        factories.sort(Comparator.comparingInt(f -> f.getIntValue("sort_no")));
        JSONArray out = new JSONArray();
        for (JSONObject f : factories) {
            JSONObject o = new JSONObject(true);
            o.put("factory_id", f.getString("factory_id"));
            o.put("factory_name", f.getString("factory_name"));
            o.put("factory_logo", img(r, f.getString("factory_logo")));
            o.put("factory_url", f.getString("factory_url"));
            o.put("factory_brief", f.getString("factory_brief"));
            o.put("cover_imgs", imgs(r, f.getString("cover_imgs")));
            o.put("factory_banner", img(r, f.getString("factory_banner")));
            o.put("top_flag", f.getString("top_flag"));
            o.put("sort_no", f.getString("sort_no"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- 好用

    /**
     * Approved materials, newest first, filtered by sourceType (1 goods, 3 marketing), categoryId
     * (a top category of the goods or brand) and resourceId when given.
     */
    private Reply materials(Request r) {
        String sourceType = r.param("sourceType", "");
        String categoryId = r.param("categoryId", "");
        String resourceId = r.param("resourceId", "");
        List<JSONObject> rows = store.rows("materials", m -> "1".equals(m.getString("audit_status"))
                && (sourceType.isEmpty() || sourceType.equals(m.getString("source_type")))
                && (resourceId.isEmpty() || resourceId.equals(m.getString("resource_id")))
                && (categoryId.isEmpty() || materialInCategory(m, categoryId)));
        return Reply.ok(StubServer.page(materialList(r, rows), r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** The material rows newest first, in the MateriaEntity form. */
    List<JSONObject> materialList(Request r, List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("create_time")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows) {
            JSONObject author = store.find("members", "member_id", m.get("member_id"));
            JSONObject o = new JSONObject(true);
            o.put("id", m.getString("id"));
            o.put("face", author == null ? null : img(r, author.getString("face")));
            o.put("username", author == null ? null : author.getString("nickname"));
            o.put("transpond_sum", m.getIntValue("transpond_sum"));
            o.put("content", m.getString("content"));
            o.put("url", imgs(r, m.getString("url")));
            o.put("source_type", m.getString("source_type"));
            o.put("resource_id", m.getString("resource_id"));
            if ("1".equals(m.getString("source_type"))) {
                JSONObject g = goods(m.get("resource_id"));
                o.put("logo", g == null ? null : img(r, g.getString("thumbnail")));
                o.put("resourcename", g == null ? null : g.getString("goods_name"));
                o.put("price", g == null ? null : text(g.getDoubleValue("price")));
            } else {
                JSONObject brand = store.find("brands", "brand_id", m.get("resource_id"));
                o.put("logo", brand == null ? null : img(r, brand.getString("logo")));
                o.put("resourcename", brand == null ? null : brand.getString("name"));
                o.put("price", null);
            }
            o.put("audit_status", m.getString("audit_status"));
            out.add(o);
        }
        return out;
    }

    private boolean materialInCategory(JSONObject material, String categoryId) {
        if ("1".equals(material.getString("source_type"))) {
            JSONObject g = goods(material.get("resource_id"));
            return g != null && inCategory(g.get("category_id"), categoryId);
        }
        JSONObject brand = store.find("brands", "brand_id", material.get("resource_id"));
        return brand != null && same(brand.get("category_id"), categoryId);
    }

    /** The 好用分享 articles with their like counts and whether the caller liked them. */
    private Reply discover(Request r) {
        JSONObject member = r.member();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : store.rows("discovers", d -> true)) {
            List<JSONObject> likes = store.rows("discover_follows", f -> same(f.get("id"), d.get("id")));
            boolean liked = member != null && likes.stream().anyMatch(f -> same(f.get("member_id"), member.get("member_id")));
            JSONObject o = new JSONObject(true);
            o.put("id", d.getString("id"));
            o.put("title", d.getString("title"));
            o.put("brief", d.getString("brief"));
            o.put("main_img", img(r, d.getString("main_img")));
            o.put("upvote_count", String.valueOf(d.getIntValue("upvote_base") + likes.size()));
            o.put("ifFollow", liked ? "1" : "0");
            out.add(o);
        }
        return Reply.ok(StubServer.page(out, r.intParam("page", r.intParam("pageNo", 1)), r.intParam("pageSize", 10)));
    }

    // ---------------------------------------------------------------- cart

    /** A cart row joined with its goods and product (spec), or null when the goods is gone. */
    JSONObject[] cartItem(JSONObject row) {
        JSONObject g = goods(row.get("goods_id"));
        if (g == null) {
            return null;
        }
        JSONObject product = null;
        for (Object p : g.getJSONArray("products")) {
            if (same(((JSONObject) p).get("product_id"), row.get("product_id"))) {
                product = (JSONObject) p;
            }
        }
        // a collective purchase's buy-now item is priced as its assemble
        JSONObject a = row.get("assemble_id") == null ? null : store.find("assembles", "assemble_id", row.get("assemble_id"));
        if (a != null) {
            g = (JSONObject) g.clone();
            for (String key : new String[]{"price", "vouchers", "vip_price", "vip_vouchers", "gift_deposit"}) {
                g.put(key, a.get(key));
            }
        }
        // a station's group buy is priced as the group buy, a stock-up as its tier, for every member
        JSONObject gb = row.get("gb_id") == null ? null : store.find("group_buys", "gb_id", row.get("gb_id"));
        JSONObject tier = row.get("stockup_sn") == null ? null : store.find("stockups", "order_sn", row.get("stockup_sn"));
        if (gb != null || tier != null) {
            g = (JSONObject) g.clone();
            for (String key : new String[]{"price", "vouchers"}) {
                Object value = gb != null ? gb.get("vip_" + key) : "price".equals(key) ? tier.get("unit_price") : 0;
                g.put(key, value);
                g.put("vip_" + key, value);
            }
        }
        return product == null ? null : new JSONObject[]{row, g, product};
    }

    /** The cart group of an item: its station's ("S" and the id) for a station's goods, else its warehouse. */
    static String cartGroup(JSONObject[] item) {
        return item[0].getIntValue("station_id") > 0 ? "S" + item[0].getIntValue("station_id") : item[1].getString("warehouse_id");
    }

    List<JSONObject[]> cartItems(JSONObject member) {
        List<JSONObject[]> items = new ArrayList<>();
        for (JSONObject row : store.rows("carts", c -> same(c.get("member_id"), member.get("member_id")))) {
            JSONObject[] item = cartItem(row);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    static boolean invalid(JSONObject[] item) {
        return !"1".equals(item[1].getString("market_enable")) || item[2].getIntValue("enable_store") < item[0].getIntValue("num");
    }

    /**
     * The money of the checked, valid items: what the member pays per unit (VIP price for VIP
     * members), the vouchers they may use (up to the member's balance), freight below the
     * free-freight amount, and what a VIP saves.
     */
    JSONObject price(JSONObject member, List<JSONObject[]> items) {
        boolean vip = isVip(member);
        double original = 0;
        double goodsPrice = 0;
        double vouchers = 0;
        double vipSaving = 0;
        double giftDeposit = 0;
        for (JSONObject[] item : items) {
            if (item[0].getIntValue("is_check") != 1 || invalid(item)) {
                continue;
            }
            JSONObject g = item[1];
            int num = item[0].getIntValue("num");
            original += g.getDoubleValue("price") * num;
            goodsPrice += (vip ? g.getDoubleValue("vip_price") : g.getDoubleValue("price")) * num;
            vouchers += (vip ? g.getDoubleValue("vip_vouchers") : g.getDoubleValue("vouchers")) * num;
            vipSaving += (g.getDoubleValue("price") - g.getDoubleValue("vip_price")) * num;
            giftDeposit += g.getDoubleValue("gift_deposit") * num;
        }
        JSONObject config = store.data.getJSONObject("cart_config");
        double freeAmount = config.getDoubleValue("free_freight_amount");
        double freight = goodsPrice == 0 || goodsPrice >= freeAmount ? 0 : config.getDoubleValue("freight_price");
        double usable = Math.min(vouchers, member.getDoubleValue("useable_vouchers"));
        double total = goodsPrice + freight;
        JSONObject o = new JSONObject(true);
        o.put("original_price", money(original));
        o.put("goods_price", money(goodsPrice));
        o.put("goods_vouchers", text(vouchers));
        o.put("vouchers_price", text(usable));
        o.put("voucher_economical", money(usable));
        o.put("vip_economical", money(vipSaving));
        o.put("freight_price", money(freight));
        o.put("freight_vouchers", "0.00");
        o.put("is_free_freight", freight == 0 ? "1" : "0");
        o.put("is_deductible_freight", "0");
        o.put("deductible_freight", "0.00");
        o.put("discount_price", money(0));
        o.put("total_price", money(total));
        o.put("payment_price", money(total - usable));
        o.put("deposit", money(0));
        o.put("deposit_gold", money(giftDeposit));
        o.put("taxation", "0.00");
        o.put("taxation_vouchers", "0.00");
        o.put("deductible_taxation", "0.00");
        o.put("exchange_point", "0");
        return o;
    }

    /** A cart row in the ProductListBean form. */
    JSONObject product(Request r, JSONObject[] item) {
        JSONObject row = item[0];
        JSONObject g = item[1];
        JSONObject o = new JSONObject(true);
        o.put("goods_id", g.getString("goods_id"));
        o.put("product_id", item[2].getString("product_id"));
        boolean severalSpecs = g.getJSONArray("products").size() > 1;
        o.put("name", g.getString("goods_name") + (severalSpecs ? " " + item[2].getString("specs") : ""));
        o.put("goods_image", img(r, g.getString("thumbnail")));
        o.put("num", row.getIntValue("num"));
        o.put("price", g.getDoubleValue("price"));
        o.put("vouchers", g.getDoubleValue("vouchers"));
        o.put("vip_price", g.getDoubleValue("vip_price"));
        o.put("vip_vouchers", g.getDoubleValue("vip_vouchers"));
        o.put("vip_economical", money(g.getDoubleValue("price") - g.getDoubleValue("vip_price")));
        o.put("canuse_vouchers", g.getDoubleValue("vouchers"));
        o.put("original_price", g.getDoubleValue("mktprice"));
        o.put("commission", text(g.getDoubleValue("commission")));
        o.put("gift_deposit", g.getString("gift_deposit"));
        o.put("limit_count", "0");
        o.put("invalid_flag", invalid(item) ? "1" : "0");
        o.put("is_check", row.getIntValue("is_check"));
        o.put("vip_flag", g.getString("vip_flag"));
        o.put("overseas_goods", g.getString("overseas_goods"));
        o.put("tax_goods", g.getString("tax_goods"));
        o.put("refund_period", null);
        o.put("total_amount", null);
        o.put("single_list", new JSONArray());
        return o;
    }

    /** The member's cart as a bare list of groups, one per warehouse (CartListEntity). */
    private Reply cartList(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.status(401, LOGIN_FIRST);
        }
        Map<String, List<JSONObject[]>> byWarehouse = new LinkedHashMap<>();
        for (JSONObject[] item : cartItems(member)) {
            byWarehouse.computeIfAbsent(cartGroup(item), k -> new ArrayList<>()).add(item);
        }
        double freeAmount = store.data.getJSONObject("cart_config").getDoubleValue("free_freight_amount");
        double freight = store.data.getJSONObject("cart_config").getDoubleValue("freight_price");
        JSONArray out = new JSONArray();
        for (Map.Entry<String, List<JSONObject[]>> e : byWarehouse.entrySet()) {
            JSONObject warehouse = store.find("warehouses", "warehouse_id", e.getKey());
            JSONObject station = store.find("stations", "station_id", e.getValue().get(0)[0].get("station_id"));
            JSONArray products = new JSONArray();
            double weight = 0;
            boolean allChecked = true;
            for (JSONObject[] item : e.getValue()) {
                products.add(product(r, item));
                weight += item[1].getDoubleValue("weight") * item[0].getIntValue("num");
                allChecked &= item[0].getIntValue("is_check") == 1;
            }
            JSONObject price = price(member, e.getValue());
            double goodsPrice = price.getDoubleValue("goods_price");
            JSONObject freightPm = new JSONObject(true);
            freightPm.put("freeFreightAmount", text(freight));
            freightPm.put("deductibleFreightAmount", text(freeAmount));
            freightPm.put("cartTotal", text(goodsPrice));
            freightPm.put("spreadFreePrice", money(Math.max(0, freeAmount - goodsPrice)));
            freightPm.put("spreadDeductiblePrice", 0);
            JSONObject group = new JSONObject(true);
            group.put("cartId", e.getKey());
            group.put("seller_id", "1");
            group.put("seller_name", "自营");
            group.put("warehouse_id", e.getKey());
            group.put("warehouse_name", station != null ? station.getString("station_name") : warehouse == null ? null : warehouse.getString("warehouse_name"));
            group.put("pickup_station", station == null ? null : station.getString("station_id"));
            group.put("bonded_warehouse", "0");
            group.put("choiceness_warehouse", "0");
            group.put("weight", text(weight));
            group.put("price", price);
            group.put("giftPoint", "0");
            group.put("freightPm", freightPm);
            group.put("isStockup", "noStockup");
            group.put("checked", allChecked ? 1 : 0);
            group.put("deliver_duration", 1);
            group.put("productList", products);
            group.put("couponList", new JSONArray());
            group.put("giftList", new JSONArray());
            group.put("giftCouponList", new JSONArray());
            group.put("promotionList", new JSONArray());
            out.add(group);
        }
        return Reply.raw(out);
    }

    private Reply cartTotal(Request r) {
        JSONObject member = r.member();
        return member == null ? Reply.fail(LOGIN_FIRST) : Reply.ok(price(member, cartItems(member)));
    }

    // ---------------------------------------------------------------- dealer

    /** A dealer in the DealerEntity form, with its member's face and mobile. */
    private JSONObject dealer(Request r, JSONObject d) {
        JSONObject owner = store.find("members", "member_id", d.get("member_id"));
        JSONObject o = new JSONObject(true);
        for (String key : d.keySet()) {
            o.put(key, d.get(key));
        }
        o.put("dealer_img", img(r, d.getString("dealer_img")));
        o.put("wechat_qr", img(r, d.getString("wechat_qr")));
        o.put("mobile", owner == null ? null : owner.getString("mobile"));
        o.put("face", owner == null ? null : img(r, owner.getString("face")));
        return o;
    }

    private Reply dealerInfo(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        JSONObject d = member.getIntValue("dealer_id") > 0 ? store.find("dealers", "dealer_id", member.get("dealer_id")) : null;
        return d == null ? Reply.fail("您还不是经销商") : Reply.ok(dealer(r, d));
    }

    /**
     * The dealer the member belongs to: for a dealer its superior dealer, for anyone else the
     * first dealer up the chain of referrers.
     */
    private Reply myDealerInfo(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        JSONObject found = null;
        if (member.getIntValue("dealer_id") > 0) {
            JSONObject own = store.find("dealers", "dealer_id", member.get("dealer_id"));
            String superior = own == null ? null : own.getString("superior_id");
            found = superior == null ? null : store.find("dealers", "dealer_id", superior);
        } else {
            found = store.referringDealer(member);
        }
        return found == null ? Reply.fail("暂无所属经销商") : Reply.ok(dealer(r, found));
    }

    /** Today's orders of the member's shop: commission earned, amount sold, count. */
    private Reply dealerStats(Request r) {
        JSONObject member = r.member();
        if (member == null) {
            return Reply.fail(LOGIN_FIRST);
        }
        if (member.getIntValue("dealer_id") <= 0) {
            return Reply.fail("您还不是经销商");
        }
        List<JSONObject> orders = store.rows("orders", o -> same(o.get("dealer_id"), member.get("dealer_id"))
                && isDay(o.getLongValue("create_time"), today()));
        double income = 0;
        double sale = 0;
        for (JSONObject order : orders) {
            income += order.getDoubleValue("commission");
            sale += order.getDoubleValue("order_amount");
        }
        JSONObject o = new JSONObject(true);
        o.put("income", money(income));
        o.put("sale", money(sale));
        o.put("orderCount", orders.size());
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- login

    /** Issues a 4-digit captcha for the vtype: base64 PNG in the envelope, or the PNG itself. */
    private Reply captcha(Request r) {
        String vtype = r.param("vtype", "member_login");
        String code = newCode(4);
        store.codes.put("captcha:" + vtype, code);
        StubServer.log("captcha for " + vtype + ": " + code);
        byte[] png = Images.captcha(code);
        if ("base64".equals(r.param("datatype", ""))) {
            return Reply.ok(Base64.getEncoder().encodeToString(png));
        }
        return Reply.bytes(png, "image/png");
    }

    /** Whether the text matches the captcha last issued for the vtype (digits, so case is moot). */
    boolean captchaOk(String vtype, String text) {
        return text != null && text.equals(store.codes.get("captcha:" + vtype));
    }

    private Reply sendSmsCode(Request r) {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        String validcode = r.param("validcode", null);
        if (validcode == null && r.param("randstr", null) == null) {
            return Reply.fail("请输入图形验证码");
        }
        if (validcode != null && !captchaOk("send_sms_code", validcode)) {
            return Reply.fail("图形验证码错误");
        }
        store.codes.remove("captcha:send_sms_code");
        String code = newCode(6);
        store.codes.put("sms:" + mobile, code);
        StubServer.log("SMS code (" + r.param("key", "") + ") for " + mobile + ": " + code);
        return Reply.ok(null);
    }

    /** A success answer carrying the token pair [auth, refresh] of store.login, refresh token header first. */
    static Reply loggedIn(String[] tokens, Object data) {
        return Reply.ok(data).header("X-Auth-RefreshToken", tokens[1]).header("X-Auth-Token", tokens[0]);
    }

    /** Login by mobile and SMS code; an unknown mobile becomes a new member. Answers a UserInfo. */
    private Reply loginByCode(Request r) {
        String mobile = r.param("mobile", "");
        String code = r.param("validcode", "");
        if (code.isEmpty() || !code.equals(store.codes.get("sms:" + mobile))) {
            return Reply.fail("短信验证码错误");
        }
        store.codes.remove("sms:" + mobile);
        JSONObject member = store.find("members", "mobile", mobile);
        boolean registered = member == null;
        if (registered) {
            member = newMember(mobile);
        }
        String[] tokens = store.login(member);
        JSONObject info = new JSONObject(true);
        info.put("member_type", member.getIntValue("member_type"));
        // a member without a password yet (new, registered by code or through WeChat) is asked to complete it
        info.put("check_type", member.getString("password") == null ? "REGISTERMOBILE" : "LOGIN");
        info.put("ticket", tokens[0]);
        info.put("member", profile(r, member));
        return loggedIn(tokens, info);
    }

    JSONObject newMember(String mobile) {
        synchronized (store) {
            int id = store.nextId("members", "member_id");
            JSONObject m = new JSONObject(true);
            m.put("member_id", id);
            m.put("uname", "m" + mobile);
            m.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
            m.put("face", "face-" + id + ".png");
            m.put("sex", 0);
            m.put("mobile", mobile);
            m.put("password", null);
            m.put("share_code", String.format("S%04d", id));
            m.put("member_type", 0);
            m.put("vip_expiration_time", null);
            m.put("referrer_id", null);
            m.put("dealer_id", 0);
            m.put("station_id", 0);
            m.put("deposit", 0);
            m.put("useable_vouchers", 0);
            m.put("freeze_vouchers", 0);
            m.put("privilege_saving", 0);
            m.put("vouchers_saving", 0);
            m.put("is_material", "0");
            m.put("regtime", System.currentTimeMillis() / 1000);
            store.table("members").add(m);
            StubServer.log("registered member " + id + " for " + mobile);
            return m;
        }
    }

    /** Login by account (mobile or user name) and password, with the captcha when one is sent. */
    private Reply loginByPassword(Request r) {
        String account = r.param("username", r.param("mobile", ""));
        String validcode = r.param("validcode", null);
        if (validcode != null && !captchaOk("member_login", validcode)) {
            return Reply.fail("图形验证码错误");
        }
        JSONObject member = store.find("members", "mobile", account);
        if (member == null) {
            member = store.find("members", "uname", account);
        }
        if (member == null || member.getString("password") == null
                || !Objects.equals(member.getString("password"), r.param("password", ""))) {
            return Reply.fail("帐号或密码错误");
        }
        store.codes.remove("captcha:member_login");
        return loggedIn(store.login(member), profile(r, member));
    }

    private Reply refreshToken(Request r) {
        JSONObject member = store.memberByRefreshToken(r.param("rt", ""));
        return member == null ? Reply.fail("登录已失效，请重新登录") : loggedIn(store.login(member), profile(r, member));
    }
}
