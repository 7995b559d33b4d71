/*
 * Routes a click on an order list row to one of two adapter actions, passing the adapter, the row
 * position captured when the listener was built, and the clicked view.
 */
package app.orders;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter.Adapter_OrderList;

public final class OrderListClickListener implements View.OnClickListener {
    public final int kind;
    public final Adapter_OrderList adapter;
    /**
     * Final, so it keeps its construction-time value even if rows later move.
     */
    public final int position;

    public OrderListClickListener(Adapter_OrderList adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Adapter_OrderList.onFirstActionClick(adapter, position, v);
                return;
            // Every kind except 0 runs the second action.
            default:
                Adapter_OrderList.onSecondActionClick(adapter, position, v);
                return;
        }
    }
}
