/*
 * Fills each row of an order's item list from a list of basket entries: product title, quantity,
 * unit price and line total. The list is handed in through setListInfo and read on every count and
 * bind, so it must be set before the adapter is attached. The unit price is the discount price
 * when the product's discount percent is non-zero, otherwise the regular price, and the line total
 * is derived from it.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_OrderSingle extends RecyclerView.Adapter<Adapter_OrderSingle.ViewHolder> {

    //general
    private List<Obj_Basket_List> listInfo;
    private Context context;
    private Number_Formater_Aln number_formater_aln;

    //constructor
    public Adapter_OrderSingle(Context context) {
        this.context = context;
        number_formater_aln = new Number_Formater_Aln();
    }


    @Override
    public int getItemCount() {
        // Requires setListInfo to have been called with a non-null list; an empty list yields zero
        // rows.
        return listInfo.size();
    }

    public List<Obj_Basket_List> getListInfo() {
        return listInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Obj_Basket_List item = getListInfo().get(position);

        int count = item.getCount();

        holder.tvCountOrderSingle.setText(""+item.getCount());
        holder.tvProductNameOrderSingle.setText(item.getShopProduct().getTitle());

        // Views are recycled, so the divider is set back to visible on every row but the last.
        if(position == getListInfo().size()-1){
            holder.vHorizentalLine.setVisibility(View.GONE);
        }else{
            holder.vHorizentalLine.setVisibility(View.VISIBLE);
        }

        // The price strings are parsed with Integer.valueOf, so they must hold a plain decimal
        // integer or a NumberFormatException is thrown; the text shown comes from the original
        // string, not the parsed value.
        int price = 0 ;
        if(item.getShopProduct().getDiscountPercent() != 0){
            price = Integer.valueOf(item.getShopProduct().getDiscountPrice());
            holder.tvPriceOrderSingle.setText(Number_Formater_Aln.GetMoneyFormat(item.getShopProduct().getDiscountPrice()) +"");
        }else{
            price = Integer.valueOf(item.getShopProduct().getPrice());
            holder.tvPriceOrderSingle.setText(Number_Formater_Aln.GetMoneyFormat(item.getShopProduct().getPrice()) +"");
        }

        // Example: discount price "45000" and count 3 give 135000, which is formatted as the
        // total; for any count of 1 or less the else branch shows the unit price string itself.
        int final_price = price * count;
        if(count > 1){
            holder.tvTotalPriceOrderSingle.setText(Number_Formater_Aln.GetMoneyFormat(final_price +""));
        }else{
            if(item.getShopProduct().getDiscountPercent() != 0){
                holder.tvTotalPriceOrderSingle.setText(Number_Formater_Aln.GetMoneyFormat(item.getShopProduct().getDiscountPrice()) +"");
            }else{
                holder.tvTotalPriceOrderSingle.setText(Number_Formater_Aln.GetMoneyFormat(item.getShopProduct().getPrice()) +"");
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false so the row only takes the parent's layout params; the RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_single,parent,false);
        return new ViewHolder(view);
    }

    public void setListInfo(List<Obj_Basket_List> listInfo) {
        this.listInfo = listInfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_productName_orderSingle)
        public CustomTextView tvProductNameOrderSingle;

        @BindView(R.id.tv_count_orderSingle)
        public CustomTextView tvCountOrderSingle;

        @BindView(R.id.tv_price_orderSingle)
        public CustomTextView tvPriceOrderSingle;

        @BindView(R.id.tv_total_price_orderSingle)
        public CustomTextView tvTotalPriceOrderSingle;

        @BindView(R.id.v_horizentalLine)
        public View vHorizentalLine;


         public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks the @BindView fields up inside this row once, when the holder is created;
            // onBindViewHolder then uses these fields directly.
            ButterKnife.bind(this,itemView);
        }
    }
}
