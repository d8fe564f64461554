package com.nlf.newbase;

import static com.nlf.newbase.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nlf.newbase.activity.MainActivity;
import com.nlf.newbase.fragment.FourFragment;
import com.nlf.newbase.fragment.OneFragment;
import com.nlf.newbase.fragment.ThreeFragment;
import com.nlf.newbase.fragment.TwoFragment;
import com.nlf.newbase.view.QuestionView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {

    @BeforeClass
    public static void server() {
        Screens.startServer();
    }

    @Test
    public void tabsSwitchBetweenTheFourScreens() throws Exception {
        MainActivity main = Screens.login();
        assertShown(main, OneFragment.class);
        click(main.findViewById(R.id.tab_two));
        assertShown(main, TwoFragment.class);
        click(main.findViewById(R.id.message));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        click(main.findViewById(R.id.tab_three));
        assertShown(main, ThreeFragment.class);
        click(main.findViewById(R.id.tab_four));
        assertShown(main, FourFragment.class);
        click(main.findViewById(R.id.tab_one));
        assertShown(main, OneFragment.class);
    }

    @Test
    public void quizRunsThroughTheDeckAndStartsOver() throws Exception {
        MainActivity main = Screens.login();
        click(main.findViewById(R.id.btn_one));
        assertEquals(View.GONE, main.findViewById(R.id.one_ll).getVisibility());
        QuestionView first = shownQuestion(main);
        assertEquals("你会发抱小朋友照片的朋友圈吗？", question(first));
        click(first.findViewById(R.id.two));
        ImageView option = first.findViewById(R.id.option_two);
        for (int i = 0; i < 40; i++) { Thread.sleep(50); Screens.idle(); }
        System.out.println("DBG " + option.getDrawable() + " " + Integer.toHexString(color(option.getDrawable())) + " " + option.getWidth() + " " + first.getWidth()+ " " + first.getX() + " " + option.isShown());
        TestDb.waitFor(() -> color(option.getDrawable()) == 0xFF3792DA);
        slide();
        assertEquals("你心目中正常恋爱的感情浓度是怎样？", question(shownQuestion(main)));
        for (int i = 2; i < 10; i++) {
            click(shownQuestion(main).findViewById(R.id.one));
            slide();
        }
        QuestionView last = shownQuestion(main);
        assertTrue(question(last).startsWith("恋人因工作必须跟前任吃饭"));
        assertEquals(View.GONE, last.findViewById(R.id.btn_two).getVisibility());
        click(last.findViewById(R.id.one));
        assertEquals(View.VISIBLE, last.findViewById(R.id.btn_two).getVisibility());
        click(last.findViewById(R.id.btn_two));
        assertEquals(View.VISIBLE, main.findViewById(R.id.one_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.two_ll).getVisibility());
        click(main.findViewById(R.id.btn_one));
        assertEquals("你会发抱小朋友照片的朋友圈吗？", question(shownQuestion(main)));
    }

    private static void slide() {
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> type) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown++;
                assertEquals(type, f.getClass());
            }
        }
        assertEquals(1, shown);
    }

    /** The question view on screen (the other one waits off to the right or left). */
    private static QuestionView shownQuestion(MainActivity main) {
        ViewGroup deck = main.findViewById(R.id.two_ll);
        for (int i = 0; i < deck.getChildCount(); i++) {
            View v = deck.getChildAt(i);
            if (v.getX() >= 0 && v.getX() < deck.getWidth()) return (QuestionView) v;
        }
        throw new AssertionError("no question shown");
    }

    private static String question(QuestionView view) {
        return ((TextView) view.findViewById(R.id.question)).getText().toString();
    }

    private static int color(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
