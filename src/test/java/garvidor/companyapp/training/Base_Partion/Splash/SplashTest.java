/*
 * Checks that the splash screen recovers from a failed first load. The test starts an ApiServer on
 * port 0 to get a free port, then stops it and points the stored API URL at that port, so the
 * first load finds nothing listening and the retry row appears. A new server on the same port then
 * lets the retry succeed and start the main activity. No ScreenTest is used, so the server and the
 * preference are set up here by hand.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void aFailedLoadOffersARetryThatGoesOnToTheHomeScreen() throws Exception {
        // Port 0 lets the server pick a free port, which is read before the server is stopped.
        ApiServer server = new ApiServer(0).start();
        int port = server.port();
        server.stop();
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl("http://127.0.0.1:" + port + "/");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View retry = splash.findViewById(R.id.llRetry);
        // One 10-second deadline covers both polling loops below.
        long deadline = System.currentTimeMillis() + 10000;
        while (retry.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs callbacks posted back from background work, and the
            // short sleep gives that work time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The server is restarted on the same port, so the URL already stored in preferences
        // reaches it.
        server = new ApiServer(port).start();
        try {
            splash.findViewById(R.id.tvRetry).performClick();
            while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // getShortClassName gives the name relative to the app package, hence the leading dot.
            assertEquals(".Base_Partion.Main.Activity.Act_Main", shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
        } finally {
            // The finally block stops the server even when an assertion above fails.
            server.stop();
        }
    }
}
