/*
 * Builds the dictionary dashboard from its arguments: gets a DictionaryRepository from Koin for
 * the server, app uuid and page size, then observes its five LiveData for the view's lifetime.
 * Each button found in the layout, and the root view, gets a listener object carrying this
 * fragment and a kind number, while the static handlers below act on the fragment passed to them.
 * Searches and category taps set the persian flag before asking, so the answer reaching showWords
 * picks the Persian-first or English-first adapter. The shown word and the favourites list
 * together decide the favourite button's label, refreshed whenever either changes.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.data.model.category.Category;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.data.repository.DictionaryRepository;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchEnAdapter;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchFaAdapter;
import ir.welnevo.dictionarymodule.utils.music_manager.BeatBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;
import com.garvidor.barexamlibrary.ui.view.fragment.CallbackObserver;
import listeners.CompletionListener;

/**
 * The dictionary module's dashboard: searches in English and Persian, the word list (by category),
 * a word card (the word of the day, or the word last opened) with its sound, its image full screen
 * and its favourite toggle, the favourites, and a retry bar after an error. A touch on the dashboard
 * closes the soft keyboard and is not consumed.
 */
public class DashBoardFragment extends Fragment {
    /**
     * Resolved when the fragment object is constructed, so Koin must already be started by then.
     */
    private final BeatBox beatBox = KoinJavaComponent.get(BeatBox.class);
    private DictionaryRepository repository;
    private String baseUrl;
    private SearchList shown;
    /**
     * Starts empty so isFavorite works before the first favourites answer arrives.
     */
    private List<SearchList> favorites = new ArrayList<>();
    /** Whether the word list shows a Persian search's results. */
    private boolean persian;
    private EditText etSearchEn;
    private EditText etSearchFa;
    private TextView tvCardTitle;
    private TextView tvWord;
    private TextView tvMeaning;
    private TextView tvEmpty;
    private TextView tvError;
    private TextView btnFavorite;
    private ImageView ivWordImage;
    private View btnSound;
    private View llError;
    private LinearLayout llCategories;
    private RecyclerView rvWords;
    private RecyclerView rvFavorites;

