/*
 * Holds one shop order as Gson parses it. The order list reads its uuid, total and status, and the
 * single-order screen reads its total, address and items. Every field comes only from JSON,
 * through getters with no setters.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;

/**
 * Gson model of one shop order: its lines, address, total and status (0 unpaid, 1 paid).
 */
public class Obj_OrderSingle {
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("status")
    private int status;
    /**
     * The total is text; screens format it for display and pass it unchanged as the "price" extra.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("address")
    private String address;
    @SerializedName("items")
    private List<Obj_Basket_List> items;

    public String getUuid() {
        return uuid;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getAddress() {
        return address;
    }

    public List<Obj_Basket_List> getItems() {
        return items;
    }
}
