/*
 * Runs the basket screen's two server calls through Retrofit and RxJava, sending each HTTP outcome
 * to a view callback on the main thread. Get_List checks the basket items with the server and
 * reports to BasketTrainsListView. Logout reports to UnauthorizedView, and a 401 from either call
 * goes to SetLogOut. Every subscription joins one CompositeDisposable, which onDestroy disposes so
 * that no callback reaches a destroyed screen.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class BasketTrainsListPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private BasketTrainsListView basketView;
    /**
     * Holds every in-flight request. Once it is disposed, any subscription added later is disposed
     * at once, so calls made after onDestroy never deliver results.
     */
    private CompositeDisposable disposable;

    public BasketTrainsListPresenter(RetrofitApiInterface retrofitApiInterface, BasketTrainsListView basketView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.basketView = basketView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(final String api_token, final String uuid, final String basketItems, int app_id) {
        // Shown before subscribing; both the onNext and the onError paths remove it before
        // reporting, so it is cleared however the request ends.
        basketView.showWait();


        // subscribeOn runs the request on the io scheduler and observeOn delivers results on the
        // main thread, so the view callbacks may touch widgets. The order of these two calls does
        // not change that.
        retrofitApiInterface.basketTrainCheckProductBasketItems(uuid,api_token,basketItems,app_id,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerBasket>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerBasket> response) {
                        basketView.removeWait();

                        // Only 200 counts as success here. A 201 or 204, like any other code
                        // except 401, goes to onServerFailure.
                        if (response.code() == 200) {
                            basketView.Response(response.body());

                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            basketView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of onNext. Only the
                        // exception's message is passed on, and it may be null.
                        basketView.removeWait();

                        basketView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    ///////////////////////////////////////////////////////////////////// Logout
    public void Logout(final String uuid, final String api_token, final String deviceId, final String mac, final int app_id) {
        // Uses UnauthorizedView's logout-specific wait and failure callbacks, so the list view's
        // indicator is left untouched.
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(uuid, api_token, deviceId, mac, app_id,BuildConfig.VERSION_CODE)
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

                        // Logout treats 201 as success, unlike Get_List's 200, so a 200 here is
                        // reported as a server failure.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());

                        } else if (response.code() == 401) {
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

    /**
     * Builds a SerBasket locally without any request. Each element of the list parsed from titlets
     * becomes one item, with that element as both its uuid and its category title. Prices are
     * string concatenations, not sums: for i = 2 the price is "10002" and the previous price
     * "11002". Every item gets type 1 and the same image path.
     */
    public SerBasket fakeData(String titlets) {
        SerBasket ser_basket = new SerBasket();
        List<String> list = Global.convertStringToList(titlets);
        ArrayList<BasketItemModel> list_items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BasketItemModel item = new BasketItemModel();
            item.setUuid(list.get(i));
            item.setTitle("محصول"+i);
            item.setCategory_title(list.get(i));
            item.setImage("uploads/01-11-2022/image/dwertg433t/cf70c87bfd904c9049f94b0c43864a42.jpg");
            item.setType(1);
            item.setPrice("1000"+i);
            item.setEx_price("1100"+i);
            list_items.add(item);
        }
        ser_basket.setBasket_items(list_items);
        return ser_basket;
    }
    public void onDestroy() {

        disposable.dispose();
    }

}
