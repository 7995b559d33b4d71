/*
 * Robolectric test of the order list and of a single order's screen for the user signed in before
 * each test through the inherited ScreenTest. It taps a listed order, checks the order uuid that
 * Act_OrderList puts in the intent, then builds Act_OrderSingle from that intent and checks one
 * line's count, prices and the order's total.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_OrderSingle;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_OrderListTest extends ScreenTest {
    @Before
    public void signInTheUser() {
        signIn();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOrdersAndARowOpensTheOrderWithItsLines() throws Exception {
        Act_OrderList orders = Robolectric.buildActivity(Act_OrderList.class).setup().get();
        View order = row(orders.rvList, 1, 0);
        assertEquals(1, orders.rvList.getAdapter().getItemCount());
        assertEquals(orders.getString(R.string.order_paid), text(order, R.id.tv_status));
        // A paid order hides its pay button.
        assertEquals(View.GONE, order.findViewById(R.id.tv_pay).getVisibility());
        order.findViewById(R.id.tv_show).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals("so-u-1001-0", intent.getStringExtra("order_uuid"));

        Act_OrderSingle single = Robolectric.buildActivity(Act_OrderSingle.class, intent).setup().get();
        View line = row(single.rvList, 2, 0);
        assertEquals(2, single.rvList.getAdapter().getItemCount());
        assertEquals("2", text(line, R.id.tv_count_orderSingle));
        assertEquals("90,000", text(line, R.id.tv_price_orderSingle));
        // The line total is the count times the unit price: 2 × 90000 is 180000.
        assertEquals("180,000", text(line, R.id.tv_total_price_orderSingle));
        // Unlike the line prices above, the order total is shown in Persian digits with the toman
        // unit.
        assertEquals("۲۵۰,۰۰۰ تومان", single.tv_total.getText().toString());
        assertTrue(single.tv_address.getText().length() > 0);
    }
}
