package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Act_BasketTrainPayOrderTest {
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

    @Test
    public void showsTheBasketsTotalAndPaysItFromTheWallet() throws Exception {
        pref.setListBasketTrain(Arrays.asList("t1", "t2", "t3"));
        Act_BasketTrainPayOrder order = Robolectric.buildActivity(Act_BasketTrainPayOrder.class).setup().get();
        await(order.tv_pay::isEnabled);
        assertEquals("۴۳۰,۰۰۰ تومان", order.tv_total.getText().toString());
        order.tv_pay.performClick();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals("430000", pay.getStringExtra("price"));
        Dialog_Codeoffe_wallet payment = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, pay).setup().get();
        payment.tvNext.performClick();
        await(order::isFinishing);
        assertEquals("70000", pref.getwallet());
    }
}
