/*
 * Callback given to the current-user request. On success the UserModel argument is not used;
 * MainActivity re-reads its state itself, and the broadcast lets other screens refresh their user
 * views.
 */
package com.belnorex.miyu.activity;

import android.content.Intent;

import com.belnorex.miyu.model.UserModel;
import com.belnorex.miyu.request.CurrentUserInfoGet;

/**
 * MainActivity's user load: on success the freeze state, the chat entry and the Me tab follow the
 * new user; on failure the network error dialog offers retry or re-login.
 */
public class UserInfoCallback implements CurrentUserInfoGet.Callback {

    private final MainActivity activity;

    public UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(UserModel user) {
        activity.checkFreezeState();
        activity.refreshChatEntry();
        activity.sendBroadcast(new Intent("com.belnorex.miyu.REFRESH_USERINFO"));
    }

    @Override
    public void onError(int code, String msg) {
        // Showing a dialog over a finishing activity can fail with a window error, so the state is
        // checked first.
        if (!activity.isFinishing()) {
            activity.networkErrorDialog.show();
        }
    }
}
