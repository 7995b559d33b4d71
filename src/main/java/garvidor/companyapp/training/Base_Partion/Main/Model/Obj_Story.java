/*
 * Gson model of a story that is also Parcelable, so a list of stories can be passed between
 * screens in an intent. The parcel constructor reads the four fields in exactly the order
 * writeToParcel writes them: uuid, title, imgPath, is_watch. A new field must be added at the same
 * position in both, or the values shift. The setters let a screen change the image or mark the
 * story as watched after parsing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one story; Parcelable so the story list can be handed to the story screen.
 * is_watch is 1 once the user has seen it.
 */
public class Obj_Story implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    /**
     * An int that defaults to 0 when the key is missing, meaning not seen.
     */
    @SerializedName("is_watch")
    @Expose
    private int is_watch;

    /**
     * Gson calls this no-argument constructor when it builds a story from JSON.
     */
    public Obj_Story() {
    }

    /**
     * Must read in the same order as writeToParcel; a string read where an int was written
     * corrupts every later field.
     */
    protected Obj_Story(Parcel in) {
        uuid = in.readString();
        title = in.readString();
        imgPath = in.readString();
        is_watch = in.readInt();
    }

    /**
     * Android unparcels through a public static field named CREATOR, so this name and its
     * modifiers must stay.
     */
    public static final Creator<Obj_Story> CREATOR = new Creator<Obj_Story>() {
        @Override
        public Obj_Story createFromParcel(Parcel in) {
            return new Obj_Story(in);
        }

        @Override
        public Obj_Story[] newArray(int size) {
            return new Obj_Story[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(imgPath);
        dest.writeInt(is_watch);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getIs_watch() {
        return is_watch;
    }

    /**
     * Set this to 1 to mark the story as seen.
     */
    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }
}
