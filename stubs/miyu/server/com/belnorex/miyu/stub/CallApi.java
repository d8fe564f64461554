// Part of the stand-in for the miyu business server: the actions of the calls area. A call is
// {chatLogId, groupId (its room), text, fromUser, toUser, state: "ringing" | "accepted" | "ended"}.
package com.belnorex.miyu.stub;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class CallApi {

    /** Rooms of calls are numbered from here on. */
    private static final long CALL_ROOM_BASE = 50000;

    static void register(final MiyuServer server) {
        // Handlers run one at a time under the server's lock.
        final Map<Long, JsonObject> calls = new HashMap<>();
        // The caller's side: {fromUserId, toUserId, text} -> the new call (ringing) with its room.
        server.on("call/place", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject from = server.user(params.get("fromUserId").getAsLong());
                JsonObject to = server.user(params.get("toUserId").getAsLong());
                if (from == null || to == null) {
                    throw new ApiError(2, "用户不存在");
                }
                long chatLogId = calls.size() + 1;
                JsonObject call = new JsonObject();
                call.addProperty("chatLogId", chatLogId);
                call.addProperty("groupId", CALL_ROOM_BASE + chatLogId);
                call.addProperty("text", params.has("text") ? params.get("text").getAsString() : "");
                call.add("fromUser", from);
                call.add("toUser", to);
                call.addProperty("state", "ringing");
                calls.put(chatLogId, call);
                return call;
            }
        });
        // The called user: {userId, chatLogId} -> the call, now accepted; its groupId is the room to enter.
        server.on("call/accept", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject call = call(calls, params);
                if (call.getAsJsonObject("toUser").get("userId").getAsLong() != server.requireUser(params).get("userId").getAsLong()) {
                    throw new ApiError(31, "不是被呼叫方");
                }
                if (!"ringing".equals(call.get("state").getAsString())) {
                    throw new ApiError(32, "通话已结束");
                }
                call.addProperty("state", "accepted");
                return call;
            }
        });
        // Either side: {userId, chatLogId} -> the call, now ended.
        server.on("call/reject", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject call = call(calls, params);
                long userId = server.requireUser(params).get("userId").getAsLong();
                if (call.getAsJsonObject("toUser").get("userId").getAsLong() != userId
                        && call.getAsJsonObject("fromUser").get("userId").getAsLong() != userId) {
                    throw new ApiError(31, "不是通话的一方");
                }
                call.addProperty("state", "ended");
                return call;
            }
        });
        // {chatLogId} -> the call as the server holds it.
        server.on("call/get", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                return call(calls, params);
            }
        });
    }

    private static JsonObject call(Map<Long, JsonObject> calls, JsonObject params) throws ApiError {
        JsonObject call = params.has("chatLogId") ? calls.get(params.get("chatLogId").getAsLong()) : null;
        if (call == null) {
            throw new ApiError(30, "通话不存在");
        }
        return call;
    }
}
