/*
 * Holds one popup definition read from JSON. Gson maps each key named in @SerializedName onto a
 * field, and the nested file object becomes the inner File type. The getters and setters pass
 * values through unchanged. Nothing is validated or given a default, so a key missing from the
 * payload leaves its field null, and callers must null-check before unboxing the Boolean or
 * Integer fields.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {

    /**
     * is_active is a boxed Boolean, not a boolean, so a missing key leaves it null rather than
     * false, and unboxing it directly in a condition throws NullPointerException.
     */
    @SerializedName("is_active")
    @Expose
    private Boolean isActive;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("file")
    @Expose
    private File file;
    @SerializedName("action_type")
    @Expose
    private String actionType;
    @SerializedName("action_value")
    @Expose
    private String actionValue;
    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    @SerializedName("force_show")
    @Expose
    private Boolean force_show;

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public File getFile() {
        return file;
    }

    /**
     * This may return null. Use Boolean.TRUE.equals(getForce_show()) instead of unboxing the
     * result.
     */
    public Boolean getForce_show() {
        return force_show;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setForce_show(Boolean force_show) {
        this.force_show = force_show;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * File is a non-static inner class, so any instance made outside deserialization needs an
     * enclosing Popup, written as popup.new File().
     */
    public class File {

        @SerializedName("uuid")
        @Expose
        private String uuid;
        /**
         * downloadable, watermarkable and type are read as Integer. Each is null when its key is
         * absent, and a fractional JSON number for any of them makes the parse fail.
         */
        @SerializedName("downloadable")
        @Expose
        private Integer downloadable;
        @SerializedName("watermarkable")
        @Expose
        private Integer watermarkable;
        @SerializedName("type")
        @Expose
        private Integer type;
        /**
         * size and time arrive as strings and are passed on untouched; no unit or format is parsed
         * here.
         */
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * onlinePath, hlsPath, cover and path are separate keys, each with its own getter. Nothing
         * here chooses between them or checks that any of them is set.
         */
        @SerializedName("online_path")
        @Expose
        private String onlinePath;
        @SerializedName("hls_path")
        @Expose
        private String hlsPath;
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("path")
        @Expose
        private String path;

        public String getCover() {
            return cover;
        }

        public Integer getDownloadable() {
            return downloadable;
        }

        public String getHlsPath() {
            return hlsPath;
        }

        public String getOnlinePath() {
            return onlinePath;
        }

        public String getPath() {
            return path;
        }

        public String getSize() {
            return size;
        }

        public String getTime() {
            return time;
        }

        public Integer getType() {
            return type;
        }

        public String getUuid() {
            return uuid;
        }

        public Integer getWatermarkable() {
            return watermarkable;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDownloadable(Integer downloadable) {
            this.downloadable = downloadable;
        }

        public void setHlsPath(String hlsPath) {
            this.hlsPath = hlsPath;
        }

        public void setOnlinePath(String onlinePath) {
            this.onlinePath = onlinePath;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWatermarkable(Integer watermarkable) {
            this.watermarkable = watermarkable;
        }
    }

}
