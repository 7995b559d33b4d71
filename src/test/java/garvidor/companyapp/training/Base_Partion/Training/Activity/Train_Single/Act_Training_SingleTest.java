/*
 * Tests the page of a training package (pk1), whose courses appear as a chain of cards. The server
 * is built from the shared data with one change, made in newServer. The test checks the title, the
 * two cards and their links: the first card shows a formatted price, a lower link and no upper
 * link, and the second shows the enrolled text. Tapping the first card starts the course page for
 * t1.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Act_Training_SingleTest extends ScreenTest {
    @Override
    protected ApiServer newServer() throws Exception {
        // The stand-in's data with the package's second course enrolled (price -2).
        return serverWithData("\"img/t2.png\", \"price\": \"180000\"", "\"img/t2.png\", \"price\": \"-2\"");
    }

    @Test
    public void listsTheTrainingsCoursesInAChainAndACardOpensItsCoursePage() throws Exception {
        Act_Training_Single training = open(Act_Training_Single.class, "product_uuid", "pk1");
        // Waits until courses are bound; the adapter itself is read without a null check.
        await(() -> training.rvList.getAdapter().getItemCount() != 0);
        assertEquals("مسیر برنامه نویسی", training.tv_title.getText().toString());
        layOut(training.rvList, 480, 1600);
        assertEquals(2, training.rvList.getChildCount());
        View first = training.rvList.getChildAt(0);
        assertEquals("۲۵۰,۰۰۰ تومان", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        // The first card has no card above it, so only its lower link is visible.
        assertEquals(View.GONE, first.findViewById(R.id.ll_attach_up).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_attach_down).getVisibility());
        // A price of -2 shows the enrolled text instead of an amount.
        assertEquals("ثبت نام شده", ((TextView) training.rvList.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
        // The tap target is ll_click inside the card, not the card root.
        first.findViewById(R.id.ll_click).performClick();
        Intent course = shadowOf(training).getNextStartedActivity();
        assertTrue(course.getComponent().getClassName().endsWith("Act_Course_Single_New"));
        assertEquals("t1", course.getStringExtra("product_uuid"));
    }
}
