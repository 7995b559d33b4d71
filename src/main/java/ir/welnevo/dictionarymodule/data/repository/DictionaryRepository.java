package ir.welnevo.dictionarymodule.data.repository;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import ir.welnevo.dictionarymodule.data.model.DataResponse;
import ir.welnevo.dictionarymodule.data.model.category.Category;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.data.remote.DictionaryApi;
import ir.welnevo.dictionarymodule.utils.type_converters.ToStringConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The dictionary's data on its server (the base URL the module is opened with): each call's answer
 * is posted to its LiveData, a failure's message to {@link #error} (null again after a success).
 */
public class DictionaryRepository {
    /**
     * Holds both listed and searched words; whichever answer arrives last is the one shown.
     */
    public final MutableLiveData<List<SearchList>> words = new MutableLiveData<>();
    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    public final MutableLiveData<SearchList> wordOfDay = new MutableLiveData<>();
    public final MutableLiveData<List<SearchList>> favorites = new MutableLiveData<>();
    /**
     * Null means no error. Any success sets it back to null, which hides the retry bar.
     */
    public final MutableLiveData<String> error = new MutableLiveData<>();
    private final DictionaryApi api;
    private final String appUuid;
    private final int count;
    private final CompositeDisposable calls = new CompositeDisposable();

    public DictionaryRepository(String baseUrl, String appUuid, int count) {
        this.appUuid = appUuid;
        this.count = count;
        // Retrofit tries converters in the order they are added, so ToStringConverterFactory gets
        // the first chance before Gson.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DictionaryApi.class);
    }

    /** The first page of words, of one category when categoryId is not null. */
    public void loadWords(String categoryId) {
        run(api.words(appUuid, 1, count, categoryId), words);
    }

    /** Words whose English form (lang "en") or Persian meaning (lang "fa") holds the query. */
    public void search(String lang, String query) {
        run(api.search(appUuid, lang, query), words);
    }

    public void loadCategories() {
        run(api.categories(appUuid), categories);
    }

    public void loadWordOfDay() {
        run(api.wordOfDay(appUuid), wordOfDay);
    }

    public void loadFavorites() {
        run(api.favorites(appUuid), favorites);
    }

    /** Adds the word to the favourites or removes it; the server answers the favourites as they are now. */
    public void setFavorite(String wordId, boolean favorite) {
        run(favorite ? api.addFavorite(appUuid, wordId) : api.removeFavorite(appUuid, wordId), favorites);
    }

    /**
     * Disposes the calls in flight but keeps the container usable, so later calls can still be
     * added.
     */
    public void clear() {
        calls.clear();
    }

    private <T> void run(Single<DataResponse<T>> call, MutableLiveData<T> into) {
        Consumer<DataResponse<T>> done = response -> {
            // setValue must run on the main thread; the call is observed there below.
            error.setValue(null);
            into.setValue(response.getData());
        };
        // The network call runs on the io scheduler, off the main thread.
        calls.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(done, e -> error.setValue(String.valueOf(e.getMessage()))));
    }
}
