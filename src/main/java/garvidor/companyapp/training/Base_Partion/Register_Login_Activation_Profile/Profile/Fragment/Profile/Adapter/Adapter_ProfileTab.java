package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The profile screen's tabs: a tapped tab becomes the selected one and is handed to the screen.
 */
public class Adapter_ProfileTab extends RecyclerView.Adapter<Adapter_ProfileTab.ViewHolder> {
    private final List<String> titles;
    private final ICallBack<Integer> onSelect;
    private int selected;

    public Adapter_ProfileTab(List<String> titles, ICallBack<Integer> onSelect) {
        this.titles = titles;
        this.onSelect = onSelect;
    }

    public int getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_tab, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(titles.get(position));
        boolean on = position == selected;
        holder.tvTitle.setTextColor(on ? ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary) : Color.GRAY);
        holder.tvTitle.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Adapter_ProfileTab adapter;
        public final TextView tvTitle;

        ViewHolder(View itemView, Adapter_ProfileTab adapter) {
            super(itemView);
            this.adapter = adapter;
            tvTitle = (TextView) itemView;
            itemView.setOnClickListener(new ViewClickListener(this, 11));
        }

        public static void onTabClick(ViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            holder.adapter.selected = position;
            holder.adapter.notifyDataSetChanged();
            holder.adapter.onSelect.callBack(position);
        }
    }
}
