package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;

/**
 * The app's local database: stories with their watched flag, followed channels, and the
 * downloaded, bookmarked and viewed files.
 */
public class DbAdapter {
    private static final String DB_NAME = "training.db";
    /**
     * Raising this number runs onUpgrade, not onCreate, on devices that already have the database.
     */
    private static final int DB_VERSION = 1;
    private final Helper helper;
    /**
     * This is null until open() runs, so every query and write needs open() first.
     */
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        // The application context keeps the helper from holding on to an activity.
        helper = new Helper(context.getApplicationContext());
    }

    public DbAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the database that open() opened; a later query needs open() to be called again.
        helper.close();
    }

    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        try (Cursor c = db.query("channel", new String[]{"uuid", "last_update_message"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                Ser_Single_Channel channel = new Ser_Single_Channel();
                channel.setUuid(c.getString(0));
                channel.setLast_update_message(c.getString(1));
                list.add(channel);
            }
        }
        return list;
    }

    public ArrayList<Obj_Story> SELECT_List_Story() {
        return selectStories(null, null);
    }

    public ArrayList<Obj_Story> SELECT_List_Story_not_watch() {
        return selectStories("is_watch = ?", new String[]{"0"});
    }

    private ArrayList<Obj_Story> selectStories(String where, String[] args) {
        ArrayList<Obj_Story> list = new ArrayList<>();
        try (Cursor c = db.query("story", new String[]{"uuid", "img_path", "is_watch"}, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                Obj_Story story = new Obj_Story();
                story.setUuid(c.getString(0));
                story.setImgPath(c.getString(1));
                story.setIs_watch(c.getInt(2));
                list.add(story);
            }
        }
        return list;
    }

    public long INSERT_Story(Obj_Story story) {
        ContentValues values = new ContentValues();
        values.put("uuid", story.getUuid());
        values.put("img_path", story.getImgPath());
        values.put("is_watch", story.getIs_watch());
        // uuid is UNIQUE, so a story that is already stored is deleted and inserted again. It gets
        // a new id, which moves it to the end of the id order, and its is_watch comes from the
        // object rather than the stored row.
        return db.insertWithOnConflict("story", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Queues a file for download, or queues it again, at the end of the queue. */
    public long INSERT_DOWNLOAD(Obj_File file) {
        ContentValues values = new ContentValues();
        values.put("uuid", file.getId());
        // The path column holds the file's token.
        values.put("path", file.getToken());
        values.put("name", file.getName());
        values.put("trainclass", file.getTrainclass());
        values.put("type", file.getType());
        values.put("status", file.getStatus());
        // REPLACE on the UNIQUE uuid deletes the old row and inserts a new one with the next
        // AUTOINCREMENT id. Because file lists are sorted by id, the file goes to the end of the
        // queue. For example, a file at id 3 comes back as id 9 when ids 4 to 8 already exist.
        return db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int UPDATE_STATUS_DOWNLOAD_BY_ID(String id, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        return db.update("files", values, "uuid = ?", new String[]{id});
    }

    public Obj_File SELECT_ITEM_DOWNLOAD(String id) {
        List<Obj_File> list = selectFiles("uuid = ?", new String[]{String.valueOf(id)});
        // uuid is UNIQUE, so there is at most one match. Returns null when there is none.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The files of the given status, in the order they were queued. */
    public List<Obj_File> SELECT_LISTDOWNLOAD_STATUS(int status) {
        return selectFiles("status = ?", new String[]{String.valueOf(status)});
    }

    /** The files whose status is neither of the two given, in the order they were queued. */
    public List<Obj_File> SELECT_LISTDOWNLOAD_NOT_STATUS(int status1, int status2) {
        // A row whose status is NULL matches neither comparison and is left out.
        return selectFiles("status <> ? AND status <> ?", new String[]{String.valueOf(status1), String.valueOf(status2)});
    }

    /** Whether any file waits in the queue to be downloaded. */
    public boolean COUNT_ITEM_DOWNLOAD() {
        return DatabaseUtils.queryNumEntries(db, "files", "status = ?", new String[]{String.valueOf(Obj_File.STATUS_DOWNLOAD)}) > 0;
    }

    public void DELETE_BYID_DOWNLOAD(String id) {
        db.delete("files", "uuid = ?", new String[]{String.valueOf(id)});
    }

    public void DELETE_BYID_File(String id) {
        DELETE_BYID_DOWNLOAD(id);
    }

    private List<Obj_File> selectFiles(String where, String[] args) {
        List<Obj_File> list = new ArrayList<>();
        // The order of columns here must match the order of Obj_File's constructor arguments
        // below. Sorting by id gives the order in which files were queued.
        try (Cursor c = db.query("files", new String[]{"uuid", "path", "name", "trainclass", "type", "status"}, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new Obj_File(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5)));
            }
        }
        return list;
    }

    public long INSERT_CHANNEL(Ser_Single_Channel channel) {
        ContentValues values = new ContentValues();
        values.put("uuid", channel.getUuid());
        values.put("last_update_message", channel.getLast_update_message());
        // uuid is the primary key, so storing a channel again overwrites its last_update_message.
        return db.insertWithOnConflict("channel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int UPDATE_Story_Watch(String uuid) {
        ContentValues values = new ContentValues();
        values.put("is_watch", 1);
        return db.update("story", values, "uuid = ?", new String[]{uuid});
    }

    public void DELETE_ALL_DATA_TABLE(String tableName) {
        // Deleting the rows does not reset the AUTOINCREMENT counter, so new ids keep rising after
        // the table is emptied.
        db.delete(tableName, null, null);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE story (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, img_path TEXT, is_watch INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE channel (uuid TEXT PRIMARY KEY, last_update_message TEXT)");
            db.execSQL("CREATE TABLE files (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, path TEXT, name TEXT, trainclass TEXT, type INTEGER, status INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE fav_file (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT)");
            db.execSQL("CREATE TABLE view_file (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
