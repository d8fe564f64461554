/*
 * Robolectric tests of the login screen against a fresh MiyuServer for each test. Each test clicks
 * login with some account, then checks the session user, stored switches, the started intent and
 * the toasts.
 */
package com.belnorex.miyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MiyuTestSupport;
import com.belnorex.miyu.stub.ApiError;
import com.belnorex.miyu.stub.Handler;
import com.belnorex.miyu.stub.MiyuServer;
import com.belnorex.miyu.util.PropertiesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MiyuServer server;

    @Before
    public void setUp() {
        // startServer also clears the session, so every test starts logged out.
        server = MiyuTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodAccountKeepsUserAndSwitchesAndOpensMain() {
        // The server's switch object is changed before login, so the login answer carries the
        // value.
        server.switches().addProperty("CHAT_FREESWITCH", 1);
        LoginActivity login = MiyuTestSupport.launch();
        // Spaces around the account show that the input is trimmed before it is sent, since the
        // user is found.
        MiyuTestSupport.clickLogin(server, login, " lily ");

        assertEquals(10001, AppSession.getCurrentUser().getUserId());
        assertEquals("Lily", AppSession.getUser().getNickname());
        assertEquals(1, PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, -1));
        // A stored 0 rather than the -1 default shows the key was written from the server's
        // default switches.
        assertEquals(0, PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH, -1));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("register"));
        // A successful login finishes the login screen, so Back does not return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void firstLoginPassesRegisterOnlyOnce() {
        LoginActivity first = MiyuTestSupport.launch();
        MiyuTestSupport.clickLogin(server, first, "mia");
        // The first login of "mia" passes register = 1. The second, against the same server,
        // passes no extra, so the server remembers earlier logins.
        assertEquals(1, shadowOf(first).getNextStartedActivity().getIntExtra("register", -1));

        LoginActivity second = MiyuTestSupport.launch();
        MiyuTestSupport.clickLogin(server, second, "mia");
        assertFalse(shadowOf(second).getNextStartedActivity().hasExtra("register"));
    }

    @Test
    public void emptyAccountShowsToastAndSendsNothing() {
        final boolean[] asked = {false};
        // The handler records any call, so the test can prove a blank account never reaches the
        // server.
        server.on("user/login", new Handler() {
            @Override
            public Object handle(JsonObject params) throws ApiError {
                asked[0] = true;
                throw new ApiError(1, "asked");
            }
        });
        LoginActivity login = MiyuTestSupport.launch();
        // An account of spaces only counts as empty.
        MiyuTestSupport.clickLogin(server, login, "  ");

        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(asked[0]);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownAccountShowsServerError() {
        LoginActivity login = MiyuTestSupport.launch();
        MiyuTestSupport.clickLogin(server, login, "nobody");

        // The toast text is the server's error message, passed through unchanged.
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertNull(AppSession.getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        // After a failed login the screen stays open for another try.
        assertFalse(login.isFinishing());
    }
}
