/*
 * Shows each caret's title with a "#" before it in a plain TextView row, with no tap handling.
 * Only the context and the list are kept.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.R;

/**
 * The hashtag strip on the home screen.
 */
public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ViewHolder> {

    private Context context;
    /**
     * Stays null until setData, and getItemCount reads its size.
     */
    private List<Obj_Carets> listinfo;

    public Adapter_Carets(Context context, String type) {
        this.context = context;
    }

    public void setData(List<Obj_Carets> listinfo) {
        // Does not notify, so it belongs before attaching or before a refresh the caller starts.
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_carets must be a TextView, or this cast fails.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_carets, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, a title "news" shows as "#news"; a null title shows as "#null" through
        // string concatenation.
        holder.tvTitle.setText("#" + listinfo.get(position).getTitle());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            tvTitle = itemView;
        }
    }
}
