/*
 * Gson model of a forum category; Act_Forum fetches topics by its uuid and labels the tab with its
 * title.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one category.
 */
public class Obj_Category {

    /**
     * This is the value passed to Get_Topics in Act_Forum.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Image is the only field that can be replaced after parsing.
     */
    public void setImage(String image) {
        this.image = image;
    }
}
