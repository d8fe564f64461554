package com.nlf.newbase;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.nlf.newbase.activity.MainActivity;
import com.nlf.newbase.stub.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server config says advertState 0 when the app starts, so the quiz tab asks for no banner. */
@RunWith(RobolectricTestRunner.class)
public class NoAdvertTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
        ApiServer.data().getAsJsonObject("config").addProperty("advertState", 0);
    }

    @AfterClass
    public static void restore() {
        ApiServer.data().getAsJsonObject("config").addProperty("advertState", 1);
    }

    @Test
    public void noBannerWhenTheConfigSaysZero() throws Exception {
        TestDb.reset();
        // Waits on the app's loaded data entity before logging in, so the main screen is built
        // after that entity has been loaded.
        TestDb.waitFor(() -> MyApplication.getLoadDataEntity().getUniqueId() == 1);
        MainActivity main = ServerDataTest.login(LocalDataTest.launch());
        TestDb.settle();
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.fl_banner)).getChildCount());
    }
}
