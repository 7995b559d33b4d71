/*
 * Adapts a string array of tab titles to the shared TabAdapter base and inflates each tab from the
 * item_tab layout. A tap on a row reaches the static onTabClick through a ViewClickListener of
 * kind 13, and onTabClick calls the base class's select for that holder.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.view.View;

import java.util.Arrays;
import java.util.function.IntConsumer;

import garvidor.companyapp.training.Component.TabAdapter;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The search screen's tabs, one a kind of result; a tap selects the tab and hands its position on.
 */
public class Adapter_SearchTab extends TabAdapter<Adapter_SearchTab.ViewHolder> {

    /**
     * Arrays.asList returns a fixed-size list backed by titles, so later writes to the array show
     * through it.
     */
    public Adapter_SearchTab(String[] titles, IntConsumer onSelect) {
        super(Arrays.asList(titles), R.layout.item_tab, onSelect);
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(this, itemView);
    }

    public static class ViewHolder extends TabAdapter.Holder {
        ViewHolder(Adapter_SearchTab adapter, View itemView) {
            super(adapter, itemView);
            // The kind passed here must match the kind documented on onTabClick, which is the
            // handler this click is meant to reach.
            itemView.setOnClickListener(new ViewClickListener(this, 13));
        }

        /** ViewClickListener kind 13. */
        public static void onTabClick(ViewHolder holder, View v) {
            select(holder);
        }
    }
}
