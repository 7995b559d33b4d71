/*
 * Robolectric tests of the shop basket and checkout, driving the screens against the server
 * reached through the inherited pref, api and signIn. The first test fills the basket from product
 * pages, checks the lines and total, and removes a line; the second fills it through the API, goes
 * through checkout, pays from the wallet and finds the new order listed. basketLines reads the
 * basket from the server, so a removal is checked there as well as on screen.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_List_Buy_PacketTest extends ScreenTest {

    private int basketLines() {
        // Counts basket lines, not items, so two of one product count as one line.
        return api.Get_ShopBasket(pref.get_api_token(), pref.get_uuid(), 17).blockingFirst().body().getData().size();
    }

    @Test
    public void productsAddedOnTheirPageAreListedWithTheTotalAndRemoved() throws Exception {
        signIn();
        // p1 is added twice and p2 once, which gives two lines, the first with a count of 2.
        for (String uuid : new String[]{"p1", "p1", "p2"}) {
            Act_ShopProductSingle product = Robolectric.buildActivity(Act_ShopProductSingle.class, new Intent().putExtra("product_uuid", uuid)).setup().get();
            View add = product.findViewById(R.id.tv_add_basket);
            await(() -> add.getVisibility() == View.VISIBLE);
            add.performClick();
            // Each add shows a toast; the reset lets the next loop wait for a toast of its own.
            await(() -> ShadowToast.shownToastCount() > 0);
            ShadowToast.reset();
        }
        Act_List_Buy_Packet act = Robolectric.buildActivity(Act_List_Buy_Packet.class).setup().get();
        assertTitles(act, "کتاب جاوا, فلش کارت لغات");
        RecyclerView list = act.findViewById(R.id.rv_list);
        assertEquals("۲ عدد × ۹۰,۰۰۰ تومان", ((TextView) list.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        // The total is 2 × 90000 for p1 plus p2's 45000, giving 225000.
        assertEquals("تکمیل خرید (۲۲۵,۰۰۰ تومان)", ((TextView) act.findViewById(R.id.tv_bottom)).getText().toString());
        // Deleting the first row removes the whole p1 line, both items at once.
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertTitles(act, "فلش کارت لغات");
        assertEquals(1, basketLines());
        act.findViewById(R.id.tv_bottom).performClick();
        assertEquals(Act_CompeleteInfo.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkoutNeedsTheAddressAndSendTypeThenPlacesTheOrderWhichIsPaidFromTheWalletAndListed() throws Exception {
        signIn();
        api.Add_ShopBasket(pref.get_api_token(), pref.get_uuid(), "p1", 1, 17).blockingFirst();
        Act_CompeleteInfo act = Robolectric.buildActivity(Act_CompeleteInfo.class).setup().get();
        Spinner province = act.findViewById(R.id.sp_province);
        Spinner city = act.findViewById(R.id.sp_city);
        RecyclerView sendTypes = act.findViewById(R.id.rv_list);
        await(() -> city.getAdapter() != null && sendTypes.getChildCount() > 0);
        // Checkout refuses with the missing-fields toast while province, address and send type are
        // still empty.
        act.findViewById(R.id.tv_bottom).performClick();
        assertEquals("استان، شهر، آدرس و روش ارسال را وارد نمایید", ShadowToast.getTextOfLatestToast());

        // Picking the province at index 1 reloads the cities, so the test waits for the city
        // checked next.
        province.setSelection(1);
        await(() -> city.getSelectedItem().toString().equals("مشهد"));
        ((EditText) act.findViewById(R.id.et_address)).setText("خیابان امام رضا، پلاک ۱۰");
        sendTypes.getChildAt(0).performClick();
        act.findViewById(R.id.tv_bottom).performClick();
        // Placing the order is asynchronous, so the wait is for the payment screen to be started.
        await(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals("so-u-1001-2", pay.getStringExtra("order_uuid"));
        assertEquals("115000", pay.getStringExtra("price"));
        Dialog_Codeoffe_wallet dialog = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, pay).setup().get();
        // Pays from the wallet; the dialog finishes once payment is done.
        dialog.tvNext.performClick();
        await(dialog::isFinishing);
        // The wallet drops by the 115000 price: 385000 plus 115000 is 500000.
        assertEquals("385000", pref.getwallet());
        assertEquals(0, basketLines());
        Act_OrderList orders = Robolectric.buildActivity(Act_OrderList.class).setup().get();
        // The new order sits first, at index 0, above the one already on the server.
        await(() -> orders.rvList.getChildCount() == 2);
        View newest = orders.rvList.getChildAt(0);
        assertEquals("so-u-1001-2", ((TextView) newest.findViewById(R.id.tv_order)).getText().toString());
        assertEquals(orders.getString(R.string.order_paid), ((TextView) newest.findViewById(R.id.tv_status)).getText().toString());
    }
}
