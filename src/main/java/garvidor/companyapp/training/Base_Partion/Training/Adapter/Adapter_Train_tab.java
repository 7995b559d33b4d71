package garvidor.companyapp.training.Base_Partion.Training.Adapter;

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
 * The tabs of the user's trainings; a tap selects the tab and hands its position on.
 */
public class Adapter_Train_tab extends RecyclerView.Adapter<Adapter_Train_tab.ViewHolder> {

    private final String[] titles;
    private final IntConsumer onSelect;
    private int selected;

    public Adapter_Train_tab(String[] titles, IntConsumer onSelect) {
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
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTab.setText(titles[position]);
        holder.tvTab.setSelected(position == selected);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Adapter_Train_tab adapter;
        public final TextView tvTab;

        ViewHolder(Adapter_Train_tab adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tvTab = (TextView) itemView;
            itemView.setOnClickListener(new ViewClickListener(this, 14));
        }

        public static void onTabClick(ViewHolder holder, View v) {
            Adapter_Train_tab adapter = holder.adapter;
            adapter.selected = holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
            adapter.onSelect.accept(adapter.selected);
        }
    }
}
