package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;

/**
 * Gson model of the user's shop orders, newest first.
 */
public class Ser_OrderList {
    @SerializedName("data")
    private List<Obj_OrderSingle> data;

    /**
     * Gson leaves this null when the response has no "data" field.
     */
    public List<Obj_OrderSingle> getData() {
        return data;
    }
}
