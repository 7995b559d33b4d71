/*
 * Builds the tab strip for the user's trainings on top of TabAdapter, with the item_train_tab
 * layout. Each holder handles its own clicks, and a tap is passed to TabAdapter's select.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;

import java.util.Arrays;
import java.util.function.IntConsumer;

import garvidor.companyapp.training.Component.TabAdapter;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The tabs of the user's trainings; a tap selects the tab and hands its position on.
 */
public class Adapter_Train_tab extends TabAdapter<Adapter_Train_tab.ViewHolder> {

    public Adapter_Train_tab(String[] titles, IntConsumer onSelect) {
        // Arrays.asList wraps the titles array without copying it; TabAdapter gets that list, the
        // layout and the callback.
        super(Arrays.asList(titles), R.layout.item_train_tab, onSelect);
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(this, itemView);
    }

    public static class ViewHolder extends TabAdapter.Holder {
        ViewHolder(Adapter_Train_tab adapter, View itemView) {
            super(adapter, itemView);
            itemView.setOnClickListener(new ViewClickListener(this, 14));
        }

        public static void onTabClick(ViewHolder holder, View v) {
            // The clicked view is not used; only the holder is passed to select.
            select(holder);
        }
    }
}
