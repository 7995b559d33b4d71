package garvidor.companyapp.training.Component;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Base of the screens that show what one call answers: a title, and for a list an optional pager
 * and tab strip above it and an optional box to send a text.
 */
public abstract class Act_List extends AppCompatActivity {
    public static final int APP_ID = 0;
    public static final int VERSION_CODE = 17;

    @Inject
    public RetrofitApiInterface apiInterface;
    protected ClsSharedPreference sharedPreference;
    protected TextView tvTitle;
    protected ViewPager vpPager;
    protected RecyclerView rvTabs, rvList;
    protected View llSend;
    protected EditText edtText;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ((Global) getApplication()).getGitHubComponent().inject_list(this);
        sharedPreference = new ClsSharedPreference(this);
        tvTitle = findViewById(R.id.tvTitle);
        vpPager = findViewById(R.id.vpPager);
        rvTabs = findViewById(R.id.rvTabs);
        rvList = findViewById(R.id.rvList);
        llSend = findViewById(R.id.llSend);
        edtText = findViewById(R.id.edtText);
        tvTitle.setText(getTitle());
        if (rvList == null) return;
        rvTabs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tvSend).setOnClickListener(v -> {
            String text = edtText.getText().toString().trim();
            if (!text.isEmpty()) send(text);
        });
    }

    /** The screen's layout: the list, or one with tvTitle alone. */
    protected int layout() {
        return R.layout.activity_list;
    }

    /** Sends the text of the send box; the screens that show it override this. */
    protected void send(String text) {
    }

    /** Runs a call and hands its body to done on the main thread; a failure shows a toast. */
    protected <T> void load(Observable<Response<T>> call, Consumer<T> done) {
        disposable.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> {
            if (r.isSuccessful() && r.body() != null) done.accept(r.body());
            else Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}
