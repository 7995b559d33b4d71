/*
 * Tests ActivationPresenter against the server that ScreenTest provides. Its view records the name
 * of each outcome callback in calls. Codes are requested with store_number and read from the
 * server outbox. check and getInfo clear calls, fire one presenter request, then wait until a
 * callback lands and return the first name, so each assertion sees a single outcome. CheckCode and
 * GetInfo also keep their payloads in session and shown, for assertions on uuid, token and profile
 * fields.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Component.ScreenTest;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class ActivationPresenterTest extends ScreenTest {
    private ActivationPresenter presenter;
    private final List<String> calls = new ArrayList<>();
    private Ser_User_Check_Code session;
    private Ser_User_Show shown;

    /**
     * The wait and remove-wait callbacks record nothing, so the first entry in calls is always an
     * outcome.
     */
    private final ActivationView view = new ActivationView() {
        public void ShowWaitActivation() { }
        public void RemoveWaitActivation() { }
        public void CheckCode(Ser_User_Check_Code s) { session = s; calls.add("CheckCode"); }
        public void IncorrectPhone() { calls.add("IncorrectPhone"); }
        public void onBlockedUser() { calls.add("onBlockedUser"); }
        public void expireCode() { calls.add("expireCode"); }
        public void IncorrectCode() { calls.add("IncorrectCode"); }
        public void LimitedIP(Ser_User_Check_Code s) { calls.add("LimitedIP"); }
        // Records whether the error body mentions too many devices; the IOException that string()
        // can throw is rethrown unchecked.
        public void LimitedDevice(ResponseBody errorBody) {
            try { calls.add("LimitedDevice:" + errorBody.string().contains("too many devices")); } catch (Exception e) { throw new RuntimeException(e); }
        }
        public void OnServerFailureActivation(Ser_User_Check_Code s) { calls.add("OnServerFailureActivation"); }
        public void OnFailureActivation(String message) { calls.add("OnFailureActivation"); }
        public void ShowWaitShowInfo() { }
        public void RemoveWaitShowInfo() { }
        public void GetInfo(Ser_User_Show s) { shown = s; calls.add("GetInfo"); }
        public void OnServerFailurShowInfo(Ser_User_Show s) { calls.add("OnServerFailurShowInfo"); }
        public void OnFailureShowInfo(String message) { calls.add("OnFailureShowInfo"); }
    };

    @Before
    public void setUp() {
        presenter = new ActivationPresenter(view, api);
    }

    /** Asks for a code as the login screen does and returns the code the stand-in SMS sender sent. */
    private String sendCode(String phone, String device) {
        // The request must answer 201 before the newest outbox entry is taken as this phone's
        // code.
        assertEquals(201, api.store_number(phone, "98", "", device, "", "sms", 0, 17).blockingFirst().code());
        String sms = server.outbox.get(server.outbox.size() - 1);
        return sms.substring(sms.length() - 4);
    }

    private String check(String phone, String code, String device) throws Exception {
        calls.clear();
        presenter.CheckCode(phone, code, "", device, "", "phone", 0, 1, "push", 0);
        return await();
    }

    private String await() throws Exception {
        // Waits until any callback is recorded; only the first counts, so a later extra callback
        // cannot change the result.
        idleUntil(() -> !calls.isEmpty());
        return calls.get(0);
    }

    private String getInfo(String uuid, String token) throws Exception {
        calls.clear();
        presenter.GetInfo(uuid, token, 0);
        return await();
    }

    @Test
    public void theTextedCodeSignsInAndItsTokenShowsTheProfile() throws Exception {
        String code = sendCode("9121111111", "device-x");
        // Uses a code certain to differ from the sent one.
        assertEquals("IncorrectCode", check("9121111111", code.equals("0000") ? "1111" : "0000", "device-x"));
        assertEquals("CheckCode", check("9121111111", code, "device-x"));
        assertEquals("u-1001", session.getUuid());
        assertEquals("GetInfo", getInfo(session.getUuid(), session.getApi_token()));
        assertEquals("9121111111", shown.getData().getTel());
        assertEquals("500000", shown.getData().getWallet());
        // A token that was never issued reaches the show-info server-failure callback.
        assertEquals("OnServerFailurShowInfo", getInfo(session.getUuid(), "not-a-token"));
        // Checking the already accepted code a second time is answered as IncorrectPhone.
        assertEquals("IncorrectPhone", check("9121111111", code, "device-x"));
    }

    @Test
    public void refusesExpiredCodesGuessingAndANewDeviceBeyondTheLimit() throws Exception {
        String code = sendCode("9125555555", "device-x");
        // Shifting the server clock 121 seconds ahead expires the fresh code.
        server.clock = Clock.offset(Clock.systemUTC(), Duration.ofSeconds(121));
        assertEquals("expireCode", check("9125555555", code, "device-x"));
        server.clock = Clock.systemUTC();
        // A new code is requested after the clock is restored; its value is unused because only
        // wrong guesses follow.
        sendCode("9125555555", "device-x");
        // Four wrong guesses are tolerated, and the fifth is answered with LimitedIP.
        for (int i = 0; i < 4; i++) check("9125555555", "wrong", "device-x");
        assertEquals("LimitedIP", check("9125555555", "wrong", "device-x"));
        // The code is requested from device-a but checked from device-c. The server refuses that
        // device, with an error body that mentions too many devices.
        code = sendCode("9123333333", "device-a");
        assertEquals("LimitedDevice:true", check("9123333333", code, "device-c"));
        // Three sends, one per sendCode call in this test.
        assertEquals(3, server.outbox.size());
    }
}
