/*
 * Fetches the app's home-screen data through RetrofitApiInterface and passes each result to
 * MainView, or to UnauthorizedView for logout. Each loader shows its own wait state, runs the
 * request on the io scheduler and receives callbacks on the Android main thread. It then maps the
 * HTTP status to a success, block or failure callback. Every subscription goes into one shared
 * CompositeDisposable, so onDestroy cancels all pending calls at once. Push-token upload and
 * basket checking report nothing to a view; the basket check instead rewrites the locally stored
 * basket when the server answers 200.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MainPresenter {
    /**
     * Shared by every request in this class, because each observer adds its Disposable here in
     * onSubscribe. Once onDestroy has disposed it, RxJava disposes any Disposable added later
     * straight away, so requests started after onDestroy are cancelled as soon as they subscribe.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives the results of all the home-screen loaders. Because every chain uses
     * observeOn(AndroidSchedulers.mainThread()), these callbacks always run on the main thread and
     * may update UI directly.
     */
    private MainView mainView;
    /**
     * Used only by Logout, so the logout wait state and its results stay apart from the MainView
     * callbacks.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Stores the collaborators and creates a fresh CompositeDisposable. No request is sent until
     * one of the loader methods is called.
     */
    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView=unauthorizedView;
        this.mainView=mainView;
        this.disposable =new CompositeDisposable();
    }
    /**
     * Sends the session and device details to the home-page endpoint. BuildConfig.VERSION_NAME is
     * appended as the last argument, while every other request here sends VERSION_CODE instead. A
     * successful result arrives as a Ser_First_Page.
     */
    public void getDataHome(String uuid,String apiToken,String deviceId,String deviceName,int deviceType,String osVersion, String lastUpdate,String pushToken, int versionCode, String mac){
        // Shown before the request starts. Both onNext and onError call removeWait first, so the
        // indicator is hidden whichever way the request ends.
        mainView.showWait();
        // This try covers only exceptions thrown synchronously while the chain is built and
        // subscribed. Failures of the request itself arrive later in onError on the main thread,
        // not in this catch.
        try {
            // subscribeOn(Schedulers.io()) runs the network call off the main thread, and
            // observeOn(AndroidSchedulers.mainThread()) moves the callbacks back onto it. Where
            // subscribeOn sits in the chain does not change which thread the subscription uses.
            retrofitApiInterface.getDataHome(uuid,apiToken,deviceId,deviceName,deviceType,osVersion,lastUpdate,pushToken,versionCode,mac,BuildConfig.VERSION_NAME).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_First_Page>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the Disposable here is what lets onDestroy cancel this call.
                    // Once disposed, the observer gets no further callbacks, so nothing reaches a
                    // view that has gone away.
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_First_Page> response) {
                    // The wait state is removed before the status check, so every status code ends
                    // the indicator, including 401 and 409.
                    mainView.removeWait();
                    // Retrofit delivers non-2xx statuses to onNext as a Response rather than to
                    // onError, so status codes are routed by hand. For example, 200 shows the
                    // page, 401 calls blockUser, 409 calls blockDevice, and 500 falls through to
                    // onServerFailure.
                    if (response.code() == 200) {
                        mainView.Responce(response.body());

                    }

                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Reached on network failures, timeouts and errors while converting the body.
                    // Only the exception message is passed on, and Throwable.getMessage can be
                    // null.
                    mainView.removeWait();
                    mainView.onFailure(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            // Logs under the tag numberformat with an empty message. The method then returns
            // without calling any view callback.
            Log.i("numberformat", "");
        }
    }
    /**
     * Loads the training list for the given user. The fixed 0 and the version code are passed to
     * Get_Trains as they stand.
     */
    public void getTrains(String uuid,String apiToken){
        // Uses the training-specific wait callbacks, so this list can load alongside the other
        // sections without touching their indicators.
        mainView.showWait_training();
        try {
            // Threading is the same as in getDataHome. On a 200 status, the Ser_Trainings body
            // goes to Responce_training.
            retrofitApiInterface.Get_Trains(uuid,apiToken,0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings> response) {

                    mainView.removeWait_training();
                    // 401 and 409 go to the shared blockUser and blockDevice callbacks rather than
                    // to training-specific ones, so any section's request can trigger a block.
                    if (response.code() == 200) {

                        mainView.Responce_training(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_training(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_training();
                    // Only the training section's failure callback is told, so the state of the
                    // other sections is unaffected.
                    mainView.onFailure_training(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    /**
     * Loads free files using fixed arguments 1 and 0 and the version code.
     */
    public void getFreeFiles(){
        // Unlike getTrains, this method takes no session arguments, so the request carries only
        // fixed values and the version code.
        mainView.showWait_free_files();
        try {
            // Decodes into Ser_Trainings_Free, a type separate from the Ser_Trainings used by
            // getTrains and getShopProducts.
            retrofitApiInterface.Get_Free_Files(1,0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings_Free> response) {

                    mainView.removeWait_free_files();
                    if (response.code() == 200) {

                        mainView.Responce_free_files(response.body());

                    }
                    else if (response.code()==401){
                        // Even though this request sends no user token, a 401 still routes to
                        // blockUser, exactly as in the authenticated loaders.
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_free_files(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_free_files();
                    // The failure message goes only to the free-files callback.
                    mainView.onFailure_free_files(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    /**
     * Reports through UnauthorizedView instead of MainView. The arguments are forwarded unchanged,
     * with VERSION_CODE appended.
     */
    public void Logout(String uuid,String apiToken, String deviceId, String mac, int appId){
        // Logout has its own wait state, so it does not interfere with any loader indicator shown
        // on MainView.
        unauthorizedView.showWait_logout();
        // Unlike the loaders, this call is not wrapped in the NumberFormatException try block. An
        // exception thrown while building or subscribing the chain therefore propagates to the
        // caller.
        retrofitApiInterface.logout( uuid,apiToken, deviceId, mac, appId,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Success here is 201, not the 200 the loaders expect, so a 200 response falls
                // into onServerFailure_logout. A 401 is routed to SetLogOut rather than to the
                // failure callback, and there is no 409 branch.
                if (response.code() == 201 ) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code()==401){
                    unauthorizedView.SetLogOut();
                }else{
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }
            @Override
            public void onError(Throwable e) {
                // Network and conversion errors hide the wait state and pass only the exception
                // message on.
                unauthorizedView.removeWait_logout() ;
                unauthorizedView.onFailure_logout(e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        });    }
    /**
     * Takes apiToken before uuid, unlike the other methods, and forwards them in that same order.
     * No wait indicator is shown, and the empty observer methods mean neither view hears about
     * success, any status code or a network error.
     */
    public void Send_PushToken(String apiToken,String uuid, String pushToken, String deviceId, String mac, int appId){
        retrofitApiInterface.Send_PushToken(apiToken,uuid, pushToken, deviceId, mac, appId,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Still registered in the shared container, so onDestroy cancels a pending upload.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> response) {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Sends the locally stored basket item string to the server for checking. On a 200 status, it
     * replaces the local basket with the item list the server returns. The observer keeps the
     * context until the call ends or is disposed, and uses it to reach the basket utility through
     * Global.
     */
    public void check_Basket_Train_List(Context context,String apiToken,String uuid,String basketItems,int appId){
        retrofitApiInterface.basketTrainCheckProductBasketItems(uuid,apiToken,basketItems,appId,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<SerBasket>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<SerBasket> response) {
                // Any status other than 200 leaves the local basket as it was.
                if (response.code()==200){
                    List<BasketItemModel> basketItemModels=response.body().getBasket_items();
                    // Clearing first and then re-adding makes the local basket follow the server's
                    // list. A returned list of three items leaves those three uuids stored, and an
                    // empty list leaves the basket empty.
                    Global.getUtilsBasketTrain(context).removeAllBasketTrain();
                    // Walks the returned items in server order, passing only each item's uuid to
                    // addToBasketTrain.
                    for (int i = 0; i < basketItemModels.size(); i++) {
                        Global.getUtilsBasketTrain(context).addToBasketTrain(basketItemModels.get(i).getUuid());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Each loader below follows the same pattern as getDataHome, with its own wait and response
     * callbacks on MainView. Each calls its endpoint with a fixed 0 and the version code.
     */
    public void getBlogs(){
        // The blog section's own wait state, so its indicator is independent of the other
        // sections.
        mainView.showWait_blog();
        try {
            // Decodes into Ser_Blogs. On a 200 status, the body goes to Responce_blog.
            retrofitApiInterface.Get_Blogs(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Blogs>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Blogs> response) {

                    mainView.removeWait_blog();
                    if (response.code() == 200) {

                        mainView.Responce_blog(response.body());

                    }
                    else if (response.code()==401){
                        // As in every loader, a 401 from the blog endpoint blocks the user for the
                        // whole main view, not just this section.
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_blog(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_blog();
                    // Only the blog section is told of the failure.
                    mainView.onFailure_blog(e.getMessage());
                }
                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getStories(){
        // Stories get their own wait state, keeping their indicator independent of the other
        // sections.
        mainView.showWait_Stories();
        try {
            // Decodes into Ser_Stories. The status is routed the same way as in the other loaders.
            retrofitApiInterface.Get_Stories(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Stories>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Stories> response) {

                    mainView.removeWait_Stories();
                    if (response.code() == 200) {

                        mainView.Responce_Stories(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_Stories(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_Stories();
                    // Only the stories section is told of the failure, through its own failure
                    // callback.
                    mainView.onFailure_Stories(e.getMessage());

                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getTeachers(){
        // The teacher section's own wait state.
        mainView.showWait_teacher();
        try {
            // Decodes into Ser_Teacher. On a 200 status, the body goes to Responce_teacher.
            retrofitApiInterface.Get_Teachers(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Teacher>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Teacher> response) {

                    mainView.removeWait_teacher();
                    if (response.code() == 200) {

                        mainView.Responce_teacher(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_teacher(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_teacher();
                    // Only the teacher section receives the error message.
                    mainView.onFailure_teacher(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getHashtags(){
        // The hashtag section reports through the _tag callbacks on MainView.
        mainView.showWait_tag();
        try {
            // Get_HashTags decodes into Ser_Carets. On a 200 status, the body goes to
            // Responce_tag.
            retrofitApiInterface.Get_HashTags(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Carets>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Carets> response) {

                    mainView.removeWait_tag();
                    if (response.code() == 200) {

                        mainView.Responce_tag(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_tag(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_tag();
                    // Only the tag section receives the error message.
                    mainView.onFailure_tag(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getCategories(){
        // The category section's own wait state.
        mainView.showWait_category();
        try {
            // Ser_Category is imported from the Forum model package, so this section uses the same
            // model type as that package.
            retrofitApiInterface.Get_Categories(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Category>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Category> response) {

                    mainView.removeWait_category();
                    if (response.code() == 200) {

                        mainView.Responce_category(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_category(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_category();
                    // Only the category section receives the error message.
                    mainView.onFailure_category(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getShopProducts(){
        // The shop-product section's own wait state.
        mainView.showWait_shop_product();
        try {
            // Uses Ser_Trainings, the same response type as getTrains, but reports through the
            // _shop_product callbacks, so the two lists are handled separately in the view.
            retrofitApiInterface.Get_ShopProducts(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings> response) {

                    mainView.removeWait_shop_product();
                    if (response.code() == 200) {

                        mainView.Responce_shop_product(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_shop_product(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_shop_product();
                    // Only the shop-product section receives the error message.
                    mainView.onFailure_shop_product(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getAd(){
        // The ad section's own wait state.
        mainView.showWait_ad();
        try {
            // getAd, getBanner, getSliders and getSpecialOffer all decode into Ser_Sliders. Only
            // the endpoint and the view callbacks differ between them.
            retrofitApiInterface.Get_Ad(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {

                    mainView.removeWait_ad();
                    if (response.code() == 200) {

                        mainView.Responce_ad(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_ad(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_ad();
                    // Only the ad section receives the error message.
                    mainView.onFailure_ad(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getBanner(){
        // The banner section's own wait state.
        mainView.showWait_banner();
        try {
            // Get_Banner decodes into Ser_Sliders. On a 200 status, the body goes to
            // Responce_banner.
            retrofitApiInterface.Get_Banner(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {

                    mainView.removeWait_banner();
                    if (response.code() == 200) {

                        mainView.Responce_banner(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_banner(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_banner();
                    // Only the banner section receives the error message.
                    mainView.onFailure_banner(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getSliders(){
        // The slider section's own wait state.
        mainView.showWait_slider();
        try {
            // Get_Slider decodes into Ser_Sliders. On a 200 status, the body goes to
            // Responce_slider.
            retrofitApiInterface.Get_Slider(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {
                    mainView.removeWait_slider();
                    if (response.code() == 200) {

                        mainView.Responce_slider(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_slider(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_slider();
                    // Only the slider section receives the error message.
                    mainView.onFailure_slider(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    public void getSpecialOffer(){
        // The special-offer section's own wait state.
        mainView.showWait_special_offer();
        try {
            // Get_Special_Offer decodes into Ser_Sliders. On a 200 status, the body goes to
            // Responce_special_offer.
            retrofitApiInterface.Get_Special_Offer(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {
                    mainView.removeWait_special_offer();
                    if (response.code() == 200) {

                        mainView.Responce_special_offer(response.body());

                    }
                    else if (response.code()==401){
                        mainView.blockUser();
                    }
                    else if (response.code()==409){
                        mainView.blockDevice();
                    }
                    else {
                        mainView.onServerFailure_special_offer(response.body());
                    }

                }

                @Override
                public void onError(Throwable e) {

                    mainView.removeWait_special_offer();
                    // Only the special-offer section receives the error message.
                    mainView.onFailure_special_offer(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    /**
     * Cancels every pending request registered in onSubscribe, so no callback reaches a view that
     * has been destroyed. Call this when the owning screen is destroyed. The container cannot be
     * reused afterwards, so any loader called later is cancelled as soon as it subscribes.
     */
    public void onDestroy(){
        disposable.dispose();
    }
}
