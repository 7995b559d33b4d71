/*
 * Sends the login request with phone or email, device data and login type, and turns the HTTP
 * status of the reply into a call on LoginView. login shows the wait state, runs the request on
 * the io scheduler and delivers results on the main thread, where the wait state is always removed
 * before any other view call. Each subscription is added to a CompositeDisposable, and onDestroy
 * disposes it so no callbacks reach a destroyed view. Once disposed, the container disposes any
 * later subscription at once, so login after onDestroy leaves the wait state shown.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class LoginPresenter {
    private final LoginView loginView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;
    private Context context;


    public LoginPresenter(LoginView loginView, RetrofitApiInterface retrofitApiInterface) {
        this.loginView = loginView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }



    public void login(final String countryCode, String phone, String email, String deviceId, String deviceName, String deviceType, int login_type) {
        loginView.ShowWait();
        // store_number takes phone before countryCode, the reverse of this method's order, and
        // also receives the app's version code.
        retrofitApiInterface.store_number(phone, countryCode, email, deviceId, deviceName, deviceType, login_type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription here is what lets onDestroy cancel a request
                        // still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        loginView.RemoveWait();

                        // Only 201 counts as success and passes the body on. The codes 406, 413,
                        // 401, 409 and 502 each have their own view call. Any other code,
                        // including 200, goes to OnServerFailure, whose body is null for non-2xx
                        // replies under Retrofit.
                        if (response.code() == 406) {
                            loginView.IncorrectPhone();
                        } else if (response.code() == 413) {
                            loginView.limitedUser();
                        } else if (response.code() == 401) {
                            loginView.onBlockedUser();
                        }else if (response.code() == 201) {
                            loginView.Response(response.body());
                        }else if (response.code() == 409) {
                            loginView.onBlockedDevice();
                        }else if (response.code() == 502) {
                            loginView.failure_Sending_Sms();
                        } else {
                            loginView.OnServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors land here instead of onNext, so the wait
                        // state has to be removed here as well.
                        loginView.RemoveWait();
                        loginView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * After this call the presenter cannot run a working request again, because the disposed
     * container cancels every new subscription.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }


}
