/*
 * End-to-end Robolectric tests of the main screens. Each test logs in through the real start path,
 * then drives tabs, dialogs and child activities by clicks and typed text. It checks what is
 * shown, what is stored in the database and which activities or results are requested. ApiServer
 * is started once for the class. Native graphics mode makes bitmaps real, so drawn pixels can be
 * read back and picked pictures decode into BitmapDrawables.
 */
package com.nlf.newbase;

import static com.nlf.newbase.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.greendao.db.*;
import com.nlf.newbase.activity.*;
import com.nlf.newbase.db.CircleData;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.fragment.*;
import com.nlf.newbase.utils.RxPhotoTool;
import com.nlf.newbase.view.QuestionView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's tabs and the screens they open, each from the login as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreensTest {
    /**
     * First question of the quiz deck, expected both at the start and after starting over.
     */
    private static final String Q1 = "你会发抱小朋友照片的朋友圈吗？";

    @BeforeClass
    public static void server() throws Exception {
        com.nlf.newbase.stub.ApiServer.start();
    }

    @Test
    public void tabsSwitchBetweenTheFourScreens() throws Exception {
        MainActivity main = login();
        // Only the selected tab's fragment may be visible.
        assertShown(main, OneFragment.class);
        click(main.findViewById(R.id.tab_two));
        assertShown(main, TwoFragment.class);
        click(main.findViewById(R.id.message));
        // The message title selects page 1, matching the binding's tab order.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        Fragment two = main.getSupportFragmentManager().getFragments().get(1);
        // Detaching and reattaching TwoFragment recreates its view. The pager must still hold
        // exactly two pages, and only one refreshMessage receiver may be registered.
        main.getSupportFragmentManager().beginTransaction().detach(two).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(two).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(1, shadowOf(main.getApplication()).getReceiversForIntent(new Intent("refreshMessage")).size());
        click(main.findViewById(R.id.tab_three));
        assertShown(main, ThreeFragment.class);
        click(main.findViewById(R.id.tab_four));
        assertShown(main, FourFragment.class);
        click(main.findViewById(R.id.tab_one));
        assertShown(main, OneFragment.class);
    }

    @Test
    public void quizRunsThroughTheDeckAndStartsOver() throws Exception {
        MainActivity main = login();
        click(main.findViewById(R.id.btn_one));
        // Starting hides the intro area and shows the first question.
        assertEquals(View.GONE, main.findViewById(R.id.one_ll).getVisibility());
        assertEquals(Q1, shownText(main));
        // Nine answers with option two move from the first question to the tenth. The 300 ms idle
        // lets each swap finish, so question() finds the incoming view in place.
        for (int i = 1; i < 10; i++) {
            click(question(main).findViewById(R.id.two));
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            if (i == 1) assertEquals("你心目中正常恋爱的感情浓度是怎样？", shownText(main));
        }
        QuestionView last = question(main);
        assertTrue(shownText(main).startsWith("恋人因工作必须跟前任吃饭"));
        // On the last question the finish button stays hidden until an option is chosen.
        assertEquals(View.GONE, last.findViewById(R.id.btn_two).getVisibility());
        click(last.findViewById(R.id.four));
        ImageView marked = last.findViewById(R.id.option_four);
        // Polls until option four's image shows the marked colour, read from its centre pixel.
        TestDb.waitFor(() -> color(marked.getDrawable()) == 0xFF3792DA);
        assertEquals(View.VISIBLE, last.findViewById(R.id.btn_two).getVisibility());
        // Finishing returns to the intro and hides the deck; starting again begins at the first
        // question.
        click(last.findViewById(R.id.btn_two));
        assertEquals(View.VISIBLE, main.findViewById(R.id.one_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.two_ll).getVisibility());
        click(main.findViewById(R.id.btn_one));
        assertEquals(Q1, shownText(main));
    }

    @Test
    public void findOpensAUserToFollowUnfollowReportAndChat() throws Exception {
        MainActivity main = login();
        click(main.findViewById(R.id.tab_two));
        // 阿杰 is stored with phone 1002, as the follow assertions below show.
        click(row(main.findViewById(R.id.recyclerView), "阿杰"));
        UserInfoActivity user = next(main, UserInfoActivity.class);
        assertTrue(texts(user.getWindow().getDecorView()).containsAll(Arrays.asList("阿杰", "健身使我快乐", "关注")));
        // Follow toggles both the label and the stored is_follow flag, in each direction.
        click(user.findViewById(R.id.follow_btn));
        assertEquals("已关注", text(user, R.id.follow_text));
        assertTrue(user("1002").getIs_follow());
        click(user.findViewById(R.id.follow_btn));
        assertEquals("关注", text(user, R.id.follow_text));
        assertFalse(user("1002").getIs_follow());
        // Choosing a reason closes the report sheet and shows the confirmation toast.
        click(user.findViewById(R.id.more));
        choose("广告骚扰");
        assertFalse(dialog().isShowing());
        assertTrue(toast().startsWith("举报成功"));
        // Chat opens a conversation titled with this user's name.
        click(user.findViewById(R.id.chat_btn));
        assertEquals("阿杰", text(next(user, ChatActivity.class), R.id.name));
    }

    @Test
    public void chatStoresSentMessagesAndTheMessagesPageFollows() throws Exception {
        MainActivity main = login();
        click(main.findViewById(R.id.tab_two));
        click(main.findViewById(R.id.message));
        // The messages page is the pager's second child. Its list is kept so the test can later
        // check how it follows new messages.
        View messages = ((ViewGroup) main.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.recyclerView);
        click(row(messages, "系统消息"));
        assertEquals("系统消息", text(next(main, ChatActivity.class), R.id.name));
        click(row(main.findViewById(R.id.recyclerView), "小雨"));
        UserInfoActivity user = next(main, UserInfoActivity.class);
        click(user.findViewById(R.id.chat_btn));
        ChatActivity chat = next(user, ChatActivity.class);
        // Whitespace alone is refused with a toast and stores nothing.
        type(chat, R.id.input_edit, "  ");
        click(chat.findViewById(R.id.send));
        assertEquals("请输入内容", toast());
        assertEquals(0, sentTo("1001"));
        type(chat, R.id.input_edit, "你好呀");
        click(chat.findViewById(R.id.send));
        assertEquals(1, sentTo("1001"));
        assertTrue(texts(chat.findViewById(R.id.recyclerView)).contains("你好呀"));
        // After the first message, the conversation with 小雨 is listed first, with that message as
        // its preview, above the system chat.
        assertEquals(Arrays.asList("小雨", "你好呀", "系统消息"), texts(messages).subList(0, 3));
        type(chat, R.id.input_edit, "在吗");
        // A second message must replace the preview; the list is refreshed by hand before checking
        // that only the latest message shows.
        click(chat.findViewById(R.id.send));
        ((RecyclerView) messages).getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("小雨", "在吗"), texts(messages).subList(0, 2));
    }

    @Test
    public void circleListsPostsNewestFirstWithLikeReportAndComments() throws Exception {
        MainActivity main = login();
        click(main.findViewById(R.id.tab_three));
        ViewGroup list = main.findViewById(R.id.recyclerView);
        // The first row is the newest post.
        assertEquals("推荐一家好吃的火锅店", ((TextView) list.getChildAt(0).findViewById(R.id.context)).getText().toString());
        View post = row(list, "有没有一起周末打球的？");
        // Each tap on like toggles the stored is_like of post 504.
        click(post.findViewById(R.id.like));
        assertTrue(liked("504"));
        click(post.findViewById(R.id.like));
        assertFalse(liked("504"));
        click(post.findViewById(R.id.more));
        // Cancel closes the report sheet without reporting; a tap on the post row then opens its
        // detail.
        choose("取消");
        click(post);
        DynamicInfoActivity detail = next(main, DynamicInfoActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("木木", "有没有一起周末打球的？")));
        click(detail.findViewById(R.id.comment));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_ll).getVisibility());
        // Sending with an empty field is refused.
        click(detail.findViewById(R.id.send));
        assertEquals("请输入内容", toast());
        type(detail, R.id.input_edit, "真好看");
        click(detail.findViewById(R.id.send));
        type(detail, R.id.input_edit, "同感");
        click(detail.findViewById(R.id.send));
        String me = user("13000000000").getName();
        // Each comment row shows the current user's name, the text and a floor number counted from
        // 1 in sending order, and both comments are stored.
        assertEquals(Arrays.asList(me, "真好看", "1楼", me, "同感", "2楼"), texts(detail.findViewById(R.id.recyclerView)));
        assertEquals(2, dao().getCommentDataDao().count());
    }

    @Test
    public void circleListsTheNewestPostsWhenThereAreMoreThanAHundred() throws Exception {
        MainActivity main = login();
        // A hundred posts with circle ids 91 to 9100 are added after login. The list must start
        // with the last one inserted, so newest-first ordering holds beyond the first hundred
        // rows.
        for (int i = 1; i <= 100; i++) {
            dao().getCircleDataDao().insert(new CircleData(null, "9" + i, "", "木木", (byte) 2, "帖子" + i, "", "", false, "0"));
        }
        click(main.findViewById(R.id.tab_three));
        ViewGroup list = main.findViewById(R.id.recyclerView);
        assertEquals("帖子100", ((TextView) list.getChildAt(0).findViewById(R.id.context)).getText().toString());
    }

    @Test
    public void releaseChecksTheTextAndTakesAPicture() throws Exception {
        MainActivity main = login();
        click(main.findViewById(R.id.tab_three));
        click(main.findViewById(R.id.release));
        ReleaseActivity release = next(main, ReleaseActivity.class);
        // Releasing with no text is refused and the screen stays open.
        click(release.findViewById(R.id.release));
        assertEquals("请输入内容", toast());
        assertFalse(release.isFinishing());
        click(release.findViewById(R.id.select_photo));
        choose("从相册选择");
        IntentForResult album = shadowOf(release).getNextStartedActivityForResult();
        // Album picks use request code 5002; the result carries a real PNG, so the screen can
        // decode and show it.
        assertEquals(5002, album.requestCode);
        shadowOf(release).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture(release)));
        waitForPicture(release, R.id.select_photo);
        click(release.findViewById(R.id.select_photo));
        choose("拍照");
        IntentForResult camera = shadowOf(release).getNextStartedActivityForResult();
        // Camera requests use 5001 and pass the Uri stored in RxPhotoTool as the output location.
        assertEquals(5001, camera.requestCode);
        assertEquals(RxPhotoTool.imageUriFromCamera, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        type(release, R.id.input_edit, "周末去看海");
        click(release.findViewById(R.id.release));
        // With text entered, release confirms with a toast and closes.
        assertEquals("发布成功，请等待审核~", toast());
        assertTrue(release.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndOpensFollowsCollectionAndSettings() throws Exception {
        MainActivity main = login();
        click(main.findViewById(R.id.tab_four));
        // The profile shows the stored name, the placeholder 暂未填写 and the app version 1.0.
        assertTrue(texts(main.findViewById(R.id.main_content)).containsAll(
                Arrays.asList(user("13000000000").getName(), "暂未填写", "1.0")));
        click(main.findViewById(R.id.follow));
        // With nobody followed, the follow page shows its empty hint.
        assertEquals(View.VISIBLE, next(main, FollowActivity.class).findViewById(R.id.no_follow).getVisibility());
        UserData followed = user("1005");
        followed.setIs_follow(true);
        // Marking 1005 as followed directly in the database is enough for a freshly opened follow
        // page to list 桃子.
        dao().getUserDataDao().update(followed);
        click(main.findViewById(R.id.follow));
        FollowActivity follows = next(main, FollowActivity.class);
        assertEquals(View.GONE, follows.findViewById(R.id.no_follow).getVisibility());
        assertTrue(texts(follows.findViewById(R.id.recyclerView)).contains("桃子"));
        click(main.findViewById(R.id.collection));
        CollectionActivity collection = next(main, CollectionActivity.class);
        click(collection.findViewById(R.id.back));
        assertTrue(collection.isFinishing());
        click(main.findViewById(R.id.setting));
        // Cancel in settings keeps the main screen open. Logout clears the flag, opens login and
        // finishes the main screen.
        choose("取消");
        assertFalse(main.isFinishing());
        click(main.findViewById(R.id.setting));
        choose("退出登录");
        assertFalse(main.getSharedPreferences("login_state", 0).getBoolean("isLogin", true));
        next(main, CLickLoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void editSavesEveryFieldAndBackOrBackKeyDiscards() throws Exception {
        MainActivity main = login();
        click(main.findViewById(R.id.tab_four));
        click(main.findViewById(R.id.user_info));
        UserInfoEditActivity edit = next(main, UserInfoEditActivity.class);
        click(edit.findViewById(R.id.name_ll));
        // Confirming an empty name is refused with a toast, and the dialog stays open.
        click(dialog().findViewById(R.id.confirm));
        assertEquals("请输入内容", toast());
        input("小明");
        input(edit, R.id.signature_ll, "你好世界");
        click(edit.findViewById(R.id.sex_ll));
        choose("女");
        click(edit.findViewById(R.id.age_ll));
        // The age picker is set directly; its value 5 shows as age 23.
        find(dialog().getWindow().getDecorView(), NumberPicker.class, null).setValue(5);
        choose("确定");
        click(edit.findViewById(R.id.head_photo));
        choose("从相册选择");
        Intent picked = new Intent().setData(picture(edit));
        // The album result is delivered to the request the screen just started.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        waitForPicture(edit, R.id.head_photo);
        // Every edited field shows on screen before saving.
        assertEquals(Arrays.asList("小明", "你好世界", "女", "23"), Arrays.asList(text(edit, R.id.name),
                text(edit, R.id.signature), text(edit, R.id.sex), text(edit, R.id.age)));
        click(edit.findViewById(R.id.save));
        assertTrue(edit.isFinishing());
        UserData me = user("13000000000");
        // Save stores every field: 女 as sex 2, the age, and the picked Uri as the head photo text.
        assertEquals(Arrays.asList("小明", "你好世界", "2", "23", picked.getData().toString()), Arrays.asList(me.getName(),
                me.getSignature(), String.valueOf(me.getSex()), String.valueOf(me.getAge()), me.getHead_photo()));
        click(main.findViewById(R.id.user_info));
        UserInfoEditActivity again = next(main, UserInfoEditActivity.class);
        input(again, R.id.name_ll, "别的名字");
        // Leaving with the back button discards the unsaved name.
        click(again.findViewById(R.id.back));
        assertEquals("小明", user("13000000000").getName());
        click(main.findViewById(R.id.user_info));
        UserInfoEditActivity keyed = next(main, UserInfoEditActivity.class);
        input(keyed, R.id.name_ll, "按键名字");
        // The system back key also discards the change and closes the screen.
        keyed.onBackPressed();
        assertTrue(keyed.isFinishing());
        assertEquals("小明", user("13000000000").getName());
    }

    /**
     * Opens the dialog behind a row, then enters the text through it.
     */
    private static void input(Activity screen, int row, String text) {
        click(screen.findViewById(row));
        input(text);
    }

    private static void input(String text) {
        ((TextView) dialog().findViewById(R.id.input_edit)).setText(text);
        click(dialog().findViewById(R.id.confirm));
        assertFalse(dialog().isShowing());
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fails if any other fragment is visible or if the expected one is hidden.
            assertEquals(type == f.getClass(), f.isVisible());
        }
    }

    /** The question on screen (the other one waits off to the side). */
    private static QuestionView question(MainActivity main) {
        ViewGroup deck = main.findViewById(R.id.two_ll);
        for (int i = 0; i < deck.getChildCount(); i++) {
            View v = deck.getChildAt(i);
            // The deck holds the current and the next question; only the one whose left edge lies
            // inside the deck is on screen.
            if (v.getX() >= 0 && v.getX() < deck.getWidth()) return (QuestionView) v;
        }
        throw new AssertionError("no question shown");
    }

    private static String shownText(MainActivity main) {
        return ((TextView) question(main).findViewById(R.id.question)).getText().toString();
    }

    private static int color(Drawable drawable) {
        // Anything not yet a bitmap counts as 0, which never matches the expected colour, so a
        // poll keeps waiting.
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static UserData user(String phone) {
        // get(0) throws if no user has this phone, which fails the test at that point.
        return dao().getUserDataDao().queryBuilder().where(UserDataDao.Properties.Phone_number.eq(phone)).list().get(0);
    }

    private static long sentTo(String phone) {
        return dao().getChatDataDao().queryBuilder().where(ChatDataDao.Properties.ToUserNamePhone.eq(phone)).count();
    }

    private static boolean liked(String circleId) {
        return dao().getCircleDataDao().queryBuilder().where(CircleDataDao.Properties.Circle_id.eq(circleId)).list().get(0).getIs_like();
    }

    private static void waitForPicture(Activity screen, int id) throws Exception {
        TestDb.waitFor(() -> ((ImageView) screen.findViewById(id)).getDrawable() instanceof BitmapDrawable);
    }

    private static Uri picture(Activity activity) throws Exception {
        // A 40 by 40 single-colour PNG in the cache directory gives the picker results a real file
        // Uri to decode.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4CAF50);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
