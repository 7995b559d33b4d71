package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.R;

/**
 * The files of a course, one title a row; a tap asks for the file as a free file.
 */
public class Adapter_List_File_New extends RecyclerView.Adapter<Adapter_List_File_New.ViewHolder> {

    /**
     * How a free file is asked for; the constant's name is sent to the server as its type.
     */
    public enum TYPE_FREE_FILE {online}

    public interface OnClickFreeFile {
        void onClick(int position, TYPE_FREE_FILE typeFile);
    }

    /** Downloads the file at a position; set only for a course the user bought. */
    public interface OnClickDownloadFile {
        void onDownload(int position);
    }

    private Context continst;
    private List<Obj_Data> listinfo;
    private OnClickFreeFile listener;
    private OnClickDownloadFile downloadListener;

    public Adapter_List_File_New(Context context) {
        this.continst = context;
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(OnClickFreeFile listener) {
        this.listener = listener;
    }

    public void setDownloadListener(OnClickDownloadFile downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_file_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), TYPE_FREE_FILE.online));
        boolean downloadable = downloadListener != null && listinfo.get(position).getDownloadable() == 1;
        holder.tv_download.setVisibility(downloadable ? View.VISIBLE : View.GONE);
        holder.tv_download.setOnClickListener(v -> downloadListener.onDownload(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_download;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title_file);
            tv_download = view.findViewById(R.id.tv_download_file);
        }
    }
}
