// Stand-in for the miyu app's business server (users, switches, ads, online state, sign-ins,
// rooms, calls, ad reports, heartbeats): a loopback HTTP server for tests and the start command.
// Every request is a POST of a JSON object to /<action>; the answer is {"code","msg","data"}.
package com.belnorex.miyu.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MiyuServer {

    /** Data file, relative to the module directory (where surefire runs). */
    public static final String DATA_FILE = "../stubs/miyu/server/miyu-data.json";

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private final JsonObject data;
    private HttpServer http;

    public MiyuServer() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        UserApi.register(this);
        MainApi.register(this);
        RoomApi.register(this);
        CallApi.register(this);
    }

    public void on(String action, Handler handler) {
        handlers.put(action, handler);
    }

    public MiyuServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                busy.incrementAndGet();
                try {
                    answer(exchange);
                } finally {
                    busy.decrementAndGet();
                }
            }
        });
        http.createContext("/files/", MainApi.FILES);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Requests being answered right now. */
    public boolean isBusy() {
        return busy.get() > 0;
    }

    /** The whole data file as kept in memory; handlers change it in place. */
    public JsonObject data() {
        return data;
    }

    public JsonArray users() {
        return data.getAsJsonArray("users");
    }

    /** The user with that id, or null. */
    public JsonObject user(long id) {
        for (JsonElement e : users()) {
            if (e.getAsJsonObject().get("userId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user with that account, or null. */
    public JsonObject userByAccount(String account) {
        for (JsonElement e : users()) {
            if (e.getAsJsonObject().get("account").getAsString().equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user a request names with "userId"; ApiError 2 when there is none. */
    public JsonObject requireUser(JsonObject params) throws ApiError {
        JsonObject user = params.has("userId") ? user(params.get("userId").getAsLong()) : null;
        if (user == null) {
            throw new ApiError(2, "用户不存在");
        }
        return user;
    }

    public JsonObject switches() {
        return data.getAsJsonObject("switches");
    }

    /** Ads: [{id, type ("logout"|"install"|"feed"|"popup"), title, image, url}]. */
    public JsonArray ads() {
        return data.getAsJsonArray("ads");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(1);
        JsonObject reply = new JsonObject();
        try {
            Handler handler = handlers.get(action);
            if (handler == null) {
                throw new ApiError(404, "unknown action " + action);
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject params = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Object result;
            synchronized (this) {
                result = handler.handle(params);
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.add("data", gson.toJsonTree(result));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
