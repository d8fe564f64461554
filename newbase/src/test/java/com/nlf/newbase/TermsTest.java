/*
 * Checks the terms dialog that the login screen shows on launch and the two terms texts it links
 * to. Agreeing or disagreeing sets the login checkbox, and each link opens TermsTextActivity with
 * its own title and text visible and the other text gone. The back button then closes that screen.
 */
package com.nlf.newbase;

import static com.nlf.newbase.Screens.*;
import static org.junit.Assert.*;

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

/** The terms dialog and texts of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @BeforeClass
    public static void server() throws Exception {
        com.nlf.newbase.stub.ApiServer.start();
    }

    @Test
    public void dialogAgreeTicksAndDisagreeUnticks() throws Exception {
        CheckBox box = launch().findViewById(R.id.checkbox);
        assertTrue(dialog().isShowing());
        choose("同意");
        assertTrue(box.isChecked());
        assertFalse(dialog().isShowing());
        // The dialog is shown again by hand, so the other button can be tried on the same
        // checkbox.
        dialog().show();
        choose("不同意");
        assertFalse(box.isChecked());
    }

    @Test
    public void dialogLinksOpenTheTexts() throws Exception {
        CLickLoginActivity login = launch();
        TextView notice = dialog().findViewById(R.id.context);
        // Clickable spans in the notice text, in text order; onClick is called on them directly,
        // since a span cannot be tapped like a view.
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        links[0].onClick(notice);
        // next consumes the started intent, so the second link's activity is read fresh below.
        assertShows(next(login, TermsTextActivity.class), "用户协议", R.id.agreement, R.id.privacy);
        links[1].onClick(notice);
        assertShows(next(login, TermsTextActivity.class), "隐私政策", R.id.privacy, R.id.agreement);
    }

    @Test
    public void loginLinksOpenTheTextsAndBackCloses() throws Exception {
        CLickLoginActivity login = launch();
        click(login.findViewById(R.id.agreement));
        assertShows(next(login, TermsTextActivity.class), "用户协议", R.id.agreement, R.id.privacy);
        click(login.findViewById(R.id.privacy));
        TermsTextActivity privacy = next(login, TermsTextActivity.class);
        assertShows(privacy, "隐私政策", R.id.privacy, R.id.agreement);
        click(privacy.findViewById(R.id.back));
        assertTrue(privacy.isFinishing());
    }

    private static void assertShows(TermsTextActivity screen, String title, int shown, int hidden) {
        assertEquals(title, text(screen, R.id.title));
        // The body text must begin with the title, so a swapped text fails even when the
        // visibility checks pass.
        assertTrue(text(screen, shown).startsWith(title));
        assertEquals(View.VISIBLE, screen.findViewById(shown).getVisibility());
        assertEquals(View.GONE, screen.findViewById(hidden).getVisibility());
    }
}
