package webinar.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WebinarSingleActivityTest {
    private ApiServer server;
    private ClsSharedPreference pref;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0).start();
        pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        pref.setApiUrl("http://127.0.0.1:" + server.port() + "/");
        RetrofitApiInterface api = new ApiModule(RuntimeEnvironment.getApplication()).provideRetrofitApiInterface();
        api.store_number("9121111111", "98", "", "dev", "", "sms", 0, 17).blockingFirst();
        String sms = server.outbox.get(server.outbox.size() - 1);
        Ser_User_Check_Code s = api.check_code("9121111111", sms.substring(sms.length() - 4), "", "dev", "", 0, "", 0, "", 0).blockingFirst().body();
        pref.set_api_token(s.getApi_token());
        pref.set_uuid(s.getUuid());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
        assertTrue(done.getAsBoolean());
    }

    private static WebinarSingleActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebinarSingleActivity.class).putExtra("product_uuid", "w1");
        WebinarSingleActivity webinar = Robolectric.buildActivity(WebinarSingleActivity.class, intent).setup().get();
        await(() -> webinar.tv_price.length() > 0);
        return webinar;
    }

    @Test
    public void registersWithTheInstagramIdAndIsPaidFromTheWallet() throws Exception {
        WebinarSingleActivity webinar = open();
        assertEquals("وبینار مصاحبه شغلی", webinar.tv_title.getText().toString());
        webinar.tv_register.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals(webinar.getString(R.string.webinar_instagram_empty), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());

        webinar.tv_register.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtInstagram)).setText("maryam.k");
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertFalse(dialog.isShowing());
        Intent pay = shadowOf(webinar).getNextStartedActivity();
        assertEquals("maryam.k", pay.getStringExtra("id_instagram"));
        assertEquals("40000", pay.getStringExtra("price"));

        Dialog_Codeoffe_wallet payment = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, pay).setup().get();
        payment.tvNext.performClick();
        await(() -> webinar.isFinishing());
        Intent reopened = shadowOf(payment).getNextStartedActivity();
        assertEquals("w1", reopened.getStringExtra("product_uuid"));
        assertEquals("460000", pref.getwallet());
        WebinarSingleActivity bought = open();
        assertFalse(bought.tv_register.isEnabled());
    }
}
