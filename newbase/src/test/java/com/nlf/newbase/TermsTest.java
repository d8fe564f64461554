package com.nlf.newbase;

import static com.nlf.newbase.Screens.click;
import static com.nlf.newbase.Screens.dialog;
import static com.nlf.newbase.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nlf.newbase.activity.CLickLoginActivity;
import com.nlf.newbase.activity.TermsTextActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @BeforeClass
    public static void server() {
        Screens.startServer();
    }

    @Test
    public void dialogAgreeTicksAndDisagreeUnticks() throws Exception {
        CLickLoginActivity login = Screens.launch();
        CheckBox box = login.findViewById(R.id.checkbox);
        assertTrue(dialog().isShowing());
        click(dialog().findViewById(R.id.agreement));
        assertTrue(box.isChecked());
        assertFalse(dialog().isShowing());
        dialog().show();
        click(dialog().findViewById(R.id.notUse));
        assertFalse(box.isChecked());
    }

    @Test
    public void dialogLinksOpenTheTexts() throws Exception {
        CLickLoginActivity login = Screens.launch();
        TextView notice = dialog().findViewById(R.id.context);
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        links[0].onClick(notice);
        assertShows(next(login, TermsTextActivity.class), "用户协议", R.id.agreement, R.id.privacy);
        links[1].onClick(notice);
        assertShows(next(login, TermsTextActivity.class), "隐私政策", R.id.privacy, R.id.agreement);
    }

    @Test
    public void loginLinksOpenTheTextsAndBackCloses() throws Exception {
        CLickLoginActivity login = Screens.launch();
        click(login.findViewById(R.id.agreement));
        assertShows(next(login, TermsTextActivity.class), "用户协议", R.id.agreement, R.id.privacy);
        click(login.findViewById(R.id.privacy));
        TermsTextActivity privacy = next(login, TermsTextActivity.class);
        assertShows(privacy, "隐私政策", R.id.privacy, R.id.agreement);
        click(privacy.findViewById(R.id.back));
        assertTrue(privacy.isFinishing());
    }

    private static void assertShows(TermsTextActivity screen, String title, int shown, int hidden) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.title)).getText().toString());
        TextView text = screen.findViewById(shown);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertTrue(text.getText().toString().startsWith(title));
        assertEquals(View.GONE, screen.findViewById(hidden).getVisibility());
    }
}
