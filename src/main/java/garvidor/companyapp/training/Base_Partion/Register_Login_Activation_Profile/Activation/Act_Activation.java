/*
 * Runs the code activation. onCreate reads the login extras and starts a one-second countdown from
 * the stored send time and expiry. Submitting passes the code to the presenter, which answers
 * through ActivationView. An accepted code's token and uuid are stored, and then the profile is
 * fetched. GetInfo stores the profile and closes the screen, first opening registration when the
 * name is empty. Resend repeats the login request and restarts the countdown. onDestroy stops the
 * countdown and the pending resend.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * The activation screen, opened by login with the extras "mobile", "email" and "code": the user
 * enters the texted code before it expires (or asks for a new one after), then the session and the
 * user are stored and the screen returns to the home screen, or goes on to register a user who has
 * no name yet.
 */
public class Act_Activation extends AppCompatActivity implements ActivationView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private ActivationPresenter activationPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the resend subscriptions so onDestroy can dispose them before a late reply touches
     * this screen.
     */
    private final CompositeDisposable resends = new CompositeDisposable();
    /**
     * Bound to the main looper, so each tick updates the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable, so removeCallbacks(tick) finds the posted instance. A new method
     * reference each time would be a different object and would never be removed.
     */
    private final Runnable tick = this::showTimer;
    private String mobile;
    private String email;
    /**
     * The dial code as passed in, possibly with a leading "+". It is shown beside the number and
     * stripped of "+" for resend.
     */
    private String countryCode;
    public EditText edtCode;
    public TextView tvTimer;
    public TextView tvResend;
    public TextView tv_submit;
    public View pb_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        ((Global) getApplication()).getGitHubComponent().inject_activation(this);
        sharedPreference = new ClsSharedPreference(this);
        activationPresenter = new ActivationPresenter(this, retrofitApiInterface);
        mobile = getIntent().getStringExtra("mobile");
        email = getIntent().getStringExtra("email");
        countryCode = getIntent().getStringExtra("code");
        edtCode = findViewById(R.id.edtCode);
        tvTimer = findViewById(R.id.tvTimer);
        tvResend = findViewById(R.id.tvResend);
        tv_submit = findViewById(R.id.tv_submit);
        pb_submit = findViewById(R.id.pb_submit);
        ((TextView) findViewById(R.id.tvPhone)).setText(getString(R.string.activation_sent_to, countryCode + " " + mobile));
        tv_submit.setOnClickListener(v -> submit());
        tvResend.setOnClickListener(v -> resend());
        // Starts the countdown at once; without a stored send time it may show the resend link
        // straight away.
        showTimer();
    }

    /** The seconds left of the code's expiry, counted from when login stored its sending. */
    private void showTimer() {
        // Cancels any pending tick first, so a call from resend does not start a second chain that
        // ticks twice a second.
        handler.removeCallbacks(tick);
        // Expiry seconds minus whole seconds since sending. For example, an expiry of 120 and
        // 30,500 ms elapsed gives 30 s, so 120 - 30 = 90 seconds left.
        long left = sharedPreference.get_expire_time() - (System.currentTimeMillis() - sharedPreference.getTimerCode()) / 1000;
        tvTimer.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
        // Timer and resend link swap, so a new code can only be asked for once the old one has run
        // out.
        tvResend.setVisibility(left > 0 ? View.GONE : View.VISIBLE);
        if (left > 0) {
            tvTimer.setText(getString(R.string.activation_timer, (int) left));
            // Reposts itself while time is left. At 0 or below it stops, leaving the resend link
            // visible.
            handler.postDelayed(tick, 1000);
        }
    }

    private void submit() {
        String entered = edtCode.getText().toString().trim();
        // An empty entry shows the wrong-code message without calling the server.
        if (entered.isEmpty()) {
            IncorrectCode();
            return;
        }
        activationPresenter.CheckCode(mobile, entered, email, Global.getDeviceId(this), Global.getMacAddr(), Build.MODEL, 0, 0, Global.refreshedToken, 1);
    }

    /** Asks for a new code by the login call, and counts down its expiry again. */
    private void resend() {
        // The "+" is removed from the dial code, so "+98" is sent as "98".
        resends.add(retrofitApiInterface.store_number(mobile, countryCode.replace("+", ""), email, Global.getDeviceId(this), Global.getMacAddr(), "sms", 0, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a 201 reply with a body restarts the countdown, from the new expiry and
                    // the current time. Any other reply leaves the timer as it was.
                    if (response.code() == 201 && response.body() != null) {
                        sharedPreference.set_expire_time(response.body().getExpireTime());
                        sharedPreference.submitTimerCode(System.currentTimeMillis());
                        showTimer();
                    } else if (response.code() == 413) {
                        toast(R.string.activation_limited_ip);
                    } else {
                        toast(R.string.error_server_Failure);
                    }
                }, e -> toast(R.string.errorserver)));
    }

    private void toast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick reaches the destroyed views.
        handler.removeCallbacks(tick);
        resends.dispose();
        activationPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void ShowWaitActivation() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitActivation() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void CheckCode(Ser_User_Check_Code ser_user_check_code) {
        // The session is stored before the profile request, and the same token and uuid are passed
        // straight to that request.
        sharedPreference.set_api_token(ser_user_check_code.getApi_token());
        sharedPreference.set_uuid(ser_user_check_code.getUuid());
        activationPresenter.GetInfo(ser_user_check_code.getUuid(), ser_user_check_code.getApi_token(), 0);
    }

    @Override
    public void IncorrectPhone() {
        toast(R.string.activation_wrong_phone);
    }

    @Override
    public void onBlockedUser() {
        toast(R.string.activation_blocked);
    }

    @Override
    public void expireCode() {
        toast(R.string.activation_expired);
    }

    @Override
    public void IncorrectCode() {
        toast(R.string.activation_wrong_code);
    }

    @Override
    public void LimitedIP(Ser_User_Check_Code ser_user_check_code) {
        toast(R.string.activation_limited_ip);
    }

    @Override
    public void LimitedDevice(ResponseBody errorBody) {
        toast(R.string.activation_limited_device);
    }

    @Override
    public void OnServerFailureActivation(Ser_User_Check_Code ser_user_check_code) {
        toast(R.string.error_server_Failure);
    }

    @Override
    public void OnFailureActivation(String message) {
        toast(R.string.errorserver);
    }

    @Override
    public void ShowWaitShowInfo() {
        // The profile fetch reuses the submit button's progress state, so the check and the fetch
        // look like one wait.
        ShowWaitActivation();
    }

    @Override
    public void RemoveWaitShowInfo() {
        RemoveWaitActivation();
    }

    @Override
    public void GetInfo(Ser_User_Show ser_user_show) {
        Obj_User user = ser_user_show.getData();
        sharedPreference.setName(user.getName());
        sharedPreference.setFamily(user.getFamily());
        sharedPreference.setPhotoProfile(user.getAvatar());
        sharedPreference.setWallet(user.getWallet());
        // The original extras (mobile, email, code) go on to registration. finish runs in both
        // cases, so this screen never stays in the back stack.
        if (TextUtils.isEmpty(user.getName())) startActivity(new Intent(this, Act_Register.class).putExtras(getIntent()));
        finish();
    }

    @Override
    public void OnServerFailurShowInfo(Ser_User_Show ser_user_show) {
        toast(R.string.error_server_Failure);
    }

    @Override
    public void OnFailureShowInfo(String message) {
        toast(R.string.errorserver);
    }
}
