package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the shop's API server, which can't be had here (stubs/server/). It listens on this
 * machine only, answers the paths that the app's net/ApiService calls in the envelope BaseModle reads
 * ({"result": 1 for success, "message", "data"}), and keeps its state in memory, seeded from
 * stubs/server/data.json. Every answer is computed from that state and the request. It runs on OkHttp's
 * MockWebServer, which sends response headers in the order they are given (the app reads
 * X-Auth-RefreshToken before X-Auth-Token).
 * Run alone: java stubserver.StubServer (port from -Dstub.port, default 8080).
 */
public class StubServer {

    /** A route's code: gets the request, returns the answer. */
    public interface Handler {
        Reply handle(Request request);
    }

    private final MockWebServer http = new MockWebServer();
    private final Store store;
    private final List<Object[]> routes = new ArrayList<>();
    /** While set, the server is out of service: every request answers 503. */
    public volatile boolean down;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), port);
        // each area of the API is a class of its own: StartApi, AccountApi, ... (those present)
        for (String area : AREAS) {
            try {
                Class<?> api = Class.forName("stubserver." + area);
                api.getMethod("register", StubServer.class).invoke(api.getConstructor(Store.class).newInstance(store), this);
            } catch (ClassNotFoundException e) {
                // not written (yet)
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final String[] AREAS = {"StartApi", "AccountApi", "ShoppingApi", "BuyingApi", "GroupBuyApi",
            "MeApi", "DealerApi", "LeaderApi"};

    /** Starts a server on 127.0.0.1:port with a fresh state read from the data file. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port, Store.load(System.getProperty("stub.data", "stubs/server/data.json")));
            log("listening on 127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        start(Integer.getInteger("stub.port", 8080));
    }

    public int port() {
        return http.getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() throws IOException {
        http.shutdown();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    /** Registers a route; the pattern's {name} segments are handed on as path variables. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Object[]{method, pattern.replaceFirst("^/", "").split("/"), handler});
    }

    private MockResponse serve(RecordedRequest recorded) {
        Reply reply;
        try {
            Request request = new Request(recorded, store);
            Handler handler = null;
            for (Object[] route : routes) {
                if (route[0].equals(request.method) && match((String[]) route[1], request)) {
                    handler = (Handler) route[2];
                    break;
                }
            }
            reply = down ? Reply.status(503, "out of service")
                    : handler == null ? Reply.status(404, "no such path: " + request.path) : handler.handle(request);
            log(request.method + " /" + request.path + " -> " + reply.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        MockResponse response = new MockResponse().setResponseCode(reply.status);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            response.addHeader(h.getKey(), h.getValue());
        }
        response.setHeader("Content-Type", reply.contentType);
        return response.setBody(new Buffer().write(reply.body));
    }

    private static boolean match(String[] pattern, Request request) {
        String[] parts = request.path.split("/");
        if (parts.length != pattern.length) {
            return false;
        }
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = pattern[i];
            int open = p.indexOf('{');
            if (open < 0) {
                if (!p.equals(parts[i])) {
                    return false;
                }
                continue;
            }
            // a segment such as "{id}.do" or "list-{type}.do": fixed text around one variable
            int close = p.indexOf('}');
            String prefix = p.substring(0, open);
            String suffix = p.substring(close + 1);
            String part = parts[i];
            if (!part.startsWith(prefix) || !part.endsWith(suffix) || part.length() < prefix.length() + suffix.length()) {
                return false;
            }
            vars.put(p.substring(open + 1, close), part.substring(prefix.length(), part.length() - suffix.length()));
        }
        request.vars.putAll(vars);
        return true;
    }

    /** One HTTP request: query and form parameters, a JSON body, path variables, the member of its token. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final JSONObject body;
        public final byte[] raw;
        private final RecordedRequest recorded;
        private final Store store;

        Request(RecordedRequest recorded, Store store) {
            this.recorded = recorded;
            this.store = store;
            method = recorded.getMethod();
            HttpUrl url = recorded.getRequestUrl();
            path = url.encodedPath().replaceFirst("^/+", "");
            parse(url.encodedQuery());
            raw = recorded.getBody().readByteArray();
            String type = String.valueOf(recorded.getHeader("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") && !type.startsWith("multipart")) {
                body = JSON.parseObject(text);
            } else {
                body = new JSONObject();
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    parse(text);
                }
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(key), decode(value));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** A parameter from the query, the form or the JSON body, or the default. */
        public String param(String name, String def) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (body.containsKey(name)) {
                return body.getString(name);
            }
            return def;
        }

        public int intParam(String name, int def) {
            String v = param(name, null);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        public String var(String name) {
            return vars.get(name);
        }

        public String header(String name) {
            return recorded.getHeader(name);
        }

        /** The member whose X-Auth-Token this request carries, or null. */
        public JSONObject member() {
            return store.memberByToken(header("X-Auth-Token"));
        }
    }

    /** An answer: status, headers and body. */
    public static class Reply {
        int status = 200;
        byte[] body = new byte[0];
        String contentType = "application/json;charset=UTF-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(Object value) {
            Reply r = new Reply();
            r.body = JSON.toJSONString(value, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            return r;
        }

        /** The BaseModle envelope with result 1 and the data. */
        public static Reply ok(Object data) {
            JSONObject o = new JSONObject(true);
            o.put("result", 1);
            o.put("message", "success");
            o.put("data", data);
            return json(o);
        }

        /** The BaseModle envelope with result 0 and a message for the user. */
        public static Reply fail(String message) {
            JSONObject o = new JSONObject(true);
            o.put("result", 0);
            o.put("message", message);
            o.put("data", null);
            return json(o);
        }

        /** A bare body, for the few calls that are not wrapped in BaseModle. */
        public static Reply raw(Object value) {
            return json(value);
        }

        public static Reply status(int status, String message) {
            Reply r = fail(message);
            r.status = status;
            return r;
        }

        public static Reply bytes(byte[] data, String contentType) {
            Reply r = new Reply();
            r.body = data;
            r.contentType = contentType;
            return r;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Page pageNo (from 1) of pageSize items, in the BaseListEntity form {result, totalCount}. */
    public static JSONObject page(List<?> all, int pageNo, int pageSize) {
        JSONObject o = new JSONObject(true);
        int from = Math.max(0, (pageNo - 1) * pageSize);
        JSONArray items = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            items.add(all.get(i));
        }
        o.put("result", items);
        o.put("totalCount", String.valueOf(all.size()));
        return o;
    }
}
