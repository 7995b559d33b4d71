/*
 * Robolectric tests of the search screen, run against the server and preferences that ScreenTest
 * provides. Typing a query into et_search and tapping iv_search fills rv_list with results for the
 * selected tab. Tapping another tab in rv_tabs re-runs the same query for that tab's kind of item.
 * A result row starts Act_ShopProductSingle. A tab with no matches shows tvNoitem, and a blank
 * query is refused with a toast.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_SearchTest extends ScreenTest {

    @Test
    public void searchesEachTabsKindAndOpensAResult() throws Exception {
        Act_Search act = Robolectric.buildActivity(Act_Search.class).setup().get();
        ((EditText) act.findViewById(R.id.et_search)).setText("جاوا");
        act.findViewById(R.id.iv_search).performClick();
        // With the first tab selected, the query matches one course title.
        assertTitles(act, "جاوا از صفر");
        RecyclerView tabs = act.findViewById(R.id.rv_tabs);
        // Child 1 is the second tab; the same query now returns a product, whose row carries
        // product_uuid p1.
        tabs.getChildAt(1).performClick();
        assertTitles(act, "کتاب جاوا");
        ((RecyclerView) act.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_ShopProductSingle.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("product_uuid"));
        // For the third tab the query matches nothing, so the no-item text is shown. It is awaited
        // because the reload finishes asynchronously.
        tabs.getChildAt(2).performClick();
        TextView noItem = act.findViewById(R.id.tvNoitem);
        await(() -> noItem.getVisibility() == View.VISIBLE);
        assertEquals("آیتمی وجود ندارد", noItem.getText().toString());
    }

    @Test
    public void anEmptyQueryIsRefusedWithoutACall() throws Exception {
        Act_Search act = Robolectric.buildActivity(Act_Search.class).setup().get();
        ((EditText) act.findViewById(R.id.et_search)).setText("  ");
        act.findViewById(R.id.iv_search).performClick();
        assertEquals("عبارت جستجو را وارد نمایید", ShadowToast.getTextOfLatestToast());
        // The list still has no adapter, so no result was ever bound to it.
        assertNull(((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter());
    }
}