    /** The dashboard for the server, app uuid and page size in args ("base_url", "app_uuid", "count"). */
    public static DashBoardFragment newInstance(Bundle args) {
        DashBoardFragment fragment = new DashBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dictionary_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Throws IllegalStateException when the fragment was created without arguments; a missing
        // "count" reads as 0.
        Bundle args = requireArguments();
        baseUrl = args.getString("base_url");
        // The parameters are built lazily from the arguments; they are used only if Koin must
        // create the repository.
        repository = KoinJavaComponent.get(DictionaryRepository.class, null,
                () -> DefinitionParametersKt.parametersOf(baseUrl, args.getString("app_uuid"), args.getInt("count")));
        etSearchEn = view.findViewById(R.id.etSearchEn);
        etSearchFa = view.findViewById(R.id.etSearchFa);
        tvCardTitle = view.findViewById(R.id.tvCardTitle);
        tvWord = view.findViewById(R.id.tvWord);
        tvMeaning = view.findViewById(R.id.tvMeaning);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        tvError = view.findViewById(R.id.tvError);
        btnFavorite = view.findViewById(R.id.btnFavorite);
        ivWordImage = view.findViewById(R.id.ivWordImage);
        btnSound = view.findViewById(R.id.btnSound);
        llError = view.findViewById(R.id.llError);
        llCategories = view.findViewById(R.id.llCategories);
        rvWords = view.findViewById(R.id.rvWords);
        rvFavorites = view.findViewById(R.id.rvFavorites);
        rvWords.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFavorites.setLayoutManager(new LinearLayoutManager(getContext()));

        view.setOnTouchListener(new DashBoardTouchListener(this, 0));
        view.findViewById(R.id.btnSearchEn).setOnClickListener(new DashBoardClickListener(this, 0));
        view.findViewById(R.id.btnSearchFa).setOnClickListener(new DashBoardClickListener(this, 1));
        btnSound.setOnClickListener(new DashBoardClickListener(this, 2));
        ivWordImage.setOnClickListener(new DashBoardClickListener(this, 3));
        btnFavorite.setOnClickListener(new DashBoardClickListener(this, 4));
        view.findViewById(R.id.btnCategories).setOnClickListener(new DashBoardClickListener(this, 5));
        view.findViewById(R.id.btnRetry).setOnClickListener(new DashBoardClickListener(this, 6));

        // The LiveData values reach these as Object, so each lambda casts to the type its LiveData
        // holds.
        Function1<Object, Unit> showWords = o -> showWords((List<SearchList>) o);
        Function1<Object, Unit> showCategories = o -> showCategories((List<Category>) o);
        Function1<Object, Unit> showWordOfDay = o -> showWord((SearchList) o, R.string.dic_word_of_day);
        Function1<Object, Unit> showFavorites = o -> showFavorites((List<SearchList>) o);
        Function1<Object, Unit> showError = o -> showError((String) o);
        // Bound to the view's lifecycle, so observers detach in onDestroyView and a recreated view
        // gets each LiveData's last value again.
        repository.words.observe(getViewLifecycleOwner(), new CallbackObserver(showWords, 7));
        repository.categories.observe(getViewLifecycleOwner(), new CallbackObserver(showCategories, 8));
        repository.wordOfDay.observe(getViewLifecycleOwner(), new CallbackObserver(showWordOfDay, 9));
        repository.favorites.observe(getViewLifecycleOwner(), new CallbackObserver(showFavorites, 10));
        repository.error.observe(getViewLifecycleOwner(), new CallbackObserver(showError, 11));
        // Called after observing, so the first answers already have observers.
        load();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending calls, so no answer is delivered after the views are gone; the sound
        // player is released too.
        repository.clear();
        beatBox.release();
        super.onDestroyView();
    }

    private void load() {
        // Reset because the first word list is requested in English order.
        persian = false;
        repository.loadWords(null);
        repository.loadWordOfDay();
        repository.loadFavorites();
    }

    /** Shows the word on the word card, as the word list's and favourites' taps do. */
    public void openWord(SearchList word) {
        showWord(word, R.string.dic_chosen_word);
    }

    private Unit showWord(SearchList word, int title) {
        // Set before showFavoriteState, which reads it to choose the label.
        shown = word;
        tvCardTitle.setText(title);
        tvWord.setText(word.getWord());
        tvMeaning.setText(word.getMeaning());
        showFavoriteState();
        return Unit.INSTANCE;
    }

    private Unit showWords(List<SearchList> words) {
        // The flag is read when the answer arrives: a Persian search sets it true first, so its
        // results get SearchFaAdapter.
        rvWords.setAdapter(persian ? new SearchFaAdapter(this, words) : new SearchEnAdapter(this, words));
        tvEmpty.setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    private Unit showCategories(List<Category> categories) {
        // Cleared first, so repeated taps on the categories button do not stack duplicate rows.
        llCategories.removeAllViews();
        for (Category category : categories) {
            TextView item = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, llCategories, false);
            item.setText(category.getTitle());
            item.setOnClickListener(v -> {
                // A category list is always shown English-first.
                persian = false;
                repository.loadWords(category.getId());
            });
            llCategories.addView(item);
        }
        return Unit.INSTANCE;
    }

    private Unit showFavorites(List<SearchList> words) {
        // Kept for isFavorite; the label is refreshed because a toggle's answer can change the
        // shown word's state.
        favorites = words;
        rvFavorites.setAdapter(new SearchEnAdapter(this, words));
        showFavoriteState();
        return Unit.INSTANCE;
    }

    private Unit showError(String message) {
        // Each success sets the error to null, which hides the bar; any message shows it.
        llError.setVisibility(message == null ? View.GONE : View.VISIBLE);
        if (message != null) tvError.setText(getString(R.string.dic_error, message));
        return Unit.INSTANCE;
    }

