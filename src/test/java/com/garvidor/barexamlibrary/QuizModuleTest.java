/*
 * Robolectric tests that drive the quiz module's screens the way a user would, against the server
 * reached through the inherited pref, api, signIn and await. Each test signs in, starts the module
 * from a host activity with AppQuiz and Option, builds the module's MainActivity from the intent
 * that start recorded, and waits on the views the server data fills. Payments go straight through
 * the QuizRepository taken from Koin, and tearDown ends the container after every test, since each
 * test runs init again. The expected texts, counts and sums are fixed values of the server's data.
 */
package com.garvidor.barexamlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.garvidor.barexamlibrary.data.QuizRepository;
import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;
import com.garvidor.barexamlibrary.ui.view.activity.MainActivity;
import com.garvidor.barexamlibrary.ui.view.fragment.ExamFragment;
import com.garvidor.barexamlibrary.ui.view.fragment.QuizDetailsFragment;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class QuizModuleTest extends ScreenTest {
    private MainActivity quiz;

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, because each test calls init again on a new host.
        new AppQuiz().initStopKoin();
    }

    /** Opens the module as the home screen does, and waits for its categories. */
    private MainActivity openQuiz() throws InterruptedException {
        // Act_Setting serves only as a host context: init is given it, and Robolectric records the
        // activity start that Option.start makes from it.
        Activity host = Robolectric.buildActivity(Act_Setting.class).setup().get();
        new AppQuiz().init(host);
        Option.start(host, pref.getApiUrl(), pref.get_api_token(), pref.get_uuid(), "");
        // Building MainActivity from the recorded intent gives it the url, token and uuid extras,
        // as a real launch would.
        quiz = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> list(R.id.llQuizCategories) != null && list(R.id.llQuizCategories).getChildCount() > 0);
        return quiz;
    }

    /**
     * Waits until the given view exists and is visible, so callers pass a view that the page shows
     * only after its data has arrived.
     */
    private void openPage(Fragment page, int shown) throws InterruptedException {
        quiz.open(page);
        await(() -> quiz.findViewById(shown) != null && quiz.findViewById(shown).getVisibility() == View.VISIBLE);
    }

    private ViewGroup list(int id) {
        return quiz.findViewById(id);
    }

    /**
     * Casts to TextView, so it only suits ids of text views and buttons.
     */
    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        quiz.findViewById(id).performClick();
    }

    /** Pays for a quiz through the module's own API, as the details page does. */
    private JsonObject pay(String quizUuid) throws InterruptedException {
        MutableLiveData<JsonObject> answer = new MutableLiveData<>();
        // answer is passed for both LiveData arguments, so the wait below ends whichever of them
        // the repository fills.
        KoinJavaComponent.get(QuizRepository.class).post("quiz_pay", answer, answer, "quiz_uuid", quizUuid, "code", "", "type_payment", "WALLET");
        await(() -> answer.getValue() != null);
        return answer.getValue();
    }

    @Test
    public void theHomeScreenOpensTheQuizForASignedInUserAndAsksAGuestToSignIn() throws Exception {
        // The configs are fetched and stored in pref before Act_Main is built.
        pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        main.findViewById(R.id.bvQuiz).performClick();
        // Idling the main looper lets the click's posted work run, so the guest's sign-in
        // Dialog_Custom is showing before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Custom);

        signIn();
        main.findViewById(R.id.bvQuiz).performClick();
        Intent intent;
        // The home screen may start other activities first, so recorded starts are skipped until
        // the module's MainActivity turns up.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(MainActivity.class.getName()));
        quiz = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Five categories is the server's count; the first and last titles are checked below.
        await(() -> list(R.id.llQuizCategories) != null && list(R.id.llQuizCategories).getChildCount() == 5);
        assertEquals("حقوق مدنی", ((TextView) list(R.id.llQuizCategories).getChildAt(0)).getText().toString());
        assertTrue(((TextView) list(R.id.llQuizCategories).getChildAt(4)).getText().toString().startsWith("آزمون صلاحیت دادگاه‌ها"));
        click(R.id.btnQuizCategoryBack);
        // The category page's back button finishes the module itself rather than going to an inner
        // page.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aStaleSessionShowsTheErrorAndRetryLoadsTheCategories() throws Exception {
        signIn();
        String token = pref.get_api_token();
        // A token the server refuses, so the first load fails with "unauthorized" and the retry
        // button shows.
        pref.set_api_token("stale");
        Activity host = Robolectric.buildActivity(Act_Setting.class).setup().get();
        new AppQuiz().init(host);
        Option.start(host, pref.getApiUrl(), pref.get_api_token(), pref.get_uuid(), "");
        quiz = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> quiz.findViewById(R.id.btnQuizCategoryRetry).getVisibility() == View.VISIBLE);
        assertEquals("unauthorized", text(R.id.tvQuizCategoryMessage));

        // The real token, saved before it was replaced, is handed to the repository from Koin, so
        // the retry below is sent with it.
        KoinJavaComponent.get(QuizRepository.class).connect(pref.getApiUrl(), token, pref.get_uuid());
        click(R.id.btnQuizCategoryRetry);
        await(() -> list(R.id.llQuizCategories).getChildCount() == 5);
        // A successful retry hides the retry button again.
        assertEquals(View.GONE, quiz.findViewById(R.id.btnQuizCategoryRetry).getVisibility());
    }

    @Test
    public void aQuizsDetailsTakeAValidDiscountCodeAndRefuseAWrongOne() throws Exception {
        signIn();
        openQuiz();
        // Index 1 is the second category, whose details page shows the title and the 50000 price
        // checked below.
        list(R.id.llQuizCategories).getChildAt(1).performClick();
        await(() -> quiz.findViewById(R.id.btnQuizApplyCode) != null && quiz.findViewById(R.id.btnQuizApplyCode).getVisibility() == View.VISIBLE);
        assertEquals("آزمون قراردادها", text(R.id.tvQuizTitle));
        assertEquals(quiz.getString(R.string.quiz_price, 50000), text(R.id.tvQuizPrice));

        ((EditText) quiz.findViewById(R.id.edtQuizCode)).setText("OFF20");
        click(R.id.btnQuizApplyCode);
        // OFF20 takes 20 percent off: 50000 minus 10000 gives the 40000 final price.
        await(() -> text(R.id.tvQuizFinalPrice).contains("40000"));
        ((EditText) quiz.findViewById(R.id.edtQuizCode)).setText("NOPE");
        click(R.id.btnQuizApplyCode);
        await(() -> text(R.id.tvQuizMessage).equals("invalid discount code"));
        // A code alone pays nothing, so the start button stays hidden.
        assertEquals(View.GONE, quiz.findViewById(R.id.btnQuizStart).getVisibility());
    }

    @Test
    public void aLowWalletIsRefusedAndAPaidQuizOpensItsExam() throws Exception {
        // A second account on another device, whose wallet cannot cover the quiz.
        signIn("9123333333", "device-a");
        openQuiz();
        openPage(QuizDetailsFragment.newInstance("qz1"), R.id.btnQuizPayWallet);
        click(R.id.btnQuizPayWallet);
        await(() -> text(R.id.tvQuizMessage).equals("your wallet is too low for this quiz"));
        // The refusal also appears in a dialog, and its OK button must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("your wallet is too low for this quiz", ((TextView) dialog.findViewById(R.id.tvQuizDialogMessage)).getText().toString());
        dialog.findViewById(R.id.btnQuizDialogOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, quiz.findViewById(R.id.btnQuizStart).getVisibility());

        // Back on the default account, the module is reopened so the screen uses the new session.
        signIn();
        openQuiz();
        openPage(QuizDetailsFragment.newInstance("qz1"), R.id.btnQuizPayWallet);
        ((EditText) quiz.findViewById(R.id.edtQuizCode)).setText("OFF20");
        click(R.id.btnQuizPayWallet);
        await(() -> quiz.findViewById(R.id.btnQuizStart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, quiz.findViewById(R.id.btnQuizPayWallet).getVisibility());
        // The wallet is read back from the server: it shows 460000 after the quiz is paid with the
        // 40000 discounted price.
        assertEquals("460000", api.show(pref.get_uuid(), pref.get_api_token(), 0, 17).blockingFirst().body().getData().getWallet());
        click(R.id.btnQuizStart);
        await(() -> quiz.findViewById(R.id.tvExamQuestion) != null && text(R.id.tvExamQuestion).equals("کدام شرط از شرایط اساسی صحت معامله است؟"));
    }

    @Test
    public void anExamTakesAnswersMovesBothWaysAndShowsTheServersResult() throws Exception {
        signIn();
        openQuiz();
        // The exam shows its questions only for a paid quiz, so it is paid first.
        pay("qz1");
        openPage(ExamFragment.newInstance("qz1"), R.id.llExamQuestion);
        // The counter reads question 1 of 3.
        assertEquals(quiz.getString(R.string.quiz_counter, 1, 3), text(R.id.tvExamCounter));
        list(R.id.llExamOptions).getChildAt(0).performClick();
        await(() -> list(R.id.llExamOptions).getChildAt(0).isSelected());
        click(R.id.btnExamNext);
        assertEquals("معامله با اکراه چه حکمی دارد؟", text(R.id.tvExamQuestion));
        list(R.id.llExamOptions).getChildAt(0).performClick();
        await(() -> list(R.id.llExamOptions).getChildAt(0).isSelected());
        // Going back to the first question must keep its chosen option, the first, selected and
        // leave the second unselected.
        click(R.id.btnExamPrevious);
        assertTrue(list(R.id.llExamOptions).getChildAt(0).isSelected());
        assertFalse(list(R.id.llExamOptions).getChildAt(1).isSelected());

        click(R.id.btnExamFinish);
        // Finishing hides the questions; the wait looks for 33, and the whole formatted result is
        // checked after it.
        await(() -> quiz.findViewById(R.id.llExamQuestion).getVisibility() == View.GONE && text(R.id.tvExamMessage).contains("33"));
        assertEquals(quiz.getString(R.string.quiz_result, 1, 3, 1, 33), text(R.id.tvExamMessage));
        click(R.id.btnExamBack);
        await(() -> quiz.findViewById(R.id.llQuizCategories) != null);
    }

    @Test
    public void anUnpaidExamShowsTheServersRefusalAndRetryOpensItOncePaid() throws Exception {
        signIn();
        openQuiz();
        // qz3 is not paid yet, so the exam shows the server's refusal and a retry button in place
        // of the questions.
        openPage(ExamFragment.newInstance("qz3"), R.id.btnExamRetry);
        assertEquals("pay for this quiz first", text(R.id.tvExamMessage));
        assertEquals(View.GONE, quiz.findViewById(R.id.llExamQuestion).getVisibility());

        // The server's reply carries paid as true in its data object.
        assertTrue(pay("qz3").getAsJsonObject("data").get("paid").getAsBoolean());
        click(R.id.btnExamRetry);
        await(() -> quiz.findViewById(R.id.llExamQuestion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, quiz.findViewById(R.id.btnExamRetry).getVisibility());
    }

    @Test
    public void aQuestionsAudioPlaysToItsEnd() throws Exception {
        signIn();
        openQuiz();
        pay("qz1");
        // Gives the question's audio URL a 1000 ms length with no preparation delay, so the shadow
        // player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pref.getApiUrl() + "media/quiz/q1.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        openPage(ExamFragment.newInstance("qz1"), R.id.llExamQuestion);
        click(R.id.btnExamPlay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(quiz.getString(R.string.quiz_playing), text(R.id.btnExamPlay));
        // 1100 ms is past the 1000 ms length, so the player has completed and the button shows the
        // play label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(quiz.getString(R.string.quiz_play), text(R.id.btnExamPlay));
    }

    @Test
    public void aQuestionsMediaOpensFullScreenAndCloses() throws Exception {
        signIn();
        openQuiz();
        pay("qz1");
        openPage(ExamFragment.newInstance("qz1"), R.id.llExamQuestion);
        // The image opens in a dialog, taken below as the latest one shown.
        click(R.id.ivExamImage);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog image = ShadowDialog.getLatestDialog();
        image.findViewById(R.id.btnQuizFullImageClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.isShowing());

        String audio = pref.getApiUrl() + "media/quiz/q1.mp3";
        // The same 1000 ms media is registered again for the full-screen player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(R.id.btnExamFullScreen);
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        // The full-screen activity gets the question's audio URL as its "audio" extra.
        assertEquals(audio, intent.getStringExtra("audio"));
        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        TextView state = full.findViewById(R.id.tvQuizFullScreenState);
        full.findViewById(R.id.btnQuizFullPlay).performClick();
        // Again 1100 ms passes the 1000 ms end, so the state turns to played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(full.getString(R.string.quiz_played), state.getText().toString());
        // Playing again and stopping at once must leave the stopped state.
        full.findViewById(R.id.btnQuizFullPlay).performClick();
        full.findViewById(R.id.btnQuizFullStop).performClick();
        assertEquals(full.getString(R.string.quiz_stopped), state.getText().toString());
        full.findViewById(R.id.btnQuizFullClose).performClick();
        assertTrue(full.isFinishing());
    }
}
