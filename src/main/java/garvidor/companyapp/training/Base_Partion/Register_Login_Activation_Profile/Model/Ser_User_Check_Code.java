package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the code-check reply: the session the server opens for the activated user.
 */
public class Ser_User_Check_Code {

    /**
     * Activation stores this token and the uuid as the session, then uses them for the profile
     * fetch.
     */
    @SerializedName("api_token")
    @Expose
    private String api_token;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public String getApi_token() {
        return api_token;
    }

    public String getUuid() {
        return uuid;
    }
}
