/*
 * Walks MainActivity's five bottom tabs under Robolectric after logging tom or lily in against a
 * fresh MiyuServer, clicking tab views and title popups and checking which fragment is visible,
 * which screens start and what the server recorded. Small helpers click and then settle, read
 * TextView text, and check a started intent before building the screen it names. For picture picks
 * and camera shots, the Media provider is registered under the MediaStore authority so every
 * lookup answers with the file path the test puts in its static field. setUp grants the camera and
 * audio permissions, so each login goes straight to the tabs.
 */
package com.belnorex.miyu.activity.fragment;

import static com.belnorex.miyu.MiyuTestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.miyu.MiyuTestSupport;
import com.belnorex.miyu.R;
import com.belnorex.miyu.activity.MainActivity;
import com.belnorex.miyu.activity.MatchingActivity;
import com.belnorex.miyu.activity.NewRankActivity;
import com.belnorex.miyu.activity.PostPicTextActivity;
import com.belnorex.miyu.activity.RoomActivity;
import com.belnorex.miyu.activity.RoomCreateActivity;
import com.belnorex.miyu.activity.SearchActivity;
import com.belnorex.miyu.activity.WebViewActivity;
import com.belnorex.miyu.stub.MiyuServer;
import com.tencent.TIMGroupManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Home, Dynamic, Square, Message and Me tabs, each from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /** The media store of the gallery and camera: every row's DATA is path. */
    public static class Media extends ContentProvider {
        /**
         * Shared between the test and the provider, and set before the activity queries; every
         * query of every uri answers with this one value.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * The cursor's columns are whatever projection the caller asked for, but the row holds a
         * single value, so callers must ask for exactly one column, such as DATA; selection and
         * sort order are ignored.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        /**
         * Hands back the given uri with 1 appended, so an insert, such as the camera's output
         * entry, gets a content uri; the values are dropped.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "1"); }
        @Override public String getType(Uri u) { return null; }
        /**
         * Nothing is stored, so delete and update both report zero rows.
         */
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private MiyuServer server;

    @Before
    public void setUp() {
        server = MiyuTestSupport.startServer();
        // Granting these up front keeps login from starting PermissionsActivity, which would
        // otherwise be the first started activity the helpers below read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Settling after the click lets any request it makes be answered before the test asserts.
     */
    private void click(View view) {
        view.performClick();
        MiyuTestSupport.settle(server);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment) {
        // Each placeholder fragment shows its label in tv_sub_content; the fragment's view must
        // already exist.
        return text(fragment.getView(), R.id.tv_sub_content);
    }

    /** The next screen the activity opened, which the manifest must know. */
    private static Intent opened(Activity activity, Class<?> screen) {
        // Takes the next recorded start and fails unless it names screen; resolveActivity
        // returning null fails the test here rather than when the screen is built.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    private static <T extends Activity> T screen(Class<T> type, Intent intent) {
        // Runs the screen through create, start and resume with the given intent and returns the
        // instance.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void homeOpensOnRecommendForSex1AndItsPopupSwitchesTabs() {
        // tom is the sex-one account, so home opens on the recommend list.
        MainActivity main = MiyuTestSupport.login(server, "tom");
        TabHomeFragment home = main.homeFragment;
        assertEquals("推荐", home.titleTv.getText().toString());
        assertTrue(home.recommendFragment.isVisible());
        assertEquals("推荐主播", text(home.recommendFragment));

        // Opening the title popup dims the window to alpha 0.5; choosing an entry closes it, shows
        // that list and restores alpha 1.
        click(home.layout_title_middle);
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        View popup = home.popupWindow.getContentView();
        click(popup.findViewById(R.id.home_news));
        assertEquals("最新", home.titleTv.getText().toString());
        assertTrue(home.latestFragment.isVisible());
        assertFalse(home.recommendFragment.isVisible());
        assertEquals("最新主播", text(home.latestFragment));
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        click(home.layout_title_middle);
        // With WHITE_LISTSWITCH unset, the popup's attend entry is shown.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.home_attend).getVisibility());
        click(popup.findViewById(R.id.home_attend));
        assertEquals("关注", home.titleTv.getText().toString());
        assertTrue(home.attentionFragment.isVisible());

        // tom: sex 1, not verified; CHAT_FREESWITCH 0
        assertEquals(View.GONE, home.more.getVisibility());
        // The fragment started MatchingActivity for a result; FragmentActivity in the support
        // library packs the fragment's index into the high bits of the request code, so the low 16
        // bits give the fragment's own code, 1.
        click(home.more1);
        ShadowActivity.IntentForResult matching = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MatchingActivity.class.getName(), matching.intent.getComponent().getClassName());
        assertEquals(1, matching.requestCode & 0xffff);
        click(home.btn_rank);
        opened(main, NewRankActivity.class);
    }

    @Test
    public void homeOpensOnLatestForSex2WithTheAuthEntryAndGuide() {
        // Setting real to false before login gives the unverified sex-two case: home opens on
        // latest, more replaces more1, and the guide overlay is attached.
        server.userByAccount("lily").addProperty("real", false);
        MainActivity main = MiyuTestSupport.login(server, "lily");
        TabHomeFragment home = main.homeFragment;
        assertEquals("最新", home.titleTv.getText().toString());
        assertTrue(home.latestFragment.isVisible());
        assertEquals(View.GONE, home.more1.getVisibility());
        assertEquals(View.VISIBLE, home.more.getVisibility());
        assertNotNull(home.guideView.getParent());
        View root = main.getWindow().getDecorView();
        // Without a measure and layout pass every child would sit at zero, so the decor is laid
        // out at 480 by 800 before checking that the guide's picture is not pushed off the left
        // edge.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertTrue("the guide's picture is on screen", home.guideView.getChildAt(0).getLeft() >= 0);
        click(home.guideView);
        assertNull(home.guideView.getParent());

        // more opens WebViewActivity, which shows its title and loads the page URL it was given.
        click(home.more);
        WebViewActivity web = screen(WebViewActivity.class, opened(main, WebViewActivity.class));
        assertEquals("赚钱攻略", text(web.getWindow().getDecorView(), R.id.tv_web_title));
        assertEquals("http://static.app.example/pages/makeMoney.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

    }

    @Test
    public void whiteListSwitchHidesAttend() {
        // WHITE_LISTSWITCH at 1 in the server's switches hides the attend entry.
        server.switches().addProperty("WHITE_LISTSWITCH", 1);
        TabHomeFragment home = MiyuTestSupport.login(server, "tom").homeFragment;
        click(home.layout_title_middle);
        assertEquals(View.GONE, home.popupWindow.getContentView().findViewById(R.id.home_attend).getVisibility());
    }

    private TabDynamicFragment openDynamic(MainActivity main) {
        click(main.findViewById(R.id.rb_main_dynamic));
        // Waits out the first visit's guide and dismisses it, so later latestDialog calls see only
        // the release dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the first visit's guide
        Dialog guide = latestDialog();
        click(guide.findViewById(R.id.img_guide));
        assertFalse(guide.isShowing());
        return main.dynamicFragment;
    }

    /** 发布 and then the release dialog's button. */
    private void release(TabDynamicFragment dynamic, int button) {
        click(dynamic.more);
        Dialog releaseDialog = latestDialog();
        click(releaseDialog.findViewById(button));
        assertFalse(releaseDialog.isShowing());
    }

    /** 发布, 图文, then the photo dialog's row; returns what was started for a result. */
    private ShadowActivity.IntentForResult photo(MainActivity main, int row) {
        // Choosing a row closes the photo dialog and leaves none showing; what was started for a
        // result is returned for the test to answer.
        release(main.dynamicFragment, R.id.btn_tuwen);
        click(latestDialog().findViewById(row));
        assertNull(latestDialog());
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void dynamicReleasesPicturesVideoAndVoiceAndSwitchesMode() throws Exception {
        // Mounted external storage is reported before the camera is used, and Media answers every
        // lookup with the png's path.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        // A real 4 by 4 PNG is written so PostPicTextActivity has an image to decode into
        // iv_plain_pic.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.path = png.getPath();
        MainActivity main = MiyuTestSupport.login(server, "tom");
        TabDynamicFragment dynamic = openDynamic(main);
        assertEquals("热门动态", text(dynamic.dynamicFragment));

        // The gallery row starts ACTION_PICK with request code 2; the content uri it returns goes
        // through Media to the png path, which reaches PostPicTextActivity as the path extra.
        ShadowActivity.IntentForResult gallery = photo(main, R.id.rl_pickphoto);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(2, gallery.requestCode & 0xffff);
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent post = opened(main, PostPicTextActivity.class);
        assertEquals(png.getPath(), post.getStringExtra("path"));
        assertNotNull(((ImageView) screen(PostPicTextActivity.class, post).findViewById(R.id.iv_plain_pic)).getDrawable());

        // The camera row uses request code 1; its result carries no data, so the path must come
        // from the output entry made before the camera started, which Media also resolves to the
        // png.
        ShadowActivity.IntentForResult camera = photo(main, R.id.rl_takephoto);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.requestCode & 0xffff);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(png.getPath(), opened(main, PostPicTextActivity.class).getStringExtra("path"));

        // The video and voice buttons start the platform capture actions directly, with no photo
        // dialog.
        release(dynamic, R.id.btn_shipin);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());
        release(dynamic, R.id.btn_yuyin);
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, shadowOf(main).getNextStartedActivity().getAction());

        // The dynamic popup works like home's: choosing the news entry switches the list and
        // restores full alpha.
        click(dynamic.layout_title_middle);
        click(dynamic.popupWindow.getContentView().findViewById(R.id.dynamic_news));
        assertEquals("最新", dynamic.titleTv.getText().toString());
        assertEquals("最新动态", text(dynamic.dynamicFragment));
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void dynamicTakesTheCameraPictureAfterTheScreenIsRebuilt() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Media.path = "/sdcard/DCIM/camera.jpg";
        // The controller is kept so the activity can be rebuilt between starting the camera and
        // receiving its result; the path still reaches PostPicTextActivity, so whatever the camera
        // step needs must survive recreation.
        ActivityController<MainActivity> controller = MiyuTestSupport.loginController(server, "tom");
        openDynamic(controller.get());
        ShadowActivity.IntentForResult camera = photo(controller.get(), R.id.rl_takephoto);
        controller.recreate();
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Media.path, opened(controller.get(), PostPicTextActivity.class).getStringExtra("path"));
    }

    @Test
    public void dynamicRejectsOtherFileTypesAndAMissingUri() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media());
        // A gif path is rejected by file type even though the lookup succeeds.
        Media.path = "/sdcard/DCIM/anim.gif";
        MainActivity main = MiyuTestSupport.login(server, "tom");
        openDynamic(main);
        shadowOf(main).receiveResult(photo(main, R.id.rl_pickphoto).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        assertEquals("选择图片文件不正确", ShadowToast.getTextOfLatestToast());
        // A result with no data uri fails before any lookup and gives the error toast instead.
        shadowOf(main).receiveResult(photo(main, R.id.rl_pickphoto).intent, Activity.RESULT_OK, new Intent());
        assertEquals("选择图片文件出错", ShadowToast.getTextOfLatestToast());
        // Drains every recorded start; only component-less intents may appear, since neither
        // failure may open PostPicTextActivity.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent()); // no PostPicTextActivity
        }
    }

    @Test
    public void squareCreatesARoomThenEntersItSearchesAndSwitchesLists() {
        // The controller lets the test pause main while RoomCreateActivity is in front and resume
        // it after, as a real return would.
        ActivityController<MainActivity> controller = MiyuTestSupport.loginController(server, "tom");
        MainActivity main = controller.get();
        click(main.findViewById(R.id.rb_main_room));
        TabSquareFragment square = main.squareFragment;
        assertEquals("创建房间", square.btn_openroom.getText().toString());
        click(square.btn_openroom);
        RoomCreateActivity create = screen(RoomCreateActivity.class, opened(main, RoomCreateActivity.class));
        controller.pause();
        // Creating the room finishes the create screen and gives tom group 30002 on the server;
        // after resume the button shows the open-room label.
        click(create.findViewById(R.id.tv_plain_action));
        assertTrue(create.isFinishing());
        assertEquals(30002L, server.userByAccount("tom").get("groupId").getAsLong());
        controller.resume();
        assertEquals("开启房间", square.btn_openroom.getText().toString());
        // With a room, the button joins IM group 30002, sends the enter-room broadcast and opens
        // RoomActivity carrying that groupId.
        click(square.btn_openroom);
        Intent room = opened(main, RoomActivity.class);
        assertEquals(30002L, room.getLongExtra("groupId", 0));
        assertTrue(TIMGroupManager.getInstance().isJoined("30002"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.belnorex.miyu.ENTER_ROOM_SUCCES".equals(i.getAction())));
        assertEquals("房间 30002", text(screen(RoomActivity.class, room).getWindow().getDecorView(), R.id.tv_plain_title));

        // Search opens SearchActivity without changing the list: recommend is still shown.
        click(square.getView().findViewById(R.id.btn_search));
        opened(main, SearchActivity.class);
        assertEquals("推荐房间", text(square.recommendFragment));
        click(square.layout_title_middle);
        // The square popup's attend entry swaps the recommend list for the attention list.
        click(square.popupWindow.getContentView().findViewById(R.id.home_attend1));
        assertEquals("关注", square.titleTv.getText().toString());
        assertTrue(square.attenFragment.isVisible());
        assertFalse(square.recommendFragment.isVisible());
    }

    @Test
    public void messageOpensAndMeShowsTheUserRefreshedByTheUserLoad() {
        MainActivity main = MiyuTestSupport.login(server, "tom");
        // The message tab starts with its empty-state text.
        click(main.findViewById(R.id.rb_main_message));
        assertTrue(main.messageFragment.isVisible());
        assertEquals("暂无消息", text(main.messageFragment));
        click(main.findViewById(R.id.rb_main_wo));
        View me = main.meFragment.getView();
        assertEquals("Tom", text(me, R.id.tv_me_nick));
        assertEquals("ID: 10002", text(me, R.id.tv_me_id));

        // The nickname changes only on the server; calling loadUserData and settling shows the Me
        // tab is redrawn from the fresh load.
        server.userByAccount("tom").addProperty("nickname", "Tommy");
        main.loadUserData();
        MiyuTestSupport.settle(server);
        assertEquals("Tommy", text(me, R.id.tv_me_nick));
    }
}
