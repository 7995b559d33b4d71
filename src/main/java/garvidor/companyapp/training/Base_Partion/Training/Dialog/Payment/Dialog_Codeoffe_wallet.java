/*
 * Runs a dialog-styled screen that pays for one item from the user's wallet, optionally after
 * checking a discount code. onCreate reads the item identifiers and price from intent extras and
 * shows the price. It submits at once when typeAction is "submit" or the price is "0"; otherwise
 * it waits for the Next or apply-code buttons. A code is first sent to the presenter's show_OkOff,
 * and submit_payment_OkOff decides from the static isOnNextClicked flag whether to go on to
 * submitWalletPayment. The presenter's callbacks toggle the spinners and, on a paid result, store
 * the new wallet balance, notify other screens through EventBus, open the bought item and close.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.single.WebinarSingleActivity;

public class Dialog_Codeoffe_wallet extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {

    @BindView(R.id.llMain)
    public LinearLayout llMain;
    @BindView(R.id.root)
    public RelativeLayout root;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    @BindView(R.id.tvPersentOff)
    public TextView tvPersentOff;
    @BindView(R.id.tvPriceOff)
    public TextView tvPriceOff;
    @BindView(R.id.pb_payment)
    public AVLoadingIndicatorView pb_payment;
    @BindView(R.id.edtOff)
    public EditText edtOff;
    @BindView(R.id.tvOkOff)
    public TextView tvOkOff;
    @BindView(R.id.pb_do)
    public AVLoadingIndicatorView pb_do;

    @BindView(R.id.tv_discount)
    public View tv_discount;

    @BindView(R.id.ivDiscount)
    public View ivDiscount;

    @BindView(R.id.vEditTextSection)
    public View vEditTextSection;

    /**
     * Filled by the application component in onCreate; it must be injected before the presenter is
     * built, since the presenter receives it in its constructor.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    private Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    public Context context;


    /**
     * Kept as the raw extra string; the exact value "0" is what marks the item as free in
     * onCreate.
     */
    private String price;
    private String order_uuid;
    private String question_subscription_uuid;
    private String price_uuid;
    private String webinar_uuid;
    private String product_uuid;
    /**
     * type_param selects which item screen show_price_wallet opens after payment, and it is also
     * sent to the server with the payment.
     */
    private String uuid_value, type_param;
    private boolean SubmitOff = false;
    private String typeAction, id_instagram;
    /**
     * Static, so it is shared by every instance of this screen and survives between openings.
     * tvNext sets it to true and tvOkOff to false, and submit_payment_OkOff reads it to decide
     * whether a valid code should go straight on to payment. Nothing resets it after use.
     */
    private static boolean isOnNextClicked;


    public ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_aln;

    @OnClick(R.id.iv_exit)
    public void iv_exit(View view) {
        finish();
    }

    @Override
    public void SetLogOut() {
        // Asks the presenter to log out, then opens Splash in a cleared task and closes this
        // screen without waiting for the reply. The logout callbacks below also clear the session
        // and start Splash.
        dialog_paymentOnlinePresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Sends whatever is in the code field, which may be empty, together with all the identifiers
     * read in onCreate. The result comes back through show_price_wallet or the two wallet failure
     * callbacks.
     */
    public void submitWalletPayment() {
        if (Global.NetworkConnection(context)) {
            dialog_paymentOnlinePresenter.submit_payment_wallet(type_param,
                    sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, question_subscription_uuid, uuid_value,
                    price_uuid, webinar_uuid, id_instagram, edtOff.getText().toString(), 0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width but only as tall as its content, so the activity looks like a dialog. Touches
        // outside it do not close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);

        setContentView(R.layout.dialog_code_off);
        // Must follow setContentView, because the generated binding looks the views up in the
        // decor view and wires the click handlers.
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();


        // Portrait is forced only on versions before O. From O onward the orientation is left to
        // the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((Global) getApplication()).getGitHubComponent().inject_payment_wallet(this);

        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApi, this, this);


        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        order_uuid = getIntent().getStringExtra("order_uuid");
        price = getIntent().getStringExtra("price");
        product_uuid = getIntent().getStringExtra("product_uuid");
        question_subscription_uuid = getIntent().getStringExtra("question_subscription_uuid");
        price_uuid = getIntent().getStringExtra("price_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        id_instagram = getIntent().getStringExtra("id_instagram");

        typeAction = getIntent().getStringExtra("typeAction");
        // Defaults to an empty string so the equals check below cannot throw when the extra is
        // absent.
        if (typeAction == null)
            typeAction = "";


        // The price goes through GetMoneyFormat and then replaceEngToArb, and the toman suffix is
        // appended. The discount labels start hidden until a code is accepted.
        tvPrice.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        tvPriceOff.setVisibility(View.GONE);
        tvPersentOff.setVisibility(View.GONE);

        // A forced submit or a free item skips code entry entirely. For example, price "0" hides
        // the discount views and pays immediately with an empty code.
        if (typeAction.equals("submit") || price.equals("0")) {
            tv_discount.setVisibility(View.GONE);
            ivDiscount.setVisibility(View.GONE);
            vEditTextSection.setVisibility(View.GONE);

            submitWalletPayment();
        }
    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment content) {
        if (content.isStatus()) {

            sharedPreference.setWallet(content.getWallet());

            if (type_param.equals("webinar")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_WebinarSingleActivity, null));
                Intent intent = new Intent(context, WebinarSingleActivity.class);
                intent.putExtra("product_uuid", webinar_uuid);
                startActivity(intent);
            } else if (type_param.equals("training")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Training_Single, null));
                Intent intent = new Intent(context, Act_Training_Single.class);
                intent.putExtra("product_uuid", uuid_value);
                startActivity(intent);

                sharedPreference.setBuytrain(true);

            } else if (type_param.equals("course")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Course_Single_New, null));
                Intent intent = new Intent(context, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", uuid_value);
                startActivity(intent);

                sharedPreference.setBuycourse(true);

            } else if (type_param.equals("file")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Course_Single_New, null));
                Intent intent = new Intent(context, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", product_uuid);
                startActivity(intent);

                sharedPreference.setBuycourse(true);
            } else if (type_param.equals("support")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_support_screen, null));
            }


            Toast.makeText(context, "پرداخت موفق", Toast.LENGTH_SHORT).show();

            // The basket case is checked separately, after the toast, so it posts its event in
            // addition to the common toast and finish.
            if (type_param.equals("basket_train_param"))
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.pay_basket_train, ""));

            finish();
        } else {

            // On failure, a link from the server is opened in the browser; without one, the server
            // message is shown instead.
            if (content.getLink() != null && content.getLink().length() > 0) {
                String url = content.getLink();

                if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                    url = "www." + url;

                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://" + url;

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            } else
                Toast.makeText(context, "" + content.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void submit_payment(Ser_Submit_Payment content) {

    }

    @Override
    public void submit_payment_code(Ser_Submit_Payment content) {

    }

    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode content) {
        if (content.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);

            float pixels = context.getResources().getDimension(R.dimen.font_xsmall);

            // setTextSize expects sp, so convert the pixel dimension back
            float sp = pixels / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(sp);

            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText(number_aln.replaceEngToArb(content.getMessage()));
            tvPrice.setTextColor(getResources().getColor(R.color.red_fd5759));

            SubmitOff = true;
            if (Integer.parseInt(content.getPriceNew()) != 0)
                tvPriceOff.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(content.getPriceNew())) + " تومان");
            else
                tvPriceOff.setText("رایگان");


            // If the code was checked from Next, the payment follows at once with the same code,
            // and Next is disabled so it cannot be tapped twice. From the apply button, Next is
            // simply re-enabled for the user.
            if (isOnNextClicked) {
                tvNext.setEnabled(false);
                submitWalletPayment();
            } else {
                tvNext.setEnabled(true);
            }

        } else {
            // A rejected code restores the normal size and removes the strike-through. The labels
            // are made INVISIBLE rather than GONE, so they keep their layout space. If the code
            // was checked from Next, no payment is sent in this case.
            float pixels = context.getResources().getDimension(R.dimen.font_small);

            float sp = pixels / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(sp);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            tvPriceOff.setTextSize(sp);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            Toast.makeText(context, content.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait_wallet() {
        // While the payment request runs, Next is hidden and disabled and the payment spinner
        // takes its place; removeWait_wallet reverses all three.
        tvNext.setEnabled(false);
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_wallet() {
        tvNext.setEnabled(true);
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_payment() {

    }

    @Override
    public void removeWait_payment() {

    }

    @Override
    public void onFailure_payment(String msg) {

    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment content) {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_wallet(String msg) {
        // Shows the generic error string rather than msg, then brings Next back and hides the
        // spinner.
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment content) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onFailure_logout(String msg) {
        // Each of the three logout outcomes does the same thing: it clears the stored session,
        // starts Splash in a new cleared task and shows the "logged out" toast.
        sharedPreference.logoutUser();

        Intent i = new Intent(context, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change content) {
        sharedPreference.logoutUser();

        Intent i = new Intent(context, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change content) {
        sharedPreference.logoutUser();

        Intent i = new Intent(context, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_OkOff() {
        // Next is disabled while a code is being checked, so a payment cannot start with a code
        // whose result is still pending.
        tvNext.setEnabled(false);
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvNext.setEnabled(true);
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_OkOff(String msg) {
        // Shows the generic error and restores the apply button in place of its spinner.
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode content) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.tvNext)
    public void tvNext(View view) {

        if (Global.NetworkConnection(context)) {
            if (!edtOff.getText().toString().equals("")) {

                isOnNextClicked = true;
                dialog_paymentOnlinePresenter.show_OkOff(
                        sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, webinar_uuid, price_uuid,
                        order_uuid, question_subscription_uuid, edtOff.getText().toString(), 0);

            } else {
                submitWalletPayment();
            }
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {
        if (Global.NetworkConnection(context)) {
            if (!edtOff.getText().toString().equals("")) {
                isOnNextClicked = false;

                dialog_paymentOnlinePresenter.show_OkOff(
                        sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, webinar_uuid, price_uuid,
                        order_uuid, question_subscription_uuid, edtOff.getText().toString(), 0);

            } else {
                Toast.makeText(context, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


}
