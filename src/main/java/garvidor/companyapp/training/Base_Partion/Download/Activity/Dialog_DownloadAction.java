package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.R;

/**
 * The actions of a queued file ("id_file"): download it now (type_do 1), stop it and take it out
 * of the queue (2, with its new "status_file"), delete its file (3), or cancel it and delete its
 * row and file (4); the choice goes back to the queue screen.
 */
public class Dialog_DownloadAction extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_action);
        int[] ids = {R.id.tvAction_download, R.id.tvAction_stop, R.id.tvAction_delete, R.id.tvAction_cancel};
        for (int i = 0; i < ids.length; i++) {
            // The order of ids fixes the codes: download 1, stop 2, delete 3, cancel 4.
            int type_do = i + 1;
            findViewById(ids[i]).setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra("type_do", type_do);
                data.putExtra("id_file", getIntent().getStringExtra("id_file"));
                // status_file is STATUS_STOP for every choice, not only stop.
                data.putExtra("status_file", Obj_File.STATUS_STOP);
                // Leaving without a choice returns RESULT_CANCELED and no data.
                setResult(RESULT_OK, data);
                finish();
            });
        }
    }
}
