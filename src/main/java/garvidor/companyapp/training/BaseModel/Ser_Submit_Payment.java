package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's reply to a wallet payment: whether it was paid, the wallet's balance
 * afterwards, and a gateway link when the rest has to be paid online.
 */
public class Ser_Submit_Payment {

    /**
     * False when the reply has no status; wallet and link stay null when not sent.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("link")
    @Expose
    private String link;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getWallet() {
        return wallet;
    }

    public String getLink() {
        return link;
    }
}
