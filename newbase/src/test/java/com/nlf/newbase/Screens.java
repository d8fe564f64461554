package com.nlf.newbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nlf.newbase.activity.CLickLoginActivity;
import com.nlf.newbase.activity.MainActivity;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: launch, tap views, follow started activities, read what shows. */
final class Screens {

    static void startServer() {
        try {
            ApiServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity, started as the app starts it. */
    static CLickLoginActivity launch() throws Exception {
        TestDb.reset();
        return Robolectric.buildActivity(CLickLoginActivity.class).setup().get();
    }

    /** Launches, waits for the server's users and posts, agrees to the terms and logs in. */
    static MainActivity login() throws Exception {
        CLickLoginActivity login = launch();
        TestDb.waitFor(() -> dao().getUserDataDao().count() > 0 && dao().getCircleDataDao().count() > 0);
        click(dialog().findViewById(R.id.agreement));
        click(login.findViewById(R.id.loginBtn));
        return next(login, MainActivity.class);
    }

    static com.greendao.db.DaoSession dao() {
        return GreenDaoManager.getINSTANCE().getDaoSession();
    }

    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** The activity that {@code from} started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The visible view showing exactly this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
