/*
 * Static helpers for Robolectric tests. startServer clears the session and records a MiyuServer's
 * URL in the SERVER_URL setting. launch and clickLogin drive the login screen. loginController
 * builds the MainActivity that login started. settle and waitFor pump the main looper until every
 * request thread and the server are idle, failing after 10 s.
 */
package com.belnorex.miyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belnorex.miyu.activity.LoginActivity;
import com.belnorex.miyu.activity.MainActivity;
import com.belnorex.miyu.stub.MiyuServer;
import com.belnorex.miyu.util.PropertiesUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: the server stand-in, the app's launcher, and waiting for answers. */
public final class MiyuTestSupport {

    private MiyuTestSupport() {
    }

    /** Starts a server stand-in on a free loopback port and points the app at it (no user logged in). */
    public static MiyuServer startServer() {
        // Clearing first keeps a user logged in by an earlier test out of this one.
        AppSession.clear();
        MiyuServer server = new MiyuServer().start();
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SERVER_URL, server.url());
        return server;
    }

    /** Starts the manifest's launcher activity (the login screen). */
    public static LoginActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume, so the screen is ready for clicks.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the account on the login screen, clicks 登录 and waits for the answer. */
    public static void clickLogin(MiyuServer server, LoginActivity login, String account) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        login.findViewById(R.id.btn_login).performClick();
        // The click starts a request off the main thread; settle waits until its answer has been
        // delivered.
        settle(server);
    }

    /** Logs in from the launcher and returns the MainActivity that the login opens, with its first answers in. */
    public static MainActivity login(MiyuServer server, String account) {
        return loginController(server, account).get();
    }

    /** login(), keeping the controller that drives the MainActivity's lifecycle. */
    public static ActivityController<MainActivity> loginController(MiyuServer server, String account) {
        LoginActivity login = launch();
        clickLogin(server, login, account);
        // The login screen only records the MainActivity intent; the test has to build that
        // activity itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("login of " + account + " opened nothing");
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // MainActivity sends its own requests at start-up, so the helper waits for those answers
        // too.
        settle(server);
        return main;
    }

    /** The latest dialog if it is showing, else null. */
    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and later dismissed counts as absent.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs the main looper until no request thread is alive and nothing is due (at most 10 s). */
    public static void settle(MiyuServer server) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // All three conditions must hold together. The server may still be answering after a
            // thread ends, and a posted answer may still be queued on the main looper.
            return !server.isBusy() && !requestRunning() && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    private static boolean requestRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Request threads are recognised only by a name beginning with "request ".
            if (thread.getName().startsWith("request ") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 25 ms, idling the main looper before each check after the first, and fails
        // with an AssertionError after 10000 ms.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller instead of losing it.
            Thread.currentThread().interrupt();
        }
    }
}
