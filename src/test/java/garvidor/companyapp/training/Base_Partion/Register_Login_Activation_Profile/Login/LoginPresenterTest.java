package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiModule;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private MockWebServer server;
    private final List<String> calls = new ArrayList<>();

    private final LoginView view = new LoginView() {
        public void ShowWait() { calls.add("ShowWait"); }
        public void RemoveWait() { calls.add("RemoveWait"); }
        public void Response(Ser_Status_Change s) { calls.add("Response:" + s.isShow_type_send_dialog()); }
        public void IncorrectPhone() { calls.add("IncorrectPhone"); }
        public void limitedUser() { calls.add("limitedUser"); }
        public void onBlockedUser() { calls.add("onBlockedUser"); }
        public void onBlockedDevice() { calls.add("onBlockedDevice"); }
        public void failure_Sending_Sms() { calls.add("failure_Sending_Sms"); }
        public void OnServerFailure(Ser_Status_Change s) { calls.add("OnServerFailure"); }
        public void OnFailure(String message) { calls.add("OnFailure"); }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String login() throws Exception {
        calls.clear();
        LoginPresenter presenter = new LoginPresenter(view, new ApiModule(RuntimeEnvironment.getApplication()).provideRetrofitApiInterface());
        presenter.login("98", "9121234567", "a@b.c", "dev", "phone", "sms", 0);
        long deadline = System.currentTimeMillis() + 10000;
        while (calls.size() < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("ShowWait", calls.get(0));
        assertEquals("RemoveWait", calls.get(1));
        return calls.get(2);
    }

    @Test
    public void sendsTheFormAndMapsEachStatusToItsCallback() throws Exception {
        String[][] cases = {{"201", "Response:true"}, {"406", "IncorrectPhone"}, {"413", "limitedUser"}, {"401", "onBlockedUser"},
                {"409", "onBlockedDevice"}, {"502", "failure_Sending_Sms"}, {"200", "OnServerFailure"}, {"500", "OnServerFailure"}};
        for (String[] c : cases) {
            server.enqueue(new MockResponse().setResponseCode(Integer.parseInt(c[0])).setBody("{\"status\":true,\"show_type_send_dialog\":true}"));
            assertEquals(c[0], c[1], login());
            RecordedRequest request = server.takeRequest();
            assertEquals("/api/store_number", request.getPath());
            assertTrue(request.getBody().readUtf8().contains("phone=9121234567&country_code=98"));
        }
    }

    @Test
    public void aBrokenConnectionReportsFailure() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals("OnFailure", login());
    }
}
