// Stand-in for the newbase app's API server (users, circle posts, banners, server config): a loopback HTTP
// server answering from its own data file, ../stubs/newbase/server/api-data.json (path from the module dir).
package com.nlf.newbase.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.function.Function;

/**
 * Serves fixed JSON answers to form POSTs on any path, keeping one server and one parsed data
 * object for the whole JVM in static fields.
 */
public class ApiServer {

    /**
     * Stays null until the first start call succeeds; if reading or parsing the data file fails,
     * it stays null, so a later start tries again.
     */
    private static HttpServer server;
    /**
     * Held as one live object: answer reads it under the class lock, but data hands it out without
     * any lock.
     */
    private static JsonObject data;

    /**
     * Starts the server once per JVM on a free loopback port and points the app's base url at it
     * (system property newbase.base_url); returns that url.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            data = new JsonParser().parse(new InputStreamReader(Files.newInputStream(
                    Paths.get("../stubs/newbase/server/api-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
        System.setProperty("newbase.base_url", url);
        return url;
    }

    /** The data the server answers from; changes show in later answers. */
    public static JsonObject data() {
        return data;
    }

    /**
     * Every reply is HTTP 200 with a JSON envelope: code 1000 and the answer as a JSON string
     * under data, or code 1001 and a message when anything inside the try throws a
     * RuntimeException.
     */
    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            // The body must be a URL-encoded form whose data field holds Base64 of a JSON object,
            // for example data=<Base64 of {"sex":2,"size":3}>.
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String param = null;
            // If data= occurs more than once, the last one wins; if it is absent, param stays null
            // and the Base64 decode throws, which gives code 1001.
            for (String pair : form.split("&")) {
                if (pair.startsWith("data=")) {
                    param = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
            JsonObject params = new JsonParser().parse(new String(Base64.getDecoder().decode(param),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // The answer is stored as text rather than as a JSON tree, so a client parses the
            // envelope first and then the data string.
            answer.addProperty("data", answer(exchange.getRequestURI().getPath(), params).toString());
            answer.addProperty("code", 1000);
        } catch (RuntimeException e) {
            answer.addProperty("code", 1001);
            answer.addProperty("msg", "bad request: " + e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is counted in UTF-8 bytes rather than characters, so a reply with Chinese
        // text gets the right Content-Length.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Locks the class, the same lock start takes, so requests on the server's threads are answered
     * one at a time.
     */
    private static synchronized JsonElement answer(String path, JsonObject params) {
        switch (path) {
            case "/app/loadData":
                return data.get("config");
            case "/banner/list":
                // The mapper gives null, so the sex filter never drops a banner and only size
                // limits the list.
                return select(data.getAsJsonArray("banners"), params, banner -> null);
            case "/user/list":
                return select(data.getAsJsonArray("users"), params, user -> user);
            case "/circle/list":
                // Each post is built from a circle entry: the author's user record, a deep copy of
                // the circle without urls so the stored entry keeps them, and each url wrapped as
                // {"url": ...}.
                JsonArray posts = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("circles")) {
                    JsonObject circle = element.getAsJsonObject();
                    JsonObject post = new JsonObject();
                    // A circle whose userId matches no user throws here and fails the whole call,
                    // even if that post would have been filtered out.
                    post.add("userVo", user(circle.get("userId").getAsLong()));
                    JsonObject circleVo = circle.deepCopy();
                    circleVo.remove("urls");
                    post.add("circleVo", circleVo);
                    JsonArray resources = new JsonArray();
                    for (JsonElement url : circle.getAsJsonArray("urls")) {
                        JsonObject resource = new JsonObject();
                        resource.add("url", url);
                        resources.add(resource);
                    }
                    post.add("circleResourceVos", resources);
                    posts.add(post);
                }
                // Posts are filtered by their author's sex.
                return select(posts, params, post -> post.getAsJsonObject("userVo"));
            default:
                throw new IllegalArgumentException("no such call " + path);
        }
    }

    /**
     * Linear search over users; with duplicate ids, the first one wins.
     */
    private static JsonObject user(long userId) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").getAsLong() == userId) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no user " + userId);
    }

    /**
     * The items in order, only those of the asked sex (1 男, 2 女; 0 or none: all) and at most size of them.
     */
    private static JsonArray select(JsonArray items, JsonObject params, Function<JsonObject, JsonObject> userOf) {
        int sex = params.has("sex") ? params.get("sex").getAsInt() : 0;
        int size = params.has("size") ? params.get("size").getAsInt() : Integer.MAX_VALUE;
        // Out-of-range values throw, which handle turns into code 1001.
        if (sex < 0 || sex > 2 || size < 0) {
            throw new IllegalArgumentException("sex " + sex + ", size " + size);
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject user = userOf.apply(item.getAsJsonObject());
            // Once size items are kept, later items are skipped, but the loop still visits them
            // all. Example: sexes 1, 2, 2, 2 with sex 2 and size 2 keep the second and third
            // items.
            if (out.size() < size && (sex == 0 || user == null || user.get("sex").getAsInt() == sex)) {
                out.add(item);
            }
        }
        return out;
    }
}
