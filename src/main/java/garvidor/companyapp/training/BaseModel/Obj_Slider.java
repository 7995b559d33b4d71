package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one slider, banner, offer or ad: its cover image, the file it plays, and where a
 * tap leads (action_type, target, action_uuid).
 */
public class Obj_Slider {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * Null when the JSON has no file, so callers check it before reading type or path.
     */
    @SerializedName("file")
    @Expose
    private File file;
    @SerializedName("action_type")
    @Expose
    private String action_type;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("action_uuid")
    @Expose
    private String action_uuid;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public File getFile() {
        return file;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getTarget() {
        return target;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    /**
     * The file a slide opens: its kind and its path under the file URL.
     */
    public static class File {

        @SerializedName("type")
        @Expose
        private Integer type;
        @SerializedName("path")
        @Expose
        private String path;

        public Integer getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
