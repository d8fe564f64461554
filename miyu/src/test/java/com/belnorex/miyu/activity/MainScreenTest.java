/*
 * Drives MainActivity end to end under Robolectric. Each test logs a named account in through
 * MiyuTestSupport against a fresh MiyuServer, then clicks views, sends key events or broadcasts,
 * and checks both the screen and the server's records. lily maps to user 10001 and tom to 10002,
 * and the online flag, heartbeats, sign-in days and ad reports are read back from those records.
 * Some tests log in twice on the same server to show that what the first MainActivity saved, on
 * the server or in PropertiesUtil, changes what the second one shows.
 */
package com.belnorex.miyu.activity;

import static com.belnorex.miyu.MiyuTestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.MiyuTestSupport;
import com.belnorex.miyu.R;
import com.belnorex.miyu.download.DownloadService;
import com.belnorex.miyu.stub.MiyuServer;
import com.belnorex.miyu.util.BreatUtil;
import com.belnorex.miyu.util.PropertiesUtil;
import com.belnorex.miyu.util.PropertiesUtil.SpKey;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's toggle, badge, dialogs, ads and start-up requests, each from the login screen with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Started in setUp and stopped in tearDown, so no server state carries from one test to the
     * next.
     */
    private MiyuServer server;

    @Before
    public void setUp() {
        server = MiyuTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Calls onKeyDown directly with a back key-down, then settles with the server so requests the
     * press makes, such as the ad report, are answered before the test looks at dialogs.
     */
    private void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MiyuTestSupport.settle(server);
    }

    @Test
    public void onlineToggleGoesOnlineAndConfirmsInvisible() {
        MainActivity main = MiyuTestSupport.login(server, "lily");
        // tv_mode_female holds the toggle label; lily's account starts on 隐身 with the ll_zaixian
        // row shown.
        TextView state = (TextView) main.findViewById(R.id.tv_mode_female);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_zaixian).getVisibility());
        assertEquals("隐身", state.getText().toString());

        // Going online needs no confirmation: one click changes the label and sets online to 1 on
        // the server.
        state.performClick();
        MiyuTestSupport.settle(server);
        assertEquals("在线", state.getText().toString());
        assertEquals(1, server.user(10001).get("online").getAsInt());

        // Going the other way opens a confirmation dialog; cancelling it leaves both the label and
        // the server's online flag unchanged.
        state.performClick();
        latestDialog().findViewById(R.id.tv_cancle_change).performClick();
        MiyuTestSupport.settle(server);
        assertEquals("在线", state.getText().toString());
        assertEquals(1, server.user(10001).get("online").getAsInt());

        state.performClick();
        // Only tv_ok_change sends the change, setting online back to 0.
        latestDialog().findViewById(R.id.tv_ok_change).performClick();
        MiyuTestSupport.settle(server);
        assertEquals("隐身", state.getText().toString());
        assertEquals(0, server.user(10001).get("online").getAsInt());
    }

    @Test
    public void onlineToggleHiddenForSexOne() {
        // tom's account is the sex-one case, so the whole ll_zaixian row is GONE from the start.
        MainActivity main = MiyuTestSupport.login(server, "tom");
        assertEquals(View.GONE, main.findViewById(R.id.ll_zaixian).getVisibility());
    }

    @Test
    public void heartbeatFreezesThenImLoginDismisses() {
        MainActivity main = MiyuTestSupport.login(server, "lily");
        // The state changes only on the server; idling the main looper for one BreatUtil.INTERVAL
        // fires exactly one beat (beats is 1), which copies state 2 into AppSession's user and
        // shows freezeDialog.
        server.user(10001).addProperty("state", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BreatUtil.INTERVAL));
        MiyuTestSupport.settle(server);
        assertEquals(1, server.user(10001).get("beats").getAsInt());
        assertEquals(2, AppSession.getCurrentUser().getState());
        assertTrue(main.freezeDialog.isShowing());

        // The IM login-success broadcast dismisses freezeDialog; the action string must match the
        // one MainActivity registers, spelling included.
        main.sendBroadcast(new Intent("com.belnorex.miyu.LOGIN_SUCCES"));
        MiyuTestSupport.settle(server);
        assertFalse(main.freezeDialog.isShowing());
    }

    @Test
    public void unreadBadgeCountsConversationsOnImEvents() {
        TIMManager im = TIMManager.getInstance();
        // Starts from an IM client with no status listener and no login, so getLoginUser below
        // shows that clicking login also signed lily into IM.
        im.setUserStatusListener(null);
        im.forceOffline();
        LoginActivity login = MiyuTestSupport.launch();
        MiyuTestSupport.clickLogin(server, login, "lily");
        assertEquals("10001", im.getLoginUser());
        // 42 different peers give 42 C2C conversations, all before MainActivity exists.
        for (int i = 0; i < 42; i++) {
            im.receive("peer" + i, TIMConversationType.C2C, "hi");
        }
        // the IM login ended before MainActivity registered: its LOGIN_SUCCES still counts
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        final TextView badge = (TextView) main.findViewById(R.id.text_unread_num);
        // The count arrives asynchronously, so the badge is polled rather than read once.
        MiyuTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("42", badge.getText().toString());

        // A 43rd peer followed by the forced-offline event makes the activity recount without a
        // new login.
        im.receive("peer42", TIMConversationType.C2C, "hi");
        im.forceOffline();
        MiyuTestSupport.waitFor(() -> "43".equals(badge.getText().toString()));
        // Peers 43 to 149 bring the total to 150 conversations; after the signature-expiry event
        // the count is above 99, so the badge shows 99+ instead of the number.
        for (int i = 43; i < 150; i++) {
            im.receive("peer" + i, TIMConversationType.C2C, "hi");
        }
        im.expireUserSig();
        MiyuTestSupport.waitFor(() -> "99+".equals(badge.getText().toString()));

        // another app login clears the IM conversations; its LOGIN_SUCCES recounts: 0 hides the badge
        MiyuTestSupport.clickLogin(server, MiyuTestSupport.launch(), "tom");
        MiyuTestSupport.waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void signInDialogSignsOnceADay() {
        MainActivity main = MiyuTestSupport.login(server, "tom");
        // tom has not signed in on this server yet, so the sign-in dialog opens showing zero
        // consecutive days.
        assertTrue(main.signInDialog.isShowing());
        TextView days = (TextView) latestDialog().findViewById(R.id.tv_sign_days);
        assertEquals("已连续签到0天", days.getText().toString());

        // Signing closes the dialog and raises signDays on the server from 0 to 1.
        latestDialog().findViewById(R.id.btn_sign_in).performClick();
        MiyuTestSupport.settle(server);
        assertFalse(main.signInDialog.isShowing());
        assertEquals(1, server.user(10002).get("signDays").getAsInt());

        // A second login finds the day already signed and never creates signInDialog, so the field
        // stays null.
        MainActivity again = MiyuTestSupport.login(server, "tom");
        assertNull(again.signInDialog);
    }

    @Test
    public void backShowsExitAdsInTurnThenConfirms() {
        MainActivity main = MiyuTestSupport.login(server, "lily");
        // The first back press shows an exit ad instead of leaving; ad 1 comes first and is
        // reported once in the server's adReports.
        back(main);
        assertEquals("夜聊交友", ((TextView) latestDialog().findViewById(R.id.tv_advert_title)).getText().toString());
        assertEquals(1, server.data().getAsJsonObject("adReports").get("1").getAsInt());
        latestDialog().findViewById(R.id.btn_advert_close).performClick();
        assertFalse(main.isFinishing());

        // the rest of the queue is kept: the next launch goes on with ad 5
        MainActivity next = MiyuTestSupport.login(server, "lily");
        // Ad 1 was taken off the saved queue, so the new activity loads only ad 5.
        assertEquals(1, next.logoutAds.size());
        assertEquals(5, next.logoutAds.get(0).getId());
        back(next);
        // Showing the last queued ad writes an empty JSON array back to LOGOUT_AD.
        assertEquals("[]", PropertiesUtil.getInstance().getString(SpKey.LOGOUT_AD, ""));
        latestDialog().findViewById(R.id.btn_advert_close).performClick();

        // With no ads left, back falls through to the exit confirmation: btn_neg keeps the
        // activity and btn_pos finishes it.
        back(next);
        Dialog confirm = latestDialog();
        assertEquals("确定退出应用", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        confirm.findViewById(R.id.btn_neg).performClick();
        assertFalse(next.isFinishing());
        back(next);
        latestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(next.isFinishing());

        // the first screen still holds ad 5: its exit button ends the app
        back(main);
        // btn_advert_exit ends the activity straight from the ad dialog, with no confirmation.
        latestDialog().findViewById(R.id.btn_advert_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void installAdIsReportedAndDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = MiyuTestSupport.launch();
        MiyuTestSupport.clickLogin(server, login, "lily");
        // The isinstallad extra is added to the intent LoginActivity started, so this launch
        // reports ad 2 and asks for a DownloadService start.
        Intent intent = shadowOf(login).getNextStartedActivity().putExtra("isinstallad", true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        MiyuTestSupport.settle(server);
        assertEquals(1, server.data().getAsJsonObject("adReports").get("2").getAsInt());

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Robolectric records the service start without running it, so the test builds the service
        // from that intent and calls startCommand itself.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        final File file = DownloadService.getFile(app, "2.apk");
        // The download finishes off the main thread, so the file is polled for; the relative path
        // to the server's copy assumes the test runs from the miyu module directory.
        MiyuTestSupport.waitFor(file::exists);
        assertEquals(new String(Files.readAllBytes(Paths.get("../stubs/miyu/server/files/2.apk")), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void refusedPermissionShowsToast() {
        MainActivity main = MiyuTestSupport.login(server, "lily");
        // With none of the required permissions granted, login starts PermissionsActivity for a
        // result.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), asked.intent.getComponent().getClassName());

        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, asked.intent).setup().get();
        assertEquals(Manifest.permission.MODIFY_AUDIO_SETTINGS, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[2]);
        // Denying the second of the three permissions makes PermissionsActivity finish; its result
        // code is what MainActivity turns into the retry toast.
        permissions.onRequestPermissionsResult(0, MainActivity.requiredPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(permissions.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(permissions).getResultCode(), null);
        assertEquals("请开启权限后在重试", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.requiredPermissions);
        // Clears the starts recorded so far, so the loop below sees only what the second login
        // opens.
        shadowOf(main).clearNextStartedActivities();
        MainActivity granted = MiyuTestSupport.login(server, "lily");
        for (Intent started; (started = shadowOf(granted).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains("PermissionsActivity"));
        }
    }

    @Test
    public void newUserGuidesShowOnce() {
        // mia is the new-user case: the first dialog is the new-user guide, and tv_get_more swaps
        // it for guideView attached to the decor view.
        MainActivity main = MiyuTestSupport.login(server, "mia");
        Dialog newGuide = latestDialog();
        newGuide.findViewById(R.id.tv_get_more).performClick();
        assertFalse(newGuide.isShowing());
        assertSame(main.getWindow().getDecorView(), main.guideView.getParent());
        main.guideView.performClick();
        assertNull(main.guideView.getParent());

        // The dynamic tab's guide dialog appears after a delay, so the looper is idled 300 ms
        // before reading it.
        main.findViewById(R.id.rb_main_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog dynamicGuide = latestDialog();
        assertNotNull(dynamicGuide.findViewById(R.id.img_guide));

        // On the second login both guides are remembered: guideView is never built, and the
        // dynamic tab opens no dialog, so the latest one is still the first login's.
        MainActivity again = MiyuTestSupport.login(server, "mia");
        assertNull(again.guideView);
        again.findViewById(R.id.rb_main_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertSame(dynamicGuide, ShadowDialog.getLatestDialog());
    }

    @Test
    public void startUpRequestsKeepTheirAnswers() {
        // One login fires all the start-up requests; each answer is read back from PropertiesUtil.
        MiyuTestSupport.login(server, "lily");
        PropertiesUtil p = PropertiesUtil.getInstance();
        String contracts = p.getString(SpKey.CONTRACT_LIST, "");
        // The stored contract list holds other users such as Mia but not the logged-in Lily.
        assertTrue(contracts.contains("Mia") && !contracts.contains("Lily"));
        // PUSH_SERVER is kept as JSON whose url is this server's push path.
        assertEquals(server.url() + "push", com.google.gson.JsonParser.parseString(p.getString(SpKey.PUSH_SERVER, ""))
                .getAsJsonObject().get("url").getAsString());
        assertTrue(p.getString(SpKey.FRIEND_TAG, "").contains("离线"));
        assertTrue(p.getString(SpKey.ROOM_VIEW_NUM, "").contains("30001"));
        assertEquals("{\"autoSort\":1}", p.getString(SpKey.ROOM_AUTO_SORT, ""));
        assertTrue(p.getString(SpKey.LIVE_RECHARGE, "").contains("10001"));
        // The push account is bound to lily's user id, 10001.
        assertEquals("10001", XGPushManager.getAccount());
    }
}
