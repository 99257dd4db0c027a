package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The stand-in server's state (stubs/server/): the seed data file's tables, held in memory and changed
 * by the calls that change something; login tokens and the codes it has issued.
 */
public class Store {

    /** The tables of the data file: name -> array of rows (or an object for single records). */
    public final JSONObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Codes issued (captcha and SMS), by kind + ":" + key. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    private Store(JSONObject data) {
        this.data = data;
    }

    /**
     * Reads the data file, then each data-*.json beside it: their tables are added to the first one's
     * (rows of a table named in both are appended).
     */
    static Store load(String path) throws IOException {
        JSONObject data = read(Paths.get(path));
        File[] more = Paths.get(path).toAbsolutePath().getParent().toFile().listFiles((dir, name) -> name.startsWith("data-") && name.endsWith(".json"));
        if (more != null) {
            Arrays.sort(more);
            for (File f : more) {
                for (Map.Entry<String, Object> e : read(f.toPath()).entrySet()) {
                    Object old = data.get(e.getKey());
                    if (old instanceof JSONArray && e.getValue() instanceof JSONArray) {
                        ((JSONArray) old).addAll((JSONArray) e.getValue());
                    } else {
                        data.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return new Store(data);
    }

    private static JSONObject read(Path path) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    public synchronized JSONArray table(String name) {
        JSONArray t = data.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            data.put(name, t);
        }
        return t;
    }

    /** The rows of a table that pass the filter, in table order. */
    public synchronized List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (Objects.equals(row.getString(field), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The next free integer id of a table's id field. */
    public synchronized int nextId(String table, String field) {
        int max = 0;
        for (Object o : table(table)) {
            max = Math.max(max, ((JSONObject) o).getIntValue(field));
        }
        return max + 1;
    }

    /** Issues a token pair for the member: [authToken, refreshToken]. */
    public String[] login(JSONObject member) {
        String id = member.getString("member_id");
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, id);
        refreshTokens.put(refresh, id);
        return new String[]{token, refresh};
    }

    /** The dealer nearest up the member's chain of referrers (its dealers row), or null. */
    public synchronized JSONObject referringDealer(JSONObject member) {
        JSONObject m = member;
        for (int depth = 0; depth < 20 && m != null && m.getString("referrer_id") != null; depth++) {
            m = find("members", "member_id", m.getString("referrer_id"));
            JSONObject dealer = m == null || m.getIntValue("dealer_id") <= 0 ? null : find("dealers", "dealer_id", m.get("dealer_id"));
            if (dealer != null) {
                return dealer;
            }
        }
        return null;
    }

    public JSONObject memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("members", "member_id", id);
    }

    public JSONObject memberByRefreshToken(String refresh) {
        String id = refresh == null ? null : refreshTokens.get(refresh);
        return id == null ? null : find("members", "member_id", id);
    }

    public void logout(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }
}
