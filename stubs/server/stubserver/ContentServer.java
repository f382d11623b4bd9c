// Stand-in for the app's content server, serving the two data files zuowen.json and tingshu.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class ContentServer {
    private static final int ZUOWEN_PAGE = 10;
    private static final int TINGSHU_PAGE = 20;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final List<JsonObject> zuowen = load("/stubserver/zuowen.json");
    private final List<JsonObject> tingshu = load("/stubserver/tingshu.json");

    private ContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        List<JsonObject> result = !"GET".equals(ex.getRequestMethod()) ? null
                : path.equals("/zuowen") ? zuowen(q) : path.equals("/tingshu") ? tingshu(q) : null;
        if (result == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private List<JsonObject> zuowen(Map<String, String> q) {
        String biaoti = q.getOrDefault("biaoti", "");
        String neirong = q.getOrDefault("neirong", "");
        String fenlei = q.getOrDefault("fenlei", "");
        List<JsonObject> hits = new ArrayList<>();
        Set<String> topics = new HashSet<>();
        boolean topicList = biaoti.isEmpty() && neirong.isEmpty() && fenlei.isEmpty();
        for (JsonObject o : zuowen) {
            if (topicList) {
                if (topics.add(str(o, "fenlei"))) hits.add(o);
                continue;
            }
            boolean ok = (biaoti.isEmpty() || biaoti.equals(str(o, "biaoti")))
                    && (fenlei.isEmpty() || fenlei.equals(str(o, "fenlei")))
                    && (neirong.isEmpty() || str(o, "biaoti").contains(neirong)
                        || str(o, "nianji").contains(neirong) || str(o, "Zuowsfdsazs").contains(neirong));
            if (ok) hits.add(o);
        }
        return topicList ? hits : slice(hits, toInt(q.getOrDefault("start", ""), 0), ZUOWEN_PAGE);
    }

    private List<JsonObject> tingshu(Map<String, String> q) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : tingshu) {
            boolean ok = true;
            for (String key : new String[] {"firstfenlei", "secondfenlei", "threefenlei"}) {
                ok &= q.getOrDefault(key, "").isEmpty() || q.getOrDefault(key, "").equals(str(o, key));
            }
            if (ok) hits.add(o);
        }
        int page = Math.max(1, toInt(q.getOrDefault("page", ""), 1));
        return slice(hits, (page - 1) * TINGSHU_PAGE, TINGSHU_PAGE);
    }

    private static List<JsonObject> slice(List<JsonObject> list, int from, int size) {
        from = Math.max(0, from);
        return from >= list.size() ? new ArrayList<JsonObject>()
                : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<JsonObject> load(String resource) throws IOException {
        InputStream in = ContentServer.class.getResourceAsStream(resource);
        if (in == null) throw new IOException("missing classpath resource " + resource);
        List<JsonObject> list = new ArrayList<>();
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement e : GSON.fromJson(r, JsonArray.class)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;  // a malformed %-escape is taken literally
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
