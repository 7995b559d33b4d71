/*
 * Sends the locally stored training basket to the server and shows the reply: one line per
 * training with its price, and the order's discounted total. The pay button stays disabled until
 * the reply arrives and then works only for a non-empty basket; it starts the payment screen with
 * the order's uuid and total. The request is kept in a field so that onDestroy can dispose it. The
 * event handler closes the screen on a pay_basket_train event.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.BasketItemModel;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The training basket's pay screen: the basket's trainings and total as the server prices them,
 * and a button that opens the payment of the basket's order. It closes once the basket is paid.
 */
public class Act_BasketTrainPayOrder extends BaseActivity {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public TextView tv_items, tv_total, tv_pay;
    /**
     * Set in onCreate before any other method can run, so onDestroy can dispose it without a null
     * check.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_train_pay_order);
        tv_items = findViewById(R.id.tv_items);
        tv_total = findViewById(R.id.tv_total);
        tv_pay = findViewById(R.id.tv_pay);
        // Disabled until show runs, so a tap before the reply cannot start a payment without an
        // order uuid.
        tv_pay.setEnabled(false);
        ((Global) getApplication()).getGitHubComponent().inject_basket_pay_order(this);
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // The local basket is sent as one string built by convertListObjToString; the prices shown
        // come from the server's reply, not from the local copy.
        request = retrofitApiInterface.basketTrainCheckProductBasketItems(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                        Global.convertListObjToString(sharedPreference.getListBasketTrain()), 0, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only HTTP 200 counts as success; any other code, even another 2xx, shows the
                    // server-failure message, while a network or parse error reaches the second
                    // lambda.
                    if (response.code() == 200) show(response.body());
                    else Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show());
    }

    private void show(SerBasket basket) {
        Number_Formater_Aln formater = new Number_Formater_Aln();
        StringBuilder items = new StringBuilder();
        // Example: items A priced 1000 and B priced 2000 give two lines, "A: " and "B: ", each
        // followed by its formatted price_toman text and a newline.
        for (BasketItemModel item : basket.getBasket_items()) {
            items.append(item.getTitle()).append(": ")
                    .append(getString(R.string.price_toman, formater.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(item.getPrice())))).append('\n');
        }
        // trim drops the newline after the last line; an empty basket gives empty text.
        tv_items.setText(items.toString().trim());
        // The total shown and sent is the order's total_with_discount, not the sum of item prices,
        // so it can differ from that sum.
        String total = basket.getOrder().getTotal_with_discount();
        tv_total.setText(getString(R.string.price_toman, formater.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(total))));
        // With no items the button stays disabled even though a total is shown.
        tv_pay.setEnabled(!basket.getBasket_items().isEmpty());
        tv_pay.setOnClickListener(v -> {
            Intent intent = new Intent(this, Dialog_Codeoffe_wallet.class);
            intent.putExtra("type_param", "basket_train_param");
            intent.putExtra("order_uuid", basket.getOrder().getUuid());
            // price is the raw server string, the same form the shop order list passes.
            intent.putExtra("price", total);
            startActivity(intent);
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Any other event object, or an EventModel of another type, is ignored.
        if (event instanceof EventModel && ((EventModel) event).getType() == EventModel.TYPE_MODEL.pay_basket_train) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscription keeps a late reply from reaching this destroyed activity; it
        // happens before super.onDestroy.
        request.dispose();
        super.onDestroy();
    }
}
