/*
 * Gives tests control of the app's database handle and of time on the main looper; waitFor and
 * settle both idle the looper and then sleep, so background work can post its answers to it.
 */
package com.nlf.newbase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nlf.newbase.db.GreenDaoManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test helper. Each Robolectric test gets a new app data dir, while GreenDaoManager keeps the database it
 * opened in a static: reset() drops it, so the next use opens the current test's database.
 */
public class TestDb {

    public static void reset() throws Exception {
        Field instance = GreenDaoManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // A static field is set with null as the object; setAccessible allows the write whatever
        // the field's access.
        instance.set(null, null);
    }

    /** Runs the main looper (where server answers arrive) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit; the final assertion reports a timeout instead
        // of passing on silently.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the main looper for about a second, long enough for answers that change nothing. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
