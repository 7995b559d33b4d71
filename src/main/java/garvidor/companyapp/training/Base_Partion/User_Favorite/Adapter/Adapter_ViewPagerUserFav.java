/*
 * Builds the favourites screen's tab strip on TabAdapter with the item_tab layout. Each holder
 * handles its own clicks and hands them to select, and TabAdapter reports the chosen position to
 * the IntConsumer.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.view.View;

import java.util.Arrays;
import java.util.function.IntConsumer;

import garvidor.companyapp.training.Component.TabAdapter;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The favourites screen's tabs, one a kind of favourite; a tap selects the tab and hands its position on.
 */
public class Adapter_ViewPagerUserFav extends TabAdapter<Adapter_ViewPagerUserFav.ViewHolder> {

    public Adapter_ViewPagerUserFav(String[] titles, IntConsumer onSelect) {
        // The titles array is wrapped without copying, and its order must match the kinds the
        // screen maps each position to.
        super(Arrays.asList(titles), R.layout.item_tab, onSelect);
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(this, itemView);
    }

    public static class ViewHolder extends TabAdapter.Holder {
        ViewHolder(Adapter_ViewPagerUserFav adapter, View itemView) {
            super(adapter, itemView);
            // The listener gets this holder and the value 15, and the tap ends in select below.
            itemView.setOnClickListener(new ViewClickListener(this, 15));
        }

        /** ViewClickListener's default kind. */
        public static void onTabClick(ViewHolder holder, View v) {
            // The view argument is unused; only the holder's position matters to select.
            select(holder);
        }
    }
}
