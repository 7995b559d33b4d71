package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the category list.
 */
public class Ser_Category {

    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;

    public List<Obj_Category> getData() {
        return data;
    }
}
