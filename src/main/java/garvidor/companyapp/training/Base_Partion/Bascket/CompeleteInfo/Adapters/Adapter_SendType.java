package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Basket_List;
import garvidor.companyapp.training.Component.Act_ServerList;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The checkout's send types with their prices; a tap chooses one.
 */
public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {

    private final List<Ser_Basket_List.SendType> types;
    private int selected = -1;

    public Adapter_SendType(List<Ser_Basket_List.SendType> types) {
        this.types = types;
    }

    /** The chosen send type, or null before one is chosen. */
    public Ser_Basket_List.SendType getSelected() {
        return selected < 0 ? null : types.get(selected);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Ser_Basket_List.SendType type = types.get(position);
        holder.tvTab.setText(type.getTitle() + " - " + Act_ServerList.money(holder.itemView.getContext(), type.getPrice()));
        holder.tvTab.setSelected(position == selected);
    }

    /** ViewClickListener kind 2: chooses the tapped send type. */
    public static void onItemClick(ItemViewHolder holder, View v) {
        holder.adapter.selected = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final Adapter_SendType adapter;
        public final TextView tvTab;

        ItemViewHolder(Adapter_SendType adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tvTab = itemView.findViewById(R.id.tv_tab);
            itemView.setOnClickListener(new ViewClickListener(this, 2));
        }
    }
}
