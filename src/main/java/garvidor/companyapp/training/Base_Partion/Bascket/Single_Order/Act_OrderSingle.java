/*
 * Shows one order's lines, address and total after loading them through SingleOrderPresenter,
 * which it builds with itself as both the order view and the session view. onCreate must find the
 * views first, then inject retrofitApiInterface, then build the presenter, because the presenter
 * receives the injected field and the request starts at once. Results come back through
 * get_OrderSingle, onServerFailure or onFailure, and a lost session comes back through SetLogOut.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Adapter.Adapter_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One shop order ("order_uuid"): its lines (count, product, unit price, line total), address and
 * total.
 */
public class Act_OrderSingle extends BaseActivity implements SingleOrderView, UnauthorizedView {

    /**
     * Filled by the application component in onCreate; it is null until that call.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public TextView tv_total, tv_address;
    public RecyclerView rvList;
    private ClsSharedPreference sharedPreference;
    private SingleOrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_single);
        tv_total = findViewById(R.id.tv_total);
        tv_address = findViewById(R.id.tv_address);
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_order_single(this);
        // Built only after injection, because before that call retrofitApiInterface is still null.
        presenter = new SingleOrderPresenter(this, retrofitApiInterface, this, this);
        // The token and user uuid come from shared preferences, and the order uuid comes from the
        // "order_uuid" extra that the order list sets; if the extra is missing, getStringExtra
        // gives null and that null goes to the presenter.
        presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), getIntent().getStringExtra("order_uuid"), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set in onCreate with no early return, so it is non-null here as long as
        // onCreate completed.
        presenter.onDestroy();
    }

    @Override
    public void get_OrderSingle(Obj_OrderSingle order) {
        // This is the same formatting as the order list's total, so both screens show an order's
        // total in the same form.
        tv_total.setText(getString(R.string.price_toman,
                new Number_Formater_Aln().replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(order.getTotal()))));
        tv_address.setText(order.getAddress());
        // A new adapter is made for each result instead of updating an existing one; the items
        // list is handed over as it came from the server.
        Adapter_OrderSingle adapter = new Adapter_OrderSingle(this);
        adapter.setListInfo(order.getItems());
        rvList.setAdapter(adapter);
    }

    @Override
    public void onServerFailure(Obj_OrderSingle order) {
        // The same fixed message is shown whatever the order object holds.
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        // The failure text is not shown; the user sees the fixed errorserver string instead.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both wait callbacks are empty, so no progress indicator appears while the order loads.
     */
    @Override
    public void showWait() {
    }

    @Override
    public void removeWait() {
    }

    /**
     * The server no longer knows the session: the app logs out here and starts again at Splash.
     */
    @Override
    public void SetLogOut() {
        // Session data is cleared before Splash starts.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back cannot
        // return to a screen of the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The logout-request callbacks of UnauthorizedView have nothing to do on this screen and are
     * left empty.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_logout(String message) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }
}
