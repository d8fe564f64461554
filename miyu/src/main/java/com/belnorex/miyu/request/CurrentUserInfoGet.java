/*
 * Reloads the current user: posts user/info, replaces the session user with the parsed answer,
 * then calls the Callback. Failures are logged by the base class and also passed to
 * Callback.onError.
 */
package com.belnorex.miyu.request;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.model.UserModel;
import com.belnorex.miyu.util.JsonUtil;

/**
 * Loads the logged-in user from the server; the answer replaces the session's user.
 */
public class CurrentUserInfoGet extends BaseRequest {

    public interface Callback {
        void onUserInfo(UserModel user);

        void onError(int code, String msg);
    }

    private final Callback callback;

    public CurrentUserInfoGet(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void request() {
        UserModel user = AppSession.getCurrentUser();
        // With no current user, the request asks for id 0.
        post("user/info", "userId", user == null ? 0 : user.getUserId());
    }

    @Override
    protected void onSuccess(String dataJson) {
        UserModel user = JsonUtil.Json2T(dataJson, UserModel.class);
        // The session is updated before the callback runs, so a callback that reads AppSession
        // already sees the new user.
        AppSession.setCurrentUser(user);
        callback.onUserInfo(user);
    }

    @Override
    protected void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        callback.onError(code, msg);
    }
}
