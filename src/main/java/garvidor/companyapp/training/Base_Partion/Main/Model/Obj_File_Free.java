package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one free file; type is the file kind, path its address under the file URL.
 */
public class Obj_File_Free {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * Integer, so a missing "type" stays null; unboxing it to int would throw.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("path")
    @Expose
    private String path;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public Integer getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
