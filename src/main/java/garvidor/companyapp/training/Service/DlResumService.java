/*
 * Runs one worker thread that takes a file row from the database, marks it as downloading, fetches
 * it with a Range header, and writes its final status before taking the next row. The requested id
 * is tried only on the first pass; later passes take the first row listed for STATUS_DOWNLOAD. The
 * stopped flag is set in onDestroy and read by the worker between body reads and between files.
 * However the loop ends, one end broadcast is sent and the service stops itself.
 */
package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_DlResum;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the queued files one by one (the one named by "idfile" first) from the file host into
 * the download folder, resuming a file's partial bytes, and broadcasts its progress
 * ("message_progress" with "download") and its end ("destroy_download" with "canceltype").
 */
public class DlResumService extends Service {
    /**
     * Values of canceltype: -1 when no file is left to fetch, 1 when the service was destroyed
     * (this outranks a failure), 2 when a connection failed with an IOException.
     */
    public static final int CANCELL_FULL_END_DOWNLOAD = -1;
    public static final int CANCELL_STOP = 1;
    public static final int CANCELL_STOP_INTERNET = 2;
    /**
     * Written on the main thread by onDestroy and read by the worker thread, hence volatile.
     */
    private volatile boolean stopped;
    private Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while the worker runs is ignored, along with its idfile.
        if (worker == null) {
            String idfile = intent == null ? null : intent.getStringExtra("idfile");
            worker = new Thread(() -> downloadQueue(idfile));
            worker.start();
        }
        return START_NOT_STICKY;
    }

    private void downloadQueue(String idfile) {
        DbAdapter db = new DbAdapter(this);
        int canceltype = CANCELL_FULL_END_DOWNLOAD;
        try {
            while (!stopped) {
                db.open();
                Obj_File file = idfile == null ? null : db.SELECT_ITEM_DOWNLOAD(idfile);
                if (file == null) {
                    List<Obj_File> queue = db.SELECT_LISTDOWNLOAD_STATUS(Obj_File.STATUS_DOWNLOAD);
                    file = queue.isEmpty() ? null : queue.get(0);
                }
                if (file != null) db.UPDATE_STATUS_DOWNLOAD_BY_ID(file.getId(), Obj_File.STATUS_DOWNLOAD);
                db.close();
                idfile = null;
                if (file == null) break;
                // A refused or unfinished file is marked STATUS_STOP, so it no longer carries the
                // status the queue is read by and the loop moves on.
                int status = download(file) ? Obj_File.STATUS_FINISH : Obj_File.STATUS_STOP;
                // When stopped mid-file, the status write is skipped and the row keeps
                // STATUS_DOWNLOAD.
                if (stopped) break;
                db.open();
                db.UPDATE_STATUS_DOWNLOAD_BY_ID(file.getId(), status);
                db.close();
                // The 100 percent event carries the file's size on disk, because the loop in
                // download never sends 100.
                if (status == Obj_File.STATUS_FINISH) publish(file, 100, new File(path(file)).length());
            }
        } catch (IOException e) {
            canceltype = CANCELL_STOP_INTERNET;
        }
        // Checked after the catch, so a failure that came from stopping still reports
        // CANCELL_STOP.
        if (stopped) canceltype = CANCELL_STOP;
        Intent intent = new Intent(Act_ListDownload.DESTROYE_DOWNLOAD);
        intent.putExtra("canceltype", canceltype);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        stopSelf();
    }

    private String path(Obj_File file) {
        return Global.getProviderFindFile(this).getFileByType(Global.namefileEncrtput(file.getToken()), file.getType()).getPath();
    }

    /**
     * Fetches the rest of a file, from the bytes already saved on. False when the host refuses it;
     * an IOException when the connection fails.
     */
    private boolean download(Obj_File file) throws IOException {
        ClsSharedPreference pref = new ClsSharedPreference(this);
        File out = new File(path(file));
        out.getParentFile().mkdirs();
        // Bytes already on disk; 0 when the file does not exist yet, so a fresh file asks for
        // "bytes=0-".
        long have = out.length();
        publish(file, 0, have);
        Request request = new Request.Builder().url(pref.get_file_url() + file.getToken() + "?api_token=" + pref.get_api_token())
                .header("Range", "bytes=" + have + "-").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.code() != 200 && response.code() != 206) return false;
            // A 200 means the host ignored the range and sends the whole file, so counting
            // restarts at 0 and the stream below overwrites instead of appending.
            if (response.code() == 200) have = 0;
            // Example: 3,000,000 bytes saved plus a 206 body of 1,000,000 give a total of
            // 4,000,000.
            long total = have + response.body().contentLength();
            int percent = -1;
            try (InputStream in = response.body().byteStream(); FileOutputStream os = new FileOutputStream(out, have > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!stopped && (n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    have += n;
                    // Sends an event only when the whole percent changes and the file is still
                    // incomplete: at 2,000,000 of 4,000,000 it sends 50.
                    if (have * 100 / total != percent && have < total) {
                        percent = (int) (have * 100 / total);
                        publish(file, percent, total);
                    }
                }
            }
            return have == total;
        }
    }

    private void publish(Obj_File file, int progress, long size) {
        Intent intent = new Intent(Act_ListDownload.MESSAGE_PROGRESS);
        // Size in MiB with two decimals and a dot, so 3,145,728 bytes give "3.00".
        intent.putExtra("download", new Par_DlResum(file.getId(), progress,
                String.format(Locale.US, "%.2f", size / 1048576.0), file.getName(), file.getTrainclass()));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
