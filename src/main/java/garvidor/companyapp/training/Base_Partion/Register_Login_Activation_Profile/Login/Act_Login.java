/*
 * Login screen that collects a country code, a phone number and, when chosen, an email, validates
 * them and asks LoginPresenter to send a verification code. The country spinner sets both the
 * country field and tvCode. The submit button runs validatePhone and then the presenter, whose
 * Response callback either opens a chooser for how to send the code, or saves phone and timing
 * data to preferences and moves on to Act_Activation. A LiveData of VerificationType decides which
 * input row is visible and which type is sent, and back presses reset it before leaving the
 * screen.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableSpinner;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.CallbackObserver;

public class Act_Login extends AppCompatActivity implements LoginView, AdapterView.OnItemSelectedListener {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Context context;
    private LoginPresenter loginPresenter;
    private String country;
    private CountriesListAdapter adapter;
    @BindView(R.id.countrySelector)
    public SearchableSpinner spinner;
    @BindView(R.id.tvCode)
    public TextView tvCode;
    @BindView(R.id.tvRules)
    public TextView tvRules;
    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.iv_logo)
    public ImageView iv_logo;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.edtMobileNum)
    public EditText ed_phone;
    @BindView(R.id.edtEmail)
    public EditText edtEmail;
    private ClsSharedPreference sharedPreference;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    private ArrayList<String> country_code;
    /**
     * Starts at CHECK_COUNTRY_CODE; its current value goes out with every login request and
     * decides which input row is visible, and every change here goes through setValue on the main
     * thread.
     */
    private MutableLiveData<VerificationType> l_verification_type = new MutableLiveData<>(VerificationType.CHECK_COUNTRY_CODE);
    /**
     * Request code used to recognise the send-method chooser's result in onActivityResult.
     */
    private int REQUEST_WAY_SEND_CODE = 12112;
    @BindView(R.id.llTypeEmail)
    public View llTypeEmail;
    @BindView(R.id.llTypeSms)
    public View llTypeSms;

    /**
     * A Locale built with an empty language and only a region returns that region's display name
     * in the default locale; trim drops any surrounding spaces.
     */
    private String getCountryDisplayName(String s) {
        Locale l = new Locale("", s);
        return l.getDisplayCountry().trim();
    }

    private List<Country> getList(String[] values) {
        List<Country> countries = new ArrayList<>();
        List<String> list = new ArrayList<>(Arrays.asList(values));
        for (int i = 0; i < list.size(); i++) {
            Country item = new Country();
            item.setValue(list.get(i));
            item.setName(getNameCountry(list.get(i)));
            countries.add(item);
        }
        return countries;
    }

    /**
     * Each array entry must contain a comma: the trimmed second field is taken as the region code,
     * and an entry without a comma throws ArrayIndexOutOfBoundsException.
     */
    private String getNameCountry(String value) {
        String[] array = value.split(",");
        String code = array[1].trim();
        return getCountryDisplayName(code);
    }

    /**
     * The listener is set and the field assigned before setAdapter, because onItemSelected reads
     * this.adapter and can run as soon as a selection exists.
     */
    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        CountriesListAdapter adapter=new CountriesListAdapter(this,getList(getResources().getStringArray(R.array.CountryCodes)));
        this.adapter=adapter;
        spinner.setAdapter(adapter);
        // -1 means the device's country was not found in the list, and the spinner then keeps its
        // default selection.
        int position = adapter.getPositionForDeviceCountry();
        if(position != -1) {
            spinner.setSelection(position);
        }
    }

    /**
     * Injection must come before the presenter is built from retrofitApiInterface. Binding must
     * come before setSize and setupSpinner, which both use bound views, and context must be set
     * before setSize reads it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Global) getApplication()).getGitHubComponent().inject_login(this);
        ButterKnife.bind(this);
        context = this;
        setSize();
        setupSpinner();
        sharedPreference = new ClsSharedPreference(context);
        loginPresenter = new LoginPresenter(Act_Login.this, retrofitApiInterface);
        // The rules link appears only when this flag equals "product" and a rule URL has been
        // saved.
        if ("product".equals(Global.cafebazaar)) {
            if (sharedPreference.getRuleUrl().length() > 0)
                tvRules.setVisibility(View.VISIBLE);
        }
        observeVerificationType();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
        // The selected code becomes both the value sent on login and the shown prefix, so "98"
        // displays as "+98".
        country = adapter.getCountryCode(i);
        tvCode.setText("+" + country);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * With a screen height of 1920px, iv_top gets (1920/10)*4 = 768px and nested gets a -576px top
     * margin, pulling it up over the image; the integer division drops the remainder first, so
     * 1925px gives the same numbers. The logo becomes a square a third of getSizeScreen's value.
     */
    public void setSize() {
        ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
        layoutParams.height = (Global.getSizeScreenHeight(context) / 10) * 4;
        iv_top.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = iv_logo.getLayoutParams();
        layoutParams1.width = Global.getSizeScreen(context) / 3;
        layoutParams1.height = Global.getSizeScreen(context) / 3;
        iv_logo.setLayoutParams(layoutParams1);

        // The cast requires nested's parent to be a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) nested.getLayoutParams();
        int marginTop = -((Global.getSizeScreenHeight(context) / 10) * 3);
        layoutParams2.setMargins(0, marginTop, 0, 0);
        nested.setLayoutParams(layoutParams2);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (validatePhone()) {
            if (Global.NetworkConnection(context)) {
                // country is split on commas and sorted into country_code, which Response later
                // stores; a single code like "98" becomes the one-item list [98].
                country_code = new ArrayList<>(Arrays.asList(country.split(",")));
                Collections.sort(country_code);
                // The verification type's string value is sent with the request, for example
                // "check_country_code" on the first attempt.
                loginPresenter.login(country, ed_phone.getText().toString(), edtEmail.getText().toString(), Global.getDeviceId(context), Global.getMacAddr(),l_verification_type.getValue().getValue(),0);
            } else {
                Toast.makeText(context, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showVerificationType(VerificationType type) {
        // CHECK_COUNTRY_CODE and SMS both show the phone row; only EMAIL shows the email row.
        if (type.equals(VerificationType.CHECK_COUNTRY_CODE) || type.equals(VerificationType.SMS)) {
            llTypeEmail.setVisibility(View.GONE);
            llTypeSms.setVisibility(View.VISIBLE);
        } else {
            llTypeEmail.setVisibility(View.VISIBLE);
            llTypeSms.setVisibility(View.GONE);
        }
    }

    public void observeVerificationType() {
       // The observation is tied to this activity's lifecycle, so changes are delivered only while
       // it is started and stop once it is destroyed.
       l_verification_type.observe(Act_Login.this, new CallbackObserver(this, 12));

    }

    /**
     * Static entry point that lets code holding only an Act_Login reference redraw the rows for a
     * type without changing the LiveData.
     */
    public static void applyVerificationType(Act_Login activity, VerificationType type) {
        activity.showVerificationType(type);
    }

    /**
     * Every check runs and each failing one shows its own toast, so an empty number with code 98
     * shows three toasts. Code 98 needs 10 or 11 characters, so 9 digits fail, and any code needs
     * at least 5.
     */
    public boolean validatePhone() {
        boolean valid = true;
        String ph = ed_phone.getText().toString();
        if (ph.isEmpty()) {
            valid = false;
            Toast.makeText(context, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
        }
        if (country.equals("98"))
            if (ph.length() > 11 || ph.length() < 10) {
                valid = false;
                Toast.makeText(context, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
            }
        if (ph.length() < 5) {
            valid = false;
            Toast.makeText(context, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(context, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change ser_status_change) {
        Toast toast;
        // A successful status with show_type_send_dialog set opens the chooser and returns before
        // anything is saved; the flow continues in onActivityResult.
        if (ser_status_change.getStatus()) {
            if(ser_status_change.isShow_type_send_dialog()){
                Intent intent =  new Intent(this, Dialog_WaySendCode.class);
                intent.putExtra("loginMethods",Global.convertListObjToString(ser_status_change.getLogin_methods()));
                startActivityForResult(intent, REQUEST_WAY_SEND_CODE);
                return;
            }
            // Stored phone values use "*" as a separator: the first uses the sorted list's text
            // form, as in "[98]*9121234567", while set_phone uses the plain code, as in
            // "98*9121234567". The current time is saved next to the expire time and active
            // duration from the response.
            sharedPreference.submitCodePhone(country_code+"*"+ed_phone.getText().toString());
            sharedPreference.set_expire_time(ser_status_change.getExpireTime());
            sharedPreference.set_active_duration(ser_status_change.getActive_duration());
            sharedPreference.submitTimerCode(System.currentTimeMillis());
            sharedPreference.set_phone(country+"*"+ed_phone.getText().toString());
            Intent intent = new Intent(this, Act_Activation.class);
            intent.putExtra("mobile", ed_phone.getText().toString());
            intent.putExtra("email", edtEmail.getText().toString());
            intent.putExtra("code", "+" + country);
            startActivity(intent);
            l_verification_type.setValue(VerificationType.CHECK_COUNTRY_CODE);
            finish();
            toast = Toast.makeText(context, "کد تایید ارسال گردید", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, "" + ser_status_change.getMessage(), Toast.LENGTH_SHORT);
        }
        toast.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Choosing "email" only reveals the email row and waits for another submit; any other
        // result sets SMS and submits at once, and a null result is ignored.
        if (requestCode == REQUEST_WAY_SEND_CODE ) {
            if (resultCode == Activity.RESULT_OK) {
                String type =  data.getStringExtra("result");
                if (type == null) return;
                if(type.equals("email")){
                    l_verification_type.setValue(VerificationType.EMAIL);
                }else{
                    l_verification_type.setValue(VerificationType.SMS);
                    tv_submit();}
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back first returns from the SMS or email step to the initial step; only from the initial
        // step does it leave the screen.
        if(!l_verification_type.getValue().equals(VerificationType.CHECK_COUNTRY_CODE)){
            l_verification_type.setValue(VerificationType.CHECK_COUNTRY_CODE);
        }else{
            super.onBackPressed();
        }

    }

    @Override
    public void failure_Sending_Sms() {
        Toast.makeText(context, "خطا در ارسال کد فعال سازی!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void ShowWait() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(context, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(context, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedDevice() {
        Toast.makeText(context, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnServerFailure(Ser_Status_Change ser_status_change) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                break;
            }
        }
    }

    @OnClick(R.id.tvRules)
    public void tvRules() {
        // An empty or unusable saved URL can make startActivity throw, for example
        // ActivityNotFoundException; the exception is printed and the screen stays open.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(sharedPreference.getRuleUrl()));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The string value, not the enum name, is what tv_submit sends with the login request.
     */
    public enum VerificationType {

        CHECK_COUNTRY_CODE("check_country_code"),
        SMS("sms"),
        EMAIL("email");

        private String value;

        VerificationType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }
}
