/*
 * Shows each send type as a tab row, labelled with its title and formatted price. The chosen index
 * lives in TabAdapter's selected field. Each row's holder gets a ViewClickListener of kind 2, and
 * onItemClick passes that holder to TabAdapter.select.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Basket_List;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Component.TabAdapter;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The checkout's send types with their prices; a tap chooses one.
 */
public class Adapter_SendType extends TabAdapter<Adapter_SendType.ItemViewHolder> {

    private final List<Ser_Basket_List.SendType> types;

    public Adapter_SendType(List<Ser_Basket_List.SendType> types) {
        // TabAdapter gets no titles and a no-op callback. Row text comes from types in
        // onBindViewHolder, and the choice is read back through getSelected.
        super(null, R.layout.item_tab, position -> { });
        this.types = types;
        // -1 means nothing is chosen yet, so no row starts highlighted and checkout refuses to
        // submit until a tap.
        selected = -1;
    }

    /** The chosen send type, or null before one is chosen. */
    public Ser_Basket_List.SendType getSelected() {
        // Example: with selected 1 and types [post, courier], this returns courier; with -1 it
        // returns null.
        return selected < 0 ? null : types.get(selected);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    protected ItemViewHolder holder(View itemView) {
        return new ItemViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Ser_Basket_List.SendType type = types.get(position);
        // Only the row whose position equals selected is marked as chosen; with -1 no row matches.
        holder.bind(type.getTitle() + " - " + Act_List.money(holder.itemView.getContext(), type.getPrice()), position == selected);
    }

    /** ViewClickListener kind 2: chooses the tapped send type. */
    public static void onItemClick(ItemViewHolder holder, View v) {
        select(holder);
    }

    public static class ItemViewHolder extends TabAdapter.Holder {
        ItemViewHolder(Adapter_SendType adapter, View itemView) {
            super(adapter, itemView);
            itemView.setOnClickListener(new ViewClickListener(this, 2));
        }
    }
}
