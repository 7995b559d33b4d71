/*
 * Gson fills the basket reply: the lines, the send types for checkout, and the total as a server
 * string. The getters return the parsed lists unchanged, and a key missing from the JSON leaves
 * its field null.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the shop basket: its lines, their total and the send types to choose from.
 */
public class Ser_Basket_List {

    @SerializedName("data")
    private List<Obj_Basket_List> data;
    @SerializedName("send_types")
    private List<SendType> sendTypes;
    /**
     * The total stays a string; callers format it with Act_List.money for the checkout button.
     */
    @SerializedName("total")
    private String total;

    public List<Obj_Basket_List> getData() {
        return data;
    }

    public List<SendType> getSendTypes() {
        return sendTypes;
    }

    public String getTotal() {
        return total;
    }

    /**
     * id is the value the order submit sends; title and price are only displayed.
     */
    public static class SendType {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
