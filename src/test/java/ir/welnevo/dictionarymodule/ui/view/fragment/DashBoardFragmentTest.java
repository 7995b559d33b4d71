/*
 * Tests the dictionary module's MainActivity against the local ApiServer, whose clock is fixed so
 * the word of the day is known. Most dictionary tests run open, which starts the module from a
 * bare Act_Setting host through OptionDic.start and builds the captured intent into MainActivity;
 * the two home tests instead build Act_Main after home stores the server's configs. The helpers
 * count, row and text read the dictionary's views by id, and count's -1 lets waits tell no adapter
 * from an empty one.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;

import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Component.ScreenTest;
import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.ui.view.activity.MainActivity;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchEnAdapter;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchFaAdapter;
import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DashBoardFragmentTest extends ScreenTest {
    private MainActivity dictionary;

    /**
     * JUnit runs ScreenTest.startServer before this, so server is already set. 3 * 86400 + 600 =
     * 259800 seconds, ten minutes into day 3.
     */
    @Before
    public void setClock() {
        // day 3 since 1970: the word of the day is the fourth word, "cat"
        server.clock = Clock.fixed(Instant.ofEpochSecond(3 * 86400 + 600), ZoneOffset.UTC);
    }

    @After
    public void tearDown() {
        // Runs after every test, including the home tests that never call AppDictionary.init.
        new AppDictionary().initStopKoin();
    }

    /** Opens the dictionary as the home screen does, and waits for its words. */
    private void open() throws InterruptedException {
        Act_Setting host = Robolectric.buildActivity(Act_Setting.class).setup().get();
        new AppDictionary().init(host);
        // Robolectric records the activity OptionDic.start launches instead of opening it, so show
        // builds MainActivity from that intent.
        OptionDic.start(host, pref.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_UUID", 20);
        show(shadowOf(host).getNextStartedActivity());
    }

    private void show(Intent intent) throws InterruptedException {
        dictionary = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // count gives -1 until an adapter is set, so this waits for both the adapter and at least
        // one word.
        await(() -> count(R.id.rvWords) > 0);
    }

    private int count(int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) dictionary.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private View row(int list, int position) {
        // Laying out 1000 by 2000 makes the list create rows; findViewByPosition gives null for a
        // position that was not laid out.
        return layOut((RecyclerView) dictionary.findViewById(list), 1000, 2000).getLayoutManager().findViewByPosition(position);
    }

    private String text(int id) {
        return ((TextView) dictionary.findViewById(id)).getText().toString();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        dictionary.findViewById(id).performClick();
    }

    private Act_Main home() throws InterruptedException {
        pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // The visible dictionary button marks that home has finished setting up.
        await(() -> main.findViewById(garvidor.companyapp.training.R.id.bvDictionary).getVisibility() == View.VISIBLE);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    @Test
    public void aSignedInUserOpensTheDictionaryFromHome() throws Exception {
        // Signing in is what lets the dictionary button start MainActivity; without it the guest
        // test gets a dialog instead.
        signIn();
        Act_Main main = home();
        main.findViewById(garvidor.companyapp.training.R.id.bvDictionary).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        show(intent);
        // The same eight words appear here as when the dictionary is opened through OptionDic.
        assertEquals(8, count(R.id.rvWords));
    }

    @Test
    public void aGuestIsAskedToSignInFirst() throws Exception {
        Act_Main main = home();
        main.findViewById(garvidor.companyapp.training.R.id.bvDictionary).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void listsTheWordsAndTheWordOfTheDay() throws Exception {
        open();
        assertEquals(8, count(R.id.rvWords));
        assertEquals("apple", text(row(R.id.rvWords, 0), R.id.tvWord));
        // The word of the day card fills independently of the list, so it has its own wait.
        await(() -> text(R.id.tvWord).equals("cat"));
        assertEquals("گربه", text(R.id.tvMeaning));
    }

    @Test
    public void searchesInEnglishAndPersianAndOpensAResult() throws Exception {
        open();
        ((EditText) dictionary.findViewById(R.id.etSearchEn)).setText("AN");
        click(R.id.btnSearchEn);
        await(() -> count(R.id.rvWords) == 2);
        RecyclerView words = dictionary.findViewById(R.id.rvWords);
        assertTrue(words.getAdapter() instanceof SearchEnAdapter);
        row(R.id.rvWords, 1).performClick();
        assertEquals("orange", text(R.id.tvWord));
        assertEquals(dictionary.getString(R.string.dic_chosen_word), text(R.id.tvCardTitle));

        ((EditText) dictionary.findViewById(R.id.etSearchFa)).setText("موز");
        click(R.id.btnSearchFa);
        await(() -> words.getAdapter() instanceof SearchFaAdapter);
        assertEquals("موز", text(row(R.id.rvWords, 0), R.id.tvWord));
        row(R.id.rvWords, 0).performClick();
        assertEquals("banana", text(R.id.tvWord));

        ((EditText) dictionary.findViewById(R.id.etSearchFa)).setText(" ");
        // A search of one space finds nothing: the list empties and tvEmpty shows.
        click(R.id.btnSearchFa);
        await(() -> count(R.id.rvWords) == 0);
        assertEquals(View.VISIBLE, dictionary.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void playsTheWordsPronunciation() throws Exception {
        open();
        await(() -> text(R.id.tvWord).equals("cat"));
        String sound = pref.getBaseUrlDictionary() + "dictionary/sound/cat.mp3";
        // MediaInfo(800, 0) gives the sound an 800 ms duration and no preparation delay, so idling
        // 1000 ms runs it to completion and the button is enabled again.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(800, 0));
        click(R.id.btnSound);
        assertFalse(dictionary.findViewById(R.id.btnSound).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(dictionary.findViewById(R.id.btnSound).isEnabled());
    }

    @Test
    public void showsTheWordsImageFullScreenAndClosesIt() throws Exception {
        open();
        await(() -> text(R.id.tvWord).equals("cat"));
        // The first round closes the image with its close button, the second with a back key.
        for (boolean back : new boolean[]{false, true}) {
            click(R.id.ivWordImage);
            shadowOf(Looper.getMainLooper()).idle();
            // Assumes the dashboard is the activity's first fragment and shows the image under the
            // tag image.
            DashBoardFragment dashboard = (DashBoardFragment) dictionary.getSupportFragmentManager().getFragments().get(0);
            FragmentFullscreenImage image = (FragmentFullscreenImage) dashboard.getChildFragmentManager().findFragmentByTag("image");
            assertTrue(image.getDialog().isShowing());
            if (back) image.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            else image.getView().findViewById(R.id.imageViewClose).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(dashboard.getChildFragmentManager().findFragmentByTag("image"));
        }
    }

    @Test
    public void addsAndRemovesAFavourite() throws Exception {
        open();
        // Waiting for count 0 rather than -1 also makes sure the favourites adapter is set before
        // clicking.
        await(() -> text(R.id.tvWord).equals("cat") && count(R.id.rvFavorites) == 0);
        click(R.id.btnFavorite);
        await(() -> count(R.id.rvFavorites) == 1);
        assertEquals("cat", text(row(R.id.rvFavorites, 0), R.id.tvWord));
        assertEquals(dictionary.getString(R.string.dic_favorite_remove), text(R.id.btnFavorite));
        click(R.id.btnFavorite);
        await(() -> count(R.id.rvFavorites) == 0);
        assertEquals(dictionary.getString(R.string.dic_favorite_add), text(R.id.btnFavorite));
    }

    @Test
    public void browsesACategorysWords() throws Exception {
        open();
        click(R.id.btnCategories);
        LinearLayout categories = dictionary.findViewById(R.id.llCategories);
        // Three category views appear; the one at index 1 lists three words, with dog second.
        await(() -> categories.getChildCount() == 3);
        assertEquals("حیوانات", ((TextView) categories.getChildAt(1)).getText().toString());
        categories.getChildAt(1).performClick();
        await(() -> count(R.id.rvWords) == 3);
        assertEquals("dog", text(row(R.id.rvWords, 1), R.id.tvWord));
    }

    @Test
    public void retriesAfterAnError() throws Exception {
        // The server is stopped before the dictionary opens, so its first load fails and llError
        // shows; restarting on the saved port lets the retry reach the address the screen already
        // used. Reassigning server also lets ScreenTest.stopServer stop the new one.
        int port = server.port();
        server.stop();
        Act_Setting host = Robolectric.buildActivity(Act_Setting.class).setup().get();
        new AppDictionary().init(host);
        OptionDic.start(host, pref.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_UUID", 20);
        dictionary = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> dictionary.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
        server = new ApiServer(port).start();
        click(R.id.btnRetry);
        await(() -> count(R.id.rvWords) == 8);
        assertEquals(View.GONE, dictionary.findViewById(R.id.llError).getVisibility());
    }
}
