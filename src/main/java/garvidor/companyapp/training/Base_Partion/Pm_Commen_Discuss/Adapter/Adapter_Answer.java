/*
 * A RecyclerView adapter of Obj_Message rows, made once per screen with an optional target screen
 * and extra name. setData swaps in a list and redraws every row. Each bind tags the row view with
 * its message, and a row tap reads that tag in onItemClick to start the target screen. When no
 * target is given, rows get no click listener.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * Messages, one a row: title, text, sender and date. Given a screen, a tap opens it with the
 * row's uuid under the given extra (a topic's answers, a channel's posts).
 */
public class Adapter_Answer extends RecyclerView.Adapter<Adapter_Answer.ViewHolder> {
    private final Context context;
    /**
     * Screen a row tap starts, or null for rows that cannot be tapped, as in the discussion and
     * inbox screens.
     */
    private final Class<?> open;
    /**
     * Intent extra name that carries the tapped message's uuid. It is only read when open is set.
     */
    private final String extra;
    /**
     * Holds the list passed to setData as is, not a copy. It starts empty so getItemCount is 0
     * before the first load.
     */
    private List<Obj_Message> listinfo = new ArrayList<>();

    public Adapter_Answer(Context context, Class<?> open, String extra) {
        this.context = context;
        this.open = open;
        this.extra = extra;
    }

    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
        // Redraws all rows, since the new list may differ in any position or length.
        notifyDataSetChanged();
    }

    public static void onItemClick(Adapter_Answer adapter, View v) {
        // The tag is set in onBindViewHolder, so it is always the message currently shown in the
        // tapped row, even after recycling.
        Obj_Message message = (Obj_Message) v.getTag();
        adapter.context.startActivity(new Intent(adapter.context, adapter.open).putExtra(adapter.extra, message.getUuid()));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Message message = listinfo.get(position);
        holder.bind(message);
        // Set on every bind because holders are recycled and would otherwise keep a previous
        // message.
        holder.itemView.setTag(message);
        // No listener is added when open is null, so those rows are not clickable.
        if (open != null) holder.itemView.setOnClickListener(new ViewClickListener(this, 10));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvText, tvInfo, tvPlay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvText = itemView.findViewById(R.id.tvText);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvPlay = itemView.findViewById(R.id.tvPlay);
        }

        public void bind(Obj_Message message) {
            tvTitle.setText(message.getTitle());
            // The title row is hidden for null or empty titles, for example on answers, so no
            // blank line is left.
            tvTitle.setVisibility(message.getTitle() == null || message.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
            tvText.setText(message.getText());
            // Without a sender only the creation time shows; with one, the info line reads sender,
            // " - ", then created_at.
            tvInfo.setText(message.getSender() == null ? message.getCreated_at() : message.getSender() + " - " + message.getCreated_at());
        }
    }
}
