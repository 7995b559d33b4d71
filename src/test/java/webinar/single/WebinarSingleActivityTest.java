/*
 * Signs in before each test, then follows a webinar purchase end to end: the register dialog
 * checks the Instagram id, submitting starts the wallet payment screen with id and price, and
 * paying closes the webinar, reopens it and lowers the stored wallet.
 */
package webinar.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class WebinarSingleActivityTest extends ScreenTest {
    @Before
    public void signInTheUser() {
        signIn();
    }

    private static WebinarSingleActivity open() throws InterruptedException {
        WebinarSingleActivity webinar = open(WebinarSingleActivity.class, "product_uuid", "w1");
        // A filled price marks the webinar's details as loaded.
        await(() -> webinar.tv_price.length() > 0);
        return webinar;
    }

    @Test
    public void registersWithTheInstagramIdAndIsPaidFromTheWallet() throws Exception {
        WebinarSingleActivity webinar = open();
        assertEquals("وبینار مصاحبه شغلی", webinar.tv_title.getText().toString());
        webinar.tv_register.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSubmit).performClick();
        // Submitting an empty id shows a toast and keeps the dialog open until cancel.
        assertEquals(webinar.getString(R.string.webinar_instagram_empty), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());

        webinar.tv_register.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtInstagram)).setText("maryam.k");
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertFalse(dialog.isShowing());
        Intent pay = shadowOf(webinar).getNextStartedActivity();
        assertEquals("maryam.k", pay.getStringExtra("id_instagram"));
        assertEquals("40000", pay.getStringExtra("price"));

        // Robolectric does not open the started screen, so the payment screen is built from the
        // captured intent.
        Dialog_Codeoffe_wallet payment = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, pay).setup().get();
        payment.tvNext.performClick();
        // The purchase finishes the webinar screen and starts it again for the same product.
        await(() -> webinar.isFinishing());
        Intent reopened = shadowOf(payment).getNextStartedActivity();
        assertEquals("w1", reopened.getStringExtra("product_uuid"));
        // Paying 40000 leaves 460000 in the stored wallet.
        assertEquals("460000", pref.getwallet());
        WebinarSingleActivity bought = open();
        // Once bought, the reopened webinar's register button is disabled.
        assertFalse(bought.tv_register.isEnabled());
    }
}
