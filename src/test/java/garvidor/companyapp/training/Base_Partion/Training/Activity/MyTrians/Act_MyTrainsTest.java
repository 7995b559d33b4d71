package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Act_MyTrainsTest {
    private final ApiServer server = new ApiServer(0).start();

    public Act_MyTrainsTest() throws Exception {
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listsTheBoughtTrainingsByTabAndARowOpensTheTraining() throws Exception {
        ClsSharedPreference pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        pref.setApiUrl("http://127.0.0.1:" + server.port() + "/");
        RetrofitApiInterface api = new ApiModule(RuntimeEnvironment.getApplication()).provideRetrofitApiInterface();
        api.store_number("9121111111", "98", "", "dev", "", "sms", 0, 17).blockingFirst();
        String sms = server.outbox.get(server.outbox.size() - 1);
        Ser_User_Check_Code s = api.check_code("9121111111", sms.substring(sms.length() - 4), "", "dev", "", 0, "", 0, "", 0).blockingFirst().body();
        pref.set_api_token(s.getApi_token());
        pref.set_uuid(s.getUuid());

        Act_MyTrains mine = Robolectric.buildActivity(Act_MyTrains.class).setup().get();
        await(() -> mine.rvList.getAdapter() != null);
        mine.rvList.measure(0, 0);
        mine.rvList.layout(0, 0, 480, 1600);
        assertEquals(1, mine.rvList.getChildCount());
        View row = mine.rvList.getChildAt(0);
        assertEquals(mine.getString(R.string.price_registered), ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        row.performClick();
        assertEquals("t3", shadowOf(mine).getNextStartedActivity().getStringExtra("product_uuid"));

        mine.rvTabs.measure(0, 0);
        mine.rvTabs.layout(0, 0, 480, 100);
        mine.rvTabs.getChildAt(1).performClick();
        await(() -> mine.tvNoitem.isShown());
        assertEquals(0, mine.rvList.getAdapter().getItemCount());
    }
}
