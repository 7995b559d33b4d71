/*
 * Runs the network calls for a course screen. Each public method shows a wait state, sends one
 * Retrofit request on an IO thread and delivers the result on the Android main thread. Every
 * subscription joins one CompositeDisposable, so onDestroy cancels all pending requests together.
 * Responses are sorted by HTTP status: the success code goes to a success callback, 401 goes to
 * UnauthorizedView.SetLogOut, and any other code goes to a server-failure callback with the body.
 * Transport errors reach a failure callback with the exception message.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_CourseSinglePresenter {
    private Act_CourseSingleView courseView;
    /**
     * Collects the subscription of every request started here, so all of them can be cancelled in
     * one call.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    public Act_CourseSinglePresenter(RetrofitApiInterface retrofitApiInterface, Act_CourseSingleView courseView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseView = courseView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Call this when the screen is destroyed. Disposing cancels pending requests. A disposed
     * CompositeDisposable also disposes anything added to it later, so requests started after this
     * call never report back.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Loads the course's file list. The app's version code is passed on every request in this class,
     * unchanged.
     */
    public void Get_List(String api_token, String uuid, String product_uuid, String versionApp, int product_id, int offset, int types) {


        // removeWait runs in both onNext and onError, so the indicator is cleared whether the
        // request gets an HTTP response or fails in transport. onComplete adds nothing.
        courseView.showWait();
        retrofitApiInterface.get_files(api_token, uuid, product_uuid, versionApp, product_id, offset, types, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWait();
                        courseView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> value) {
                        courseView.removeWait();

                        // Only 200 counts as success. A 404, for example, reaches onServerFailure
                        // with a null body, because Retrofit keeps non-2xx payloads in errorBody,
                        // not body().
                        if (value.code() == 200) {
                            courseView.Get_List(value.body());
                        } else if (value.code() == 401) {
                            // A 401 on any request in this class takes this same logout path and
                            // never reaches the course view.
                            unauthorizedView.SetLogOut();
                        } else {
                            courseView.onServerFailure(value.body());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }


                });
    }

    /**
     * Sends a favourite change for the product with flag fav. The request matches
     * set_favotite_class; the two differ only in which view callbacks, here the Fav group, get the
     * wait state and the result.
     */
    public void set_favotite(String api_token, String uuid, String product_uuid, int product_id, int fav) {


        courseView.showWaitFav();
        retrofitApiInterface.favorite_store(api_token, uuid, product_uuid, product_id, "", fav, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWaitFav();
                        courseView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        courseView.removeWaitFav();

                        if (value.code() == 200) {
                            courseView.Favorite_Store(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseView.onServerFailureFav(value.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }


                });
    }

    /**
     * Same request as set_favotite, but it reports through the Favclass callbacks, so its wait
     * state and result stay apart from set_favotite's.
     */
    public void set_favotite_class(String api_token, String uuid, String product_uuid, int product_id, int fav) {


        courseView.showWaitFavclass();
        retrofitApiInterface.favorite_store(api_token, uuid, product_uuid, product_id, "", fav, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWaitFavclass();
                        courseView.onFailureFavclass(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        courseView.removeWaitFavclass();

                        if (value.code() == 200) {
                            courseView.Favorite_Storeclass(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseView.onServerFailureFavclass(value.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }


                });
    }

    /**
     * Logout reports only to UnauthorizedView, including its wait state, and never to the course
     * view.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac, int app_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac, app_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();


                        // Unlike the other requests in this class, logout treats 201 as success. A
                        // 200 reply therefore goes to onServerFailure_logout.
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    /**
     * Requests one file. typeFile is sent as its enum constant name. typeFile and position are
     * passed back to every view callback so the view can update the matching row. url and
     * titleFile are not sent; they only go to response_freeFile, on a 200.
     */
    public void freeFile(String uuid, String api_token, String file_uuid, int course_id, String url, int position, Adapter_List_File_New.TYPE_FREE_FILE typeFile, String titleFile) {

        if (disposable.isDisposed()) {
            disposable.clear();
        }

        courseView.showWait_freeFile(typeFile, position);
        retrofitApiInterface.freeFile(uuid, api_token, file_uuid, typeFile.name(), course_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    // The subscription is registered before any result arrives, so onDestroy
                    // cancels this request as well.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        courseView.removeWait_freeFile(typeFile, position);

                        if (value.code() == 200) {
                            courseView.response_freeFile(value.body(), url, position, typeFile, titleFile);
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            courseView.onServerFailure_freeFile(value.body(), typeFile, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWait_freeFile(typeFile, position);
                        courseView.onFailure_freeFile(e.getMessage(), typeFile, position);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
