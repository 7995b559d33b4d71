package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The progress of the running download, as DlResumService broadcasts it: the file, its percent
 * (0 to 100), its size in megabytes, its name and its course.
 */
public class Par_DlResum implements Parcelable {
    private final String idfile;
    private final int progress;
    private final String totalFileSize;
    private final String namefile;
    private final String trainclass;

    public Par_DlResum(String idfile, int progress, String totalFileSize, String namefile, String trainclass) {
        this.idfile = idfile;
        this.progress = progress;
        this.totalFileSize = totalFileSize;
        this.namefile = namefile;
        this.trainclass = trainclass;
    }

    protected Par_DlResum(Parcel in) {
        // Fields are read in the order writeToParcel writes them: id, progress, size, name,
        // course. Changing one order without the other mixes up the fields, because a parcel
        // carries no field names.
        this(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<Par_DlResum> CREATOR = new Creator<Par_DlResum>() {
        @Override
        public Par_DlResum createFromParcel(Parcel in) {
            return new Par_DlResum(in);
        }

        @Override
        public Par_DlResum[] newArray(int size) {
            return new Par_DlResum[size];
        }
    };

    public String getIdfile() {
        return idfile;
    }

    public int getProgress() {
        return progress;
    }

    public String getTotalFileSize() {
        return totalFileSize;
    }

    public String getNamefile() {
        return namefile;
    }

    public String getTrainclass() {
        return trainclass;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idfile);
        dest.writeInt(progress);
        dest.writeString(totalFileSize);
        dest.writeString(namefile);
        dest.writeString(trainclass);
    }
}
