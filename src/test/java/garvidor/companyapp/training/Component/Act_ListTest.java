/*
 * Each test opens a list screen through ScreenTest's open, takes a row with row(), taps it, and
 * reads the intent with started(). That same intent is then used to build the single screen, so
 * its extras arrive exactly as the list sent them. Teachers, blog posts, categories, free files
 * and special offers are covered, as well as a single screen whose item the server does not have.
 */
package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.R;

/** The lists behind the home screen's "more" links, and the single screens their rows open. */
@RunWith(RobolectricTestRunner.class)
public class Act_ListTest extends ScreenTest {

    /**
     * Reads the text of the TextView with that id under the given view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * A ViewPager creates its page views only after measure and layout, so it is laid out at
     * exactly 480×160 before the child at that index is read.
     */
    private static View page(ViewPager pager, int position) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 160);
        return pager.getChildAt(position);
    }

    @Test
    public void allTeachersAndATeacherLoadedByItsUuid() throws Exception {
        Act_MoreTeacher list = open(Act_MoreTeacher.class);
        View row = row(list.rvList, 2, 1);
        assertEquals("علی رضایی", text(row, R.id.tv_name));
        row.findViewById(R.id.cl_root).performClick();
        Intent intent = started(list);
        // The teacher's uuid te2 travels in the m_uuid extra.
        assertEquals("te2", intent.getStringExtra("m_uuid"));
        Act_Teachers_Single single = Robolectric.buildActivity(Act_Teachers_Single.class, intent).setup().get();
        await(() -> single.tvTitle.getText().toString().equals("علی رضایی"));
        // tvText joins the teacher's description and course count on two lines.
        assertEquals("مدرس زبان\n1 دوره آموزشی", text(single.getWindow().getDecorView(), R.id.tvText));
    }

    @Test
    public void allBlogPostsAndAPostInFull() throws Exception {
        Act_List_All_blog list = open(Act_List_All_blog.class);
        row(list.rvList, 2, 0).findViewById(R.id.cl_main).performClick();
        Intent intent = started(list);
        assertEquals(Act_BlogSingle.class.getName(), intent.getComponent().getClassName());
        // The single screen is built from the intent the list started.
        Act_BlogSingle single = Robolectric.buildActivity(Act_BlogSingle.class, intent).setup().get();
        await(() -> single.tvTitle.getText().toString().equals("چگونه برنامه نویسی یاد بگیریم"));
        assertEquals("متن کامل", text(single.getWindow().getDecorView(), R.id.tvText));
    }

    @Test
    public void aSingleItemThatIsNotThereShowsTheServerError() throws Exception {
        // The uuid nope matches no post, so the load fails.
        Act_BlogSingle single = open(Act_BlogSingle.class, "product_uuid", "nope");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(single.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        // The title keeps its default text when the load fails.
        assertEquals("مقاله", single.tvTitle.getText().toString());
    }

    @Test
    public void allCategoriesAndACategoryWithItsTrainings() throws Exception {
        Act_Category list = open(Act_Category.class);
        row(list.rvList, 3, 0).performClick();
        Intent intent = started(list);
        Act_Category_Single single = Robolectric.buildActivity(Act_Category_Single.class, intent).setup().get();
        // The title is checked without waiting, so it is already set when setup returns.
        assertEquals("برنامه نویسی", single.tvTitle.getText().toString());
        assertEquals("اندروید پیشرفته", text(row(single.rvList, 2, 1), R.id.tvTitle));
    }

    @Test
    public void freeFilesPlayFromTheirPagesAndTheirList() throws Exception {
        Act_FreeFileList list = open(Act_FreeFileList.class, "title", "رایگان ها");
        assertEquals("رایگان ها", list.tvTitle.getText().toString());
        row(list.rvList, 2, 1).performClick();
        Intent intent = started(list);
        assertEquals(Act_VideoPlayer.class.getName(), intent.getComponent().getClassName());
        // The intent carries the video path in file_name and online in type.
        assertTrue(intent.getStringExtra("file_name").endsWith("files/t2/l1.mp4"));
        assertEquals("online", intent.getStringExtra("type"));
        // Pages of the pager also start playback; page 0 plays the intro file of t1.
        page(list.vpPager, 0).performClick();
        assertTrue(started(list).getStringExtra("file_name").endsWith("files/t1/intro.mp4"));
    }

    @Test
    public void aSpecialOfferOpensWhatItPointsAt() throws Exception {
        Special_offerAct offers = open(Special_offerAct.class);
        // Waits until the offers pager has its single page.
        await(() -> offers.vpPager.getAdapter().getCount() == 1);
        page(offers.vpPager, 0).performClick();
        Intent intent = started(offers);
        assertEquals(Act_Course_Single_New.class.getName(), intent.getComponent().getClassName());
        // The offer points at training t3, which opens on the course page.
        assertEquals("t3", intent.getStringExtra("product_uuid"));
    }
}
