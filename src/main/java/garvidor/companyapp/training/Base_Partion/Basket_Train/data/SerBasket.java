/*
 * Wraps a basket response: Gson fills order from the "order" key and basket_items from the
 * "basket_items" key. The accessors pass both through unchanged, so either is null when its key is
 * absent.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerBasket {
    @SerializedName("order")
    @Expose
    private BasketOrderModel order;
    @SerializedName("basket_items")
    @Expose
    private List<BasketItemModel> basket_items;

    public BasketOrderModel getOrder() { return order; }
    public List<BasketItemModel> getBasket_items() { return basket_items; }

    public void setOrder(BasketOrderModel order) { this.order = order; }
    public void setBasket_items(List<BasketItemModel> basket_items) { this.basket_items = basket_items; }
}
