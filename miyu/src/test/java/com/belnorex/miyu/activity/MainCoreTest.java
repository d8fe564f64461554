/*
 * Robolectric tests of MainActivity reached through a real login against a fresh MiyuServer for
 * each test. They cover tab switching and fragment reuse, tab choice by result code, server
 * switches that hide tabs, user reload with the freeze dialog, and the retry and re-login buttons
 * of the network error dialog.
 */
package com.belnorex.miyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MiyuTestSupport;
import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.fragment.TabHomeFragment;
import com.belnorex.miyu.stub.ApiError;
import com.belnorex.miyu.stub.Handler;
import com.belnorex.miyu.stub.MiyuServer;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainCoreTest {

    private MiyuServer server;

    @Before
    public void setUp() {
        server = MiyuTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void click(MainActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        // Idling lets the fragment transactions triggered by the click run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnHomeAndSwitchesTabsReusingFragments() {
        MainActivity main = MiyuTestSupport.login(server, "lily");
        assertTrue(main.homeFragment.isVisible());
        // A tab's fragment does not exist until its tab is first chosen.
        assertNull(main.dynamicFragment);
        TabHomeFragment home = main.homeFragment;

        click(main, R.id.rb_main_dynamic);
        assertTrue(main.dynamicFragment.isVisible());
        assertTrue(home.isHidden());
        click(main, R.id.rb_main_room);
        assertTrue(main.squareFragment.isVisible());
        click(main, R.id.rb_main_message);
        assertTrue(main.messageFragment.isVisible());
        click(main, R.id.rb_main_wo);
        assertTrue(main.meFragment.isVisible());
        assertTrue(main.dynamicFragment.isHidden());

        click(main, R.id.rb_main_tuijian);
        // Coming back to the home tab reuses the first fragment instance and only shows it again.
        assertSame(home, main.homeFragment);
        assertTrue(home.isVisible());
        assertTrue(main.meFragment.isHidden());
    }

    @Test
    public void resultCodesSelectTheirTabs() {
        MainActivity main = MiyuTestSupport.login(server, "lily");
        main.onActivityResult(1, 5, null);
        // Advancing the looper clock by 300 ms lets delayed posts from onActivityResult run. The
        // request code 1 is the same in every case; only the result code picks the tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_dynamic)).isChecked());
        assertTrue(main.dynamicFragment.isVisible());

        // 5 and 10088 open the dynamic tab; 10086 returns to home.
        main.onActivityResult(1, 10086, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_tuijian)).isChecked());
        assertTrue(main.homeFragment.isVisible());

        main.onActivityResult(1, 10088, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(main.dynamicFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());
    }

    @Test
    public void switchesOffHideDynamicAndRoomAndIgnore10088() {
        server.switches().addProperty("DYNAMIC_SWITCH", 0);
        // ROOM_SWITCH 2 hides the room tab just as DYNAMIC_SWITCH 0 hides the dynamic one, so any
        // value but the enabled one seems to count as off.
        server.switches().addProperty("ROOM_SWITCH", 2);
        MainActivity main = MiyuTestSupport.login(server, "lily");
        assertEquals(View.GONE, main.findViewById(R.id.rb_main_dynamic).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_dynamicunread_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_main_room).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_roomunread_text).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_main_message).getVisibility());

        // With the dynamic tab switched off, 10088 changes nothing: no dynamic fragment is made
        // and home stays shown.
        main.onActivityResult(1, 10088, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(main.dynamicFragment);
        assertTrue(main.homeFragment.isVisible());
    }

    @Test
    public void userLoadReplacesUserAndRefreshesFreezeAndMeTab() {
        MainActivity main = MiyuTestSupport.login(server, "lily");
        click(main, R.id.rb_main_wo);
        // server.user returns the record the server answers from, so editing it changes the next
        // user/info answer.
        JsonObject lily = server.user(10001);
        lily.addProperty("nickname", "Lily Chen");
        lily.addProperty("state", 2);

        main.loadUserData();
        MiyuTestSupport.settle(server);

        assertEquals("Lily Chen", AppSession.getCurrentUser().getNickname());
        assertEquals(2, AppSession.getUser().getState());
        // A reloaded state of 2 makes MainActivity show its freeze dialog.
        assertTrue(main.freezeDialog.isShowing());
        // The me tab was opened first, so its view exists and the test can see it refreshed.
        assertEquals("Lily Chen", ((TextView) main.meFragment.getView().findViewById(R.id.tv_me_nick)).getText().toString());
    }

    @Test
    public void userLoadFailureShowsDialogWhoseRetryLoadsAgain() {
        final int[] failures = {1};
        server.on("user/info", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                // Post-decrement: the first call sees 1, fails and leaves 0; every later call
                // returns the real user.
                if (failures[0]-- > 0) {
                    throw new ApiError(500, "busy");
                }
                return server.requireUser(params);
            }
        });
        MainActivity main = MiyuTestSupport.login(server, "lily");
        // The single failure happens during MainActivity start-up, so the dialog is already
        // showing after login.
        assertTrue(main.networkErrorDialog.isShowing());
        server.user(10001).addProperty("nickname", "Lily Chen");

        // The retry sends user/info again, and this time it answers with the edited nickname.
        button(R.id.btn_pos, "重试").performClick();
        MiyuTestSupport.settle(server);

        assertFalse(main.networkErrorDialog.isShowing());
        assertEquals("Lily Chen", AppSession.getCurrentUser().getNickname());
    }

    @Test
    public void userLoadFailureReloginClearsSessionAndReturnsToLogin() {
        server.on("user/info", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                // Every user/info call fails, so the dialog cannot clear and only re-login leaves
                // it.
                throw new ApiError(500, "busy");
            }
        });
        MainActivity main = MiyuTestSupport.login(server, "lily");
        assertTrue(main.networkErrorDialog.isShowing());

        button(R.id.btn_neg, "重新登录").performClick();

        assertNull(AppSession.getCurrentUser());
        Intent next = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started before the login screen, so the queue of started
        // intents is read until the LoginActivity one is found.
        while (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The button with that id and text in the dialogs shown so far. */
    private static Button button(int id, String text) {
        // Both id and text must match, and the dialog must still be showing, because earlier
        // dialogs may share the same button ids.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.findViewById(id);
            if (view instanceof Button && text.equals(((Button) view).getText().toString()) && dialog.isShowing()) {
                return (Button) view;
            }
        }
        // Fails the test at once when no showing dialog has the button, instead of returning null.
        throw new AssertionError("no dialog button " + text);
    }
}
