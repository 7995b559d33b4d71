/*
 * Tests the discount-and-wallet payment dialog for a course. open() builds the dialog with type,
 * uuid and price extras. bought() asks the API whether the user now has access, and toastAfter()
 * runs a tap and returns the toast it produced once the dialog is ready again. The tests cover
 * payment from the wallet, an invalid and a valid discount code, a repeat purchase, and a short
 * wallet that sends the user to the payment gateway while leaving the dialog open.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Component.ScreenTest;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Dialog_Codeoffe_walletTest extends ScreenTest {
    @Override
    protected ApiServer newServer() throws Exception {
        // The stand-in's data with a payment gateway named, so a short wallet is answered with its link.
        return serverWithData("\"gateway_url\": \"\"", "\"gateway_url\": \"https://pay.local/gateway\"");
    }

    /**
     * The type is always course; the training uuid and the list price come in as extras.
     */
    private Dialog_Codeoffe_wallet open(String training, String price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dialog_Codeoffe_wallet.class)
                .putExtra("type_param", "course").putExtra("uuid_value", training).putExtra("price", price);
        return Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, intent).setup().get();
    }

    /**
     * Reads getUserAccessCount from the files call and treats a value of 1 as bought.
     */
    private boolean bought(String training) {
        return api.get_files(pref.get_api_token(), pref.get_uuid(), training, "", 0, 0, 0, 17).blockingFirst()
                .body().getData().getInformation().getUserAccessCount() == 1;
    }

    /**
     * Resetting first means an earlier toast cannot satisfy the wait. Waiting for tvNext to be
     * enabled again means the request has finished.
     */
    private static String toastAfter(Dialog_Codeoffe_wallet dialog, Runnable click) throws InterruptedException {
        ShadowToast.reset();
        click.run();
        await(() -> ShadowToast.getLatestToast() != null && dialog.tvNext.isEnabled());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void paysACourseFromTheWalletAndReopensItBought() throws Exception {
        signIn("9121111111", "device-a");
        Dialog_Codeoffe_wallet dialog = open("t1", "250000");
        // The price extra is shown formatted with Persian digits.
        assertEquals("۲۵۰,۰۰۰ تومان", dialog.tvPrice.getText().toString());
        dialog.tvNext.performClick();
        await(dialog::isFinishing);
        // The stored wallet balance after this payment reads 250000.
        assertEquals("250000", pref.getwallet());
        Intent course = shadowOf(dialog).getNextStartedActivity();
        assertTrue(course.getComponent().getClassName().endsWith("Act_Course_Single_New"));
        assertEquals("t1", course.getStringExtra("product_uuid"));
        // The server now reports access to t1, so the purchase was saved.
        assertTrue(bought("t1"));
    }

    @Test
    public void discountWalletAndAlreadyBoughtRules() throws Exception {
        signIn("9121111111", "device-a");
        Dialog_Codeoffe_wallet dialog = open("t1", "250000");
        dialog.edtOff.setText("NOPE");
        assertEquals("invalid discount code", toastAfter(dialog, dialog.tvOkOff::performClick));
        // A rejected code leaves the discounted price hidden.
        assertEquals(View.INVISIBLE, dialog.tvPriceOff.getVisibility());
        dialog.edtOff.setText("OFF20");
        dialog.tvOkOff.performClick();
        await(() -> dialog.tvPriceOff.isShown());
        // The discounted price shown is 200,000, against the list price of 250,000.
        assertEquals("۲۰۰,۰۰۰ تومان", dialog.tvPriceOff.getText().toString());
        dialog.tvNext.performClick();
        await(dialog::isFinishing);
        // After the discounted purchase, the stored wallet reads 300000.
        assertEquals("300000", pref.getwallet());

        Dialog_Codeoffe_wallet again = open("t1", "250000");
        // Buying t1 again is refused with a toast.
        assertEquals("already bought", toastAfter(again, again.tvNext::performClick));

        signIn("9123333333", "device-a");
        Dialog_Codeoffe_wallet poor = open("t2", "180000");
        poor.edtOff.setText("MINUS50K");
        while (shadowOf(poor).getNextStartedActivity() != null) ;
        // The code is only typed and never confirmed with tvOkOff before tvNext is tapped.
        poor.tvNext.performClick();
        await(() -> shadowOf(poor).peekNextStartedActivity() != null);
        // The gateway is opened with a view intent whose data string carries the amount. 110,000
        // equals 180,000 minus 50,000 minus the 20,000 the wallet still holds.
        assertEquals("https://pay.local/gateway?amount=110000", shadowOf(poor).getNextStartedActivity().getDataString());
        // The dialog stays open while the user pays at the gateway.
        assertFalse(poor.isFinishing());
        // The wallet is not debited, and t2 is not marked bought.
        assertEquals("20000", api.show(pref.get_uuid(), pref.get_api_token(), 0, 17).blockingFirst().body().getData().getWallet());
        assertFalse(bought("t2"));
    }
}
