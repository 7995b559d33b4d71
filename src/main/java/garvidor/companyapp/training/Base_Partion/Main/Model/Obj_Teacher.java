/*
 * Gson model of one teacher in a list; productCount reads 0 when its key is missing, and image is
 * the only field that can be replaced after parsing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one teacher in a list.
 */
public class Obj_Teacher {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * A primitive int, so a missing or null value gives 0, not null.
     */
    @SerializedName("product_count")
    @Expose
    private int productCount;

    public String getUuid() {
        return uuid;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /**
     * Lets a caller replace the parsed image value.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public int getProductCount() {
        return productCount;
    }
}
