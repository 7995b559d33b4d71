/*
 * Shows a horizontal strip of training categories and, below it, a paged vertical list of the
 * trainings in the selected category. onCreate builds the presenter and adapters, then initi_list
 * asks for category page 1. Responsecategory handles the first page of each load by picking the
 * first category and calling retryListTrain, whose results arrive in Get_List_Files. Each list has
 * its own page counter and a more-data flag that is set when a page comes back full, and endless
 * scroll listeners fetch the next page only while that flag is set. The wait and failure callbacks
 * toggle the "_main" panels for categories and the plain panels for trainings. The screen also
 * shows a basket badge kept current by EventBus, and the logout callbacks return to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Category_List_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_Train extends BaseActivity implements All_TrainView, UnauthorizedView, Adapter_Category_List_Train.onClickListener {

    private Context context;
    @Inject
    public RetrofitApiInterface retrofitApi;

    /**
     * Static, so the most recently created trainings adapter is reachable through the class.
     */
    public static Adapter_TrainsProduct_All adapterTrains;
    private Adapter_Category_List_Train adapterCategories;
    private List<Obj_Data> trains;
    private List<Obj_Category> categories;
    private ClsSharedPreference sharedPreference;

    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager layoutManagerTrains;
    private Global.RtlGridLayoutManager layoutManagerCategories;
    private All_TrainPresenter all_trainPresenter;

    private int current_pagingCategories = 1;
    private int current_pagingTrains = 1;
    /**
     * Page counter for the category strip; showWaitcategory also reads it to choose which loader
     * to show.
     */
    private int current_paging = 1;
    /**
     * Whether the trainings list may load another page: set when the last training page was full.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * The same for the category strip, set by the category pages alone.
     */
    private boolean mHaveMoreCategoriesToLoad = false;
    /**
     * Stays true until the first category page of a load has been handled. Only that page calls
     * setData and picks a category.
     */
    private boolean first_loading = true;
    /**
     * Set by retryListTrain and never cleared in this class. Get_List_Files reads it to decide
     * whether to attach the category adapter.
     */
    private boolean categoryClicked = false;
    /**
     * The listener in retryListTrain reads this field when it fires, so it pages whichever
     * category was chosen last.
     */
    private String category_uuid = "";

    @BindView(R.id.recycler_categories) public RecyclerView recyclerCategories;
    @BindView(R.id.recycler_Train_Product) public RecyclerView recyclerTrains;
    @BindView(R.id.rlNoWifi) public RelativeLayout rlNoWifi;
    @BindView(R.id.rlNoWif_main) public RelativeLayout rlNoWif_main;
    @BindView(R.id.tvNoitemTrains) public TextView tvNoitemTrains;
    @BindView(R.id.tvNoitemCategories) public TextView tvNoitemCategories;
    @BindView(R.id.tvCountBasketTrain) public TextView tvCountBasketTrain;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.rlLoading) public RelativeLayout rlLoading;
    @BindView(R.id.rlLoading_main) public RelativeLayout rlLoading_main;
    @BindView(R.id.pv_loadingbt) public View pv_loadingbt;
    @BindView(R.id.ivBasketTrain) public View ivBasketTrain;
    @BindView(R.id.rlRetry) public RelativeLayout rlRetry;
    @BindView(R.id.rlRetry_main) public RelativeLayout rlRetry_main;
    @BindView(R.id.ll_main) public LinearLayout ll_main;


    /**
     * Creates empty lists and adapters but does not attach them; the responses attach them. Must
     * run after ButterKnife.bind because it configures the bound recyclers.
     */
    private void create_adapter() {
        trains = new ArrayList<>();
        categories = new ArrayList<>();
        adapterCategories = new Adapter_Category_List_Train(context);
        adapterCategories.setListener(this);
        adapterTrains = new Adapter_TrainsProduct_All(context,"train");

        // A one-row horizontal grid that lays out right to left, used for the category strip.
        mLayoutManager = new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        layoutManagerTrains = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        recyclerCategories.setHasFixedSize(true);
        recyclerCategories.setNestedScrollingEnabled(true);
        recyclerCategories.setLayoutManager(mLayoutManager);

        recyclerTrains.setHasFixedSize(true);
        recyclerTrains.setNestedScrollingEnabled(true);
        recyclerTrains.setLayoutManager(layoutManagerTrains);
    }

    /**
     * Resets paging and clears both lists, then requests category page 1. The strip's earlier
     * scroll listener is replaced, so a retry leaves one in place.
     */
    private void initi_list() {
        // When offline, the main no-network panel is shown, and tapping it calls this method
        // again.
        if (Global.NetworkConnection(context)) {
            if (categories.size() > 0)
                categories.clear();
            if (trains.size() > 0)
                trains.clear();
            current_paging = 1;
            mHaveMoreCategoriesToLoad = false;
            first_loading = true;
            all_trainPresenter.Get_Listcategory(current_paging,0);
            recyclerCategories.clearOnScrollListeners();
            recyclerCategories.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreCategoriesToLoad) {
                        current_paging++;
                        all_trainPresenter.Get_Listcategory(current_paging,0);

                    }
                }
            });
        } else {
            rlNoWif_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the shown trainings before the network check, so a category tap while offline leaves
     * an empty list and the no-network panel.
     */
    private void retryListTrain(String category_uuid) {
        trains.clear();
        this.categoryClicked = true;
        this.category_uuid = category_uuid;

        if (Global.NetworkConnection(context)) {
            current_pagingTrains = 1;
            mHaveMoreDataToLoad = false;
            all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), this.category_uuid, 0, current_pagingTrains,0);
            // The endless listener of the previous category is replaced, so one listener pages the
            // current category.
            recyclerTrains.clearOnScrollListeners();
            recyclerTrains.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerTrains) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        current_pagingTrains++;
                        all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Act_List_All_Train.this.category_uuid, 0, current_pagingTrains,0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

        // Redraws the category strip after every selection, whether or not a request was sent.
        adapterCategories.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(String category_uuid, int position) {
        retryListTrain(category_uuid);
    }

    /**
     * Appends each category page. setData is called only on the first page; later pages appear
     * through notifyDataSetChanged.
     */
    @Override
    public void Responsecategory(Ser_Category ser_category) {
        ll_main.setVisibility(View.VISIBLE);
        categories.addAll(ser_category.getData());
        if (first_loading)
            adapterCategories.setData(categories,0);

        // Checks the flag before it is updated for this page. The first page after initi_list
        // (flag reset) attaches the adapter, and pages that follow a full page only notify.
        if (!mHaveMoreCategoriesToLoad) {
            recyclerCategories.setAdapter(adapterCategories);
        } else {
            adapterCategories.notifyDataSetChanged();
        }
        // Tests whether this page was full. For example, with perPage 10, a page of 10 allows
        // another request, while 7 ends the paging. If the last page is exactly full, one more
        // request is made and may return nothing.
        if (ser_category.getData().size() == ser_category.getMeta().getPerPage()) {
            mHaveMoreCategoriesToLoad = true;
        } else mHaveMoreCategoriesToLoad = false;
        // Only the first page after a (re)load picks the first category's trainings; later pages
        // only extend the strip. An empty first page shows that there are no categories.
        if (first_loading) {
            first_loading = false;
            if (ser_category.getData().size() > 0)
                retryListTrain(ser_category.getData().get(0).getUuid());
            else tvNoitemCategories.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Get_List_Files(Ser_Products_Single ser_trains) {
        // Appends the page, then hands the whole accumulated list to the adapter.
        ll_main.setVisibility(View.VISIBLE);
        trains.addAll(ser_trains.getData().getList());
        adapterTrains.setData(trains);

        if (categories.size() == 0)
            tvNoitemCategories.setVisibility(View.VISIBLE);
        if (trains.size() == 0)
            tvNoitemTrains.setVisibility(View.VISIBLE);
        else tvNoitemTrains.setVisibility(View.GONE);


        // retryListTrain resets the flag, so the first page of each category re-attaches
        // adapterTrains, and later pages only notify.
        if (!mHaveMoreDataToLoad) {
            if (!categoryClicked)
                recyclerCategories.setAdapter(adapterCategories);
            recyclerTrains.setAdapter(adapterTrains);
        }else {
            adapterTrains.notifyDataSetChanged();
            adapterCategories.notifyDataSetChanged();
        }

        // Uses the same full-page rule as the categories. For example, 10 of 10 keeps paging on
        // and 3 of 10 stops it.
        if (ser_trains.getData().getList().size() == ser_trains.getData().getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else mHaveMoreDataToLoad = false;
    }

    /**
     * For a logged-in user, posts finish_exist_act_basket_train before opening a new basket list.
     * Otherwise it shows the login dialog.
     */
    @OnClick(R.id.ivBasketTrain)
    public void ivBasketTrain() {
        if (sharedPreference.isLoggedIn()){
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_exist_act_basket_train,""));
            Intent intent = new Intent(context, Act_BasketTrainsList.class);
            startActivity(intent);
        }else {
            Global.showdialogin(context);
        }
    }

    /**
     * Hides the badge when the basket is empty. A count of 3, for example, is shown as "3".
     */
    public void updateBasketCount() {
        int all_count = Global.getUtilsBasketTrain(context).getListBasketTrain().size();
        if (all_count > 0){
            tvCountBasketTrain.setVisibility(View.VISIBLE);
            tvCountBasketTrain.setText(""+all_count);
        }else {
            tvCountBasketTrain.setVisibility(View.GONE);
        }
    }

    /**
     * Receives every posted object on the main thread but acts only on update_basket_train,
     * redrawing the trainings and the badge.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof EventModel && ((EventModel) object).getType() == EventModel.TYPE_MODEL.update_basket_train) {
            if (adapterTrains!=null)
                adapterTrains.notifyDataSetChanged();
            updateBasketCount();
        }
    }

    /**
     * Every retry and no-network view, including the ones for trainings, reloads from category
     * page 1 and then from the first category.
     */
    @OnClick({R.id.tvAll_tryconnection_main, R.id.rlRetry_main, R.id.rlNoWif_main, R.id.rlNoWifi})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Wraps the base context with ViewPump before the activity uses it.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Override if there has error on server
    @Override
    public void onFailurecategory(String errorMessage) {
        // Category failures show rlRetry_main, while training failures below show rlRetry.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailurecategory(Ser_Category response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String errorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the logout request, then at once opens Splash on a cleared task and finishes, without
     * waiting for the reply.
     */
    @Override
    public void SetLogOut() {
        all_trainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // The success and both failure callbacks all clear the local session and return to Splash,
        // so the user is logged out locally whatever the server answers.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String errorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWaitcategory() {
        // Before each category request, hides the panels left over from an earlier failure.
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        // The first category page hides the content behind the large loader; later pages keep
        // the content shown.
        if (current_paging == 1) {
            ll_main.setVisibility(View.GONE);
            rlLoading_main.setVisibility(View.VISIBLE);
        } else rlLoading_main.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitcategory() {
        // Always shows the content again, even after a failed request.
        rlLoading_main.setVisibility(View.GONE);
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Trainings page 1 uses the full loader, and later pages use the small bottom loader.
        if (current_pagingTrains == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Clears every trainings loader and error panel and shows the content.
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters here: views are bound before create_adapter uses them, injection sets
        // retrofitApi before the presenter takes it, and create_adapter creates the lists that
        // initi_list reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        context = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(context);
        tv_title.setText(R.string.trains);
        ((Global) getApplication()).getGitHubComponent().inject_alltrain_list(this);
        all_trainPresenter = new All_TrainPresenter(this.retrofitApi, this, this, this);
        create_adapter();
        initi_list();
        ivBasketTrain.setVisibility(View.VISIBLE);
        updateBasketCount();
    }

}
