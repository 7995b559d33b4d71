package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.R;

/**
 * The user's favourites (set with favorite_store): trainings, blogs and training files, a tab
 * each. A file opens its training. The one-kind favourite screens show one of these lists.
 */
public class Act_User_Favorite extends Act_List {

    /** The kinds shown, one a tab; a single kind shows no tabs. */
    protected String[] kinds() {
        // The order must match R.array.favorite_tabs, since a tab's position indexes this array.
        // An override with one kind gets no tab strip.
        return new String[]{"training", "blog", "file"};
    }

    @Override
    protected int layout() {
        return R.layout.activity_server_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the linear layout that Act_List's onCreate sets, so it must come after super.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        if (kinds().length > 1) {
            rvTabs.setVisibility(View.VISIBLE);
            rvTabs.setAdapter(new Adapter_ViewPagerUserFav(getResources().getStringArray(R.array.favorite_tabs), this::showKind));
        }
        showKind(0);
    }

    private void showKind(int tab) {
        // tab comes from the tab adapter or is 0, so it must stay within kinds().
        String kind = kinds()[tab];
        String token = sharedPreference.get_api_token();
        String uuid = sharedPreference.get_uuid();
        // Both calls are built, but only the one loadKind subscribes to is sent.
        loadKind(kind, apiInterface.Get_Favorites(token, uuid, kind, VERSION_CODE), apiInterface.Get_Favorite_Blogs(token, uuid, kind, VERSION_CODE));
    }
}
