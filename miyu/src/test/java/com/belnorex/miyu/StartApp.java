/*
 * A single test starts a MiyuServer and clicks through login with the account from the "account"
 * system property, defaulting to lily. It builds the MainActivity that login started and settles
 * its first answers. Each screen is measured at 480x800, its visible texts are printed, and the
 * main screen is drawn into a PNG. The server is stopped in finally even when a step fails.
 */
package com.belnorex.miyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnorex.miyu.activity.LoginActivity;
import com.belnorex.miyu.activity.MainActivity;
import com.belnorex.miyu.stub.MiyuServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start command (plain `mvn test` skips it): mvn -q test -Dtest=StartApp [-Daccount=tom]
 * Starts the server stand-in, opens the launcher (login screen), logs in a data-file account by
 * clicking, prints the visible texts of each screen and writes target/miyu-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Native graphics mode makes the canvas draw real pixels, so the PNG shows the screen rather
     * than a blank image.
     */
    @Test
    public void start() throws Exception {
        MiyuServer server = MiyuTestSupport.startServer();
        try {
            LoginActivity login = MiyuTestSupport.launch();
            print(login);
            MiyuTestSupport.clickLogin(server, login, System.getProperty("account", "lily"));
            Intent next = shadowOf(login).getNextStartedActivity();
            // Unlike MiyuTestSupport.login, this does not check that login started an activity; a
            // failed login surfaces here instead.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            MiyuTestSupport.settle(server);
            View root = print(main);
            // The bitmap size matches the 480x800 layout done in print, so the whole decor view
            // fits.
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/miyu-start.png");
            // mkdirs lets the first run work before the target directory exists.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screenshot " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static View print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact measure specs give the decor view a fixed 480x800 size. Without them the views
        // would have no size to report or draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        dump(root, "  ");
        return root;
    }

    private static void dump(View view, String indent) {
        // Returning here skips a hidden or gone view together with all its children, so text
        // inside a hidden container is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too. An empty field prints its hint in brackets,
        // and a view with neither text nor hint is left out.
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so the printed indent mirrors the view tree.
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
