/*
 * A horizontal tab strip calls load with the tapped tab's position. Each load requests that tab's
 * trainings and replaces the list's adapter with a fresh one, showing the empty text when the
 * reply has no rows. All requests are gathered in one CompositeDisposable, which onDestroy
 * disposes.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The user's bought trainings in two tabs, in progress and completed; a row opens the training.
 */
public class Act_MyTrains extends BaseActivity {

    /**
     * Set by the app component before the first load in onCreate; load must not run before that.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView rvTabs, rvList;
    public TextView tvNoitem;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trains);
        rvTabs = findViewById(R.id.rvTabs);
        rvList = findViewById(R.id.rvList);
        tvNoitem = findViewById(R.id.tvNoitem);
        ((Global) getApplication()).getGitHubComponent().inject_my_trains(this);
        rvTabs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The tab adapter passes the tapped position straight to load, so the order of
        // my_trains_tabs decides which server tab each title requests.
        rvTabs.setAdapter(new Adapter_Train_tab(getResources().getStringArray(R.array.my_trains_tabs), this::load));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        load(0);
    }

    /** Lists the trainings of a tab: 0 in progress, 1 completed. */
    private void load(int tab) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // The server's tab numbers start at 1, so tab 0 is sent as 1 and tab 1 as 2.
        disposable.add(retrofitApiInterface.Get_MyTrains(sharedPreference.get_api_token(), sharedPreference.get_uuid(), tab + 1, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any status other than 200 shows a toast and leaves the list and empty text
                    // as they were.
                    if (response.code() != 200) {
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each load builds a new adapter with the stored percent setting, so rows from
                    // the previous tab never mix in.
                    Adapter_All_Train adapter = new Adapter_All_Train(this, "my", sharedPreference.get_Percent_Active());
                    adapter.setData(response.body().getData());
                    rvList.setAdapter(adapter);
                    tvNoitem.setVisibility(response.body().getData().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests, so no reply reaches the views of a destroyed
        // activity.
        disposable.dispose();
        super.onDestroy();
    }
}
