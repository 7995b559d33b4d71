package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's reply to a discount code: whether it applies, the discount as a
 * message, and the price less the discount.
 */
public class Ser_applyDiscountCode {

    /**
     * A 200 reply reaches the view as success either way, so this flag, not the code, tells
     * whether the discount applies.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Text, like the app's other prices.
     */
    @SerializedName("price_new")
    @Expose
    private String priceNew;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPriceNew() {
        return priceNew;
    }
}
