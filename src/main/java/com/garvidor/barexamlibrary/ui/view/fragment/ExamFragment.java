/*
 * Runs a quiz exam against the server. Load fetches the questions together with the answers
 * already saved. show draws the question at index with its image, audio buttons and options,
 * marking the saved choice. Tapping an option posts it, and the chosen mark moves only when the
 * server echoes it back. Next and previous move the index within bounds and stop audio. Finish
 * asks for the result. Each request carries the quiz uuid and reports failures to one error
 * LiveData that hides the exam and shows retry. Four LiveData fields each feed a Function1 through
 * a CallbackObserver.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.garvidor.barexamlibrary.data.QuizRepository;
import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;
import com.garvidor.barexamlibrary.utils.music_manager.BeatBox;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.koin.java.KoinJavaComponent;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import garvidor.companyapp.training.R;
import listeners.CompletionListener;

/**
 * A paid (or free) quiz's exam: one question at a time with its options, image and audio. Each chosen
 * option is sent to the server at once; finish asks the server for the result and shows it. On an
 * error the message and a retry button show.
 */
public class ExamFragment extends Fragment {

    private final QuizRepository repository = KoinJavaComponent.get(QuizRepository.class);
    private final BeatBox beatBox = KoinJavaComponent.get(BeatBox.class);
    private final MutableLiveData<JsonObject> questions = new MutableLiveData<>();
    private final MutableLiveData<JsonObject> answer = new MutableLiveData<>();
    private final MutableLiveData<JsonObject> result = new MutableLiveData<>();
    private final MutableLiveData<JsonObject> error = new MutableLiveData<>();
    /**
     * Maps question uuid to chosen option id. It is filled from the server's saved answers and
     * from each confirmed answer, and show reads it to mark the selected option.
     */
    private final Map<String, Integer> answers = new HashMap<>();
    private JsonArray list;
    private int index;
    private View root;
    private TextView message;
    /**
     * Replaces the question list and rebuilds answers from the server's "answers" object, then
     * restarts at the first question. For example {"q1": 3} makes option 3 show as chosen whenever
     * q1 is displayed.
     */
    private final Function1<Object, Unit> showQuestions = value -> {
        JsonObject o = (JsonObject) value;
        list = o.getAsJsonArray("data");
        answers.clear();
        for (Map.Entry<String, JsonElement> a : o.getAsJsonObject("answers").entrySet()) answers.put(a.getKey(), a.getValue().getAsInt());
        index = 0;
        show(true);
        return Unit.INSTANCE;
    };
    /**
     * The server's answer echoes question_uuid and option_id, and only that echo updates the map.
     * A tapped option therefore looks selected only after the server has accepted it.
     */
    private final Function1<Object, Unit> showAnswer = value -> {
        JsonObject data = ((JsonObject) value).getAsJsonObject("data");
        answers.put(data.get("question_uuid").getAsString(), data.get("option_id").getAsInt());
        show(true);
        return Unit.INSTANCE;
    };
    /**
     * Hides the question area and writes correct, total, wrong and percent from the result into
     * the message.
     */
    private final Function1<Object, Unit> showResult = value -> {
        JsonObject data = ((JsonObject) value).getAsJsonObject("data");
        show(false);
        message.setText(getString(R.string.quiz_result, data.get("correct").getAsInt(), data.get("total").getAsInt(),
                data.get("wrong").getAsInt(), data.get("percent").getAsInt()));
        return Unit.INSTANCE;
    };
    /**
     * Shared by every request this fragment sends. It hides the question area and shows the
     * message and retry. Retry then reloads the questions from the start.
     */
    private final Function1<Object, Unit> showError = value -> {
        show(false);
        message.setText(((JsonObject) value).get("message").getAsString());
        root.findViewById(R.id.btnExamRetry).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    };

