/*
 * Wires the Act_Main activity to its layout using ButterKnife. The constructor finds each view by
 * resource id in a source view tree and stores it in an activity field. For clickable views it
 * also sets a DebouncingOnClickListener that calls an activity method. Views that get a listener
 * are also kept in private fields here so that unbind can detach those listeners later. unbind
 * clears every activity field and listener that the constructor set, and it works only once; a
 * second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

/**
 * Holds the bound activity plus one raw view reference per click target, and implements
 * ButterKnife's Unbinder so the activity can release its views through one call.
 */
public class Act_Main_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, so it also works as the "still
     * bound" flag that unbind checks.
     */
    private Act_Main target;
    /**
     * Each View field below is a view that received a click listener in the constructor, and
     * unbind uses it to remove that listener; several of them, such as tvNewVersionView and
     * ivSearchView, are not assigned to any activity field, so this is the only reference kept to
     * them.
     */
    private View rlReyChatView;
    private View rlReyChat2View;
    private View ivUserView;
    private View tvRetrySplashView;
    private View ivMessageView;
    private View tvCountPmView;
    private View tvNewVersionView;
    private View ivBasketTrainView;
    private View tvMoreFreeFileView;
    private View tvMoreCategoryView;
    private View tvMoreBlogView;
    private View tvMoreTrainView;
    private View tvMoreShopView;
    private View tvMoreTeachersView;
    private View ivSearchView;
    private View ivNavbarView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the required lookups below fail for missing ids.
     */
    @UiThread
    public Act_Main_ViewBinding(Act_Main target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in order on the UI thread; the first id that cannot be found or cast aborts
     * construction with an exception, and the string argument names the field or method in that
     * error message.
     */
    @UiThread
    public Act_Main_ViewBinding(final Act_Main target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast to the given class in one step and
        // is used for views that only need a field.
        target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
        target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
        View view;
        // Views that are both a field and a click target are looked up once with findRequiredView
        // and then cast separately, because the uncast view is also needed for the listener and
        // for the private field.
        view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
        target.rl_reyChat = Utils.castView(view, R.id.rl_reyChat, "field 'rl_reyChat'", RelativeLayout.class);
        rlReyChatView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so
        // Rey_Chat is not run twice by a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Rey_Chat();
            }
        });
        // rl_reyChat2 is stored as a plain View without a cast, and it calls the same Rey_Chat
        // method as rl_reyChat, so both areas behave the same.
        view = Utils.findRequiredView(source, R.id.rl_reyChat2, "field 'rl_reyChat2' and method 'Rey_Chat'");
        target.rl_reyChat2 = view;
        rlReyChat2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Rey_Chat();
            }
        });
        // From here on, lines that only assign a field bind no listener, and unbind only nulls
        // these fields.
        target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
        target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
        // The field name and the id differ here: viewPager_Slider is bound to R.id.viewpagerTop.
        // Renaming the layout id means editing this line, not only the field.
        target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.llChannelFroume = Utils.findRequiredViewAsType(source, R.id.llChannelFroume, "field 'llChannelFroume'", LinearLayout.class);
        target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
        // h_line_stories is typed as plain View because nothing beyond visibility-level View calls
        // is implied by the binding.
        target.h_line_stories = Utils.findRequiredView(source, R.id.h_line_stories, "field 'h_line_stories'");
        target.rl_blog = Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
        target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
        target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
        target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
        target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
        target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
        target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
        target.fl_slider = Utils.findRequiredViewAsType(source, R.id.fl_slider, "field 'fl_slider'", FrameLayout.class);
        target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
        target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
        target.rl_teachers = Utils.findRequiredViewAsType(source, R.id.rl_teachers, "field 'rl_teachers'", RelativeLayout.class);
        target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
        target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
        target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
        target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rvBtn, "field 'rvBtn'", RecyclerView.class);
        // The drawer field comes from R.id.drawer_layout and is cast to AdvanceDrawerLayout, so
        // the layout element with that id must be that class or the cast fails at bind time.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
        target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
        target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
        target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
        target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
        target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
        target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
        target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
        // The user image is both the iv_user field and the trigger for clickImg.
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
        target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
        ivUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickImg();
            }
        });
        target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
        target.rvFreeFile = Utils.findRequiredViewAsType(source, R.id.rvFreeFile, "field 'rvFreeFile'", RecyclerView.class);
        target.ll_free_files = Utils.findRequiredViewAsType(source, R.id.ll_free_files, "field 'll_free_files'", LinearLayout.class);
        // The BtnView fields are bound without any listener in this class; each must be a BtnView
        // in the layout or the typed lookup throws.
        target.bvTrain = Utils.findRequiredViewAsType(source, R.id.bvTrain, "field 'bvTrain'", BtnView.class);
        target.bvQuiz = Utils.findRequiredViewAsType(source, R.id.bvQuiz, "field 'bvQuiz'", BtnView.class);
        target.bvDictionary = Utils.findRequiredViewAsType(source, R.id.bvDictionary, "field 'bvDictionary'", BtnView.class);
        target.bvMyDonwload = Utils.findRequiredViewAsType(source, R.id.bvMyDonwload, "field 'bvMyDonwload'", BtnView.class);
        target.bvMyTrain = Utils.findRequiredViewAsType(source, R.id.bvMyTrain, "field 'bvMyTrain'", BtnView.class);
        target.bvInstagram = Utils.findRequiredViewAsType(source, R.id.bvInstagram, "field 'bvInstagram'", BtnView.class);
        target.bvTelegram = Utils.findRequiredViewAsType(source, R.id.bvTelegram, "field 'bvTelegram'", BtnView.class);
        target.bvChannel = Utils.findRequiredViewAsType(source, R.id.bvChannel, "field 'bvChannel'", BtnView.class);
        target.bvForum = Utils.findRequiredViewAsType(source, R.id.bvForum, "field 'bvForum'", BtnView.class);
        target.bvProfile = Utils.findRequiredViewAsType(source, R.id.bvProfile, "field 'bvProfile'", BtnView.class);
        target.bvWallet = Utils.findRequiredViewAsType(source, R.id.bvWallet, "field 'bvWallet'", BtnView.class);
        target.bvContact = Utils.findRequiredViewAsType(source, R.id.bvContact, "field 'bvContact'", BtnView.class);
        // rlRetrySplash gets only a field, while the tvRetrySplash view below also gets the click
        // that calls tvRetrySplash.
        target.rlRetrySplash = Utils.findRequiredView(source, R.id.rlRetrySplash, "field 'rlRetrySplash'");
        view = Utils.findRequiredView(source, R.id.tvRetrySplash, "field 'tvRetrySplash' and method 'tvRetrySplash'");
        target.tvRetrySplash = view;
        tvRetrySplashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvRetrySplash();
            }
        });
        // ivMessage and tv_count_pm both call ivmsg, so tapping the unread-count text acts the
        // same as tapping the message icon.
        view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'ivmsg'");
        target.ivMessage = view;
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivmsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_pm, "field 'tv_count_pm' and method 'ivmsg'");
        target.tv_count_pm = Utils.castView(view, R.id.tv_count_pm, "field 'tv_count_pm'", TextView.class);
        tvCountPmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivmsg();
            }
        });
        // tvCountBasketTrain is display-only here; clicks on the basket go through the separate
        // ivBasketTrain view below.
        target.tvCountBasketTrain = Utils.findRequiredViewAsType(source, R.id.tvCountBasketTrain, "field 'tvCountBasketTrain'", TextView.class);
        // tv_newverion is bound only for its click. No activity field receives it, so
        // tvNewVersionView is the only handle kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.tv_newverion, "method 'new_version'");
        tvNewVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.new_version();
            }
        });
        // The basket icon click calls ivBasketTrain; like the "more" links that follow, the view
        // itself is not exposed to the activity.
        view = Utils.findRequiredView(source, R.id.ivBasketTrain, "method 'ivBasketTrain'");
        ivBasketTrainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBasketTrain();
            }
        });
        // Each "more" link calls its own activity method of the same name; the link views are kept
        // only in the private fields.
        view = Utils.findRequiredView(source, R.id.tv_more_free_file, "method 'tv_more_free_file'");
        tvMoreFreeFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_more_free_file();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
        tvMoreCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_more_category();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
        tvMoreBlogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_more_blog();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
        tvMoreTrainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_more_train();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
        tvMoreShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_more_shop();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
        tvMoreTeachersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_more_teachers();
            }
        });
        // ivSearch is bound the same way as the "more" links: click only, no activity field.
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSearch();
            }
        });
        // This is the only handler that passes the clicked view, so onClickNavigationIcon must
        // take a View parameter.
        view = Utils.findRequiredView(source, R.id.iv_navbar, "method 'onClickNavigationIcon'");
        ivNavbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNavigationIcon(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then cleared before anything else. A second unbind
        // sees null and throws, instead of running setOnClickListener on the View fields that were
        // already nulled.
        Act_Main target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every activity field set in the constructor is nulled so the activity no longer holds
        // the views; activity code that touches these fields after unbind gets null.
        target.layout_main = null;
        target.sv_Main = null;
        target.rl_reyChat = null;
        target.rl_reyChat2 = null;
        target.ll_base = null;
        target.ll_blog = null;
        target.viewPager_Slider = null;
        target.indicator = null;
        target.llChannelFroume = null;
        target.rl_train = null;
        target.h_line_stories = null;
        target.rl_blog = null;
        target.rv_train = null;
        target.rv_story = null;
        target.rv_Ads = null;
        target.iv_banner_top = null;
        target.rl_best_offers = null;
        target.viewpagerOffer = null;
        target.fl_slider = null;
        target.rl_category = null;
        target.rv_category = null;
        target.rv_navigation_drawer = null;
        target.iv_banner_footer = null;
        target.rl_teachers = null;
        target.rv_teachers = null;
        target.rl_shop = null;
        target.rv_shop = null;
        target.rv_tags = null;
        target.rv_Blog = null;
        target.rvBtn = null;
        target.drawer = null;
        target.ll_shop = null;
        target.ll_teachers = null;
        target.ll_category = null;
        target.ll_special_offer = null;
        target.ll_training = null;
        target.ll_story = null;
        target.tv_name_user = null;
        target.iv_user = null;
        target.rl_new_verion = null;
        target.rvFreeFile = null;
        target.ll_free_files = null;
        target.bvTrain = null;
        target.bvQuiz = null;
        target.bvDictionary = null;
        target.bvMyDonwload = null;
        target.bvMyTrain = null;
        target.bvInstagram = null;
        target.bvTelegram = null;
        target.bvChannel = null;
        target.bvForum = null;
        target.bvProfile = null;
        target.bvWallet = null;
        target.bvContact = null;
        target.rlRetrySplash = null;
        target.tvRetrySplash = null;
        target.ivMessage = null;
        target.tv_count_pm = null;
        target.tvCountBasketTrain = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so a view that outlives the activity would otherwise keep calling into
        // it and keep it in memory.
        rlReyChatView.setOnClickListener(null);
        rlReyChatView = null;
        rlReyChat2View.setOnClickListener(null);
        rlReyChat2View = null;
        ivUserView.setOnClickListener(null);
        ivUserView = null;
        tvRetrySplashView.setOnClickListener(null);
        tvRetrySplashView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        tvCountPmView.setOnClickListener(null);
        tvCountPmView = null;
        // The views below have no activity field, so clearing their listener and private reference
        // is the only cleanup they receive.
        tvNewVersionView.setOnClickListener(null);
        tvNewVersionView = null;
        ivBasketTrainView.setOnClickListener(null);
        ivBasketTrainView = null;
        tvMoreFreeFileView.setOnClickListener(null);
        tvMoreFreeFileView = null;
        tvMoreCategoryView.setOnClickListener(null);
        tvMoreCategoryView = null;
        tvMoreBlogView.setOnClickListener(null);
        tvMoreBlogView = null;
        tvMoreTrainView.setOnClickListener(null);
        tvMoreTrainView = null;
        tvMoreShopView.setOnClickListener(null);
        tvMoreShopView = null;
        tvMoreTeachersView.setOnClickListener(null);
        tvMoreTeachersView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        // The navigation icon's listener is the last to be cleared; after this the instance holds
        // no views and cannot be unbound again.
        ivNavbarView.setOnClickListener(null);
        ivNavbarView = null;
    }
}
