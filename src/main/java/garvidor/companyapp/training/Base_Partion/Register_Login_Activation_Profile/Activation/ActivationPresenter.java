/*
 * Runs the activation screen's two network calls and turns each outcome into one ActivationView
 * callback. CheckCode sends the entered code together with device details and maps the HTTP status
 * to a specific view method. GetInfo fetches the user's details with a uuid and token. Each call
 * shows a wait indicator first and removes it before any result or error callback, so the view
 * sees one show and one remove per request. All subscriptions go into one CompositeDisposable,
 * which onDestroy disposes, so the presenter is not meant for use after that.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ActivationPresenter {
    private final ActivationView activationView;
    /**
     * Holds every in-flight request; once disposed, it also disposes anything added later, so a
     * request made after onDestroy is cancelled as soon as it subscribes.
     */
    private CompositeDisposable compositeDisposable;
    private RetrofitApiInterface retrofitApiInterface;

    public ActivationPresenter(ActivationView activationView, RetrofitApiInterface retrofitApiInterface) {
        this.activationView = activationView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    public void CheckCode(String mobile, String code, String email,
                          String device_id, String mac_address,
                          String mobile_name, int id_app, int verification_type,String token,int os_id) {
        activationView.ShowWaitActivation();
        // subscribeOn puts the HTTP call on the io scheduler and observeOn delivers results on the
        // main thread, which is why the callbacks below can touch views directly; the order of the
        // two operators does not change this.
        retrofitApiInterface.check_code(mobile, code, email, device_id, mac_address, id_app, mobile_name, verification_type,token,os_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Check_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Check_Code> response) {
                        // The indicator is removed before branching, so every status, including
                        // unexpected ones, leaves the screen usable again.
                        activationView.RemoveWaitActivation();
                        // Only these exact codes get their own callback: 413 passes the parsed
                        // body while 409 passes the raw error body, and any other code, such as
                        // 500, falls through to OnServerFailureActivation.
                        if (response.code() == 200) {
                            activationView.CheckCode(response.body());
                        } else if (response.code() == 406) {
                            activationView.IncorrectPhone();
                        } else if (response.code() == 401) {
                            activationView.onBlockedUser();
                        } else if (response.code() == 408) {
                            activationView.expireCode();
                        } else if (response.code() == 400) {
                            activationView.IncorrectCode();
                        } else if (response.code() == 413) {
                            activationView.LimitedIP(response.body());
                        } else if (response.code() == 409) {
                            activationView.LimitedDevice(response.errorBody());
                        } else {
                            activationView.OnServerFailureActivation(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" keeps the log call from receiving null when the exception
                        // has no message; the view still gets the raw, possibly null, message.
                        Log.e("onErrorCheckCode", e.getMessage() + "");
                        activationView.RemoveWaitActivation();
                        activationView.OnFailureActivation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void GetInfo(String uuid, String apiToken, int id_app) {
        activationView.ShowWaitShowInfo();
        // The fourth argument is the app's version code on every call.
        retrofitApiInterface.show(uuid, apiToken, id_app, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> getinfo_scc) {
                        Log.e("responceCode", getinfo_scc.code() + "");
                        activationView.RemoveWaitShowInfo();
                        // Every status other than 200 goes to OnServerFailurShowInfo; unlike
                        // CheckCode, there is no per-code handling here.
                        if (getinfo_scc.code() == 200) {
                            activationView.GetInfo(getinfo_scc.body());
                        } else {
                            activationView.OnServerFailurShowInfo(getinfo_scc.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError in getInfo", e.getMessage() + "");
                        activationView.RemoveWaitShowInfo();
                        activationView.OnFailureShowInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Cancels outstanding requests so their callbacks no longer reach a view that is being
        // destroyed.
        compositeDisposable.dispose();
    }
}
