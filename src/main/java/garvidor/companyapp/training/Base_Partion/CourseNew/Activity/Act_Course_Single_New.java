/*
 * Shows one course, named by the "product_uuid" extra, as the view side of
 * Act_CourseSinglePresenter. onCreate injects the Retrofit interface and builds the presenter,
 * which answers each request through this class's result, failure and wait methods. Get_List fills
 * the title, HTML description, favourite icon, payment bar and file rows. The adapter shares the
 * listinfo list with this activity, so file taps and downloads read the same entries by position.
 * A tapped file becomes a free-file request whose answer opens Act_VideoPlayer. EventBus events
 * can close the screen or refresh the basket badge.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import CustomView.BtnViewTypeFile;
import CustomView.TextImageView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Component.Number_Formater_Aln;

/**
 * A course: its title, description and files (extra "product_uuid"); the course can be marked a
 * favourite, and a tapped file is asked for as a free file and then played.
 */
public class Act_Course_Single_New extends BaseActivity implements Act_CourseSingleView, UnauthorizedView {

    /**
     * Filled by the Dagger component in onCreate, and the presenter is built from it on the next
     * line, so the inject call has to come first.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Act_CourseSinglePresenter presenter;
    /**
     * This activity itself, used as the Context for every helper, toast and intent here.
     */
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private Adapter_List_File_New adapter;
    /**
     * The one list the adapter shows. Get_List clears and refills it in place, so the adapter's
     * reference stays valid, and the click lambdas index it by adapter position.
     */
    private List<Obj_Data> listinfo;
    private String product_uuid;
    /**
     * 1 when the course is a favourite, otherwise 0. Get_List takes it from the server, and each
     * favourite success flips it locally.
     */
    private int bookmark;

    /**
     * None of these view fields is assigned in this class. onCreate calls ButterKnife.bind before
     * any method here touches them.
     */
    public RecyclerView rvList;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlLoading;
    public RelativeLayout rlRetry;
    public RelativeLayout cl_payment;
    public CircleIndicator indicator;
    public RelativeLayout rlLp_slider;
    public ViewPager mViewPager;
    public TextView tvNotItem;
    public ProgressView pv_loadingbt;
    public TextView tvbutton_toggle;
    public LinearLayout button_toggle;
    public View ll_desc;
    public TextView tv_Discuss;
    public RelativeLayout rl_Discuss;
    public RelativeLayout rl_fav;
    public ImageView iv_favorite;
    public AVLoadingIndicatorView pb_favorite;
    public TextImageView tv_payment;
    public TextView tv_price;
    public TextView tv_display_price;
    public TextView tv_title_train;
    public WebView webView;
    public LinearLayout llLoading;
    public BtnViewTypeFile bvPdf;
    public BtnViewTypeFile bvImage;
    public BtnViewTypeFile bvVideo;
    public BtnViewTypeFile bvVoice;
    public View rlQuizs;
    public View tvQuizs;
    public TextView tvCountBasketTrain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, so the views exist when it looks them
        // up.
        setContentView(R.layout.activity_course_single_new);
        continst = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        // Is null if the extra is missing, and is passed on unchanged to the list, favourite,
        // basket and discuss calls.
        product_uuid = getIntent().getStringExtra("product_uuid");

        ((Global) getApplication()).getGitHubComponent().inject_course_single(this);
        // This activity is passed both as the course view and again as a later argument.
        presenter = new Act_CourseSinglePresenter(retrofitApiInterface, this, continst, this);

