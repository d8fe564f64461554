/*
 * Test helper that drives the app as a user would, through Robolectric shadows. click and next run
 * the main looper after each step, so posted work lands before the caller reads views, and next
 * consumes the last intent its activity started. texts, find and row walk view trees depth first
 * and skip any view that is not VISIBLE together with its children, so tests see only what would
 * be drawn.
 */
package com.nlf.newbase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.greendao.db.DaoSession;
import com.nlf.newbase.activity.CLickLoginActivity;
import com.nlf.newbase.activity.MainActivity;
import com.nlf.newbase.db.GreenDaoManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user does: launch, tap views, follow started activities, read what shows. */
final class Screens {

    /**
     * Drops the cached database first, so the login screen opens the current test's database.
     */
    static CLickLoginActivity launch() throws Exception {
        TestDb.reset();
        return LocalDataTest.start();
    }

    /** Launches, waits for the server's users and posts, agrees to the terms, logs in. */
    static MainActivity login() throws Exception {
        TestDb.reset();
        CLickLoginActivity login = LocalDataTest.launch();
        // Agrees in the terms dialog that the launch shows, and only then presses login.
        click(dialog().findViewById(R.id.agreement));
        click(login.findViewById(R.id.loginBtn));
        return next(login, MainActivity.class);
    }

    static DaoSession dao() {
        return GreenDaoManager.getINSTANCE().getDaoSession();
    }

    static void click(View view) {
        // performClick returns false when no click listener is set, so the assertion catches a
        // view that does nothing; the idle then runs what the listener posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The activity that {@code from} started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity from the started intent so its extras arrive, and setup takes it
        // through create, start and resume.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void choose(String text) {
        click(withText(dialog().getWindow().getDecorView(), text));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // Pre-order: a view's own text comes before its children's texts, in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static View row(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            // Returns the direct child of list that holds the text anywhere inside it, not the
            // TextView itself.
            if (withText(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The first visible view of this type, or showing exactly this text. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // With a null text the first visible view of the type matches; otherwise the text must be
        // equal exactly, so a partial match does not count.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    static View withText(View root, String text) {
        return find(root, TextView.class, text);
    }
}
