/*
 * Callbacks a presenter uses to report its home-screen requests. For each request there is a
 * group: a pair that shows and hides a wait indicator, Responce for a parsed success,
 * onServerFailure with the parsed error body, and onFailure with a message. The first-page request
 * uses the unsuffixed names, and each section uses its own suffix, so sections load and fail
 * independently. blockUser and blockDevice are shared by all requests.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

/**
 * What the home screen shows for each of MainPresenter's requests: the wait, the result, a server
 * failure (other status) or a network failure; blockUser (401) and blockDevice (409) for all.
 */
public interface MainView {
    /**
     * This unsuffixed pair frames the first-page request only; each section below has its own
     * pair.
     */
    void showWait();

    void removeWait();

    /**
     * Receives a text message, not a response body.
     */
    void onFailure(String msg);

    /**
     * Receives the body parsed from the failed response, so the implementation can read its
     * fields.
     */
    void onServerFailure(Ser_First_Page response);

    void Responce(Ser_First_Page response);

    /**
     * The sort-config request has no wait pair, so nothing is shown while it loads.
     */
    void onFailure_SortConfigs(String msg);

    void onServerFailure_SortConfigs(Ser_SortConfigs response);

    void Responce_SortConfigs(Ser_SortConfigs response);

    void onFailure_Stories(String msg);

    void onServerFailure_Stories(Ser_Stories response);

    /**
     * Stories have their own wait pair, separate from the first page's.
     */
    void showWait_Stories();

    void removeWait_Stories();

    void Responce_Stories(Ser_Stories response);

    void showWait_slider();

    void removeWait_slider();

    /**
     * Slider, banner, special offer and ad all arrive as Ser_Sliders; only the method tells them
     * apart.
     */
    void Responce_slider(Ser_Sliders response);

    void onFailure_slider(String msg);

    void onServerFailure_slider(Ser_Sliders response);

    void showWait_training();

    void removeWait_training();

    /**
     * Trainings and shop products share the Ser_Trainings type.
     */
    void Responce_training(Ser_Trainings response);

    void onFailure_training(String msg);

    void onServerFailure_training(Ser_Trainings response);

    void showWait_banner();

    void removeWait_banner();

    void Responce_banner(Ser_Sliders response);

    void onFailure_banner(String msg);

    void onServerFailure_banner(Ser_Sliders response);

    void showWait_special_offer();

    void removeWait_special_offer();

    void Responce_special_offer(Ser_Sliders response);

    void onFailure_special_offer(String msg);

    void onServerFailure_special_offer(Ser_Sliders response);

    void showWait_category();

    void removeWait_category();

    /**
     * Reuses the forum's Ser_Category envelope for the home category section.
     */
    void Responce_category(Ser_Category response);

    void onFailure_category(String msg);

    void onServerFailure_category(Ser_Category response);

    void showWait_tag();

    void removeWait_tag();

    void Responce_tag(Ser_Carets response);

    void onFailure_tag(String msg);

    void onServerFailure_tag(Ser_Carets response);

    void showWait_teacher();

    void removeWait_teacher();

    void Responce_teacher(Ser_Teacher response);

    void onFailure_teacher(String msg);

    void onServerFailure_teacher(Ser_Teacher response);

    void showWait_shop_product();

    void removeWait_shop_product();

    void Responce_shop_product(Ser_Trainings response);

    void onFailure_shop_product(String msg);

    void onServerFailure_shop_product(Ser_Trainings response);

    void showWait_ad();

    void removeWait_ad();

    void Responce_ad(Ser_Sliders response);

    void onFailure_ad(String msg);

    void onServerFailure_ad(Ser_Sliders response);

    void showWait_blog();

    void removeWait_blog();

    void Responce_blog(Ser_Blogs response);

    void onFailure_blog(String msg);

    void onServerFailure_blog(Ser_Blogs response);

    void showWait_free_files();

    void removeWait_free_files();

    void onFailure_free_files(String msg);

    void onServerFailure_free_files(Ser_Trainings_Free response);

    /**
     * Free files are the only section that uses Ser_Trainings_Free.
     */
    void Responce_free_files(Ser_Trainings_Free response);

    /**
     * Takes no argument and can follow any of the requests, so an implementation cannot assume
     * which section was loading.
     */
    void blockUser();

    void blockDevice();
}
