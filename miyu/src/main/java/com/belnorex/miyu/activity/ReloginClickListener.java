/*
 * Click handler for re-login. The static session is wiped first. Then LoginActivity starts in a
 * fresh task, and the old task is cleared so every screen on the back stack closes.
 */
package com.belnorex.miyu.activity;

import android.content.Intent;
import android.view.View;

import com.belnorex.miyu.AppSession;

/**
 * "重新登录": clears the session and returns to the login screen.
 */
public class ReloginClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public ReloginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSession.clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login screen
        // leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
