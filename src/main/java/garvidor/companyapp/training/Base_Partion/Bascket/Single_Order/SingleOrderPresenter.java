/*
 * Runs two server calls for the single-order screen, loading one order and logging the user out,
 * and turns each HTTP reply into a callback on the views it was given. Both requests run on the IO
 * scheduler and deliver on the Android main thread, so the callbacks may touch the UI. Every
 * subscription goes into one CompositeDisposable, which onDestroy disposes; a 401 on either call
 * routes to the unauthorized view's SetLogOut.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SingleOrderPresenter {
    //fetch info
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives the wait, result and failure callbacks for the order load; the unauthorized view
     * receives the logout ones and any 401.
     */
    private SingleOrderView singleOrderView;

    //Logout
    private UnauthorizedView unauthorizedView;

    //general
    private CompositeDisposable disposable;
    private Context context;

    public SingleOrderPresenter(Context context , RetrofitApiInterface retrofitApiInterface, SingleOrderView singleOrderView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.singleOrderView = singleOrderView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }



    //logout
    public void Logout(String uuid , String api_token ,String device_id , String Mac_address , int App_id) {
        // The wait indicator is shown before the request starts and removed first in both onNext
        // and onError, so every outcome clears it.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,api_token,device_id,Mac_address,App_id, BuildConfig.VERSION_CODE)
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
                        // Logout counts only 201 as success; any other status except 401 goes to
                        // onServerFailure_logout, and for an error status Retrofit leaves body()
                        // null, so that callback receives null then.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        }else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Network or parsing failures arrive here instead of onNext, carrying only
                        // the throwable's message.
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one order by order_uuid; the view's showWait runs before the request is made.
     */
    public void getInfo(String api_token , String uuid,String order_uuid ,int App_id){
        singleOrderView.showWait();
        retrofitApiInterface.get_orderSingle(api_token,uuid,order_uuid,App_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Obj_OrderSingle>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Obj_OrderSingle> response) {
                        singleOrderView.removeWait();
                        // Only 200 delivers the order; a 401 goes to the unauthorized view's
                        // SetLogOut rather than this screen's view, and any other code goes to
                        // onServerFailure.
                        if (response.code() == 200)
                            singleOrderView.get_OrderSingle(response.body());
                        else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            singleOrderView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        singleOrderView.removeWait();
                        singleOrderView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes the calls still in flight, so no reply reaches a destroyed screen.
     */
    public void onDestroy() {
        // Once disposed, the CompositeDisposable also disposes anything added later, so requests
        // started after onDestroy never deliver.
        disposable.dispose();
    }
}
