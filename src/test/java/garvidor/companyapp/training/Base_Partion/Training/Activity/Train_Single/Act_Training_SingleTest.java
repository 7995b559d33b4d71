package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Act_Training_SingleTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0).start();
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheTrainingsCoursesInAChainAndACardOpensItsCoursePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Training_Single.class).putExtra("product_uuid", "pk1");
        Act_Training_Single training = Robolectric.buildActivity(Act_Training_Single.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 10000;
        while (training.rvList.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("مسیر برنامه نویسی", training.tv_title.getText().toString());
        training.rvList.measure(0, 0);
        training.rvList.layout(0, 0, 480, 1600);
        assertEquals(2, training.rvList.getChildCount());
        View first = training.rvList.getChildAt(0);
        assertEquals("۲۵۰,۰۰۰ تومان", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.ll_attach_up).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_attach_down).getVisibility());
        first.findViewById(R.id.ll_click).performClick();
        Intent course = shadowOf(training).getNextStartedActivity();
        assertTrue(course.getComponent().getClassName().endsWith("Act_Course_Single_New"));
        assertEquals("t1", course.getStringExtra("product_uuid"));
    }
}
