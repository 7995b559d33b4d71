/*
 * Sends profile requests through RetrofitApiInterface and turns each reply into a call on
 * ProfileView, or on UnauthorizedView for logout and for any 401. Each request shows a wait
 * indicator, runs on the io scheduler, delivers its Response on the main thread, removes the
 * indicator, then branches on the HTTP status to a success, logout or server-failure callback.
 * Transport or parsing errors go to the matching failure callback with the exception message. All
 * subscriptions share one CompositeDisposable, so onDestroy must run when the view goes away to
 * stop replies reaching it. Upload progress arrives through UploadCallbacks and is forwarded as a
 * percentage.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements UploadCallbacks so that uploadFilePhoto can hand this presenter to
 * ProgressRequestBody; only onProgressUpdate passes anything on to the view.
 */
public class ProfilePresenter implements ProgressRequestBody.UploadCallbacks {
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private ProfileView profileView;
    /**
     * Holds the in-flight subscriptions of all seven request methods; clear() in onDestroy
     * disposes them but leaves the container usable, so the presenter can still issue new requests
     * afterwards.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView=unauthorizedView;


    }



    /**
     * After showWait_show, exactly one of GetProfile_show, SetLogOut, onServerFailure_show or
     * onFailure_show follows, each preceded by removeWait_show, because Retrofit's Response
     * observable emits either one item or one error.
     */
    public void GetProfile(final String uuid, String apiToken, int id_app) {
        profileView.showWait_show();
        // The version code is passed last on every request this presenter makes; keep it in step with
        // the other calls. Results arrive on the main thread because observeOn targets it, while
        // the network work runs on io.
        retrofitApiInterface.show(uuid,apiToken,id_app,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Show>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Show> value) {
                profileView.removeWait_show();
                // Only 200 counts as success; any other code, including other 2xx such as 201 or
                // 204, goes to onServerFailure_show. Retrofit's body() is null when the code is
                // outside 200–299, so for a 500 the view receives null.
                if (value.code() == 200) {
                    profileView.GetProfile_show(value.body());
                } else if (value.code() == 401) {
                    // A 401 hands control to UnauthorizedView.SetLogOut and skips every
                    // ProfileView result callback; the wait indicator has already been removed
                    // above.
                    unauthorizedView.SetLogOut();

                } else {
                    profileView.onServerFailure_show(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures, timeouts and body conversion errors land here; getMessage()
                // can be null, so onFailure_show may get a null string.
                profileView.removeWait_show();
                profileView.onFailure_show(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows GetProfile's flow with the _delete callbacks, passing cat_id through to Delete_Image
     * in third place; a 500 again reaches onServerFailure_delete with a null body.
     */
    public void Delete_Photo(String uuid, final String apiToken, int cat_id) {
        profileView.showWait_delete();
        retrofitApiInterface.Delete_Image(uuid,apiToken,cat_id,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Delete_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Delete_Image> value) {
                profileView.removeWait_delete();
                if (value.code() == 200) {
                    profileView.GetProfile_delete(value.body());
                }

                else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();

                }
                else {
                    profileView.onServerFailure_delete(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_delete();
                profileView.onFailure_delete(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * is_empty picks which endpoint is used: false sends edit without Birth_Date, true sends
     * update with Birth_Date. Both pass 0 and the version code as their last two arguments.
     */
    public void edit(boolean is_empty, String uuid, String apiToken, String name,String family,String mobile,
                     String Email, int Gender, String Birth_Date, String Province_Id, int City_Id, String
                             Address) {
        profileView.showWaitEdit();
        Observable<Response<Ser_User_Update>> observable;
        // Retrofit's Rx adapter only sends a request on subscribe, so building the edit Observable
        // and then replacing it sends nothing, and exactly one of edit or update reaches the
        // server.
        observable = retrofitApiInterface.edit(uuid, apiToken,name, family,mobile,Email,
                 Gender, Province_Id, City_Id
               ,Address, 0,BuildConfig.VERSION_CODE);

        if (is_empty) {
            observable = retrofitApiInterface.update(uuid, apiToken,name, family,mobile,Email,
                  Gender,Birth_Date, Province_Id, City_Id
                    ,Address, 0,BuildConfig.VERSION_CODE);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> value) {
                        profileView.removeWaitEdit();

                        if (value.code() == 200) {
                            profileView.ResponseEdit(value.body());

                        }



                        else if (value.code() == 203) {

                            profileView.onFailureEdit(value.message());
                        }
                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();

                        }
                        else {
                            profileView.onServerFailureEdit(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitEdit();

                        profileView.onFailureEdit(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the cities for provinceId; results and failures use the Cities callbacks, and the
     * fixed 0 comes before the version code as it does in getProvinces, edit and update.
     */
    public void getCities(int provinceId) {
        profileView.showWaitCities();
        retrofitApiInterface.getCities(provinceId,0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> value) {
                        profileView.removeWaitCities();
                        if (value.code() == 200) {
                            profileView.GetCities(value.body());

                        }


                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();

                        }
                        else {
                            profileView.onServerFailureCities(value.body());
                        }
                    }



                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitCities();

                        profileView.onFailureCities(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no user token. On success it hands GetProvinces the same Ser_Provinces_City type that
     * getCities hands GetCities, so the view tells the two apart only by which callback fires.
     */
    public void getProvinces() {
        profileView.showWaitProvinces();
        retrofitApiInterface.getProvinces(0,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> value) {
                        profileView.removeWaitProvinces();

                        if (value.code() == 200) {

                            profileView.GetProvinces(value.body());

                        }




                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();

                        }
                        else {
                            profileView.onServerFailureProvinces(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitProvinces();

                        profileView.onFailureProvinces(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Wraps file in a ProgressRequestBody with this presenter as its listener, so writing the
     * bytes drives onProgressUpdate. The wait indicator is shown only after every part is built,
     * so an exception while building them, for example from a null file, leaves no indicator
     * showing.
     */
    public void uploadFilePhoto(String uuid, String apiToken, File file, int cat_id) {
        ProgressRequestBody photo_file = new ProgressRequestBody(file, this);
        // The uuid and token travel as multipart text parts, not as form fields like the other
        // requests.
        RequestBody uuidPart = RequestBody.create(MediaType.parse("multipart/form-data"), uuid);
        RequestBody apiTokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), apiToken);
        // The server receives the image under the form field name file, with the local file name
        // as the upload's filename.
        MultipartBody.Part requestimage_post = MultipartBody.Part.createFormData("file", file.getName(), photo_file);
        profileView.showWait_upload();
        retrofitApiInterface.upload_Image(uuidPart,apiTokenPart, requestimage_post,cat_id,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Upload_Image> value) {
                        profileView.removeWait_upload();

                        if (value.code() == 200) {
                            profileView.GetProfile_upload(value.body());

                        }

                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();

                        }
                        else {
                            profileView.onServerFailure_upload(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_upload();
                        profileView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onProgressUpdate(int percentage) {
        profileView.showWait_percent(percentage);

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Disposing the pending calls stops every later callback into ProfileView and
     * UnauthorizedView, any removeWait call included, so an indicator still showing stays up
     * unless the view hides it itself.
     */
    public void onDestroy() {
        disposable.clear();
    }


    /**
     * Uses UnauthorizedView rather than ProfileView for its wait, result and failure callbacks;
     * deviceId, mac and appId are passed through as given.
     */
    public void Logout(final String uuid, String apiToken, String deviceId, String mac,int appId) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,apiToken,deviceId,mac,appId,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
                // Logout succeeds only on 201, so a 200 falls through to onServerFailure_logout,
                // while a 401 still calls SetLogOut on the same view.
                if (value.code() == 201) {
                    unauthorizedView.Responce_logout(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();

                } else {
                    unauthorizedView.onServerFailure_logout(value.body());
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
