/*
 * Each attempt checks the network, requests the configs, stores the reply in shared preferences
 * and forwards any deep link extras to Act_Main before finishing. A missing network, a non-200
 * status, an empty body or an error all swap the progress bar for the retry row instead, and its
 * button runs the same path again. GetConfigs lets other screens read the stored feature list
 * later.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The start: loads the feature and sort configs from the server, stores them and opens the home
 * screen; without network or on failure it offers a retry.
 */
public class Splash extends AppCompatActivity {
    /**
     * This is null until the injection in onCreate, so loadConfigs must run after it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private View pbLoading, llRetry;
    private Disposable request;

    /**
     * Returns an empty list, not null, when nothing is stored yet or the stored object has no
     * configs, so callers can loop without checks.
     */
    public static List<Obj_Configs> GetConfigs(Context context) {
        Ser_SortConfigs sortConfigs = new ClsSharedPreference(context).getSortConfigs();
        return sortConfigs == null || sortConfigs.getConfigs() == null ? new ArrayList<>() : sortConfigs.getConfigs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((Global) getApplication()).getGitHubComponent().inject_splash(this);
        sharedPreference = new ClsSharedPreference(this);
        pbLoading = findViewById(R.id.pbLoading);
        llRetry = findViewById(R.id.llRetry);
        findViewById(R.id.tvRetry).setOnClickListener(v -> loadConfigs());
        loadConfigs();
    }

    private void loadConfigs() {
        if (!Global.NetworkConnection(this)) {
            showRetry();
            return;
        }
        // Hiding the retry row and showing progress before each request gives every attempt a
        // visible state.
        llRetry.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        // The request is kept so onDestroy can dispose it; a retry replaces it with the new one.
        request = retrofitApiInterface.get_configs(BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A 200 with a null body counts as a failure, so nothing empty is ever stored.
                    if (response.code() == 200 && response.body() != null) {
                        sharedPreference.setSortConfigs(response.body());
                        openMain();
                    } else {
                        showRetry();
                    }
                }, e -> showRetry());
    }

    private void showRetry() {
        pbLoading.setVisibility(View.GONE);
        llRetry.setVisibility(View.VISIBLE);
    }

    /**
     * A deep link handed to the app ("type_link", "value_link") goes on to the home screen.
     */
    private void openMain() {
        Intent intent = new Intent(this, Act_Main.class);
        // A missing extra is passed on as null.
        intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
        intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
        startActivity(intent);
        // finish removes the splash screen, so pressing back on the home screen doesn't return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a pending reply from calling openMain or touching views after the
        // activity is gone.
        if (request != null) request.dispose();
        super.onDestroy();
    }
}
