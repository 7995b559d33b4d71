/*
 * Checks that opening the inbox marks the user's messages as read. The unread count from the home
 * data is stored in preferences, the inbox screen is opened, and afterwards both the stored count
 * and the count the server reports must be zero.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_MessageTest extends ScreenTest {

    /**
     * Reads the unread-message count that the server returns in the home data for the stored uuid
     * and token.
     */
    private int unread() {
        return api.getDataHome(pref.get_uuid(), pref.get_api_token(), "dev", "", 0, "", null, "", 17, "", "").blockingFirst().body().getMessage_count();
    }

    @Test
    public void theInboxShowsTheUsersMessagesWhichAreThenRead() throws Exception {
        signIn();
        pref.setMessageCount(unread());
        assertEquals(2, pref.getMessageCount());
        Act_Message inbox = open(Act_Message.class);
        // Row 2 of the list must carry the expected title.
        assertEquals("دوره جدید", ((TextView) row(inbox.findViewById(R.id.rv_list), 2, 1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(0, pref.getMessageCount());
        assertEquals(0, unread());
    }
}