    public static ExamFragment newInstance(String quizUuid) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putString("quiz_uuid", quizUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quiz_fragment_exam, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        root = view;
        message = view.findViewById(R.id.tvExamMessage);
        // Each button's mode is its index in this array: next 0, previous 1, back 2, play 3,
        // finish 4. Options use 5 and retry uses 6.
        int[] buttons = {R.id.btnExamNext, R.id.btnExamPrevious, R.id.btnExamBack, R.id.btnExamPlay, R.id.btnExamFinish};
        for (int mode = 0; mode < buttons.length; mode++) view.findViewById(buttons[mode]).setOnClickListener(new ExamClickListener(this, mode));
        view.findViewById(R.id.btnExamRetry).setOnClickListener(new ExamClickListener(this, 6));
        // Opens the current question's image in a full-screen dialog. The path goes through
        // repository.url, so relative server paths become full URLs.
        view.findViewById(R.id.ivExamImage).setOnClickListener(v -> FragmentFullscreenSliderImage
                .newInstance(repository.url(question().get("image").getAsString())).show(getChildFragmentManager(), "image"));
        // Passes "" for a missing image or audio. FullScreenActivity treats an empty value as none
        // and hides what it cannot show.
        view.findViewById(R.id.btnExamFullScreen).setOnClickListener(v -> startActivity(new Intent(requireContext(), FullScreenActivity.class)
                .putExtra("image", media("image")).putExtra("audio", media("audio"))));
        questions.observe(getViewLifecycleOwner(), new CallbackObserver(showQuestions, 1));
        answer.observe(getViewLifecycleOwner(), new CallbackObserver(showAnswer, 2));
        result.observe(getViewLifecycleOwner(), new CallbackObserver(showResult, 3));
        error.observe(getViewLifecycleOwner(), new CallbackObserver(showError, 4));
        load();
    }

    @Override
    public void onDestroyView() {
        // Stops audio when the exam's view goes, for example on back, so playback does not outlive
        // the screen.
        beatBox.stop();
        super.onDestroyView();
    }

    private void load() {
        show(false);
        root.findViewById(R.id.btnExamRetry).setVisibility(View.GONE);
        message.setText(R.string.quiz_loading);
        post("quiz_questions", questions);
    }

    /**
     * Prepends the quiz uuid pair so every exam call names the quiz, and sends all failures to
     * error. For example, post("quiz_answer", answer, "question_uuid", "q1", "option_id", "3")
     * sends quiz_uuid plus those two pairs. Extra arguments must come in name/value order.
     */
    private void post(String call, MutableLiveData<JsonObject> done, String... pairs) {
        String[] all = new String[pairs.length + 2];
        all[0] = "quiz_uuid";
        all[1] = requireArguments().getString("quiz_uuid");
        System.arraycopy(pairs, 0, all, 2, pairs.length);
        repository.post(call, done, error, all);
    }

    private JsonObject question() {
        return list.get(index).getAsJsonObject();
    }

    /** The current question's image or audio as a full URL, "" for none. */
    private String media(String name) {
        String path = question().get(name).getAsString();
        // Keeps "" for no media so callers can test isEmpty. Other paths go through
        // repository.url, which leaves http(s) URLs as they are and prefixes the API URL to the
        // rest.
        return path.isEmpty() ? "" : repository.url(path);
    }

