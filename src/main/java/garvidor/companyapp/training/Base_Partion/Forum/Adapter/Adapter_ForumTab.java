/*
 * Shows the forum categories as a tab strip built on TabAdapter with the item_tab layout, and
 * reports the selected position to the given IntConsumer. Each row registers a ViewClickListener
 * built from the holder and the number 5. onTabClick is the static entry point that selects the
 * tapped holder.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import garvidor.companyapp.training.Component.TabAdapter;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The forum's category tabs; a tap selects the tab and hands its position to the listener.
 */
public class Adapter_ForumTab extends TabAdapter<Adapter_ForumTab.ViewHolder> {

    public Adapter_ForumTab(IntConsumer onSelect) {
        // Starts with no tabs until setData supplies the titles.
        super(new ArrayList<>(), R.layout.item_tab, onSelect);
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(this, itemView);
    }

    public static class ViewHolder extends TabAdapter.Holder {
        ViewHolder(Adapter_ForumTab adapter, View itemView) {
            super(adapter, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(new ViewClickListener(this, 5));
        }

        /**
         * The view is not read; TabAdapter.Holder.select does the selecting and the notifying.
         */
        public static void onTabClick(ViewHolder holder, View v) {
            select(holder);
        }
    }
}
