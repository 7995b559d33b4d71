/*
 * Robolectric tests of the shop's product list and of a single product page, including favourite
 * toggling checked on the server side. product() opens product p1 and waits until its title has
 * loaded, so later taps act on loaded data. favouriteProducts() asks the API directly how many
 * "product" favourites the signed-in user has, so the test can confirm that a tap reached the
 * server. A guest who taps the heart gets a dialog instead.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_List_All_ShopTest extends ScreenTest {

    /**
     * Builds the page with product_uuid p1 and returns only after the title text matches, which
     * shows the product response has arrived.
     */
    private Act_ShopProductSingle product() throws InterruptedException {
        Act_ShopProductSingle act = Robolectric.buildActivity(Act_ShopProductSingle.class,
                new Intent().putExtra("product_uuid", "p1")).setup().get();
        TextView title = act.findViewById(R.id.tv_title);
        await(() -> title.getText().toString().equals("کتاب جاوا"));
        return act;
    }

    /**
     * Blocks on the first emission of the favourites call, using the token and uuid stored by
     * signIn, and counts the returned items.
     */
    private int favouriteProducts() {
        return api.Get_Favorites(pref.get_api_token(), pref.get_uuid(), "product", 17).blockingFirst().body().getData().size();
    }

    @Test
    public void listsTheShopProductsAndOpensOne() throws Exception {
        // The title extra is used as the header text, as the next assertion checks.
        Act_List_All_Shop act = Robolectric.buildActivity(Act_List_All_Shop.class, new Intent().putExtra("title", "فروشگاه کتاب")).setup().get();
        assertTitles(act, "کتاب جاوا, فلش کارت لغات");
        assertEquals("فروشگاه کتاب", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        ((RecyclerView) act.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_ShopProductSingle.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("product_uuid"));
    }

    @Test
    public void aProductTurnedFavouriteShowsInTheFavouriteProductsUntilTurnedOff() throws Exception {
        signIn();
        Act_ShopProductSingle act = product();
        assertEquals("۹۰,۰۰۰ تومان", ((TextView) act.findViewById(R.id.tv_price)).getText().toString());
        act.findViewById(R.id.iv_favorite).performClick();
        // The favourite is stored asynchronously, so the server-side count is polled until it
        // reaches 1.
        await(() -> favouriteProducts() == 1);
        assertTitles(Robolectric.buildActivity(Act_FavProduct.class).setup().get(), "کتاب جاوا");

        // A freshly opened page must read the saved state: its heart shows ic_favorite_on. A
        // second tap then removes the favourite, bringing the count back to 0.
        ImageView fav = product().findViewById(R.id.iv_favorite);
        await(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_on);
        fav.performClick();
        await(() -> favouriteProducts() == 0);
    }

    @Test
    public void aGuestsFavouriteTapAsksToSignIn() throws Exception {
        // No signIn ran in this test, so the tap opens a dialog rather than sending a request.
        product().findViewById(R.id.iv_favorite).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
