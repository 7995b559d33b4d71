/*
 * Loads one webinar by the uuid in its intent, shows its title, date and formatted price, and lets
 * a signed-in user register for one not bought yet. The request runs once in onCreate, after field
 * injection supplies the API, and its Disposable is kept until onDestroy disposes it. Registering
 * goes through an Instagram dialog whose submit handler checks the id and starts
 * Dialog_Codeoffe_wallet with the webinar's uuid, price and id. An EventModel of the matching type
 * on the event bus closes the screen.
 */
package webinar.single;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.clicks.ActionClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import webinar.model.Ser_Webinar;
import app.dialog.DialogClickListener;

/**
 * A webinar ("product_uuid"): its title, date and price. A webinar not bought yet is registered
 * for from a dialog that asks for the user's Instagram id (the webinar is held there) and then
 * opens its payment.
 */
public class WebinarSingleActivity extends BaseActivity {

    /**
     * Filled by the inject_webinar call in onCreate, so it is null before that call.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public TextView tv_title, tv_date, tv_price, tv_register;
    /**
     * Read from the "product_uuid" extra; it goes to both the request and the payment intent, so a
     * launch without the extra sends null to both.
     */
    private String product_uuid;
    /**
     * Always set in onCreate, so onDestroy can dispose it without a null check.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_single);
        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        tv_price = findViewById(R.id.tv_price);
        tv_register = findViewById(R.id.tv_register);
        product_uuid = getIntent().getStringExtra("product_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_webinar(this);
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // Must come after the injection line above, or the API field is still null. The call runs
        // on the io scheduler and its result comes back on the main thread, which the Toasts and
        // view updates need.
        request = retrofitApiInterface.get_webinar(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only HTTP 200 fills the views. Any other status shows a server-failure
                    // toast, and a thrown error shows a different one, so the views keep their
                    // layout text in both cases.
                    if (response.code() == 200) show(response.body().getData());
                    else Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show());
    }

    private void show(Ser_Webinar.Obj_Webinar webinar) {
        tv_title.setText(webinar.getTitle());
        tv_date.setText(webinar.getDate());
        tv_price.setText(getString(R.string.price_toman,
                new Number_Formater_Aln().replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(webinar.getPrice()))));
        // An already bought webinar shows the registered label and disables the button, so the
        // click listener below never runs for it.
        tv_register.setText(webinar.isBought() ? R.string.webinar_registered : R.string.webinar_register);
        tv_register.setEnabled(!webinar.isBought());
        tv_register.setOnClickListener(v -> {
            // A guest gets the login dialog and no Instagram dialog, and nothing is registered.
            if (!new ClsSharedPreference(this).isLoggedIn()) {
                Global.showdialogin(this);
                return;
            }
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_webinar_instagram);
            EditText edtInstagram = dialog.findViewById(R.id.edtInstagram);
            // Integer.valueOf runs when the register button is tapped, so a price of "120000"
            // becomes 120000, while a price with separators or letters throws at that tap.
            dialog.findViewById(R.id.tvSubmit).setOnClickListener(
                    new ActionClickListener(this, edtInstagram, Integer.valueOf(webinar.getPrice()), dialog, this));
            // The cancel button only closes the dialog; nothing is sent.
            dialog.findViewById(R.id.tvCancel).setOnClickListener(new DialogClickListener(dialog, 1));
            dialog.show();
        });
    }

    /**
     * Registers with the Instagram id typed in: closes the dialog and opens the webinar's payment
     * at its price.
     */
    public static void onDialogSubmitClick(WebinarSingleActivity activity, EditText editText, Integer price, Dialog dialog, Context context, View view) {
        // Trimmed, so an id made only of spaces counts as empty.
        String instagram = editText.getText().toString().trim();
        // An empty id shows a toast and returns with the dialog still open, so the user can type
        // it and submit again.
        if (instagram.isEmpty()) {
            Toast.makeText(context, R.string.webinar_instagram_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Closed before the payment screen starts, so the dialog is not left behind it.
        dialog.dismiss();
        Intent intent = new Intent(context, Dialog_Codeoffe_wallet.class);
        // "webinar" tells the payment screen which extras to read: the webinar's uuid, the
        // Instagram id and the price, sent back as text, so 120000 becomes "120000".
        intent.putExtra("type_param", "webinar");
        intent.putExtra("webinar_uuid", activity.product_uuid);
        intent.putExtra("id_instagram", instagram);
        intent.putExtra("price", String.valueOf(price));
        context.startActivity(intent);
    }

    /**
     * Closes the dialog without registering.
     */
    public static void onDialogClick(Dialog dialog, View view) {
        // Only dismisses; the webinar stays unregistered and the button can be tapped again.
        dialog.dismiss();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Any other event, or an EventModel of another type, is ignored. ThreadMode.MAIN delivers
        // the event on the main thread, where finish may be called.
        if (event instanceof EventModel && ((EventModel) event).getType() == EventModel.TYPE_MODEL.finish_WebinarSingleActivity) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late reply from calling show or Toast on a destroyed activity.
        request.dispose();
        super.onDestroy();
    }
}