        adapter = new Adapter_List_File_New(continst);
        listinfo = new ArrayList<>();
        // Set before the adapter is attached, since the adapter's getItemCount reads this list's
        // size.
        adapter.setData(listinfo);
        // The file's uuid fills two argument slots, and the position, type and title go along.
        // response_freeFile later receives a value, type, position and title back.
        adapter.setListener((position, typeFile) -> presenter.freeFile(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), listinfo.get(position).getUuid(), 0,
                listinfo.get(position).getUuid(), position, typeFile, listinfo.get(position).getTitle()));
        rvList.setLayoutManager(new LinearLayoutManager(continst));
        rvList.setAdapter(adapter);

        // Drawn once here, and again on each update_basket_train event.
        updateBasketTrainCount();
        initi_list();
    }

    private void initi_list() {
        // Without a connection no request is made and only the no-network panel shows.
        // clicktvAll_tryconnection runs this again, and showWait hides the panel once a request
        // starts.
        if (Global.NetworkConnection(continst)) {
            presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid,
                    BuildConfig.VERSION_NAME, 0, 0, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    private void updateBasketTrainCount() {
        // With 3 items the badge shows "3". With 0 it is hidden, but its text is still set to "0".
        int count = Global.getUtilsBasketTrain(continst).getListBasketTrain().size();
        tvCountBasketTrain.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCountBasketTrain.setText(count + "");
    }

    private void setFavoriteIcon() {
        // Any bookmark value other than 1 shows the off icon.
        iv_favorite.setImageResource(bookmark == 1 ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }

    @Override
    public void Get_List(Ser_Products_Single content) {
        // getData() and its information are dereferenced without null checks.
        Ser_Products_Single.Obj_Information information = content.getData().getInformation();
        tv_title_train.setText(information.getTitle());
        // An empty or null description leaves ll_desc as it was and loads nothing into the
        // WebView.
        if (information.getDescription() != null && !information.getDescription().isEmpty()) {
            ll_desc.setVisibility(View.VISIBLE);
            // With a null base URL the description is rendered as text/html in UTF-8.
            webView.loadDataWithBaseURL(null, information.getDescription(), "text/html", "utf-8", null);
        }
        // Taken from the server before the icon is drawn, so the icon and iv_fav's next request
        // agree.
        bookmark = information.getBookmark();
        setFavoriteIcon();
        // Runs before the list is refilled, so setBuy's extra row and the new files reach the
        // RecyclerView in the one notifyDataSetChanged below.
        showPayment(information);
        Ser_Products_Single.Obj_Config config = content.getData().getConfig();
        // A missing config hides both the favourite and the discussion areas; only a flag of
        // exactly 1 shows one.
        rl_fav.setVisibility(config != null && config.getBookmark_able() == 1 ? View.VISIBLE : View.GONE);
        rl_Discuss.setVisibility(config != null && config.getDiscuss_able() == 1 ? View.VISIBLE : View.GONE);

        // Only a user with an access count above 0 gets download links. Null makes the adapter
        // hide the link on every row.
        adapter.setDownloadListener(information.getUserAccessCount() > 0 ? this::downloadFile : null);
        listinfo.clear();
        // A null list leaves no files, and tvNotItem is shown.
        if (content.getData().getList() != null) {
            listinfo.addAll(content.getData().getList());
        }
        // One full refresh covers the new files, the download listener and the buy row together.
        adapter.notifyDataSetChanged();
        tvNotItem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Queues a file of the bought course for download and opens the download queue with it. */
    private void downloadFile(int position) {
        // The course title is read from tv_title_train, so Get_List has to have run before a
        // download starts. STATUS_DOWNLOAD is the row's starting status.
        Obj_Data file = listinfo.get(position);
        // The database is opened and closed around the single insert. The queue screen receives
        // only the file's uuid, as "id_file".
        DbAdapter db = new DbAdapter(continst).open();
        db.INSERT_DOWNLOAD(new Obj_File(file.getUuid(), file.getPath(), file.getTitle(),
                tv_title_train.getText().toString(), file.getType(), Obj_File.STATUS_DOWNLOAD));
        db.close();
        startActivity(new Intent(continst, Act_ListDownload.class).putExtra("id_file", file.getUuid()));
    }

    /**
     * The price, and for a course not bought yet the payment bar, whose button adds the course to
     * the training basket, and (once its price is known) the file list's buy row.
     */
    private void showPayment(Ser_Products_Single.Obj_Information information) {
        // Only the exact string "0" shows the free label. Any other price is money-formatted, has
        // its digits swapped by replaceEngToArb, and is placed into price_toman.
        String price = information.getPrice();
        Number_Formater_Aln formater = new Number_Formater_Aln();
        tv_price.setText("0".equals(price) ? getString(R.string.price_free)
                : getString(R.string.price_toman, formater.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price))));
        // Compares ex_price with price: for example, ex_price "2000" with price "1500" shows the
        // old price struck through. When ex_price is null or equal to price it is hidden, though
        // its text and strike flag are set either way.
        boolean discounted = information.getEx_price() != null && !information.getEx_price().equals(price);
        tv_display_price.setVisibility(discounted ? View.VISIBLE : View.GONE);
        tv_display_price.setText(formater.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(information.getEx_price())));
        tv_display_price.setPaintFlags(tv_display_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An access count above 0 means bought: the payment bar hides and the adapter drops its
        // buy row.
        boolean bought = information.getUserAccessCount() > 0;
        cl_payment.setVisibility(bought ? View.GONE : View.VISIBLE);
        // The basket helper gets the payment button in both view slots, along with the price. It
        // is configured even when the bar is hidden.
        UtilsBasketTrain.setConfigAndClickAddBasketSingle(continst, product_uuid, tv_payment, tv_payment, price);
        // Null turns the buy row off. A null price removes it too, even for a course not bought.
        adapter.setBuy(bought || price == null ? null : product_uuid, price);
    }

    @Override
    public void onServerFailure(Ser_Products_Single content) {
        // Both kinds of failure leave rlRetry visible until showWait hides it on the next request.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // A new request first hides the no-network and retry panels, then shows the loading panel.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Nothing on this screen asks for the "class" favourite.
     */
    @Override
    public void Favorite_Storeclass(Ser_Favorite_Store response) {
    }

    @Override
    public void onServerFailureFavclass(Ser_Favorite_Store response) {
    }

    @Override
    public void onFailureFavclass(String message) {
    }

    @Override
    public void showWaitFavclass() {
    }

    @Override
    public void removeWaitFavclass() {
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store response) {
        // The response body isn't read. Success just flips the local flag, which matches what
        // iv_fav asked for: bookmark 1 sends 0, and 0 sends 1.
        bookmark = bookmark == 1 ? 0 : 1;
        setFavoriteIcon();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
        // On failure bookmark is unchanged, so the icon keeps showing the old state.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureFav(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitFav() {
        // The icon and the spinner swap places for as long as the favourite request runs.
        iv_favorite.setVisibility(View.GONE);
        pb_favorite.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitFav() {
        pb_favorite.setVisibility(View.GONE);
        iv_favorite.setVisibility(View.VISIBLE);
    }

    @Override
    public void response_freeFile(Ser_Favorite_Store body, String value, int position, Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, String title) {
        // The value goes out as "file_name" and the enum constant's name as "type"; position and
        // title are not used.
        Intent intent = new Intent(continst, Act_VideoPlayer.class);
        intent.putExtra("file_name", value);
        intent.putExtra("type", typeFreeFile.name());
        startActivity(intent);
    }

    @Override
    public void onFailure_freeFile(String value, Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_freeFile(Ser_Favorite_Store body, Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {
        // One overlay is shared by all rows; the type and position are ignored.
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {
        llLoading.setVisibility(View.GONE);
    }

    public void iv_fav() {
        // A guest gets the login dialog and no request is sent.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(continst);
            return;
        }
        // Asks for the opposite of the current state. The icon only changes when Favorite_Store
        // reports success.
        presenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0, bookmark == 1 ? 0 : 1);
    }

    /**
     * Opens the course's discussion, shown where the course's config allows it.
     */
    public void tv_Discuss() {
        startActivity(new Intent(continst, Act_Discuss.class).putExtra("product_uuid", product_uuid));
    }

    /**
     * The course's quizzes have no screen in the app; their row stays hidden.
     */
    public void tvQuizs() {
    }

    public void Back() {
        finish();
    }

    /**
     * Opens the training basket; a guest is asked to log in first.
     */
    public void ivBasketTrain() {
        // The finish_exist_act_basket_train event is posted before the basket list starts.
        if (sharedPreference.isLoggedIn()) {
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_exist_act_basket_train, ""));
            startActivity(new Intent(continst, Act_BasketTrainsList.class));
        } else {
            Global.showdialogin(continst);
        }
    }

    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * The session ends here at once and the app restarts at Splash; the logout request's answer
     * only confirms it.
     */
    @Override
    public void SetLogOut() {
        // The uuid and token are read for the request before logoutUser runs, so the request still
        // carries the current session.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getDeviceId(continst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back cannot
        // return to this course.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // All three logout outcomes show the same toast, since the session already ended in
        // SetLogOut.
        Toast.makeText(continst, R.string.course_logged_out, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String message) {
        Toast.makeText(continst, R.string.course_logged_out, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        Toast.makeText(continst, R.string.course_logged_out, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // The parameter type is Object, so EventBus delivers every posted object here. Anything
        // that is not an EventModel of one of the two types is ignored, and both checks run for
        // each event.
        if (event instanceof EventModel
                && ((EventModel) event).getType() == EventModel.TYPE_MODEL.finish_Act_Course_Single_New) {
            finish();
        }
        if (event instanceof EventModel
                && ((EventModel) event).getType() == EventModel.TYPE_MODEL.update_basket_train) {
            updateBasketTrainCount();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so ViewPump can take part in view inflation for
        // this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super.onDestroy, while the activity is still whole.
        presenter.onDestroy();
        super.onDestroy();
    }
}
