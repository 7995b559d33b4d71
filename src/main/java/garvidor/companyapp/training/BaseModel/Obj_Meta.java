package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a list page's paging data.
 */
public class Obj_Meta {

    /**
     * 0 when the reply has no per_page, as Gson leaves a missing int at its default.
     */
    @SerializedName("per_page")
    @Expose
    private int perPage;

    public int getPerPage() {
        return perPage;
    }
}
