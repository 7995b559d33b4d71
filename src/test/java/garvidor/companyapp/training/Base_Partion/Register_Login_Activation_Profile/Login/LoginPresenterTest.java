/*
 * Tests LoginPresenter against the server that ScreenTest supplies, with a view that records each
 * callback name. login clears the record, runs one presenter login and waits for three callbacks.
 * It checks that the first two are ShowWait then RemoveWait and returns the third as the outcome.
 * The tests cover texting versus asking for a way, refusals of bad, blocked or over-limit phones,
 * a stopped server, and statuses served from a MockWebServer.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.ScreenTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest extends ScreenTest {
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

    /** Logs in as Act_Login does: device id, MAC and email in its order, then the verification type. */
    private String login(String country, String phone, String type) throws Exception {
        calls.clear();
        LoginPresenter presenter = new LoginPresenter(view, api);
        presenter.login(country, phone, "device-x", "", "a@b.c", type, 0);
        // Three callbacks are expected: show wait, remove wait, then exactly one outcome.
        idleUntil(() -> calls.size() >= 3);
        assertEquals("ShowWait", calls.get(0));
        assertEquals("RemoveWait", calls.get(1));
        return calls.get(2);
    }

    @Test
    public void sendsACodeByTextOrAsksForAWayOutsideTheTextCountries() throws Exception {
        assertEquals("Response:false", login("98", "9121111111", "sms"));
        // The outbox line names the prefixed number and the channel; the code follows the colon
        // and space.
        assertTrue(server.outbox.get(0).startsWith("code for +98 9121111111 by sms: "));
        assertEquals("Response:true", login("1", "2025550100", "check_country_code"));
        // The outbox still holds one entry, because a +1 number asks for a way instead of being
        // texted.
        assertEquals(1, server.outbox.size());
    }

    @Test
    public void refusesBadPhonesBlockedUsersFullDevicesAndTooManyCodes() throws Exception {
        assertEquals("IncorrectPhone", login("98", "912-111", "sms"));
        assertEquals("onBlockedUser", login("98", "9122222222", "sms"));
        assertEquals("onBlockedDevice", login("98", "9123333333", "sms"));
        // Three sends to the same phone succeed, and the fourth is refused as limitedUser.
        for (int i = 0; i < 3; i++) assertEquals("Response:false", login("98", "9124444444", "sms"));
        assertEquals("limitedUser", login("98", "9124444444", "sms"));
    }

    @Test
    public void aStoppedServerReportsFailure() throws Exception {
        server.stop();
        assertEquals("OnFailure", login("98", "9121111111", "sms"));
    }

    @Test
    public void statusesTheServerNeverGivesGoToTheirCallbacks() throws Exception {
        MockWebServer mock = new MockWebServer();
        // After connect, the logins below are answered by mock from its queue, in order.
        connect(mock.url("/").toString());
        // Each pair is an HTTP status and the callback it must reach. 502 maps to the sms failure,
        // while 200 and 500 both reach OnServerFailure despite a status-true body.
        String[][] cases = {{"502", "failure_Sending_Sms"}, {"200", "OnServerFailure"}, {"500", "OnServerFailure"}};
        for (String[] c : cases) {
            mock.enqueue(new MockResponse().setResponseCode(Integer.parseInt(c[0])).setBody("{\"status\":true}"));
            // The status doubles as the assertion message, so a failing case names itself.
            assertEquals(c[0], c[1], login("98", "9121111111", "sms"));
        }
        mock.shutdown();
    }
}
