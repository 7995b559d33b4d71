package com.garvidor.barexamlibrary.data;

import androidx.lifecycle.MutableLiveData;

import com.garvidor.barexamlibrary.utils.type_converters.ToStringConverterFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The quiz API on the URL the host app hands over, for the user whose session it hands over. Each call
 * posts the server's JSON answer to a LiveData the screen observes.
 */
public class QuizRepository {

    /**
     * Every call is a form POST to apiUrl plus the call name, and its body comes back as a raw
     * string.
     */
    interface QuizApi {
        @FormUrlEncoded
        @POST("{call}")
        Call<String> post(@Path("call") String call, @FieldMap Map<String, String> fields);
    }

    private QuizApi api;
    private String apiUrl;
    private String apiToken;
    private String uuid;

    /**
     * Must run before any post(), since api is null until then. Retrofit rejects a base URL whose
     * path does not end in "/".
     */
    public void connect(String apiUrl, String apiToken, String uuid) {
        this.apiUrl = apiUrl;
        this.apiToken = apiToken;
        this.uuid = uuid;
        api = new Retrofit.Builder().baseUrl(apiUrl)
                .addConverterFactory(new ToStringConverterFactory())
                .build().create(QuizApi.class);
    }

    /** A media path of the server's answer as a full URL on the API's host. */
    public String url(String path) {
        // A relative path is appended to apiUrl as it stands, with no slash added between them.
        return path.startsWith("http://") || path.startsWith("https://") ? path : apiUrl + path;
    }

    /**
     * Sends the call with the user's session and the given name/value pairs. The answer's JSON goes to
     * done; a refusal (its JSON: status false and a message) or a failed connection goes to failed.
     */
    public void post(String call, MutableLiveData<JsonObject> done, MutableLiveData<JsonObject> failed, String... pairs) {
        Map<String, String> fields = new HashMap<>();
        fields.put("api_token", apiToken);
        fields.put("uuid", uuid);
        // pairs alternate name and value, so an odd count throws. A name equal to api_token or
        // uuid overrides the session value.
        for (int i = 0; i < pairs.length; i += 2) fields.put(pairs[i], pairs[i + 1]);
        api.post(call, fields).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> response) {
                try {
                    // A body that is not a JSON object throws here and is reported through
                    // onFailure, so failed still hears of it.
                    if (response.isSuccessful()) done.postValue(parse(response.body()));
                    else failed.postValue(parse(response.errorBody().string()));
                } catch (IOException | RuntimeException e) {
                    onFailure(c, e);
                }
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                JsonObject error = new JsonObject();
                error.addProperty("status", false);
                // String.valueOf turns a null message into "null", so message is always present.
                error.addProperty("message", String.valueOf(t.getMessage()));
                failed.postValue(error);
            }
        });
    }

    private static JsonObject parse(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** True for an answer that refuses the call (status false), as failed receives it. */
    public static boolean refused(JsonObject answer) {
        // An answer without status counts as accepted.
        return answer.has("status") && !answer.get("status").getAsBoolean();
    }
}
