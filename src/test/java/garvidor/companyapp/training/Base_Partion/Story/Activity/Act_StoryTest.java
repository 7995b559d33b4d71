package garvidor.companyapp.training.Base_Partion.Story.Activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_StoryTest {

    @Test
    public void showsStoryCountAndPosition() {
        ArrayList<Parcelable> stories = new ArrayList<>();
        stories.add(new Bundle());
        stories.add(new Bundle());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Story.class);
        intent.putExtra("current_time", 5L);
        intent.putExtra("type_show", "all");
        intent.putParcelableArrayListExtra("stories", stories);
        intent.putExtra("pos", 1);
        Act_Story activity = Robolectric.buildActivity(Act_Story.class, intent).setup().get();
        String text = ((TextView) activity.findViewById(R.id.tvSimple)).getText().toString();
        assertTrue(text, text.endsWith("stories: 2\npos: 1\ntype_show: all\ncurrent_time: 5"));
    }
}
