/*
 * Lists the quiz categories fetched from the quiz API. Each category title is followed by rows for
 * its quizzes, all in one LinearLayout. A quiz row shows its title and price and opens its details
 * page on the back stack. Load posts to one LiveData that takes both success and refusal answers,
 * and show tells them apart. A refusal shows the server's message and a retry button, and retry
 * runs load again. Back finishes the hosting activity, leaving the module.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.garvidor.barexamlibrary.data.QuizRepository;
import com.garvidor.barexamlibrary.ui.view.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.koin.java.KoinJavaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import garvidor.companyapp.training.R;

/**
 * The quiz categories from the quiz API, each with its quizzes; a quiz opens its details. On an
 * error the message and a retry button show; back leaves the module.
 */
public class CategoryFragment extends Fragment {

    private final QuizRepository repository = KoinJavaComponent.get(QuizRepository.class);
    private final MutableLiveData<JsonObject> categories = new MutableLiveData<>();
    /**
     * Wraps show as a Kotlin Function1 so it can be handed to CallbackObserver. The cast assumes
     * the LiveData only ever holds a JsonObject.
     */
    private final Function1<Object, Unit> showCategories = value -> {
        show((JsonObject) value);
        return Unit.INSTANCE;
    };
    private LinearLayout list;
    private TextView message;
    private View retry;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quiz_fragment_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.llQuizCategories);
        message = view.findViewById(R.id.tvQuizCategoryMessage);
        retry = view.findViewById(R.id.btnQuizCategoryRetry);
        retry.setOnClickListener(new CategoryClickListener(this, 0));
        view.findViewById(R.id.btnQuizCategoryBack).setOnClickListener(new CategoryClickListener(this, 1));
        // Bound to the view's lifecycle, so answers stop reaching a view that has been destroyed.
        categories.observe(getViewLifecycleOwner(), new CallbackObserver(showCategories, 0));
        load();
    }

    private void load() {
        retry.setVisibility(View.GONE);
        message.setText(R.string.quiz_loading);
        // The same LiveData takes both the success answer and the failure JSON. A failed
        // connection arrives with status false like a server refusal, so show handles both in one
        // place.
        repository.post("quiz_categories", categories, categories);
    }

    private void show(JsonObject answer) {
        // Clears earlier rows first, so a retry or a second answer redraws the list instead of
        // appending duplicates.
        list.removeAllViews();
        if (QuizRepository.refused(answer)) {
            message.setText(answer.get("message").getAsString());
            retry.setVisibility(View.VISIBLE);
            return;
        }
        message.setText("");
        // Expects data as an array of categories, each with a title and a quizzes array. A
        // category with no quizzes still adds its title row.
        for (JsonElement c : answer.getAsJsonArray("data")) {
            TextView title = (TextView) getLayoutInflater().inflate(R.layout.quiz_item_category, list, false);
            title.setText(c.getAsJsonObject().get("title").getAsString());
            list.addView(title);
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("quizzes")) {
                JsonObject quiz = q.getAsJsonObject();
                TextView item = (TextView) getLayoutInflater().inflate(R.layout.quiz_item_quiz, list, false);
                // The price text comes from QuizDetailsFragment.price, so a price of 0 shows as
                // free here just as on the details page.
                item.setText(getString(R.string.quiz_item, quiz.get("title").getAsString(),
                        QuizDetailsFragment.price(this, quiz.get("price").getAsLong())));
                // The lambda captures this iteration's quiz, so each row opens its own uuid. The
                // cast requires the fragment to be hosted by MainActivity, whose open adds the
                // page to the back stack.
                item.setOnClickListener(v -> ((MainActivity) requireActivity())
                        .open(QuizDetailsFragment.newInstance(quiz.get("uuid").getAsString())));
                list.addView(item);
            }
        }
    }

    public static void onCategoriesChanged(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Runs load again, which hides the retry button and shows the loading text before the new
     * request.
     */
    public static void onRetryClick(CategoryFragment fragment, View view) {
        fragment.load();
    }

    public static void onBackClick(CategoryFragment fragment, View view) {
        fragment.requireActivity().finish();
    }
}
