/*
 * Sets the IM status listener first, then starts the IM login with the user id as a decimal
 * string. Both login callbacks go through result, which swaps one sticky broadcast for the other.
 */
package com.belnorex.miyu.util;

import android.content.Context;
import android.content.Intent;

import com.belnorex.miyu.model.UserModel;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;

/**
 * Logs the app's user in to the IM service after the app login, and turns the IM events into the
 * app's broadcasts: LOGIN_SUCCES or LOGIN_FAIL, then FORCEOFFLINE and USERSIGEXPIRED. The login
 * result is sticky, so MainActivity, which registers its receiver while the login may still be
 * under way, gets it either way.
 */
public class ImLogin {

    public static void login(Context context, UserModel user, String userSig) {
        // Callbacks may arrive after the calling screen is gone, so only the application context
        // is captured.
        final Context app = context.getApplicationContext();
        // Installed before login so that a forced offline or an expired signature during this
        // session is turned into a broadcast.
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                app.sendBroadcast(new Intent("com.belnorex.miyu.FORCEOFFLINE"));
            }

            @Override
            public void onUserSigExpired() {
                app.sendBroadcast(new Intent("com.belnorex.miyu.USERSIGEXPIRED"));
            }
        });
        // The IM identity is the numeric user id as text; for example 10001 becomes "10001".
        TIMManager.getInstance().login(user.getUserId() + "", userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                result(app, "com.belnorex.miyu.LOGIN_FAIL", "com.belnorex.miyu.LOGIN_SUCCES");
            }

            @Override
            public void onSuccess() {
                result(app, "com.belnorex.miyu.LOGIN_SUCCES", "com.belnorex.miyu.LOGIN_FAIL");
            }
        });
    }

    /**
     * Removing the opposite sticky first leaves only the latest outcome for late receivers. A
     * failed attempt followed by a success keeps just LOGIN_SUCCES.
     */
    private static void result(Context app, String action, String otherAction) {
        app.removeStickyBroadcast(new Intent(otherAction));
        app.sendStickyBroadcast(new Intent(action));
    }
}
