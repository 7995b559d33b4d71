/*
 * Registration screen that collects the name and family and saves them with the profile update
 * call. onCreate injects the API, finds the views and sends submit taps through a
 * ViewClickListener. onRegisterClick checks that a name was entered, shows the wait state and
 * sends the update with the session, the two names and the intent's "mobile" and "email" extras.
 * On status 200 it stores the names and finishes; any other status or error shows a toast.
 * Requests are kept in a CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * Registration of a user who signed in without a name (opened by activation with its extras
 * "mobile" and "email"): takes the name and family, saves them with the profile update call and
 * returns.
 */
public class Act_Register extends AppCompatActivity {
    /**
     * Set by the inject_register call in onCreate.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private final CompositeDisposable disposable = new CompositeDisposable();
    public EditText edtName;
    public EditText edtFamily;
    public View tvSubmit;
    public View pb_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((Global) getApplication()).getGitHubComponent().inject_register(this);
        sharedPreference = new ClsSharedPreference(this);
        edtName = findViewById(R.id.edtName);
        edtFamily = findViewById(R.id.edtFamily);
        tvSubmit = findViewById(R.id.tvSubmit);
        pb_submit = findViewById(R.id.pb_submit);
        // The listener is built with this activity and the code 12.
        tvSubmit.setOnClickListener(new ViewClickListener(this, 12));
    }

    /**
     * Static, with the activity passed in explicitly, so every field is reached through act.
     */
    public static void onRegisterClick(Act_Register act, View view) {
        String name = act.edtName.getText().toString().trim();
        String family = act.edtFamily.getText().toString().trim();
        // Only the name is required; an empty family name is sent as "".
        if (name.isEmpty()) {
            Toast.makeText(act, R.string.profile_enter_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // The submit button is hidden while the request runs, so it cannot be tapped twice.
        act.showWait(true);
        // Everything after the email is sent as 0 or an empty string.
        act.disposable.add(act.retrofitApiInterface.update(act.sharedPreference.get_uuid(), act.sharedPreference.get_api_token(), name, family,
                        act.getIntent().getStringExtra("mobile"), act.getIntent().getStringExtra("email"), 0, "", "", 0, "", 0, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The wait state is cleared in both the success and the error branch.
                    act.showWait(false);
                    if (response.code() == 200) {
                        act.sharedPreference.setName(name);
                        act.sharedPreference.setFamily(family);
                        // Finishing returns to the screen that opened registration.
                        act.finish();
                    } else {
                        Toast.makeText(act, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    act.showWait(false);
                    Toast.makeText(act, R.string.errorserver, Toast.LENGTH_SHORT).show();
                }));
    }

    private void showWait(boolean waiting) {
        pb_submit.setVisibility(waiting ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility(waiting ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no reply updates a finished activity.
        disposable.dispose();
        super.onDestroy();
    }
}
