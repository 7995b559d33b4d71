/*
 * Binds each basket line to an item_buy_packet row: the product title, then the count and unit
 * price filled into the basket_line string. Rows are never removed here; a delete tap only passes
 * the product uuid to the onDelete callback supplied by the screen.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Component.Act_List;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * The shop basket's lines: product, count and unit price (the discount price where there is a
 * discount); the delete icon hands the product's uuid on.
 */
public class Adapter_Buy_Packet extends RecyclerView.Adapter<Adapter_Buy_Packet.ViewHolder> {

    /**
     * The adapter keeps the list it was given and only reads it, so the rows stay as loaded until
     * the caller builds a new adapter.
     */
    private final List<Obj_Basket_List> lines;
    private final Consumer<String> onDelete;

    public Adapter_Buy_Packet(List<Obj_Basket_List> lines, Consumer<String> onDelete) {
        this.lines = lines;
        this.onDelete = onDelete;
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_packet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Basket_List line = lines.get(position);
        Obj_Basket_List.ShopProduct product = line.getShopProduct();
        // discount_percent decides which price is shown, not whether a discount price exists. For
        // example, percent 20 with price 100000 and discount price 80000 shows 80000; percent 0
        // shows 100000 even if a discount price is set.
        String unit = product.getDiscountPercent() != 0 ? product.getDiscountPrice() : product.getPrice();
        holder.tvTitle.setText(product.getTitle());
        // The count is turned into a string and passed through
        // Number_Formater_Aln.replaceEngToArb, and the unit price through Act_List.money, before
        // both fill the basket_line template.
        holder.tvPrice.setText(holder.itemView.getContext().getString(R.string.basket_line,
                new Number_Formater_Aln().replaceEngToArb(String.valueOf(line.getCount())),
                Act_List.money(holder.itemView.getContext(), unit)));
        // The listener is set again on every bind, so a recycled row deletes the product it now
        // shows, not the one it showed before.
        holder.ivDelete.setOnClickListener(v -> onDelete.accept(product.getUuid()));
    }

    /**
     * Looks up the three views once per row, so binding does not call findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvPrice;
        final View ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
