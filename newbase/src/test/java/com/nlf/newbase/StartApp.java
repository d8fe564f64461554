package com.nlf.newbase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nlf.newbase.stub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start command, run inside newbase/ as {@code mvn -q test -Dtest=StartApp} (a plain test run skips it):
 * starts the API server stand-in, launches the manifest's launcher activity, prints the visible texts
 * of the screen and its dialog, and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  /**
   * Screen size in pixels for the layout and the bitmap; the dialog is centred against these.
   */
  private static final int W = 540, H = 960;

  @BeforeClass
  public static void startServer() throws Exception {
    System.out.println("API server stand-in at " + ApiServer.start());
  }

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    String name = launch.getComponent().getClassName();
    // The launcher class is only known at run time, so it is loaded by name and checked to be an
    // Activity before Robolectric builds it with the launch intent.
    Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
    // Gives server answers about a second to arrive, so the screen shows loaded data.
    TestDb.settle();
    View root = layout(activity.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
    System.out.println("Started " + name + " (" + activity.getTitle() + ")");
    print(root);
    Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    root.draw(canvas);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      // AT_MOST lets the dialog take its own size up to the screen, while the screen itself is
      // forced to exactly W by H.
      View dialogRoot = layout(dialog.getWindow().getDecorView(), View.MeasureSpec.AT_MOST);
      System.out.println("Dialog:");
      print(dialogRoot);
      canvas.drawARGB(120, 0, 0, 0);
      // Centres the dialog: one measured 400 wide gets an x offset of (540 - 400) / 2 = 70.
      canvas.translate((W - dialogRoot.getWidth()) / 2f, (H - dialogRoot.getHeight()) / 2f);
      dialogRoot.draw(canvas);
    }
    File out = new File("target/screenshots/start.png");
    out.getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("Screenshot " + out.getAbsolutePath());
  }

  private static View layout(View view, int mode) {
    view.measure(View.MeasureSpec.makeMeasureSpec(W, mode), View.MeasureSpec.makeMeasureSpec(H, mode));
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    return view;
  }

  private static void print(View root) {
    for (String text : Screens.texts(root)) {
      if (!text.isEmpty()) System.out.println("  " + text);
    }
  }
}
