/*
 * Shows each slide's cover as a RecyclerView row with no tap handling. The list comes from
 * setData, and each row's image is loaded from the stored file URL.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.R;

/**
 * Ad banners on the home screen, one cover each.
 */
public class Adapter_Ads extends RecyclerView.Adapter<Adapter_Ads.ViewHolder> {

    private Context context;
    /**
     * Stays null until setData runs, and getItemCount reads its size, so setData must come before
     * the list is laid out.
     */
    private List<Obj_Slider> listinfo;

    public Adapter_Ads(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the adapter, so the list must be set before the adapter is attached, or the
     * caller must refresh it.
     */
    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_ads must be an ImageView, or this cast fails.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_ads, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type is null, so covers always load through Glide and never as offline drawable ids.
        Images.show(context, null, listinfo.get(position).getCover(), R.drawable.ic_placholder_large, holder.ivImage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;

        public ViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            ivImage = itemView;
        }
    }
}
