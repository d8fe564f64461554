/*
 * Robolectric tests of the local greenDAO database, reached through the app's real start path. The
 * launcher activity is built from the package's launch intent, ApiServer is started once for the
 * class, and every test begins from a reset database. They check one-time seeding, that login
 * creates the local user without duplicates, and query, paging and update behaviour on the user
 * and chat tables.
 */
package com.nlf.newbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.greendao.db.ChatDataDao;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.activity.CLickLoginActivity;
import com.nlf.newbase.activity.MainActivity;
import com.nlf.newbase.db.ChatData;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.QuestionData;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.stub.ApiServer;

import com.greendao.db.DaoSession;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The local database: seeding, the login user and queries, from the login screen as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any activity runs, because launching the app fetches
        // users and posts from it.
        ApiServer.start();
    }

    @Before
    public void freshDb() throws Exception {
        // Each test starts from an empty database, so the row counts asserted below are exact.
        TestDb.reset();
    }

    private static DaoSession db() {
        return GreenDaoManager.getINSTANCE().getDaoSession();
    }

    /** The launcher activity, started as the app starts it. */
    static CLickLoginActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent gives the activity the same action and categories as a real
        // app start.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(CLickLoginActivity.class, intent).setup().get();
    }

    /** start(), returning once the server's users and posts are stored. */
    static CLickLoginActivity launch() throws Exception {
        CLickLoginActivity activity = start();
        // Polls until both tables hold rows rather than assuming the fetched data is stored when
        // setup returns.
        TestDb.waitFor(() -> db().getCircleDataDao().count() > 0 && db().getUserDataDao().count() > 0);
        return activity;
    }

    /** A tap; ButterKnife takes the next one only after the main looper ran. */
    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the queued main-thread work, so the click's effects are visible and the next
        // click is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long localUsers() {
        // Counts rows for the phone that login records, so 1 means exactly one local user.
        return db().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.Phone_number.eq("13000000000")).count();
    }

    @Test
    public void firstLaunchSeedsQuestionsAndSystemChatOnce() throws Exception {
        // Launching twice proves seeding does not repeat: there are still ten questions and a
        // single system chat.
        launch();
        launch();
        List<QuestionData> questions = db().getQuestionDataDao().loadAll();
        assertEquals(10, questions.size());
        assertEquals("你会发抱小朋友照片的朋友圈吗？", questions.get(0).getQuestion());
        assertEquals("不结婚也OK", questions.get(5).getAnswer_five());
        // A question with fewer options stores the unused answer as an empty string, not null.
        assertEquals("", questions.get(0).getAnswer_four());
        List<ChatData> chats = db().getChatDataDao().loadAll();
        assertEquals(1, chats.size());
        assertEquals("111", chats.get(0).getToUserNamePhone());
        assertEquals("系统消息", chats.get(0).getToUserName());
    }

    @Test
    public void loginNeedsTheTermsAndCreatesTheLocalUserOnce() throws Exception {
        CLickLoginActivity activity = launch();
        // Without the terms checkbox, login is refused with a toast and has no side effects: no
        // activity started and no user row.
        click(activity, R.id.loginBtn);
        assertEquals("请先阅读用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, localUsers());

        click(activity, R.id.checkbox);
        click(activity, R.id.loginBtn);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, localUsers());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("13000000000", context.getSharedPreferences("user_phone", 0).getString("phone", null));
        assertTrue(context.getSharedPreferences("login_state", 0).getBoolean("isLogin", false));

        // Clearing only the login flag and logging in again must reuse the existing user row, so
        // the count stays at 1.
        context.getSharedPreferences("login_state", 0).edit().putBoolean("isLogin", false).apply();
        activity = launch();
        click(activity, R.id.checkbox);
        click(activity, R.id.loginBtn);
        assertTrue(activity.isFinishing());
        assertEquals(1, localUsers());
        assertTrue(context.getSharedPreferences("login_state", 0).getBoolean("isLogin", false));
    }

    @Test
    public void daoQueriesAndUpdateOfOneRow() {
        UserDataDao users = db().getUserDataDao();
        for (int i = 0; i < 5; i++) {
            // Sex alternates 2, 1, 2, 1, 2 by i % 2 + 1, so user2 has sex 1 and age 22, and only
            // user3 (i == 3) is followed.
            users.insert(new UserData(null, "1380000000" + i, "face" + i, "user" + i, (byte) (i % 2 + 1),
                    662486400L, 20 + i, "job", "", null, "sign", i == 3));
        }
        UserData two = users.queryBuilder().where(UserDataDao.Properties.Phone_number.eq("13800000002")).unique();
        assertEquals("user2", two.getName());
        assertEquals(1, two.getSex());
        assertEquals(22, two.getAge());
        List<UserData> followed = users.queryBuilder().where(UserDataDao.Properties.Is_follow.eq(true)).list();
        assertEquals(1, followed.size());
        assertEquals("user3", followed.get(0).getName());
        // Ids follow insertion order in the fresh database, so offset 1 with limit 2 yields user1
        // and user2.
        List<UserData> page = users.queryBuilder().offset(1).limit(2).orderAsc(UserDataDao.Properties.Id).list();
        assertEquals("user1", page.get(0).getName());
        assertEquals("user2", page.get(1).getName());

        UserData one = page.get(0);
        one.setName("new name");
        one.setSex((byte) 1);
        one.setIs_follow(true);
        users.update(one);
        // detachAll empties the identity scope, so the query below reloads rows from the table
        // instead of returning the cached objects just edited.
        users.detachAll();
        List<UserData> all = users.queryBuilder().orderAsc(UserDataDao.Properties.Id).list();
        assertEquals("new name", all.get(1).getName());
        assertEquals(1, all.get(1).getSex());
        assertTrue(all.get(1).getIs_follow());
        assertEquals("user2", all.get(2).getName());
        // user1 and user3 are now followed.
        assertEquals(2, users.queryBuilder().where(UserDataDao.Properties.Is_follow.eq(true)).count());

        ChatDataDao chats = db().getChatDataDao();
        chats.insert(new ChatData(null, "111", "a", "", "13000000000", "", "1", "hi", true));
        chats.insert(new ChatData(null, "111", "a", "", "13900000000", "", "1", "other sender", true));
        chats.insert(new ChatData(null, "222", "b", "", "13000000000", "", "1", "other peer", false));
        // Chained where clauses are combined with AND, so only the row matching both the peer and
        // the sender is returned.
        List<ChatData> both = chats.queryBuilder().where(ChatDataDao.Properties.ToUserNamePhone.eq("111"))
                .where(ChatDataDao.Properties.UserName.eq("13000000000")).list();
        assertEquals(1, both.size());
        assertEquals("hi", both.get(0).getContext());
    }
}
