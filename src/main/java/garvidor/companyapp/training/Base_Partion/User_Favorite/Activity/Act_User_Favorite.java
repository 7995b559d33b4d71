package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.training.Component.Act_ServerList;
import garvidor.companyapp.training.R;

/**
 * The user's favourites (set with favorite_store): trainings, blogs and training files, a tab
 * each. A file opens its training. The one-kind favourite screens show one of these lists.
 */
public class Act_User_Favorite extends Act_ServerList {

    /** The kinds shown, one a tab; a single kind shows no tabs. */
    protected String[] kinds() {
        return new String[]{"training", "blog", "file"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (kinds().length > 1) {
            rvTabs.setVisibility(View.VISIBLE);
            rvTabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvTabs.setAdapter(new Adapter_ViewPagerUserFav(getResources().getStringArray(R.array.favorite_tabs), this::showKind));
        }
        showKind(0);
    }

    private void showKind(int tab) {
        String kind = kinds()[tab];
        String token = sharedPreference.get_api_token();
        String uuid = sharedPreference.get_uuid();
        loadKind(kind, api.Get_Favorites(token, uuid, kind, 17), api.Get_Favorite_Blogs(token, uuid, kind, 17));
    }
}
