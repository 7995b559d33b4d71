package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;

/**
 * Shop products on the home screen with their price; a tap opens the product ("offline"
 * placeholders open nothing).
 */
public class Adapter_Shop extends RecyclerView.Adapter<Adapter_Shop.ViewHolder> {

    private Context context;
    private String type;
    private List<Obj_Data> listinfo;

    public Adapter_Shop(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Data item = listinfo.get(position);
        holder.tvTitle.setText(item.getTitle());
        Adapter_All_Train.showPrice(holder.tvPrice, item.getPrice());
        Images.show(context, type, item.getImagePath(), R.drawable.ic_placholder, holder.ivImage);
        if ("offline".equals(type)) return;
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_ShopProductSingle.class);
            intent.putExtra("product_uuid", item.getUuid());
            context.startActivity(intent);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
