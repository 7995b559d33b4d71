package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Act_OrderListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0).start();
        ClsSharedPreference pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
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

    private static View firstRow(RecyclerView list) throws InterruptedException {
        BooleanSupplier loaded = () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        long deadline = System.currentTimeMillis() + 10000;
        while (!loaded.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOrdersAndARowOpensTheOrderWithItsLines() throws Exception {
        Act_OrderList orders = Robolectric.buildActivity(Act_OrderList.class).setup().get();
        View order = firstRow(orders.rvList);
        assertEquals(1, orders.rvList.getAdapter().getItemCount());
        assertEquals(orders.getString(R.string.order_paid), text(order, R.id.tv_status));
        assertEquals(View.GONE, order.findViewById(R.id.tv_pay).getVisibility());
        order.findViewById(R.id.tv_show).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals("so-u-1001-0", intent.getStringExtra("order_uuid"));

        Act_OrderSingle single = Robolectric.buildActivity(Act_OrderSingle.class, intent).setup().get();
        View line = firstRow(single.rvList);
        assertEquals(2, single.rvList.getAdapter().getItemCount());
        assertEquals("2", text(line, R.id.tv_count_orderSingle));
        assertEquals("90,000", text(line, R.id.tv_price_orderSingle));
        assertEquals("180,000", text(line, R.id.tv_total_price_orderSingle));
        assertEquals("۲۵۰,۰۰۰ تومان", single.tv_total.getText().toString());
        assertTrue(single.tv_address.getText().length() > 0);
    }
}
