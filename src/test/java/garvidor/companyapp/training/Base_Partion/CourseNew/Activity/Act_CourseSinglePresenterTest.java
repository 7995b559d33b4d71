/*
 * Drives the course presenter directly with recorder views from the ScreenTest base, which log
 * each view callback into calls and keep its argument in lastArg. Each step makes one presenter
 * call and reads back the callback name through result. The steps load a course, set its bookmark,
 * reload it, and request two free files.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

@RunWith(RobolectricTestRunner.class)
public class Act_CourseSinglePresenterTest extends ScreenTest {
    private Act_CourseSinglePresenter presenter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        presenter = new Act_CourseSinglePresenter(api, recorder(Act_CourseSingleView.class), app, recorder(UnauthorizedView.class));
    }

    /** The callback after the wait is shown and removed. */
    private String result() throws Exception {
        // The wait is needed because each presenter call answers asynchronously.
        idleUntil(() -> calls.size() >= 3);
        String result = calls.get(2);
        // Clearing the log means the next call's callback is again found at index 2; without this,
        // calls.get(2) would return an older entry.
        calls.clear();
        return result;
    }

    @Test
    public void aCourseListsItsFilesKeepsTheFavouriteAndOpensOnlyFreeFiles() throws Exception {
        Ser_User_Check_Code s = signIn();
        presenter.Get_List(s.getApi_token(), s.getUuid(), "t1", "1.2.5", 0, 0, 0);
        assertEquals("Get_List", result());
        Ser_Products_Single course = (Ser_Products_Single) lastArg;
        assertEquals("t1", course.getData().getInformation().getUuid());
        // The course starts without a bookmark; after set_favotite with 1, the reload returns 1,
        // so the change was kept server-side.
        assertEquals(0, course.getData().getInformation().getBookmark());
        assertEquals(3, course.getData().getList().size());
        presenter.set_favotite(s.getApi_token(), s.getUuid(), "t1", 0, 1);
        assertEquals("Favorite_Store", result());
        presenter.Get_List(s.getApi_token(), s.getUuid(), "t1", "1.2.5", 0, 0, 0);
        assertEquals("Get_List", result());
        assertEquals(1, ((Ser_Products_Single) lastArg).getData().getInformation().getBookmark());
        Adapter_List_File_New.TYPE_FREE_FILE online = Adapter_List_File_New.TYPE_FREE_FILE.online;
        // The two requests differ in file id and in the sixth argument: f2 with 1 is answered as a
        // server failure, and f1 with 0 succeeds.
        presenter.freeFile(s.getUuid(), s.getApi_token(), "f2", 0, "f2", 1, online, "f2");
        assertEquals("onServerFailure_freeFile", result());
        presenter.freeFile(s.getUuid(), s.getApi_token(), "f1", 0, "f1", 0, online, "f1");
        assertEquals("response_freeFile", result());
    }
}
