/*
 * Tab-strip adapter on TabAdapter, which receives the titles, the item layout and the IntConsumer
 * that the screen uses to switch panes. holder builds this file's ViewHolder. The ViewHolder draws
 * each title with its selected state and sends taps through a ViewClickListener to the static
 * onTabClick, which passes the holder to select.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.IntConsumer;

import garvidor.companyapp.training.Component.TabAdapter;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The profile screen's tabs: a tapped tab becomes the selected one and is handed to the screen.
 */
public class Adapter_ProfileTab extends TabAdapter<Adapter_ProfileTab.ViewHolder> {

    public Adapter_ProfileTab(List<String> titles, IntConsumer onSelect) {
        super(titles, R.layout.item_profile_tab, onSelect);
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(this, itemView);
    }

    public static class ViewHolder extends TabAdapter.Holder {
        ViewHolder(Adapter_ProfileTab adapter, View itemView) {
            super(adapter, itemView);
            // The listener gets this holder and the code 11, and a static handler in the holder
            // takes the holder explicitly.
            itemView.setOnClickListener(new ViewClickListener(this, 11));
        }

        /** The selected tab is drawn in the primary colour and bold. */
        @Override
        public void bind(String title, boolean on) {
            tvTab.setText(title);
            // Unselected tabs are plain grey, so only one title at a time stands out.
            tvTab.setTextColor(on ? ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary) : Color.GRAY);
            tvTab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }

        public static void onTabClick(ViewHolder holder, View view) {
            // A tap during a layout pass or a removal can come from a holder with no position, and
            // selecting it would use index -1.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) select(holder);
        }
    }
}
