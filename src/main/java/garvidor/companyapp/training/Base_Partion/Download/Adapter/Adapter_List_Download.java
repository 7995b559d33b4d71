/*
 * Binds the download queue's Obj_File list to item_download rows. setData keeps the caller's list
 * reference rather than a copy, so the caller changes that list and notifies the adapter; until it
 * is set the count is 0. Each bind reads the file at its position and writes the name and a status
 * line. It also attaches a click that starts Dialog_DownloadAction for a result with the file's
 * id, which needs the context to be an Activity.
 */
package garvidor.companyapp.training.Base_Partion.Download.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Dialog_DownloadAction;
import garvidor.companyapp.training.R;

/**
 * The rows of the download queue: a file's name and course and whether it is queued or done; a
 * tap opens the row's actions, which answer the queue screen's request 1.
 */
public class Adapter_List_Download extends RecyclerView.Adapter<Adapter_List_Download.ViewHolder> {
    private final Context continst;
    private List<Obj_File> listinfo;

    public Adapter_List_Download(Context context) {
        this.continst = context;
    }

    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_File file = listinfo.get(position);
        holder.tv_name.setText(file.getName());
        // For a finished file of course "X" the line reads "X - " followed by
        // download_status_finished; any other status counts as queued.
        holder.tv_status.setText(file.getTrainclass() + " - " + continst.getString(file.getStatus() == Obj_File.STATUS_FINISH
                ? R.string.download_status_finished : R.string.download_status_queued));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Dialog_DownloadAction.class);
            // The id comes from the file object captured at bind time, not from the position.
            intent.putExtra("id_file", file.getId());
            ((Activity) continst).startActivityForResult(intent, 1);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before setData.
        return listinfo == null ? 0 : listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_status;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tvItemDownload_name);
            tv_status = view.findViewById(R.id.tvItemDownload_status);
        }
    }
}
