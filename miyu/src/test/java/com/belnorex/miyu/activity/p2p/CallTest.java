/*
 * Tests the incoming-call path under Robolectric. setUp starts a local server, logs in, asks the
 * server to place a call from user 10002 to user 10001, and delivers the returned call JSON as an
 * admin IM message of type 1. That message must start CallingForAnchorActivity, which each test
 * then drives. post() plays the remote side over HTTP, and state() reads the server's view of the
 * call. admin() injects IM messages and drains the main looper so the app's handlers have run
 * before any assertion. AppSession.currentCall is the shared state every test checks.
 */
package com.belnorex.miyu.activity.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MiyuTestSupport;
import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.RoomActivity;
import com.belnorex.miyu.stub.MiyuServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The incoming call: from the IM stand-in's message from admin through CallManager to the call screen. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private MiyuServer server;
    /**
     * The data object of the call/place answer; its chatLogId and groupId are compared against
     * what the app later reports.
     */
    private JsonObject call;
    private ActivityController<CallingForAnchorActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every media source reports a 1000 ms duration and no preparation delay, so the ring can
        // play here; the first test depends on that 1 s length.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = MiyuTestSupport.startServer();
        MiyuTestSupport.login(server, "lily");
        // tom (10002) calls lily (10001): the server makes the call, admin tells lily's app over IM
        call = post("call/place", "{\"fromUserId\":10002,\"toUserId\":10001,\"text\":\"Tom想和你视频\"}");
        // Type 1 carries the whole call object as its body, which is what makes the app open the
        // call screen.
        admin(1, call.toString());
        // Pops the next intent from the application's started-activity queue; it must be the call
        // screen, and building the activity from it passes along the same extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallingForAnchorActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen is visible and ringing when a test
        // begins.
        controller = Robolectric.buildActivity(CallingForAnchorActivity.class, started).setup();
    }

    @After
    public void tearDown() {
        // The disconnect test already destroys the activity itself; the check stops tearDown from
        // running the lifecycle a second time.
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void incomingCallRingsAndIgnoresSecondCallAndBack() throws Exception {
        CallingForAnchorActivity screen = controller.get();
        assertEquals(call.get("chatLogId").getAsLong(), AppSession.currentCall.getChatLogId());
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_user_head)).getDrawable());
        // Advancing 1500 ms goes past the 1000 ms length, so the player is still playing only if
        // the ring loops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("ring loops past its 1 s length", screen.ringPlayer.isPlaying());

        // A second call placed while the first is ringing must not open another call screen and
        // must not replace currentCall; the loop drains every intent started since setUp.
        JsonObject second = post("call/place", "{\"fromUserId\":10003,\"toUserId\":10001,\"text\":\"x\"}");
        admin(1, second.toString());
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(CallingForAnchorActivity.class.getName(), i.getComponent().getClassName());
        }
        assertEquals(call.get("chatLogId").getAsLong(), AppSession.currentCall.getChatLogId());

        // A full back press, down then up, must leave the ringing screen open.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void acceptEntersTheCallRoomAndCloses() throws Exception {
        CallingForAnchorActivity screen = controller.get();
        screen.findViewById(R.id.btn_accept).performClick();
        MiyuTestSupport.settle(server);
        assertEquals("accepted", state());
        // The call's groupId is the room: the app must have joined the IM group whose name is its
        // string form and must pass it as a long extra; the default of 0 makes a missing extra
        // fail.
        long room = call.get("groupId").getAsLong();
        assertTrue(TIMGroupManager.getInstance().isJoined(String.valueOf(room)));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(room, next.getLongExtra("groupId", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refuseAsksThenReportsTheEnd() throws Exception {
        CallingForAnchorActivity screen = controller.get();
        // The first refuse only opens a confirmation dialog; its message is the call text with a
        // question appended, e.g. "Tom想和你视频" becomes "Tom想和你视频确认要放弃吗?".
        screen.findViewById(R.id.btn_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Tom想和你视频确认要放弃吗?", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("继续通话", ((TextView) dialog.findViewById(R.id.btn_pos)).getText().toString());
        // The positive button keeps the call, so the server must still say "ringing" and the
        // screen must stay open.
        dialog.findViewById(R.id.btn_pos).performClick();
        MiyuTestSupport.settle(server);
        assertFalse(screen.isFinishing());
        assertEquals("ringing", state());

        // Clicks that follow too soon are ignored, so a second of idle time lets the next refuse
        // click through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the buttons' debounce
        screen.findViewById(R.id.btn_refuse).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定放弃", ((TextView) dialog.findViewById(R.id.btn_neg)).getText().toString());
        // The negative button confirms the refusal: the server ends the call and the screen
        // closes.
        dialog.findViewById(R.id.btn_neg).performClick();
        MiyuTestSupport.settle(server);
        assertEquals("ended", state());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void disconnectFromAdminToastsClosesAndReleasesTheRing() {
        CallingForAnchorActivity screen = controller.get();
        // The player is captured now so its shadow can still be checked after destroy.
        MediaPlayer ring = screen.ringPlayer;
        // A type 2 body that is not an object is ignored: the screen stays open and the call is
        // kept.
        admin(2, "\"not a call\"");
        assertFalse(screen.isFinishing());
        assertNotNull(AppSession.currentCall);

        // A type 2 object with text shows that text as a toast, clears currentCall and closes the
        // screen; destroying it must release the player into END.
        admin(2, "{\"text\":\"对方已挂断\"}");
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        assertNull(AppSession.currentCall);
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
    }

    /** admin's IM message of that ChatType with that body, delivered to the app. */
    private void admin(int type, String body) {
        // The body is spliced in raw, so it must already be JSON; admin(2, "\"not a call\"") sends
        // {"type":2,"body":"not a call"}.
        TIMManager.getInstance().receive("admin", TIMConversationType.C2C, "{\"type\":" + type + ",\"body\":" + body + "}");
        // Runs the work the message posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String state() throws Exception {
        // call.get returns the JSON element, whose toString is the bare number, giving e.g.
        // {"chatLogId":5}.
        return post("call/get", "{\"chatLogId\":" + call.get("chatLogId") + "}").get("state").getAsString();
    }

    /** The other side's request to the server stand-in; returns the answer's data. */
    private JsonObject post(String action, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + action).openConnection();
        // Requesting output makes HttpURLConnection send a POST instead of a GET.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so a failed request fails the test here.
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Every answer must carry code 0; the whole answer becomes the failure message to aid
            // diagnosis.
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer.getAsJsonObject("data");
        }
    }
}
