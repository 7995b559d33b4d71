/*
 * Loads one training from the server by the "product_uuid" extra and shows its title and course
 * list. The adapter is attached with an empty list first, and the reply then replaces its data and
 * redraws it. A failed call shows a toast and leaves the list empty. The screen also closes itself
 * when the app posts the finish event for this screen.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * A training ("product_uuid"): its title and its courses as cards (get_files), joined in a chain
 * when the training is continuous; a card opens the next level or the course page.
 */
public class Act_Training_Single extends BaseActivity {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public TextView tv_title;
    public RecyclerView rvList;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        tv_title = findViewById(R.id.tv_title);
        rvList = findViewById(R.id.rvList);
        Adapter_Courses adapter = new Adapter_Courses(this, getIntent().getStringExtra("source"));
        // The adapter gets an empty list and 0 before the reply, so it has data from its first
        // layout; the reply's list and continuous flag replace these later.
        adapter.setData(new ArrayList<>(), 0);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        ((Global) getApplication()).getGitHubComponent().inject_training_single(this);
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // retrofitApiInterface is only set by the injection just above, so the call has to stay
        // after it. The request runs on the io scheduler and its callbacks run on the main thread,
        // where views may be touched.
        request = retrofitApiInterface.get_files(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                        getIntent().getStringExtra("product_uuid"), BuildConfig.VERSION_NAME, 0, 0, 0, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only 200 counts as an answer; any other code, 401 included, only shows the
                    // server-failure toast.
                    if (response.code() != 200) {
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Ser_Products_Single.Obj_Product data = response.body().getData();
                    tv_title.setText(data.getInformation().getTitle());
                    // The continuous flag goes to the adapter along with the list, and
                    // notifyDataSetChanged below redraws the whole list.
                    adapter.setData(data.getList(), data.getInformation().getContinuous());
                    adapter.notifyDataSetChanged();
                }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // The instanceof check keeps the cast from failing; other events, and other EventModel
        // types, are ignored.
        if (event instanceof EventModel && ((EventModel) event).getType() == EventModel.TYPE_MODEL.finish_Act_Training_Single) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late reply from reaching views of a destroyed screen; the request is
        // always set by onCreate.
        request.dispose();
        super.onDestroy();
    }
}
