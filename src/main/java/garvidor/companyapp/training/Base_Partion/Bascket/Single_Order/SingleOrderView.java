package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;

/**
 * What the single order screen shows of its order's request.
 */
public interface SingleOrderView {
    void showWait();

    void removeWait();

    void get_OrderSingle(Obj_OrderSingle order);

    void onServerFailure(Obj_OrderSingle order);

    /**
     * The shown screen ignores the message and shows a fixed text.
     */
    void onFailure(String message);
}
