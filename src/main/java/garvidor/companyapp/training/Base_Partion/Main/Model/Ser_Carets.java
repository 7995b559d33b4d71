/*
 * Gson envelope of the hashtag list; getData returns null if the JSON has no "data" key.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the hashtag list.
 */
public class Ser_Carets {

    @SerializedName("data")
    @Expose
    private List<Obj_Carets> data;

    public List<Obj_Carets> getData() {
        return data;
    }
}
