package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;

import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The search screen's tabs, one a kind of result; a tap selects the tab and hands its position on.
 */
public class Adapter_SearchTab extends RecyclerView.Adapter<Adapter_SearchTab.ViewHolder> {

    private final String[] titles;
    private final IntConsumer onSelect;
    private int selected;

    public Adapter_SearchTab(String[] titles, IntConsumer onSelect) {
        this.titles = titles;
        this.onSelect = onSelect;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTab.setText(titles[position]);
        holder.tvTab.setSelected(position == selected);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Adapter_SearchTab adapter;
        public final TextView tvTab;

        ViewHolder(Adapter_SearchTab adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tvTab = itemView.findViewById(R.id.tv_tab);
            itemView.setOnClickListener(new ViewClickListener(this, 13));
        }

        /** ViewClickListener kind 13. */
        public static void onTabClick(ViewHolder holder, View v) {
            Adapter_SearchTab adapter = holder.adapter;
            adapter.selected = holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
            adapter.onSelect.accept(adapter.selected);
        }
    }
}
