package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.ArrayList;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import server.ApiServer;

/** Screens against the stand-in server: its start, sign-in, waiting for the main thread, lists laid out. */

public abstract class ScreenTest {
    protected ApiServer server;
    protected RetrofitApiInterface api;
    protected ClsSharedPreference pref;

    @Before
    public void startServer() throws Exception {
        // Re-armed before each test's screens exist, since ButterKnife's guard is static and an
        // earlier test may have left it off.
        armClicks();
        // Port 0 lets the server take a free port; subclasses override newServer to give it other
        // data.
        server = newServer().start();
        // Must follow start(): the url is built from the port the server actually got.
        connect("http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * ButterKnife's click guard is static and is re-armed by a runnable it posts; a test that ends
     * right after a bound click drops that runnable with the looper, and the next test's bound
     * clicks would then be ignored. Arms it again.
     */
    public static void armClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object is null.
        enabled.setBoolean(null, true);
    }

    /** The names of the calls that {@link #recorder} views received, and the first argument of the last one. */
    protected final List<String> calls = new ArrayList<>();
    protected Object lastArg;

    /** A view of the given interface that records each call it receives. */
    protected <T> T recorder(Class<T> type) {
        // Every call returns null, so only interfaces whose methods return void or an object type
        // can be recorded; a primitive return type makes the call throw NullPointerException.
        // Object methods such as hashCode pass through here too.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            // A call without arguments leaves lastArg as the previous call set it.
            if (args != null) lastArg = args[0];
            return null;
        }));
    }

    /** The stand-in server on a free port; a test may give it other data. */
    protected ApiServer newServer() throws Exception {
        return new ApiServer(0);
    }

    /** The stand-in server on a free port, with its data edited: from replaced by to. */
    protected static ApiServer serverWithData(String from, String to) throws Exception {
        Path data = Files.createTempFile("data", ".json");
        // The path is relative to the working directory. Every occurrence of from is replaced; if
        // from is absent the data is written unchanged.
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs", "server", "data.json")), StandardCharsets.UTF_8)
                .replace(from, to).getBytes(StandardCharsets.UTF_8));
        return new ApiServer(0, data);
    }

    /** Points the API-URL setting, and the api that the test calls, at url. */
    protected void connect(String url) {
        // Calling connect again replaces both pref and api.
        pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        pref.setApiUrl(url);
        api = new ApiModule(RuntimeEnvironment.getApplication()).provideRetrofitApiInterface();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Ser_User_Check_Code signIn() {
        return signIn("9121111111", "dev");
    }

    /** Signs in by the texted code, as the login screens do, and keeps the session. */
    protected Ser_User_Check_Code signIn(String phone, String device) {
        // The server keeps each texted message in outbox; the newest is the code for this sign-in.
        // An empty outbox makes get(-1) throw.
        api.store_number(phone, "98", "", device, "", "sms", 0, BuildConfig.VERSION_CODE).blockingFirst();
        String sms = server.outbox.get(server.outbox.size() - 1);
        // The code is the last four characters of the message: a text ending in "4821" gives
        // "4821".
        Ser_User_Check_Code session = api.check_code(phone, sms.substring(sms.length() - 4), "", device, "", 0, "", 0, "", 0).blockingFirst().body();
        // Kept in the preferences so screens opened afterwards act as the signed-in user.
        pref.set_api_token(session.getApi_token());
        pref.set_uuid(session.getUuid());
        return session;
    }

    /** Idles the main thread until done holds, 10 seconds at most; answers whether it holds. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // do-while idles at least once, so work already posted runs even when done holds from the
        // start.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause lets the server and background threads answer between idles.
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
        return done.getAsBoolean();
    }

    /** Idles the main thread until done holds, and fails if it does not within 10 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", idleUntil(done));
    }

    /** Opens the screen with string extras given as name, value pairs. */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Measures and lays the view out in width x height, so that a list makes its rows. */
    public static <T extends View> T layOut(T view, int width, int height) {
        // 0 is an UNSPECIFIED measure spec for both sides; layout then fixes the bounds.
        view.measure(0, 0);
        view.layout(0, 0, width, height);
        return view;
    }

    /** Waits for the list to show count rows, lays it out and answers its row at position. */
    public static View row(RecyclerView list, int count, int position) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The 4000-pixel height lets many rows be made. getChildAt counts laid-out children, which
        // equals the adapter position only while the list is at its top; a position past the last
        // made row gives null.
        return layOut(list, 480, 4000).getChildAt(position);
    }

    protected static Intent started(Activity activity) {
        // Takes the intent off the queue, so a second call gives the one after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen started with this class name or action, passing over others (such as the home screen's popup). */
    public static Intent started(String what) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            // Intents that do not match are taken off the queue and lost; once one matches, the
            // rest stay queued.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // && binds tighter than ||: an action match or a component-class match.
                if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the screen's list to show rows of these titles (", " between them). */
    protected static void assertTitles(Activity screen, String expected) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The result is ignored so that a timeout fails below with both title lists shown.
        idleUntil(() -> expected.equals(titles(list)));
        assertEquals(expected, titles(list));
    }

    private static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must hold a TextView tvTitle; only rows that are laid out are counted.
            sb.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText());
        }
        return sb.toString();
    }
}
