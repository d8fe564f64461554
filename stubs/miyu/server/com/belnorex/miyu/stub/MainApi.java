// Part of the stand-in for the miyu business server: the actions of the online state, heartbeat, sign-in, ads reports, start-up lists area.
// State is kept on the in-memory data: per user "online", "beats", "signDate", "signDays"; per advert id "adReports".
// FILES serves the install adverts' files from stubs/miyu/server/files/ at /files/<name>.
package com.belnorex.miyu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MainApi {

    static final String FILES_DIR = "../stubs/miyu/server/files";

    static final HttpHandler FILES = new HttpHandler() {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Path file = Paths.get(FILES_DIR, exchange.getRequestURI().getPath().substring("/files/".length()));
            byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            OutputStream out = exchange.getResponseBody();
            if (bytes != null) {
                out.write(bytes);
            }
            out.close();
        }
    };

    static int getInt(JsonObject o, String key, int def) {
        return o.has(key) ? o.get(key).getAsInt() : def;
    }

    static JsonObject state(String key, int value) {
        JsonObject answer = new JsonObject();
        answer.addProperty(key, value);
        return answer;
    }

    static JsonObject signIn(JsonObject user) {
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        String last = user.has("signDate") ? user.get("signDate").getAsString() : "";
        JsonObject answer = new JsonObject();
        answer.addProperty("signed", today.equals(last));
        answer.addProperty("days", today.equals(last) || yesterday.equals(last) ? getInt(user, "signDays", 0) : 0);
        return answer;
    }

    static void register(final MiyuServer server) {
        // {userId, state} -> {state}: 1 online, 0 invisible; a frozen user cannot change it.
        server.on("online/change", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject user = server.requireUser(params);
                int state = getInt(params, "state", -1);
                if (state != 0 && state != 1) {
                    throw new ApiError(3, "状态错误");
                }
                if (getInt(user, "state", 0) == 2) {
                    throw new ApiError(4, "账号已冻结");
                }
                user.addProperty("online", state);
                return state("state", state);
            }
        });
        // {userId} -> {userId, state}: the user's live settings, i.e. the online state.
        server.on("live/recharge", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject user = server.requireUser(params);
                JsonObject answer = state("state", getInt(user, "online", 0));
                answer.add("userId", user.get("userId"));
                return answer;
            }
        });
        // {userId} -> {state}: counts the beat and answers the user's account state (2 = frozen).
        server.on("heartbeat", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject user = server.requireUser(params);
                user.addProperty("beats", getInt(user, "beats", 0) + 1);
                return state("state", getInt(user, "state", 0));
            }
        });
        // {userId} -> {signed, days}: signed today, and the signed days in a row.
        server.on("signin/state", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                return signIn(server.requireUser(params));
            }
        });
        // {userId} -> {signed, days}: signs today; a day missed starts the row again.
        server.on("signin/do", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject user = server.requireUser(params);
                JsonObject before = signIn(user);
                if (before.get("signed").getAsBoolean()) {
                    throw new ApiError(5, "今天已签到");
                }
                user.addProperty("signDate", LocalDate.now().toString());
                user.addProperty("signDays", before.get("days").getAsInt() + 1);
                return signIn(user);
            }
        });
        // {userId, ids} -> {reports}: counts one showing of each advert.
        server.on("ad/export", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                if (!server.data().has("adReports")) {
                    server.data().add("adReports", new JsonObject());
                }
                JsonObject reports = server.data().getAsJsonObject("adReports");
                int count = 0;
                for (JsonElement id : params.getAsJsonArray("ids")) {
                    reports.addProperty(id.getAsString(), getInt(reports, id.getAsString(), 0) + 1);
                    count++;
                }
                return state("reports", count);
            }
        });
        // {userId} -> the contracted (verified) anchors other than the user.
        server.on("contract/list", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject me = server.requireUser(params);
                JsonArray list = new JsonArray();
                for (JsonElement e : server.users()) {
                    JsonObject u = e.getAsJsonObject();
                    if (u != me && u.get("real").getAsBoolean()) {
                        list.add(brief(u));
                    }
                }
                return list;
            }
        });
        // {} -> {url}: where the push service is.
        server.on("push/server", new Handler() {
            @Override
            public Object handle(JsonObject params) {
                JsonObject answer = new JsonObject();
                answer.addProperty("url", server.url() + "push");
                return answer;
            }
        });
        // {userId} -> the other users tagged with their online state.
        server.on("message/friendtag", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject me = server.requireUser(params);
                JsonArray list = new JsonArray();
                for (JsonElement e : server.users()) {
                    JsonObject u = e.getAsJsonObject();
                    if (u != me) {
                        JsonObject tag = brief(u);
                        tag.addProperty("tag", getInt(u, "online", 0) == 1 ? "在线" : "离线");
                        list.add(tag);
                    }
                }
                return list;
            }
        });
        // {} -> the open rooms, most viewers first.
        server.on("room/viewnum", new Handler() {
            @Override
            public Object handle(JsonObject params) {
                List<JsonObject> rooms = new ArrayList<>();
                for (JsonElement e : server.users()) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.has("groupId") && u.get("groupId").getAsLong() != 0) {
                        JsonObject room = brief(u);
                        room.add("groupId", u.get("groupId"));
                        room.addProperty("viewNum", getInt(u, "viewNum", 0));
                        rooms.add(room);
                    }
                }
                rooms.sort(Comparator.comparingInt((JsonObject r) -> r.get("viewNum").getAsInt()).reversed());
                return rooms;
            }
        });
        // {} -> {autoSort}: whether the app sorts the room list by itself (1) or keeps the server's order (0).
        server.on("room/autosort", new Handler() {
            @Override
            public Object handle(JsonObject params) {
                return state("autoSort", getInt(server.data(), "roomAutoSort", 1));
            }
        });
    }

    static JsonObject brief(JsonObject user) {
        JsonObject b = new JsonObject();
        b.add("userId", user.get("userId"));
        b.add("nickname", user.get("nickname"));
        b.add("face", user.get("face"));
        return b;
    }
}
