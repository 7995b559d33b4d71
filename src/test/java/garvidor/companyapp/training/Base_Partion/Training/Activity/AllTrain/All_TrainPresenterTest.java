/*
 * Tests All_TrainPresenter directly against ScreenTest's api. The two view interfaces are
 * recorders whose invoked methods collect in calls, with the last argument kept in lastArg.
 * result() waits until at least three calls have been recorded, returns the third, and clears the
 * list so the next request starts counting from zero. The test reads categories, then pages 1 and
 * 2 of category c1's trainings.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

@RunWith(RobolectricTestRunner.class)
public class All_TrainPresenterTest extends ScreenTest {
    private All_TrainPresenter presenter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        presenter = new All_TrainPresenter(api,
                recorder(All_TrainView.class), recorder(UnauthorizedView.class), app);
    }

    private String result() throws Exception {
        // Waits until the recorder holds at least three calls; the third is the one checked.
        idleUntil(() -> calls.size() >= 3);
        String result = calls.get(2);
        // Clearing is needed so that the next result() call again finds its own third call at
        // index 2.
        calls.clear();
        return result;
    }

    @Test
    public void categoriesAndTheTrainingsOfOneComeFromTheStorePageByPage() throws Exception {
        presenter.Get_Listcategory(1, 0);
        assertEquals("Responsecategory", result());
        // Category page 1 returns three categories.
        assertEquals(3, ((Ser_Category) lastArg).getData().size());
        // Page 1 of c1 holds two trainings, with t3 second.
        presenter.Get_List("", "", "c1", 0, 1, 0);
        assertEquals("Get_List_Files", result());
        Ser_Products_Single trains = (Ser_Products_Single) lastArg;
        assertEquals("t3", trains.getData().getList().get(1).getUuid());
        assertEquals(2, trains.getData().getList().size());
        // Page 2 is empty, which marks the end of c1's list.
        presenter.Get_List("", "", "c1", 0, 2, 0);
        assertEquals("Get_List_Files", result());
        assertEquals(0, ((Ser_Products_Single) lastArg).getData().getList().size());
    }
}
