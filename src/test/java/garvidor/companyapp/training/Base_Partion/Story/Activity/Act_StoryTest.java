/*
 * Tests the story viewer against the local database. The stories come from the API and are
 * inserted locally, then Act_Story is opened at position 1 with the whole list as a parcelable
 * extra. notWatched() reads back which stories the database still reports as unwatched. The check
 * is that opening the viewer marks only the shown story and sets the watched preference, and that
 * tapping the image finishes the screen without marking the earlier story.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_StoryTest extends ScreenTest {

    /**
     * Opens the database, collects the uuid of each story that SELECT_List_Story_not_watch
     * returns, and closes it again; each call sees the current database state.
     */
    private static List<String> notWatched(DbAdapter db) {
        List<String> uuids = new ArrayList<>();
        db.open();
        for (Obj_Story s : db.SELECT_List_Story_not_watch()) uuids.add(s.getUuid());
        db.close();
        return uuids;
    }

    @Test
    public void showsTheStoriesFromTheTappedOneOnAndMarksEachWatched() {
        // The API list is copied into an ArrayList because putParcelableArrayListExtra needs that
        // type.
        ArrayList<Obj_Story> stories = new ArrayList<>(api.Get_Stories(0, 17).blockingFirst().body().getData());
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        // The stories must exist locally before the screen opens, or there would be no rows to
        // mark as watched.
        for (Obj_Story s : stories) db.INSERT_Story(s);
        db.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Story.class);
        intent.putParcelableArrayListExtra("stories", stories);
        // pos 1 starts the viewer at the second story, so the first one should stay unwatched.
        intent.putExtra("pos", 1);
        Act_Story story = Robolectric.buildActivity(Act_Story.class, intent).setup().get();
        TextView title = story.findViewById(R.id.tvTitle);
        assertEquals(stories.get(1).getTitle(), title.getText().toString());
        // Only story 0 is left unwatched, so the shown story was marked and the one before it was
        // not.
        assertEquals(List.of(stories.get(0).getUuid()), notWatched(db));
        assertTrue(pref.get_story_watch());

        // A tap on the story image finishes the activity; the unchanged list shows it did not mark
        // story 0.
        story.findViewById(R.id.ivStory).performClick();
        assertTrue(story.isFinishing());
        assertEquals(List.of(stories.get(0).getUuid()), notWatched(db));
    }
}
