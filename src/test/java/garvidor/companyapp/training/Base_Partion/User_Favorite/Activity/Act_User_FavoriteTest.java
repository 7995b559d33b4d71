/*
 * Tests the favourites screens. markFavourites() signs in and stores four favourites through the
 * API, and each call must return 200. Act_User_Favorite shows trainings, blogs and files on three
 * tabs. A file row opens its training's course page rather than the file itself. The single-kind
 * screens (Act_FavBlog, Act_FavFile_Train) show one kind with the tabs hidden. The last test
 * checks an empty list and a session the server rejects.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_User_FavoriteTest extends ScreenTest {

    private void markFavourites() {
        signIn();
        // Each pair fills the two uuid arguments of favorite_store: t1, bl2 and p1 go in the first
        // slot, and f2 goes in the second.
        for (String[] fav : new String[][]{{"t1", ""}, {"bl2", ""}, {"", "f2"}, {"p1", ""}}) {
            assertEquals(200, api.favorite_store(pref.get_api_token(), pref.get_uuid(), fav[0], 0, fav[1], 1, 17).blockingFirst().code());
        }
    }

    @Test
    public void tabsShowTheFavouriteTrainingsBlogsAndFilesAndAFileOpensItsTraining() throws Exception {
        markFavourites();
        Act_User_Favorite act = Robolectric.buildActivity(Act_User_Favorite.class).setup().get();
        assertTitles(act, "جاوا از صفر");
        RecyclerView tabs = act.findViewById(R.id.rv_tabs);
        // Tab 1 shows the blog favourite and tab 2 the file favourite.
        tabs.getChildAt(1).performClick();
        assertTitles(act, "یادگیری زبان با فیلم");
        tabs.getChildAt(2).performClick();
        assertTitles(act, "متغیرها");
        // The tapped tab is marked selected.
        assertTrue(tabs.getChildAt(2).isSelected());
        ((RecyclerView) act.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_Course_Single_New.class.getName(), next.getComponent().getClassName());
        // The file row opens Act_Course_Single_New with product_uuid t1, not with the file's own
        // uuid f2.
        assertEquals("t1", next.getStringExtra("product_uuid"));
    }

    @Test
    public void theOneKindScreensShowTheirKindWithoutTabs() throws Exception {
        markFavourites();
        Act_FavBlog blogs = Robolectric.buildActivity(Act_FavBlog.class).setup().get();
        assertTitles(blogs, "یادگیری زبان با فیلم");
        // The blog-only screen hides its tab strip.
        assertEquals(View.GONE, blogs.findViewById(R.id.rv_tabs).getVisibility());
        assertTitles(Robolectric.buildActivity(Act_FavFile_Train.class).setup().get(), "متغیرها");
    }

    @Test
    public void noFavouritesShowsTheNoItemLineAndAnEndedSessionSignsOut() throws Exception {
        signIn();
        Act_User_Favorite act = Robolectric.buildActivity(Act_User_Favorite.class).setup().get();
        View noItem = act.findViewById(R.id.tvNoitem);
        // A signed-in user with no favourites sees the no-item line.
        await(() -> noItem.getVisibility() == View.VISIBLE);

        // Setting an unknown token makes the next favourites request fail its session check.
        pref.set_api_token("ended");
        act = Robolectric.buildActivity(Act_User_Favorite.class).setup().get();
        await(act::isFinishing);
        // The token is cleared to an empty string, and Splash is started.
        assertEquals("", pref.get_api_token());
        assertEquals(Splash.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
