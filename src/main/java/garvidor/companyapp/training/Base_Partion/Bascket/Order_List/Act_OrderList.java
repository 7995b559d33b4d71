/*
 * onCreate injects the Retrofit API through the app's component. Every resume then calls
 * Get_Orders with the stored token and uuid on an IO thread and handles the reply on the main
 * thread: a 200 fills the list and shows the empty note when there are no orders, and anything
 * else shows a toast. onPause disposes the request kept in request.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter.Adapter_OrderList;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The user's shop orders (drawer: order tracking), listed again each time the screen shows, so a
 * paid order shows paid.
 */
public class Act_OrderList extends BaseActivity {

    /**
     * inject_order_list sets this at the end of onCreate; it is null before then, so it is first
     * used in onResume.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView rvList;
    public TextView tvNoitem;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        rvList = findViewById(R.id.rvList);
        tvNoitem = findViewById(R.id.tvNoitem);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        ((Global) getApplication()).getGitHubComponent().inject_order_list(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token and uuid are read again on each resume, so the request uses whatever the
        // preferences hold at that moment.
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // A network failure goes to the error callback and shows errorserver instead of changing
        // the list.
        request = retrofitApiInterface.Get_Orders(sharedPreference.get_api_token(), sharedPreference.get_uuid(), BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any other code, for example 401, shows a toast and leaves the list as it
                    // was.
                    if (response.code() != 200) {
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A new adapter on each load replaces the previous list as a whole.
                    rvList.setAdapter(new Adapter_OrderList(this, response.body().getData()));
                    tvNoitem.setVisibility(response.body().getData().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onPause() {
        // Disposing drops a reply that arrives after the screen is paused, so the callbacks do not
        // touch a hidden activity's views; the next onResume starts a new request.
        request.dispose();
        super.onPause();
    }
}
