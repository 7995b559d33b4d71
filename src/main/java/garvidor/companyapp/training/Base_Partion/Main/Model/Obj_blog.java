/*
 * Gson model of a blog post in a list, where image is the only field that can be set after
 * parsing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one blog post in a list.
 */
public class Obj_blog {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Filled from the JSON key spelled "summery"; changing the annotation breaks parsing.
     */
    @SerializedName("summery")
    @Expose
    private String summery;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Filled by Gson next to the summary, from the "description" key.
     */
    @SerializedName("description")
    @Expose
    private String description;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummery() {
        return summery;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
