/*
 * Shows the user's training-course basket, loads it from the server and keeps the locally stored
 * basket in step with the server's answer. onCreate binds views, injects the API interface, builds
 * the presenter and list, then requests the basket with the stored basket list; the presenter
 * answers through the BasketTrainsListView and UnauthorizedView callbacks implemented here.
 * Removing a row updates local storage and the list at once, and EventBus messages can schedule a
 * reload on the next resume or close the screen. Every logout outcome clears the saved user and
 * restarts from Splash with a cleared task.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order.Act_BasketTrainPayOrder;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_BasketTrainsList extends BaseActivity implements BasketTrainsListView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private BasketTrainsListPresenter basketPresenter;
    private Context continst;


    private Adapter_BasketTrains adapter;
    private ClsSharedPreference sharedPreference;
    private List<BasketItemModel> listinfo;
    private Global.RtlGridLayoutManager mLayoutManager;

    /**
     * Set by an update_basket_train event and consumed in onResume, so a change made elsewhere
     * reloads the list once when this screen returns to the front.
     */
    private boolean reloadList = false;

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    //retry connection
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public View rlMain;

    @BindView(R.id.vFinalBasket)
    public View vFinalBasket;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_train_list);
        continst = this;
        ButterKnife.bind(this);

        sharedPreference = new ClsSharedPreference(continst);

        tv_title.setText("سبد خرید دوره های آموزشی");

        ((Global) getApplication()).getGitHubComponent().inject_basket_train_list(this);
        basketPresenter = new BasketTrainsListPresenter(retrofitApiInterface, this, this);

        create_adapter();
        initi_list();
    }

    private void create_adapter() {
        adapter = new Adapter_BasketTrains(continst);
        listinfo = new ArrayList<>();
        adapter.setData(listinfo);
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        adapter.setListener(new Adapter_BasketTrains.OnClickListenerItem() {
            @Override
            public void removeItemBasket(int position) {
                // The uuid is read before the row is removed; reversing these lines would toggle
                // the item that slides into this position. The listener reads the listinfo field
                // at call time, so it follows the list that Response installs.
                UtilsBasketTrain.toggleBasket(continst , listinfo.get(position).getUuid() , null);
                listinfo.remove(position);
                adapter.notifyDataSetChanged();
                updateEmptyState();
            }
        });
    }

    private void initi_list() {
        // With no connection nothing is sent and only the no-Wi-Fi panel is shown; its try-again
        // button calls this method again.
        if (Global.NetworkConnection(continst)) {
            basketPresenter.Get_List(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    Global.convertListObjToString(sharedPreference.getListBasketTrain()),
                    0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(SerBasket serBasket) {
        listinfo = serBasket.getBasket_items();
        adapter.setData(listinfo);

        // Clears the local basket and refills it with the uuids the server returned, so items the
        // server no longer lists are dropped locally; an empty server list leaves the local basket
        // empty and updateEmptyState shows the no-item text.
        Global.getUtilsBasketTrain(continst).removeAllBasketTrain();
        for (int i =0 ; i<listinfo.size(); i++) {
            Global.getUtilsBasketTrain(continst).addToBasketTrain(listinfo.get(i).getUuid());
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void SetLogOut() {
        // The uuid and token are read as arguments before logoutUser runs below; the server logout
        // is started but not awaited, so the session is cleared and Splash opened whatever the
        // request returns.
        basketPresenter.Logout(
                sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getDeviceId(continst),
                Global.getMacAddr(),
                0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated for this activity pass through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Both failure paths leave the retry panel visible; its button re-runs initi_list.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String message) {
        // Even when the logout request fails, the saved user is cleared and the task restarted at
        // Splash, the same work as on success.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // update_basket_train only defers a reload to onResume, while pay_basket_train also
        // empties the local basket before closing, so a finished payment leaves no stored items.
        if (event instanceof EventModel) {
            EventModel model = (EventModel) event;
            if (model.getType() == EventModel.TYPE_MODEL.update_basket_train) {
                reloadList = true;
            }
            if (model.getType() == EventModel.TYPE_MODEL.pay_basket_train) {
                Global.getUtilsBasketTrain(continst).removeAllBasketTrain();
                finish();
            }
            if (model.getType() == EventModel.TYPE_MODEL.finish_exist_act_basket_train) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadList) {
            reloadList = false;
            initi_list();
        }
    }

    @Override
    public void onServerFailure(SerBasket basket) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // removeWait and showWait toggle the same panels in opposite directions, loading versus
        // main content, with no-Wi-Fi and retry hidden in both.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.tvContinueBuy)
    public void tvContinueBuy() {
        Intent intent = new Intent(continst, Act_Search.class);
        intent.putExtra("type_page", "basket_train_param");
        startActivity(intent);
    }


    @OnClick(R.id.tvFinalBasket)
    public void tvFinalBasket() {
        startActivity(new Intent(continst , Act_BasketTrainPayOrder.class));
    }

    public void updateEmptyState() {
        // The finalize bar is shown only while the list holds at least one item; this runs after
        // each load and each removal.
        if (listinfo.size() > 0) {
            vFinalBasket.setVisibility(View.VISIBLE);
            tvNoitem.setVisibility(View.GONE);
        } else {
            vFinalBasket.setVisibility(View.GONE);
            tvNoitem.setText("آیتمی وجود ندارد");
            tvNoitem.setVisibility(View.VISIBLE);
        }
    }
}
