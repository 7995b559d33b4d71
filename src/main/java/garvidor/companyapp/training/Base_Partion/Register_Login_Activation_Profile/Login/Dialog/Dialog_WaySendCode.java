/*
 * Activity that lists the available ways to receive a login code and returns the chosen one to its
 * caller. The list arrives as the string extra "loginMethods" and is parsed into LoginMethods
 * objects, which feed a WaySendCodeAdapter. A tap on a row runs the adapter callback and then
 * llSend. llSend returns the row's action string as the "result" extra with RESULT_OK and closes
 * the activity, but only while a network connection is available.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Dialog_WaySendCode extends AppCompatActivity {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private List<Ser_Check_Number.LoginMethods> list_login_methods;
    private WaySendCodeAdapter adapter;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes view inflation for this activity through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initAdapter() {
        adapter = new WaySendCodeAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter keeps a reference to this list, so it must be parsed before initAdapter
        // runs. No notify call is needed because the adapter is attached afterwards.
        adapter.setData(list_login_methods);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        adapter.setOnClickListenerObject(new ICallBack<Ser_Check_Number.LoginMethods>() {
            @Override
            public void callBack(Ser_Check_Number.LoginMethods model) {
                llSend(model.getAction());
            }
        });


    }

    /**
     * With no network connection nothing happens here: no result is set and the activity stays
     * open.
     */
    public void llSend(String key) {
        if (Global.NetworkConnection(contInst)) {
            Intent i = new Intent();
            i.putExtra("result", key);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_way_send_code);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_waySendCode(this);
        // Binding must follow setContentView because rvList is looked up in the inflated layout.
        ButterKnife.bind(this);


        // contInst is read only later, by llSend when a row is tapped.
        contInst = this;

        String str_login_method = getIntent().getStringExtra("loginMethods");
        list_login_methods = Global.convertStringToListOk(str_login_method, Ser_Check_Number.LoginMethods[].class);

        initAdapter();
    }
}
