package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feature switch of the app: the feature's type and its status (1 on, 0 off).
 */
public class Obj_Configs {

    @SerializedName("type")
    @Expose
    private int type;
    /**
     * status is boxed, so Gson leaves it null when the reply omits it, while type falls back to 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public int getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
    }
}
