package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickListener;

/**
 * The files of a course, one title a row; a tap asks for the file as a free file. Below them, for a
 * course not bought yet, a buy row starts the course's payment.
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
    /** The course that the buy row pays for, and its price; null once it is bought. */
    private String buyUuid, buyPrice;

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

    public void setBuy(String uuid, String price) {
        buyUuid = uuid;
        buyPrice = price;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last file is the buy row, type 1; it exists only while
        // getItemCount counts it.
        return position == listinfo.size() ? 1 : 0;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolderBuy(LayoutInflater.from(continst).inflate(R.layout.item_file_buy, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_file_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The buy row binds no data; its click was set once when the holder was built.
        if (holder instanceof ViewHolderBuy) {
            return;
        }
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // getAdapterPosition is read at tap time, so a row moved since binding still reports its
        // current place; the listener must be set before rows show.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), TYPE_FREE_FILE.online));
        // The button shows only when a download listener is set and the file's downloadable flag
        // is 1.
        boolean downloadable = downloadListener != null && listinfo.get(position).getDownloadable() == 1;
        holder.tv_download.setVisibility(downloadable ? View.VISIBLE : View.GONE);
        holder.tv_download.setOnClickListener(v -> downloadListener.onDownload(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // setData must run first; the extra row is counted only while buyUuid is non-null.
        return listinfo.size() + (buyUuid == null ? 0 : 1);
    }

    /**
     * Opens the payment for the course; a guest is asked to log in first.
     */
    public static void onBuyClick(ViewHolderBuy holder, View view) {
        Adapter_List_File_New adapter = holder.adapter;
        // A guest gets the login dialog and no payment starts.
        if (!new ClsSharedPreference(adapter.continst).isLoggedIn()) {
            Global.showdialogin(adapter.continst);
            return;
        }
        Intent intent = new Intent(adapter.continst, Dialog_Codeoffe_wallet.class);
        intent.putExtra("type_param", "course");
        // The course uuid goes out under both keys.
        intent.putExtra("uuid_value", adapter.buyUuid);
        intent.putExtra("product_uuid", adapter.buyUuid);
        intent.putExtra("price", adapter.buyPrice);
        adapter.continst.startActivity(intent);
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

    public class ViewHolderBuy extends ViewHolder {
        /**
         * Lets the static onBuyClick reach this adapter's context and buy fields through the
         * holder.
         */
        final Adapter_List_File_New adapter = Adapter_List_File_New.this;

        public ViewHolderBuy(View view) {
            super(view);
            view.findViewById(R.id.tv_buy).setOnClickListener(new ViewClickListener(this, 4));
        }
    }
}
