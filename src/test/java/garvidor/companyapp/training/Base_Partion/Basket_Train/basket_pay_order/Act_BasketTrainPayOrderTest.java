/*
 * Pays for a three-course basket from the wallet. The test signs in through the ScreenTest base,
 * seeds the basket, opens the order screen, and checks the Persian-formatted total. It then builds
 * the wallet payment screen from the intent that the pay button starts and confirms the payment.
 * It waits for the order screen to finish and reads the stored wallet balance.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ScreenTest;

@RunWith(RobolectricTestRunner.class)
public class Act_BasketTrainPayOrderTest extends ScreenTest {
    @Before
    public void signInTheUser() {
        signIn();
    }

    @Test
    public void showsTheBasketsTotalAndPaysItFromTheWallet() throws Exception {
        pref.setListBasketTrain(Arrays.asList("t1", "t2", "t3"));
        Act_BasketTrainPayOrder order = Robolectric.buildActivity(Act_BasketTrainPayOrder.class).setup().get();
        // The total is shown only after loading, so the test waits until the pay button is
        // enabled.
        await(order.tv_pay::isEnabled);
        assertEquals("۴۳۰,۰۰۰ تومان", order.tv_total.getText().toString());
        order.tv_pay.performClick();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals("430000", pay.getStringExtra("price"));
        // Robolectric does not launch started activities, so the payment screen is built by hand
        // from the captured intent.
        Dialog_Codeoffe_wallet payment = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, pay).setup().get();
        payment.tvNext.performClick();
        await(order::isFinishing);
        assertEquals("70000", pref.getwallet());
    }
}
