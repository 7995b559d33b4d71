/*
 * Runs the three network calls of the payment dialog: wallet payment, discount-code check and
 * logout. Each public method first shows its wait state on the view. It then passes the Retrofit
 * observable, the code that counts as success, and a Callbacks object to send. The Callbacks
 * object maps the four outcomes onto that operation's view methods. send subscribes on the io
 * scheduler, delivers on the main thread, and adds each subscription to one shared
 * CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends the wallet payment, the discount-code check and the logout of the payment dialog, and
 * hands each answer to the view on the main thread: 200 (201 for logout) to its success callback,
 * 401 to SetLogOut (but for logout itself, whose 401 only says the session is already gone), any
 * other code to its server-failure callback, errors to its failure callback.
 */
public class Dialog_PaymentOnlinePresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final Dialog_PaymentView paymentView;
    private final UnauthorizedView unauthorizedView;
    /**
     * This holds every subscription that send starts, so all of them can be disposed together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /** The callbacks of one call. */
    private interface Callbacks<T> {
        /**
         * This is called first on every reply or error, before the outcome callback, so the wait
         * state always ends.
         */
        void removeWait();

        void success(T body);

        void serverFailure(T body);

        void failure(String message);
    }

    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.paymentView = paymentView;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * The arguments are forwarded in the same order, and the app's version code is appended as the
     * last one.
     */
    public void submit_payment_wallet(String type_param, String api_token, String uuid, String order_uuid, String question_subscription_uuid,
                                      String uuid_value, String price_uuid, String webinar_uuid, String id_instagram, String discountCode, int app_id) {
        paymentView.showWait_wallet();
        send(retrofitApiInterface.submit_payment_wallet(type_param, api_token, uuid, order_uuid, question_subscription_uuid, uuid_value,
                price_uuid, webinar_uuid, id_instagram, discountCode, app_id, BuildConfig.VERSION_CODE), 200, new Callbacks<Ser_Submit_Payment>() {
            public void removeWait() {
                paymentView.removeWait_wallet();
            }

            public void success(Ser_Submit_Payment body) {
                paymentView.show_price_wallet(body);
            }

            public void serverFailure(Ser_Submit_Payment body) {
                paymentView.onServerFailure_wallet(body);
            }

            public void failure(String message) {
                paymentView.onFailure_wallet(message);
            }
        });
    }

    /**
     * Here the view's OkOff methods are wired: the wait pair, success with the parsed reply, and
     * the two failure paths.
     */
    public void show_OkOff(String api_token, String uuid, String uuid_value, String webinar_uuid, String price_uuid, String order_uuid,
                           String question_subscription_uuid, String code, int app_id) {
        paymentView.showWait_OkOff();
        send(retrofitApiInterface.applyDiscountCode(api_token, uuid, uuid_value, webinar_uuid, price_uuid, order_uuid,
                question_subscription_uuid, code, app_id, BuildConfig.VERSION_CODE), 200, new Callbacks<Ser_applyDiscountCode>() {
            public void removeWait() {
                paymentView.removeWait_OkOff();
            }

            public void success(Ser_applyDiscountCode body) {
                paymentView.submit_payment_OkOff(body);
            }

            public void serverFailure(Ser_applyDiscountCode body) {
                paymentView.onServerFailure_OkOff(body);
            }

            public void failure(String message) {
                paymentView.onFailure_OkOff(message);
            }
        });
    }

    public void Logout(String uuid, String api_token, String deviceId, String mac, int app_id) {
        unauthorizedView.showWait_logout();
        // Passing 201 makes logout succeed on 201. It also means a 401 here goes to
        // onServerFailure_logout and does not call SetLogOut again.
        send(retrofitApiInterface.logout(uuid, api_token, deviceId, mac, app_id, BuildConfig.VERSION_CODE), 201, new Callbacks<Ser_Status_Change>() {
            public void removeWait() {
                unauthorizedView.removeWait_logout();
            }

            public void success(Ser_Status_Change body) {
                unauthorizedView.Responce_logout(body);
            }

            public void serverFailure(Ser_Status_Change body) {
                unauthorizedView.onServerFailure_logout(body);
            }

            public void failure(String message) {
                unauthorizedView.onFailure_logout(message);
            }
        });
    }

    /**
     * subscribeOn puts the request on io wherever it sits in the chain, and observeOn moves the
     * callbacks below it to the main thread.
     */
    private <T> void send(Observable<Response<T>> call, int success, Callbacks<T> callbacks) {
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the composite lets it be disposed together
                        // with the others.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<T> response) {
                        callbacks.removeWait();
                        // For example, wallet payment answered 401 calls SetLogOut. Logout
                        // answered 401 fails the 201 test and the 401 test, so it reaches
                        // serverFailure. For a non-2xx code, Retrofit's body() is null, so
                        // serverFailure then gets null.
                        if (response.code() == success) {
                            callbacks.success(response.body());
                        } else if (response.code() == 401 && success != 201) {
                            // On this path no failure callback runs; only the wait has already
                            // been removed.
                            unauthorizedView.SetLogOut();
                        } else {
                            callbacks.serverFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callbacks.removeWait();
                        // This covers network and parse errors. getMessage may be null, and the
                        // view gets it unchanged.
                        callbacks.failure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
