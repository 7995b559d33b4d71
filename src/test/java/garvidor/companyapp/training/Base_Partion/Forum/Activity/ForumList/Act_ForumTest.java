/*
 * Robolectric tests that drive the forum list, a single topic and a course's discussion through
 * their views, then check row texts, tab selection and the Intents these screens start. Three
 * static helpers read a row's tvTitle or tvText as a String, or post an answer by filling edtText
 * and clicking tvSend. Rows, screens and signed-in state come from the inherited ScreenTest
 * helpers. The inherited api field reads the stored topic back, so each send is checked on screen
 * and on the server.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

/** The forum, a topic with its answers, and a course's discussion. */
@RunWith(RobolectricTestRunner.class)
public class Act_ForumTest extends ScreenTest {

    /**
     * Returns the row's tvTitle text as a String so it can be compared with equals; a row without
     * that view ends in a NullPointerException.
     */
    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tvText)).getText().toString();
    }

    /**
     * The text is set before the click so the send handler reads the new answer; the same helper
     * serves both the topic and the discussion screens.
     */
    private static void answer(android.app.Activity screen, String text) {
        ((TextView) screen.findViewById(R.id.edtText)).setText(text);
        screen.findViewById(R.id.tvSend).performClick();
    }

    @Test
    public void categoryTabsShowTheirTopicsAndATopicOpens() throws Exception {
        Act_Forum forum = open(Act_Forum.class);
        RecyclerView tabs = forum.findViewById(R.id.rv_tabs);
        RecyclerView topics = forum.findViewById(R.id.rv_list);
        assertEquals("شروع جاوا", title(row(topics, 1, 0)));
        // Picking the second tab reloads the list asynchronously, so the next line waits for the
        // first child's title to change instead of asserting at once.
        row(tabs, 2, 1).performClick();
        await(() -> title(topics.getChildAt(0)).equals("لغات روزانه"));
        assertTrue(tabs.getChildAt(1).isSelected());
        row(topics, 1, 0).performClick();
        // The tapped topic must open Act_ForumSingle with the topic's id under the message_uuid
        // extra.
        Intent intent = started(forum);
        assertEquals(Act_ForumSingle.class.getName(), intent.getComponent().getClassName());
        assertEquals("tp2", intent.getStringExtra("message_uuid"));
    }

    @Test
    public void aTopicShowsItsAnswersAndTakesOneFromASignedInUser() throws Exception {
        Act_ForumSingle topic = open(Act_ForumSingle.class, "message_uuid", "tp1");
        RecyclerView list = topic.findViewById(R.id.rv_list);
        assertEquals("کتاب دوره جاوا از صفر", text(row(list, 2, 1)));
        // Sent as a guest, so a dialog is expected instead of a new row.
        answer(topic, "ممنون");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Reading topic tp1 back from the API shows it still has one answer, so the guest's send
        // never reached the server.
        assertEquals(1, api.Get_Topic("tp1", 0, 17).blockingFirst().body().getData().get(0).getAnswers().size());

        // Once signed in, the same send adds a third row, clears edtText and raises the stored
        // answer count to 2.
        signIn();
        answer(topic, "ممنون");
        View added = row(list, 3, 2);
        assertEquals("ممنون", text(added));
        // Only the author prefix is fixed; whatever follows " - " varies, hence startsWith.
        assertTrue(((TextView) added.findViewById(R.id.tvInfo)).getText().toString().startsWith("مریم کریمی - "));
        assertEquals("", ((TextView) topic.findViewById(R.id.edtText)).getText().toString());
        assertEquals(2, api.Get_Topic("tp1", 0, 17).blockingFirst().body().getData().get(0).getAnswers().size());
    }

    @Test
    public void aCourseOpensItsDiscussionWhoseTopicsAreTabs() throws Exception {
        signIn();
        Act_Course_Single_New course = open(Act_Course_Single_New.class, "product_uuid", "t3");
        // rl_Discuss becomes visible only after the course data loads, so the test waits before
        // tapping tv_Discuss.
        await(() -> course.rl_Discuss.getVisibility() == View.VISIBLE);
        course.tv_Discuss.performClick();
        Intent intent = started(course);
        assertEquals("t3", intent.getStringExtra("product_uuid"));
        // The captured Intent is launched by hand so the discussion screen gets the same
        // product_uuid extra.
        Act_Discuss discuss = Robolectric.buildActivity(Act_Discuss.class, intent).setup().get();
        RecyclerView list = discuss.findViewById(R.id.rv_list);
        assertEquals("در فایل های دوره", text(row(list, 2, 1)));
        // The second tab holds a different topic, whose list has a single row before the new
        // answer is added.
        row(discuss.findViewById(R.id.rv_tabs), 2, 1).performClick();
        assertEquals("نسخه مناسب جاوا کدام است؟", text(row(list, 1, 0)));
        answer(discuss, "جاوا ۱۷");
        assertEquals("جاوا ۱۷", text(row(list, 2, 1)));
    }
}
