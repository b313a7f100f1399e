/*
 * Stand-in for the app's JSON backend (VIPConstant.ROOT_URL + "<name>.htm"), which can't be had.
 * Plain JDK HttpServer on 127.0.0.1 at a free port; all state lives in memory (Store). It merges
 * query-string and form-body parameters, answers JSON in the shape of the app's beans, and serves
 * the pictures that it hands out under /pic/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** An endpoint: computes the answer of one request from the store. */
    public interface Handler {
        Object handle(Req req);
    }

    /** Thrown by a handler whose request carries no known token: answered with code "9". */
    public static class TokenExpired extends RuntimeException {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        store = new Store(this);
        AccountApi.register(this);
        HomeApi.register(this);
        MoneyApi.register(this);
        SpreadApi.register(this);
        MineApi.register(this);
        ShopApi.register(this);
        DataApi.register(this);
        PosterApi.register(this);
    }

    /** Runs the stand-in alone (for trying it with curl): prints its ROOT_URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer().start().rootUrl());
    }

    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        // one thread: requests are handled one at a time, so the store needs no locks of its own
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The value for VIPConstant.ROOT_URL. */
    public String rootUrl() {
        return base() + "/zbtx/androidApi/";
    }

    /** Where a stored picture is served. */
    public String picUrl(String name) {
        return base() + "/pic/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pic/")) {
                byte[] png = store.picture(path.substring(5));
                send(ex, png == null ? 404 : 200, png == null ? new byte[0] : png,
                        path.endsWith(".jpg") ? "image/jpeg" : "image/png");
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".htm", "");
            Handler handler = handlers.get(name);
            Object answer;
            if (handler == null) {
                answer = Json.fail("未知接口: " + name);
            } else {
                Req req = new Req(store, name, params(ex));
                synchronized (store) {
                    try {
                        answer = handler.handle(req);
                    } catch (TokenExpired e) {
                        answer = Json.expired();
                    }
                }
            }
            send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        parse(body.toString("UTF-8"), params);
        return params;
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
