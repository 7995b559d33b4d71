/*
 * Checks how many channels count as having new posts. lastUpdate rebuilds the per-channel stamps
 * from the database, and homeCount sends them to the home endpoint to read the count. The single
 * test opens the first channel, plays a post's audio through Robolectric's media player shadow
 * until it ends, and then expects both the server count and the list screen's static newPostCount
 * to drop by one.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/** Channels: the list with its count of channels with new posts, a channel's posts and their audio. */
@RunWith(RobolectricTestRunner.class)
public class Act_List_All_ChannelTest extends ScreenTest {

    /** The stamps the home screen sends, read from the database as Act_Main reads them. */
    private String lastUpdate(DbAdapter db) throws Exception {
        // Each entry pairs a channel uuid with the time of its last message, as stored in the
        // database.
        JSONArray sent = new JSONArray();
        db.open();
        for (Ser_Single_Channel c : db.SELECT_List_CHANNEL()) {
            sent.put(new JSONObject().put("channel_uuid", c.getUuid()).put("updated_at", c.getLast_update_message()));
        }
        db.close();
        // With no stored channels the method sends null rather than an empty "[]".
        return sent.length() == 0 ? null : sent.toString();
    }

    private int homeCount(DbAdapter db) throws Exception {
        // The stamps go in the seventh argument, and only channel_count is read from the blocking
        // reply.
        return api.getDataHome("", "", "dev", "", 0, "", lastUpdate(db), "", 17, "", "").blockingFirst().body().getChannel_count();
    }

    @Test
    public void aChannelSeenStopsCountingAsNewAndItsAudioPlaysToTheEnd() throws Exception {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        // Before any channel has been opened, two channels count as having new posts.
        assertEquals(2, homeCount(db));
        Act_List_All_Channel list = open(Act_List_All_Channel.class);
        row(list.findViewById(R.id.rv_list), 2, 0).performClick();
        // newPostCount is a static field on the list screen, so it can be read without the screen
        // instance.
        assertEquals(2, Act_List_All_Channel.newPostCount);
        Intent intent = started(list);
        assertEquals("ch1", intent.getStringExtra("uuid"));

        // Registering a 1000 ms duration for this path lets the shadow media player prepare the
        // file; without it, playback cannot start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("files/channel/podcast.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Act_ChannelSingle channel = Robolectric.buildActivity(Act_ChannelSingle.class, intent).setup().get();
        RecyclerView posts = channel.findViewById(R.id.rv_list);
        TextView play = row(posts, 2, 0).findViewById(R.id.tvPlay);
        // Only the first post has audio; the second post's play button is hidden.
        assertEquals(View.GONE, posts.getChildAt(1).findViewById(R.id.tvPlay).getVisibility());
        assertEquals("پخش", play.getText().toString());
        play.performClick();
        assertEquals("توقف", ((TextView) row(posts, 2, 0).findViewById(R.id.tvPlay)).getText().toString());
        // Advancing the main looper by 2 seconds runs past the 1000 ms duration, so playback
        // completes and the label returns to "play".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("پخش", ((TextView) row(posts, 2, 0).findViewById(R.id.tvPlay)).getText().toString());

        // Opening the channel updated its stored stamp, so the home endpoint now counts one
        // channel instead of two.
        assertEquals(1, homeCount(db));
        open(Act_List_All_Channel.class);
        // The reopened list updates newPostCount asynchronously, hence the wait.
        await(() -> Act_List_All_Channel.newPostCount == 1);
        assertEquals(1, Act_List_All_Channel.newPostCount);
    }
}
