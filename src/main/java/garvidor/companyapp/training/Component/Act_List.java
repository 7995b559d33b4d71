package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.Intent;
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

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Base of the screens that show what server calls answer: a title (the "title" extra, else the
 * screen's label), and for a list an optional pager and tab strip above it and an optional box to
 * send a text; the server-list layouts add a back button and a line for an empty list or a failed call.
 */
public abstract class Act_List extends AppCompatActivity {
    public static final int APP_ID = 0;
    public static final int VERSION_CODE = BuildConfig.VERSION_CODE;

    @Inject
    public RetrofitApiInterface apiInterface;
    protected ClsSharedPreference sharedPreference;
    protected TextView tvTitle;
    protected ViewPager vpPager;
    protected RecyclerView rvTabs, rvList;
    protected View llSend;
    protected EditText edtText;
    protected TextView tvNoitem;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses choose their layout through layout(); the lookups below depend on it.
        setContentView(layout());
        ((Global) getApplication()).getGitHubComponent().inject_list(this);
        sharedPreference = new ClsSharedPreference(this);
        // Views that the layout lacks come back null, and the checks below allow for that.
        // tv_title has no check, so every layout needs it.
        tvTitle = findViewById(R.id.tv_title);
        vpPager = findViewById(R.id.vpPager);
        rvTabs = findViewById(R.id.rv_tabs);
        rvList = findViewById(R.id.rv_list);
        llSend = findViewById(R.id.llSend);
        edtText = findViewById(R.id.edtText);
        tvNoitem = findViewById(R.id.tvNoitem);
        String title = getIntent().getStringExtra("title");
        // An empty extra counts as absent; getTitle() is the screen's label.
        tvTitle.setText(title == null || title.isEmpty() ? getTitle() : title);
        View back = findViewById(R.id.iv_back);
        if (back != null) back.setOnClickListener(v -> finish());
        if (rvTabs != null) rvTabs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (rvList != null) rvList.setLayoutManager(new LinearLayoutManager(this));
        // A layout with llSend must also have tvSend and edtText.
        if (llSend != null) findViewById(R.id.tvSend).setOnClickListener(v -> {
            String text = edtText.getText().toString().trim();
            // The text is trimmed before sending: " hi " sends "hi", and blank text sends nothing.
            if (!text.isEmpty()) send(text);
        });
    }

    /** The screen's layout: the list, the server list, or one with tv_title alone. */
    protected int layout() {
        return R.layout.activity_list;
    }

    /** Sends the text of the send box; the screens that show it override this. */
    protected void send(String text) {
    }

    /**
     * Runs a call and hands its body to done on the main thread. On a layout with the no-item line
     * a 401 signs the user out and restarts at the splash screen, and a failure shows on that line;
     * elsewhere a failure shows a toast.
     */
    protected <T> void load(Observable<Response<T>> call, Consumer<T> done) {
        // Hides the previous message, so a new load doesn't show an outdated one.
        if (tvNoitem != null) tvNoitem.setVisibility(View.GONE);
        disposable.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> {
            // Success needs a 2xx code and a body; a 2xx reply with no body counts as a server
            // failure.
            if (r.isSuccessful() && r.body() != null) {
                done.accept(r.body());
            } else if (r.code() == 401 && tvNoitem != null) {
                sharedPreference.logoutUser();
                startActivity(new Intent(this, Splash.class));
                // Closes every screen of the task, so Back cannot return to a signed-in screen.
                finishAffinity();
            } else {
                failed(R.string.error_server_Failure);
            }
        }, e -> failed(R.string.errorserver)));
    }

    private void failed(int message) {
        // The message goes on the no-item line when the layout has one, otherwise in a toast.
        if (tvNoitem != null) showMessage(getString(message));
        else Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads a list of one kind and shows it with the home screen's adapter for that kind: blogs
     * from their own call, shop products ("product") and trainings from the other.
     */
    protected void loadKind(String kind, Observable<Response<Ser_Trainings>> items, Observable<Response<Ser_Blogs>> blogs) {
        // kind must not be null. Anything other than "blog" or "product", including "training" and
        // "file", uses the trainings adapter.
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
        // The formatted number is placed into R.string.price_toman, which supplies the currency.
        return context.getString(R.string.price_toman, new Number_Formater_Aln().replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)));
    }

    /** Shows the list, or the no-item line when it is empty. */
    protected void show(RecyclerView.Adapter<?> adapter) {
        // Requires a layout with rv_list.
        rvList.setAdapter(adapter);
        // A list with items leaves the line hidden, since load hid it at the start.
        if (adapter.getItemCount() == 0) showMessage(getString(R.string.list_no_item));
    }

    protected void showMessage(String message) {
        // Requires a layout with tvNoitem; the callers check for it first.
        tvNoitem.setText(message);
        tvNoitem.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending loads so no callback touches this screen's views after destroy.
        disposable.dispose();
        super.onDestroy();
    }
}
