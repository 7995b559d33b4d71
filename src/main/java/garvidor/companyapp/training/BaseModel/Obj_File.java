package garvidor.companyapp.training.BaseModel;

/**
 * A downloaded or queued file, one row of the local "files" table: the file's uuid, its token
 * (its path on the file host), its name and course, its type and its download status
 * (Act_ListDownload.STATUS_*).
 */
public class Obj_File {
    /**
     * Stored rows hold these numbers, and FINISH is 3, not 2; changing a value misreads rows
     * already saved.
     */
    public static final int STATUS_DOWNLOAD = 0;
    public static final int STATUS_STOP = 1;
    public static final int STATUS_FINISH = 3;
    private String id;
    private String token;
    private String name;
    private String trainclass;
    private int type;
    private int status;

    public Obj_File(String id, String token, String name, String trainclass, int type, int status) {
        this.id = id;
        this.token = token;
        this.name = name;
        this.trainclass = trainclass;
        this.type = type;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getTrainclass() {
        return trainclass;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
