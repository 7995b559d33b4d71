/*
 * Robolectric tests for the home screen's RecyclerView adapters: navigation drawer, training cards
 * and stories. Each is hosted in a bare Activity. The item helper lays a RecyclerView out at
 * 1080x1920 so the adapter binds real rows, then the tests tap those rows. They check listener
 * callbacks, started Intents and bound drawables.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class MainAdaptersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A file URL is stored in preferences before any adapter is bound.
        new ClsSharedPreference(activity).set_file_url("http://127.0.0.1:1/");
    }

    /**
     * Attaches the adapter to a new RecyclerView, then measures it exactly at 1080x1920 and lays
     * it out so the holders are bound. A position not laid out has no holder and fails with a
     * NullPointerException.
     */
    private View item(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void drawerReportsTheTappedTitleAndGivesEveryItemSubItems() {
        List<Obj_Navigation_Drawer_Item> items = new ArrayList<>(Arrays.asList(
                new Obj_Navigation_Drawer_Item("کیف پول", R.drawable.ic_wallet_nav),
                new Obj_Navigation_Drawer_Item("قوانین", R.drawable.ic_rules_main)));
        List<String> titles = new ArrayList<>();
        Adapter_Navigation_Drawer adapter = new Adapter_Navigation_Drawer(activity);
        adapter.setData(items);
        // The listener gets the tapped item's title, so tapping the second row records only its
        // title.
        adapter.setListener(titles::add);

        item(adapter, 1).findViewById(R.id.llClick).performClick();

        assertEquals(Collections.singletonList("قوانین"), titles);
        // After binding, the first item's sub-item list is not null and is empty.
        assertTrue(items.get(0).getSubItems().isEmpty());
    }

    @Test
    public void trainItemOpensTheCourseAndTheMoreItemCallsItsListener() {
        Obj_Data data = new Gson().fromJson("{\"uuid\":\"t1\",\"title\":\"T\",\"price\":\"0\"}", Obj_Data.class);
        // A one-slot array lets the lambda record the position it is given.
        int[] more = {-1};
        Adapter_All_Train adapter = new Adapter_All_Train(activity, "main", false);
        adapter.setData(Collections.singletonList(data));
        adapter.setMoreListener((pos, d) -> more[0] = pos);

        View train = item(adapter, 0);
        // A price of "0" is shown as the free label.
        assertEquals("رایگان", ((TextView) train.findViewById(R.id.tvPrice)).getText().toString());
        train.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New", started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra("product_uuid"));

        // With one training in "main" mode the list holds a second row, the more item; tapping it
        // passes position 1 to the more listener.
        item(adapter, 1).performClick();
        assertEquals(1, more[0]);
    }

    @Test
    public void offlineItemShowsTheDrawableAndOpensNothing() {
        Obj_Data data = new Obj_Data();
        // In offline mode the image path holds a drawable resource id written as a String.
        data.setImagePath(String.valueOf(R.drawable.ic_placholder_large));
        Adapter_All_Train adapter = new Adapter_All_Train(activity, "offline", false);
        adapter.setData(Collections.singletonList(data));

        View train = item(adapter, 0);
        ImageView iv = train.findViewById(R.id.ivImage);
        // The row's image is expected to come from that resource, tapping it starts nothing, and
        // no extra more row is added.
        assertEquals(R.drawable.ic_placholder_large, shadowOf(iv.getDrawable()).getCreatedFromResId());
        train.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void storyTapHandsAnArrayListAndANamedImage() {
        Obj_Story first = new Obj_Story();
        first.setUuid("s1");
        Obj_Story second = new Obj_Story();
        second.setUuid("s2");
        Object[] got = new Object[4];
        // The four slots hold what the click callback receives: position, time, list and image
        // view.
        Adapter_Story adapter = new Adapter_Story(activity, null, (type, position, time, list, iv) -> {
            got[0] = position;
            got[1] = time;
            got[2] = list;
            got[3] = iv;
        });
        // The full list, a one-item second list and the time 42 are set; tapping row 1 passes
        // position 1 and time 42 back.
        adapter.setData(Arrays.asList(first, second), Collections.singletonList(second), 42L);

        item(adapter, 1).performClick();

        assertEquals(1, got[0]);
        assertEquals(42L, got[1]);
        // Although Arrays.asList was passed in, the callback receives an ArrayList.
        assertTrue(got[2] instanceof ArrayList);
        // The image view handed to the callback has a transition name set.
        assertNotNull(ViewCompat.getTransitionName((View) got[3]));
    }
}
