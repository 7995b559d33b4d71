/*
 * RecyclerView adapter that shows login methods as cards and reports taps to a callback. Each row
 * gets its card color, name, icon and a loading indicator from its LoginMethods item. A relative
 * icon path is prefixed with the file base URL from ClsSharedPreference. Taps go through an
 * AdapterClickListener built with this adapter and the row position. That listener can call
 * dispatchItemClick, which leads to handleItemClick and then to the callback, or to a toast when
 * the item is marked not clickable. setData and getData share one list reference, and setData does
 * not notify the RecyclerView.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import CustomView.StringHelper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.R;

public class WaySendCodeAdapter extends RecyclerView.Adapter<WaySendCodeAdapter.ViewHolderItem> {

    /**
     * The empty default lets getItemCount return 0 before setData is called. Any list passed in
     * later must be non-null for the same reason.
     */
    private List<Ser_Check_Number.LoginMethods> list = new ArrayList<>();
    private final Context context;
    private ClsSharedPreference sharedPreference;
    private ICallBack<Ser_Check_Number.LoginMethods> callBackId;

    public WaySendCodeAdapter(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    // Entry point used by the shared AdapterClickListener
    public static void dispatchItemClick(WaySendCodeAdapter adapter, int position, View view) {
        adapter.handleItemClick(position, view);
    }

    private View getViewHolder(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_way_send_code, parent, false);
    }

    public List<Ser_Check_Number.LoginMethods> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderItem holder, final int position) {
        String filePath = "";
        // Color.parseColor throws on a malformed or missing color string. The catch keeps binding
        // going, and the card keeps whatever color it had, which on a recycled holder is the
        // previous item's.
        try {
            holder.cvBg.setCardBackgroundColor(Color.parseColor(list.get(position).getColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvName.setText(list.get(position).getName());


        if (!list.get(position).getIcon().startsWith("http"))
            filePath = sharedPreference.get_file_url();

        String url = StringHelper.newStringBuilder(filePath).append(list.get(position).getIcon()).toString();
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivIcon);
        // A new listener is made on every bind and holds the position as of that bind.
        holder.llClick.setOnClickListener(new AdapterClickListener(this, position, 14));


        boolean isLoading = list.get(position).isLoading();
        holder.loading.setVisibility(isLoading?View.VISIBLE:View.GONE);
    }


    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderItem(getViewHolder(parent));
    }


    /**
     * Replaces the list reference without notifying the RecyclerView, so it must be called before
     * the adapter is attached, or a notify must follow.
     */
    public void setData(List<Ser_Check_Number.LoginMethods> list) {
        this.list = list;
    }

    /**
     * The callback must be set before any tap, because an item that is clickable calls it
     * directly.
     */
    private void handleItemClick(int position, View view) {
        if (!list.get(position).isNotClickable())
            callBackId.callBack(list.get(position));
        else
            Toast.makeText(context,"لطفا منتظر بمانید",Toast.LENGTH_SHORT).show();
    }

    public void setOnClickListenerObject(ICallBack<Ser_Check_Number.LoginMethods> callBackId) {
        this.callBackId = callBackId;
    }


    /**
     * Each holder finds its child views once, when it is created, so binding only updates them.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public View loading, llClick;
        public CardView cvBg;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            loading = itemView.findViewById(R.id.loading);
            llClick = itemView.findViewById(R.id.llClick);
            cvBg = itemView.findViewById(R.id.cvBg);
        }
    }
}
