package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_User;

/**
 * Gson model of the profile reply: the signed-in user, with the api_token and uuid of the session.
 */
public class Ser_User_Show {

    @SerializedName("data")
    @Expose
    private Obj_User data;

    public Obj_User getData() {
        return data;
    }
}
