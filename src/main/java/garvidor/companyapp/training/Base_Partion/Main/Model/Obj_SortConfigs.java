/*
 * Gson model of one home section's place and visibility; its primitive fields read 0 when their
 * keys are missing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home section's place (sort) and whether it shows (status 1).
 */
public class Obj_SortConfigs {

    /**
     * Tells the sections apart; its values are set by the server.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("sort")
    @Expose
    private int sort;
    /**
     * A missing key reads 0, not 1.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }
}
