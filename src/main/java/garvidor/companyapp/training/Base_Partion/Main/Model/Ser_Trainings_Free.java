/*
 * Holds the free file list Gson reads from the response's "data" key; getData returns it, or null
 * when the key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the free file list.
 */
public class Ser_Trainings_Free {

    @SerializedName("data")
    @Expose
    private List<Obj_File_Free> data;

    public List<Obj_File_Free> getData() {
        return data;
    }
}
