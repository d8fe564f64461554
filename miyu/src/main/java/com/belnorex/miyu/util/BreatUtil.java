/*
 * A singleton keeps one Runnable chain on the main looper. Each run posts a Heartbeat for the
 * current user, if there is one, and schedules the next run INTERVAL ms later. Heartbeat answers
 * update the session user's state and broadcast a freeze for state 2. startCountDwon must be
 * called once to begin the chain; later calls replace it.
 */
package com.belnorex.miyu.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MCApplication;
import com.belnorex.miyu.model.UserModel;
import com.belnorex.miyu.request.BaseRequest;
import com.google.gson.JsonParser;

/**
 * The heartbeat: while a user is logged in it reports to the server every INTERVAL ms. The answer
 * carries the user's state; it is kept on the session's user, and state 2 (frozen) sends
 * com.belnorex.miyu.FREEZE.
 */
public class BreatUtil {
    /**
     * 30 * 1000 = 30000 ms between reports.
     */
    public static final long INTERVAL = 30 * 1000;
    private static BreatUtil instance;
    private Handler handler;

    /**
     * Reschedules itself even while nobody is logged in, so reports resume by themselves after the
     * next login without another start call. It uses the application context, so the request holds
     * no Activity.
     */
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            UserModel user = AppSession.getCurrentUser();
            if (user != null) {
                new Heartbeat(MCApplication.getInstance()).request(user.getUserId());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public static synchronized BreatUtil getInstance() {
        if (instance == null) {
            instance = new BreatUtil();
        }
        return instance;
    }

    /**
     * Starts (or restarts) the heartbeat; the first report goes out after one interval.
     */
    public void startCountDwon() {
        // Removing the pending run before making a new handler keeps a restart from leaving two
        // chains, which would double the rate.
        if (handler != null) {
            handler.removeCallbacks(beat);
        }
        // Bound to the main looper, so each beat, and reading the session user, happens on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(beat, INTERVAL);
    }

    static class Heartbeat extends BaseRequest {

        Heartbeat(Context context) {
            super(context);
        }

        void request(long userId) {
            post("heartbeat", "userId", userId);
        }

        @Override
        protected void onSuccess(String dataJson) {
            // Parsed before the user check. If the user logged out while the request was out, the
            // answer is dropped.
            int state = JsonParser.parseString(dataJson).getAsJsonObject().get("state").getAsInt();
            UserModel user = AppSession.getCurrentUser();
            if (user == null) {
                return;
            }
            user.setState(state);
            if (state == 2) {
                // Sent through the request's own context, which is the application instance passed
                // in by the beat.
                context.sendBroadcast(new Intent("com.belnorex.miyu.FREEZE"));
            }
        }
    }
}
