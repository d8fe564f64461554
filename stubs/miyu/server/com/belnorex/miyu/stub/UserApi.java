// Part of the stand-in for the miyu business server: login and the user load.
package com.belnorex.miyu.stub;

import com.google.gson.JsonObject;

class UserApi {

    static void register(final MiyuServer server) {
        // {account} -> {user, switches, ads, first, userSig}; first is true on the account's first
        // login; userSig is the IM signature of the session.
        server.on("user/login", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                String account = params.has("account") ? params.get("account").getAsString().trim() : "";
                JsonObject user = server.userByAccount(account);
                if (user == null) {
                    throw new ApiError(1, "账号不存在");
                }
                int logins = user.has("logins") ? user.get("logins").getAsInt() : 0;
                user.addProperty("logins", logins + 1);
                JsonObject answer = new JsonObject();
                answer.add("user", user);
                answer.add("switches", server.switches());
                answer.add("ads", server.ads());
                answer.addProperty("first", logins == 0);
                answer.addProperty("userSig", "sig-" + user.get("userId").getAsLong() + "-" + (logins + 1));
                return answer;
            }
        });
        // {userId} -> the user as the server holds it now.
        server.on("user/info", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                return server.requireUser(params);
            }
        });
    }
}
