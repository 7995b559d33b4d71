/*
 * Profile screen with a horizontal tab strip that switches between the profile fragment and the
 * wallet's payment history list. onCreate injects dependencies, finds the views and wires the tab
 * adapter's callback to showTab. showTab shows one of the two panes and, for the wallet tab, calls
 * loadHistory. loadHistory fetches the history on an IO thread and hands it to the adapter on the
 * main thread. Every request goes into a shared CompositeDisposable, which is cleared when the
 * activity is destroyed.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's profile screen: tabs for the profile (Frg_Profile) and the wallet's payment history.
 */
public class Act_Profile_with_fragment extends AppCompatActivity {
    /**
     * Set by the component's inject_profile call in onCreate, so it is null until then.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView rvTabs;
    public RecyclerView rvHistory;
    public View flProfile;
    public Adapter_History_Payment adapter_history;
    /**
     * Holds every history request, so onDestroy can drop replies that arrive after the views are
     * gone.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ((Global) getApplication()).getGitHubComponent().inject_profile(this);
        rvTabs = findViewById(R.id.rvTabs);
        rvHistory = findViewById(R.id.rvHistory);
        flProfile = findViewById(R.id.flProfile);
        rvTabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The callback receives the tab's index in this list, so 0 is the profile tab and 1 is the
        // wallet tab, which are the two values showTab tests.
        rvTabs.setAdapter(new Adapter_ProfileTab(Arrays.asList(getString(R.string.profile_tab_profile), getString(R.string.profile_tab_wallet)), this::showTab));
        adapter_history = new Adapter_History_Payment(this);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapter_history);
        // Only on first creation; after recreation the fragment manager restores Frg_Profile
        // itself, and replacing it again would rebuild the fragment and lose its state.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.flProfile, new Frg_Profile()).commit();
    }

    /**
     * For example, tab 1 hides flProfile, shows rvHistory and refetches; tab 0 does the reverse
     * and loads nothing. Any other index would hide both panes.
     */
    private void showTab(int tab) {
        flProfile.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        rvHistory.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        // The history is fetched again on every visit to the wallet tab, not cached.
        if (tab == 1) loadHistory();
    }

    private void loadHistory() {
        ClsSharedPreference pref = new ClsSharedPreference(this);
        // The user id and token come from the stored session, and the build's version code is sent
        // with them.
        disposable.add(retrofitApiInterface.wallet_history(pref.get_uuid(), pref.get_api_token(), BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only status 200 fills the list; any other status leaves the old rows and
                    // shows the server-failure toast, while network errors reach the second
                    // lambda.
                    if (response.code() == 200) {
                        adapter_history.setData(response.body());
                        adapter_history.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no subscriber touches the adapter or shows a toast
        // for a finished activity.
        disposable.dispose();
        super.onDestroy();
    }
}
