/*
 * Feeds a set of dashboard buttons into a RecyclerView and turns a tap on each one into
 * navigation. setData hands in the Obj_Dashboard list together with the dictionary and quiz
 * modules. getItemViewType asks Act_Main whether a position is horizontal, and onCreateViewHolder
 * picks the matching layout from that type. onBindViewHolder sizes each cell, shows its title,
 * icon and badge, and wires the tap to doIntent. doIntent switches on the item's click action to
 * start an activity, open an external link or show a login prompt.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Btn_Main_Daynamic extends RecyclerView.Adapter<Adapter_Btn_Main_Daynamic.ViewHolder> {
    /**
     * Set only by setData; the QUIZ and DICTIONARY actions call init on these, so setData must run
     * before such a button is tapped.
     */
    private AppDictionary appDictionary;
    private AppQuiz appQuiz;
    /**
     * Used to inflate layouts, load images and start every screen; QUIZ and DICTIONARY cast it to
     * Activity, so it must be one for those actions.
     */
    private Context continst;
    /**
     * Null until setData; item count, binding and taps all index into it.
     */
    private List<Obj_Dashboard> listinfo;
    private ClsSharedPreference sharedPreference;


    public Adapter_Btn_Main_Daynamic(Context continst) {
        this.continst = continst;
        // Supplies the login state, the file and API base URLs and the token that binding and taps
        // read.
        sharedPreference = new ClsSharedPreference(continst);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 comes from getItemViewType for positions that Act_Main reports as horizontal;
        // every other type uses the standard button layout.
        if ( viewType == 2 ) {
            return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_btn_horizental, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_btn, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Changes the item container's existing layout params in place, then reapplies them below
        // so the new height takes effect.
        ViewGroup.LayoutParams params = holder.llItem.getLayoutParams();
        if ( Act_Main.isHorizentalView(position) ) {
            // The cast binds to getDimension before the division, so the height is a third of the
            // screen value minus a third of the truncated dimension, in integer math; e.g. 1080
            // and 168.5 give 360 - 56 = 304. The two branches compute the same value.
            params.height = Global.getSizeScreen(continst) / 3 - (int) continst.getResources().getDimension(R.dimen._56mdp) / 3;
        } else {
            params.height = Global.getSizeScreen(continst) / 3 - (int) continst.getResources().getDimension(R.dimen._56mdp) / 3;
        }
        holder.llItem.setLayoutParams(params);
        holder.tvTitle.setText(listinfo.get(position).getBtn_title());

        // Icon paths in the model are relative, so the stored file URL is prefixed; every form is
        // cached on disk, the placeholder shows until the load finishes, and no fade is applied.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getBtn_icon()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).dontAnimate().into(holder.ivIcon);
        // The lambda captures the position at bind time, and the tap resolves whatever item sits
        // at that index in the list when it fires.
        holder.llOnClick.setOnClickListener(view -> handleItemClick(position, view));
        // GONE rather than INVISIBLE, so a hidden badge takes up no space.
        holder.vBadge.setVisibility(listinfo.get(position).isBadge() ? View.VISIBLE : View.GONE);
    }

    private void handleItemClick(int position, View view) {
        Obj_Dashboard model = listinfo.get(position);
        doIntent(model);
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setData has not been called yet.
        return listinfo.size();
    }

    public List<Obj_Dashboard> getData() {
        // Returns the same list object that was passed to setData, not a copy.
        return listinfo;
    }

    public void setData(List<Obj_Dashboard> listinfo, AppDictionary appDictionary, AppQuiz appQuiz) {
        // Keeps references only, so later changes to the caller's list appear the next time rows
        // are bound.
        this.listinfo = listinfo;
        this.appDictionary = appDictionary;
        this.appQuiz = appQuiz;
    }

    private void doIntent(Obj_Dashboard model) {
        // An action that matches no case does nothing, and a null action throws
        // NullPointerException. Cases that check isLoggedIn show a login dialog instead of opening
        // anything when the user is signed out.
        switch ( model.getBtn_click_action() ) {
            case "CHANNEL_SINGLE":
                if ( sharedPreference.isLoggedIn() ) {
                    Intent intent = new Intent(continst, Act_ChannelSingle.class);
                    // Channel screens receive the id under the key uuid, while most product
                    // screens below use product_uuid.
                    intent.putExtra("uuid", model.getBtn_value());
                    continst.startActivity(intent);
                } else {
                    Global.showdialogin(continst);
                }
                break;
            case "CHANNEL_LIST":
                if ( sharedPreference.isLoggedIn() ) {
                    Intent intent = new Intent(continst, Act_List_All_Channel.class);
                    continst.startActivity(intent);
                } else {
                    Global.showdialogin(continst);
                }
                break;
            case "ALL_TRAINING_LIST":
                Intent i_all_training = new Intent(continst, Act_List_All_Train.class);
                i_all_training.putExtra("product_uuid", model.getBtn_value());
                continst.startActivity(i_all_training);
                break;
            case "INSTAGRAM":
                // The _u path, with the Instagram package set, targets the installed app; if no
                // activity handles it, the catch opens the plain profile URL without a package.
                Uri uri = Uri.parse("http://instagram.com/_u/" + model.getBtn_value());
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
                instagramIntent.setPackage("com.instagram.android");
                try {
                    continst.startActivity(instagramIntent);
                } catch ( ActivityNotFoundException e ) {
                    continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + model.getBtn_value())));
                }
                break;
            case "PRODUCT_TRAINING_SINGLE":
                Intent intent = new Intent(continst, Act_Training_Single.class);
                intent.putExtra("product_uuid", model.getBtn_value());
                continst.startActivity(intent);
                break;
            case "APP_GUIDE_LIST":
                Intent i_guide = new Intent(continst, Act_Learning_App.class);
                continst.startActivity(i_guide);
                break;
            case "PRODUCT_COURSE_SINGLE":
                Intent i_course = new Intent(continst, Act_Course_Single_New.class);
                i_course.putExtra("product_uuid", model.getBtn_value());
                continst.startActivity(i_course);
                break;
            case "USER_PRODUCT_LIST":
                if ( sharedPreference.isLoggedIn() ) {
                    Intent i_my_train = new Intent(continst, Act_MyTrains.class);
                    continst.startActivity(i_my_train);
                } else {
                    Global.showdialogin(continst);
                }
                break;
            case "ARTICLE_SINGLE":
                Intent i_blog = new Intent(continst, Act_BlogSingle.class);
                i_blog.putExtra("product_uuid", model.getBtn_value());
                continst.startActivity(i_blog);
                break;
            case "FORUM_LIST":
                Intent i_forum = new Intent(continst, Act_Forum.class);
                continst.startActivity(i_forum);
                break;
            case "FORUM_SINGLE":
                Intent i_forum_single = new Intent(continst, Act_ForumSingle.class);
                // Forum threads take the value under the key message_uuid.
                i_forum_single.putExtra("message_uuid", model.getBtn_value());
                continst.startActivity(i_forum_single);
                break;
            case "QUIZ":
                if ( sharedPreference.isLoggedIn() ) {
                    // The quiz module is initialised first; Option.start then gets the API base
                    // URL, the token and the user uuid from preferences, plus an empty final
                    // argument.
                    appQuiz.init(continst);
                    Option.start((Activity) continst, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), "");
                } else {
                    // Uses this adapter's own login dialog, not the Global.showdialogin that the
                    // other gated cases call.
                    showdialogin(continst);
                }
                break;
            case "SOON":
                // Shows the button value itself as the message; concatenating an empty string
                // turns the value into a String.
                Toast.makeText(continst, "" + model.getBtn_value(), Toast.LENGTH_SHORT).show();
                break;
            case "WEB_URL":
                if ( sharedPreference.isLoggedIn() ) {
                    String url = model.getBtn_value() + "";
                    if ( !url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://") )
                        url = "www." + url;
                    if ( !url.startsWith("http://") && !url.startsWith("https://") )
                        url = "http://" + url;
                    Intent WebIntent = new Intent(Intent.ACTION_VIEW);
                    WebIntent.setData(Uri.parse(url));
                    continst.startActivity(WebIntent);
                } else {
                    Global.showdialogin(continst);
                }
                break;
            case "WEB_URL2":
                // The same URL handling as WEB_URL, but with no login check.
                String url = model.getBtn_value() + "";
                if ( !url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://") )
                    url = "www." + url;
                if ( !url.startsWith("http://") && !url.startsWith("https://") )
                    url = "http://" + url;
                Intent WebIntent = new Intent(Intent.ACTION_VIEW);
                WebIntent.setData(Uri.parse(url));
                continst.startActivity(WebIntent);
                break;
            case "CONTACT_US":
                Intent i_contact = new Intent(continst, Act_contact.class);
                continst.startActivity(i_contact);
                break;
            case "FREE_FILE_LIST":
                Intent i_free_file = new Intent(continst, Act_FreeFileList.class);
                i_free_file.putExtra("product_uuid", model.getBtn_value());
                // List screens that show a heading also receive the button title.
                i_free_file.putExtra("title", model.getBtn_title());
                continst.startActivity(i_free_file);
                break;
            case "SHOP_SINGLE":
                Intent i_shop_single = new Intent(continst, Act_ShopProductSingle.class);
                i_shop_single.putExtra("product_uuid", model.getBtn_value());
                continst.startActivity(i_shop_single);
                break;
            case "PRODUCT_CATEGORY_SINGLE":
                Intent intent_category_single = new Intent(continst, Act_Category_Single.class);
                intent_category_single.putExtra("product_uuid", model.getBtn_value());
                intent_category_single.putExtra("title", model.getBtn_title());
                continst.startActivity(intent_category_single);
                break;
            case "DICTIONARY":
                // No login check here, unlike QUIZ; the dictionary module is initialised, then
                // started with the dictionary base URL, a fixed app id string and the number 20.
                appDictionary.init(continst);
                OptionDic.start((Activity) continst, sharedPreference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_UUID", 20);
                break;
            case "SHOP_LIST":
                Intent intent_shop_all = new Intent(continst, Act_List_All_Shop.class);
                // The shop list takes the value under the key category_uuid.
                intent_shop_all.putExtra("category_uuid", model.getBtn_value());
                intent_shop_all.putExtra("title", model.getBtn_title());
                continst.startActivity(intent_shop_all);
                break;
            case "ARTICLE_LIST":
                Intent i_blog_list = new Intent(continst, Act_List_All_blog.class);
                i_blog_list.putExtra("product_uuid", model.getBtn_value());
                continst.startActivity(i_blog_list);
                break;
            case "VIDEO":
                if ( sharedPreference.isLoggedIn() ) {
                    // The value is a relative file path; the player gets the full URL along with
                    // the type online.
                    String url_video = sharedPreference.get_file_url() + model.getBtn_value();
                    Intent intent_video = new Intent(continst, Act_VideoPlayer.class);
                    intent_video.putExtra("file_name", url_video);
                    intent_video.putExtra("type", "online");
                    continst.startActivity(intent_video);
                } else {
                    Global.showdialogin(continst);
                }
                break;
            case "IMAGE":
                if ( sharedPreference.isLoggedIn() ) {
                    ArrayList<String> img_url = new ArrayList<>();
                    // The image URL is built the same way as the icons, from the stored file URL
                    // plus the value.
                    img_url.add(sharedPreference.get_file_url() + model.getBtn_value());
                    Intent i_showImage = new Intent(continst, Act_ShowPic_adpter.class);
                    // A single image is passed with count 1 at position 0.
                    i_showImage.putExtra("img_count", 1);
                    i_showImage.putExtra("img_position", 0);
                    i_showImage.putStringArrayListExtra("img_url", img_url);
                    continst.startActivity(i_showImage);
                } else {
                    Global.showdialogin(continst);
                }
                break;
            case "TELEGRAM":
                String id = model.getBtn_value() + "";
                Intent IntentTel = new Intent(Intent.ACTION_VIEW);
                // Works like the Instagram case: first with the app's package, then the same link
                // with no package if no activity handles it.
                IntentTel.setData(Uri.parse("http://telegram.me/" + id));
                IntentTel.setPackage("org.telegram.messenger");
                try {
                    continst.startActivity(IntentTel);
                } catch ( ActivityNotFoundException e ) {
                    continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + id)));
                }
                break;
            case "FAVOURITE_PRODUCT_LIST":
                if ( sharedPreference.isLoggedIn() ) {
                    Intent intent_fav = new Intent(continst, Act_User_Favorite.class);
                    continst.startActivity(intent_fav);
                } else {
                    Global.showdialogin(continst);
                }
                break;
        }
    }

    /**
     * Inner, non-static holder; ButterKnife.bind fills these fields through the generated binding
     * class, so each id must exist in both item layouts that onCreateViewHolder inflates.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.ivBg)
        public ImageView ivBg;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.llItem)
        public View llItem;
        @BindView(R.id.llOnClick)
        public View llOnClick;
        @BindView(R.id.vBadge)
        public View vBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /*------------dialog Login------*/
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Builds a new Dialog_Custom on each call and stores it in Dialog_CustomeInst, which both
     * button listeners read to dismiss it. The OK button goes to handleLoginClick with the given
     * context, and the cancel button only dismisses. The title, message and button labels are set
     * before show.
     */
    private void showdialogin(Context context) {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> handleLoginClick(context, v), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Called by the dialog's OK button; it reads the field, so it dismisses whichever dialog
     * showdialogin created last, then starts Act_Login from the passed context.
     */
    private void handleLoginClick(Context context, View v) {
        Dialog_CustomeInst.dismiss();
        context.startActivity(new Intent(continst, Act_Login.class));
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder, which inflates the horizontal layout for 2 and the
        // standard layout otherwise.
        if ( Act_Main.isHorizentalView(position) ) {
            return 2;
        } else {
            return 1;
        }
    }


}
