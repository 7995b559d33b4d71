/*
 * Drives the app's home screen: it reads the stored sort and feature configs, reorders and hides
 * the dashboard sections, fills them with placeholder adapters, then asks MainPresenter for each
 * enabled section. Every request it sends adds its name to `requested` and counts toward
 * `totalItems`. Each success, failure or server-failure callback raises `counter` through
 * changeCounter, and a success also removes its name and swaps the placeholder adapter for a real
 * one. When `counter` reaches `totalItems`, the loading snackbar is dismissed and the retry
 * snackbar is shown if names are still pending; pressing retry re-sends just those. The activity
 * also builds the side drawer, routes dashboard and drawer clicks (many gated on login), runs the
 * slider's timed auto-advance through a Handler, and handles logout, blocking and permission
 * prompts.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;
import CustomView.RtlGridLayoutManager;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaPageTransformer;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardTouchListener;
import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Course.Course.SliderTouchListener;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PermissionDialog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Static_Uuids;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.model.Interface_T;

/**
 * Receives MainPresenter results through the view callbacks, session-loss callbacks such as
 * SetLogOut, blockUser and blockDevice, and drawer taps through OnclickListener. Helper listener
 * classes reach its private state only through the static bridge methods below.
 */
public class Act_Main extends BaseActivity implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {

