/*
 * Robolectric tests for the home screen, started the way Splash starts it: configs are put in the
 * preference store, then the activity is built and the test waits until the training list holds
 * more than one item. Tests tap buttons, drawer entries, banners, dialogs and deep links. They
 * then compare the screens started, in order, by draining Robolectric's started-activity queue
 * into an oldest-first list. Other tests stop and restart the local ApiServer, replace the stored
 * token, or edit the sort configs as JSON before opening. They then check failure toasts, the
 * retry bar, forced logout and the forced update screen.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Act_MainTest extends ScreenTest {
    /** Opens the home screen as Splash does and waits for the trainings to arrive. */
    private Act_Main open(Intent intent) throws InterruptedException {
        // Configs are fetched only when none are stored, so a test that edits them beforehand
        // keeps its edits.
        if (pref.getSortConfigs() == null) pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        Act_Main main = Robolectric.buildActivity(Act_Main.class, intent).setup().get();
        RecyclerView trainings = main.findViewById(R.id.rv_train);
        // A count above 1 is the signal that the trainings response has been bound to the list.
        await(() -> trainings.getAdapter() != null && trainings.getAdapter().getItemCount() > 1);
        return main;
    }

    /** Runs the drawer's slide: frames pass and the window is drawn, as on a device. */
    private static void settle(Act_Main main) {
        // Sixty 16 ms steps move the main looper about 960 ms forward, and each step draws the
        // decor view into a 100x100 bitmap so the drawer's animation advances frame by frame.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    /**
     * getNextStartedActivity gives the most recent Intent first, so inserting each at index 0
     * yields oldest-first names. Calling it also empties the queue, which is why tests call it
     * once to drop the Intents started while opening.
     */
    private static List<String> started(Act_Main main) {
        List<String> names = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(main).getNextStartedActivity()) != null) names.add(0, i.getComponent().getShortClassName());
        return names;
    }

    @Test
    public void splashLoadsTheConfigsAndTheHomeFillsAndSortsItsSections() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash starts the home screen asynchronously, after its configs call returns.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(22, Splash.GetConfigs(splash).size());

        JsonObject sort = new Gson().toJsonTree(pref.getSortConfigs()).getAsJsonObject();
        // Entry 12 gets status 0 and entry 0 gets sort 20; the assertions below expect the blogs
        // layout to be absent and the slider layout to be the last child of ll_base.
        sort.getAsJsonArray("sort_config").get(12).getAsJsonObject().addProperty("status", 0);
        sort.getAsJsonArray("sort_config").get(0).getAsJsonObject().addProperty("sort", 20);
        pref.setSortConfigs(new Gson().fromJson(sort, Ser_SortConfigs.class));
        Act_Main main = open(home);
        ViewGroup base = main.findViewById(R.id.ll_base);
        // With the stored configs, the training list holds 4 items.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_train)).getAdapter().getItemCount());
        await(() -> ((RecyclerView) main.findViewById(R.id.rv_teachers)).getAdapter().getItemCount() == 2);
        assertEquals(null, base.findViewById(R.id.layout_blogs));
        assertEquals(R.id.layout_slider, base.getChildAt(base.getChildCount() - 1).getId());
    }

    @Test
    public void retryAfterTheServerWasDownLoadsTheHomeDataAndEndsTheLoadingBar() throws Exception {
        pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        // The port is kept so the restarted server listens where the app already points.
        int port = server.port();
        server.stop();
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // Each of the 13 calls tells its failure; then the retry bar is offered.
        await(() -> ShadowToast.shownToastCount() == 13);
        // The new server is assigned back to the inherited field.
        server = new ApiServer(port).start();
        // Tapping tv_retry on the snackbar repeats the home requests against the restarted server.
        Act_Main.getSnackbarRetry(main).getView().findViewById(R.id.tv_retry).performClick();
        await(() -> main.rvBtn.getAdapter().getItemCount() > 0);
        ArrayList<View> loading = new ArrayList<>();
        // findViewsWithText finds any view whose text contains the loading string; the loop runs
        // until none is found or the first one is hidden.
        idleUntil(() -> {
            loading.clear();
            main.getWindow().getDecorView().findViewsWithText(loading, main.getString(R.string.loading), View.FIND_VIEWS_WITH_TEXT);
            return loading.isEmpty() || !loading.get(0).isShown();
        });
        assertTrue(loading.isEmpty() || !loading.get(0).isShown());
    }

    @Test
    public void theSliderStopsAdvancingOnceTheScreenIsDestroyed() throws Exception {
        pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        ActivityController<Act_Main> controller = Robolectric.buildActivity(Act_Main.class).setup();
        Act_Main main = controller.get();
        await(() -> main.viewPager_Slider.getAdapter() != null);
        // The screen is destroyed first. Six seconds of looper time then pass with the page
        // unchanged, so the slider's timer no longer advances it after destroy.
        controller.pause().stop().destroy();
        int shown = main.viewPager_Slider.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(shown, main.viewPager_Slider.getCurrentItem());
    }

    @Test
    public void theDashboardTheDrawerAndAMoreLinkOpenTheirScreens() throws Exception {
        Act_Main main = open(null);
        started(main);
        main.findViewById(R.id.bvContact).performClick();
        main.OnclickListener(main.getString(R.string.categories));
        main.findViewById(R.id.tv_more_teachers).performClick();
        // Idling runs the pending main-looper work before the first button of rvBtn is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView buttons = main.findViewById(R.id.rvBtn);
        buttons.getChildAt(0).findViewById(R.id.llOnClick).performClick();
        // Oldest first: contact, categories, more teachers, then the all-trainings list from the
        // dashboard button.
        assertEquals(List.of(".Base_Partion.Contact.ContactUS.Act_contact", ".Base_Partion.Category.Act_Category",
                ".Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher", ".Base_Partion.Training.Activity.AllTrain.Act_List_All_Train"),
                started(main));
    }

    @Test
    public void aGuestIsAskedToSignInBeforeTheWallet() throws Exception {
        Act_Main main = open(null);
        started(main);
        main.findViewById(R.id.bvWallet).performClick();
        // A guest tapping the wallet sees a dialog; its OK button leads to the login screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(List.of(".Base_Partion.Register_Login_Activation_Profile.Login.Act_Login"), started(main));
    }

    @Test
    public void signingOutEndsTheSessionAndRestartsTheApp() throws Exception {
        signIn();
        // The token is kept before sign-out so it can be sent again afterwards; the 401 on show
        // proves the server ended that session.
        String token = pref.get_api_token();
        Act_Main main = open(null);
        started(main);
        main.OnclickListener(main.getString(R.string.sign_out));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        await(() -> !pref.isLoggedIn());
        assertEquals(List.of(".Base_Partion.Splash.Splash"), started(main));
        assertEquals(401, api.show(pref.get_uuid(), token, 0, 17).blockingFirst().code());
    }

    @Test
    public void anUnknownSessionBlocksTheUserAndSignsOut() throws Exception {
        // A token the server doesn't know makes the home request fail as unauthorized, which
        // brings up a dialog the user cannot cancel.
        pref.set_api_token("stale-token");
        pref.set_uuid("u-1001");
        Act_Main main = open(null);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        await(() -> !pref.isLoggedIn());
        assertTrue(main.isFinishing());
        assertTrue(started(main).contains(".Base_Partion.Splash.Splash"));
    }

    @Test
    public void thePopupADeepLinkAndABannerOpenWhatTheyPointAt() throws Exception {
        // type_link set to all_train makes the home screen open the all-trainings list once it is
        // up.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), Act_Main.class);
        link.putExtra("type_link", "all_train");
        Act_Main main = open(link);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The inherited started(name) returns the Intent started for that class; here it consumes
        // the deep-link Intent so the popup's Intent can be taken next.
        started(Act_List_All_Train.class.getName());
        Dialog_Popup popup = Robolectric.buildActivity(Dialog_Popup.class, started(Dialog_Popup.class.getName())).setup().get();
        // The popup's submit opens course t1 and closes the popup.
        popup.tv_submit.performClick();
        Intent course = shadowOf(popup).getNextStartedActivity();
        assertEquals(".Base_Partion.CourseNew.Activity.Act_Course_Single_New", course.getComponent().getShortClassName());
        assertEquals("t1", course.getStringExtra("product_uuid"));
        assertTrue(popup.isFinishing());
        // The banner gets its click listener only after its data arrives, so the test waits before
        // tapping.
        await(() -> main.findViewById(R.id.iv_banner_top).hasOnClickListeners());
        main.findViewById(R.id.iv_banner_top).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals("t2", banner.getStringExtra("product_uuid"));
    }

    @Test
    public void theToolbarOpensTheDrawerAndSearchAndBackLeavesOnTheSecondPress() throws Exception {
        Act_Main main = open(null);
        started(main);
        main.findViewById(R.id.iv_navbar).performClick();
        // The drawer slides open from the right; the frames drawn by settle let isDrawerOpen
        // become true, and back then closes it.
        settle(main);
        assertTrue(main.drawer.isDrawerOpen(Gravity.RIGHT));
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawer.isDrawerOpen(Gravity.RIGHT));
        main.findViewById(R.id.ivSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(".Base_Partion.Search.SearchList.Act_Search"), started(main));
        // Back with the drawer already closed doesn't finish on the first press; only the second
        // press finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSignedInUserReachesTheQuizAndTheProfile() throws Exception {
        signIn();
        Act_Main main = open(null);
        started(main);
        main.findViewById(R.id.bvQuiz).performClick();
        main.findViewById(R.id.iv_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile was tapped after the quiz, so its Intent comes out first; the quiz Intent
        // carries the signed-in api_token.
        Intent profile = shadowOf(main).getNextStartedActivity();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(".Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment", profile.getComponent().getShortClassName());
        assertEquals(pref.get_api_token(), quiz.getStringExtra("api_token"));
    }

    @Test
    public void aNewerRequiredVersionOpensTheUpdateScreenInForceMode() throws Exception {
        JsonObject configs = new Gson().toJsonTree(api.get_configs(17).blockingFirst().body()).getAsJsonObject();
        // version_android is raised to "18" in the stored configs, which the home screen takes as
        // a newer required version.
        configs.getAsJsonObject("settings").getAsJsonObject("general").addProperty("version_android", "18");
        pref.setSortConfigs(new Gson().fromJson(configs, Ser_SortConfigs.class));
        Act_Main main = open(null);
        Intent intent, update = null;
        // Every started Intent is drained and the last Dialog_NewVersion one is kept; if none was
        // started, update stays null and the next line fails.
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (intent.getComponent().getShortClassName().endsWith("Dialog_NewVersion")) update = intent;
        }
        assertEquals("force", update.getStringExtra("type"));
        assertEquals("18", update.getStringExtra("version_app"));
    }
}
