/*
 * Posts the typed account to the login endpoint and hands the parsed answer object to
 * LoginActivity.onLoginSuccess. A failure reaches the base handling first, then the toast.
 */
package com.belnorex.miyu.request;

import com.belnorex.miyu.activity.LoginActivity;
import com.google.gson.JsonParser;

/**
 * Logs in with an account; the answer goes to the login screen, an error shows as a toast.
 */
public class UserLogin extends BaseRequest {

    private final LoginActivity activity;

    public UserLogin(LoginActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void request(String account) {
        post("user/login", "account", account);
    }

    @Override
    protected void onSuccess(String dataJson) {
        activity.onLoginSuccess(JsonParser.parseString(dataJson).getAsJsonObject());
    }

    @Override
    protected void onFailure(int code, String msg) {
        // The base failure handling runs before the toast, so whatever it does happens even when
        // the screen only shows the message.
        super.onFailure(code, msg);
        activity.showToast(msg);
    }
}
