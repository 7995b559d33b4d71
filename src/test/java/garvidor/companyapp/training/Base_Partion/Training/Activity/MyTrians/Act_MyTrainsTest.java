/*
 * Tests the signed-in user's bought-trainings screen. The first tab lists one training, whose
 * price cell shows the registered text rather than an amount, and tapping the row starts a screen
 * for t3. The second tab shows no rows and the no-item text.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_MyTrainsTest extends ScreenTest {
    @Test
    public void listsTheBoughtTrainingsByTabAndARowOpensTheTraining() throws Exception {
        signIn();
        Act_MyTrains mine = Robolectric.buildActivity(Act_MyTrains.class).setup().get();
        // Waits until the adapter is set, which shows the list has loaded.
        await(() -> mine.rvList.getAdapter() != null);
        // Robolectric does not lay out views by itself, so the list is measured at 480×1600 before
        // its children are counted.
        layOut(mine.rvList, 480, 1600);
        assertEquals(1, mine.rvList.getChildCount());
        View row = mine.rvList.getChildAt(0);
        // A bought training shows the price_registered string in place of its price.
        assertEquals(mine.getString(R.string.price_registered), ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        row.performClick();
        assertEquals("t3", shadowOf(mine).getNextStartedActivity().getStringExtra("product_uuid"));

        // The tab strip also needs a layout before child 1 exists to be clicked.
        layOut(mine.rvTabs, 480, 100).getChildAt(1).performClick();
        await(() -> mine.tvNoitem.isShown());
        // The second tab's adapter is empty, which matches the no-item text being shown.
        assertEquals(0, mine.rvList.getAdapter().getItemCount());
    }
}
