package garvidor.companyapp.training.Component;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import server.ApiServer;

/** Screens against the stand-in server: its start, sign-in, waiting for the main thread, lists laid out. */
public abstract class ScreenTest {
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
    }

    /** Opens the screen with string extras given as name, value pairs. */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the list to show count rows, lays it out and answers its row at position. */
    protected static View row(RecyclerView list, int count, int position) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position);
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