    /** Shows the current question with its options (the chosen one selected), or hides the exam. */
    private void show(boolean exam) {
        // When hiding, it returns before touching list or index, so it is safe to call before any
        // questions have loaded.
        root.findViewById(R.id.llExamQuestion).setVisibility(exam ? View.VISIBLE : View.GONE);
        if (!exam) return;
        JsonObject q = question();
        message.setText("");
        ((TextView) root.findViewById(R.id.tvExamCounter)).setText(getString(R.string.quiz_counter, index + 1, list.size()));
        ((TextView) root.findViewById(R.id.tvExamQuestion)).setText(q.get("text").getAsString());
        ImageView image = root.findViewById(R.id.ivExamImage);
        image.setVisibility(media("image").isEmpty() ? View.GONE : View.VISIBLE);
        if (!media("image").isEmpty()) {
            Glide.with(this).load(media("image")).placeholder(R.drawable.quiz_image_placeholder).error(R.drawable.quiz_image_placeholder).into(image);
        }
        root.findViewById(R.id.btnExamPlay).setVisibility(media("audio").isEmpty() ? View.GONE : View.VISIBLE);
        // The full-screen button stays visible if either the image or the audio is present, and
        // hides only when both are empty.
        root.findViewById(R.id.btnExamFullScreen).setVisibility(media("image").isEmpty() && media("audio").isEmpty() ? View.GONE : View.VISIBLE);
        LinearLayout options = root.findViewById(R.id.llExamOptions);
        options.removeAllViews();
        // No entry means nothing is chosen yet. The null check in the loop avoids unboxing a null
        // Integer in the comparison.
        Integer chosen = answers.get(q.get("uuid").getAsString());
        for (JsonElement o : q.getAsJsonArray("options")) {
            TextView option = (TextView) getLayoutInflater().inflate(R.layout.quiz_item_option, options, false);
            int id = o.getAsJsonObject().get("id").getAsInt();
            option.setText(o.getAsJsonObject().get("text").getAsString());
            // The option id is stored as the tag so the shared option listener can read which
            // option was tapped.
            option.setTag(id);
            option.setSelected(chosen != null && chosen == id);
            option.setOnClickListener(new ExamClickListener(this, 5));
            options.addView(option);
        }
        // Previous is off at the first question and next at the last. move also clamps, so the
        // index stays in range either way.
        root.findViewById(R.id.btnExamPrevious).setEnabled(index > 0);
        root.findViewById(R.id.btnExamNext).setEnabled(index < list.size() - 1);
    }

    private void move(int step) {
        // Stops the current question's audio and resets the play label before switching, so the
        // old audio does not carry over to the next question.
        beatBox.stop();
        ((TextView) root.findViewById(R.id.btnExamPlay)).setText(R.string.quiz_play);
        // Clamps the index to 0..size-1. With 5 questions, index 4 plus 1 stays 4, and index 0
        // minus 1 stays 0.
        index = Math.max(0, Math.min(list.size() - 1, index + step));
        show(true);
    }

    public static void onQuestionsChanged(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void onAnswerChanged(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void onResultChanged(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void onErrorChanged(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void onNextClick(ExamFragment fragment, View view) {
        fragment.move(1);
    }

    public static void onPreviousClick(ExamFragment fragment, View view) {
        fragment.move(-1);
    }

    public static void onBackClick(ExamFragment fragment, View view) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public static void onPlayClick(ExamFragment fragment, View view) {
        // Plays the current question's audio URL, and the tapped button's label shows either
        // playing or failed. onPlaybackCompleted puts the play label back.
        boolean playing = fragment.beatBox.play(fragment.media("audio"), new CompletionListener(fragment, 1));
        ((TextView) view).setText(playing ? R.string.quiz_playing : R.string.quiz_audio_failed);
    }

    public static void onPlaybackCompleted(ExamFragment fragment, MediaPlayer mediaPlayer) {
        ((TextView) fragment.root.findViewById(R.id.btnExamPlay)).setText(R.string.quiz_play);
    }

    public static void onFinishClick(ExamFragment fragment, View view) {
        // Stops audio first. The result answer then reaches showResult, which hides the exam and
        // shows the score, and a failure reaches showError.
        fragment.beatBox.stop();
        fragment.message.setText(R.string.quiz_loading);
        fragment.post("quiz_result", fragment.result);
    }

    public static void onOptionClick(ExamFragment fragment, View view) {
        // question() is read at tap time, so the current question's uuid is sent with the option
        // id taken from the tag, for example "3".
        fragment.post("quiz_answer", fragment.answer, "question_uuid", fragment.question().get("uuid").getAsString(),
                "option_id", String.valueOf(view.getTag()));
    }

    public static void onRetryClick(ExamFragment fragment, View view) {
        fragment.load();
    }
}
