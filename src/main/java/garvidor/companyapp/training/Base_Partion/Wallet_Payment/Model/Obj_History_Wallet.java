package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of the user's wallet history: when, for what, its tracking code and its price.
 */
public class Obj_History_Wallet {
    /**
     * Kept as the server's text; nothing here parses it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("authority")
    @Expose
    private String authority;
    /**
     * Text as sent, not a number; format it before display.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getDate() {
        return date;
    }

    public String getProduct() {
        return product;
    }

    public String getAuthority() {
        return authority;
    }

    public String getPrice() {
        return price;
    }
}
