/*
 * Tests the all-trainings screen against a MockWebServer whose dispatcher answers by request path
 * and form body. The dispatcher reads the test's fields each time a request arrives, so every test
 * sets them before building the activity. The category strip and the training list are checked
 * separately: paging, a category pick that reloads trainings, an empty category list, and a 401
 * that logs the user out. Train request bodies are kept in trainRequests so the tests can check
 * which pages were asked for, and in what order.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import static garvidor.companyapp.training.Component.ScreenTest.await;
import static garvidor.companyapp.training.Component.ScreenTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Component.ScreenTest;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class Act_List_All_TrainTest {
    private MockWebServer server;
    private ClsSharedPreference pref;
    /**
     * The HTTP status for the category list; the unauthorized test sets it to 401.
     */
    private int categoryStatus = 200;
    /**
     * The JSON items for category page 1. An empty string yields an empty data array.
     */
    private String categoryList = "{\"uuid\":\"c1\",\"title\":\"Design\"},{\"uuid\":\"c2\",\"title\":\"Music\"}";
    /**
     * The per_page values go into the meta of each response. With 2 and two items on a page, the
     * page is full, so the client asks for the next one. pianos is the number of items category c2
     * returns on page 1.
     */
    private int categoryPerPage = 10, pianoPerPage = 10, pianos = 1;
    /**
     * Synchronized because the dispatcher adds to it on the server's thread while the test reads
     * it.
     */
    private final List<String> trainRequests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        ScreenTest.armClicks();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading a clone leaves the recorded body unread, so takeRequest in the test can
                // still read it later.
                String body = request.getBody().clone().readUtf8();
                switch (request.getPath()) {
                    case "/Get_Category_List":
                        // Any body with page=2& gets only the single category c3, so the strip
                        // gets exactly one extra item when it pages.
                        String list = body.contains("page=2&") ? "{\"uuid\":\"c3\",\"title\":\"Drawing\"}" : categoryList;
                        return new MockResponse().setResponseCode(categoryStatus).setBody("{\"data\":[" + list
                                + "],\"meta\":{\"per_page\":" + categoryPerPage + "}}");
                    case "/Get_Train_List":
                        trainRequests.add(body);
                        // The & after c2 keeps the match to the exact uuid.
                        boolean piano = body.contains("category_uuid=c2&");
                        // Only page 1 has a training; every later page is an empty list, which
                        // ends paging.
                        String item = !body.contains("page=1&") ? "" : "{\"uuid\":\"t\",\"title\":\"" + (piano ? "Piano" : "Logo basics")
                                + "\",\"price\":\"150000\",\"next_level\":1}";
                        // c2 returns pianos copies of the Piano item with pianoPerPage as
                        // per_page, and other categories return one item with 10. For example,
                        // pianos = 2 and pianoPerPage = 2 give a full page, which invites page 2.
                        return new MockResponse().setBody("{\"data\":{\"list\":[" + String.join(",", Collections.nCopies(piano ? pianos : 1, item)) + "],\"meta\":{\"per_page\":"
                                + (piano ? pianoPerPage : 10) + "}}}");
                    default:
                        // Any other path, such as /logout in the unauthorized test, gets a 201
                        // with an empty object.
                        return new MockResponse().setResponseCode(201).setBody("{}");
                }
            }
        });
        server.start();
        pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // Points the app's API at this server. The token and uuid set next show up in request
        // bodies as api_token=tok&uuid=u1.
        pref.setApiUrl(server.url("/").toString());
        pref.set_api_token("tok");
        pref.set_uuid("u1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Lays the list out at 1000×2000 so its holders exist, then reads the TextView with that id in
     * the row at that position. It returns null while that row is not laid out, so await keeps
     * polling.
     */
    private String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = layOut(list, 1000, 2000).findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategoriesAndReloadsTheTrainingsOfThePickedOne() throws Exception {
        Act_List_All_Train activity = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        // Waits until the first training of the default category is shown.
        await(() -> "Logo basics".equals(text(activity.recyclerTrains, 0, R.id.tv_title)));
        assertEquals("Music", text(activity.recyclerCategories, 1, R.id.tv_category_title_trains));
        assertEquals("۱۵۰,۰۰۰ تومان", text(activity.recyclerTrains, 0, R.id.tv_price));
        // Requests come in order: first the category page, then trains for c1. The c1 uuid comes
        // from the category response, so trainings load only after categories arrive.
        assertEquals("page=1&lang=0&version_code=17", server.takeRequest().getBody().readUtf8());
        assertEquals("api_token=tok&uuid=u1&category_uuid=c1&type=0&page=1&lang=0&version_code=17",
                server.takeRequest().getBody().readUtf8());

        // Picking Music (c2) reloads the list with one Piano item. That makes three requests in
        // total, so per_page 10 with two categories asked for no second category page.
        activity.recyclerCategories.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "Piano".equals(text(activity.recyclerTrains, 0, R.id.tv_title)));
        assertEquals(1, activity.recyclerTrains.getAdapter().getItemCount());
        assertEquals(3, server.getRequestCount());

        activity.recyclerTrains.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), started.getComponent().getClassName());
        // The training's uuid t travels as product_uuid.
        assertEquals("t", started.getStringExtra("product_uuid"));
    }

    @Test
    public void theStripPagesOnItsOwnAndAPickedCategoryPagesItsTrainingsOnce() throws Exception {
        // Each value of 2 makes page 1 full, so both the strip and the c2 list have a second page
        // to fetch.
        categoryPerPage = 2;
        pianoPerPage = 2;
        pianos = 2;
        Act_List_All_Train activity = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        // The default category c1 still returns one training.
        await(() -> activity.recyclerTrains.getAdapter() != null && activity.recyclerTrains.getAdapter().getItemCount() == 1);
        // Drawing appears at position 2 only if category page 2 was fetched.
        await(() -> "Drawing".equals(text(activity.recyclerCategories, 2, R.id.tv_category_title_trains)));
        // Paging the strip did not trigger another train request.
        assertEquals(1, trainRequests.size());

        activity.recyclerCategories.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> activity.recyclerTrains.getAdapter().getItemCount() == 2);
        // Lays the training list out before waiting for its page-2 request.
        layOut(activity.recyclerTrains, 1000, 2000);
        await(() -> trainRequests.size() >= 3);
        // The pause gives any duplicate request time to arrive, so the exact list below can show
        // each page was fetched once.
        Thread.sleep(300);
        // The regex cuts each body down to its category and page part; for example,
        // api_token=tok&uuid=u1&category_uuid=c2&type=0&page=2&lang=0&version_code=17 becomes
        // category_uuid=c2&type=0&page=2.
        assertEquals(List.of("category_uuid=c1&type=0&page=1", "category_uuid=c2&type=0&page=1", "category_uuid=c2&type=0&page=2"),
                trainRequests.stream().map(b -> b.replaceAll(".*&(category_uuid=.*&page=\\d+)&.*", "$1")).collect(Collectors.toList()));
    }

    @Test
    public void anEmptyCategoryListSaysSo() throws Exception {
        // An empty data array means no categories.
        categoryList = "";
        Act_List_All_Train activity = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        await(() -> activity.tvNoitemCategories.getVisibility() == View.VISIBLE);
        // With no category to select, no training request is sent.
        assertEquals(0, trainRequests.size());
    }

    @Test
    public void unauthorizedLogsOutAndOpensSplash() throws Exception {
        // The category call is answered with 401.
        categoryStatus = 401;
        Act_List_All_Train activity = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        // The session is cleared asynchronously, so the test waits on isLoggedIn.
        await(() -> !pref.isLoggedIn());
        assertTrue(activity.isFinishing());
        assertEquals("garvidor.companyapp.training.Base_Partion.Splash.Splash",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Skips the category request; the next one recorded must be the logout.
        server.takeRequest();
        assertEquals("/logout", server.takeRequest().getPath());
    }
}
