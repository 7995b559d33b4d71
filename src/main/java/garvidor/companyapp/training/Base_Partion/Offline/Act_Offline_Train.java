/*
 * Lists downloaded files and opens the tapped one. onResume reloads the finished downloads and
 * checks for pending ones on every return to the screen, rebuilds the list's names, and shows the
 * empty text and the pending bar as needed. A tap resolves the file's stored path from its token
 * and type, guesses the MIME type from the token, and opens the video player for video or audio
 * and the picture viewer for an image; any other type only shows a toast.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * My downloads: the downloaded files, each opened from the download folder (a video or audio in
 * the player, a picture in the picture viewer); while files wait in the queue, a bar opens it.
 */
public class Act_Offline_Train extends AppCompatActivity {
    public TextView tv_pending;
    public TextView tv_none;
    public ListView lv_files;
    /**
     * Replaced on each resume; the item-click lambda reads this field when tapped, so it always
     * indexes the list the ListView shows.
     */
    private List<Obj_File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_offline_train);
        ((TextView) findViewById(R.id.tvOffline_title)).setText(getTitle());
        tv_pending = findViewById(R.id.tvOffline_pending);
        tv_none = findViewById(R.id.tvOffline_none);
        lv_files = findViewById(R.id.lvOffline_files);
        // The pending bar opens the download queue screen.
        tv_pending.setOnClickListener(v -> startActivity(new Intent(this, Act_ListDownload.class)));
        // The position indexes files in the same order as the names built in onResume.
        lv_files.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        DbAdapter db = new DbAdapter(this).open();
        // Reloads on every resume, so files that finish while another screen is open appear on
        // return.
        files = db.SELECT_LISTDOWNLOAD_STATUS(Obj_File.STATUS_FINISH);
        // True when the download table still holds items, which shows the pending bar.
        boolean pending = db.COUNT_ITEM_DOWNLOAD();
        // Closes the database once both reads are done, before any view work.
        db.close();
        List<String> names = new ArrayList<>();
        // Each row shows two lines: the file name, then its training class.
        for (Obj_File file : files) names.add(file.getName() + "\n" + file.getTrainclass());
        lv_files.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        tv_none.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        tv_pending.setVisibility(pending ? View.VISIBLE : View.GONE);
    }

    private void open(Obj_File file) {
        // The stored file name is derived from the token by Global.namefileEncrtput and is looked
        // up by the file's type.
        String path = Global.getProviderFindFile(this).getFileByType(Global.namefileEncrtput(file.getToken()), file.getType()).getPath();
        // String.valueOf turns a null guess into "null", so the startsWith checks below never fail
        // and such a file falls through to the toast.
        String mime = String.valueOf(URLConnection.guessContentTypeFromName(file.getToken()));
        Intent intent;
        // For example, a token ending in ".mp4" usually guesses "video/mp4" and opens the player
        // with the local path and type "offline".
        if (mime.startsWith("video/") || mime.startsWith("audio/")) {
            intent = new Intent(this, Act_VideoPlayer.class);
            intent.putExtra("file_name", path);
            intent.putExtra("type", "offline");
        } else if (mime.startsWith("image/")) {
            // The picture viewer takes a list, so the single path goes in a one-item list with
            // count 1 and position 0.
            ArrayList<String> img_url = new ArrayList<>();
            img_url.add(path);
            intent = new Intent(this, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 0);
            intent.putStringArrayListExtra("img_url", img_url);
        } else {
            // An unknown type opens nothing and shows only a short notice.
            Toast.makeText(this, R.string.download_no_viewer, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }
}
