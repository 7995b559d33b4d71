package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import garvidor.companyapp.training.Component.Act_Simple;

/**
 * The story viewer: handed the stories, the tapped position, the show type and the time of the tap.
 */
public class Act_Story extends Act_Simple {

    @Override
    protected String extrasText(Bundle extras) {
        ArrayList<Parcelable> stories = getIntent().getParcelableArrayListExtra("stories");
        return "stories: " + (stories == null ? 0 : stories.size())
                + "\npos: " + extras.getInt("pos")
                + "\ntype_show: " + extras.getString("type_show")
                + "\ncurrent_time: " + extras.getLong("current_time");
    }
}
