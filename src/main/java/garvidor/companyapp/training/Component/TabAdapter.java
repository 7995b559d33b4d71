package garvidor.companyapp.training.Component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * A row of tabs with one selected; a tap (each holder's ViewClickListener kind) selects the tab and
 * hands its position on. The screens' tab adapters extend it.
 */
public abstract class TabAdapter<VH extends TabAdapter.Holder> extends RecyclerView.Adapter<VH> {
    private final int layout;
    private final IntConsumer onSelect;
    private List<String> titles;
    /**
     * Position of the selected tab. It starts at 0, so the first tab shows as selected before any
     * tap. With no titles, no tab shows.
     */
    protected int selected;

    protected TabAdapter(List<String> titles, int layout, IntConsumer onSelect) {
        this.titles = titles;
        this.layout = layout;
        this.onSelect = onSelect;
    }

    /**
     * Replaces the titles and redraws every row. selected is kept, so if the new list is shorter
     * than selected, no tab shows as selected.
     */
    public void setData(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    /** The holder of a row inflated from the layout. */
    protected abstract VH holder(View itemView);

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(titles.get(position), position == selected);
    }

    /** Selects the tapped tab, redraws the row and hands the position on. */
    protected static void select(Holder holder) {
        TabAdapter<?> adapter = holder.adapter;
        adapter.selected = holder.getAdapterPosition();
        // The whole list is redrawn, not just two rows, so the previously selected tab also loses
        // its selected state.
        adapter.notifyDataSetChanged();
        adapter.onSelect.accept(adapter.selected);
    }

    /** A tab: the row's layout is the TextView that shows the title. */
    public static class Holder extends RecyclerView.ViewHolder {
        private final TabAdapter<?> adapter;
        public final TextView tvTab;

        protected Holder(TabAdapter<?> adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // The layout's root view must be a TextView; any other root throws ClassCastException
            // when a row is created.
            tvTab = (TextView) itemView;
        }

        public void bind(String title, boolean selected) {
            tvTab.setText(title);
            tvTab.setSelected(selected);
        }
    }
}
