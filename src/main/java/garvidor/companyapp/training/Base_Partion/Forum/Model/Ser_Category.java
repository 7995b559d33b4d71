/*
 * Gson envelope of the category response, consumed by Act_Forum and by MainView.Responce_category.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson envelope of the category list.
 */
public class Ser_Category {

    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    /**
     * Null if the JSON has no "data" key; Act_Forum iterates over it without a check.
     */
    public List<Obj_Category> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
