/*
 * Drives the app by hand rather than testing it: start() stores the local server's URL, builds
 * Splash, polls until Splash starts another screen and rebuilds that intent as Act_Main, then
 * waits for the training list before printing each child of ll_base and drawing the whole window
 * into a PNG. waitFor is the polling loop both waits share, and describe turns a section into one
 * line by walking its views depth first.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import server.ApiServer;

/**
 * The README's start command: starts the stand-in server, points the API-URL setting at it,
 * launches Splash, follows it to the home screen, prints what the home screen shows and saves a
 * screenshot (target/home.png). Run with -Dtest=StartApp; -Dport=N picks the server's port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    /**
     * Polls for up to 20 seconds, idling the main looper and sleeping 20 ms each round so results
     * from other threads get posted; on timeout it returns silently, so the following steps run on
     * whatever state the screen has.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void start() throws Exception {
        // Without -Dport the port is 0, which lets ApiServer pick a free one, as
        // ScreenTest.newServer does.
        ApiServer server = new ApiServer(Integer.getInteger("port", 0)).start();
        try {
            new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl("http://127.0.0.1:" + server.port() + "/");
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            // peek leaves the intent queued for the get on the next line to take.
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash opened " + next.getComponent().getClassName());
            // Act_Main is built from Splash's own intent, so it receives any extras Splash put in
            // it.
            Act_Main main = Robolectric.buildActivity(Act_Main.class, next).setup().get();
            ViewGroup base = main.findViewById(R.id.ll_base);
            waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_train)).getAdapter() != null
                    && ((RecyclerView) main.findViewById(R.id.rv_train)).getAdapter().getItemCount() > 1);
            // Only rv_train is waited for; the pause and extra idle give the other sections' data
            // time to arrive before they are printed.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Home screen sections, top to bottom:");
            for (int i = 0; i < base.getChildCount(); i++) {
                View section = base.getChildAt(i);
                // Each child of ll_base needs an id, since its resource entry name labels the
                // printed line.
                System.out.println("- " + main.getResources().getResourceEntryName(section.getId())
                        + (section.getVisibility() == View.VISIBLE ? "" : " (hidden)") + ": " + describe(section));
            }
            View root = main.getWindow().getDecorView();
            // Measuring again at the window's current size with EXACTLY specs lays out content
            // that arrived after the first pass.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            // NATIVE graphics mode makes draw paint real pixels into this bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist for the stream to open.
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The texts a section shows, and the count of items of its lists and pagers. */
    static String describe(View v) {
        StringBuilder sb = new StringBuilder();
        // Hidden views give an empty string and their children are skipped. Example: a
        // RecyclerView whose adapter has 5 items but only two laid-out rows showing "a" and "b"
        // gives [list of 5: "a" "b" ] , since the count comes from the adapter while only child
        // views are walked.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append('"').append(((TextView) v).getText()).append("\" ");
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            sb.append("[list of ").append(((RecyclerView) v).getAdapter().getItemCount()).append(": ");
        } else if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            sb.append("[pages: ").append(((ViewPager) v).getAdapter().getCount()).append("] ");
        }
        // A ViewPager's children are not walked, so it shows only its page count.
        if (v instanceof ViewGroup && !(v instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(describe(((ViewGroup) v).getChildAt(i)));
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append("] ");
        return sb.toString();
    }
}
