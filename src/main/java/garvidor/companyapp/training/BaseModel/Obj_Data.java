/*
 * Gson fills each field from the JSON key named in its @SerializedName. Callers read everything
 * through getters, and imagePath alone has a setter, so only the image path can be replaced after
 * parsing.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one training or shop product in a list.
 */
public class Obj_Data {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    /**
     * price and ex_price are kept as the strings the server sends; nothing here parses them as
     * numbers.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("ex_price")
    @Expose
    private String ex_price;
    /**
     * The int fields (percent, count_children, next_level, type, downloadable) keep Java's default
     * of 0 when their key is missing from the reply, so a missing progress_percent reads as 0%.
     */
    @SerializedName("progress_percent")
    @Expose
    private int percent;
    @SerializedName("count_children")
    @Expose
    private int count_children;
    @SerializedName("next_level")
    @Expose
    private int next_level;
    /** A course file's type, its path on the file host and whether it may be downloaded (1). */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("downloadable")
    @Expose
    private int downloadable;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * The only mutator: a caller can swap the parsed path for another string, and getImagePath
     * then returns that one.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPrice() {
        return price;
    }

    public String getEx_price() {
        return ex_price;
    }

    public int getPercent() {
        return percent;
    }

    public int getCount_children() {
        return count_children;
    }

    public int getNext_level() {
        return next_level;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public int getDownloadable() {
        return downloadable;
    }
}
