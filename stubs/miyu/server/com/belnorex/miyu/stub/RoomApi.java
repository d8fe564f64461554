// Part of the stand-in for the miyu business server: the actions of the rooms area.
package com.belnorex.miyu.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class RoomApi {

    static void register(final MiyuServer server) {
        // {userId} -> the new room's group id, kept as the user's groupId; one room per user.
        server.on("room/create", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                JsonObject user = server.requireUser(params);
                if (user.get("groupId").getAsLong() != 0) {
                    throw new ApiError(3, "房间已存在");
                }
                long groupId = 30000;
                for (JsonElement e : server.users()) {
                    groupId = Math.max(groupId, e.getAsJsonObject().get("groupId").getAsLong());
                }
                user.addProperty("groupId", groupId + 1);
                return groupId + 1;
            }
        });
    }
}
