/*
 * Checks the way-to-send dialog activity. It is started with a JSON array of login methods in the
 * loginMethods extra and shows one row per method. Taps on a row marked isNotClickable are
 * ignored. Tapping a clickable row finishes the dialog with RESULT_OK and that row's action in the
 * result extra.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import static garvidor.companyapp.training.Component.ScreenTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Dialog_WaySendCodeTest {

    @Test
    public void listsTheMethodsAndReturnsTheChosenOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dialog_WaySendCode.class);
        // The second method has a color that is not a color and is marked not clickable, yet both
        // rows must still render.
        intent.putExtra("loginMethods", "[{\"action\":\"sms\",\"name\":\"SMS\",\"icon\":\"sms.png\",\"color\":\"#ffffff\"},"
                + "{\"action\":\"email\",\"name\":\"Email\",\"icon\":\"http://127.0.0.1/e.png\",\"color\":\"bad\",\"isNotClickable\":true}]");
        ActivityController<Dialog_WaySendCode> controller = Robolectric.buildActivity(Dialog_WaySendCode.class, intent).setup();
        Dialog_WaySendCode activity = controller.get();
        // The api interface is injected during setup.
        assertNotNull("injected", activity.retrofitApiInterface);
        // The list is laid out at 1000 by 2000, so its rows exist as children before getChildAt
        // reads them.
        RecyclerView list = layOut(activity.findViewById(R.id.rvList), 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Email", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        list.getChildAt(1).findViewById(R.id.llClick).performClick();
        assertFalse("a row that can't be clicked keeps the list open", activity.isFinishing());

        list.getChildAt(0).findViewById(R.id.llClick).performClick();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the action of the tapped row, not its display name.
        assertEquals("sms", shadow.getResultIntent().getStringExtra("result"));
    }
}
