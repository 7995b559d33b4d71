package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import retrofit2.Response;

/**
 * A screen that shows what server calls answer: a title bar (the "title" extra, else the screen's
 * label), optional tabs and a two-column list, with a line for an empty list or a failed call.
 */
public class Act_ServerList extends BaseActivity {

    protected RetrofitApiInterface api;
    protected ClsSharedPreference sharedPreference;
    protected RecyclerView rvTabs;
    protected RecyclerView rvList;
    protected TextView tvNoitem;
    private final CompositeDisposable disposable = new CompositeDisposable();

    protected int layout() {
        return R.layout.activity_server_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        api = new ApiModule(this).provideRetrofitApiInterface();
        sharedPreference = new ClsSharedPreference(this);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null || title.isEmpty() ? getTitle() : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rvTabs = findViewById(R.id.rv_tabs);
        rvList = findViewById(R.id.rv_list);
        tvNoitem = findViewById(R.id.tvNoitem);
        if (rvList != null) rvList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Runs a call: 200 hands its body on, 401 signs the user out and restarts at the splash
     * screen, any other answer or a failure shows the server error line.
     */
    protected <T> void load(Observable<Response<T>> call, Consumer<T> onOk) {
        tvNoitem.setVisibility(View.GONE);
        disposable.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> {
            if (r.code() == 200) {
                onOk.accept(r.body());
            } else if (r.code() == 401) {
                sharedPreference.logoutUser();
                startActivity(new Intent(this, Splash.class));
                finishAffinity();
            } else {
                showMessage(getString(R.string.error_server_Failure));
            }
        }, e -> showMessage(getString(R.string.errorserver))));
    }

    /**
     * Loads a list of one kind and shows it with the home screen's adapter for that kind: blogs
     * from their own call, shop products ("product") and trainings from the other.
     */
    protected void loadKind(String kind, Observable<Response<Ser_Trainings>> items, Observable<Response<Ser_Blogs>> blogs) {
        if (kind.equals("blog")) {
            load(blogs, body -> {
                Adapter_Blog_Main adapter = new Adapter_Blog_Main(this, "main");
                adapter.setData(body.getData());
                show(adapter);
            });
        } else if (kind.equals("product")) {
            load(items, body -> {
                Adapter_Shop adapter = new Adapter_Shop(this, "main");
                adapter.setData(body.getData());
                show(adapter);
            });
        } else {
            load(items, body -> {
                Adapter_All_Train adapter = new Adapter_All_Train(this, "main", false);
                adapter.setData(body.getData());
                show(adapter);
            });
        }
    }

    /** A price as the app shows it: grouped Persian digits and the currency. */
    public static String money(Context context, String price) {
        return context.getString(R.string.price_toman, new Number_Formater_Aln().replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)));
    }

    /** Shows the list, or the no-item line when it is empty. */
    protected void show(RecyclerView.Adapter<?> adapter) {
        rvList.setAdapter(adapter);
        if (adapter.getItemCount() == 0) showMessage(getString(R.string.list_no_item));
    }

    protected void showMessage(String message) {
        tvNoitem.setText(message);
        tvNoitem.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
