// Part of the stand-in shop API server (stubs/server/): the member's account.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Routes of the stand-in server for the member's account: completing a registration after a code
 * login, checking and changing the mobile, the login and trade passwords, the profile and the
 * pictures uploaded for it, real-name records, shipping addresses with their region tree, the h5
 * pages, and WeChat login and binding. WeChat's own OAuth call (sns/oauth2/access_token) is
 * answered here too, for the app's setting wx.api.url: authorization codes come from the
 * wx_codes table, as WeChat would hand them to the app. Answers are built from the Store's tables
 * in the shapes of the app's entity classes.
 */
public class AccountApi {

    private static final String LOGIN_FIRST = "请先登录";
    private static final String WX_EXPIRED = "微信授权已失效，请重新授权";
    private static final String[] AUTH_FIELDS = {"auth_id", "real_name", "identity_num", "auth_status", "id_card_front",
            "id_card_back", "self"};
    private static final String[] ADDRESS_FIELDS = {"addr_id", "name", "mobile", "province_id", "province", "city_id",
            "city", "region_id", "region", "town_id", "town", "addr", "def_addr"};
    private static final String[] AREA_LEVELS = {"province", "city", "region", "town"};

    private final Store store;
    private final StartApi start;

    /** A route's code for a logged-in member. */
    private interface MemberHandler {
        Reply handle(Request request, JSONObject member);
    }

    public AccountApi(Store store) {
        this.store = store;
        this.start = new StartApi(store);
    }

    public void register(StubServer server) {
        server.on("POST", "api/shop/member/mobile-regist.do", this::registerMobile);
        server.on("GET", "api/shop/member/member-mobile-validate.do", member(this::validateMobile));
        server.on("POST", "api/shop/member/update-password.do", member(this::updatePassword));
        server.on("POST", "api/shop/member/withdraw-cash/setPsw.do", member(this::setTradePassword));
        server.on("POST", "api/shop/member/modify-info.do", member(this::modifyInfo));
        server.on("POST", "api/base/upload-image/upload-image.do", member(this::upload));
        server.on("GET", "upload/{name}", this::uploaded);
        server.on("GET", "h5/{page}.html", this::page);

        server.on("GET", "api/shop/member-auth/list-certified.do", member((r, m) -> Reply.ok(list(r, "authentications", m, AUTH_FIELDS))));
        server.on("POST", "api/shop/member-auth/add.do", member((r, m) -> saveAuth(r, m, null)));
        server.on("POST", "api/shop/member-auth/modify.do", member((r, m) -> saveAuth(r, m, r.param("authId", ""))));
        server.on("DELETE", "api/shop/member-auth/delete.do", member((r, m) -> delete(m, "authentications", "auth_id", r.param("authId", ""), "认证信息不存在")));

        server.on("GET", "api/shop/member-address/consigneeList.do", member((r, m) -> Reply.ok(list(r, "addresses", m, ADDRESS_FIELDS))));
        server.on("POST", "api/shop/member-address/add.do", member((r, m) -> saveAddress(r, m, null)));
        server.on("POST", "api/shop/member-address/edit.do", member((r, m) -> saveAddress(r, m, r.param("addr_id", ""))));
        server.on("POST", "api/shop/member-address/isdefaddr.do", member(this::defaultAddress));
        server.on("DELETE", "api/shop/member-address/delete.do", member((r, m) -> delete(m, "addresses", "addr_id", r.param("addr_id", ""), "收货地址不存在")));
        server.on("GET", "api/base/region/get-children.do", this::regions);

        server.on("GET", "sns/oauth2/access_token", this::wxAccessToken);
        server.on("POST", "api/shop/member/appWxLogin.do", this::wxLogin);
        server.on("POST", "api/shop/member/appWxLoginByBindMobile.do", this::wxLoginByMobile);
        server.on("POST", "api/shop/member/bindAppWxAccount.do", member(this::wxBind));
    }

    // ---------------------------------------------------------------- helpers

    /** The handler for a member call: without a valid token it fails with "请先登录". */
    private StubServer.Handler member(MemberHandler handler) {
        return r -> {
            JSONObject member = r.member();
            return member == null ? Reply.fail(LOGIN_FIRST) : handler.handle(r, member);
        };
    }

