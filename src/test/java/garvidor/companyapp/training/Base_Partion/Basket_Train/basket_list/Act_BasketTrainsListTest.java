/*
 * Tests the basket list screen against a local mock HTTP server. setUp points the shared
 * preferences at that server, stores a token and user id, and seeds the local basket with three
 * ids, one of which the server never returns. open queues the server's replies and then builds the
 * screen. openWithItems waits until both rows from ITEMS are drawn. The tests check that the local
 * basket is rebuilt from the reply, that removal needs a confirmation, the empty state, logout on
 * 401, and where the two bottom buttons lead.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import static garvidor.companyapp.training.Component.ScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order.Act_BasketTrainPayOrder;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Component.ScreenTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class Act_BasketTrainsListTest {
    /**
     * The reply has two items, a and b, while the seeded basket also holds "stale", so comparing
     * the two lists shows whether the basket was rebuilt from this reply.
     */
    private static final String ITEMS = "{\"basket_items\":[{\"uuid\":\"a\",\"title\":\"Java\",\"price\":\"150000\",\"type\":1},"
            + "{\"uuid\":\"b\",\"title\":\"SQL\",\"price\":\"90000\",\"type\":4}]}";
    private MockWebServer server;
    private ClsSharedPreference pref;

    @Before
    public void setUp() throws Exception {
        ScreenTest.armClicks();
        server = new MockWebServer();
        server.start();
        pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // server.url("/") is the mock server's base address, so every request the screen makes
        // reaches the replies queued in this test.
        pref.setApiUrl(server.url("/").toString());
        pref.set_api_token("t1");
        pref.set_uuid("u1");
        // "stale" is deliberately missing from ITEMS, so the tests can see it dropped after the
        // list loads.
        pref.setListBasketTrain(Arrays.asList("a", "b", "stale"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Replies must be queued before the screen is built, because the screen sends its request
     * during setup and the mock server answers requests in the order replies were queued.
     */
    private Act_BasketTrainsList open(MockResponse... replies) {
        for (MockResponse reply : replies) server.enqueue(reply);
        return Robolectric.buildActivity(Act_BasketTrainsList.class).setup().get();
    }

    private Act_BasketTrainsList openWithItems() throws Exception {
        Act_BasketTrainsList act = open(new MockResponse().setBody(ITEMS));
        // The list arrives asynchronously, so the test waits for two child rows before reading any
        // of them.
        await(() -> act.rvList.getChildCount() == 2);
        return act;
    }

    @Test
    public void showsTheServersItemsAndRebuildsTheLocalBasket() throws Exception {
        Act_BasketTrainsList act = openWithItems();
        TextView title = act.rvList.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Java", title.getText().toString());
        assertEquals(View.VISIBLE, act.vFinalBasket.getVisibility());
        // The basket now matches the server's reply: "stale" is gone and a, b keep their order.
        assertEquals(Arrays.asList("a", "b"), pref.getListBasketTrain());
        // The form body carries the basket as it was before the reply: the JSON array
        // ["a","b","stale"], percent-encoded into basket_items.
        assertEquals("uuid=u1&api_token=t1&basket_items=%5B%22a%22%2C%22b%22%2C%22stale%22%5D&app_id=0&version_code=17",
                server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void removingAnItemAfterConfirmDropsItFromListAndBasket() throws Exception {
        Act_BasketTrainsList act = openWithItems();
        act.rvList.getChildAt(0).findViewById(R.id.ivAddBasket).performClick();
        // Tapping the basket icon only opens a dialog; the item is removed only after its OK
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        await(() -> act.rvList.getChildCount() == 1);
        assertEquals(Collections.singletonList("b"), pref.getListBasketTrain());
    }

    @Test
    public void emptyReplyShowsTheNoItemState() throws Exception {
        Act_BasketTrainsList act = open(new MockResponse().setBody("{\"basket_items\":[]}"));
        await(() -> act.tvNoitem.getVisibility() == View.VISIBLE);
        assertEquals("آیتمی وجود ندارد", act.tvNoitem.getText().toString());
        assertEquals(View.GONE, act.vFinalBasket.getVisibility());
        assertTrue(pref.getListBasketTrain().isEmpty());
    }

    @Test
    public void unauthorizedLogsOutAndGoesToSplash() throws Exception {
        // Two replies are queued: the 401 answers the list request, and the 201 answers the logout
        // request the screen sends afterwards.
        Act_BasketTrainsList act = open(new MockResponse().setResponseCode(401), new MockResponse().setResponseCode(201));
        // The test waits for the second request so that the logout has happened before the screen
        // state is asserted.
        await(() -> server.getRequestCount() == 2);
        assertTrue(act.isFinishing());
        assertEquals("", pref.get_api_token());
        assertEquals("garvidor.companyapp.training.Base_Partion.Splash.Splash",
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // This first takeRequest consumes the list request, so the next one is the logout call.
        server.takeRequest();
        assertEquals("/logout", server.takeRequest().getPath());
    }

    @Test
    public void bottomButtonsOpenSearchAndCheckout() throws Exception {
        Act_BasketTrainsList act = openWithItems();
        act.findViewById(R.id.tvContinueBuy).performClick();
        // Idling the main looper runs the posted click work, so the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_Search.class.getName(), search.getComponent().getClassName());
        assertEquals("basket_train_param", search.getStringExtra("type_page"));
        act.findViewById(R.id.tvFinalBasket).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Act_BasketTrainPayOrder.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
