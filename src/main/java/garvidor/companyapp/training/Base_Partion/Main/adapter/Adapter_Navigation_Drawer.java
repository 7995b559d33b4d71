/*
 * Shows drawer items with their optional sub-items in a RecyclerView. setData fills in missing
 * sub-item lists, and getData returns the same list so the caller can change flags such as expand.
 * Each bind rebuilds the row's sub-item views from scratch. Every tap, whether on an item or on a
 * sub-item, reaches the single listener as a title string, so titles must be unique for the caller
 * to tell taps apart.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.R;

/**
 * The home drawer: icon, title and content (wallet amount, message count) of each item, with its
 * sub-items under it while expanded. A tap hands the tapped title to the listener.
 */
public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ViewHolder> {

    private Context context;
    /**
     * Stays null until setData, and getItemCount reads its size.
     */
    private List<Obj_Navigation_Drawer_Item> listinfo;
    /**
     * Must be set before any row is tapped, because both click lambdas call it directly.
     */
    private OnclickListener listener;

    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list. Items without sub-items get an empty list, because the caller walks
     * every item's sub-items when it hides disabled entries.
     */
    public void setData(List<Obj_Navigation_Drawer_Item> listinfo) {
        // Runs before the list is stored, so every stored item has a non-null sub-item list and
        // the loop in onBindViewHolder never meets null.
        for (Obj_Navigation_Drawer_Item item : listinfo) {
            if (item.getSubItems() == null) item.setSubItems(new ArrayList<>());
        }
        this.listinfo = listinfo;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show on the next refresh.
     */
    public List<Obj_Navigation_Drawer_Item> getData() {
        return listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Navigation_Drawer_Item item = listinfo.get(position);
        // getIcone must be a drawable resource id.
        holder.ivIcon.setImageResource(item.getIcone());
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        holder.vLine.setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
        // Only llClick takes the tap, not the whole row, so taps on sub-items are not caught here.
        holder.llClick.setOnClickListener(v -> listener.OnclickListener(item.getTitle()));
        // Recycled holders still hold the previous item's sub-item views; clearing first stops
        // them from showing under another item or doubling.
        holder.llSubItems.removeAllViews();
        // A collapsed item gets no sub-item views, so its llSubItems stays empty.
        if (item.isExpand()) {
            for (Obj_SubItem_NavigationDrawer sub : item.getSubItems()) {
                TextView tv = new TextView(context);
                // setPadding takes pixels, so the indent does not scale with screen density.
                tv.setPadding(96, 16, 32, 16);
                tv.setText(sub.getTitle());
                // A sub-item tap sends the sub-item's own title, not its parent's.
                tv.setOnClickListener(v -> listener.OnclickListener(sub.getTitle()));
                holder.llSubItems.addView(tv);
            }
        }
    }

    /**
     * Receives the tapped item's or sub-item's title.
     */
    public interface OnclickListener {
        void OnclickListener(String title);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View llClick;
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvContent;
        public LinearLayout llSubItems;
        public View vLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llClick = itemView.findViewById(R.id.llClick);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            llSubItems = itemView.findViewById(R.id.llSubItems);
            vLine = itemView.findViewById(R.id.vLine);
        }
    }
}
