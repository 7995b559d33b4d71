/*
 * Tab adapter for the discussion topics. It starts with an empty title list, which Act_Discuss
 * fills through setData once the topics load. Each holder made by holder() wires its row's click,
 * and onTabClick hands the holder to select, which marks the tab and reports its position to the
 * IntConsumer given at construction.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import garvidor.companyapp.training.Component.TabAdapter;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * A course discussion's topic tabs; a tap selects the tab and hands its position to the listener.
 */
public class Adapter_DisscussTab extends TabAdapter<Adapter_DisscussTab.ViewHolder> {

    public Adapter_DisscussTab(IntConsumer onSelect) {
        // Shares the generic tab row layout item_tab with TabAdapter's other users.
        super(new ArrayList<>(), R.layout.item_tab, onSelect);
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(this, itemView);
    }

    public static class ViewHolder extends TabAdapter.Holder {
        ViewHolder(Adapter_DisscussTab adapter, View itemView) {
            super(adapter, itemView);
            itemView.setOnClickListener(new ViewClickListener(this, 9));
        }

        public static void onTabClick(ViewHolder holder, View v) {
            // Selection and the listener call are left to TabAdapter.Holder.select.
            select(holder);
        }
    }
}
