package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The story viewer: shows the stories it is handed from the tapped one ("pos") on, a tap moving to
 * the next and past the last closing it. Each story shown is marked watched in the database, and
 * the home screen is told to reload its watched rings.
 */
public class Act_Story extends AppCompatActivity {
    private ArrayList<Obj_Story> stories;
    private int pos;
    private ClsSharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        sharedPreference = new ClsSharedPreference(this);
        // May be null, in which case show finishes at once.
        stories = getIntent().getParcelableArrayListExtra("stories");
        // Defaults to the first story.
        pos = getIntent().getIntExtra("pos", 0);
        findViewById(R.id.ivStory).setOnClickListener(v -> {
            // Each tap moves on one story. A tap on the last one finishes the screen.
            pos++;
            show();
        });
        show();
    }

    private void show() {
        // This also ends the screen when the starting pos is already past the end.
        if (stories == null || pos >= stories.size()) {
            finish();
            return;
        }
        Obj_Story story = stories.get(pos);
        ((TextView) findViewById(R.id.tvTitle)).setText(story.getTitle());
        Glide.with(this).load(sharedPreference.get_file_url() + story.getImgPath())
                .placeholder(R.drawable.ic_placholder_large).into((ImageView) findViewById(R.id.ivStory));
        // A story without a uuid is shown but never marked watched, and the watched flag is not
        // raised.
        if (story.getUuid() == null) return;
        // The database is opened and closed for each story marked.
        DbAdapter dbAdapter = new DbAdapter(this).open();
        dbAdapter.UPDATE_Story_Watch(story.getUuid());
        dbAdapter.close();
        // Raised after every marked story so the home screen reloads its watched rings.
        sharedPreference.set_Story_watch(true);
    }
}
