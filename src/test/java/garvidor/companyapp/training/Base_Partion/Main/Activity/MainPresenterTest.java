/*
 * Robolectric tests for MainPresenter, built on the inherited api and recorders that stand in for
 * its unauthorized and main views. Each test calls a presenter method, waits until enough
 * callbacks are recorded, then compares their names in order and checks the last recorded
 * argument. Home data, sliders and free files come from the running API. A MockWebServer supplies
 * the 409 and 500 statuses that the API never returns.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest extends ScreenTest {
    /**
     * Rebuilt before every test, and again after the API is reconnected to the mock server.
     */
    private MainPresenter presenter;

    @Before
    public void setUp() {
        presenter = new MainPresenter(api, recorder(UnauthorizedView.class), recorder(MainView.class));
    }

    /**
     * Waits until at least count callbacks are recorded, returns a copy, then clears calls so the
     * next step sees only its own callbacks.
     */
    private List<String> await(int count) throws Exception {
        idleUntil(() -> calls.size() >= count);
        List<String> seen = new ArrayList<>(calls);
        calls.clear();
        return seen;
    }

    @Test
    public void homeDataAndListsComeFromTheStore() throws Exception {
        Ser_User_Check_Code s = signIn();
        // Each call reports three callbacks in order: wait shown, wait removed, then the result,
        // whose data lands in lastArg.
        presenter.getDataHome(s.getUuid(), s.getApi_token(), "dev", "Pixel", 0, "15", null, "push", 17, "mac");
        assertEquals(Arrays.asList("showWait", "removeWait", "Responce"), await(3));
        assertEquals("500000", ((Ser_First_Page) lastArg).getWallet());
        presenter.getSliders();
        assertEquals(Arrays.asList("showWait_slider", "removeWait_slider", "Responce_slider"), await(3));
        assertEquals(2, ((Ser_Sliders) lastArg).getData().size());
        assertEquals("t1", ((Ser_Sliders) lastArg).getData().get(0).getAction_uuid());
        presenter.getFreeFiles();
        assertEquals("Responce_free_files", await(3).get(2));
        assertEquals(2, ((Ser_Trainings_Free) lastArg).getData().size());
        // A token the server rejects turns the third callback into blockUser instead of a
        // response.
        presenter.getDataHome(s.getUuid(), "not-a-token", "dev", "Pixel", 0, "15", null, "push", 17, "mac");
        assertEquals("blockUser", await(3).get(2));
    }

    @Test
    public void basketCheckKeepsTheKnownTrainingsNotYetBought() throws Exception {
        Ser_User_Check_Code s = signIn();
        pref.setListBasketTrain(Arrays.asList("t1", "t3", "gone"));
        // Of t1, t3 and gone, only t1 is a known training not yet bought, so the stored basket
        // list is cut down to it.
        presenter.check_Basket_Train_List(RuntimeEnvironment.getApplication(), s.getApi_token(), s.getUuid(), "[\"t1\",\"t3\",\"gone\"]", 0);
        idleUntil(() -> pref.getListBasketTrain().size() == 1);
        assertEquals(Arrays.asList("t1"), pref.getListBasketTrain());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Ser_User_Check_Code s = signIn();
        presenter.Logout(s.getUuid(), s.getApi_token(), "dev", "mac", 0);
        assertEquals(Arrays.asList("showWait_logout", "removeWait_logout", "Responce_logout"), await(3));
        // A second logout with the already ended token gets SetLogOut as its third callback.
        presenter.Logout(s.getUuid(), s.getApi_token(), "dev", "mac", 0);
        assertEquals("SetLogOut", await(3).get(2));
    }

    @Test
    public void statusesTheServerNeverGivesGoToTheirCallbacks() throws Exception {
        MockWebServer mock = new MockWebServer();
        // setUp runs again after connect so the presenter is built with the api field as it stands
        // once it points at the mock.
        connect(mock.url("/").toString());
        setUp();
        // Each pair maps a status to its expected third callback: 409 to blockDevice and 500 to
        // onServerFailure. The status string doubles as the assertion message.
        for (String[] c : new String[][]{{"409", "blockDevice"}, {"500", "onServerFailure"}}) {
            mock.enqueue(new MockResponse().setResponseCode(Integer.parseInt(c[0])).setBody("{}"));
            presenter.getDataHome("u1", "t1", "dev", "Pixel", 0, "15", null, "push", 17, "mac");
            assertEquals(c[0], Arrays.asList("showWait", "removeWait", c[1]), await(3));
        }
        // Logout routes a 500 to its own failure callback, onServerFailure_logout.
        mock.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        presenter.Logout("u1", "t1", "dev", "mac", 0);
        assertEquals("onServerFailure_logout", await(3).get(2));
        mock.shutdown();
    }
}
