// Stand-in for the app's backends and the public-IP lookup, which can't be had here: one small HTTP
// server on this machine. It routes by /<original host>/<path> (HttpConfig.resolve makes those URLs
// when app.server is set), keeps its state in memory, seeded from data.json beside it, and computes
// each answer from the request and that state.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public String host, path, remote;
        public byte[] body;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    public final JsonObject store;
    public final Gson gson = new Gson();
    /** The game box's logins: token to account. */
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The public lookup replies with the caller's public IP as it sees it, plus that address's
        // region code and place name. Here cip is the socket's remote address, which is always a
        // loopback address because the server binds only 127.0.0.1. cid and cname are fixed values
        // whatever the caller.
        route("pv.sohu.com/cityjson", r -> "var returnCitySN = " + gson.toJson(Map.of("cip", r.remote, "cid", "00", "cname", "本机")) + ";");
        KeziRoutes.register(this);
        GameBoxRoutes.register(this);
        AiWanRoutes.register(this);
        WelfareRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts one on a free loopback port and points the app at it (app.server). */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(0);
        System.setProperty("app.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** hostPath: the original host and path, e.g. "www.portal.example/api/launch". */
    public void route(String hostPath, Handler handler) {
        routes.put(hostPath, handler);
    }

    public JsonArray table(String name) {
        return store.getAsJsonArray(name);
    }

    /** The first row of a table whose fields equal the given ones ("*" in a row matches anything). */
    public JsonObject find(String table, String... fieldsAndValues) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                JsonElement v = row.get(fieldsAndValues[i]);
                String s = v == null ? null : v.getAsString();
                if (s == null || !(s.equals("*") || s.equals(fieldsAndValues[i + 1]))) {
                    all = false;
                    break;
                }
            }
            if (all) return row;
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request();
        String full = ex.getRequestURI().getRawPath().substring(1);
        int slash = full.indexOf('/');
        r.host = slash < 0 ? full : full.substring(0, slash);
        r.path = slash < 0 ? "" : full.substring(slash + 1);
        r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        parse(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        r.body = body.toByteArray();
        if (r.headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
            parse(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        Handler h = routes.get(r.host + "/" + r.path);
        int status = 200;
        String out;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        try {
            if (h == null) {
                status = 404;
                out = "{\"error\":\"no such endpoint\"}";
            } else {
                Object result;
                synchronized (this) {
                    result = h.handle(r);
                }
                if (result instanceof byte[]) {
                    bytes = (byte[]) result;
                    out = "";
                    type = "application/octet-stream";
                } else if (result instanceof String) {
                    out = (String) result;
                    type = "text/plain; charset=utf-8";
                } else {
                    out = gson.toJson(result);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(Map.of("error", String.valueOf(e)));
        }
        if (bytes == null) bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
    }
}
