/*
 * Retrofit interface for the dictionary server. Each call sends app_uuid and answers a Single of
 * DataResponse; reads are GET queries, and the favourite changes are form-encoded POSTs.
 */
package ir.welnevo.dictionarymodule.data.remote;

import java.util.List;

import io.reactivex.Single;
import ir.welnevo.dictionarymodule.data.model.DataResponse;
import ir.welnevo.dictionarymodule.data.model.category.Category;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dictionary server's calls; each names the dictionary app it is for.
 */
public interface DictionaryApi {

    /**
     * page and per_page pick the slice of words; Retrofit leaves out a null categoryId, which
     * lists all categories.
     */
    @GET("dictionary_words")
    Single<DataResponse<List<SearchList>>> words(@Query("app_uuid") String appUuid, @Query("page") int page,
                                                 @Query("per_page") int perPage, @Query("category_id") String categoryId);

    /**
     * lang is "en" or "fa" as the dashboard sends it, choosing which side of the word q is matched
     * against.
     */
    @GET("dictionary_search")
    Single<DataResponse<List<SearchList>>> search(@Query("app_uuid") String appUuid, @Query("lang") String lang,
                                                  @Query("q") String query);

    @GET("dictionary_categories")
    Single<DataResponse<List<Category>>> categories(@Query("app_uuid") String appUuid);

    @GET("dictionary_word_of_day")
    Single<DataResponse<SearchList>> wordOfDay(@Query("app_uuid") String appUuid);

    @GET("dictionary_favorites")
    Single<DataResponse<List<SearchList>>> favorites(@Query("app_uuid") String appUuid);

    /**
     * Both favourite calls answer with the full favourites list, not just the changed word.
     */
    @FormUrlEncoded
    @POST("dictionary_favorite_add")
    Single<DataResponse<List<SearchList>>> addFavorite(@Field("app_uuid") String appUuid, @Field("word_id") String wordId);

    @FormUrlEncoded
    @POST("dictionary_favorite_remove")
    Single<DataResponse<List<SearchList>>> removeFavorite(@Field("app_uuid") String appUuid, @Field("word_id") String wordId);
}
