/*
 * Robolectric tests for the update screen: an Intent carrying a link, version, HTML message and
 * type starts it. The tests check the rendered message, the view Intent started by the get-app
 * button, and whether "not now" and back close the screen in force and optional modes.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Dialog_NewVersionTest {

    private Dialog_NewVersion open(String type) throws ReflectiveOperationException {
        // Clicks are armed through ScreenTest before the activity is built.
        ScreenTest.armClicks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dialog_NewVersion.class);
        intent.putExtra("link_app", "http://127.0.0.1/app.apk");
        intent.putExtra("version_app", "18");
        // The bold tag is expected to be rendered as HTML and dropped, leaving plain text for
        // tvUpdate.
        intent.putExtra("update_msg", "<b>Faster</b> lessons");
        intent.putExtra("type", type);
        return Robolectric.buildActivity(Dialog_NewVersion.class, intent).setup().get();
    }

    /** ButterKnife's click debouncer re-enables clicks from the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getAppOpensTheLinkAndForcedUpdateStays() throws Exception {
        Dialog_NewVersion activity = open("force");
        assertEquals("Faster lessons", activity.tvUpdate.getText().toString());
        // In force mode the "not now" view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvNotdl).getVisibility());

        click(activity.tvGetApp);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The get-app button starts an ACTION_VIEW Intent whose data is the link_app extra.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1/app.apk", started.getDataString());

        // Neither clicking the hidden view nor pressing back finishes a forced update.
        click(activity.findViewById(R.id.tvNotdl));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notNowClosesAnOptionalUpdate() throws Exception {
        // A null type gives the optional mode, where "not now" closes the screen.
        Dialog_NewVersion activity = open(null);
        click(activity.findViewById(R.id.tvNotdl));
        assertTrue(activity.isFinishing());
    }
}
