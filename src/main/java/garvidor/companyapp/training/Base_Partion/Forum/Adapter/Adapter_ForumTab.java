package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The forum's category tabs; a tap selects the tab and hands its position to the listener.
 */
public class Adapter_ForumTab extends RecyclerView.Adapter<Adapter_ForumTab.ViewHolder> {
    private final Context context;
    private final OnTabListener listener;
    private List<String> titles = new ArrayList<>();
    private int selected;

    public interface OnTabListener {
        void onTab(int position);
    }

    public Adapter_ForumTab(Context context, OnTabListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(titles.get(position));
        holder.tvTitle.setSelected(position == selected);
        holder.itemView.setOnClickListener(new ViewClickListener(holder, 5));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Adapter_ForumTab adapter;
        public TextView tvTitle;

        ViewHolder(Adapter_ForumTab adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tvTitle = itemView.findViewById(R.id.tv_tab);
        }

        public static void onTabClick(ViewHolder holder, View v) {
            holder.adapter.selected = holder.getAdapterPosition();
            holder.adapter.notifyDataSetChanged();
            holder.adapter.listener.onTab(holder.adapter.selected);
        }
    }
}
