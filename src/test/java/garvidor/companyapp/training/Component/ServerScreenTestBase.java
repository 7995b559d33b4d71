package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import server.ApiServer;

/** The stand-in server on a free port, the app pointed at it, and a user who can sign in. */
public abstract class ServerScreenTestBase {
    protected ApiServer server;
    protected RetrofitApiInterface api;
    protected ClsSharedPreference pref;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0).start();
        pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        pref.setApiUrl("http://127.0.0.1:" + server.port() + "/");
        api = new ApiModule(RuntimeEnvironment.getApplication()).provideRetrofitApiInterface();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void signIn() {
        api.store_number("9121111111", "98", "", "dev", "", "sms", 0, 17).blockingFirst();
        String sms = server.outbox.get(server.outbox.size() - 1);
        Ser_User_Check_Code session = api.check_code("9121111111", sms.substring(sms.length() - 4), "", "dev", "", 0, "", 0, "", 0).blockingFirst().body();
        pref.set_api_token(session.getApi_token());
        pref.set_uuid(session.getUuid());
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the screen's list to show rows of these titles (", " between them). */
    protected static void assertTitles(Activity screen, String expected) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        long deadline = System.currentTimeMillis() + 10000;
        while (!expected.equals(titles(list)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, titles(list));
    }

    private static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText());
        }
        return sb.toString();
    }
}
