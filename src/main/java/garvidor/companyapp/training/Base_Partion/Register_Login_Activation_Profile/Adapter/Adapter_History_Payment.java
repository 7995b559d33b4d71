/*
 * Shows a wallet payment history as numbered table rows in a RecyclerView, one row per
 * Obj_History_Wallet in the held list. The list starts empty and is replaced as a whole through
 * setData. onBindViewHolder fills each row with the item's date, product, authority and price,
 * plus a row number derived from its position.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_History_Payment extends RecyclerView.Adapter<Adapter_History_Payment.ItemViewHolder> {
    private Context contInst;
    private List<Obj_History_Wallet> listinfo;
    private Number_Formater_Aln number_formater_aln;

    public Adapter_History_Payment(Context contInst) {
        this.contInst = contInst;
        // Starting with an empty list makes getItemCount return zero, rather than failing, before
        // setData is ever called.
        listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();
    }

    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    /**
     * Only the reference is swapped and no change is notified, so rows redraw only once the caller
     * notifies the adapter; the list passed in is used directly, so later edits to it show up
     * here.
     */
    public void setData(List<Obj_History_Wallet> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tv_time_item.setText(listinfo.get(position).getDate());
        holder.tv_title_item.setText(listinfo.get(position).getProduct());
        // Appending "" turns the authority into text whatever its type, so the text overload of
        // setText is the one used.
        holder.tv_trackingcode_item.setText(listinfo.get(position).getAuthority() + "");
        holder.tv_price_item.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()));
        // Row numbers are 1-based: position 0 shows "1", passed through replaceEngToArb before
        // display.
        holder.tv_row_item.setText(number_formater_aln.replaceEngToArb((position + 1) + ""));

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(contInst).inflate(R.layout.item_table_mypayment, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_item)
        public TextView tv_time_item;
        @BindView(R.id.tv_title_item)
        public TextView tv_title_item;
        @BindView(R.id.tv_trackingcode_item)
        public TextView tv_trackingcode_item;
        @BindView(R.id.tv_row_item)
        public TextView tv_row_item;
        @BindView(R.id.tv_price_item)
        public TextView tv_price_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