    private boolean isFavorite(SearchList word) {
        // Matches by id, since the favourites list holds different objects from the word list.
        for (SearchList favorite : favorites) if (favorite.getId().equals(word.getId())) return true;
        return false;
    }

    private void showFavoriteState() {
        // Before any word is shown, the button keeps its layout text.
        if (shown != null) btnFavorite.setText(isFavorite(shown) ? R.string.dic_favorite_remove : R.string.dic_favorite_add);
    }

    private String url(String path) {
        // Plain concatenation, so the stored paths must fit the base URL's ending.
        return baseUrl + path;
    }

    /**
     * Passes the new value to the callback unchanged; the four methods below do the same for their
     * own data.
     */
    public static void onWordsChanged(Function1 callback, Object words) {
        callback.invoke(words);
    }

    public static void onCategoriesChanged(Function1 callback, Object categories) {
        callback.invoke(categories);
    }

    public static void onWordOfDayChanged(Function1 callback, Object word) {
        callback.invoke(word);
    }

    public static void onFavoritesChanged(Function1 callback, Object words) {
        callback.invoke(words);
    }

    public static void onErrorChanged(Function1 callback, Object message) {
        callback.invoke(message);
    }

    /** English search: words whose English form holds the typed text. */
    public static void onSearchEnClick(DashBoardFragment fragment, View v) {
        // Set before the request, so its answer is shown English-first.
        fragment.persian = false;
        fragment.repository.search("en", fragment.etSearchEn.getText().toString().trim());
    }

    /** Persian search: words whose Persian meaning holds the typed text. */
    public static void onSearchFaClick(DashBoardFragment fragment, View v) {
        fragment.persian = true;
        fragment.repository.search("fa", fragment.etSearchFa.getText().toString().trim());
    }

    /** Plays the shown word's pronunciation; the sound button waits until it ends. */
    public static void onSoundClick(DashBoardFragment fragment, View v) {
        if (fragment.shown == null) return;
        // Disabled so a second tap cannot start another sound; onPlaybackCompleted enables it
        // again.
        fragment.btnSound.setEnabled(false);
        fragment.beatBox.play(fragment.url(fragment.shown.getSound()), new CompletionListener(fragment, 2));
    }

    /** Shows the shown word's image full screen. */
    public static void onImageClick(DashBoardFragment fragment, View v) {
        if (fragment.shown == null) return;
        FragmentFullscreenImage image = new FragmentFullscreenImage();
        // The style must be set before show for the dialog to open full screen.
        image.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        image.setImage(fragment.url(fragment.shown.getImage()));
        image.show(fragment.getChildFragmentManager(), "image");
    }

    /** Adds the shown word to the favourites, or removes it when it is one. */
    public static void onFavoriteClick(DashBoardFragment fragment, View v) {
        if (fragment.shown == null) return;
        // The current favourite state decides the call: a favourite word is removed, any other is
        // added.
        fragment.repository.setFavorite(fragment.shown.getId(), !fragment.isFavorite(fragment.shown));
    }

    /** Lists the categories; a tap on one lists its words. */
    public static void onCategoriesClick(DashBoardFragment fragment, View v) {
        fragment.repository.loadCategories();
    }

    /** After an error: loads the dashboard again. */
    public static void onRetryClick(DashBoardFragment fragment, View v) {
        fragment.load();
    }

    public static void onPlaybackCompleted(DashBoardFragment fragment, MediaPlayer mediaPlayer) {
        // Releases the player before the button is enabled again, so the next tap starts with a
        // fresh player.
        fragment.beatBox.release();
        fragment.btnSound.setEnabled(true);
    }

    public static boolean onDashBoardTouch(DashBoardFragment fragment, View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The manager can be null, so it is checked; returning false lets the touch reach the
        // views below.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
