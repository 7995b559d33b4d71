/*
 * Each public method shows a waiting state, sends one request on the io scheduler and handles the
 * reply on the main thread, clearing the waiting state first. A success code goes to the matching
 * view method and 401 goes to unauthorizedView.SetLogOut. Any other status goes to the
 * server-failure method with the possibly null body. A thrown error goes to the failure method
 * with its message. Every subscription is added to one shared CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the category pages and the trainings of a category, and handles logout, delivering results
 * to the views on the main thread.
 */
public class All_TrainPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private All_TrainView all_trainView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    /**
     * view and unauthorizedView receive all callbacks and are held for the presenter's lifetime.
     */
    public All_TrainPresenter(RetrofitApiInterface retrofitApiInterface, All_TrainView all_trainView, UnauthorizedView unauthorizedView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_trainView = all_trainView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Loads one page of categories for a language. Results go to All_TrainView's category
     * callbacks, kept apart from the trainings callbacks so both lists can load at once, each with
     * its own waiting state.
     */
    public void Get_Listcategory(int page, int lang) {
        all_trainView.showWaitcategory();

        // observeOn the main thread makes every callback below run on the UI thread, and
        // subscribeOn puts the network call on io; their order in the chain doesn't change this.
        retrofitApiInterface.Get_Category_List(page, lang, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        // The wait is cleared before branching, so it ends on every status, 401
                        // included.
                        all_trainView.removeWaitcategory();

                        // Only 200 counts as success here; a 204, for example, goes to
                        // onServerFailurecategory.
                        if (response.code() == 200) {
                            all_trainView.Responsecategory(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_trainView.onServerFailurecategory(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or conversion error arrives here instead of onNext, so the
                        // wait must be cleared here too.
                        all_trainView.removeWaitcategory();
                        all_trainView.onFailurecategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of a category's trainings of a given type for the user identified by
     * api_token and uuid; results go to the non-category callbacks.
     */
    public void Get_List(String api_token, String uuid, String category_uuid, int type, int page, int lang) {
        all_trainView.showWait();

        retrofitApiInterface.Get_Train_List(api_token, uuid, category_uuid, type, page, lang, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        all_trainView.removeWait();

                        if (response.code() == 200) {
                            all_trainView.Get_List_Files(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_trainView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_trainView.removeWait();
                        all_trainView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ends the session for this device, identified by device_id and mac, using the logout
     * callbacks on unauthorizedView.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac, int app_id) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(uuid, api_token, device_id, mac, app_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        // Logout treats 201, not 200, as success; a 200 reply would go to
                        // onServerFailure_logout.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // An already rejected token still leads to the signed-out path through
                            // SetLogOut.
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
