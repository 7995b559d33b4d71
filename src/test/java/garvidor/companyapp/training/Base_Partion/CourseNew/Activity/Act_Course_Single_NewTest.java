/*
 * Tests the course screen against a local mock HTTP server, using the same preference setup as the
 * basket list test. open queues one reply, starts the screen for product c-1, and asserts the
 * exact body of its first request before returning. Each later action queues its own reply before
 * the click, so requests and replies stay paired. The tests cover the title and files, the
 * favourite toggle, playing a free file, adding an unbought course to the basket and buying it,
 * and logout on 401.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import static garvidor.companyapp.training.Component.ScreenTest.await;
import static garvidor.companyapp.training.Component.ScreenTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Component.ScreenTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class Act_Course_Single_NewTest {
    /**
     * A course reply with two files; with this reply the favourite row is shown, which the toggle
     * test waits for.
     */
    private static final String COURSE = "{\"data\":{\"information\":{\"title\":\"Law 101\",\"bookmark\":0},"
            + "\"config\":{\"bookmark_able\":1},\"list\":[{\"uuid\":\"f1\",\"title\":\"Intro\"},{\"uuid\":\"f2\",\"title\":\"Part 2\"}]}}";
    private MockWebServer server;
    private ClsSharedPreference pref;

    @Before
    public void setUp() throws Exception {
        ScreenTest.armClicks();
        server = new MockWebServer();
        server.start();
        pref = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        pref.setApiUrl(server.url("/").toString());
        pref.set_api_token("t1");
        pref.set_uuid("u1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * takeRequest blocks until the list request arrives, so each test starts after that request
     * has been consumed and later takeRequest calls see only newer requests.
     */
    private Act_Course_Single_New open(MockResponse response) throws Exception {
        server.enqueue(response);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Course_Single_New.class);
        intent.putExtra("product_uuid", "c-1");
        Act_Course_Single_New activity = Robolectric.buildActivity(Act_Course_Single_New.class, intent).setup().get();
        // The form fields go by their own names: the token is sent as tok, the user uuid as id,
        // and the intent's product uuid as lang.
        assertEquals("tok=t1&id=u1&lang=c-1&version_app=1.2.5&product_id=0&offset=0&types=0&version_code=17",
                server.takeRequest().getBody().readUtf8());
        return activity;
    }

    @Test
    public void showsTheCourseTitleAndItsFiles() throws Exception {
        Act_Course_Single_New activity = open(new MockResponse().setBody(COURSE));
        // The title is set after the asynchronous reply, so the test waits for non-empty text.
        await(() -> activity.tv_title_train.getText().length() > 0);
        assertEquals("Law 101", activity.tv_title_train.getText().toString());
        // The RecyclerView must be given a size before it creates child rows; without it,
        // getChildAt returns null.
        layOut(activity.rvList, 480, 800);
        assertEquals(2, activity.rvList.getAdapter().getItemCount());
        assertEquals("Intro", ((TextView) activity.rvList.getChildAt(0).findViewById(R.id.tv_title_file)).getText().toString());
    }

    @Test
    public void favouriteToggleSendsItsRequestAndTurnsTheIconOn() throws Exception {
        Act_Course_Single_New activity = open(new MockResponse().setBody(COURSE));
        await(() -> activity.rl_fav.isShown());
        // The favourite request needs a queued reply, or the click would have no answer to react
        // to.
        server.enqueue(new MockResponse().setBody("{}"));
        activity.iv_favorite.performClick();
        // The icon is checked by the drawable resource it was created from, once the reply has
        // been handled.
        await(() -> shadowOf(activity.iv_favorite.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_on);
        assertEquals(R.drawable.ic_favorite_on, shadowOf(activity.iv_favorite.getDrawable()).getCreatedFromResId());
        // The favourite request sends fav=1 with an empty file_uuid, so it bookmarks the course
        // rather than a single file.
        assertEquals("tok=t1&id=u1&lang=c-1&product_id=0&file_uuid=&fav=1&version_code=17",
                server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void aFreeFileIsAskedForAndThenPlayed() throws Exception {
        Act_Course_Single_New activity = open(new MockResponse().setBody(COURSE));
        await(() -> activity.rvList.getAdapter().getItemCount() == 2);
        layOut(activity.rvList, 480, 800);
        server.enqueue(new MockResponse().setBody("{}"));
        // The second row is file f2; its click first asks the server for the file and only then
        // starts the player.
        activity.rvList.getChildAt(1).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("f2", started.getStringExtra("file_name"));
        // Here the user uuid travels as authorization and the file id as user_id; the file is
        // requested as online.
        assertEquals("authorization=u1&token=t1&user_id=f2&type_file=online&course_id=0&version_code=17",
                server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void aCourseNotBoughtShowsItsPriceGoesToTheBasketAndIsBoughtFromTheBuyRow() throws Exception {
        // Adding a price, a former price, and userAccessCount 0 to the information block makes the
        // course unbought, so the payment row appears.
        Act_Course_Single_New activity = open(new MockResponse().setBody(COURSE.replace("\"bookmark\":0",
                "\"bookmark\":0,\"price\":\"250000\",\"ex_price\":\"300000\",\"userAccessCount\":0")));
        await(() -> activity.cl_payment.isShown());
        // 250000 is shown with Persian digits and a thousands separator, followed by the currency
        // word; the former price has no currency word.
        assertEquals("۲۵۰,۰۰۰ تومان", activity.tv_price.getText().toString());
        assertEquals("۳۰۰,۰۰۰", activity.tv_display_price.getText().toString());
        // The end-side drawable of the payment button keeps non-empty bounds both before and after
        // the click.
        assertFalse(activity.tv_payment.getCompoundDrawablesRelative()[2].getBounds().isEmpty());
        activity.tv_payment.performClick();
        assertFalse(activity.tv_payment.getCompoundDrawablesRelative()[2].getBounds().isEmpty());
        // The click stores the product uuid as the only basket entry, updates the counter to 1,
        // and changes the button to its remove label.
        assertEquals(Collections.singletonList("c-1"), pref.getListBasketTrain());
        assertEquals("1", activity.tvCountBasketTrain.getText().toString());
        assertEquals(activity.getString(R.string.removeOfBasket), activity.tv_payment.getText().toString());
        layOut(activity.rvList, 480, 800);
        // The third row, after the two files, is the buy row; its buy button starts the wallet
        // payment with the course uuid and price.
        activity.rvList.getChildAt(2).findViewById(R.id.tv_buy).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName().endsWith("Dialog_Codeoffe_wallet"));
        assertEquals("c-1", pay.getStringExtra("uuid_value"));
        assertEquals("250000", pay.getStringExtra("price"));
    }

    @Test
    public void unauthorizedLogsOut() throws Exception {
        Act_Course_Single_New activity = open(new MockResponse().setResponseCode(401));
        // The logout reply is queued after open has taken the list request, so it answers the
        // logout call the 401 triggers.
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{}"));
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertFalse(pref.isLoggedIn());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("Splash.Splash"));
        assertEquals("/logout", server.takeRequest().getPath());
    }
}