    /**
     * Set by the first back press and cleared by a runnable posted 2000 ms later. A second press
     * while it is true finishes the activity.
     */
    public boolean backPressedOnce;
    /**
     * These request names are what `requested` holds. retryReq switches on the same string
     * literals, so each value here must equal its case label there, or a pending request is never
     * re-sent.
     */
    public String dataHomeRequest = "getDataHome";
    public String slidersRequest = "getSliders";
    public String trainsRequest = "getTrains";
    public String bannerRequest = "getBanner";
    public String specialOfferRequest = "getSpecialOffer";
    public String categoriesRequest = "getCategories";
    public String hashtagsRequest = "getHashtags";
    public String teachersRequest = "getTeachers";
    public String storiesRequest = "getStories";
    public String adRequest = "getAd";
    public String shopRequest = "getShopProducts";
    public String blogsRequest = "getBlogs";
    public String freeFilesRequest = "getFreeFiles";
    /**
     * Compared with each dashboard button's title in setBadgeItemBtn, so it must match the
     * server-sent title character for character for the forum and channel badges to appear.
     */
    public String forumBadgeTitle = "\u062a\u0627\u0644\u0627\u0631 \u06af\u0641\u062a\u0645\u0627\u0646";
    public String channelBadgeTitle = "\u06a9\u0627\u0646\u0627\u0644\u200c\u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645\u06cc";
    /**
     * Feature switches loaded from Splash. Entries are found by type code (for example 2, 4, 9,
     * 11, 13) through Global.getPositionTypeConfig, and a status of 1 means enabled.
     */
    public List<Obj_Configs> configs;
    /**
     * Has the same value as PERMISSION_WRITE_REQUEST_CODE, so the result of the combined request
     * from getAllPermissions lands in the write branch of onRequestPermissionsResult, which reads
     * only the first grant result.
     */
    public int permissionRequestCode = 1;
    @BindView(R.id.drawer_layout)
    public AdvanceDrawerLayout drawer;
    @BindView(R.id.layout_main)
    public RelativeLayout layout_main;
    @BindView(R.id.sv_Main)
    public NestedScrollView sv_Main;
    @BindView(R.id.rl_shop)
    public RelativeLayout rl_shop;
    @BindView(R.id.rl_new_verion)
    public RelativeLayout rl_new_verion;
    @BindView(R.id.iv_banner_top)
    public ImageView iv_banner_top;
    @BindView(R.id.iv_banner_footer)
    public ImageView iv_banner_footer;
    @BindView(R.id.rl_teachers)
    public RelativeLayout rl_teachers;
    @BindView(R.id.rl_blog)
    public RelativeLayout rl_blog;
    @BindView(R.id.tv_count_pm)
    public TextView tv_count_pm;
    @BindView(R.id.rv_train)
    public RecyclerView rv_train;
    @BindView(R.id.ll_shop)
    public LinearLayout ll_shop;
    @BindView(R.id.ll_training)
    public LinearLayout ll_training;
    @BindView(R.id.rl_best_offers)
    public RelativeLayout rl_best_offers;
    @BindView(R.id.ivMessage)
    public View ivMessage;
    /**
     * Filled by inject_first_page in onCreate; it must be set before MainPresenter is built from
     * it.
     */
    @Inject
    public RetrofitApiInterface apiInterface;
    @BindView(R.id.rv_teachers)
    public RecyclerView rv_teachers;
    @BindView(R.id.ll_teachers)
    public LinearLayout ll_teachers;
    @BindView(R.id.rvBtn)
    public RecyclerView rvBtn;
    @BindView(R.id.h_line_stories)
    public View h_line_stories;
    @BindView(R.id.ll_story)
    public LinearLayout ll_story;
    @BindView(R.id.rv_story)
    public RecyclerView rv_story;
    @BindView(R.id.ll_blog)
    public LinearLayout ll_blog;
    @BindView(R.id.rv_Blog)
    public RecyclerView rv_Blog;
    @BindView(R.id.rv_tags)
    public RecyclerView rv_tags;
    @BindView(R.id.rv_shop)
    public RecyclerView rv_shop;
    @BindView(R.id.ll_category)
    public LinearLayout ll_category;
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.ll_base)
    public LinearLayout ll_base;
    @BindView(R.id.rl_train)
    public RelativeLayout rl_train;
    @BindView(R.id.ll_special_offer)
    public LinearLayout ll_special_offer;
    @BindView(R.id.tv_name_user)
    public TextView tv_name_user;
    @BindView(R.id.rl_category)
    public RelativeLayout rl_category;
    @BindView(R.id.llChannelFroume)
    public LinearLayout llChannelFroume;
    @BindView(R.id.fl_slider)
    public FrameLayout fl_slider;
    @BindView(R.id.viewpagerTop)
    public ViewPager viewPager_Slider;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.rl_reyChat)
    public RelativeLayout rl_reyChat;
    @BindView(R.id.rl_reyChat2)
    public View rl_reyChat2;
    @BindView(R.id.viewpagerOffer)
    public ViewPager viewpagerOffer;
    @BindView(R.id.rv_navigation_drawer)
    public RecyclerView rv_navigation_drawer;
    @BindView(R.id.ll_free_files)
    public LinearLayout ll_free_files;
    @BindView(R.id.rvFreeFile)
    public RecyclerView rvFreeFile;
    @BindView(R.id.iv_user)
    public ImageView iv_user;
    /**
     * Holds first the category list's layout manager and then the tags list's. Each RecyclerView
     * keeps the manager it was given, so the later reassignment does not affect categories.
     */
    private Global.RtlGridLayoutManager gLayoutManager;
    @BindView(R.id.rv_Ads)
    public RecyclerView rv_Ads;
    @BindView(R.id.rlRetrySplash)
    public View rlRetrySplash;
    @BindView(R.id.tvRetrySplash)
    public View tvRetrySplash;
    @BindView(R.id.tvCountBasketTrain)
    public TextView tvCountBasketTrain;
    @BindView(R.id.bvChannel)
    public BtnView bvChannel;
    @BindView(R.id.bvContact)
    public BtnView bvContact;
    @BindView(R.id.bvDictionary)
    public BtnView bvDictionary;
    @BindView(R.id.bvForum)
    public BtnView bvForum;
    @BindView(R.id.bvInstagram)
    public BtnView bvInstagram;
    @BindView(R.id.bvMyDonwload)
    public BtnView bvMyDonwload;
    @BindView(R.id.bvMyTrain)
    public BtnView bvMyTrain;
    @BindView(R.id.bvProfile)
    public BtnView bvProfile;
    @BindView(R.id.bvQuiz)
    public BtnView bvQuiz;
    @BindView(R.id.bvTelegram)
    public BtnView bvTelegram;
    @BindView(R.id.bvTrain)
    public BtnView bvTrain;
    @BindView(R.id.bvWallet)
    public BtnView bvWallet;
    // variables
    private Context contInst;
    private Dialog_Custom Dialog_CustomeInst;
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private ClsSharedPreference sharedPreference;
    private String device_version = Build.VERSION.RELEASE;
    /**
     * Server time taken from the home response and handed to the story adapter. It stays 0 when
     * the stories response arrives before the home response.
     */
    private long currentTime = 0;
    private DbAdapter dbAdapter;
    /**
     * list_story gathers server stories; list_storyfiles_all is the stored copy read before the
     * story table is cleared; list_storyfiles_final_sort and obj_story_files are re-read from the
     * database (all stories and the unwatched ones) and fed to the adapter.
     */
    private List<Obj_Story> list_story, list_storyfiles_all, list_storyfiles_final_sort, obj_story_files;
    private List<Obj_blog> list_blog;
    private List<Obj_Slider> list_offers, listSlider;

    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Set to the slider's current page by PageChangeListener and by setSelectedViewPager.
     */
    private int selectedViewPager = 0;
    private List<Obj_Teacher> list_teachers;
    /**
     * Deep-link extras from the launching intent. When either one is non-null, the home response
     * hands them to LinkIntentProvider.
     */
    private String type_link, value_link;
    private List<Obj_Dashboard> list_btn;
    private List<Obj_Slider> list_Ads;
    private MainPresenter mainPresenter;
    private List<Obj_Category> list_category;
    /**
     * JSON array text with one {channel_uuid, updated_at} object per channel stored locally, or
     * null when none are stored. It is sent with every getDataHome request.
     */
    private String last_update;
    private String link_app;
    private String version_android;
    /**
     * Empty until the home response sets it, so the forced-update dialog opened from initi (before
     * that response) receives an empty message.
     */
    private String update_msg = "";
    private String isPayed;
    /**
     * Seeded from Act_List_All_Channel.newPostCount in onCreate and overwritten with the channel
     * count of each home response.
     */
    private int channelNewItemCount;
    /**
     * Built only once in onCreate, since it is a field initialised at construction; a second pass
     * over the channels would append to it.
     */
    private JSONArray jsonArray_update = new JSONArray();
    /**
     * handler and animateViewPager are always replaced together by runnable(). The runnable calls
     * autoAdvanceSlider, which posts it again, so the pair forms a repeating chain until
     * stopSliding is set or its callbacks are removed.
     */
    private Handler handler;
    private Runnable animateViewPager;
    private AdapterPager_Slider adapterPager_slider;
    private AdapterPager_Offers adapterPager_offers;
    private Adapter_Story adapter_story, adapter_story_offline;
    private AdapterPager_Slider adapterPager_slideroff;
    private Adapter_Blog_Main adapter_blogMain, adapter_blogofflineMain;
    private Adapter_Shop adapter_shop, adapter_shopoffline;
    private Adapter_Category adapter_category, adapter_category_offline;
    private Adapter_Btn_Main_Daynamic adapter_btn;
    private Adapter_Carets adapter_carets;
    private Adapter_Ads adapter_Ads;
    private Adapter_All_Train adapter_train, adapter_all_trainOffline;
    private Adapter_Teachers adapter_teachers, adapter_teachers_offline;
    /**
     * Column count of the dashboard button grid. With the span lookup in create_adapter, every
     * item takes one of the three columns.
     */
    public static final int SPAN_COUNT_ADAPTER_BTN = 3;
    private Adapter_Free_Files adapter_free_files;
    /**
     * counter counts finished callbacks (success or failure) in the current round; totalItems is
     * the number of requests sent in that round. Example: 5 requests, 4 succeed and 1 fails, so
     * counter reaches 5 == totalItems with one name left in `requested`.
     */
    private int counter = 0, totalItems = 0;
    private List<Obj_Carets> list_carets;
    /**
     * Set by a drag on the slider (ACTION_MOVE) to end the auto-advance chain, and cleared on
     * ACTION_UP when the chain is restarted.
     */
    private boolean stopSliding = false;
    private Number_Formater_Aln number_aln;
    private List<Obj_File_Free> list_free_files;
    /**
     * Account names from the home response, appended to the Instagram and Telegram profile URLs.
     * Both stay "" until that response arrives.
     */
    private String telegram = "",
            instagram = "";
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    /**
     * Built once in onCreate with LENGTH_INDEFINITE, so each stays up until explicitly dismissed
     * by removeLoading or removeRetry.
     */
    private Snackbar snackbarLoading, snackbarRetry;
    private List<Obj_Data> list_shop, list_train, list_trainoffline;
    private PermissionDialog permissionDialog;
    private ProviderSetPercent providerSetPercent;
    /**
     * Names of requests sent but not yet answered with success. Failures leave their names here,
     * which is what the retry snackbar re-sends.
     */
    private List<String> requested = new ArrayList<>();
    /**
     * Passed to the dashboard button adapter, initialised on quiz or dictionary clicks, and
     * stopped through initStopKoin on every onResume.
     */
    private AppQuiz appQuiz = new AppQuiz();
    private AppDictionary appDictionary = new AppDictionary();
    /**
     * Request codes for the single-permission requests. Only the write (1) and read (3) codes have
     * branches in onRequestPermissionsResult.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_RECORD_REQUEST_CODE = 2;
    private final int PERMISSION_READ_REQUEST_CODE = 3;
    /**
     * Auto-advance delays in milliseconds: 5 s between automatic page steps, and 10 s before
     * resuming after the user lifts a finger from the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;

    /**
     * Static bridges that give helper listener classes (MainClickListener, BannerClickListener,
     * SliderTouchListener and others) access to private fields and methods of a given instance.
     */
    public static Dialog_Custom getCustomDialog(Act_Main inst) {
        return inst.Dialog_CustomeInst;
    }

    public static Context getContextInst(Act_Main inst) {
        return inst.contInst;
    }

    public static MainPresenter getMainPresenter(Act_Main inst) {
        return inst.mainPresenter;
    }

    public static ClsSharedPreference getSharedPreference(Act_Main inst) {
        return inst.sharedPreference;
    }

    public static Snackbar getSnackbarRetry(Act_Main inst) {
        return inst.snackbarRetry;
    }

    /**
     * Each on…Clicked bridge forwards to the matching private click method on the given instance;
     * the View argument is passed through unused.
     */
    public static void onTrainClicked(Act_Main inst, View v) {
        inst.trainClick(v);
    }

    public static void onForumClicked(Act_Main inst, View v) {
        inst.forumClick(v);
    }

    public static void onQuizClicked(Act_Main inst, View v) {
        inst.quizClick(v);
    }

    public static void onDictionaryClicked(Act_Main inst, View v) {
        inst.dictionaryClick(v);
    }

    /**
     * Returns newVersionTouch's result, which is always true, so the update bar consumes every
     * touch event routed here.
     */
    public static boolean onNewVersionTouched(Act_Main inst, View v, MotionEvent event) {
        return inst.newVersionTouch(v, event);
    }

    public static void onWalletClicked(Act_Main inst, View v) {
        inst.walletClick(v);
    }

    public static void onChannelListClicked(Act_Main inst, View v) {
        inst.channelListClick(v);
    }

    public static void onProfileClicked(Act_Main inst, View v) {
        inst.profileClick(v);
    }

    public static void onMyTrainsClicked(Act_Main inst, View v) {
        inst.myTrainsClick(v);
    }

    public static void onOfflineTrainClicked(Act_Main inst, View v) {
        inst.offlineTrainClick(v);
    }

    public static void onPopupDismissClicked(Act_Main inst, View v) {
        inst.popupDismissClick(v);
    }

    public static void onInstagramClicked(Act_Main inst, View v) {
        inst.instagramClick(v);
    }

    public static void onTelegramClicked(Act_Main inst, View v) {
        inst.telegramClick(v);
    }

    /**
     * Forwards the slider's touch handling. The slider list is passed in by the caller rather than
     * read from the listSlider field.
     */
    public static boolean onSliderTouched(Act_Main inst, List<Obj_Slider> listSlider, View view, MotionEvent event) {
        return inst.sliderTouch(listSlider, view, event);
    }

    public static void onContactClicked(Act_Main inst, View v) {
        inst.contactClick(v);
    }

    public static void onLogoutConfirmed(Act_Main inst, View v) {
        inst.logoutConfirmed(v);
    }

    public static void onBannerTopClicked(Act_Main inst, Ser_Sliders banners, View v) {
        inst.bannerTopClick(banners, v);
    }

    public static void onBannerFooterClicked(Act_Main inst, Ser_Sliders banners, View v) {
        inst.bannerFooterClick(banners, v);
    }

    /**
     * Called by the runnable built in runnable(); total is the slider page count captured when
     * that runnable was made.
     */
    public static void onSliderAutoAdvance(Act_Main inst, int total) {
        inst.autoAdvanceSlider(total);
    }

    public static boolean checkServiceRunning(Act_Main activity, Class<?> serviceClass) {
        return activity.isMyServiceRunning(serviceClass);
    }

    /**
     * Stores the page and returns it, so a caller can assign and use the value in one expression.
     */
    public static int setSelectedViewPager(Act_Main activity, int position) {
        activity.selectedViewPager = position;
        return position;
    }

    public static PermissionDialog getPermissionDialog(Act_Main inst) {
        return inst.permissionDialog;
    }

    public static void triggerAllPermissions(Act_Main inst) {
        inst.getAllPermissions();
    }

    /**
     * Used by the retry button to reset the finished-callback count to 0 before a new round of
     * requests.
     */
    public static int setCounter(Act_Main inst, int count) {
        inst.counter = count;
        return count;
    }

    /**
     * Re-issues every name still in `requested` through retryReq.
     */
    public static void retryPendingRequests(Act_Main inst) {
        inst.retryReqList();
    }

    /**
     * Checks that every listed permission is granted. It returns true for a null context, a null
     * array or an empty array; getAllPermissions relies on the empty-array case to skip the
     * request.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Startup order matters: views are bound, the DI graph injects apiInterface, the presenter is
     * built, configs are loaded, and only then are the drawer, section visibility, placeholders
     * and network requests set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Binds the @BindView fields and @OnClick handlers; every view field used below is null
        // until this runs.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        // Clears the "story watched" flag so onResume reloads unwatched stories only when the flag
        // is set again after this launch.
        sharedPreference.set_Story_watch(false);
        Global.clearCache(contInst);
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_first_page(this);
        mainPresenter = new MainPresenter(apiInterface, this, this);
        // Loaded before setUpNavigationDrawer, setConfig and initi, all of which look entries up
        // by type.
        configs = Splash.GetConfigs(contInst);
        try {
            // Push setup sits in its own try block, so a messaging failure is only logged and
            // startup continues.
            FirebaseMessaging.getInstance().subscribeToTopic("edna");
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    try {
                        // The assignment inside the condition stores the token in
                        // Global.refreshedToken as a side effect. Because of short-circuit
                        // evaluation, getResult runs only after isSuccessful returns true, and
                        // setPushToken runs only for a non-empty token. getDataHome may already
                        // have sent the earlier value of Global.refreshedToken.
                        if (task.isComplete() && task.isSuccessful()
                                && (Global.refreshedToken = task.getResult()).length() != 0) {
                            setPushToken();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A starting value only; Responce replaces it with the server's channel count.
        channelNewItemCount = Act_List_All_Channel.newPostCount;
        // Null when the activity was not opened from a link, which makes Responce skip
        // LinkIntentProvider.
        value_link = getIntent().getStringExtra("value_link");
        type_link = getIntent().getStringExtra("type_link");
        dbAdapter = new DbAdapter(contInst);
        // Loads the stored photo path as is. setUpNavigationDrawer and onResume load the same path
        // prefixed with the file URL into the same view, and the later Glide request replaces this
        // one.
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
            Glide.with(contInst).load(sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
        }
        // The database is open only while the channel list is read; it is closed again right after
        // last_update is built.
        dbAdapter.open();
        List<Ser_Single_Channel> channels = dbAdapter.SELECT_List_CHANNEL();
        // Example: two stored channels give a two-element array of {channel_uuid, updated_at}
        // objects as last_update; with none stored, last_update is null.
        if (channels.size() > 0) {
            for (int i = 0; i < channels.size(); i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("channel_uuid", channels.get(i).getUuid());
                    object.put("updated_at", channels.get(i).getLast_update_message());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray_update.put(object);
            }
            last_update = jsonArray_update.toString();
        } else {
            last_update = null;
        }
        dbAdapter.close();
        // Sizes the offer pager, avatar and banners before anything is loaded into them.
        setSize();
        // Both snackbars must exist before initi, because callbacks and allItemsDone call show and
        // dismiss on them.
        setUpSnckBarLoading();
        setUpSnckBarRetry();
        // Reorders the section layouts and sends the section requests, using the sort config
        // cached in shared preferences.
        initi(sharedPreference.getSortConfigs());
        // Builds the drawer items and their adapter; setConfig below edits that list and adapter,
        // so it must run after this.
        setUpNavigationDrawer();
        // Hides views and drawer entries for config types whose status is 0.
        setConfig();
        // Puts placeholder adapters on the section lists, which stay visible until each section's
        // response swaps in the real adapter.
        Datafake();
        // Creates the real adapters and layout managers. It replaces the adapterPager_offers
        // field, but the pager keeps the placeholder adapter set by Datafake until the
        // special-offer response attaches the new one.
        create_adapter();
        // Shows the basket count stored locally, before any server check.
        updateBasketTrainCount();
        rl_new_verion.setOnTouchListener(new DashBoardTouchListener(this, 1));
        // In a fresh onCreate the field is always null, so only the constructor branch runs here.
        if (providerSetPercent == null) {
            providerSetPercent = new ProviderSetPercent(contInst, apiInterface);
        } else {
            providerSetPercent.reqSetPercent();
        }
        // The explanation dialog appears only until the user has seen it once, and only where
        // storage permission is still required.
        if (!sharedPreference.getSeenPermission() && !Global.checkNotNeedPermissionStorage()) {
            showPermissionDialog();
        }
    }

    /**
     * Sizes depend on the value returned by Global.getSizeScreen. Example: 1080 px with _10mdp at
     * 30 px gives banners of (1080 - 60) / 3 = 340 px and an avatar of 1080 / 4 = 270 px square.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSize() {
        ViewGroup.LayoutParams params_pager_special = viewpagerOffer.getLayoutParams();
        // The special-offer pager is 160 dp shorter than the screen size value.
        params_pager_special.height = Global.getSizeScreen(contInst) - (Global.converDpToPixel(160, Act_Main.this));
        viewpagerOffer.setLayoutParams(params_pager_special);
        ViewGroup.LayoutParams params = iv_user.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 4;
        iv_user.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = iv_banner_top.getLayoutParams();
        // Both banners use the same height: the screen size minus twice the _10mdp margin, divided
        // by 3.
        int sizeOfBannerTop = (int) ((Global.getSizeScreen(contInst) - getResources().getDimension(R.dimen._10mdp) * 2) / 3);
        params2.height = sizeOfBannerTop;
        iv_banner_top.setLayoutParams(params2);
        ViewGroup.LayoutParams params3 = iv_banner_footer.getLayoutParams();
        int sizeOfBannerFooter = (int) ((Global.getSizeScreen(contInst) - getResources().getDimension(R.dimen._10mdp) * 2) / 3);
        params3.height = sizeOfBannerFooter;
        iv_banner_footer.setLayoutParams(params3);
    }

    /**
     * Builds the drawer list in display order from login state, the stored settings, the sort
     * config and config types 2, 4 and 11. Everything runs in one try block, so an exception stops
     * the build before the adapter is attached and leaves adapter_navigation_drawer null.
     */
    private void setUpNavigationDrawer() {

        try {
            // A guest sees a fixed guest label instead of a name, and the avatar is loaded only
            // when a photo path is stored.
            if (sharedPreference.isLoggedIn()) {
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    Glide.with(contInst).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
                }
            } else {
                tv_name_user.setText("\u06a9\u0627\u0631\u0628\u0631 \u0645\u0647\u0645\u0627\u0646");
            }

            navigation_drawer_items = new ArrayList<>();
            // The first entry is the profile for a logged-in user, or login for a guest.
            if (sharedPreference.isLoggedIn()) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.user_profie), R.drawable.ic_profile_nav));
            } else {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.login), R.drawable.ic_login_nav, true));
            }
            // The wallet entry appears only when the stored general settings allow wallet and
            // discount.
            if (sharedPreference.getSortConfigs().getSettings().getGeneral().isShowWalletAndDiscount()) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.wallet), R.drawable.ic_wallet_nav));
            }
            addItemDrawer(new Obj_Navigation_Drawer_Item(sharedPreference.getSortConfigs().getStatic_uuids().getSite_discount().getTitle(),
                    R.drawable.ic_train_nav));
            addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.my_train), R.drawable.ic_train_nav));
            addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.categories), R.drawable.ic_category_nav));
            // checkTypeSortStatus returns -1 when the type is missing, so a missing entry hides
            // the item just as status 0 does.
            if (checkTypeSortStatus(sharedPreference.getSortConfigs().getSort_config(), SORT_TYPE.SORT_TYPE_specialOffer) == 1) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.specialOffer), R.drawable.ic_special_nav));
            }


            // Config type 2 controls teachers and type 4 controls favourites; status 1 adds the
            // item.
            if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 1) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.teachers), R.drawable.ic_teacher_nav));
            }


            if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.Favorites), R.drawable.ic_fav_nav));
            }


            // The shop group (shop, favourite products if type 4 is on, orders and order tracking)
            // is added only when config type 11 is on.
            if (configs.get(Global.getPositionTypeConfig(configs, 11)).getStatus() == 1) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.shop), R.drawable.ic_shop_nav, true));

                if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                    addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.Favoriteproduct), R.drawable.ic_fav_product_nav));
                }
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.orderlists), R.drawable.ic_basket_nav));
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.orderlistconsist), R.drawable.ic_order_consist_nav));
            }


            addItemDrawer(new Obj_Navigation_Drawer_Item(sharedPreference.getSortConfigs().getStatic_uuids().getSite_advice().getTitle(),
                    R.drawable.ic_train_nav));


            addItemDrawer(new Obj_Navigation_Drawer_Item(sharedPreference.getSortConfigs().getStatic_uuids().getSite_quiz().getTitle(),
                    R.drawable.ic_train_nav));


            addItemDrawer(new Obj_Navigation_Drawer_Item(sharedPreference.getSortConfigs().getStatic_uuids().getSite_contactus().getTitle(),
                    R.drawable.ic_contactus_new));

            addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.pm_inbox), R.drawable.ic_message_nav));
            addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.my_download), R.drawable.ic_my_download_new, true));

            addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.setting), R.drawable.ic_setting_nav));

            // The rules entry appears only when a rules URL is stored.
            if (sharedPreference.getRuleUrl().length() > 0) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.rules), R.drawable.ic_rules_main));
            }
            if (sharedPreference.isLoggedIn()) {
                addItemDrawer(new Obj_Navigation_Drawer_Item(getResources().getString(R.string.sign_out), R.drawable.ic_logout_nav));
            }


            // This local variable shadows the mLayoutManager field; the field itself is assigned
            // only in create_adapter.
            Global.RtlGridLayoutManager mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
            rv_navigation_drawer.setLayoutManager(mLayoutManager);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(contInst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            adapter_navigation_drawer.setListener(this);
            rv_navigation_drawer.setAdapter(adapter_navigation_drawer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // hides sections and drawer items whose config type is disabled (status 0)
    private void setConfig() {
        // Runs once over the configs after the drawer exists. Sections are hidden with GONE, and
        // drawer entries are found by comparing titles with hard-coded strings, so an entry whose
        // title differs from those strings stays in the drawer.
        try {
            for (int i = 0; i < configs.size(); i++) {
                switch (configs.get(i).getType()) {
                    case 1:
                        if (configs.get(i).getStatus() == 0) {
                            rv_tags.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (configs.get(i).getStatus() == 0) {
                            rv_teachers.setVisibility(View.GONE);
                            rl_teachers.setVisibility(View.GONE);
                            // Searches every top-level item's sub-items and removes the first one
                            // whose title matches, notifying the adapter right away.
                            for (int x = 0; x < navigation_drawer_items.size(); x++) {
                                for (int y = 0; y < navigation_drawer_items.get(x).getSubItems().size(); y++) {
                                    if (navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u0644\u06cc\u0633\u062a \u0627\u0633\u0627\u062a\u06cc\u062f")) {
                                        navigation_drawer_items.get(x).getSubItems().remove(y);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }

                                }
                            }
                        }
                        break;
                    case 4:
                        if (configs.get(i).getStatus() == 0) {
                            for (int x = 0; x < navigation_drawer_items.size(); x++) {
                                for (int y = 0; y < navigation_drawer_items.get(x).getSubItems().size(); y++) {
                                    if (navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627") || navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647") || navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u0645\u0642\u0627\u0644\u0627\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647")) {
                                        navigation_drawer_items.get(x).getSubItems().remove(y);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                    }

                                }
                            }
                        }
                        break;
                    case 7:
                        if (configs.get(i).getStatus() == 0) {
                            rv_story.setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        if (configs.get(i).getStatus() == 0) {
                            rv_Ads.setVisibility(View.GONE);
                        }
                        break;
                    case 11:
                        if (configs.get(i).getStatus() == 0) {
                            ll_shop.setVisibility(View.GONE);
                            // For the shop (type 11), the matching entry is a top-level item, not
                            // a sub-item, and the loop stops at the first match.
                            for (int x = 0; x < navigation_drawer_items.size(); x++) {
                                if (navigation_drawer_items.get(x).getTitle().equals("\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0641\u0631\u0648\u0634\u06af\u0627\u0647\u06cc")) {
                                    navigation_drawer_items.remove(x);
                                    adapter_navigation_drawer.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        break;
                    case 12:
                    case 13:
                    case 22:
                        configs.get(i).getStatus().intValue();
                        break;
                    case 15:
                        if (configs.get(i).getStatus() == 0) {
                            for (int x = 0; x < navigation_drawer_items.size(); x++) {
                                for (int y = 0; y < navigation_drawer_items.get(x).getSubItems().size(); y++) {
                                    if (navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u067e\u0648\u0634 \u0646\u0648\u062a\u06cc\u0641\u06cc\u06a9\u06cc\u0634\u0646")) {
                                        navigation_drawer_items.get(x).getSubItems().remove(y);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }

                                }
                            }

                        }
                        break;
                    case 16:
                        if (configs.get(i).getStatus() == 0) {
                            for (int x = 0; x < navigation_drawer_items.size(); x++) {
                                for (int y = 0; y < navigation_drawer_items.get(x).getSubItems().size(); y++) {
                                    if (navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u0622\u0645\u0648\u0632\u0634 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646")) {
                                        navigation_drawer_items.get(x).getSubItems().remove(y);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }

                                }
                            }

                        }
                        break;
                    case 17:
                        if (configs.get(i).getStatus() == 0) {
                            // Type 17 hides both chat shortcuts, which Rey_Chat opens.
                            rl_reyChat.setVisibility(View.GONE);
                            rl_reyChat2.setVisibility(View.GONE);
                        }
                        break;
                    case 20:
                        if (configs.get(i).getStatus() == 0) {
                            for (int x = 0; x < navigation_drawer_items.size(); x++) {
                                for (int y = 0; y < navigation_drawer_items.get(x).getSubItems().size(); y++) {
                                    if (navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u0646\u0634\u0627\u0646 \u0634\u062f\u0647")) {
                                        navigation_drawer_items.get(x).getSubItems().remove(y);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }

                                }
                            }

                        }
                        break;
                    case 23:
                        if (configs.get(i).getStatus() == 0) {
                            ll_blog.setVisibility(View.GONE);
                            for (int x = 0; x < navigation_drawer_items.size(); x++) {
                                for (int y = 0; y < navigation_drawer_items.get(x).getSubItems().size(); y++) {
                                    if (navigation_drawer_items.get(x).getSubItems().get(y).getTitle().equals("\u0645\u0642\u0627\u0644\u0627\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647")) {
                                        navigation_drawer_items.get(x).getSubItems().remove(y);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }

                                }
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The indefinite snackbar's default text is made invisible, the padding is removed, and a
     * custom loading layout is added at index 0 so it sits in front of the hidden text.
     */
    public void setUpSnckBarLoading() {
        View sbView;
        snackbarLoading = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarLoading.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        sbView = inflater.inflate(R.layout.layout_costume_snckbar_loading, null);
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(sbView, 0);
    }

    /**
     * Same construction as the loading snackbar, with a layout that carries the retry button.
     */
    public void setUpSnckBarRetry() {
        View sbView;
        snackbarRetry = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarRetry.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        sbView = inflater.inflate(R.layout.layout_costume_snckbar_retry, null);
        CustomTextView tvRetry = sbView.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // counter is reset and totalItems set to the requests re-sent, so the new round of
                // responses can reach totalItems again.
                setCounter(Act_Main.this, 0);
                totalItems = requested.size();
                Log.e("retry click => ", "click");
                // Re-sends every name still pending. Each name leaves the list only when its
                // success callback runs, so a request that fails again stays pending for the next
                // retry.
                retryPendingRequests(Act_Main.this);
                getSnackbarRetry(Act_Main.this).dismiss();


            }
        });
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(sbView, 0);
    }

    /**
     * Reorders the sections, stores the server settings, checks for a forced update, and then
     * sends one request per enabled section while recording each name. Without a network it hides
     * the content and shows a snackbar whose button calls initi again. Any exception, such as
     * missing settings, shows the splash-retry view.
     */
    public void initi(Ser_SortConfigs sort_config) {
        try {
            List<Obj_SortConfigs> list_sort_configs = sort_config.getSort_config();
            // Must run before the requests, because SortLayout removes disabled sections from
            // ll_base.
            SortLayout(list_sort_configs);
            String file_url = sort_config.getSettings().getGeneral().getFile_url();
            file_url.equals("http://academy.example/");
            // The stored file URL is the prefix that the Glide loads for banners and avatars put
            // in front of relative paths.
            sharedPreference.set_file_url(sort_config.getSettings().getGeneral().getFile_url());
            sharedPreference.set_Ray_Chat_Url(sort_config.getSettings().getGeneral().getRaychat_link());
            sharedPreference.setVERSION_TEXT(sort_config.getSettings().getGeneral().getVersion_text_android());
            // link_app and version_android are kept in fields so the optional-update bar
            // (new_version) can reuse them later.
            link_app = sort_config.getSettings().getGeneral().getNew_app_url();
            version_android = sort_config.getSettings().getGeneral().getVersion_android();
            // Throws NumberFormatException for a null or non-numeric value, which lands in the
            // catch and shows rlRetrySplash. Any value above the version code opens the forced-update dialog.
            if (Integer.valueOf(version_android) > BuildConfig.VERSION_CODE) {
                Intent intent = new Intent(contInst, Dialog_NewVersion.class);
                intent.putExtra("link_app", link_app);
                intent.putExtra("version_app", version_android);
                intent.putExtra("update_msg", update_msg);
                intent.putExtra("type", "force");
                startActivity(intent);
            }

            if (Global.NetworkConnection(contInst)) {
                // The home request is always sent when online; its response fills counts,
                // settings, dashboard buttons and the popup.
                mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), getDeviceName(), 0, device_version, last_update, Global.refreshedToken, BuildConfig.VERSION_CODE, Global.getMacAddr());
                // Each name is added right after its call, so `requested` lists exactly the
                // requests sent in this round.
                requested.add(dataHomeRequest);

                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_slider) == 1) {
                    mainPresenter.getSliders();
                    requested.add(slidersRequest);
                }
                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_training) == 1) {
                    mainPresenter.getTrains(sharedPreference.get_uuid(), sharedPreference.get_api_token());
                    requested.add(trainsRequest);
                }
                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_first_banner) == 1) {
                    mainPresenter.getBanner();
                    requested.add(bannerRequest);
                }
                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_specialOffer) == 1) {
                    mainPresenter.getSpecialOffer();
                    requested.add(specialOfferRequest);
                }
                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_category) == 1) {
                    mainPresenter.getCategories();
                    requested.add(categoriesRequest);
                }
                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_freeFile) == 1) {
                    mainPresenter.getFreeFiles();
                    requested.add(freeFilesRequest);
                }

                // a section is requested only when both its config type and its sort entry are enabled
                for (int i = 0; i < configs.size(); i++) {
                    switch (configs.get(i).getType()) {
                        case 11:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_shopProduct) == 1) {
                                    mainPresenter.getShopProducts();
                                    requested.add(shopRequest);
                                }
                            }
                            break;
                        case 7:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_story) == 1) {
                                    mainPresenter.getStories();
                                    requested.add(storiesRequest);
                                }
                            }
                            break;

                        case 2:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_teachers) == 1) {
                                    mainPresenter.getTeachers();
                                    requested.add(teachersRequest);
                                }
                            }
                            break;
                        case 23:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_blog) == 1) {
                                    mainPresenter.getBlogs();
                                    requested.add(blogsRequest);
                                }
                            }
                            break;
                        case 8:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_ad) == 1) {
                                    mainPresenter.getAd();
                                    requested.add(adRequest);
                                }
                            }
                            break;
                        case 1:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(list_sort_configs, SORT_TYPE.SORT_TYPE_hashtag) == 1) {
                                    mainPresenter.getHashtags();
                                    requested.add(hashtagsRequest);
                                }
                            }
                            break;
                    }
                }


                // The basket check is never added to `requested`, so it does not count toward
                // totalItems and is never retried.
                if (sharedPreference.isLoggedIn()) {
                    mainPresenter.check_Basket_Train_List(contInst, sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.convertListObjToString(sharedPreference.getListBasketTrain()), 0);
                }
                // Fixed only after every request has been sent. Example: home, sliders, trains and
                // stories enabled gives totalItems = 4.
                totalItems = requested.size();
                Log.e("totalItems => ", String.valueOf(totalItems));
            } else {
                // In the offline branch no request is recorded, so a later call through the retry
                // button starts from an empty list.
                sv_Main.setVisibility(View.GONE);
                final Snackbar snackbar = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                TextView tv = snackbarLayout.findViewById(R.id.snackbar_text);
                tv.setVisibility(View.INVISIBLE);
                LayoutInflater inflater = LayoutInflater.from(this);
                View sbView = inflater.inflate(R.layout.layout_costume_snckbar_no_internet, null);

                TextView tvAll_tryconnection = sbView.findViewById(R.id.tvAll_tryconnection);
                tvAll_tryconnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-running initi also re-runs SortLayout, which then walks only the
                        // sections that are still in ll_base.
                        initi(sharedPreference.getSortConfigs());
                        snackbar.dismiss();
                    }
                });
                snackbarLayout.setPadding(0, 0, 0, 0);
                snackbarLayout.addView(sbView, 0);
                snackbar.show();
            }

        } catch (Exception e) {
            // Shown for any failure in this method, including a non-numeric version; tvRetrySplash
            // restarts from Splash.
            rlRetrySplash.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Deletes recursively, files first and then the emptied directories. It returns whether the
     * given path itself was deleted, which is false when it did not exist or still held entries.
     */
    public boolean deleteDirectory(File path) {
        try {
            if (path.exists()) {
                File[] files = path.listFiles();
                // listFiles returns null when the path is not a readable directory. The loop then
                // throws, the catch logs it, and path.delete is still attempted.
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (path.delete());
    }

    /**
     * Builds the real adapters and layout managers for every section. Most adapters are not
     * attached here; each response callback attaches its adapter once data arrives, so the
     * Datafake placeholders stay visible until then. The dashboard buttons are the exception and
     * are attached immediately.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {

        adapterPager_slider = new AdapterPager_Slider(contInst, "");
        viewPager_Slider.setClipChildren(false);
        // Children are not clipped, so with the page margin, neighbouring slider pages can show
        // beside the current one. Three pages are kept alive on each side.
        viewPager_Slider.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._11mdp));
        viewPager_Slider.setOffscreenPageLimit(3);
        viewPager_Slider.setPageTransformer(true, new AlphaPageTransformer());


        //region story
        list_story = new ArrayList<>();
        // Placeholder stories carry the type "offline", so tapping them does nothing. A real story
        // opens Act_Story with the whole list and the tapped position, animating the tapped image
        // as a shared element under its transition name.
        adapter_story = new Adapter_Story(contInst, null, new Adapter_Story.OnStoryClickListener() {
            @Override
            public void onStoryClick(String type, int position, long current_time, List<Obj_Story> list_story, ImageView iv) {
                if (type == null || !type.equals("offline")) {
                    Intent intent = new Intent(Act_Main.this, Act_Story.class);
                    intent.putExtra("current_time", current_time);
                    intent.putExtra("type_show", "all");
                    intent.putParcelableArrayListExtra("stories", (ArrayList<Obj_Story>) list_story);
                    intent.putExtra("pos", position);
                    Log.i("LOG", "SEND INTENT POSITION IS:" + position);
                    Log.i("LOG", "SEND INTENT UUID IS:" + list_story.get(position).getUuid());
                    Log.i("LOG", "SEND INTENT INFO IS:" + list_story.get(position).getImgPath());
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(Act_Main.this, iv, ViewCompat.getTransitionName(iv));
                    startActivity(intent, options.toBundle());
                }


            }
        });
        // Horizontal one-row grids are used for stories, blogs, trains, free files, shop,
        // categories, tags and teachers, with the RTL layout manager.
        rv_story.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        rv_story.setHasFixedSize(true);
        rv_story.setNestedScrollingEnabled(true);
        rv_story.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        //endregion


        //region blog
        list_blog = new ArrayList<>();
        adapter_blogMain = new Adapter_Blog_Main(contInst, "main");
        rv_Blog.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        rv_Blog.setHasFixedSize(true);
        rv_Blog.setNestedScrollingEnabled(true);
        rv_Blog.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        //endregion

        //region btn

        list_btn = new ArrayList<>();
        adapter_btn = new Adapter_Btn_Main_Daynamic(contInst);

        // Grid of three columns for the dashboard buttons. The span lookup asks isHorizentalView
        // whether a position should take two columns.
        RecyclerView.LayoutManager layoutManager = new RtlGridLayoutManager(contInst, SPAN_COUNT_ADAPTER_BTN, RecyclerView.VERTICAL, false);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return isHorizentalView(position)
                        ? 2
                        : 1;
            }
        });
        rvBtn.setLayoutManager(layoutManager);
        rvBtn.setHasFixedSize(true);
        rvBtn.setNestedScrollingEnabled(false);
        // The dashboard adapter starts with an empty list; initiBtnList replaces it with the
        // configured buttons after the home response.
        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        rvBtn.setAdapter(adapter_btn);

        //endregion

        //region train
        list_train = new ArrayList<>();
        // The stored "percent active" setting is passed to the training adapter and to its
        // placeholder twin in Datafake.
        adapter_train = new Adapter_All_Train(contInst, "main", sharedPreference.get_Percent_Active());
        // The training list's "more" item opens the full training list, the same as the more-text
        // click.
        adapter_train.setMoreListener(new Interface_T<Obj_Data>() {
            @Override
            public void onClick(int pos, Obj_Data data_train) {
                tv_more_train();
            }
        });

        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);
        rv_train.setLayoutManager(mLayoutManager);
        rv_train.setHasFixedSize(true);
        rv_train.setNestedScrollingEnabled(true);
        //endregion
        //region offers

        list_offers = new ArrayList<>();
        // Offer pages are scaled and faded by AlphaAndScalePageTransformer, with three pages kept
        // alive on each side.
        adapterPager_offers = new AdapterPager_Offers(contInst, "main");
        viewpagerOffer.setClipChildren(false);
        viewpagerOffer.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_medium));
        viewpagerOffer.setOffscreenPageLimit(3);
        viewpagerOffer.setPageTransformer(false, new AlphaAndScalePageTransformer());

        //endregion

        //region free files
        list_free_files = new ArrayList<>();
        adapter_free_files = new Adapter_Free_Files(contInst, 0);
        Global.RtlGridLayoutManager freeFileLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);
        rvFreeFile.setLayoutManager(freeFileLayoutManager);
        rvFreeFile.setHasFixedSize(true);
        rvFreeFile.setNestedScrollingEnabled(true);
        //endregion


        //region shop
        list_shop = new ArrayList<>();
        adapter_shop = new Adapter_Shop(contInst, "main");
        rv_shop.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        rv_shop.setHasFixedSize(true);
        rv_shop.setNestedScrollingEnabled(true);
        //endregion end shop

        //region category
        list_category = new ArrayList<>();
        adapter_category = new Adapter_Category(contInst, "main");
        // A new layout manager is made for each list, because a RecyclerView cannot share one with
        // another list.
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);
        rv_category.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rv_category.setHasFixedSize(true);
        rv_category.setNestedScrollingEnabled(false);
        rv_category.setLayoutManager(gLayoutManager);
        //endregion


        //region tags
        list_carets = new ArrayList<>();
        adapter_carets = new Adapter_Carets(contInst, "all");
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);
        rv_tags.setHasFixedSize(true);
        rv_tags.setNestedScrollingEnabled(false);
        rv_tags.setLayoutManager(gLayoutManager);
        //endregion


        //region ads
        list_Ads = new ArrayList<>();
        adapter_Ads = new Adapter_Ads(contInst);
        rv_Ads.setHasFixedSize(true);
        rv_Ads.setNestedScrollingEnabled(false);
        rv_Ads.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
        //endregion end ads


        //region teacher
        list_teachers = new ArrayList<>();
        adapter_teachers = new Adapter_Teachers(contInst, "main");
        rv_teachers.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        rv_teachers.setHasFixedSize(true);
        rv_teachers.setNestedScrollingEnabled(true);
        rv_teachers.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        //endregion end teacher


    }

    /**
     * True only for position -1. Adapter positions start at 0, so every dashboard button gets a
     * span of 1.
     */
    public static boolean isHorizentalView(int position) {
        return position == -1;
    }

    // fills the sections with placeholder items until the server data arrives
    private void Datafake() {
        // Every placeholder list repeats one object several times, so all placeholder cells share
        // the same data. The image fields hold a drawable resource id written as text.
        try {


            //region train offline
            ArrayList<Obj_Data> trainList = new ArrayList<>();
            Obj_Data data = new Obj_Data();

            data.setImagePath(String.valueOf(R.drawable.ic_placholder_large));



            trainList.add(data);
            trainList.add(data);
            trainList.add(data);

            // The "offline" mode tells each adapter that its items are placeholders; the real
            // adapters created in create_adapter use "main".
            adapter_all_trainOffline = new Adapter_All_Train(contInst, "offline", sharedPreference.get_Percent_Active());
            adapter_all_trainOffline.setData(trainList);
            rv_train.setAdapter(adapter_all_trainOffline);

            //endregion train offline

            //region offline blog
            ArrayList<Obj_blog> blogList = new ArrayList<>();
            Obj_blog blog = new Obj_blog();
            blog.setImage(String.valueOf(R.drawable.ic_placholder));


            blogList.add(blog);
            blogList.add(blog);
            blogList.add(blog);

            adapter_blogofflineMain = new Adapter_Blog_Main(contInst, "offline");

            adapter_blogofflineMain.setData(blogList);
            rv_Blog.setAdapter(adapter_blogofflineMain);
            //endregion

            //region offline shop
            ArrayList<Obj_Data> shopList = new ArrayList<>();
            Obj_Data objData = new Obj_Data();
            objData.setImagePath(String.valueOf(R.drawable.ic_placholder));


            shopList.add(objData);
            shopList.add(objData);
            shopList.add(objData);

            adapter_shopoffline = new Adapter_Shop(contInst, "offline");

            adapter_shopoffline.setData(shopList);
            rv_shop.setAdapter(adapter_shopoffline);

            //endregion shop offline


            //region category offline
            ArrayList<Obj_Category> categoryList = new ArrayList<>();
            Obj_Category category = new Obj_Category();
            category.setImage(String.valueOf(R.drawable.ic_placholder_large));


            categoryList.add(category);
            categoryList.add(category);
            categoryList.add(category);
            categoryList.add(category);

            adapter_category_offline = new Adapter_Category(contInst, "offline");

            adapter_category_offline.setData(categoryList);
            rv_category.setAdapter(adapter_category_offline);


            //endregion category

            //region  teacher offline
            ArrayList<Obj_Teacher> objTeacherList = new ArrayList<>();
            Obj_Teacher teacher = new Obj_Teacher();
            teacher.setImage(String.valueOf(R.drawable.ic_placholder));


            objTeacherList.add(teacher);
            objTeacherList.add(teacher);
            objTeacherList.add(teacher);
            objTeacherList.add(teacher);

            adapter_teachers_offline = new Adapter_Teachers(contInst, "offline");

            adapter_teachers_offline.setData(objTeacherList);
            rv_teachers.setAdapter(adapter_teachers_offline);

            //endregion  end teacher offline

            //region story offline
            ArrayList<Obj_Story> storyList = new ArrayList<>();
            Obj_Story obj_story = new Obj_Story();
            obj_story.setImgPath(String.valueOf(R.drawable.ic_placholder));

            storyList.add(obj_story);
            storyList.add(obj_story);
            storyList.add(obj_story);
            storyList.add(obj_story);
            storyList.add(obj_story);

            adapter_story_offline = new Adapter_Story(contInst, "offline", new Adapter_Story.OnStoryClickListener() {
                @Override
                public void onStoryClick(String type, int position, long current_time, List<Obj_Story> list_story, ImageView iv) {
                    if (type == null || !type.equals("offline")) {
                        Intent intent = new Intent(Act_Main.this, Act_Story.class);
                        intent.putExtra("current_time", current_time);
                        intent.putExtra("type_show", "all");
                        intent.putParcelableArrayListExtra("stories", (ArrayList<Obj_Story>) list_story);
                        intent.putExtra("pos", position);
                        Log.i("LOG", "SEND INTENT POSITION IS:" + position);
                        Log.i("LOG", "SEND INTENT UUID IS:" + list_story.get(position).getUuid());
                        Log.i("LOG", "SEND INTENT INFO IS:" + list_story.get(position).getImgPath());
                        ActivityOptionsCompat options = ActivityOptionsCompat
                                .makeSceneTransitionAnimation(Act_Main.this, iv, ViewCompat.getTransitionName(iv));
                        startActivity(intent, options.toBundle());
                    }


                }
            });
            // No unwatched list is given and the time is 0, since placeholders have no watch
            // state.
            adapter_story_offline.setData(storyList, null, 0);
            rv_story.setAdapter(adapter_story_offline);
            //endregion

            //region slider offline
            ArrayList<Obj_Slider> slidersPager = new ArrayList<>();


            Obj_Slider obj_slider = new Obj_Slider();
            obj_slider.setCover(String.valueOf(R.drawable.ic_placholder_large));


            slidersPager.add(obj_slider);
            slidersPager.add(obj_slider);


            adapterPager_slideroff = new AdapterPager_Slider(contInst, "offline");

            // Two placeholder pages for the slider; initSlider later installs a different adapter
            // type for the real data.
            adapterPager_slideroff.setData(slidersPager);


            viewPager_Slider.setAdapter(adapterPager_slideroff);

            ViewGroup.LayoutParams params = viewPager_Slider.getLayoutParams();
            // Placeholder slider height is the screen size value divided by 2.5, for example 1080
            // / 2.5 = 432 px. initSlider resizes it once real slides arrive.
            double sizeRec = Global.getSizeScreen(contInst) / 2.5;
            params.height = (int) sizeRec;

            viewPager_Slider.setLayoutParams(params);
            fl_slider.setVisibility(View.VISIBLE);
            //endregion slider

            //region offers
            ArrayList<Obj_Slider> slidersPagerOffers = new ArrayList<>();
            Obj_Slider objSlider = new Obj_Slider();


            objSlider.setCover(String.valueOf(R.drawable.ic_placholder_large));
            slidersPagerOffers.add(objSlider);
            slidersPagerOffers.add(objSlider);


            adapterPager_offers = new AdapterPager_Offers(contInst, "offline");

            adapterPager_offers.setData(slidersPager);


            viewpagerOffer.setAdapter(adapterPager_offers);

            //endregion

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Maps each child of ll_base to a sort type by its view id and records the server's sort value
     * and status for it. It then removes every child and re-adds only those with status 1, in
     * ascending sort order. A child with an unknown id or with no matching config entry is not
     * re-added.
     */
    public void SortLayout(List<Obj_SortConfigs> list_sort) {
        ArrayList<SortViewData> list_layout = new ArrayList<>();

        for (int i = 0; i < ll_base.getChildCount(); i++) {
            View v = ll_base.getChildAt(i);
            switch (v.getId()) {
                case R.id.layout_slider:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_slider, list_layout);
                    break;
                case R.id.layout_stories:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_story, list_layout);

                    break;
                case R.id.layout_banner_top:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_first_banner, list_layout);
                    break;
                case R.id.layout_trinings:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_training, list_layout);
                    break;
                case R.id.layout_channel_forume:
                    // The channel and forum row is controlled by the config entry of the profile
                    // type.
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_profile, list_layout);
                    break;
                case R.id.layout_special_offer:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_specialOffer, list_layout);
                    break;
                case R.id.layout_category:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_category, list_layout);
                    break;
                case R.id.layout_banner_bottom:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_second_banner, list_layout);
                    break;
                case R.id.layout_teachers:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_teachers, list_layout);
                    break;

                case R.id.layout_shop_product:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_shopProduct, list_layout);
                    break;
                case R.id.layout_hashtag:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_hashtag, list_layout);
                    break;
                case R.id.layout_ads:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_ad, list_layout);
                    break;
                case R.id.layout_blogs:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_blog, list_layout);
                    break;
                case R.id.layout_free_files:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_freeFile, list_layout);
                    break;
                case R.id.layout_btn:
                    insertViewSortConfig(list_sort, i, SORT_TYPE.SORT_TYPE_other, list_layout);
                    break;
            }


        }


        // Views are removed before being re-added, because a view cannot be added to a parent
        // while it is still attached.
        ll_base.removeAllViews();

        // Collections.sort is stable, so two sections with equal sort values keep their layout
        // order. Example: slider sort 3 and stories sort 1 puts stories first.
        Collections.sort(list_layout, (lhs, rhs) -> Integer.compare(lhs.sort, rhs.sort));
        Log.i("SortLayout", list_layout.toString());

        for (int i = 0; i < list_layout.size(); i++) {
            if (list_layout.get(i).status == 1) {
                ll_base.addView(list_layout.get(i).layout);
            }
        }
    }

    /**
     * Records the view at child index i with the first config entry of the given type; without a
     * matching entry nothing is recorded.
     */
    private void insertViewSortConfig(List<Obj_SortConfigs> list_sort, int i, int type, ArrayList<SortViewData> list_layout) {
        for (int x = 0; x < list_sort.size(); x++) {
            if (list_sort.get(x).getType() == type) {
                SortViewData svd = new SortViewData(list_sort.get(x).getSort(), list_sort.get(x).getStatus(), ll_base.getChildAt(i));
                list_layout.add(svd);
                break;
            }
        }
    }

    /**
     * Type codes used by the server's sort config entries. The numbers are not in declaration
     * order, for example first_banner is 4 and training is 3, so look up each value rather than
     * assuming it follows its neighbour.
     */
    public interface SORT_TYPE {
        int SORT_TYPE_slider = 0;
        int SORT_TYPE_story = 1;
        int SORT_TYPE_first_banner = 4;
        int SORT_TYPE_training = 3;
        int SORT_TYPE_profile = 2;
        int SORT_TYPE_specialOffer = 5;
        int SORT_TYPE_category = 6;
        int SORT_TYPE_second_banner = 7;
        int SORT_TYPE_teachers = 8;
        int SORT_TYPE_shopProduct = 9;
        int SORT_TYPE_hashtag = 10;
        int SORT_TYPE_ad = 11;
        int SORT_TYPE_blog = 12;
        int SORT_TYPE_other = 13;
        int SORT_TYPE_Webinar_Reminder = 14;
        int SORT_TYPE_freeFile = 15;
    }

    /**
     * One step of the slider auto-advance. It moves one page forward, jumps without animation from
     * the last page back to the first, and posts itself again after 5 s. Example with 4 pages: 0,
     * 1, 2, 3, 0. Once stopSliding is true the chain ends here until sliderTouch restarts it.
     */
    private void autoAdvanceSlider(int size) {

        if (!stopSliding) {
            // size is the page count captured when the runnable was built, so it must match the
            // adapter that is currently installed.
            if (viewPager_Slider.getCurrentItem() == size - 1) {
                viewPager_Slider.setCurrentItem(0);
            } else {
                viewPager_Slider.setCurrentItem(viewPager_Slider.getCurrentItem() + 1, true);

            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }


    }

    private void addItemDrawer(Obj_Navigation_Drawer_Item item) {
        navigation_drawer_items.add(item);
    }

    /**
     * Example: manufacturer "xyz" and model "xyz one" give "Xyz one"; model "q7" instead gives
     * "Xyz q7". The result is sent as the device name with getDataHome.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns "" for null or empty input, and leaves a string unchanged if its first character is
     * already upper case.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Matches running services by fully qualified class name; showdialog_stop uses it to decide
     * whether to send the stop action to PlayerService.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the parent scroll view from taking over the gesture, and returns false so the
     * ViewPager still handles the swipe. The first drag stops auto-advance; lifting the finger
     * restarts it after 10 s. With an empty or null list, lifting does nothing, so auto-advance
     * stays stopped.
     */
    private boolean sliderTouch(List<Obj_Slider> listSlider, View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (listSlider != null && listSlider.size() != 0) {
                    stopSliding = false;
                    // runnable replaces handler and animateViewPager, so a chain still posted (a
                    // tap with no drag) is removed first.
                    if (handler != null) {
                        handler.removeCallbacks(animateViewPager);
                    }
                    runnable(listSlider.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
            // The check on stopSliding means only the first MOVE of a drag removes the callbacks;
            // later MOVE events skip it.
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }
        return false;
    }

    /**
     * Lets the update bar be dragged sideways. On MOVE the bar follows the finger, centred on the
     * raw x, while that position is above 0. On UP an offset over 250 px slides it off by twice
     * its width in 200 ms and hides it after 300 ms; otherwise it snaps back. Example: width 400,
     * raw x 500 gives 300 > 250, so it is dismissed.
     */
    private boolean newVersionTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if ((int) (event.getRawX() - rl_new_verion.getWidth() / 2) > 250) {
                    // The hide is delayed 300 ms, after the 200 ms animation, so the slide-out is
                    // visible before the view becomes GONE.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(rl_new_verion, "translationX", rl_new_verion.getWidth() * 2);
                    animation.setDuration(200);
                    animation.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_new_verion.setVisibility(View.GONE);
                        }
                    }, 300);
                } else {
                    // setX during the drag changed translationX, so animating translationX back to
                    // 0 returns the bar to its laid-out place.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(rl_new_verion, "translationX", 0);

                    anim.setDuration(200);
                    anim.start();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if ((int) (event.getRawX() - rl_new_verion.getWidth() / 2) > 0) {
                    rl_new_verion.setX((int) (event.getRawX() - rl_new_verion.getWidth() / 2));
                }
                break;

        }


        return true;
    }

    /**
     * A positive count shows the inbox badge with a scale animation; zero or less hides it.
     */
    public void initiCountMessage(int count) {
        if (count > 0) {
            tv_count_pm.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(contInst, R.anim.anim_scale);
            tv_count_pm.startAnimation(anim);
            tv_count_pm.setText(count + "");
        } else {
            tv_count_pm.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the basket stored locally, not the server's list; onMessageEvent calls this again on
     * update_basket_train events.
     */
    public void updateBasketTrainCount() {
        int count = Global.getUtilsBasketTrain(contInst).getListBasketTrain().size();
        if (count > 0) {
            tvCountBasketTrain.setVisibility(View.VISIBLE);
            tvCountBasketTrain.setText(count + "");
        } else {
            tvCountBasketTrain.setVisibility(View.GONE);
        }

    }

    /**
     * The button list comes from the sort config stored in shared preferences, not from the
     * response. Only the forum and channel badges depend on the response counts, matched by button
     * title.
     */
    private void initiBtnList(Ser_First_Page response) {


        list_btn = sharedPreference.getSortConfigs().getDashboard_buttons();

        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        adapter_btn.notifyDataSetChanged();
        setBadgeItemBtn(forumBadgeTitle, response.getForum_count() > 0);
        setBadgeItemBtn(channelBadgeTitle, response.getChannel_count() > 0);

    }

    /**
     * Each fixed dashboard button gets a MainClickListener with its own integer code. Channel,
     * forum, quiz and dictionary buttons are shown only when config types 9, 13, 32 and 34 are
     * enabled.
     */
    private void initiBtnView(Ser_First_Page response) {
        bvTrain.setOnClickView(new MainClickListener(this, 2));
        bvProfile.setOnClickView(new MainClickListener(this, 5));
        bvWallet.setOnClickView(new MainClickListener(this, 6));
        bvContact.setOnClickView(new MainClickListener(this, 7));
        bvMyDonwload.setOnClickView(new MainClickListener(this, 8));
        bvMyTrain.setOnClickView(new MainClickListener(this, 9));
        bvInstagram.setOnClickView(new MainClickListener(this, 10));
        bvTelegram.setOnClickView(new MainClickListener(this, 11));

        if (configs.get(Global.getPositionTypeConfig(configs, 9)).getStatus() == 1) {

            bvChannel.setVisibility(View.VISIBLE);
            bvChannel.setOnClickView(new MainClickListener(this, 12));
        } else {
            bvChannel.setVisibility(View.GONE);

        }
        if (configs.get(Global.getPositionTypeConfig(configs, 13)).getStatus() == 1) {
            bvForum.setVisibility(View.VISIBLE);
            bvForum.setOnClickView(new MainClickListener(this, 13));
        } else {
            bvForum.setVisibility(View.GONE);

        }
        if (configs.get(Global.getPositionTypeConfig(configs, 32)).getStatus() == 1) {
            bvQuiz.setVisibility(View.VISIBLE);
            bvQuiz.setOnClickView(new MainClickListener(this, 3));
        } else {
            bvQuiz.setVisibility(View.GONE);

        }
        if (configs.get(Global.getPositionTypeConfig(configs, 34)).getStatus() == 1) {
            bvDictionary.setVisibility(View.VISIBLE);
            bvDictionary.setOnClickView(new MainClickListener(this, 4));
        } else {
            bvDictionary.setVisibility(View.GONE);

        }


        // setBadgeItemBtnView sets the badge only for true, so a zero count never clears a badge
        // that was already set.
        setBadgeItemBtnView(bvForum, response.getForum_count() > 0);
        setBadgeItemBtnView(bvChannel, response.getChannel_count() > 0);
        Popup popup = response.getPopup();

        // The popup opens when it is active and either its updated_at differs from the stored
        // value or force_show is set. This method does not store updated_at, so the stored value
        // must be updated elsewhere for the popup to stop reappearing.
        if (popup.getIsActive() && (!sharedPreference.get_popup_Updated_at().equals(popup.getUpdated_at()) || popup.getForce_show())) {
            Intent intent_pop = new Intent(contInst, Dialog_Popup.class);
            intent_pop.putExtra("popup", new Gson().toJson(popup));
            startActivity(intent_pop);
        }

    }

    private boolean checkPermissionWriteEx() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    private boolean checkPermissionReadEx() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clears the downloaded-files directories. Where storage permission is still required, a
     * missing read or write permission only triggers its request and deletes nothing this time;
     * onRequestPermissionsResult shows only a toast. Read is checked before write, so at most one
     * request is made per call.
     */
    private void Permission() {
        try {
            if (!Global.checkNotNeedPermissionStorage()) {
                if (!checkPermissionReadEx()) {
                    requestPermissionReadEx();
                } else if (!checkPermissionWriteEx()) {
                    requestPermissionWriteEx();
                } else {
                    // Both the internal and the SD-card file directories are removed once both
                    // permissions are held.
                    deleteDirectory(new File(Global.getProviderFindFile(contInst).getLocalDirFiles()));
                    deleteDirectory(new File(Global.getProviderFindFile(contInst).getSdDirFiles()));
                }
            } else {
                deleteDirectory(new File(Global.getProviderFindFile(contInst).getLocalDirFiles()));
                deleteDirectory(new File(Global.getProviderFindFile(contInst).getSdDirFiles()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by each success callback after its name is removed. With nothing pending it hides
     * loading and retry. If the round is complete but names remain, it shows retry and returns.
     * Otherwise it shows loading and hides retry, so a retry bar shown by an early failure
     * disappears again while other requests are still pending.
     */
    public void allItemsDone() {
        if (requested.size() == 0) {
            removeLoading();
        } else {
            if (counter == totalItems) {
                removeLoading();
                showRetry();
                return;
            } else {
                showLoading();
            }

        }
        removeRetry();
    }

    /**
     * Success callbacks call this before removeItemOfReq, so when the last callback is a success,
     * its own name is still counted. A size above 1 therefore means another request is still
     * pending. Example: 3 sent, one failed earlier, last one succeeds: counter 3 == 3, size 2, so
     * retry is shown.
     */
    public void changeCounter() {
        counter++;
        Log.e("counter => ", String.valueOf(counter));
        Log.e("req size => ", String.valueOf(requested.size()));
        Log.e("total items =>", String.valueOf(totalItems));
        if (counter == totalItems) {
            for (int i = 0; i < requested.size(); i++) {
                Log.e("methods => ", requested.get(i));
            }
            int size = requested.size();
            removeLoading();
            // With one name left, retry is hidden here; the failure callbacks other than home's
            // call showRetry themselves right after this.
            if (size > 1) {
                showRetry();
            } else {
                removeRetry();
            }

        }
    }

    /**
     * Removes only the first matching name, so a name recorded twice needs two successful
     * responses to disappear.
     */
    private void removeItemOfReq(String methodName) {
        try {
            for (int i = 0; i < requested.size(); i++) {
                if (requested.get(i).equals(methodName)) {
                    Log.e("remove -> ", requested.get(i));
                    requested.remove(i);
                    Log.e("size after remove -> ", String.valueOf(requested.size()));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the badge on every dashboard item whose title matches exactly, notifying the adapter
     * after each match.
     */
    private void setBadgeItemBtn(String title, boolean state) {
        for (int i = 0; i < adapter_btn.getItemCount(); i++) {
            if (adapter_btn.getData().get(i).getBtn_title().equals(title)) {
                adapter_btn.getData().get(i).setBadge(state);
                adapter_btn.notifyDataSetChanged();
            }
        }
    }

    private void setBadgeItemBtnView(BtnView btn, boolean state) {
        if (state) {
            btn.setBadge(state);
        }
    }

    /**
     * Re-issues each request still pending. The list is not cleared here; names leave it only when
     * their success callbacks run.
     */
    private void retryReqList() {
        for (int i = 0; i < requested.size(); i++) {
            Log.e("mehtodname=> ", requested.get(i));
            retryReq(requested.get(i));
        }
    }

    /**
     * Maps a pending name back to its presenter call with the current session values. A name
     * matching no case is ignored, and a null name throws inside the switch and is logged.
     */
    private void retryReq(String methodName) {
        try {
            switch (methodName) {
                case "getDataHome":
                    mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), getDeviceName(), 0, device_version, last_update, Global.refreshedToken, BuildConfig.VERSION_CODE, Global.getMacAddr());
                    break;
                case "getSliders":
                    mainPresenter.getSliders();
                    break;
                case "getTrains":
                    mainPresenter.getTrains(sharedPreference.get_uuid(), sharedPreference.get_api_token());
                    break;
                case "getBanner":
                    mainPresenter.getBanner();
                    break;
                case "getSpecialOffer":
                    mainPresenter.getSpecialOffer();
                    break;
                case "getCategories":
                    mainPresenter.getCategories();
                    break;
                case "getHashtags":
                    mainPresenter.getHashtags();
                    break;
                case "getTeachers":
                    mainPresenter.getTeachers();
                    break;
                case "getStories":
                    mainPresenter.getStories();
                    break;
                case "getAd":
                    mainPresenter.getAd();
                    break;
                case "getShopProducts":
                    mainPresenter.getShopProducts();
                    break;
                case "getBlogs":
                    mainPresenter.getBlogs();
                    break;
                case "getFreeFiles":
                    mainPresenter.getFreeFiles();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bound by ButterKnife.bind in onCreate; trainClick and the training adapter's "more" item
     * reuse it.
     */
    @OnClick(R.id.tv_more_train)
    public void tv_more_train() {
        Intent intent = new Intent(contInst, Act_List_All_Train.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv_more_category)
    public void tv_more_category() {
        Intent intent = new Intent(contInst, Act_Category.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_more_teachers)
    public void tv_more_teachers() {
        Intent intent = new Intent(contInst, Act_MoreTeacher.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_more_shop)
    public void tv_more_shop() {
        Intent intent = new Intent(contInst, Act_List_All_Shop.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_more_free_file)
    public void tv_more_free_file() {
        Intent intent = new Intent(contInst, Act_FreeFileList.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv_more_blog)
    public void tv_more_blog() {
        Intent intent = new Intent(contInst, Act_List_All_blog.class);
        startActivity(intent);
    }


    /**
     * Opens the chat URL stored by initi in any app that can view it.
     */
    @OnClick({R.id.rl_reyChat, R.id.rl_reyChat2})
    public void Rey_Chat() {

        String Rey_Chat = sharedPreference.get_Rey_Chat_Url();
        Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(Rey_Chat));
        startActivity(myIntent);
    }

    /**
     * Sends the token only when online and logged in; a guest's token is not registered here.
     */
    public void setPushToken() {
        if (Global.NetworkConnection(contInst)) {
            if (sharedPreference.isLoggedIn()) {
                mainPresenter.Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.refreshedToken, Global.getDeviceId(contInst), Global.getMacAddr(), 0);
            }
        }
    }

    /**
     * Restarts from Splash and finishes every activity in this task, so startup runs again from
     * the beginning.
     */
    @OnClick(R.id.tvRetrySplash)
    public void tvRetrySplash() {
        startActivity(new Intent(contInst, Splash.class));
        finishAffinity();
    }

    /**
     * The drawer is attached on the right edge, so it is opened and closed with Gravity.RIGHT.
     */
    @OnClick(R.id.iv_menuMain)
    public void onClickNavigationIcon(View v) {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else drawer.openDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.ivSearch)
    public void ivSearch() {
        Intent intent = new Intent(contInst, Act_Search.class);
        contInst.startActivity(intent);
    }

    /**
     * The badge is cleared and hidden before the inbox opens, and a guest gets the login prompt
     * instead.
     */
    @OnClick({R.id.ivMessage,R.id.tv_count_pm})
    public void ivmsg(){
        if (sharedPreference.isLoggedIn()) {
            tv_count_pm.clearAnimation();
            tv_count_pm.setVisibility(View.GONE);
            Intent intent = new Intent(contInst, Act_Message.class);
            contInst.startActivity(intent);
        } else {
            showdialogin();
        }
    }
    /**
     * For a logged-in user the event is posted before the new basket list is started.
     */
    @OnClick(R.id.ivBasketTrain)
    public void ivBasketTrain(){
        if (sharedPreference.isLoggedIn()) {
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_exist_act_basket_train, ""));
            startActivity(new Intent(contInst, Act_BasketTrainsList.class));
        } else {
            Global.showdialogin(contInst);
        }
    }

    /**
     * Opens the update prompt from the new-version bar, where the update can be put off.
     */
    @OnClick(R.id.tv_newverion)
    public void new_version() {
        Intent intent = new Intent(contInst, Dialog_NewVersion.class);
        intent.putExtra("update_msg", update_msg);
        intent.putExtra("link_app", link_app);
        intent.putExtra("version_app", version_android);
        contInst.startActivity(intent);
    }

    /**
     * appQuiz must be initialised with this activity before Option.start launches the quiz module
     * with the API URL, token and user id.
     */
    private void quizClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            appQuiz.init(this);
            Option.start((Activity) contInst, sharedPreference.getApiUrl(),
                    sharedPreference.get_api_token(), sharedPreference.get_uuid(), "");

        }

    }

    /**
     * appDictionary is initialised before OptionDic.start launches the dictionary module with its
     * base URL, a fixed id string and the number 20.
     */
    private void dictionaryClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            appDictionary.init(this);
            OptionDic.start((Activity) contInst, sharedPreference.getBaseUrlDictionary(),
                    "YOUR_DICTIONARY_APP_UUID", 20);
        }
    }

    /**
     * Forum access needs a login; a guest gets the login prompt.
     */
    private void forumClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(contInst, Act_Forum.class);
            startActivity(intent);

        }
    }


    /**
     * Guests go to login; logged-in users go to one of two profile screens chosen by config type
     * 10.
     */
    @OnClick(R.id.iv_user)
    public void clickImg() {
        Intent intent;
        if (sharedPreference.isLoggedIn()) {
            // The profile with discussions opens where the config of type 10 is on, wherever the
            // server lists it.
            int discuss = Global.getPositionTypeConfig(configs, 10);
            if (discuss != -1 && configs.get(discuss).getStatus() == 1) {
                intent = new Intent(contInst, Act_Profile_with_fragment.class);
            } else {
                intent = new Intent(contInst, Act_Profile_with_fragment_no_discuss.class);
            }
        } else {
            intent = new Intent(contInst, Act_Login.class);
        }
        startActivity(intent);
    }

    /**
     * Always reports the item as handled after closing the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawer(Gravity.END);
        return true;
    }

    //region dialog
    private void showdialogin() {
        // Each dialog method overwrites Dialog_CustomeInst, and the listeners read that field when
        // clicked, so they dismiss whichever dialog was created most recently.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent intent_mylogin = new Intent(contInst, Act_Login.class);
                startActivity(intent_mylogin);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        Dialog_CustomeInst.show();
    }

    private void showdialog() {
        // Confirm and cancel are MainClickListener instances with codes 0 and 1, handled outside
        // this class.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new MainClickListener(this, 0), new MainClickListener(this, 1));
        Dialog_CustomeInst.setTitle("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0645\u06cc \u0628\u0627\u0634\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setCancelText("\u062e\u06cc\u0631");
        Dialog_CustomeInst.show();
    }

    private void showdialogSingle() {
        // Shown when the account is blocked; it cannot be cancelled. Confirming dismisses it, asks
        // the server to log out, and finishes this activity with a scale transition.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                getMainPresenter(Act_Main.this).Logout(getSharedPreference(Act_Main.this).get_uuid(), getSharedPreference(Act_Main.this).get_api_token(), Global.getDeviceId(getContextInst(Act_Main.this)), Global.getMacAddr(), 0);
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

            }
        }, 2);
        Dialog_CustomeInst.setMessag("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a");
        Dialog_CustomeInst.setOkText("\u062e\u064c\u0628");
        Dialog_CustomeInst.setTitle("\u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u062f\u0633\u062a\u0631\u0633\u06cc");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * Confirming stops PlayerService by sending its stop action through startService, but only if
     * the service is running; cancelling just dismisses.
     */
    public void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (Act_Main.checkServiceRunning(Act_Main.this, PlayerService.class)) {
                    Intent stopIntent = new Intent(Act_Main.this, PlayerService.class);
                    stopIntent.setAction("garvidor.company.training.component.action.stopservicep");
                    startService(stopIntent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show();
    }

    //endregion

    @Override
    public void showWait() {
        // The content is made visible and the retry bar hidden when the home request starts
        // waiting.
        showLoading();
        sv_Main.setVisibility(View.VISIBLE);
        removeRetry();

    }

    @Override
    public void removeWait() {
        sv_Main.setVisibility(View.VISIBLE);
        removeRetry();
    }

    /**
     * A failed home request still counts toward totalItems. It hides the channel and forum row
     * but, unlike the section failures, does not call showRetry itself.
     */
    @Override
    public void onFailure(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        llChannelFroume.setVisibility(View.GONE);
    }

    /**
     * Server-side home failure behaves like a network failure: counted, toast shown, channel and
     * forum row hidden.
     */
    @Override
    public void onServerFailure(Ser_First_Page response) {
        changeCounter();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        llChannelFroume.setVisibility(View.GONE);
    }

    /**
     * Applies the home response: update bar, counters, wallet and watermark settings, inbox badge,
     * dashboard buttons, popup and deep link. It runs inside one try block, so an exception
     * partway leaves the later steps undone.
     */
    @Override
    public void Responce(Ser_First_Page response) {
        try {
            update_msg = response.getSettings().getGeneral().getUpdate_msg();
            // Has its own try block, so a non-numeric optional version only skips the update-bar
            // decision. The bar shows when update_status_android is 1 and the optional version is
            // above the app's version code; for example 41 > 40 shows it.
            try {
                if (response.getSettings().getGeneral().getUpdate_status_android() == 1 && Integer.parseInt(response.getSettings().getGeneral().getOptional_version_android()) > BuildConfig.VERSION_CODE) {
                    rl_new_verion.setVisibility(View.VISIBLE);
                } else {
                    rl_new_verion.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // changeCounter runs before removeItemOfReq so that the count of pending names still
            // includes this request; see changeCounter.
            sharedPreference.setReload(false);
            changeCounter();
            removeItemOfReq(dataHomeRequest);
            // The server's counts replace the values seeded in onCreate.
            channelNewItemCount = response.getChannel_count();
            currentTime = response.getCurrent_time();
            instagram = response.getSettings().getGeneral().getInstagram_dashboard();
            telegram = response.getSettings().getGeneral().getTelegram_dashboard();
            sharedPreference.setWalletmin(response.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWalletmin(response.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWallet(response.getWallet());
            sharedPreference.setWalletMax(response.getSettings().getGeneral().getWalletChargeMaximum());
            sharedPreference.setTextCardToCard(response.getSettings().getGeneral().getText_card_to_card());
            // Every drawer item titled as the wallet gets the balance formatted by
            // Number_Formater_Aln in its content text.
            for (int i = 0; i < adapter_navigation_drawer.getItemCount(); i++) {
                if (adapter_navigation_drawer.getData().get(i).getTitle().equals(getResources().getString(R.string.wallet))) {
                    adapter_navigation_drawer.getData().get(i).setContent("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " \u062a\u0648\u0645\u0627\u0646)");
                    adapter_navigation_drawer.notifyDataSetChanged();
                }
            }


            //region watermark
            sharedPreference.set_wm_color(response.getSettings().getGeneral().getWatermark_color());
            sharedPreference.set_wm_size(response.getSettings().getGeneral().getWatermark_size());
            sharedPreference.set_wm_position(response.getSettings().getGeneral().getWatermark_position());
            //end
            for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                // The inbox entry shows the unread count, or an empty string when there are none.
                if (adapter_navigation_drawer.getData().get(i).getTitle().equals(getResources().getString(R.string.pm_inbox))) {
                    if (response.getMessage_count() > 0) {
                        adapter_navigation_drawer.getData().get(i).setContent(" (" + response.getMessage_count() + " \u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f)");
                    } else {
                        adapter_navigation_drawer.getData().get(i).setContent("");
                    }
                    adapter_navigation_drawer.notifyDataSetChanged();
                }
            }

            //region push notification sharedpreference
            sharedPreference.setMessageCount(response.getMessage_count());
            // SD-card access is turned off unless the server's SD storage setting is the string
            // "1".
            sharedPreference.setConfigSdStorage(response.getSettings().getGeneral().getConfig_sd_storage());
            sharedPreference.setShowThemeConfig(response.getSettings().getGeneral().getShow_theme_config());
            sharedPreference.setStatusDontShowBuyBag(response.getSettings().getGeneral().isStatus_dont_show_buy_bag() == 1);
            if (!sharedPreference.getConfigSdStorage().equals("1"))
                sharedPreference.setSdAccess(false);

            //end region
            int count = response.getMessage_count();
            // The badge is hidden and its animation cleared first, so a count of 0 leaves it
            // hidden.
            tv_count_pm.setVisibility(View.GONE);
            tv_count_pm.clearAnimation();
            if (count > 0) {
                initiCountMessage(count);
            }
            // Runs after removeItemOfReq, so the home request is no longer pending when
            // allItemsDone decides on loading or retry.
            allItemsDone();
            // Both depend on the counts in this response, so the dashboard is filled only after
            // the home request succeeds.
            initiBtnList(response);
            initiBtnView(response);

            // The deep link is opened only after a successful home response, with the current
            // login state.
            if (value_link != null || type_link != null) {
                LinkIntentProvider intentProvider = new LinkIntentProvider(contInst, sharedPreference);
                intentProvider.link_intent(type_link, value_link, sharedPreference.isLoggedIn());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The sort-config callbacks do not touch counter, because initi never adds a sort-config
     * request to `requested`.
     */
    @Override
    public void onFailure_SortConfigs(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_SortConfigs(Ser_SortConfigs response) {
    }

    /**
     * Stories are counted and hidden on failure, and the retry bar is shown immediately.
     */
    @Override
    public void onFailure_Stories(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        ll_story.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_Stories(Ser_Stories response) {
        changeCounter();
        showRetry();
        ll_story.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_Stories() {
    }

    @Override
    public void removeWait_Stories() {
        ll_story.setVisibility(View.VISIBLE);
    }

    /**
     * Carries each story's watched flag over from the stored copy, rewrites the story table from
     * the response, and then reads back the full and unwatched lists for the adapter. Example:
     * stored A watched and response A, B gives A watched and B with its default flag.
     */
    @Override
    public void Responce_Stories(Ser_Stories response) {
        try {
            // The stored stories are read before the table is cleared, because that copy is the
            // only source of the watched flags.
            dbAdapter.open();
            list_storyfiles_all = dbAdapter.SELECT_List_Story();
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            changeCounter();
            removeItemOfReq(storiesRequest);
            ll_story.setVisibility(View.VISIBLE);

            // list_story is appended to, not replaced, so a second successful response adds its
            // stories to those already held.
            list_story.addAll(response.getData());
            if (list_story.size() == 0) {
                ll_story.setVisibility(View.GONE);
            } else ll_story.setVisibility(View.VISIBLE);
            dbAdapter.open();
            // keep the watched state of stories already stored locally
            for (int storyIndex = 0; storyIndex < list_story.size(); storyIndex++) {
                for (int i = 0; i < list_storyfiles_all.size(); i++) {
                    if (list_story.get(storyIndex).getUuid().equals(list_storyfiles_all.get(i).getUuid())) {
                        list_story.get(storyIndex).setIs_watch(list_storyfiles_all.get(i).getIs_watch());
                    }
                }
            }
            for (int i = 0; i < list_story.size(); i++) {
                dbAdapter.INSERT_Story(list_story.get(i));
            }
            obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
            list_storyfiles_final_sort = new ArrayList<>();
            // The adapter shows the list in the order the database returns it, not in the response
            // order.
            list_storyfiles_final_sort = dbAdapter.SELECT_List_Story();
            dbAdapter.close();
            if (list_storyfiles_final_sort.size() > 0) {
                // currentTime comes from the home response and is 0 if that response has not
                // arrived yet.
                adapter_story.setData(list_storyfiles_final_sort, obj_story_files, currentTime);
                // Wrapping the adapter in SlideInLeftAnimationAdapter makes the items slide in as
                // they appear.
                SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter_story);
                rv_story.setAdapter(animationAdapter);
            } else {
                rv_story.setVisibility(View.GONE);
            }

            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showWait_slider() {
    }

    @Override
    public void removeWait_slider() {
        fl_slider.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce_slider(Ser_Sliders response) {
        try {
            fl_slider.setVisibility(View.VISIBLE);
            changeCounter();
            removeItemOfReq(slidersRequest);
            // The slider is built only while listSlider is null, so a later successful response,
            // such as one from a retry, leaves the existing slider as is.
            if (listSlider == null) {
                listSlider = new ArrayList<>();

                // The response's list replaces the empty list created just above.
                listSlider = response.getData();
                if (listSlider.size() == 0) {
                    viewPager_Slider.setVisibility(View.GONE);
                    fl_slider.setVisibility(View.GONE);
                } else initSlider(listSlider);
            }


            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_slider(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        fl_slider.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders response) {
        changeCounter();
        showRetry();
        fl_slider.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showWait_training() {
    }

    @Override
    public void removeWait_training() {
        ll_training.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the placeholder adapter with the real training adapter, then hides the whole
     * section if the list is empty.
     */
    @Override
    public void Responce_training(Ser_Trainings response) {
        try {
            changeCounter();
            ll_training.setVisibility(View.VISIBLE);
            removeItemOfReq(trainsRequest);
            list_train = response.getData();
            adapter_train.setData(list_train);
            rv_train.setAdapter(adapter_train);

            if (list_train.size() == 0) {
                ll_training.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure_training(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_training.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_training(Ser_Trainings response) {
        changeCounter();
        ll_training.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both banners are made visible while waiting; the response decides which stay visible.
     */
    @Override
    public void showWait_banner() {
        iv_banner_footer.setVisibility(View.VISIBLE);
        iv_banner_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_banner() {
        iv_banner_footer.setVisibility(View.VISIBLE);
        iv_banner_top.setVisibility(View.VISIBLE);
    }

    /**
     * Item 0 of the response fills the top banner and item 1 the footer. With only one item the
     * footer is hidden, and with none both are hidden.
     */
    @Override
    public void Responce_banner(Ser_Sliders response) {
        try {
            changeCounter();
            iv_banner_footer.setVisibility(View.VISIBLE);
            iv_banner_top.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            // The rounded-corner radius is 20 pixels, applied to both banners.
            requestOptions = requestOptions.transform(new RoundedCorners(20));
            removeItemOfReq(bannerRequest);
            if (response.getData().size() > 0) {
                iv_banner_top.setVisibility(View.VISIBLE);
                Glide.with(contInst).load(sharedPreference.get_file_url() + response.getData().get(0).getCover()).apply(requestOptions).placeholder(R.drawable.ic_placholder_large).into(iv_banner_top);
                // Each banner's click listener is given the whole response and the index of the
                // item it shows.
                iv_banner_top.setOnClickListener(new BannerClickListener(this, response, 0));
                if (response.getData().size() > 1) {
                    iv_banner_footer.setVisibility(View.VISIBLE);
                    Glide.with(contInst).load(sharedPreference.get_file_url() + response.getData().get(1).getCover()).apply(requestOptions).placeholder(R.drawable.ic_placholder_large).into(iv_banner_footer);
                    iv_banner_footer.setOnClickListener(new BannerClickListener(this, response, 1));
                } else {
                    iv_banner_footer.setVisibility(View.GONE);
                }

            } else {
                iv_banner_top.setVisibility(View.GONE);
                iv_banner_footer.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure_banner(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        iv_banner_footer.setVisibility(View.GONE);
        iv_banner_top.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_banner(Ser_Sliders response) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        iv_banner_footer.setVisibility(View.GONE);
        iv_banner_top.setVisibility(View.GONE);
    }


    @Override
    public void showWait_special_offer() {
    }

    @Override
    public void removeWait_special_offer() {
        ll_special_offer.setVisibility(View.VISIBLE);
    }

    /**
     * Offers start on a middle page: 5 offers start on page 5 / 2 = 2, 2 offers on page 1, and 1
     * offer on page 0.
     */
    @Override
    public void Responce_special_offer(Ser_Sliders response) {
        try {
            changeCounter();
            ll_special_offer.setVisibility(View.VISIBLE);
            removeItemOfReq(specialOfferRequest);
            list_offers = response.getData();

            // An empty list hides the pager, its header and the whole section, and leaves the
            // placeholder adapter in place.
            if (list_offers.size() == 0) {
                viewpagerOffer.setVisibility(View.GONE);
                rl_best_offers.setVisibility(View.GONE);
                ll_special_offer.setVisibility(View.GONE);
            } else {
                adapterPager_offers.setData(list_offers);
                viewpagerOffer.setAdapter(adapterPager_offers);
                if (list_offers.size() > 2) {
                    int mid = list_offers.size() / 2;
                    viewpagerOffer.setCurrentItem(mid);
                } else {
                    viewpagerOffer.setCurrentItem(list_offers.size() - 1);
                }
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure_special_offer(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_special_offer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders response) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        ll_special_offer.setVisibility(View.GONE);
    }

    @Override
    public void showWait_category() {
    }

    @Override
    public void removeWait_category() {
        ll_category.setVisibility(View.VISIBLE);
    }

    /**
     * The placeholder adapter stays attached when the list is empty, because the section is hidden
     * instead.
     */
    @Override
    public void Responce_category(Ser_Category response) {
        try {
            changeCounter();
            ll_category.setVisibility(View.VISIBLE);
            removeItemOfReq(categoriesRequest);
            list_category = response.getData();
            if (list_category.size() == 0) {
                ll_category.setVisibility(View.GONE);
            } else {
                adapter_category.setData(list_category);
                rv_category.setAdapter(adapter_category);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure_category(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_category.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_category(Ser_Category response) {
        changeCounter();
        ll_category.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_tag() {
    }

    @Override
    public void removeWait_tag() {
    }

    /**
     * list_carets is appended to, so a repeated response adds its tags to those already shown.
     */
    @Override
    public void Responce_tag(Ser_Carets response) {

        try {
            changeCounter();
            list_carets.addAll(response.getData());
            removeItemOfReq(hashtagsRequest);
            adapter_carets.setData(list_carets);
            rv_tags.setAdapter(adapter_carets);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_tag(String msg) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_tag(Ser_Carets response) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_teacher() {
    }

    @Override
    public void removeWait_teacher() {
        ll_teachers.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as categories: the real adapter is attached only when the list is non-empty;
     * otherwise the section is hidden.
     */
    @Override
    public void Responce_teacher(Ser_Teacher response) {
        try {
            changeCounter();
            ll_teachers.setVisibility(View.VISIBLE);
            removeItemOfReq(teachersRequest);
            list_teachers = response.getData();
            if (list_teachers.size() == 0) {
                ll_teachers.setVisibility(View.GONE);
            } else {
                adapter_teachers.setData(list_teachers);
                rv_teachers.setAdapter(adapter_teachers);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure_teacher(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_teachers.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher response) {
        changeCounter();
        ll_teachers.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_shop_product() {
    }

    @Override
    public void removeWait_shop_product() {
        ll_shop.setVisibility(View.VISIBLE);
    }

    /**
     * The real shop adapter is attached even for an empty list, and the section is then hidden.
     */
    @Override
    public void Responce_shop_product(Ser_Trainings response) {
        try {
            changeCounter();
            ll_shop.setVisibility(View.VISIBLE);
            removeItemOfReq(shopRequest);
            list_shop = response.getData();
            adapter_shop.setData(list_shop);
            rv_shop.setAdapter(adapter_shop);
            if (list_shop.size() == 0) {
                ll_shop.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure_shop_product(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_shop.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings response) {
        changeCounter();
        ll_shop.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_ad() {
        rv_Ads.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_ad() {
        rv_Ads.setVisibility(View.VISIBLE);
    }

    /**
     * The ads list sets its visibility directly, since it has no wrapping section view.
     */
    @Override
    public void Responce_ad(Ser_Sliders response) {
        try {
            changeCounter();
            rv_Ads.setVisibility(View.VISIBLE);
            removeItemOfReq(adRequest);
            list_Ads = response.getData();

            if (list_Ads.size() == 0) {
                rv_Ads.setVisibility(View.GONE);
            } else {
                adapter_Ads.setData(list_Ads);
                rv_Ads.setAdapter(adapter_Ads);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_ad(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rv_Ads.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders response) {
        changeCounter();
        showRetry();
        rv_Ads.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_blog() {
    }

    @Override
    public void removeWait_blog() {
    }

    /**
     * The blog section is shown first and hidden again if the response list is empty.
     */
    @Override
    public void Responce_blog(Ser_Blogs response) {
        try {
            changeCounter();
            ll_blog.setVisibility(View.VISIBLE);
            removeItemOfReq(blogsRequest);
            list_blog = response.getData();
            adapter_blogMain.setData(list_blog);
            rv_Blog.setAdapter(adapter_blogMain);
            if (list_blog.size() == 0) {
                ll_blog.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure_blog(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_blog.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs response) {
        changeCounter();
        ll_blog.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Linear search by uuid; a story with a null uuid would make the equals call throw.
     */
    public boolean contains(List<Obj_Story> stories, String uuid) {
        for (Obj_Story story : stories) {
            if (story.getUuid().equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The server no longer knows the session, so asking it to log out again would only bring
     * another 401: the local logout runs at once.
     */
    @Override
    public void SetLogOut() {
        Responce_logout(null);
    }

    /**
     * Creates a new Handler and a new auto-advance runnable that captures the page count. Callers
     * must remove any chain still posted on the old handler before calling this, since the old
     * pair is no longer reachable afterwards.
     */
    public void runnable(int size) {
        handler = new Handler();
        animateViewPager = () -> onSliderAutoAdvance(this, size);
    }

    /**
     * Stops the slider chain, so the runnable cannot post again or touch views after the activity
     * is destroyed. Only the handler and runnable created most recently are cleared.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        super.onDestroy();
    }

    /**
     * An open drawer is closed first. Otherwise the first press only shows a toast, and a second
     * press within 2000 ms exits.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u06a9\u0645\u0647 \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f.", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Chooses the target activity by product type. training, or any unknown type, opens the
     * training page; course opens the new course page; category opens the category page; all_train
     * opens the full training list.
     */
    public Intent getIntentByTypeProduct(String productType) {
        Intent intent = new Intent(contInst, Act_Training_Single.class);

        if (productType.equals("training")) {
            intent = new Intent(contInst, Act_Training_Single.class);
        } else if (productType.equals("course")) {
            intent = new Intent(contInst, Act_Course_Single_New.class);
        } else if (productType.equals("category")) {
            intent = new Intent(contInst, Act_Category_Single.class);
        } else if (productType.equals("all_train")) {
            intent = new Intent(contInst, Act_List_All_Train.class);
        }

        return intent;
    }

    /**
     * Even when the logout request fails, the local session is cleared and Splash is started with
     * the task cleared, so no screen from the old session stays on the back stack.
     */
    @Override
    public void onFailure_logout(String msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_free_files() {
    }

    @Override
    public void removeWait_free_files() {
        ll_free_files.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_free_files(String msg) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_free_files.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free response) {
        changeCounter();
        ll_free_files.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * A fresh list is made for each response, so a repeated response replaces the free files
     * rather than adding to them.
     */
    @Override
    public void Responce_free_files(Ser_Trainings_Free response) {
        try {
            changeCounter();
            ll_free_files.setVisibility(View.VISIBLE);
            removeItemOfReq(freeFilesRequest);
            list_free_files = new ArrayList<>();
            list_free_files.addAll(response.getData());

            adapter_free_files.setData(list_free_files);
            rvFreeFile.setAdapter(adapter_free_files);
            if (list_free_files.size() == 0) {
                ll_free_files.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * The four snackbar helpers only show or dismiss the two snackbars built in onCreate, so they
     * must not be called before setUpSnckBarLoading and setUpSnckBarRetry have run.
     */
    public void showLoading() {
        snackbarLoading.show();
    }

    public void removeLoading() {
        snackbarLoading.dismiss();
    }

    public void showRetry() {
        snackbarRetry.show();
    }

    public void removeRetry() {
        snackbarRetry.dismiss();
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * The response is not read, so SetLogOut can pass null. The session is cleared and the app
     * restarts from Splash in a new task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears downloaded files where permission allows, empties the local file, favourite, story,
     * channel and view tables, and shows the non-cancellable blocked dialog.
     */
    @Override
    public void blockUser() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            // The dialog's confirm button sends the server logout and finishes this activity.
            showdialogSingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same clean-up as blockUser, then an immediate local logout. The toast runs even when the
     * clean-up throws, since it sits outside the try block.
     */
    @Override
    public void blockDevice() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            SetLogOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(contInst, "\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u062d\u0630\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
    }

    /**
     * Delivered on the main thread. A payment event refreshes the training cards, and a basket
     * update refreshes the basket badge from local storage.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel model = (EventModel) event;
            if (model.getType() == EventModel.TYPE_MODEL.pay_basket_train) {
                if (adapter_train != null) {
                    adapter_train.notifyDataSetChanged();
                }
            }
            if (model.getType() == EventModel.TYPE_MODEL.update_basket_train) {
                updateBasketTrainCount();
            }
        }
    }

    /**
     * Only the first grant result is checked. The combined request from getAllPermissions uses
     * code 1 and therefore lands in the write branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_WRITE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0646\u0648\u0634\u062a\u0646 \u0628\u0631 \u0631\u0648\u06cc \u06a9\u0627\u0631\u062a \u062d\u0627\u0641\u0638\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u0627 \u0627\u0632 \u06a9\u0627\u0631\u062a \u062d\u0627\u0641\u0638\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Refreshes what other screens may have changed: drawer state, name, wallet text, inbox count
     * and avatar from shared preferences, and the unwatched stories when the watched flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The quiz and dictionary modules are stopped each time the home screen comes back, and
        // initialised again only on their next click.
        appQuiz.initStopKoin();
        appDictionary.initStopKoin();
        try {
            drawer.closeDrawers();
            adapter_navigation_drawer.notifyDataSetChanged();
            if (sharedPreference.isLoggedIn()) {
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());


                for (int i = 0; i < adapter_navigation_drawer.getItemCount(); i++) {
                    if (adapter_navigation_drawer.getData().get(i).getTitle().equals(getResources().getString(R.string.wallet))) {
                        adapter_navigation_drawer.getData().get(i).setContent("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " \u062a\u0648\u0645\u0627\u0646)");
                        adapter_navigation_drawer.notifyDataSetChanged();
                    }
                }
                // The count stored by the last home response is used, since no request is made
                // here.
                int count = sharedPreference.getMessageCount();
                if (count > 0) {
                    initiCountMessage(count);
                }
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                    if (adapter_navigation_drawer.getData().get(i).getTitle().equals(getResources().getString(R.string.pm_inbox))) {
                        if (count > 0) {
                            adapter_navigation_drawer.getData().get(i).setContent(" (" + count + " \u067e\u06cc\u0627\u0645 \u062c\u062f\u06cc\u062f)");
                        } else {
                            adapter_navigation_drawer.getData().get(i).setContent("");
                        }
                        adapter_navigation_drawer.notifyDataSetChanged();
                        break;
                    }
                }
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    Glide.with(contInst).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
                }
            } else {
                tv_name_user.setText("\u06a9\u0627\u0631\u0628\u0631 \u0645\u0647\u0645\u0627\u0646");
            }
            // The flag is cleared before reloading, so the unwatched list is re-read from the
            // database only once per change.
            if (sharedPreference.get_story_watch()) {
                sharedPreference.set_Story_watch(false);
                dbAdapter.open();
                if (obj_story_files.size() > 0) {
                    obj_story_files.clear();
                }
                obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
                adapter_story.setNew_notwatch(obj_story_files);
                dbAdapter.close();
                adapter_story.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapping the base context lets ViewPump intercept every view this activity inflates.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //logout
    private void logoutConfirmed(View v) {
        // The current dialog is dismissed first; the presenter's logout result then arrives in
        // Responce_logout or one of the logout failure callbacks.
        Dialog_CustomeInst.dismiss();
        mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
    }

    //profile
    private void profileClick(View v) {
        // Same routing as tapping the avatar.
        clickImg();
    }

    //wallet
    private void walletClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_WalletCharge.class));
        }
    }


    //contact
    private void contactClick(View v) {
        startActivity(new Intent(contInst, Act_contact.class));
    }

    //offline train click
    private void offlineTrainClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(contInst, Act_Offline_Train.class);
            startActivity(intent);
        }
    }

    //all train click
    private void trainClick(View v) {
        tv_more_train();
    }

    private void myTrainsClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(contInst, Act_MyTrains.class);
            startActivity(intent);
        }
    }

    /**
     * Tries the Instagram app first by restricting the intent to its package. If that app is
     * missing, ActivityNotFoundException is caught and the same URL is opened with any handler.
     */
    private void instagramClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Uri uri = Uri.parse("http://instagram.com/" + instagram);
            Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
            instagramIntent.setPackage("com.instagram.android");
            try {
                startActivity(instagramIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + instagram)));
            }
        }
    }

    /**
     * Handles a drawer tap by its title. Titles of the four server-defined static items are
     * checked first and open their uuid as a URL in an external browser; the discount item
     * requires login, and the contact item takes this path only when its uuid is non-empty. Other
     * titles go through the switch, where most targets require login and an unmatched title does
     * nothing.
     */
    @Override
    public void OnclickListener(String value) {
        try {
            Obj_Static_Uuids.Obj_Model_Static_uuids staticModel = null;
            if (value.equals(sharedPreference.getSortConfigs().getStatic_uuids().getSite_quiz().getTitle())) {
                staticModel = sharedPreference.getSortConfigs().getStatic_uuids().getSite_quiz();
            } else if (value.equals(sharedPreference.getSortConfigs().getStatic_uuids().getSite_discount().getTitle())) {
                if (sharedPreference.isLoggedIn())
                    staticModel = sharedPreference.getSortConfigs().getStatic_uuids().getSite_discount();
                else {
                    showdialogin();
                    return;
                }
            } else if (value.equals(sharedPreference.getSortConfigs().getStatic_uuids().getSite_contactus().getTitle()) && !sharedPreference.getSortConfigs().getStatic_uuids().getSite_contactus().getUuid().isEmpty()) {
                staticModel = sharedPreference.getSortConfigs().getStatic_uuids().getSite_contactus();
            } else if (value.equals(sharedPreference.getSortConfigs().getStatic_uuids().getSite_advice().getTitle())) {
                staticModel = sharedPreference.getSortConfigs().getStatic_uuids().getSite_advice();
            }
            // A static item opens in the browser and returns, so a static title equal to one of
            // the switch's titles never reaches the switch.
            if (staticModel != null) {
                openInExternalBrowser(formatUrl(String.valueOf(staticModel.getUuid())));
                return;
            }
            Intent intent = null;
                // Case labels are the drawer titles, so a renamed resource string or server title
                // makes its entry fall to the default branch, which does nothing.
                switch (value) {
                    case "\u06a9\u06cc\u0641 \u067e\u0648\u0644":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_WalletCharge.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;
                    case "\u062f\u0648\u0631\u0647 \u0647\u0627\u06cc \u0645\u0646":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_MyTrains.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;
                    case "\u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0647\u0627":
                        intent = new Intent(contInst, Act_Category.class);
                        break;

                    case "\u0627\u0633\u0627\u062a\u06cc\u062f":
                        intent = new Intent(contInst, Act_MoreTeacher.class);
                        break;

                    case "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u067e\u0648\u0634 \u0646\u0648\u062a\u06cc\u0641\u06cc\u06a9\u06cc\u0634\u0646":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_Setting_Push.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;

                    case "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_Setting.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;

                    case "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647":
                        intent = new Intent(contInst, Special_offerAct.class);
                        break;

                    case "\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_FavProduct.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;

                    case "\u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_User_Favorite.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;

                    case "\u0645\u0642\u0627\u0644\u0627\u062a":
                        intent = new Intent(contInst, Act_List_All_blog.class);
                        break;


                    case "\u0633\u0628\u062f \u062e\u0631\u06cc\u062f":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_List_Buy_Packet.class);
                        } else {
                            showdialogin();
                            return;
                        }
                        break;

                    case "\u0645\u0642\u0627\u0644\u0627\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_FavBlog.class);
                        } else {
                            showdialogin();
                            return;
                        }
                        break;


                    case "\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc":
                        showdialog();
                        return;

                    case "\u0642\u0648\u0627\u0646\u06cc\u0646":

                        intent = new Intent(contInst, Act_WebView.class);
                        intent.putExtra("link", "rules");
                        break;

                    case "\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0627\u0645":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_Message.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;

                    case "\u067e\u06cc\u06af\u06cc\u0631\u06cc \u0633\u0641\u0627\u0631\u0634\u0627\u062a":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_OrderList.class);
                        } else {
                            showdialogin();
                            return;
                        }

                        break;

                    case "\u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627\u06cc \u0645\u0646":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_Offline_Train.class);
                        } else {
                            showdialogin();
                            return;
                        }
                        break;

                    case "\u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u0646\u0634\u0627\u0646 \u0634\u062f\u0647":
                        if (sharedPreference.isLoggedIn()) {
                            intent = new Intent(contInst, Act_FavFile_Train.class);
                        } else {
                            showdialogin();
                            return;
                        }
                        break;

                    case "\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627":
                        intent = new Intent(contInst, Act_contact.class);
                        break;

                    case "\u062b\u0628\u062a \u0646\u0627\u0645/ \u0648\u0631\u0648\u062f":
                        intent = new Intent(this, Act_Login.class);
                        break;

                    case "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u06a9\u0627\u0631\u0628\u0631\u06cc":
                        if (sharedPreference.isLoggedIn()) {
                            int discuss = Global.getPositionTypeConfig(configs, 10);
                            if (discuss != -1 && configs.get(discuss).getStatus() == 1) {
                                intent = new Intent(contInst, Act_Profile_with_fragment.class);
                            } else {
                                intent = new Intent(contInst, Act_Profile_with_fragment_no_discuss.class);
                            }
                        } else {
                            showdialogin();
                            return;
                        }

                        break;

                    case "\u0622\u0645\u0648\u0632\u0634 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646":
                        intent = new Intent(contInst, Act_Learning_App.class);
                        break;
                    // The logout case shows its dialog and returns without starting an activity;
                    // every other matched case starts the chosen intent below.
                    default:
                        return;
                }
                startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String formatUrl(String url) {
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "www." + url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Without an app that can view the URL, startActivity throws, and OnclickListener's catch logs
     * it.
     */
    private void openInExternalBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Same app-first approach as instagramClick, using the Telegram package and falling back to
     * any handler for the same URL.
     */
    private void telegramClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("http://telegram.me/" + telegram));
            sendIntent.setPackage("org.telegram.messenger");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + telegram)));
            }
        }
    }

    private void channelListClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(contInst, Act_List_All_Channel.class);
            startActivity(intent);
        }
    }

    private void popupDismissClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Opens the target of banner item 0 through Global.IntentMain, using its file type, action
     * type, target, action uuid and file path.
     */
    private void bannerTopClick(Ser_Sliders banners, View v) {
        Global.IntentMain(contInst, banners.getData().get(0).getFile().getType(), banners.getData().get(0).getAction_type(), banners.getData().get(0).getTarget(), banners.getData().get(0).getAction_uuid(), banners.getData().get(0).getFile().getPath());
    }

    private void bannerFooterClick(Ser_Sliders banners, View v) {
        Global.IntentMain(contInst, banners.getData().get(1).getFile().getType(), banners.getData().get(1).getAction_type(), banners.getData().get(1).getTarget(), banners.getData().get(1).getAction_uuid(), banners.getData().get(1).getFile().getPath());
    }

    /**
     * Sizes the slider, installs the real slide adapter with the page indicator, touch listener
     * and page-change listener, and starts the auto-advance chain with a 5 s first delay. With
     * more than two slides it opens on the middle one, for example slide 2 of 5.
     */
    private void initSlider(List<Obj_Slider> sliders) {
        try {
            ViewGroup.LayoutParams params = viewPager_Slider.getLayoutParams();

            // Height is half of the screen size value minus twice the _10mdp margin, for example
            // (1080 - 60) / 2 = 510 px.
            double sizeRec = (Global.getSizeScreen(contInst) - getResources().getDimension(R.dimen._10mdp) * 2) / 2;

            params.height = (int) sizeRec;
            viewPager_Slider.setLayoutParams(params);


            ImageSlideAdapter_round adapterView_slider = new ImageSlideAdapter_round(contInst, sliders, "");
            adapterView_slider.registerDataSetObserver(indicator.getDataSetObserver());
            // The page-change listener only records the selected page in selectedViewPager.
            viewPager_Slider.setOnPageChangeListener(new PageChangeListener());
            // Touches are routed through SliderTouchListener to sliderTouch, which pauses and
            // resumes auto-advance.
            viewPager_Slider.setOnTouchListener(new SliderTouchListener(Act_Main.this, sliders, 2));
            viewPager_Slider.setAdapter(new ImageSlideAdapter_round(contInst, sliders, ""));
            indicator.setViewPager(viewPager_Slider);


            // runnable must run before postDelayed, because it creates the handler and the
            // runnable that are posted.
            runnable(sliders.size());

            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            if (sliders.size() > 2) {
                int mid = sliders.size() / 2;
                viewPager_Slider.setCurrentItem(mid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pairs a section view with its server sort position and status, so SortLayout can sort the
     * views and skip disabled ones.
     */
    public class SortViewData {
        public int sort;
        public int status;
        public View layout;

        public SortViewData(int sort, int status, View layout) {
            this.sort = sort;
            this.status = status;
            this.layout = layout;
        }
    }

    //region permission area

    private void showPermissionDialog() {
        // The dialog cannot be dismissed without its button. The button records that it was seen,
        // so onCreate will not show it again, and then asks for the permissions.
        permissionDialog = new PermissionDialog(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Main.getPermissionDialog(Act_Main.this).dismiss();
                Act_Main.getSharedPreference(Act_Main.this).setSeenPermission(true);
                Act_Main.triggerAllPermissions(Act_Main.this);
            }
        });
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    /**
     * Requests the storage permissions and WAKE_LOCK together. Where storage permission is not
     * needed the array is empty, hasPermissions returns true, and nothing is requested.
     */
    private void getAllPermissions() {
        try {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };
            if (Global.checkNotNeedPermissionStorage())
                permissions = new String[]{};
            if (!hasPermissions(contInst, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, this.permissionRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkPermissionRecord() {
        return ContextCompat.checkSelfPermission(contInst,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the status of the first entry of the given type, or -1 when no entry has it. Callers
     * compare the result with 1, so a missing type counts as disabled.
     */
    private int checkTypeSortStatus(List<Obj_SortConfigs> list_sort_configs, int typeSort) {
        for (int i = 0; i < list_sort_configs.size(); i++) {
            if (list_sort_configs.get(i).getType() == typeSort) {
                return list_sort_configs.get(i).getStatus();
            }
        }
        return -1;
    }

    /**
     * The read request uses code 3, which onRequestPermissionsResult handles in its read branch.
     */
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_READ_REQUEST_CODE);
    }


    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_WRITE_REQUEST_CODE);
    }

    //endregion

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The constructor is private, so only Act_Main creates this listener, in initSlider.
         */
        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            selectedViewPager = pos;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
