package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    private MockWebServer server;
    private final List<String> calls = new ArrayList<>();
    private Object lastArg;
    private MainPresenter presenter;

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            if (args != null) lastArg = args[0];
            return null;
        }));
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        new ClsSharedPreference(app).setApiUrl(server.url("/api/").toString());
        presenter = new MainPresenter(new ApiModule(app).provideRetrofitApiInterface(),
                recorder(UnauthorizedView.class), recorder(MainView.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void await(int count) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (calls.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void homeDataMapsEachStatusToItsCallback() throws Exception {
        String[][] cases = {{"200", "Responce"}, {"401", "blockUser"}, {"409", "blockDevice"}, {"500", "onServerFailure"}};
        for (String[] c : cases) {
            calls.clear();
            server.enqueue(new MockResponse().setResponseCode(Integer.parseInt(c[0])).setBody("{\"wallet\":\"5000\"}"));
            presenter.getDataHome("u1", "t1", "dev", "Pixel", 0, "15", null, "push", 17, "mac");
            await(3);
            assertEquals(c[0], Arrays.asList("showWait", "removeWait", c[1]), calls);
            if (c[0].equals("200")) assertEquals("5000", ((Ser_First_Page) lastArg).getWallet());
            RecordedRequest request = server.takeRequest();
            assertEquals("/api/getDataHome", request.getPath());
            assertEquals("uuid=u1&api_token=t1&device_id=dev&device_name=Pixel&device_type=0&os_version=15&push_token=push"
                    + "&version_code=17&mac=mac&version_name=1.2.5", request.getBody().readUtf8());
        }
    }

    @Test
    public void logoutSucceedsOn201AndLogsOutLocallyOn401() throws Exception {
        String[][] cases = {{"201", "Responce_logout"}, {"401", "SetLogOut"}, {"500", "onServerFailure_logout"}};
        for (String[] c : cases) {
            calls.clear();
            server.enqueue(new MockResponse().setResponseCode(Integer.parseInt(c[0])).setBody("{}"));
            presenter.Logout("u1", "t1", "dev", "mac", 0);
            await(3);
            assertEquals(c[0], Arrays.asList("showWait_logout", "removeWait_logout", c[1]), calls);
            assertEquals("/api/logout", server.takeRequest().getPath());
        }
    }

    @Test
    public void basketCheckReplacesTheLocalBasketWithTheServers() throws Exception {
        ClsSharedPreference pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        pref.setListBasketTrain(Arrays.asList("old"));
        server.enqueue(new MockResponse().setBody("{\"basket_items\":[{\"uuid\":\"a\"},{\"uuid\":\"b\"}]}"));
        presenter.check_Basket_Train_List(RuntimeEnvironment.getApplication(), "t1", "u1", "[\"old\"]", 0);
        long deadline = System.currentTimeMillis() + 10000;
        while (!pref.getListBasketTrain().equals(Arrays.asList("a", "b")) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("a", "b"), pref.getListBasketTrain());
        assertTrue(server.takeRequest().getBody().readUtf8().startsWith("uuid=u1&api_token=t1&basket_items="));
    }
}
