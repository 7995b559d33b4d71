/*
 * Turns a list of shop orders into rows that show each order's uuid, its formatted total and
 * whether it is paid, and wires two text buttons on each row to the static handlers below. The
 * show handler starts Act_OrderSingle with the order's uuid. The pay handler starts the payment
 * screen with the uuid, the type "shop" and the total. Both handlers read the order from the same
 * list the adapter was built with, by the position captured at bind time, so that list must still
 * match the rows when a click arrives.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderListClickListener;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * The user's shop orders: number, total and status a row, with two actions: show the order, and
 * pay it while it is unpaid.
 */
public class Adapter_OrderList extends RecyclerView.Adapter<Adapter_OrderList.ViewHolder> {

    /**
     * Used to inflate rows and also as the context that starts the show and pay screens.
     */
    private final Context context;
    /**
     * Held by reference and read by position both on bind and on click.
     */
    private final List<Obj_OrderSingle> listInfo;

    public Adapter_OrderList(Context context, List<Obj_OrderSingle> listInfo) {
        this.context = context;
        this.listInfo = listInfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_OrderSingle order = listInfo.get(position);
        holder.tv_order.setText(order.getUuid());
        // The total stays the server's string; it goes through GetMoneyFormat and replaceEngToArb
        // and is then placed into the price_toman text.
        holder.tv_total.setText(context.getString(R.string.price_toman,
                new Number_Formater_Aln().replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(order.getTotal()))));
        // Only status 1 counts as paid; 0 or any other value shows as unpaid and keeps the pay
        // button visible.
        holder.tv_status.setText(order.getStatus() == 1 ? R.string.order_paid : R.string.order_unpaid);
        holder.tv_pay.setVisibility(order.getStatus() == 1 ? View.GONE : View.VISIBLE);
        // Each listener keeps the position this row had when it was bound; the two listeners
        // differ only in their last argument.
        holder.tv_show.setOnClickListener(new OrderListClickListener(this, position, 0));
        holder.tv_pay.setOnClickListener(new OrderListClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }

    /** Opens the order. */
    public static void onFirstActionClick(Adapter_OrderList adapter, int position, View view) {
        Intent intent = new Intent(adapter.context, Act_OrderSingle.class);
        // Act_OrderSingle reads this same "order_uuid" key to request the order.
        intent.putExtra("order_uuid", adapter.listInfo.get(position).getUuid());
        adapter.context.startActivity(intent);
    }

    /** Opens the payment of the unpaid order. */
    public static void onSecondActionClick(Adapter_OrderList adapter, int position, View view) {
        Obj_OrderSingle order = adapter.listInfo.get(position);
        Intent intent = new Intent(adapter.context, Dialog_Codeoffe_wallet.class);
        // These are the same keys as the training basket's pay button, which differs only in
        // type_param; price is the raw server string, not the formatted text.
        intent.putExtra("type_param", "shop");
        intent.putExtra("order_uuid", order.getUuid());
        intent.putExtra("price", order.getTotal());
        adapter.context.startActivity(intent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when a row is inflated and reused on every bind; if item_order lacks an
         * id, findViewById returns null for that field.
         */
        public TextView tv_order, tv_total, tv_status, tv_show, tv_pay;

        public ViewHolder(View view) {
            super(view);
            tv_order = view.findViewById(R.id.tv_order);
            tv_total = view.findViewById(R.id.tv_total);
            tv_status = view.findViewById(R.id.tv_status);
            tv_show = view.findViewById(R.id.tv_show);
            tv_pay = view.findViewById(R.id.tv_pay);
        }
    }
}
