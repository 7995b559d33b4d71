/*
 * Models a JSON reply for one product, parsed by Gson. The top level holds a max_size number and a
 * data object, and data splits into information, config, meta, parent and list parts.
 * Obj_Information carries the display and purchase values, and Obj_Config carries per-feature
 * integer switches. Obj_Product ties these together with an Obj_Meta, a parent Obj_Data and a list
 * of Obj_Data entries. All three nested classes are non-static inner classes, so building one by
 * hand needs an enclosing instance. Beyond setting support_status to 1, the classes only store and
 * return values.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Ser_Products_Single {
    @SerializedName("data")
    @Expose
    private Obj_Product data;
    /**
     * A primitive int, so it reads 0 when the key is absent.
     */
    @SerializedName("max_size")
    @Expose
    private int max_size;

    /**
     * Returns the parsed data object, or null when the reply had no data key, and every nested
     * getter is reached through it.
     */
    public Obj_Product getData() {
        return data;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setData(Obj_Product data) {
        this.data = data;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    /**
     * Prices stay strings and counters stay ints exactly as sent, because this class does no
     * conversion or validation.
     */
    public class Obj_Information {
        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * bookmark is an int read straight from the JSON, and no mapping to a boolean happens
         * here.
         */
        @SerializedName("bookmark")
        @Expose
        private int bookmark;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * price and ex_price are kept as strings, so comparing or summing them needs parsing
         * first, and a missing key leaves null.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("ex_price")
        @Expose
        private String ex_price;
        /**
         * Bound to progress_percent, and the int is stored as sent with no clamping to any range.
         */
        @SerializedName("progress_percent")
        @Expose
        private int percent;
        @SerializedName("continuous")
        @Expose
        private int continuous;
        /**
         * introduce_count, introduce_status, remember_status and userAccessCount are ints taken as
         * sent, each 0 when its key is absent.
         */
        @SerializedName("introduce_count")
        @Expose
        private int introduce_count;
        @SerializedName("introduce_status")
        @Expose
        private int introduce_status;
        @SerializedName("remember_status")
        @Expose
        private int remember_status;
        @SerializedName("userAccessCount")
        @Expose
        private int userAccessCount;
        /**
         * Starts at 1 when the object is built by its constructor, while the other int fields
         * start at 0. A support_status value in the JSON replaces it.
         */
        @SerializedName("support_status")
        @Expose
        private int support_status =1;

        /**
         * Both lists are null, not empty, until they are set or parsed, so iterating them without
         * a null check can throw.
         */
        @SerializedName("slider")
        @Expose
        private List<Obj_Slider> slider = null;
        /**
         * Each tag is an Obj_Carets from the Main model package, reused here instead of being a
         * type of this file.
         */
        @SerializedName("tags")
        @Expose
        private List<Obj_Carets> tags = null;

        public int getBookmark() {
            return bookmark;
        }

        public int getContinuous() {
            return continuous;
        }

        public String getDescription() {
            return description;
        }

        public String getEx_price() {
            return ex_price;
        }

        public String getImage() {
            return image;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        public int getPercent() {
            return percent;
        }

        public String getPrice() {
            return price;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public int getSupport_status() {
            return support_status;
        }

        public List<Obj_Carets> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public String getUuid() {
            return uuid;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public void setSupport_status(int support_status) {
            this.support_status = support_status;
        }

        public void setTags(List<Obj_Carets> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Each *_able field is a raw int taken from the JSON. A missing key leaves 0, and this class
     * attaches no meaning to particular values.
     */
    public class Obj_Config {
        @SerializedName("bookmark_able")
        @Expose
        private int bookmark_able;
        @SerializedName("comment_able")
        @Expose
        private int comment_able;
        @SerializedName("quiz_able")
        @Expose
        private int quiz_able;
        @SerializedName("discuss_able")
        @Expose
        private int discuss_able;

        public int getBookmark_able() {
            return bookmark_able;
        }

        public int getComment_able() {
            return comment_able;
        }

        public int getDiscuss_able() {
            return discuss_able;
        }

        public int getQuiz_able() {
            return quiz_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }

        public void setQuiz_able(int quiz_able) {
            this.quiz_able = quiz_able;
        }
    }

    /**
     * Container for one parsed product. Any part missing from the JSON comes back null from its
     * getter, so a caller walking data, then information or config, should check each step.
     */
    public class Obj_Product {
        @SerializedName("information")
        @Expose
        private Obj_Information information;
        @SerializedName("config")
        @Expose
        private Obj_Config config;
        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;
        /**
         * parent holds a single Obj_Data, the same type as the entries in list.
         */
        @SerializedName("parent")
        @Expose
        private Obj_Data parent;
        /**
         * A missing list key leaves null rather than an empty list.
         */
        @SerializedName("list")
        @Expose
        private List<Obj_Data> list;

        public Obj_Config getConfig() {
            return config;
        }

        public Obj_Information getInformation() {
            return information;
        }

        public List<Obj_Data> getList() {
            return list;
        }

        public Obj_Meta getMeta() {
            return meta;
        }

        public Obj_Data getParent() {
            return parent;
        }

        public void setConfig(Obj_Config config) {
            this.config = config;
        }

        public void setInformation(Obj_Information information) {
            this.information = information;
        }

        public void setList(List<Obj_Data> list) {
            this.list = list;
        }

        public void setMeta(Obj_Meta meta) {
            this.meta = meta;
        }

        public void setParent(Obj_Data parent) {
            this.parent = parent;
        }
    }

}