    /** Whether the code is the SMS code last sent to the mobile; a matching code is used up. */
    private boolean smsOk(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(store.codes.get("sms:" + mobile))) {
            return false;
        }
        store.codes.remove("sms:" + mobile);
        return true;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** The row of the table with this id when it belongs to the member, else null. */
    private JSONObject own(String table, String idField, String id, JSONObject member) {
        JSONObject row = store.find(table, idField, id);
        return row != null && same(row.get("member_id"), member.get("member_id")) ? row : null;
    }

    /** The member's rows of the table, each with the fields given, as text (pictures as URLs). */
    private JSONArray list(Request r, String table, JSONObject member, String[] fields) {
        JSONArray out = new JSONArray();
        for (JSONObject row : store.rows(table, x -> same(x.get("member_id"), member.get("member_id")))) {
            JSONObject o = new JSONObject(true);
            for (String field : fields) {
                o.put(field, field.startsWith("id_card_") ? StartApi.img(r, row.getString(field)) : row.getString(field));
            }
            out.add(o);
        }
        return out;
    }

    private Reply delete(JSONObject member, String table, String idField, String id, String missing) {
        JSONObject row = own(table, idField, id, member);
        if (row == null) {
            return Reply.fail(missing);
        }
        store.table(table).remove(row);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- registration, mobile, passwords

    /**
     * Completes the registration of the member a code login let in (its ticket is that login's
     * token): user name, password and the referrer's invite code.
     */
    private Reply registerMobile(Request r) {
        JSONObject member = store.memberByToken(r.param("ticket", null));
        if (member == null || !same(member.get("mobile"), r.param("mobile", ""))) {
            return Reply.fail("注册信息已失效，请重新登录");
        }
        String username = r.param("username", "").trim();
        String password = r.param("password", "");
        String invite = r.param("referrerCode", "").trim();
        JSONObject holder = store.find("members", "uname", username);
        JSONObject referrer = invite.isEmpty() ? null : store.find("members", "share_code", invite);
        if (!"agree".equals(r.param("license", ""))) {
            return Reply.fail("请同意用户服务协议");
        } else if (username.isEmpty()) {
            return Reply.fail("请输入用户名");
        } else if (holder != null && holder != member) {
            return Reply.fail("用户名已存在");
        } else if (password.length() < 6) {
            return Reply.fail("密码至少6位");
        } else if (!invite.isEmpty() && (referrer == null || referrer == member)) {
            return Reply.fail("邀请码不存在");
        }
        member.put("uname", username);
        member.put("password", password);
        if (referrer != null) {
            member.put("referrer_id", referrer.getString("member_id"));
        }
        return Reply.ok(start.profile(r, member));
    }

    /**
     * The SMS check of a mobile (key CHECKMOBILE). The member's own mobile is marked as checked,
     * which a password change and a new mobile need; another mobile becomes the member's new one.
     */
    private Reply validateMobile(Request r, JSONObject member) {
        String mobile = r.param("mobile", "");
        String checked = "mobile_checked:" + member.getString("member_id");
        boolean own = same(mobile, member.get("mobile"));
        if (!own && !store.codes.containsKey(checked)) {
            return Reply.fail("请先验证原手机号");
        } else if (!own && store.find("members", "mobile", mobile) != null) {
            return Reply.fail("该手机号已被使用");
        } else if (!smsOk(mobile, r.param("mobileCode", ""))) {
            return Reply.fail("短信验证码错误");
        }
        if (own) {
            store.codes.put(checked, mobile);
        } else {
            store.codes.remove(checked);
            member.put("mobile", mobile);
        }
        return Reply.ok(null);
    }

    /** A new login password, after the mobile check and with the member_valid captcha; ends this login. */
    private Reply updatePassword(Request r, JSONObject member) {
        String password = r.param("newpassword", "");
        String checked = "mobile_checked:" + member.getString("member_id");
        if (!start.captchaOk("member_valid", r.param("authCode", null))) {
            return Reply.fail("图形验证码错误");
        } else if (password.length() < 6) {
            return Reply.fail("密码至少6位");
        } else if (!password.equals(r.param("re_passwd", ""))) {
            return Reply.fail("两次输入的密码不一致");
        } else if (store.codes.remove(checked) == null) {
            return Reply.fail("请先验证手机号");
        }
        store.codes.remove("captcha:member_valid");
        member.put("password", password);
        store.logout(r.header("X-Auth-Token"));
        return Reply.ok(null);
    }

    /** Sets the trade password with the SMS code sent to the member's mobile. */
    private Reply setTradePassword(Request r, JSONObject member) {
        String mobile = r.param("mobile", "");
        String password = r.param("password", "");
        if (!same(mobile, member.get("mobile"))) {
            return Reply.fail("手机号与帐号不符");
        } else if (password.isEmpty()) {
            return Reply.fail("请输入交易密码");
        } else if (!password.equals(r.param("affirmPassword", ""))) {
            return Reply.fail("两次输入的交易密码不一致");
        } else if (!smsOk(mobile, r.param("validcode", ""))) {
            return Reply.fail("短信验证码错误");
        }
        member.put("trade_password", password);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- profile, pictures, pages

    private Reply modifyInfo(Request r, JSONObject member) {
        String nickname = r.param("nickname", "").trim();
        String face = r.param("face", "");
        if (nickname.isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        member.put("nickname", nickname);
        member.put("sex", "1".equals(r.param("sex", "0")) ? 1 : 0);
        if (!face.isEmpty()) {
            member.put("face", face);
        }
        return Reply.ok(null);
    }

    /** Keeps the file part of a multipart upload and answers its address (UploadEntity). */
    private Reply upload(Request r, JSONObject member) {
        String type = String.valueOf(r.header("Content-Type"));
        int at = type.indexOf("boundary=");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        String boundary = at < 0 ? null : "\r\n--" + type.substring(at + 9);
        int from = boundary == null ? -1 : body.indexOf("\r\n\r\n", body.indexOf("filename="));
        int to = from < 0 ? -1 : body.indexOf(boundary, from);
        if (to < 0 || body.indexOf("filename=") < 0) {
            return Reply.fail("请选择图片");
        }
        byte[] data = Arrays.copyOfRange(r.raw, from + 4, to);
        JSONObject row = new JSONObject(true);
        synchronized (store) {
            int id = store.nextId("uploads", "upload_id");
            row.put("upload_id", id);
            row.put("member_id", member.get("member_id"));
            row.put("name", "upload-" + id + (body.startsWith("\u0089PNG", from + 4) ? ".png" : ".jpg"));
            row.put("data", Base64.getEncoder().encodeToString(data));
            store.table("uploads").add(row);
        }
        JSONObject o = new JSONObject(true);
        o.put("img", "http://" + r.header("Host") + "/upload/" + row.getString("name"));
        return Reply.ok(o);
    }

    private Reply uploaded(Request r) {
        JSONObject row = store.find("uploads", "name", r.var("name"));
        if (row == null) {
            return Reply.status(404, "no such picture");
        }
        return Reply.bytes(Base64.getDecoder().decode(row.getString("data")), row.getString("name").endsWith(".png") ? "image/png" : "image/jpeg");
    }

    /** An h5 page of the h5_pages table (the agreement, ...). */
    private Reply page(Request r) {
        JSONObject row = store.find("h5_pages", "page", r.var("page"));
        if (row == null) {
            return Reply.status(404, "no such page");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + row.getString("title") + "</title></head><body><h3>"
                + row.getString("title") + "</h3>" + row.getString("body") + "</body></html>";
        return Reply.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    // ---------------------------------------------------------------- real-name records

    /** Adds a record (authId null) or changes the member's record authId; either waits for review again. */
    private Reply saveAuth(Request r, JSONObject member, String authId) {
        JSONObject row = authId == null ? new JSONObject(true) : own("authentications", "auth_id", authId, member);
        String name = r.param("realName", "").trim();
        String number = r.param("identityNum", "").trim();
        String front = r.param("front", "");
        String back = r.param("back", "");
        List<JSONObject> twins = store.rows("authentications", x -> x != row && same(x.get("member_id"), member.get("member_id"))
                && number.equalsIgnoreCase(x.getString("identity_num")));
        if (row == null) {
            return Reply.fail("认证信息不存在");
        } else if (name.isEmpty()) {
            return Reply.fail("请填写真实姓名");
        } else if (!number.matches("[1-9]\\d{16}[0-9Xx]|[1-9]\\d{14}")) {
            return Reply.fail("请输入正确的身份证号码");
        } else if (front.isEmpty() || back.isEmpty()) {
            return Reply.fail("请上传身份证正反面照片");
        } else if (!twins.isEmpty()) {
            return Reply.fail("该身份证已添加");
        }
        synchronized (store) {
            if (authId == null) {
                row.put("auth_id", store.nextId("authentications", "auth_id"));
                row.put("member_id", member.get("member_id"));
                store.table("authentications").add(row);
            }
            row.put("real_name", name);
            row.put("identity_num", number);
            row.put("auth_status", "1");
            row.put("id_card_front", front);
            row.put("id_card_back", back);
            row.put("self", "1".equals(r.param("self", "0")) ? "1" : "0");
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- addresses

    /**
     * Adds an address (addrId null) or changes the member's address addrId. The area is given by
     * region ids, each a child of the one before (the town may be left out); the names are the
     * region table's. A member's first address is the default.
     */
    private Reply saveAddress(Request r, JSONObject member, String addrId) {
        JSONObject row = addrId == null ? new JSONObject(true) : own("addresses", "addr_id", addrId, member);
        if (row == null) {
            return Reply.fail("收货地址不存在");
        } else if (r.param("name", "").trim().isEmpty()) {
            return Reply.fail("请输入收货人姓名");
        } else if (!r.param("mobile", "").matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        JSONObject fields = new JSONObject(true);
        String parent = "0";
        for (int i = 0; i < AREA_LEVELS.length; i++) {
            String id = r.param(AREA_LEVELS[i] + "_id", "");
            JSONObject area = store.find("regions", "region_id", id);
            if (id.isEmpty() && i < 3) {
                return Reply.fail("请选择所在地区");
            } else if (!id.isEmpty() && (area == null || !same(area.get("p_region_id"), parent))) {
                return Reply.fail("所在地区不存在");
            }
            fields.put(AREA_LEVELS[i] + "_id", area == null ? null : id);
            fields.put(AREA_LEVELS[i], area == null ? null : area.getString("local_name"));
            parent = id;
        }
        if (r.param("addr", "").trim().isEmpty()) {
            return Reply.fail("请输入详细地址");
        }
        fields.put("name", r.param("name", "").trim());
        fields.put("mobile", r.param("mobile", ""));
        fields.put("addr", r.param("addr", "").trim());
        synchronized (store) {
            if (addrId == null) {
                row.put("addr_id", store.nextId("addresses", "addr_id"));
                row.put("member_id", member.get("member_id"));
                row.put("def_addr", store.rows("addresses", x -> same(x.get("member_id"), member.get("member_id"))).isEmpty() ? "1" : "0");
                store.table("addresses").add(row);
            }
            row.putAll(fields);
        }
        return Reply.ok(null);
    }

    private Reply defaultAddress(Request r, JSONObject member) {
        JSONObject chosen = own("addresses", "addr_id", r.param("addr_id", ""), member);
        if (chosen == null) {
            return Reply.fail("收货地址不存在");
        }
        for (JSONObject row : store.rows("addresses", x -> same(x.get("member_id"), member.get("member_id")))) {
            row.put("def_addr", row == chosen ? "1" : "0");
        }
        return Reply.ok(null);
    }

    /** The children of a region ("0": the provinces) as a bare list of AddressAreaEntity. */
    private Reply regions(Request r) {
        JSONArray out = new JSONArray();
        for (JSONObject area : store.rows("regions", x -> same(x.get("p_region_id"), r.param("regionid", "0")))) {
            JSONObject o = new JSONObject(true);
            for (String field : new String[]{"region_id", "local_name", "region_grade", "p_region_id", "cod"}) {
                o.put(field, area.getString(field));
            }
            o.put("childnum", String.valueOf(store.rows("regions", x -> same(x.get("p_region_id"), area.get("region_id"))).size()));
            out.add(o);
        }
        return Reply.raw(out);
    }

    // ---------------------------------------------------------------- WeChat

    private static JSONObject wxError(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", code);
        o.put("errmsg", message);
        return o;
    }

    /** WeChat's exchange of an authorization code for an access token (WxLoginEntity); a code works once. */
    private Reply wxAccessToken(Request r) {
        JSONObject app = store.find("wx_apps", "appid", r.param("appid", ""));
        JSONObject code = store.find("wx_codes", "code", r.param("code", ""));
        if (app == null || !same(app.get("secret"), r.param("secret", ""))) {
            return Reply.raw(wxError(40125, "invalid appsecret"));
        } else if (code == null || !"authorization_code".equals(r.param("grant_type", ""))) {
            return Reply.raw(wxError(40029, "invalid code"));
        }
        store.table("wx_codes").remove(code);
        JSONObject user = store.find("wx_users", "openid", code.get("openid"));
        String token = UUID.randomUUID().toString();
        store.codes.put("wx_token:" + token, user.getString("openid"));
        JSONObject o = new JSONObject(true);
        o.put("access_token", token);
        o.put("expires_in", 7200);
        o.put("refresh_token", UUID.randomUUID().toString());
        o.put("openid", user.getString("openid"));
        o.put("scope", "snsapi_userinfo");
        o.put("unionid", user.getString("unionid"));
        return Reply.raw(o);
    }

    /** The WeChat user whose openid and access token the body carries, or null. */
    private JSONObject wxUser(Request r) {
        String openid = store.codes.get("wx_token:" + r.param("access_token", ""));
        return openid != null && openid.equals(r.param("openid", "")) ? store.find("wx_users", "openid", openid) : null;
    }

    private static void bindWx(JSONObject member, JSONObject user) {
        member.put("wx_openid", user.getString("openid"));
        member.put("wx_unionid", user.getString("unionid"));
        member.put("wx_account", user.getString("nickname"));
    }

    /**
     * Login by WeChat: a bound member is logged in (UserInfo form); otherwise the answer has no
     * member and its X-Auth-Token names the WeChat session that binding a mobile finishes.
     */
    private Reply wxLogin(Request r) {
        JSONObject user = wxUser(r);
        if (user == null) {
            return Reply.fail(WX_EXPIRED);
        }
        JSONObject member = store.find("members", "wx_unionid", user.getString("unionid"));
        JSONObject info = new JSONObject(true);
        if (member == null) {
            String session = UUID.randomUUID().toString();
            store.codes.put("wx_session:" + session, user.getString("openid"));
            info.put("check_type", "BINDMOBILE");
            info.put("member", null);
            return Reply.ok(info).header("X-Auth-Token", session);
        }
        String[] tokens = store.login(member);
        info.put("member_type", member.getIntValue("member_type"));
        info.put("check_type", "LOGIN");
        info.put("ticket", tokens[0]);
        info.put("member", start.profile(r, member));
        return StartApi.loggedIn(tokens, info);
    }

    /** Finishes a WeChat login by a mobile and its SMS code: the WeChat is bound to that mobile's member (new if none). */
    private Reply wxLoginByMobile(Request r) {
        String session = "wx_session:" + r.header("X-Auth-Token");
        String mobile = r.param("mobile", "");
        JSONObject member = store.find("members", "mobile", mobile);
        if (!store.codes.containsKey(session)) {
            return Reply.fail(WX_EXPIRED);
        } else if (member != null && member.getString("wx_unionid") != null) {
            return Reply.fail("该手机号已绑定其他微信");
        } else if (!smsOk(mobile, r.param("mobileCode", ""))) {
            return Reply.fail("短信验证码错误");
        }
        JSONObject user = store.find("wx_users", "openid", store.codes.remove(session));
        member = member == null ? start.newMember(mobile) : member;
        bindWx(member, user);
        return StartApi.loggedIn(store.login(member), start.profile(r, member));
    }

    /** Binds a WeChat to the logged-in member (for cash-out); answers its account name. */
    private Reply wxBind(Request r, JSONObject member) {
        JSONObject user = wxUser(r);
        JSONObject holder = user == null ? null : store.find("members", "wx_unionid", user.getString("unionid"));
        if (user == null) {
            return Reply.fail(WX_EXPIRED);
        } else if (holder != null && holder != member) {
            return Reply.fail("该微信已绑定其他帐号");
        }
        bindWx(member, user);
        JSONObject o = new JSONObject(true);
        o.put("wx_account", user.getString("nickname"));
        return Reply.ok(o);
    }
}
