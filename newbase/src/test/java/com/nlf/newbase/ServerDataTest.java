package com.nlf.newbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.greendao.db.CircleDataDao;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.activity.CLickLoginActivity;
import com.nlf.newbase.activity.MainActivity;
import com.nlf.newbase.db.CircleData;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.stub.ApiServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app takes from the API server (users, posts, banners), against its stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ServerDataTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @Before
    public void freshDb() throws Exception {
        TestDb.reset();
    }

    private static UserDataDao users() {
        return GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao();
    }

    private static CircleDataDao circles() {
        return GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao();
    }

    /**
     * Ticks the terms checkbox on the login screen itself rather than in the dialog, then presses
     * login; NoAdvertTest reuses this.
     */
    static MainActivity login(CLickLoginActivity login) {
        LocalDataTest.click(login, R.id.checkbox);
        LocalDataTest.click(login, R.id.loginBtn);
        return Screens.next(login, MainActivity.class);
    }

    /** The texts the screen shows, laid out on a 1080x1920 window. */
    private static List<String> shown(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // A measure and layout pass at a fixed window size gives the views the sizes and positions
        // that the location checks rely on.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return Screens.texts(root);
    }

    @Test
    public void firstLaunchStoresTheServersUsersAndPostsOnce() throws Exception {
        LocalDataTest.launch();
        TestDb.waitFor(() -> users().count() == 7 && circles().count() == 5);
        assertEquals("系统消息", users().queryBuilder().where(UserDataDao.Properties.Phone_number.eq("111")).unique().getName());
        CircleData post = circles().queryBuilder().where(CircleDataDao.Properties.Circle_id.eq("501")).unique();
        assertEquals("小雨", post.getName());
        assertEquals(2, post.getSex());
        assertEquals("http://files.example/circle/501.jpg", post.getPhoto_one());
        // A post with no photo is stored with an empty string rather than null.
        assertEquals("", circles().queryBuilder().where(CircleDataDao.Properties.Circle_id.eq("502")).unique().getPhoto_one());

        CLickLoginActivity again = LocalDataTest.launch();
        // Settle instead of waitFor: the second launch should change nothing, so there is no
        // condition to wait on, and unchanged counts show the data is stored only once.
        TestDb.settle();
        assertEquals(7, users().count());
        assertEquals(5, circles().count());
        MainActivity main = login(again);
        Screens.click(main.findViewById(R.id.tab_two));
        assertTrue(shown(main).contains("阿杰"));
        Screens.click(main.findViewById(R.id.tab_three));
        assertTrue(shown(main).contains("今天的晚霞好美"));
    }

    @Test
    public void quizTabShowsTheBannersWhenTheConfigSaysSo() throws Exception {
        TestDb.waitFor(() -> MyApplication.getLoadDataEntity().getAdvertState() == 1);
        MainActivity main = login(LocalDataTest.launch());
        FrameLayout banner = main.findViewById(R.id.fl_banner);
        TestDb.waitFor(() -> banner.getChildCount() > 0);
        ViewGroup images = (ViewGroup) banner.getChildAt(0);
        assertEquals(2, images.getChildCount());
        images.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://files.example/event.html", open.getDataString());
        images.getChildAt(1).performClick();
        // The second banner points at an apk, which starts nothing until the storage permission is
        // granted.
        assertNull("the apk needs the storage permission", shadowOf(main).getNextStartedActivity());
        Screens.click(main.findViewById(R.id.btn_one));
        // Called for its layout pass, so the locations read below are current after the btn_one
        // click.
        shown(main);
        View quiz = main.findViewById(R.id.two_ll);
        int[] quizAt = new int[2], bannerAt = new int[2];
        quiz.getLocationInWindow(quizAt);
        banner.getLocationInWindow(bannerAt);
        // Example: a banner at y 200 with height 300 requires the questions to start at y 500 or
        // further down.
        assertTrue("the questions stand below the banner", quizAt[1] >= bannerAt[1] + banner.getHeight());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout banner2 = main.findViewById(R.id.fl_banner);
        TestDb.waitFor(() -> banner2.getChildCount() > 0);
        ((ViewGroup) banner2.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("http://files.example/app.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void serverDownOrAnotherCodeLeavesTheTablesEmptyTillALaterLaunch() throws Exception {
        String base = System.getProperty("newbase.base_url");
        int closedPort;
        // Port 0 lets the system pick a free loopback port; closing the socket at once leaves a
        // port where nothing answers.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        try {
            CLickLoginActivity login = null;
            for (String url : new String[]{base + "nothere/",
                    "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort + "/"}) {
                System.setProperty("newbase.base_url", url);
                login = LocalDataTest.start();
                TestDb.settle();
                assertEquals(0, users().count());
                assertEquals(0, circles().count());
            }
            // Logging in with the last screen still works without server data and adds one user
            // row.
            login(login);
            assertEquals(1, users().count());
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests pointing at
            // the wrong server.
            System.setProperty("newbase.base_url", base);
        }
        LocalDataTest.launch();
        // The 7 server users plus the one added at login give 8, showing that a later launch still
        // fetches the data.
        TestDb.waitFor(() -> users().count() == 8);
    }
}
