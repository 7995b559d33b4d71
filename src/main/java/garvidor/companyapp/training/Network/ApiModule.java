package garvidor.companyapp.training.Network;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit API on the base URL of the API-URL setting, read when it is first built.
 */
@Module
public class ApiModule {
    private final Context context;

    public ApiModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public RetrofitApiInterface provideRetrofitApiInterface() {
        // Retrofit rejects a base URL that doesn't end in '/', and throws when this is first
        // built. Because this is a singleton, it never sees a later change to the setting.
        return new Retrofit.Builder()
                .baseUrl(new ClsSharedPreference(context).getApiUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitApiInterface.class);
    }
}
